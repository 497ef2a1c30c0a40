/*
 * Robolectric tests that drive the merchant app's cashier-machine, member, staff, post and
 * position screens against a test server, then check both what the screens show and what
 * `server.state()` recorded. Most tests first sign in with `signIn`, then launch a screen and act
 * on it through the helpers here and those inherited from `JobTestBase`. Each helper that clicks
 * or types idles the main looper so that posted work runs before the next step. Answers from the
 * server can arrive later, so tests poll with `waitFor` instead of asserting at once. `clearBus`
 * runs before every test to empty the static event bus and drop the reused toast.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.ui.activity.main.member.MemberActivity;
import com.norlarix.blibaomerchant.ui.activity.main.staff.PositionManageActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.StaffManagementActivity;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.addstaff.AddStaffActivity;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checkpost.CheckPostActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.machine.SelectMachineActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.ReceiptActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 63-69: cashier machine, members, staff, posts and positions. */
public class StaffJobsTest extends JobTestBase {

    /** Screens and services of an earlier test stay registered on the (static) event bus: drop them. */
    static void freshEventBus() {
        ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(org.simple.eventbus.EventBus.getDefault(), "subscribers")).clear();
        // and the toast ToastUtil keeps for reuse belongs to the earlier test's application
        com.norlarix.blibaomerchant.utils.ToastUtil.mToast = null;
    }

    /**
     * Runs before each test, so screens left subscribed by an earlier test cannot receive this
     * test's events.
     */
    @org.junit.Before
    public void clearBus() {
        freshEventBus();
    }

    /** Logs in on the login screen and returns the intent of the home it opens, without starting it. */
    static Intent signIn(String username, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_username, username);
        type(login, R.id.login_password, password);
        // Polls until the screen enables the login button, and only then clicks it.
        waitFor("the login button", () -> login.findViewById(R.id.login_btn).isEnabled());
        click(login, R.id.login_btn);
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals; the assignment inside the condition both records the intent and tests it.
        Intent[] next = new Intent[1];
        waitFor("login to open a screen", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Callers may ignore the intent: the login has already left its session behind for screens
        // launched afterwards.
        return next[0];
    }

    /**
     * Returns 0 while no adapter is set yet, so `waitFor` conditions can poll safely before the
     * data arrives.
     */
    static int rows(Activity a, int recyclerId) {
        RecyclerView rv = a.findViewById(recyclerId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Same as the `RecyclerView` overload, looked up by id on the activity.
     */
    static void clickRow(Activity a, int recyclerId, int position) {
        clickRow((RecyclerView) a.findViewById(recyclerId), position);
    }

    static void clickRow(RecyclerView rv, int position) {
        // Forces a measure and layout at a fixed 1080x1920 size, so view holders exist for the
        // rows that fit; a position with no holder makes the next line throw on null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the row's click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first visible view under root whose text is the given one. */
    static boolean clickText(View root, String text) {
        // Checks the node itself before its children, depth first, so the first match in tree
        // order is clicked; visibility is tested only on the node itself, not on its parents.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Stops at the first hit, so at most one view is clicked.
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets the text and then fires the keyboard's search action, as a user pressing search would;
     * the result can come later, so callers wait on the row count.
     */
    static void search(Activity a, int editId, String text) {
        EditText et = a.findViewById(editId);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job63_homeActionsWaitForACashierMachine() {
        Activity home = loginAs("shop01", "123456");
        // A stored `machineId` of 0 means no cashier machine has been chosen yet.
        assertEquals(0, SpUtil.getLong("machineId"));
        click(home, R.id.iv_collect);
        // The toast shows that collecting is blocked, and the machine picker opens instead.
        assertEquals("请设置收银机器号~", toast());
        Activity a = next(home);
        assertEquals(SelectMachineActivity.class, a.getClass());
        waitFor("the store's machines", () -> rows(a, R.id.recycler_view) == 2);
        assertTrue(screen(a), screen(a).contains("2号收银台"));
        // no machine yet: back is refused
        click(a, R.id.line_back);
        // With no machine chosen, back leaves the picker open.
        assertFalse(a.isFinishing());
        // Row 1 is the second machine: it stores id 2 and closes the picker.
        clickRow(a, R.id.recycler_view, 1);
        assertEquals(2, SpUtil.getLong("machineId"));
        assertTrue(a.isFinishing());
        click(home, R.id.iv_collect);
        // With a machine set, the same button now opens the receipt screen.
        assertEquals(ReceiptActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job63_machineSearchKeepsMatches() {
        // The returned intent is ignored; only the session matters here.
        signIn("shop01", "123456");
        SelectMachineActivity a = launch(SelectMachineActivity.class);
        waitFor("the store's machines", () -> rows(a, R.id.recycler_view) == 2);
        // Of the store's two machines, only one matches "1号".
        search(a, R.id.et_search, "1号");
        waitFor("the search result", () -> rows(a, R.id.recycler_view) == 1);
    }

    @Test
    public void job64_memberListShowsTheStoresMembers() {
        signIn("shop01", "123456");
        MemberActivity a = launch(MemberActivity.class);
        // The member screen uses a `ListView`, so `rows` does not apply; the adapter count is read
        // directly.
        ListView list = a.findViewById(R.id.member_lv);
        waitFor("the members", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // 5 orders for 210.00: 42.00 a visit
        assertTrue(screen(a), screen(a).contains("13700000001 | 5笔 | 42.00元"));
    }

    @Test
    public void job66_staffListFiltersBySearchTerm() {
        signIn("shop01", "123456");
        StaffManagementActivity a = launch(StaffManagementActivity.class);
        waitFor("the staff", () -> rows(a, R.id.staff_recyclerView) == 2);
        // Of the two employees, "王" matches only one.
        search(a, R.id.search_area_et, "王");
        waitFor("the match", () -> rows(a, R.id.staff_recyclerView) == 1);
        clickRow(a, R.id.staff_recyclerView, 0);
        // The one row left is 王小三's.
        assertTrue(screen(a).contains("王小三"));
        click(a, R.id.delete_ettext); // clearing the search lists every employee again
        waitFor("every employee", () -> rows(a, R.id.staff_recyclerView) == 2);
    }

    @Test
    public void job66_staffListFiltersByPost() {
        signIn("shop01", "123456");
        StaffManagementActivity a = launch(StaffManagementActivity.class);
        // the posts the filter offers come by their own request
        waitFor("the staff and the posts", () -> rows(a, R.id.staff_recyclerView) == 2
                && ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(a, "popList")).size() == 4);
        click(a, R.id.ll_position);
        // The popup shown by the post filter is taken from the application's shadow.
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the posts", () -> ((RecyclerView) pop.findViewById(R.id.pop_recyclerView)).getAdapter().getItemCount() == 4);
        // Picking the post in row 1 leaves one employee in the list.
        clickRow((RecyclerView) pop.findViewById(R.id.pop_recyclerView), 1);
        waitFor("the cashiers", () -> rows(a, R.id.staff_recyclerView) == 1);
        assertTrue(screen(a), screen(a).contains("李小二"));
    }

    /** Fills the add form up to the sex and post pickers, as a user would. */
    private static void pickSexAndPost(AddStaffActivity a, int postRow) {
        // Each picker opens as its own activity, which is taken with `next(a)`; the sex picker's
        // row 0 is chosen.
        click(a, R.id.staff_add_sex_layout);
        Activity sex = next(a);
        clickRow(sex, R.id.recyclerView, 0);
        click(a, R.id.staff_add_position_layout);
        Activity post = next(a);
        // The post picker loads its three posts before a row can be clicked.
        waitFor("the posts", () -> rows(post, R.id.check_post_recyclerView) == 3);
        clickRow(post, R.id.check_post_recyclerView, postRow);
        // `bt_true` confirms the chosen post back into the form.
        click(post, R.id.bt_true);
    }

    /**
     * Opens the add form from the staff list and fills every field with matching passwords;
     * `jobNum` also builds the account name, so "8003" gives "zhao8003". The form is returned
     * unsaved.
     */
    private static AddStaffActivity fillNew(String jobNum) {
        StaffManagementActivity list = launch(StaffManagementActivity.class);
        click(list, R.id.add_staff);
        AddStaffActivity a = (AddStaffActivity) next(list);
        type(a, R.id.staff_add_name, "赵小四");
        type(a, R.id.staff_add_tel, "13800000044");
        type(a, R.id.staff_add_jobnumber, jobNum);
        type(a, R.id.staff_account_number, "zhao" + jobNum);
        type(a, R.id.staff_add_password, "654321");
        type(a, R.id.staff_affirm_password, "654321");
        // Post row 2 shows as 店长 in the form.
        pickSexAndPost(a, 2);
        assertEquals("店长", ((TextView) a.findViewById(R.id.staff_add_position)).getText().toString());
        return a;
    }

    @Test
    public void job67_addEmployee() {
        signIn("shop01", "123456");
        AddStaffActivity a = fillNew("8003");
        click(a, R.id.bt_add_save);
        waitFor("the employee saved", () -> a.isFinishing());
        // The saved account is found by its job number.
        JSONObject e = server.state().find("accounts", "job_num", "8003");
        assertEquals("赵小四", e.getString("name"));
        // R003 is the role code of the post chosen in row 2, stored first in `role_codes`.
        assertEquals("R003", e.getJSONArray("role_codes").getString(0));
        // 1001 is the store of shop01, as the other tests' checks on `shopper_id` also expect.
        assertEquals(1001, e.getIntValue("shopper_id"));
        assertEquals("654321", e.getString("password"));
    }

    @Test
    public void job67_duplicateJobNumberIsRefused() {
        signIn("shop01", "123456");
        // 8001 already belongs to 李小二, as `job67_editEmployee` reads.
        AddStaffActivity a = fillNew("8001");
        click(a, R.id.bt_add_save);
        waitFor("the refusal", () -> "工号已存在".equals(toast()));
        assertFalse(a.isFinishing());
        // Nothing was stored under the account name this form would have used.
        assertNull(server.state().find("accounts", "username", "zhao8001"));
    }

    @Test
    public void job67_formRulesStopBeforeSaving() {
        signIn("shop01", "123456");
        AddStaffActivity a = fillNew("8004");
        // Three rules are checked in turn: mismatched passwords, a 4-character ID card and a
        // 16-character one.
        type(a, R.id.staff_affirm_password, "000000");
        click(a, R.id.bt_add_save);
        assertEquals("您两次输入的密码不一致，请重新输入～", toast());
        type(a, R.id.staff_affirm_password, "654321");
        type(a, R.id.staff_add_card, "1234");
        click(a, R.id.bt_add_save);
        assertEquals("身份证号不符合要求~", toast());
        type(a, R.id.staff_add_card, "3301061990010112"); // 16 characters: an ID card has 15 or 18
        // The toast is reset so that the next check proves this click raised the message, and not
        // the previous click with the same text.
        ShadowToast.reset();
        click(a, R.id.bt_add_save);
        assertEquals("身份证号不符合要求~", toast());
        // None of the refused saves reached the server.
        assertNull(server.state().find("accounts", "job_num", "8004"));
    }

    /**
     * Row 0 is 李小二 and row 1 is 王小三; the method waits until the name field holds `name`, because
     * the form fills in the employee after it opens.
     */
    private static AddStaffActivity openEmployee(int row, String name) {
        StaffManagementActivity list = launch(StaffManagementActivity.class);
        waitFor("the staff", () -> rows(list, R.id.staff_recyclerView) == 2);
        clickRow(list, R.id.staff_recyclerView, row);
        AddStaffActivity a = (AddStaffActivity) next(list);
        waitFor("the employee's data", () -> name.equals(((TextView) a.findViewById(R.id.staff_add_name)).getText().toString()));
        return a;
    }

    @Test
    public void job67_editEmployee() {
        signIn("shop01", "123456");
        AddStaffActivity a = openEmployee(0, "李小二");
        assertEquals("8001", ((TextView) a.findViewById(R.id.staff_add_jobnumber)).getText().toString());
        type(a, R.id.staff_add_name, "李大二");
        type(a, R.id.staff_add_tel, "13900000002");
        click(a, R.id.bt_add_save);
        waitFor("the edit saved", () -> a.isFinishing());
        // Account 2 is 李小二's record on the server.
        JSONObject e = server.state().get("accounts", 2);
        assertEquals("李大二", e.getString("name"));
        assertEquals("13900000002", e.getString("phone"));
    }

    @Test
    public void job67_disableThenEnableEmployee() {
        signIn("shop01", "123456");
        AddStaffActivity a = openEmployee(0, "李小二");
        // An active employee's form offers 停用; clicking it saves and closes the form.
        assertEquals("停用", ((TextView) a.findViewById(R.id.title_right_tv)).getText().toString());
        click(a, R.id.title_right_tv);
        waitFor("the employee disabled", () -> a.isFinishing());
        // Status 0 marks a disabled account.
        assertEquals(0, server.state().get("accounts", 2).getIntValue("status"));
        AddStaffActivity b = openEmployee(1, "王小三");
        // 王小三 is disabled, so his form offers 启用 instead.
        assertEquals("启用", ((TextView) b.findViewById(R.id.title_right_tv)).getText().toString());
        click(b, R.id.title_right_tv);
        waitFor("the employee enabled", () -> b.isFinishing());
        // Account 31 is 王小三's, and status 1 marks it enabled again.
        assertEquals(1, server.state().get("accounts", 31).getIntValue("status"));
    }

    @Test
    public void job68_newPostCopiesTheTemplatePostsPermissions() {
        signIn("shop01", "123456");
        CheckPostActivity post = launch(CheckPostActivity.class);
        waitFor("the posts", () -> rows(post, R.id.check_post_recyclerView) == 3);
        // `title_right_ll` opens the form for a new post.
        click(post, R.id.title_right_ll);
        Activity a = next(post);
        type(a, R.id.staff_add_name, "厨师");
        // Saving before a template post is chosen is refused with a toast.
        click(a, R.id.bt_ok_staff);
        assertEquals("请选择要复制的权限~", toast());
        // the roles load behind a loading dialog; the picker comes once they are in
        waitFor("the template posts", () -> {
            // The click is repeated on each poll, because early clicks may only meet the loading
            // dialog; the poll stops once the latest shown dialog has the confirm button.
            click(a, R.id.staff_add_sex_layout);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("确定");
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without turning the wheel picks the first template, 收银员.
        assertTrue(clickText(picker.getWindow().getDecorView(), "确定"));
        // the template's permissions load behind the loading dialog
        waitFor("the template's permissions", () -> "收银员".equals(((TextView) a.findViewById(R.id.staff_add_sex)).getText().toString())
                && (ShadowDialog.getLatestDialog() == picker || !ShadowDialog.getLatestDialog().isShowing()));
        click(a, R.id.staff_add_sex_layout); // another template: only its permissions go
        Dialog again = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = GoodsJobsTest.firstWheel(again.getWindow().getDecorView());
        // `NumberPicker.setValue` does not notify the listener, so the test calls it itself with
        // old value 0 and new value 1.
        wheel.setValue(1);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1); // 服务员
        assertTrue(clickText(again.getWindow().getDecorView(), "确定"));
        waitFor("the other template's permissions", () -> "服务员".equals(((TextView) a.findViewById(R.id.staff_add_sex)).getText().toString())
                && (ShadowDialog.getLatestDialog() == again || !ShadowDialog.getLatestDialog().isShowing()));
        click(a, R.id.bt_ok_staff);
        waitFor("the post created", () -> a.isFinishing());
        JSONObject role = server.state().find("roles", "operation_name", "厨师");
        assertEquals(1001, role.getIntValue("shopper_id"));
        // The five navs are the permissions copied from the second template, 服务员.
        assertEquals(5, role.getJSONArray("navs").size());
        // the picker lists it at once
        waitFor("the new post listed", () -> rows(post, R.id.check_post_recyclerView) == 4);
    }

    @Test
    public void job68_postNamesAreUniqueInTheStore() {
        signIn("shop01", "123456");
        CheckPostActivity post = launch(CheckPostActivity.class);
        waitFor("the posts", () -> rows(post, R.id.check_post_recyclerView) == 3);
        click(post, R.id.title_right_ll);
        Activity a = next(post);
        // 服务员 is already a post in this store.
        type(a, R.id.staff_add_name, "服务员");
        waitFor("the template posts", () -> {
            click(a, R.id.staff_add_sex_layout);
            Dialog d = ShadowDialog.getLatestDialog(); // the roles' loading dialog comes first
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("选择岗位");
        });
        // The default template is confirmed, because only the name matters for this refusal.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // After confirming, the latest dialog is the loading dialog for the template's
        // permissions; it is kept so the test can wait for it to hide.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the template's permissions", () -> !loading.isShowing());
        click(a, R.id.bt_ok_staff);
        waitFor("the refusal", () -> "岗位名称已存在".equals(toast()));
        assertFalse(a.isFinishing());
        // The store still has its three roles.
        assertEquals(3, server.state().where("roles", r -> r.getIntValue("shopper_id") == 1001).size());
    }

    /**
     * Writes into the dialog's first `EditText` and presses its confirm button.
     */
    private static void confirm(Dialog d, String text) {
        findEdit(d.getWindow().getDecorView()).setText(text);
        d.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void rowAction(ListView list, int position, int id) {
        // Builds a new row view from the adapter, with no view to reuse, and clicks a child of it;
        // the click reaches whatever listener `getView` attached to that child.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job69_positionsAddRenameAndDelete() {
        signIn("shop01", "123456");
        PositionManageActivity_V2 a = launch(PositionManageActivity_V2.class);
        ListView list = a.findViewById(R.id.listView);
        waitFor("the positions", () -> list.getAdapter().getCount() == 3);
        // `iv_add` opens a dialog that asks for the position's name.
        click(a, R.id.iv_add);
        confirm(ShadowDialog.getLatestDialog(), "保洁");
        waitFor("the position added", () -> list.getAdapter().getCount() == 4);
        JSONObject role = server.state().find("roles", "operation_name", "保洁");
        assertEquals(1001, role.getIntValue("shopper_id"));
        // The new position is the fourth row, index 3, after the three seeded ones.
        rowAction(list, 3, R.id.iv_editor);
        confirm(ShadowDialog.getLatestDialog(), "保洁员");
        // the screen takes the answer by the kind of the latest request: let the rename's answer in before the delete
        waitFor("the position renamed", () -> "保洁员".equals(role.getString("operation_name"))
                && texts(list.getAdapter().getView(3, null, list)).contains("保洁员"));
        rowAction(list, 3, R.id.iv_delete);
        // Confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the position deleted", () -> list.getAdapter().getCount() == 3);
        assertNull(server.state().find("roles", "operation_name", "保洁员"));
    }

    @Test
    public void job69_duplicatePositionAndPositionInUseAreRefused() {
        signIn("shop01", "123456");
        PositionManageActivity_V2 a = launch(PositionManageActivity_V2.class);
        ListView list = a.findViewById(R.id.listView);
        waitFor("the positions", () -> list.getAdapter().getCount() == 3);
        click(a, R.id.iv_add);
        // 服务员 already exists, so the add is refused at once, without waiting for the server.
        confirm(ShadowDialog.getLatestDialog(), "服务员");
        assertEquals("已存在该职位~", toast());
        // 收银员 still has 李小二
        rowAction(list, 0, R.id.iv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the refusal", () -> "该岗位下还有员工，不能删除".equals(toast()));
        // Both the list and the server still hold three positions.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(3, server.state().where("roles", r -> r.getIntValue("shopper_id") == 1001).size());
    }

    /**
     * Searches depth first and returns the first `EditText` in tree order, or null if there is
     * none; `confirm` would then throw.
     */
    static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
