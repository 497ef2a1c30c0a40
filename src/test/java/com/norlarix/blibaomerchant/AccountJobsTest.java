/*
 * Robolectric checks of the account, profile, store and security screens against a test server.
 * Each test signs in a fixture account, launches a screen and drives it with clicks and typing. It
 * then asserts on toasts, started activities, local storage and the server's stored records.
 * Helpers from JobTestBase and LaunchJobsTest do the waiting, clicking and login, and the private
 * helpers here chain them into open-and-edit steps. Fixture ids tie the tests together: shop01 is
 * shop 1001, chain01 is the group shop 2000, branch01 is the branch shop 2001, and employee 8001
 * has its own account record.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.AboutUsActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.AccountInfoActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.SuggestionActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo.StoreHostInfoActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo.PersonalMessageActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo.SubStoreInfoActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.BindPhoneActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.ContactActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.EditInfoMsgActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.SetAccountPwdActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.SettingHostActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.norlarix.blibaomerchant.LaunchJobsTest.account;
import static com.norlarix.blibaomerchant.LaunchJobsTest.employeeLogin;
import static com.norlarix.blibaomerchant.LaunchJobsTest.dialog;
import static com.norlarix.blibaomerchant.LaunchJobsTest.press;
import static com.norlarix.blibaomerchant.LaunchJobsTest.settle;
import static com.norlarix.blibaomerchant.LaunchJobsTest.signIn;
import static com.norlarix.blibaomerchant.LaunchJobsTest.started;
import static com.norlarix.blibaomerchant.LaunchJobsTest.target;
import static com.norlarix.blibaomerchant.LaunchJobsTest.toast;
import static com.norlarix.blibaomerchant.LaunchJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends JobTestBase {

    private static void shows(Activity a, String text) {
        // The description names the text and the screen for waitFor's message; the condition is
        // that screen(a) contains the text.
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> screen(a).contains(text));
    }

    private static <T extends Activity> T open(Activity from, int id) {
        // Clicks the row, then takes the activity it started; the cast is unchecked, so a wrong
        // screen type shows up as ClassCastException where the caller assigns the result.
        click(from, id);
        @SuppressWarnings("unchecked")
        T next = (T) next(from);
        return next;
    }

    /** Edits one field on EditInfoMsgActivity and saves it. */
    private static EditInfoMsgActivity edit(EditInfoMsgActivity editor, String value) {
        // Returns as soon as save is clicked, so callers decide whether to wait for the editor to
        // close or to check a rejection toast.
        type(editor, R.id.et_info_value, value);
        click(editor, R.id.bt_info_save);
        return editor;
    }

    // ---- job 91: avatar ----

    @Test
    public void job91_aNewAvatarFromTheCameraIsUploaded() throws Exception {
        signIn("shop01", "123456");
        // Writes a 64 by 64 PNG to external storage as photo.jpg so the camera step has a picture
        // file to hand back.
        File photo = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity_V2.class).putExtra("type", "1");
        AccountInfoActivity_V2 screen = launch(AccountInfoActivity_V2.class, i);
        assertTrue(screen(screen).contains("小林面馆"));
        click(screen, R.id.account_head_layout);
        // The popup is a private field, so reflection reaches it to press its camera entry.
        java.lang.reflect.Field f = AccountInfoActivity_V2.class.getDeclaredField("mPopupWindow");
        f.setAccessible(true);
        press(((PopupWindow) f.get(screen)).getContentView().findViewById(R.id.select_camera));
        // Each pass answers the next started activity with RESULT_OK and an empty intent: first
        // the camera, then the crop.
        for (int step = 0; step < 2; step++) { // the camera, then the crop
            final Intent[] asked = new Intent[1];
            waitFor("a picture request", () -> (asked[0] = shadowOf(screen).getNextStartedActivity()) != null);
            shadowOf(screen).receiveResult(asked[0], Activity.RESULT_OK, new Intent());
        }
        waitToast("上传成功！");
        String logo = server.state().get("shops", 1001).getString("min_logo");
        // The stored logo path must look like files/u42.png, and the same path must also be cached
        // locally under imgUrl.
        assertTrue(logo.matches("files/u\\d+\\.\\w+"));
        assertEquals(logo, SpUtil.getString("imgUrl"));
    }

    // ---- job 92: employee profile ----

    private static PersonalMessageActivity employeeProfile() {
        // Logs in as employee 8001 and opens the staff profile screen.
        started(employeeLogin("8001"));
        return launch(PersonalMessageActivity.class);
    }

    @Test
    public void job92_employeeRenamesThemselves() {
        PersonalMessageActivity me = employeeProfile();
        shows(me, "李小二");
        // The rename counts only once the editor closes and the server record shows the new name.
        EditInfoMsgActivity editor = edit(open(me, R.id.ll_staff_name), "李二");
        waitFor("the editor to close", editor::isFinishing);
        assertEquals("李二", account("8001").getString("name"));
        // an ID card must have 18 characters
        editor = edit(open(me, R.id.ll_card_num), "12345");
        // The 5-character card number is rejected locally with a toast, and the stored card number
        // stays as it was.
        assertEquals("请输入18位的身份证号", toast());
        assertEquals("330106199001011234", account("8001").getString("person_card"));
    }

    @Test
    public void job92_aPickedSexIsSavedAndTheProfileCloses() {
        // Presetting 2 on the server makes the profile start on 女, so the displayed value can be
        // checked before anything changes.
        account("8001").put("sex", 2); // saved as 女 on the staff screens
        PersonalMessageActivity me = employeeProfile();
        shows(me, "李小二");
        assertEquals("女", ((TextView) me.findViewById(R.id.sex_staff)).getText().toString());
        click(me, R.id.ll_staff_sex);
        View picker = dialog("选择性别").getWindow().getDecorView();
        android.widget.NumberPicker wheel = GoodsJobsTest.firstWheel(picker);
        wheel.setValue(1);
        // NumberPicker.setValue does not notify its listener, so the test calls onValueChange
        // itself with old 0 and new 1.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1); // 女
        StaffJobsTest.clickText(picker, "确定");
        waitFor("the profile to close", me::isFinishing);
        // The wheel's second entry saves 2, the value the profile showed as 女, and the profile
        // then closes.
        assertEquals(2, account("8001").getIntValue("sex"));
    }

    // ---- job 93: group store info ----

    @Test
    public void job93_chainOwnerChangesTheGroupContact() {
        signIn("chain01", "123456");
        StoreHostInfoActivity info = launch(StoreHostInfoActivity.class);
        shows(info, "大林餐饮集团");
        EditInfoMsgActivity editor = edit(open(info, R.id.ll_group_contract), "王小林");
        waitFor("the editor to close", editor::isFinishing);
        // The group's contact is stored on shop 2000.
        assertEquals("王小林", server.state().get("shops", 2000).getString("contact"));
    }

    @Test
    public void job93_anEmptyNameOrShortPhoneIsNotSaved() {
        signIn("chain01", "123456");
        StoreHostInfoActivity info = launch(StoreHostInfoActivity.class);
        shows(info, "大林餐饮集团");
        EditInfoMsgActivity empty = edit(open(info, R.id.ll_group_name), "");
        long start = System.currentTimeMillis();
        // An empty name gives nothing to wait for, so this waits over 300 ms and until
        // server.quietFor(300) holds, then checks that no toast appeared and the editor stayed
        // open.
        waitFor("a save to be answered", () -> System.currentTimeMillis() - start > 300 && server.quietFor(300));
        assertNull(toast());
        assertFalse(empty.isFinishing());
        // A 7-digit phone number is rejected with a toast.
        edit(open(info, R.id.ll_group_contract_phone), "1380000");
        assertEquals("请输入11位的手机号码", toast());
        // Neither rejected value reached shop 2000.
        assertEquals("大林餐饮集团", server.state().get("shops", 2000).getString("nick"));
        assertEquals("13800000003", server.state().get("shops", 2000).getString("contact_phone"));
    }

    @Test
    public void job93_pickingAnIndustryKeepsTheLegalPersonPhone() {
        signIn("chain01", "123456");
        // Sets a legal person phone before launch so the test can see whether saving the industry
        // overwrites it.
        server.state().get("shops", 2000).put("corporation_phone", "13800000009");
        StoreHostInfoActivity info = launch(StoreHostInfoActivity.class);
        shows(info, "大林餐饮集团");
        long start = System.currentTimeMillis();
        // Waits out the loading of the industry list before opening its picker.
        waitFor("the industries", () -> System.currentTimeMillis() - start > 300 && server.quietFor(300));
        click(info, R.id.ll_group_trade);
        StaffJobsTest.clickText(dialog("选择行业").getWindow().getDecorView(), "确定");
        // Confirming the picker's default saves type_id1 as "1".
        waitFor("the save", () -> "1".equals(server.state().get("shops", 2000).getString("type_id1")));
        assertEquals("13800000009", server.state().get("shops", 2000).getString("corporation_phone"));
    }

    // ---- job 95: phone ----

    // ---- job 94: branch store info ----

    @Test
    public void job94_branchChangesItsContact() {
        signIn("branch01", "123456");
        SubStoreInfoActivity info = launch(SubStoreInfoActivity.class);
        shows(info, "大林餐饮(人民路店)");
        // A branch also shows the name of its group.
        assertEquals("大林餐饮集团", ((TextView) info.findViewById(R.id.group_name_tv)).getText().toString());
        EditInfoMsgActivity editor = edit(open(info, R.id.ll_contract), "孙店长");
        waitFor("the editor to close", editor::isFinishing);
        assertEquals("孙店长", server.state().get("shops", 2001).getString("contact"));
        // Saving the contact must leave the legal person phone untouched.
        assertEquals("13800000003", server.state().get("shops", 2001).getString("corporation_phone"));
    }

    @Test
    public void job94_pickingTheStoreTypeKeepsTheLegalPersonPhone() {
        signIn("branch01", "123456");
        SubStoreInfoActivity info = launch(SubStoreInfoActivity.class);
        shows(info, "大林餐饮(人民路店)");
        click(info, R.id.ll_store_type);
        // The default choice saves shop_type 1 on shop 2001.
        StaffJobsTest.clickText(dialog("选择店铺类型").getWindow().getDecorView(), "确定"); // 直营
        waitFor("the save", () -> server.state().get("shops", 2001).getIntValue("shop_type") == 1);
        assertEquals("13800000003", server.state().get("shops", 2001).getString("corporation_phone"));
    }

    @Test
    public void job94_anElevenDigitLandlineIsSaved() {
        signIn("branch01", "123456");
        SubStoreInfoActivity info = launch(SubStoreInfoActivity.class);
        shows(info, "大林餐饮(人民路店)");
        // An 11-digit landline passes the editor's check and is stored in telephone.
        EditInfoMsgActivity editor = edit(open(info, R.id.ll_contract_local_phone), "01088886666"); // 010 + 8 digits
        waitFor("the editor to close", editor::isFinishing);
        assertEquals("01088886666", server.state().get("shops", 2001).getString("telephone"));
    }

    @Test
    public void job95_changeTheBoundPhoneWithCodesOfBothNumbers() {
        signIn("shop01", "123456");
        SettingHostActivity security = launch(SettingHostActivity.class);
        shows(security, "138****0001");
        BindPhoneActivity bind = open(security, R.id.activity_rl_bind_phone);
        settle();
        click(bind, R.id.get_code_tv);
        waitFor("the code", () -> server.sessions().lastCode("13800000001") != null);
        // The x prefix makes the code wrong, and it must be refused with a toast before the right
        // code is tried.
        type(bind, R.id.code_number_et, "x" + server.sessions().lastCode("13800000001"));
        click(bind, R.id.save_btn);
        waitToast("验证码错误");
        type(bind, R.id.code_number_et, server.sessions().lastCode("13800000001"));
        click(bind, R.id.save_btn);
        // The save button reading 保存 marks the move from verifying the old number to entering the
        // new one.
        waitFor("the new phone step", () -> ((TextView) bind.findViewById(R.id.save_btn)).getText().toString().equals("保存"));
        type(bind, R.id.bind_phone, "13900000001");
        click(bind, R.id.get_code_tv);
        waitFor("the code", () -> server.sessions().lastCode("13900000001") != null);
        // The new number needs its own code before the change is stored.
        type(bind, R.id.code_number_et, server.sessions().lastCode("13900000001"));
        click(bind, R.id.save_btn);
        waitToast("修改手机号成功");
        assertEquals("13900000001", account("shop01").getString("phone"));
    }

    @Test
    public void job95_bindAPhoneToAnAccountWithoutOne() {
        signIn("branch02", "123456");
        SettingHostActivity security = launch(SettingHostActivity.class);
        // branch02 has no phone, so binding is a single step: number, code, save.
        shows(security, "未绑定手机号");
        BindPhoneActivity bind = open(security, R.id.activity_rl_bind_phone);
        settle();
        type(bind, R.id.bind_phone, "13900000002");
        settle();
        click(bind, R.id.get_code_tv);
        waitFor("the code", () -> server.sessions().lastCode("13900000002") != null);
        type(bind, R.id.code_number_et, server.sessions().lastCode("13900000002"));
        settle();
        click(bind, R.id.save_btn);
        waitToast("绑定手机号成功！");
        assertEquals("13900000002", account("branch02").getString("phone"));
    }

    // ---- job 96: passwords ----

    private static View savePwdForm(SetAccountPwdActivity a) {
        // Returns the parent of the confirm field; looking up account_password and save_btn inside
        // it reaches the new-password form's views rather than the first match in the activity.
        return (View) a.findViewById(R.id.account_confirm_psd).getParent();
    }

    @Test
    public void job96_changeTheLoginPasswordThenLogInAgain() {
        signIn("shop01", "123456");
        SettingHostActivity security = launch(SettingHostActivity.class);
        shows(security, "138****0001");
        SetAccountPwdActivity pwd = open(security, R.id.activity_rl_reset_login_pas);
        type(pwd, R.id.account_password, "111111");
        click(pwd, R.id.next_btn);
        // A wrong old login password is refused at once, so the toast is read without waiting.
        assertEquals("密码不正确", toast());
        type(pwd, R.id.account_password, "123456");
        click(pwd, R.id.next_btn);
        View form = savePwdForm(pwd);
        ((TextView) form.findViewById(R.id.account_password)).setText("654321");
        // A mismatched confirmation gives a toast and saves nothing.
        type(pwd, R.id.account_confirm_psd, "654320");
        press(form.findViewById(R.id.save_btn));
        assertEquals("两次输入的密码不同，请重新输入", toast());
        type(pwd, R.id.account_confirm_psd, "654321");
        press(form.findViewById(R.id.save_btn));
        waitToast("修改密码成功！");
        // After a password change the app opens login, the server holds the new password, and the
        // cached login_info is cleared.
        assertEquals(LoginActivity.class.getName(), target(started(pwd)));
        assertEquals("654321", account("shop01").getString("password"));
        assertNull(com.norlarix.blibaomerchant.utils.ACacheUtils.getInstance().getObject("login_info"));
    }

    @Test
    public void job96_changeThePayPasswordAfterCheckingTheOldOne() {
        signIn("shop01", "123456");
        SettingHostActivity security = launch(SettingHostActivity.class);
        shows(security, "已设置");
        SetAccountPwdActivity pwd = open(security, R.id.activity_rl_pay_pas);
        // The verification code is read from the screen, where the app displays it.
        String captcha = ((TextView) pwd.findViewById(R.id.tv_ver_code)).getText().toString();
        type(pwd, R.id.account_password, "000000");
        type(pwd, R.id.et_ver_code, captcha);
        click(pwd, R.id.next_btn);
        // This toast comes later than the local checks, so it is awaited.
        waitToast("原支付密码错误");
        type(pwd, R.id.account_password, "666666");
        // The code is read again from the screen rather than reusing the first one.
        type(pwd, R.id.et_ver_code, ((TextView) pwd.findViewById(R.id.tv_ver_code)).getText().toString());
        click(pwd, R.id.next_btn);
        // The new-password form appears only after the old pay password checks out.
        waitFor("the new password form", () -> pwd.findViewById(R.id.account_confirm_psd) != null);
        View form = savePwdForm(pwd);
        ((TextView) form.findViewById(R.id.account_password)).setText("135790");
        type(pwd, R.id.account_confirm_psd, "135790");
        press(form.findViewById(R.id.save_btn));
        waitToast("修改支付密码成功！");
        assertEquals("135790", account("shop01").getString("pay_password"));
    }

    @Test
    public void job96_setAFirstPayPassword() {
        signIn("branch01", "123456");
        SettingHostActivity security = launch(SettingHostActivity.class);
        shows(security, "未设置");
        SetAccountPwdActivity pwd = open(security, R.id.activity_rl_pay_pas);
        // The first step is given the login password 123456 and the displayed code.
        type(pwd, R.id.account_password, "123456");
        type(pwd, R.id.et_ver_code, ((TextView) pwd.findViewById(R.id.tv_ver_code)).getText().toString());
        click(pwd, R.id.next_btn);
        View form = savePwdForm(pwd);
        ((TextView) form.findViewById(R.id.account_password)).setText("12ab");
        type(pwd, R.id.account_confirm_psd, "12ab");
        press(form.findViewById(R.id.save_btn));
        // Letters are refused, because a pay password must be six digits.
        waitToast("支付密码须为6位数字");
        ((TextView) form.findViewById(R.id.account_password)).setText("246810");
        type(pwd, R.id.account_confirm_psd, "246810");
        press(form.findViewById(R.id.save_btn));
        waitToast("支付密码设置成功！");
        assertEquals("246810", account("branch01").getString("pay_password"));
    }

    // ---- job 97: about, update, contact ----

    @Test
    public void job97_aGrayShopIsOfferedTheUpdate() {
        signIn("chain01", "123456");
        AboutUsActivity_V2 about = launch(AboutUsActivity_V2.class);
        // chain01 is offered the update, and the tv_new marker is visible.
        shows(about, "有新版本可用");
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_new).getVisibility());
        // The contact row opens ContactActivity.
        assertEquals(ContactActivity.class, open(about, R.id.rl_contract_us).getClass());
    }

    @Test
    public void job97_anUpToDateAppSaysSo() {
        signIn("shop01", "123456");
        // With a server version code of 0, the page must report that the app is up to date and
        // hide the marker.
        server.state().setting("appRelease").put("vercode", "0");
        AboutUsActivity_V2 about = launch(AboutUsActivity_V2.class);
        shows(about, "已经是最新版本");
        assertEquals(View.GONE, about.findViewById(R.id.tv_new).getVisibility());
    }

    @Test
    public void job97_feedbackIsSent() {
        signIn("shop01", "123456");
        SuggestionActivity_V2 feedback = launch(SuggestionActivity_V2.class);
        type(feedback, R.id.suggest_et_content, "希望支持会员积分");
        type(feedback, R.id.suggest_et_email, "lin@example.com");
        click(feedback, R.id.next);
        waitToast("感谢您的反馈~");
        // The feedback record is looked up by the shop's id, 1001.
        JSONObject sent = server.state().find("feedbacks", "shopper_id", 1001);
        assertEquals("希望支持会员积分", sent.getString("content"));
        assertEquals("lin@example.com", sent.getString("email"));
        assertTrue(feedback.isFinishing());
    }

    // ---- job 98: roles and logout (Mine tab of the home page) ----

    private static View mineTab(Activity home) {
        ((HomePageActivity) home).setTab(3);
        // Switches to tab 3, then waits until the exit button can be found and returns it.
        waitFor("the mine tab", () -> home.findViewById(R.id.exit) != null);
        return home.findViewById(R.id.exit);
    }

    @Test
    public void job98_logoutReturnsToLogin() {
        Activity home = loginAs("shop01", "123456");
        press(mineTab(home));
        // Confirming the logout dialog must open login and clear the cached login_info.
        press(dialog("确定要退出登录吗?").findViewById(R.id.confirm));
        assertEquals(LoginActivity.class.getName(), target(started(home)));
        assertNull(com.norlarix.blibaomerchant.utils.ACacheUtils.getInstance().getObject("login_info"));
    }

    @Test
    public void job98_scrollingTheMinePageShowsItsTitle() throws Exception {
        Activity home = loginAs("shop01", "123456");
        mineTab(home);
        View title = home.findViewById(R.id.tv_mine);
        // The title starts fully transparent.
        assertEquals(0f, title.getAlpha(), 0f);
        // what the scroll view's own scrolling calls
        java.lang.reflect.Method scrolled = View.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
        scrolled.setAccessible(true);
        // Calls the protected View.onScrollChanged by reflection with a vertical offset of 400, as
        // real scrolling would; the title must then fade in.
        scrolled.invoke(home.findViewById(R.id.headObservableScrollView), 0, 400, 0, 0);
        assertTrue(title.getAlpha() > 0f);
    }

    @Test
    public void job98_anEmployeeSeesTheirRoles() {
        // Starts the home page directly with the intent that employeeLogin produces for employee
        // 8001.
        Activity home = launch(HomePageActivity.class, started(employeeLogin("8001")));
        mineTab(home);
        TextView roles = home.findViewById(R.id.tv_roles);
        // Role names are joined with a slash.
        assertEquals("收银员/服务员", roles.getText().toString());
    }

    // ---- refused token ----

    @Test
    public void aStaleTokenIsRenewedWithTheRefreshToken() {
        signIn("shop01", "123456");
        // Replaces the access token with "stale" but keeps the refresh token, so the first request
        // must renew it.
        TokenUtils.saveData("stale", TokenUtils.getDataFromSp().getRefresh_token());
        SettingHostActivity security = launch(SettingHostActivity.class);
        // The page showing shop01 means its data loaded despite the stale token.
        shows(security, "shop01");
        assertNotEquals("stale", TokenUtils.getDataFromSp().getToken());
    }

    @Test
    public void aRefusedSessionSendsTheUserBackToLogin() {
        signIn("shop01", "123456");
        // After the sessions are closed, opening a screen must end on the login screen with the
        // saved token cleared.
        server.sessions().closeAll(1);
        launch(SettingHostActivity.class);
        final Intent[] i = new Intent[1];
        // Watches activities started from the application, not from the screen, until one targets
        // LoginActivity.
        waitFor("the login screen", () -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && LoginActivity.class.getName().equals(target(i[0])));
        assertTrue(TokenUtils.getDataFromSp().getToken() == null || TokenUtils.getDataFromSp().getToken().isEmpty());
    }
}
