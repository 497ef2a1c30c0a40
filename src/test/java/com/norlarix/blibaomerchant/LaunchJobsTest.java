/*
 * Checks the start-up and sign-in paths: splash routing, the guide, the advert, password,
 * employee, SMS-code, Alipay-bound and gesture logins, the forgotten password, the registration
 * page and the environment switch. It also holds static helpers used by AccountJobsTest and
 * HqJobsTest. started returns the next started intent without launching it, signIn logs in and
 * returns that intent, dialog and waitToast wait for UI feedback, and settle waits on the RxJava 2
 * computation pool that the static block routes to TIMERS. The hook is installed when this class
 * is initialised, which happens on first use of any member, including a static import from another
 * class. Tests seed preferences through SpUtil, or the server's state, before launching a screen,
 * then check the target class or stored values.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.entity.FindShopperBaseInfoById;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.launch.AdvertActivity;
import com.norlarix.blibaomerchant.ui.launch.AdvertDetailsActivity;
import com.norlarix.blibaomerchant.ui.launch.AuthCodeLoginActivity;
import com.norlarix.blibaomerchant.ui.launch.GestureLoginActivity;
import com.norlarix.blibaomerchant.ui.launch.GuideActivity;
import com.norlarix.blibaomerchant.ui.launch.SplashActivity;
import com.norlarix.blibaomerchant.ui.launch.forget.ForgetPassWordActivity;
import com.norlarix.blibaomerchant.ui.launch.login.HostActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.launch.login.SelectShopActivity;
import com.norlarix.blibaomerchant.ui.launch.login.mvp.LoginModelImpl;
import com.norlarix.blibaomerchant.ui.launch.register_old.RegisterActivity;
import com.norlarix.blibaomerchant.ui.launch.register_v3.RegisterCompleteActivity;
import com.norlarix.blibaomerchant.ui.view.GestureLoginView_V2;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchJobsTest extends JobTestBase {

    // ---- helpers shared with AccountJobsTest and HqJobsTest ----

    /** The intent of the next activity the screen starts (not started). */
    static Intent started(Activity from) {
        // The assignment inside the lambda keeps the intent; getNextStartedActivity removes it
        // from the queue, so the next call returns the start after it.
        final Intent[] i = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        return i[0];
    }

    static String target(Intent i) {
        // Reads the class name of the explicit component; an intent with no component has none to
        // read.
        return i.getComponent().getClassName();
    }

    /** Logs in on the login screen and returns the intent of the home it leads to (not started). */
    static Intent signIn(String username, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_username, username);
        type(login, R.id.login_password, password);
        waitFor("the login button", () -> login.findViewById(R.id.login_btn).isEnabled());
        click(login, R.id.login_btn);
        // Unlike loginAs, the home is not launched; only its intent is returned.
        return started(login);
    }

    /** Fills the employee form of the login screen (shop 1001, the job number, 123456) and submits it. */
    static LoginActivity employeeLogin(String jobNum) {
        LoginActivity login = launch(LoginActivity.class);
        // Switches the login screen to the employee form.
        click(login, R.id.employee_login_tv);
        type(login, R.id.shop_id_et, "1001");
        type(login, R.id.employee_et, jobNum);
        ((TextView) inForm(login, R.id.shop_id_et, R.id.login_password)).setText("123456");
        inForm(login, R.id.shop_id_et, R.id.login_btn).performClick();
        return login;
    }

    /** The app's RxJava 2 timers (the text watchers' debounce) run here, so that settle sees when they are done. */
    private static final java.util.concurrent.ScheduledThreadPoolExecutor TIMERS = new java.util.concurrent.ScheduledThreadPoolExecutor(2, r -> {
        // Daemon threads, so a pending timer never keeps the test JVM alive.
        Thread t = new Thread(r, "test-computation");
        t.setDaemon(true);
        return t;
    });

    static {
        // Cancelled tasks leave the queue at once; otherwise a cancelled debounce would stay
        // queued until its delay ran out, and settle would wait for it.
        TIMERS.setRemoveOnCancelPolicy(true);
        // Every RxJava 2 computation scheduler is replaced by one backed by TIMERS, so all such
        // timers show up in its queue.
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.from(TIMERS));
    }

    /** Lets a screen's text watchers take their pending value (the first one is skipped), as a user's pause would. */
    static void settle() {
        // Done means no timer is queued and none is running; either alone could pass while work is
        // still in flight.
        waitFor("the text watchers", () -> TIMERS.getQueue().isEmpty() && TIMERS.getActiveCount() == 0);
    }

    /** The shown dialog with the text or view id (not just the latest: a loading dialog may be that one). */
    static android.app.Dialog dialog(Object shows) {
        android.app.Dialog[] d = new android.app.Dialog[1];
        // An Integer is matched by view id and a String by a substring of the dialog's joined
        // texts; reduce keeps the last match, the most recently shown one.
        waitFor("a dialog with " + shows, () -> (d[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(x -> x.isShowing() && (shows instanceof Integer ? x.findViewById((Integer) shows) != null
                        : String.join("|", texts(x.getWindow().getDecorView())).contains((String) shows)))
                .reduce((x, y) -> y).orElse(null)) != null);
        return d[0];
    }

    /** A click as the user makes it: ButterKnife ignores a second click until the looper has run. */
    static void press(View v) {
        v.performClick();
        // The condition holds on the first call, so the loop is skipped and only the final idle of
        // the looper runs.
        waitFor("the click", () -> true);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        try {
            waitFor("toast " + text, () -> text.equals(toast()));
        } catch (AssertionError e) {
            // Adds the latest toast text to the message, so a timeout shows what appeared instead.
            throw new AssertionError(e.getMessage() + ", last toast: " + toast());
        }
    }

    static JSONObject account(String username) {
        return server.state().find("accounts", "username", username);
    }

    /**
     * A non-null form turns the request into a POST with the form as its UTF-8 body; otherwise it
     * is a GET.
     */
    static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body a single token; an empty body would make next
            // throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    /** A view of a form shown from a ViewStub: the one whose parent also holds marker. */
    private static View inForm(Activity a, int marker, int id) {
        // Looks up id under the parent of marker, which picks the copy of a shared id in the form
        // that holds the marker.
        return ((View) a.findViewById(marker).getParent()).findViewById(id);
    }

    // ---- jobs 1-3: start, guide, advert ----

    @Test
    public void job01_freshInstallGoesToTheGuideAndCachesTheHomeBanner() {
        SplashActivity splash = launch(SplashActivity.class);
        // With no isFirstRun flag set, the splash screen starts the guide.
        Intent next = started(splash);
        assertEquals(GuideActivity.class.getName(), target(next));
        // The banner is cached in the background, so it is waited for after the routing check.
        waitFor("the banner cached", () -> SpUtil.getString("main_banner1").endsWith("/files/banner_1.png"));
    }

    @Test
    public void job01_aReturningChainOwnerGoesStraightToTheHqHome() {
        signIn("chain01", "123456");
        // Marks the guide as seen, and emptying the materials takes the advert route away, which
        // job03 follows when they are seeded.
        SpUtil.putBoolean("isFirstRun", true);
        server.state().all("materials").clear();
        assertEquals(HostStoreMainActivity.class.getName(), target(started(launch(SplashActivity.class))));
    }

    @Test
    public void job02_guideEndsOnTheLoginScreen() {
        GuideActivity guide = launch(GuideActivity.class);
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpager);
        // Page index 3 is the fourth page; its start button exists only after that page is
        // created, hence the wait.
        pager.setCurrentItem(3);
        waitFor("the last page", () -> guide.findViewById(R.id.tv_start_login) != null);
        click(guide, R.id.tv_start_login);
        assertEquals(LoginActivity.class.getName(), target(started(guide)));
        // Finishing the guide leaves isFirstRun true, which later starts read to skip the guide.
        assertTrue(SpUtil.getBoolean("isFirstRun"));
    }

    @Test
    public void job03_theAdvertOpensItsPageThenRoutesOn() {
        SpUtil.putBoolean("isFirstRun", true);
        // Splash's timers run on a clock of the test's own: the advert's 1 s goes by once its answer has
        // set it, so a slow answer can't lose the race to the 3 s jump to login.
        TestScheduler clock = new TestScheduler();
        java.util.concurrent.atomic.AtomicInteger timers = new java.util.concurrent.atomic.AtomicInteger();
        // Every RxJava 1 computation scheduler becomes one whose workers come from the test clock,
        // and each new worker is counted.
        RxJavaHooks.setOnComputationScheduler(s -> new Scheduler() {
            @Override
            public Worker createWorker() {
                timers.incrementAndGet();
                return clock.createWorker();
            }
        });
        Intent advert;
        try {
            SplashActivity splash = launch(SplashActivity.class);
            // Two workers means both splash timers are set; advancing 1 second then fires only the
            // advert timer, and the 3 second one never fires.
            waitFor("the advert's timer", () -> timers.get() == 2);
            clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
            advert = started(splash);
        } finally {
            // Resetting in finally gives later tests real schedulers again, even if a wait above
            // fails.
            RxJavaHooks.reset();
        }
        assertEquals(AdvertActivity.class.getName(), target(advert));
        assertTrue(advert.getStringExtra("advertCloudUrl").endsWith("/files/advert_start.png"));
        AdvertActivity ad = launch(AdvertActivity.class, advert);
        click(ad, R.id.rl);
        Intent page = started(ad);
        assertEquals(AdvertDetailsActivity.class.getName(), target(page));
        WebView web = launch(AdvertDetailsActivity.class, page).findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pages/advert.html"));

        // A fresh advert screen built from the same intent checks the other exit, which leads to
        // login.
        AdvertActivity again = launch(AdvertActivity.class, advert);
        click(again, R.id.ll);
        assertEquals(LoginActivity.class.getName(), target(started(again)));
    }

    // ---- job 4: password login and its errors ----

    @Test
    public void job04_passwordLoginLandsOnTheHomeItsRoleImplies() {
        Activity home = loginAs("shop01", "123456");
        assertEquals(HomePageActivity.class, home.getClass());
        assertEquals(HostStoreMainActivity.class, loginAs("chain01", "123456").getClass());
    }

    @Test
    public void job04_organisationAndBranchLoginsLandOnTheirHomes() {
        assertEquals(HostStoreMainActivity.class.getName(), target(signIn("org01", "123456")));
        // The branch account lands on the shop home and saves its type and shopper id 2001.
        assertEquals(HomePageActivity.class.getName(), target(signIn("branch01", "123456")));
        assertEquals("sub_shop", SpUtil.getString("user_type"));
        assertEquals(2001, SpUtil.getInt("shopperId"));
    }

    @Test
    public void job04_wrongPasswordOrUnknownAccountStaysOnLogin() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_username, "shop01");
        type(login, R.id.login_password, "654321");
        waitFor("the login button", () -> login.findViewById(R.id.login_btn).isEnabled());
        click(login, R.id.login_btn);
        waitToast("密码错误");
        type(login, R.id.login_username, "nobody");
        type(login, R.id.login_password, "123456");
        // The button is already enabled from the first attempt, so the second login clicks without
        // waiting.
        click(login, R.id.login_btn);
        waitToast("账号不存在");
        assertNull(shadowOf(login).getNextStartedActivity());
        // After both failures, no token has been saved.
        assertTrue(TokenUtils.getDataFromSp().getToken() == null || TokenUtils.getDataFromSp().getToken().isEmpty());
    }

    @Test
    public void job04_loginButtonStaysOffWithoutAFullPassword() {
        LoginActivity login = launch(LoginActivity.class);
        // settle before each edit lets the previous debounce finish, so each value is taken on its
        // own.
        settle();
        type(login, R.id.login_username, "shop01");
        settle();
        type(login, R.id.login_password, "12345");
        // Without this settle, the button could be read as off before the watchers had even run,
        // and the check below would pass for the wrong reason.
        settle();
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.login_password, "123456");
        waitFor("the login button", () -> login.findViewById(R.id.login_btn).isEnabled());
    }

    // ---- job 5: employee ----

    @Test
    public void job05_employeeLogsInWithShopAndJobNumber() {
        LoginActivity login = employeeLogin("8001");
        assertFalse("the password form is hidden", login.findViewById(R.id.login_username).isShown());
        assertEquals(HomePageActivity.class.getName(), target(started(login)));
        // The employee login stores role 1 together with the job number and the employee's name.
        assertEquals(1, SpUtil.getInt("role"));
        assertEquals("8001", SpUtil.getString("jobNum"));
        assertEquals("李小二", SpUtil.getString("empName"));
    }

    @Test
    public void job05_aDisabledEmployeeIsRefused() {
        LoginActivity login = employeeLogin("8002");
        waitToast("账号已停用");
        // The refusal starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ---- job 6: SMS code ----

    @Test
    public void job06_smsCodeLoginOfTheChainOwnerLandsOnHq() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.code_login_tv);
        assertFalse("the password form is hidden", login.findViewById(R.id.login_password).isShown());
        ((TextView) inForm(login, R.id.code_number_et, R.id.login_username)).setText("13800000003");
        inForm(login, R.id.code_number_et, R.id.get_code_tv).performClick();
        waitFor("the SMS code", () -> server.sessions().lastCode("13800000003") != null);
        ((TextView) login.findViewById(R.id.code_number_et)).setText("x" + server.sessions().lastCode("13800000003"));
        inForm(login, R.id.code_number_et, R.id.login_btn).performClick();
        waitToast("验证码错误或已失效");
        ((TextView) login.findViewById(R.id.code_number_et)).setText(server.sessions().lastCode("13800000003"));
        inForm(login, R.id.code_number_et, R.id.login_btn).performClick();
        assertEquals(HostStoreMainActivity.class.getName(), target(started(login)));
        assertEquals("parent_shop", SpUtil.getString("user_type"));
    }

    // ---- job 7: choose a shop after an Alipay sign-in bound to several accounts ----

    @Test
    public void job07_choosingTheChainAmongTheBoundAccountsLogsItIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // Reflection reaches the presenter's model from outside; each field is looked up on the
        // class that declares it.
        Field p = com.norlarix.blibaomerchant.base.mvp.BasePresenter.class.getDeclaredField("model");
        p.setAccessible(true);
        Field presenter = com.norlarix.blibaomerchant.base.mvp.MVPActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        // what the presenter does once the SDK answers 9000 with the user's auth code
        ((LoginModelImpl) p.get(presenter.get(login))).alipayLogin("2088000000000001");
        Intent select = started(login);
        assertEquals(SelectShopActivity.class.getName(), target(select));
        SelectShopActivity choose = launch(SelectShopActivity.class, select);
        assertTrue(screen(choose).contains("选择门店"));
        ListView list = choose.findViewById(R.id.listView);
        // The Alipay user is bound to two accounts; the chain's row is at index 1.
        assertEquals(2, list.getAdapter().getCount());
        // getView builds a row that is not attached to the list; its click still runs the row's
        // listener.
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(texts(row).contains("大林餐饮集团"));
        row.findViewById(R.id.linearLayout).performClick();
        click(choose, R.id.machineid_ok);
        // The home's intent is expected on login's queue, not on the choose screen's.
        assertEquals(HostStoreMainActivity.class.getName(), target(started(login)));
        assertEquals(3, SpUtil.getInt("user_id"));
    }

    // ---- jobs 8, 9: gesture and its auth-code fallback ----

    private static void draw(GestureLoginView_V2 pad, int... points) {
        // The pad is a centred 3 by 3 grid whose cell is a third of the shorter side; point p lies
        // at column p % 3 and row p / 3. For example, on a 300 by 300 pad, cell is 100 and p = 5
        // is at x 250, y 150.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        for (int k = 0; k < points.length + 1; k++) {
            int p = points[Math.min(k, points.length - 1)];
            float x = (pad.getWidth() - cell * 3) / 2 + cell * (p % 3 + 0.5f);
            float y = (pad.getHeight() - cell * 3) / 2 + cell * (p / 3 + 0.5f);
            // There are points.length + 1 events: a DOWN on the first point, a MOVE through each
            // later one, and an UP on the last point, whose index is clamped. For 0,1,2,5 that is
            // DOWN 0, MOVE 1, MOVE 2, MOVE 5, UP 5.
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        waitFor("the gesture", () -> true);
    }

    @Test
    public void job08_theSavedGestureOpensTheHome() {
        SpUtil.putBoolean("isFirstRun", true);
        server.state().all("materials").clear();
        SpUtil.putBoolean("loginway", true);
        // The saved pattern uses the same cells the test draws below.
        SpUtil.putString("gesturepwd", "0125");
        Intent gesture = started(launch(SplashActivity.class));
        assertEquals(GestureLoginActivity.class.getName(), target(gesture));
        GestureLoginActivity screen = launch(GestureLoginActivity.class, gesture);
        draw(screen.findViewById(R.id.setting_gesture_pwd_gesture_view), 0, 1, 2, 5);
        assertEquals(HomePageActivity.class.getName(), target(started(screen)));
    }

    @Test
    public void job08_fiveWrongGesturesOfferTheOtherLogin() {
        SpUtil.putString("gesturepwd", "0125");
        GestureLoginActivity screen = launch(GestureLoginActivity.class);
        GestureLoginView_V2 pad = screen.findViewById(R.id.setting_gesture_pwd_gesture_view);
        // Four wrong patterns leave one attempt, which the name text reports as 1; the fifth
        // brings up the dialog.
        for (int i = 0; i < 4; i++) {
            draw(pad, 0, 3, 6, 7);
        }
        assertTrue(((TextView) screen.findViewById(R.id.gesture_login_name)).getText().toString().contains("还有 1 次"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        draw(pad, 0, 3, 6, 7);
        dialog("解锁超过5次");
    }

    @Test
    public void job09_authCodeLoginOfTheEmployeePhone() {
        // Role 1 is the value the employee login also stores.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AuthCodeLoginActivity.class).putExtra("role", 1);
        AuthCodeLoginActivity screen = launch(AuthCodeLoginActivity.class, i);
        type(screen, R.id.login_username, "13800000002");
        click(screen, R.id.authcode_obtain_tv);
        waitFor("the SMS code", () -> server.sessions().lastCode("13800000002") != null);
        // Waits for the screen's private coderesult field, so the login check has the server's
        // answer to compare the typed code with.
        waitFor("the code's answer on the screen", () -> ReflectionHelpers.getField(screen, "coderesult") != null);
        type(screen, R.id.login_password, "1");
        click(screen, R.id.start_login);
        // A one-character code is refused, and no activity is started before the correct code goes
        // in.
        waitToast("验证码输入有误!");
        type(screen, R.id.login_password, server.sessions().lastCode("13800000002"));
        click(screen, R.id.start_login);
        assertEquals(HomePageActivity.class.getName(), target(started(screen)));
        assertEquals("8001", SpUtil.getString("jobNum"));
        assertEquals(1, SpUtil.getInt("role"));
    }

    @Test
    public void job09_aPhoneWithNoAccountGetsNoCode() {
        AuthCodeLoginActivity screen = launch(AuthCodeLoginActivity.class);
        type(screen, R.id.login_username, "13900000000");
        click(screen, R.id.authcode_obtain_tv);
        waitToast("该手机号未绑定账号");
    }

    // ---- job 10: forgotten password ----

    @Test
    public void job10_resetPasswordWithTheSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_forget_pwd);
        ForgetPassWordActivity forget = (ForgetPassWordActivity) next(login);
        // Lets the new screen's watchers settle before typing, so each field's value is taken.
        settle();
        type(forget, R.id.login_account, "shop01");
        type(forget, R.id.login_username, "13800000001");
        click(forget, R.id.get_code_tv);
        waitFor("the SMS code", () -> server.sessions().lastCode("13800000001") != null);
        type(forget, R.id.password_et, "654321");
        type(forget, R.id.code_number_et, "x" + server.sessions().lastCode("13800000001"));
        // The submit RadioButton's checked state acts as its enabled flag; it turns on once every
        // field is filled.
        waitFor("submit on", () -> ((RadioButton) forget.findViewById(R.id.bt_submit)).isChecked());
        click(forget, R.id.bt_submit);
        waitToast("验证码错误");
        // The wrong code leaves the stored password at 123456.
        assertEquals("123456", account("shop01").getString("password"));
        type(forget, R.id.code_number_et, server.sessions().lastCode("13800000001"));
        click(forget, R.id.bt_submit);
        waitFor("the screen to close", forget::isFinishing);
        assertEquals("654321", account("shop01").getString("password"));
    }

    // ---- job 11: registration page ----

    @Test
    public void job11_registerPageSignsUpAndReturnsTheAccountToLogin() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = (RegisterActivity) next(login);
        WebView web = register.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/WE_SHOP/#/register", url);
        // The page's base is everything before '#', the server path that the form's requests build
        // on.
        String base = url.substring(0, url.indexOf('#'));
        assertTrue(http(base, null).contains("商户注册"));
        // what the page's form posts
        http(base + "h5/sendCode", "phone=13900000009");
        String code = server.sessions().lastCode("13900000009");
        assertTrue(http(base + "h5/register", "nick=新店&username=newshop&password=123456&phone=13900000009&code=" + code)
                .contains("\"success\":true"));
        assertEquals("shop", account("newshop").getString("user_type"));
        Object bridge = shadowOf(web).getJavascriptInterface("androidApp");
        // goLogin takes the account name as a String, so it is looked up with that parameter type.
        java.lang.reflect.Method goLogin = bridge.getClass().getMethod("goLogin", String.class);
        goLogin.setAccessible(true);
        goLogin.invoke(bridge, "newshop");
        // The name passed to the bridge shows up in the login screen's username field, and the
        // registration screen finishes.
        waitFor("the account on the login screen", () -> "newshop".equals(((TextView) login.findViewById(R.id.login_username)).getText().toString()));
        assertTrue(register.isFinishing());
    }

    @Test
    public void job11_theNativeCompletionScreenShowsTheAccountPasswordAndStoreCode() {
        FindShopperBaseInfoById shop = new FindShopperBaseInfoById();
        shop.setContact("newshop");
        shop.setShop_code("S3001");
        // The shop object goes into the intent as an extra, together with the password.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RegisterCompleteActivity.class)
                .putExtra("data", shop).putExtra("password", "123456");
        RegisterCompleteActivity done = launch(RegisterCompleteActivity.class, i);
        assertEquals("newshop", ((TextView) done.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("123456", ((TextView) done.findViewById(R.id.tv_account_pwd)).getText().toString());
        assertEquals("S3001", ((TextView) done.findViewById(R.id.tv_store_code)).getText().toString());
    }

    // ---- job 12: environment ----

    @Test
    public void job12_switchingTheEnvironmentIsSavedForTheNextStart() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_host);
        HostActivity host = (HostActivity) next(login);
        // a fresh install: the environment ticked is the one in use
        assertEquals(UrlEnum.TYPE_CLOUD, UrlEnum.environment);
        assertTrue(((RadioButton) host.findViewById(R.id.rb_cloud)).isChecked());
        click(host, R.id.ll_pre);
        // Picking the pre environment saves 1 under HOST; it only takes effect on the next start.
        assertEquals(1, SpUtil.getInt("HOST"));
        assertEquals("切换成功,重启应用生效!", toast());
        HostActivity again = launch(HostActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_pre)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.rb_test)).isChecked());
        int before = UrlEnum.environment;
        try {
            // Running the application's onCreate again reads HOST. The static environment is
            // restored in finally so later tests keep the original one.
            RuntimeEnvironment.getApplication().onCreate();
            assertEquals(UrlEnum.TYPE_PRE, UrlEnum.environment);
        } finally {
            UrlEnum.environment = before;
        }
    }
}
