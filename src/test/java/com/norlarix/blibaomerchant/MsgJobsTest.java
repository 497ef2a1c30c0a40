/*
 * Drives the shop's SMS screens through their jobs: reading the remaining message balance, texting
 * a reminder to the boss, and browsing the send log. Each test signs in first with
 * StaffJobsTest.signIn. It then works the screens and checks two things: what the screens and
 * toasts show, and what the test server recorded in its "messages" and "smsAccounts" tables.
 * openMsg and remindBoss are shared by both job 89 tests and open MsgActivity and WarnBossActivity
 * the same way each time.
 */
package com.norlarix.blibaomerchant;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgLogActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.WarnBossActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.norlarix.blibaomerchant.StaffJobsTest.clickRow;
import static com.norlarix.blibaomerchant.StaffJobsTest.rows;
import static com.norlarix.blibaomerchant.StaffJobsTest.signIn;
import static com.norlarix.blibaomerchant.StaffJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 89-90: the SMS balance, reminding the boss (send), and the send log. */
public class MsgJobsTest extends JobTestBase {

    @org.junit.Before
    public void clearBus() {
        // The event bus is reset before every test, so subscribers left by screens of an earlier
        // test cannot receive this test's events.
        StaffJobsTest.freshEventBus();
    }

    /** MsgActivity as Mine's ll_shop_msg opens it (pos 1 = the shop's own account). */
    private static MsgActivity openMsg(int count) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class);
        i.putExtra("pos", 1);
        // The count extra is the value each test passes in; job 89 uses 1 for the shop and 2 for
        // the branch.
        i.putExtra("count", count);
        return launch(MsgActivity.class, i);
    }

    private static WarnBossActivity remindBoss(MsgActivity msg, String phone) {
        click(msg, R.id.btn_warning);
        // next returns the screen that the warning button started, cast to the reminder screen.
        WarnBossActivity a = (WarnBossActivity) next(msg);
        TextView content = a.findViewById(R.id.tv_content);
        // The template text must be filled in before sending, because job 89 checks that this text
        // carries the balance.
        waitFor("the template", () -> content.getText().length() > 0);
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_send);
        return a;
    }

    @Test
    public void job89_balanceShowsAndTheBossIsReminded() {
        signIn("shop01", "123456");
        MsgActivity msg = openMsg(1);
        // The screen has to show the shop's balance of 50 before the reminder is opened.
        waitFor("the balance", () -> screen(msg).contains("剩余50条"));
        WarnBossActivity a = remindBoss(msg, "13900000009");
        assertTrue(((TextView) a.findViewById(R.id.tv_content)).getText().toString().contains("50条"));
        waitFor("the message sent", a::isFinishing);
        assertEquals("发送短信成功", toast());
        JSONObject sent = server.state().find("messages", "mobile", "13900000009");
        assertEquals(1001, sent.getIntValue("store_id"));
        assertTrue(sent.getString("content"), sent.getString("content").contains("剩余50条"));
        // Sending one reminder spends one message from the shop's account, so the count goes from
        // 50 to 49.
        assertEquals(49, server.state().find("smsAccounts", "store_id", 1001).getIntValue("sms_count"));
    }

    @Test
    public void job89_creditUsedUpStopsSending() {
        signIn("branch01", "123456");
        MsgActivity msg = openMsg(2);
        // The branch account has no credit left, so the screen shows the paused-service text
        // instead of a count.
        waitFor("the balance", () -> screen(msg).contains("授信已用完，服务暂停"));
        WarnBossActivity a = remindBoss(msg, "13900000009");
        // The refusal comes back as a toast, so the test waits for it rather than for the screen
        // to close.
        waitFor("the refusal", () -> "短信余额不足，请先充值".equals(toast()));
        assertNull(server.state().find("messages", "mobile", "13900000009"));
        // Nothing is charged: no message is stored for the number, the branch's sms_count stays at
        // 0, and the reminder screen remains open.
        assertEquals(0, server.state().find("smsAccounts", "store_id", 2001).getIntValue("sms_count"));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void job90_logListsSentMessagesWithDetail() {
        signIn("shop01", "123456");
        MsgLogActivity a = launch(MsgLogActivity.class);
        // the log opens on today's messages (yesterday's member notice is left out)
        assertTrue(screen(a), screen(a).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " ~ "));
        // Exactly one row is expected for today.
        waitFor("the log", () -> rows(a, R.id.recycler_view) == 1);
        clickRow(a, R.id.recycler_view, 0);
        // Tapping the row shows the detail as a DialogFragment tagged "MsgDetailDialog". The test
        // looks it up through the activity's support fragment manager.
        DialogFragment d = (DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("MsgDetailDialog");
        // All texts in the dialog's window are joined with " | ", so one string can be checked for
        // both the recipient and the message body.
        String detail = String.join(" | ", texts(d.getDialog().getWindow().getDecorView()));
        assertTrue(detail, detail.contains("发送对象: 13700000002"));
        assertTrue(detail, detail.contains("本周牛肉面8.8折"));
    }
}
