/*
 * Drives shop01's home dashboard and checks the screens that its tiles, rows, banner and web-page
 * bridges open. The static helpers build on one another: home logs in and waits for the business
 * rows; all flattens a view tree, which web and tapTile then search; bridge calls a WebView's
 * registered interface by reflection and then drains the main looper. Every test calls home with a
 * one-element array, through which it gets the home activity back so that next can start the
 * screen that activity opens. The assertions rely on the seeded figures of store 1001.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.ui.activity.main.EmployeeRewardActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.help.HelpActivity;
import com.norlarix.blibaomerchant.ui.activity.main.novice.NoviceGuideActivity;
import com.norlarix.blibaomerchant.ui.activity.main.novice.WeShopActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.WarnBossActivity;
import com.norlarix.blibaomerchant.ui.fragment.homepage.MainFragment_v2;
import com.norlarix.blibaomerchant.ui.goods.activity.GoodsManagerActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-20: the home dashboard of shop01 (store 1001) and the screens its tiles and rows open. */
public class HomeJobsTest extends JobTestBase {

    /** Logs in as shop01 with cashier machine 1 chosen (the home's tiles need one), and waits for the dashboard. */
    static View home(Activity[] out) {
        Activity home = loginAs("shop01", "123456");
        SpUtil.putLong("machineId", 1);
        // The array hands the activity back to the caller, because the return value is already
        // taken by the fragment's view.
        out[0] = home;
        // Only the first MainFragment_v2 among the support fragments is used; if there is none, f
        // is null and the assertion below fails with the whole fragment list as its message.
        Fragment f = ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof MainFragment_v2).findFirst().orElse(null);
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().getFragments().toString(), f);
        View v = f.getView();
        // Polls the recycler's row texts until the line with 172.00 over 3 trades appears, so the
        // view is returned only after the business data is bound.
        waitFor("the business data", () -> ReportJobsTest.rows(home, R.id.recyclerView).contains("今日营业额 172.00 元，共 3 笔"));
        return v;
    }


    /**
     * Searches a pre-order flattening of the window; returns the first WebView found, or null when
     * there is none, and callers pass that straight to shadowOf.
     */
    static WebView web(Activity a) {
        List<View> all = new ArrayList<>();
        all(a.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof WebView) {
                return (WebView) v;
            }
        }
        return null;
    }

    /**
     * Pre-order: each view is added before its children, so a parent always comes before its
     * descendants in out.
     */
    static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Calls a method of a page's JS bridge as the page's script would. */
    static void bridge(WebView w, String name, String method) {
        // Looks up the object registered under name with addJavascriptInterface; if nothing is
        // registered, the assertion fails with the bridge name.
        Object o = shadowOf(w).getJavascriptInterface(name);
        assertNotNull(name, o);
        try {
            // getMethod with no parameter types matches only public methods that take no
            // arguments; any other bridge method surfaces as the AssertionError below.
            java.lang.reflect.Method m = o.getClass().getMethod(method);
            m.setAccessible(true); // the bridge classes are private, as the WebView reaches them
            m.invoke(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Idling runs whatever the bridge method posted, such as a startActivity, so the caller
        // can read the started intent right away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the home grid entry with the label. */
    static void tapTile(Activity home, String label) {
        // Called only for its effect; the returned text is discarded.
        ReportJobsTest.rows(home, R.id.recyclerView);
        List<View> views = new ArrayList<>();
        all(home.findViewById(R.id.recyclerView), views);
        for (View v : views) {
            if (v instanceof GridView) {
                GridView g = (GridView) v;
                // Only children that are currently attached are searched; a tile that is not laid
                // out is never matched, and the method ends in the AssertionError.
                for (int i = 0; i < g.getChildCount(); i++) {
                    if (texts(g.getChildAt(i)).contains(label)) {
                        // The child index is passed as both position and id; it equals the adapter
                        // position only while the grid's first visible item is item 0.
                        g.performItemClick(g.getChildAt(i), i, i);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no tile " + label);
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the business card is on screen when the list is first laid out
    public void job13_dashboardShowsTheStoresBusinessNumbersAndSmsBar() {
        Activity[] h = new Activity[1];
        View v = home(h);
        // the sms bar, yesterday's sales and the latest trade each come from a request of their own
        waitFor("the sms bar", () -> screen(h[0]).contains("剩余50条"));
        waitFor("yesterday and the latest trade", () -> ReportJobsTest.rows(h[0], R.id.recyclerView).contains("昨日营业额 45.00 元")
                && ReportJobsTest.rows(h[0], R.id.recyclerView).contains("¥72.0 | 支付宝"));
        // the business card fills on the first load, without a pull-to-refresh
        waitFor("the business card", () -> ReportJobsTest.text(v, R.id.tv_shop_incom).equals("商家实收(元)\n162.00"));
        // Rows are read once, after all three waits, so the assertions below check one snapshot.
        String rows = ReportJobsTest.rows(h[0], R.id.recyclerView);
        assertTrue(screen(h[0]), screen(h[0]).contains("小林面馆"));
        assertTrue(rows, rows.contains("昨日营业额 45.00 元"));
        assertTrue(rows, !rows.contains("微商城") && !rows.contains("团购")); // the shop's flags are off
        assertTrue(rows, rows.contains("最新交易") && rows.contains("¥72.0 | 支付宝")); // O1001003, 12:30
    }

    @Test
    public void job15_noviceGuideOpensTheStoresGuideAndItsBridgeOpensScreens() {
        Activity[] h = new Activity[1];
        home(h);
        tapTile(h[0], "新手指引");
        // next waits for the intent the tile started and launches it, so guide is a created
        // activity whose WebView has already been given its URL.
        Activity guide = next(h[0]);
        assertEquals(NoviceGuideActivity.class, guide.getClass());
        WebView w = web(guide);
        // The URL carries shop01's store id 1001 as shopId.
        assertTrue(shadowOf(w).getLastLoadedUrl(), shadowOf(w).getLastLoadedUrl().contains("toNewShopGuide.htm?shopId=1001"));
        // the page's 去设置 button for goods calls the bridge
        bridge(w, "androidApp", "jumpGoodsManager");
        // getNextStartedActivity removes the intent from the queue, so only the start made by the
        // bridge call is seen here.
        assertEquals(GoodsManagerActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job15_noviceGuidesAlipayAuthorizationCarriesTheStoresId() {
        Activity[] h = new Activity[1];
        home(h);
        tapTile(h[0], "新手指引");
        Activity guide = next(h[0]);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers a package entry under Alipay's package name in the shadow package manager
        // before the bridge runs.
        shadowOf(guide.getPackageManager()).installPackage(alipay);
        // the page's authorization button calls the bridge
        bridge(web(guide), "androidApp", "jumpToAlipayScan");
        String uri = shadowOf(guide).getNextStartedActivity().getDataString();
        // The shopper id sits URL-encoded inside the data URI: %3D is '=' and %26 is '&', so the
        // id must be followed by another parameter.
        assertTrue(uri, uri.contains("shopperId%3D" + SpUtil.getInt("shopperId") + "%26"));
    }

    @Test
    public void job16_helpRowOpensTheHelpCentre() {
        Activity[] h = new Activity[1];
        home(h);
        ReportJobsTest.rows(h[0], R.id.recyclerView);
        // rl_help is looked up inside the recycler rather than from the activity root.
        h[0].findViewById(R.id.recyclerView).findViewById(R.id.rl_help).performClick();
        Activity help = next(h[0]);
        assertEquals(HelpActivity.class, help.getClass());
        assertTrue(shadowOf(web(help)).getLastLoadedUrl(), shadowOf(web(help)).getLastLoadedUrl().endsWith("toAppQuestionType.htm"));
    }

    @Test
    public void job17_employeeRewardsPage() {
        Activity[] h = new Activity[1];
        home(h);
        tapTile(h[0], "员工奖励");
        Activity reward = next(h[0]);
        assertEquals(EmployeeRewardActivity_V2.class, reward.getClass());
        assertTrue(shadowOf(web(reward)).getLastLoadedUrl().contains("employee/index.htm?employeeId="));
        bridge(web(reward), "contoroll", "applyMoney"); // the page's 提现 asks the app to run its withdrawal
        // A second idle runs anything the first pass posted, so the URL read next is the one
        // loaded in reply.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The reply is a javascript: URL loaded into the same WebView, which becomes its last
        // loaded URL.
        assertEquals("javascript:applyMoney()", shadowOf(web(reward)).getLastLoadedUrl());
    }

    @Test
    public void job20_remindTheBossSendsTheReminderSms() {
        Activity[] h = new Activity[1];
        home(h);
        h[0].findViewById(R.id.btn_warn_up).performClick();
        Activity warn = next(h[0]);
        assertEquals(WarnBossActivity.class, warn.getClass());
        waitFor("the template", () -> ((TextView) warn.findViewById(R.id.tv_content)).getText().length() > 0);
        // Counting the messages first lets the test expect exactly one new one, at index before,
        // for example 3 existing messages, then size 4 and get(3).
        int before = server.state().all("messages").size();
        type(warn, R.id.et_phone, "13800000009");
        click(warn, R.id.btn_send);
        waitFor("the sms", () -> server.state().all("messages").size() == before + 1);
        assertEquals("13800000009", server.state().all("messages").get(before).getString("mobile"));
    }

    @Test
    public void job18_weShopAndGroupBuyingTilesOpenTheStoresPagesWhenTheShopAllowsThem() {
        // The seeded shop config is edited before login so the home reads both flags as on; the
        // reset before each test restores the seed. One flag is set as the number 1 and the other
        // as the string "1".
        com.alibaba.fastjson.JSONObject config = server.state().get("shops", 1001).getJSONObject("config");
        config.put("IS_SHOW_MICRO_MART_ORDER", 1);
        config.put("CTR_IS_SHOW_GROUP_PURCHASE", "1");
        Activity[] h = new Activity[1];
        home(h);
        // The tile only appears once the config has been read, so the tap waits for it.
        waitFor("the 团购 tile", () -> ReportJobsTest.rows(h[0], R.id.recyclerView).contains("团购"));
        tapTile(h[0], "团购");
        Activity group = next(h[0]);
        assertEquals(WeShopActivity.class, group.getClass());
        String url = shadowOf(web(group)).getLastLoadedUrl();
        assertTrue(url, url.contains("groupbuy/b.html") && url.contains("store_id=1001"));
        // The home activity is tapped again; the group-buy intent was already taken off its queue,
        // so next gets the we-shop start.
        tapTile(h[0], "微商城");
        Activity shop = next(h[0]);
        assertEquals(WeShopActivity.class, shop.getClass());
        url = shadowOf(web(shop)).getLastLoadedUrl();
        assertTrue(url, url.contains("shopperId=1001"));
    }

    @Test
    public void job14_homeBannerOpensItsPage() {
        launch(com.norlarix.blibaomerchant.ui.launch.SplashActivity.class); // caches the home banner (main_banner_1)
        // Waits until the splash screen has saved a non-empty jumpUrl.
        waitFor("the banner cached", () -> !android.text.TextUtils.isEmpty(SpUtil.getString("jumpUrl")));
        Activity[] h = new Activity[1];
        home(h);
        ReportJobsTest.rows(h[0], R.id.recyclerView);
        ReportJobsTest.rows(h[0], R.id.recyclerView);
        List<View> views = new ArrayList<>();
        all(h[0].findViewById(R.id.recyclerView).findViewById(R.id.banner), views);
        // Takes the first ImageView under the banner in pre-order; assertNotNull fails if the
        // banner holds none.
        android.widget.ImageView image = (android.widget.ImageView) views.stream().filter(x -> x instanceof android.widget.ImageView).findFirst().orElse(null);
        assertNotNull(image);
        image.performClick();
        Activity page = next(h[0]);
        assertEquals(com.norlarix.blibaomerchant.ui.launch.AdvertDetailsActivity.class, page.getClass());
        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("pages/banner.html"));
    }
}
