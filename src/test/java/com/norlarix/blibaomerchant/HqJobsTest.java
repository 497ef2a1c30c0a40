/*
 * Checks the chain headquarters account chain01: the dashboard's totals and grid, listing, editing
 * and adding branches, resetting a branch's password, and approving or refusing refund requests.
 * Most tests sign in with the LaunchJobsTest helpers and then launch each screen themselves from
 * the intent the previous one started. Both the toasts and the server's rows are checked
 * afterwards. row waits for a RecyclerView child containing a text, and withText finds a TextView
 * whose whole text matches; both search only views that are attached. State changes are read
 * through server.state(), which is reset before each test.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.ui.activity.returnmoneycheck.ReturnMoneyCheckActivity;
import com.norlarix.blibaomerchant.ui.activity.returnmoneycheck.ReturnMoneyCheckDetailActivity;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.hoststore.store.AddStoreActivity;
import com.norlarix.blibaomerchant.ui.hoststore.store.CompileStoreActivity;
import com.norlarix.blibaomerchant.ui.hoststore.store.ReSetPasswordActivity;
import com.norlarix.blibaomerchant.ui.hoststore.store.StoreInfoActivity;
import com.norlarix.blibaomerchant.ui.hoststore.store.StoreManageActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.norlarix.blibaomerchant.LaunchJobsTest.account;
import static com.norlarix.blibaomerchant.LaunchJobsTest.dialog;
import static com.norlarix.blibaomerchant.LaunchJobsTest.press;
import static com.norlarix.blibaomerchant.LaunchJobsTest.signIn;
import static com.norlarix.blibaomerchant.LaunchJobsTest.started;
import static com.norlarix.blibaomerchant.LaunchJobsTest.target;
import static com.norlarix.blibaomerchant.LaunchJobsTest.toast;
import static com.norlarix.blibaomerchant.LaunchJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// A tall screen: the placeholder layouts stack every view, which leaves the lists no room on the default one.
@Config(qualifiers = "h2400dp")
public class HqJobsTest extends JobTestBase {

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // The wait message is built once, before polling, so on a timeout it shows the child
        // count, adapter, height and texts from when the wait began.
        waitFor("a row with " + text + " in " + list.getChildCount() + " " + list.getAdapter() + " " + list.getHeight() + texts(list), () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Matching is a substring test on the string form of the text list, so a shorter
                // label also matches a row whose text contains it.
                if (texts(list.getChildAt(i)).toString().contains(text)) {
                    return true;
                }
            }
            return false;
        });
        // Repeats the scan once the wait has succeeded and returns the first matching child in
        // index order.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // Needs an exact match of the whole text; the search is depth-first and returns the first
        // hit in pre-order, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    // ---- job 103: dashboard ----

    @Test
    public void job103_theHqDashboardSumsTodaysOrdersOfTheGroup() {
        Activity hq = loginAs("chain01", "123456");
        assertEquals(HostStoreMainActivity.class, hq.getClass());
        // Only the order count is waited for; the other fields are read as they stand right after.
        waitFor("today's totals", () -> "3".equals(((TextView) hq.findViewById(R.id.order_count_tv)).getText().toString()));
        assertEquals("\uffe5208.0", ((TextView) hq.findViewById(R.id.price_tv)).getText().toString());
        // The 3 orders of the day split into 2 of one kind and 1 takeout, and together they total
        // 208.0.
        assertEquals("2", ((TextView) hq.findViewById(R.id.immediately_tv)).getText().toString());
        assertEquals("1", ((TextView) hq.findViewById(R.id.takeout_tv)).getText().toString());
        assertEquals("大林餐饮集团", ((TextView) hq.findViewById(R.id.shopper_name)).getText().toString());
        View tile = withText(hq.getWindow().getDecorView(), "店铺管理");
        assertNotNull(screen(hq), tile);
        // Climbs from the label to the ancestor whose parent is the grid, so the click below gets
        // the grid item itself.
        while (!(tile.getParent() instanceof AdapterView)) { // a tile of the grid
            tile = (View) tile.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) tile.getParent();
        // The item's position comes from the grid itself; the id argument is just 0.
        grid.performItemClick(tile, grid.getPositionForView(tile), 0);
        assertEquals(StoreManageActivity.class.getName(), target(started(hq)));
    }

    // ---- job 104: branch stores ----

    @Test
    public void job104_listABranchAndResetItsPassword() {
        signIn("chain01", "123456");
        StoreManageActivity manage = launch(StoreManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // Waits for a first branch row, so the list has loaded before the second branch is
        // pressed.
        row(list, "大林餐饮(解放路店)");
        press(row(list, "大林餐饮(人民路店)"));
        Intent info = started(manage);
        // The branch id travels as the string "2001" in the id extra.
        assertEquals("2001", info.getStringExtra("id"));
        // started only reads the intent, so each following screen is launched here by hand.
        StoreInfoActivity store = launch(StoreInfoActivity.class, info);
        waitFor("the branch", () -> screen(store).contains("branch01"));
        click(store, R.id.tv_reset_passwords);
        ReSetPasswordActivity reset = launch(ReSetPasswordActivity.class, started(store));
        // abc12 and abc123 differ, so the mismatch toast comes first; the length rule is never
        // reached.
        type(reset, R.id.pwd_et, "abc12");
        type(reset, R.id.confirm_pwd_et, "abc123");
        click(reset, R.id.save_btn);
        assertEquals("两次输入密码不一致", toast());
        type(reset, R.id.confirm_pwd_et, "abc12");
        click(reset, R.id.save_btn);
        // Now the two match, but abc12 has 5 characters, which is below the 6-20 range, so the
        // format toast appears.
        assertEquals("请输入6-20字母、数字组合", toast());
        type(reset, R.id.pwd_et, "abc123");
        type(reset, R.id.confirm_pwd_et, "abc123");
        click(reset, R.id.save_btn);
        // The server row stores the new password as plain text, so it is compared directly.
        waitFor("the new password", () -> "abc123".equals(account("branch01").getString("password")));

        // The info screen is still open, so a second action starts from it.
        click(store, R.id.tv_compile_shop);
        CompileStoreActivity edit = launch(CompileStoreActivity.class, started(store));
        type(edit, R.id.et_shop_name, "大林餐饮(人民路旗舰店)");
        click(edit, R.id.tv_save_shop);
        waitFor("the new name", () -> "大林餐饮(人民路旗舰店)".equals(server.state().get("shops", 2001).getString("nick")));
    }

    private static void fillStore(AddStoreActivity add, String name, String username) {
        type(add, R.id.et_shop_name, name);
        type(add, R.id.tv_shop_industry, "餐饮/中餐");
        // the regions are read when the industry list arrives; before that the address opens nothing
        waitFor("the industry list", () -> server.quietFor(300));
        click(add, R.id.tv_shop_address);
        DeviceJobsTest.pick(0); // 北京市/北京市/东城区
        type(add, R.id.et_shop_site, "延安路9号");
        type(add, R.id.et_shop_account, username);
        type(add, R.id.et_shop_password, "123456");
        type(add, R.id.et_shop_affirm_password, "123456");
    }

    @Test
    public void job104_addABranchWithItsLogin() {
        signIn("chain01", "123456");
        StoreManageActivity manage = launch(StoreManageActivity.class);
        click(manage, R.id.tv_add_shop);
        AddStoreActivity add = launch(AddStoreActivity.class, started(manage));
        // Saving an empty form stops at the first check, on the shop name.
        click(add, R.id.tv_save_shop);
        assertEquals("请输入店铺名称", toast());
        fillStore(add, "大林餐饮(延安路店)", "branch01");
        click(add, R.id.tv_save_shop);
        // branch01 already exists, so the server refuses it; fillStore then retypes every field
        // with a fresh user name.
        waitToast("账号已存在");
        fillStore(add, "大林餐饮(延安路店)", "branch03");
        click(add, R.id.tv_save_shop);
        waitFor("the new branch", () -> account("branch03") != null);
        // The new shop is found through the shopper_id of the new account.
        JSONObject shop = server.state().get("shops", account("branch03").get("shopper_id"));
        assertEquals("大林餐饮(延安路店)", shop.getString("nick"));
        assertEquals(2000, shop.getIntValue("parent_id"));
        assertEquals("sub_shop", account("branch03").getString("user_type"));
        // Builds the info intent by hand, with the new shop's id as a string, in the same form the
        // list's row sends.
        Intent info = new Intent(add, StoreInfoActivity.class).putExtra("id", shop.getString("id"));
        StoreInfoActivity store = launch(StoreInfoActivity.class, info);
        waitFor("the address", () -> screen(store).contains("北京市北京市东城区"));
    }

    // ---- job 105: refund approvals ----

    private static ReturnMoneyCheckDetailActivity openRequest(String store) {
        // Signs in, opens the refund list, presses the item area of the store's row, and launches
        // the detail screen from the intent that press started.
        signIn("chain01", "123456");
        ReturnMoneyCheckActivity check = launch(ReturnMoneyCheckActivity.class);
        RecyclerView list = check.findViewById(R.id.rv_return_money_supply);
        press(row(list, store).findViewById(R.id.rl_item_check));
        return launch(ReturnMoneyCheckDetailActivity.class, started(check));
    }

    @Test
    public void job105_approveARefundWithTheFundPassword() {
        ReturnMoneyCheckDetailActivity detail = openRequest("大林餐饮(人民路店)");
        assertTrue(screen(detail).contains("O2001001"));
        click(detail, R.id.tv_agree_return_money);
        // The dialog is found by its password field's id, so a loading dialog shown at the same
        // time is not picked.
        Dialog dialog = dialog(R.id.dialog_password_et);
        ((TextView) dialog.findViewById(R.id.dialog_password_et)).setText("123456");
        press(dialog.findViewById(R.id.confirm));
        waitToast("资金密码错误");
        // A wrong fund password leaves the request at status 0.
        assertEquals(0, server.state().get("refundApplications", 1).getIntValue("apply_status"));
        click(detail, R.id.tv_agree_return_money);
        ((TextView) dialog.findViewById(R.id.dialog_password_et)).setText("888888");
        press(dialog.findViewById(R.id.confirm));
        waitFor("the screen to close", detail::isFinishing);
        // Approval sets the status to 1 and writes the refund amount of 58.0 onto the order,
        // compared within 0.001.
        assertEquals(1, server.state().get("refundApplications", 1).getIntValue("apply_status"));
        assertEquals(58.0, server.state().find("orders", "order_num", "O2001001").getDoubleValue("refund_price"), 0.001);
    }

    @Test
    public void job105_refuseARefundWithAReason() {
        ReturnMoneyCheckDetailActivity detail = openRequest("大林餐饮(解放路店)");
        click(detail, R.id.tv_refuse_return_money);
        Dialog dialog = dialog(R.id.rv_return_no_reason);
        press(dialog.findViewById(R.id.tv_sure));
        waitToast("请选择拒绝原因");
        press(dialog.findViewById(R.id.rl_reason_custom)); // 自定义 with nothing typed
        // Clearing the toasts makes the wait below see a new toast, not the identical one left
        // from the first refusal.
        ShadowToast.reset();
        press(dialog.findViewById(R.id.tv_sure));
        waitToast("请选择拒绝原因");
        // The reason dialog stays open and the request stays at status 0.
        assertTrue(dialog.isShowing()); // refused before sending: the dialog stays for a reason
        assertEquals(0, server.state().get("refundApplications", 2).getIntValue("apply_status"));
        RecyclerView reasons = dialog.findViewById(R.id.rv_return_no_reason);
        click(detail, R.id.tv_refuse_return_money);
        // The reason is pressed through its row in the dialog's list, which row waits for.
        press(row(reasons, "重复申请"));
        press(dialog.findViewById(R.id.tv_sure));
        waitFor("the screen to close", detail::isFinishing);
        JSONObject request = server.state().get("refundApplications", 2);
        // Refusal sets status 2, stores the chosen reason, and leaves the order's refund amount at
        // 0.0.
        assertEquals(2, request.getIntValue("apply_status"));
        assertEquals("重复申请", request.getString("refuse_des"));
        assertEquals(0.0, server.state().find("orders", "order_num", "O2002001").getDoubleValue("refund_price"), 0.001);
    }
}
