/*
 * Covers the order jobs end to end. These include the mini-program console page and the
 * take-orders tabs (accepting orders, refusing a dish, granting a refund, verifying a pick-up
 * code). They also cover Koubei verification, the orders tab with its refund and pay-type filters,
 * order detail and refund, order history, Yaxin delivery, and the re-check of locally saved
 * exception orders. The nested Base class holds the shared steps: closing screens left open,
 * logging in without opening home, reading list rows as text, tapping a row by its text, and
 * waiting for text with a readable failure. PayJobsTest extends Base directly. This class extends
 * JobTestBase instead and calls Base's static helpers by name. Every check compares what a screen
 * shows against the records in server.state().
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.Result;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.dao.OrderDao;
import com.norlarix.blibaomerchant.entity.EDEPOrder;
import com.norlarix.blibaomerchant.ui.activity.main.OrderActivity;
import com.norlarix.blibaomerchant.ui.activity.main.exception.ExceptionActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.record.NewOrderRecordActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.recorddetail.OrderRecordDetailsActivity;
import com.norlarix.blibaomerchant.ui.activity.main.takeorders.TakeOrdersActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.fragment.report.OrderFragment;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderDetailActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderRefundActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderResponceBean;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.yaxin.YaxinOrderActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends JobTestBase {

    @Before
    public void closeScreensOfEarlierTests() {
        // This class does not extend Base, so Base's @Before does not run here; it calls the same
        // cleanup itself.
        Base.closeScreens();
    }

    /** Logs in on the login screen (without opening the home it leads to) with cashier machine 1 set. */
    abstract static class Base extends JobTestBase {
        /** The app's list of open screens outlives a test; screens an earlier test left open would change routes. */
        @Before
        public void closeScreensOfEarlierTests() {
            // Subclasses of Base, such as PayJobsTest, get this cleanup before each of their
            // tests.
            closeScreens();
        }

        static void closeScreens() {
            SuperApplication.finishAllActivity();
        }

        static void login(String user) {
            LoginActivity a = launch(LoginActivity.class);
            type(a, R.id.login_username, user);
            type(a, R.id.login_password, "123456");
            // The button may be disabled until both fields hold text, so the test waits for it to
            // be enabled before clicking.
            waitFor("the login button", () -> a.findViewById(R.id.login_btn).isEnabled());
            click(a, R.id.login_btn);
            // A started activity means the login went through and handed over to the next screen,
            // which is never actually launched here.
            waitFor("the login", () -> shadowOf(a).getNextStartedActivity() != null);
            // Cashier machine 1 is stored only after the login has finished. Tests that need "no
            // machine" overwrite it afterwards, as PayJobsTest does with 0.
            SpUtil.putLong("machineId", 1);
        }

        /** The screen's texts, with the rows of its lists as their adapters make them (laid out or not). */
        static String shown(Activity a) {
            // Starts with the laid-out screen text, then adds a fresh rendering of every row of
            // every list found in the window.
            StringBuilder b = new StringBuilder(screen(a));
            rows(a.getWindow().getDecorView(), b);
            return b.toString();
        }

        /**
         * The walk stops at the first AdapterView or RecyclerView that has an adapter and does not
         * look inside its children, so laid-out rows are not added twice. Each row is built from
         * scratch (getView with a null convertView, or create plus bind for a holder), which
         * includes rows that were never laid out. For example, a list with three rows adds three "
         * | "-separated groups of texts.
         */
        private static void rows(android.view.View v, StringBuilder b) {
            // The AdapterView test has to come before the ViewGroup branch, because an AdapterView
            // is also a ViewGroup.
            if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) {
                android.widget.Adapter ad = ((android.widget.AdapterView<?>) v).getAdapter();
                for (int i = 0; i < ad.getCount(); i++) {
                    b.append(" | ").append(String.join(" | ", texts(ad.getView(i, null, (android.view.ViewGroup) v))));
                }
            } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                RecyclerView rv = (RecyclerView) v;
                @SuppressWarnings("unchecked")
                RecyclerView.Adapter<RecyclerView.ViewHolder> ad =
                        (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
                for (int i = 0; i < ad.getItemCount(); i++) {
                    try {
                        // The holder is created for the row's own view type, so lists that mix row
                        // layouts bind each row into a matching holder.
                        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
                        ad.bindViewHolder(h, i);
                        b.append(" | ").append(String.join(" | ", texts(h.itemView)));
                    } catch (IllegalStateException e) {
                        break; // an adapter that makes its rows attached: its laid-out rows are on screen already
                    }
                }
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    rows(((android.view.ViewGroup) v).getChildAt(i), b);
                }
            }
        }

        /** Taps the first list row that shows the text. */
        static void clickRow(Activity a, String text) {
            // Only AdapterView lists are searched; a RecyclerView is just descended into as a
            // plain ViewGroup. The assertion fails when no row holds the text, and also when
            // performItemClick reports that no listener handled the tap.
            assertTrue("a row with " + text, clickRow(a.getWindow().getDecorView(), text));
            // Idling the main looper runs the work the tap posted, such as starting the next
            // screen, before the test continues.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        private static boolean clickRow(android.view.View v, String text) {
            if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    android.view.View row = list.getAdapter().getView(i, null, list);
                    // A row matches when any of its texts contains the search text, not only when
                    // it equals it; the first matching row in adapter order wins.
                    if (texts(row).stream().anyMatch(t -> t.contains(text))) {
                        return list.performItemClick(row, i, list.getAdapter().getItemId(i));
                    }
                }
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    if (clickRow(((android.view.ViewGroup) v).getChildAt(i), text)) {
                        return true;
                    }
                }
            }
            return false;
        }

        static void waitText(Activity a, String text) {
            try {
                waitFor(text, () -> shown(a).contains(text));
            } catch (AssertionError e) {
                // On timeout, the message lists everything the screen and its lists show, which
                // makes it clear what appeared instead.
                throw new AssertionError("no " + text + " on " + a.getClass().getSimpleName() + ": " + shown(a), e);
            }
        }
    }

    @Test
    public void job45_miniProgramConsoleLoadsTheShopsOrderPage() throws Exception {
        Base.login("shop01");
        OrderActivity a = launch(OrderActivity.class);
        // Robolectric's WebView shadow loads nothing, so the test reads the last URL that was
        // requested.
        String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("shopper/index.htm?shopperId=1001&machineId=1"));
        // The same URL is fetched over HTTP to check the page the console would display.
        String page = LaunchJobsTest.http(url, null); // what the WebView gets
        assertTrue(page, page.contains("小林面馆 今日订单") && page.contains("S1001000001 桌台A01 ¥56.00 待接单"));
    }

    @Test
    public void job46_takeOrdersTabsListTheWaitingOrdersWithCounts() {
        Base.login("shop01");
        TakeOrdersActivity a = launch(TakeOrdersActivity.class);
        // Waiting for the second order makes sure the list has loaded before the tab count is
        // read.
        Base.waitText(a, "S1001000002");
        assertTrue(screen(a).contains("未处理(2)"));
        assertTrue(Base.shown(a), Base.shown(a).contains("订单序号: ") && !Base.shown(a).contains("订单序号: 0、")); // the day's numbers start at 1
        Base.clickRow(a, "S1001000001");
        Activity detail = next(a);
        Base.waitText(detail, "S1001000001");
        // This ReportJobsTest.rows returns the list's rows as text, while StaffJobsTest.rows, used
        // in MsgJobsTest, returns a count.
        waitFor("the goods rows", () -> ReportJobsTest.rows(detail, R.id.recycler_view).contains("牛肉面(1) | 2 | 22.00 | 0.00 | 22.00"));
        click(detail, R.id.btn_right);
        // Accepting the order moves its orderStatus on the server to 1.
        waitFor("the acceptance", () -> server.state().find("o2oOrders", "orderNum", "S1001000001").getIntValue("orderStatus") == 1);
    }

    @Test
    public void job46_aDishOfAnUnpaidWaitingOrderIsRefusedFromItsRow() {
        // The change is made before login, so the order lists load the unpaid state.
        server.state().find("o2oOrders", "orderNum", "S1001000001").put("payStatus", 0); // pays after the meal
        Base.login("shop01");
        TakeOrdersActivity a = launch(TakeOrdersActivity.class);
        Base.waitText(a, "S1001000001");
        Base.clickRow(a, "S1001000001");
        AppCompatActivity detail = (AppCompatActivity) next(a);
        waitFor("the goods rows", () -> ReportJobsTest.rows(detail, R.id.recycler_view).contains("牛肉面"));
        ReportJobsTest.rows(detail, R.id.recycler_view); // lays the rows out for the tap
        detail.findViewById(R.id.iv_withdraw).performClick(); // 牛肉面's, the first row
        // The confirm appears as a DialogFragment tagged "resultWithdraw". Its dialog is read only
        // after the fragment exists.
        waitFor("the confirm", () -> detail.getSupportFragmentManager().findFragmentByTag("resultWithdraw") != null);
        android.app.Dialog d = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("resultWithdraw")).getDialog();
        assertEquals("是否拒菜?", ((TextView) d.findViewById(R.id.confirm_title)).getText().toString());
        d.findViewById(R.id.confirm_tv).performClick();
        // Only the first item is checked; refusing that dish marks the item with isRefund 1.
        waitFor("the refusal", () -> server.state().find("o2oOrders", "orderNum", "S1001000001")
                .getJSONArray("items").getJSONObject(0).getIntValue("isRefund") == 1);
    }

    @Test
    public void job46_refundRequestIsGrantedFromTheRefundTab() {
        Base.login("shop01");
        TakeOrdersActivity a = launch(TakeOrdersActivity.class);
        Base.waitText(a, "S1001000005");
        Base.clickRow(a, "S1001000005");
        Activity detail = next(a);
        Base.waitText(detail, "S1001000005");
        click(detail, R.id.btn_right);
        // Granting the refund sets the order's orderStatus to 6.
        waitFor("the refund", () -> server.state().find("o2oOrders", "orderNum", "S1001000005").getIntValue("orderStatus") == 6);
    }

    @Test
    public void job46_processingOrderIsVerifiedOnlyWithItsPickUpCode() {
        Base.login("shop01");
        TakeOrdersActivity a = launch(TakeOrdersActivity.class);
        Base.waitText(a, "S1001000003");
        Base.clickRow(a, "S1001000003");
        AppCompatActivity detail = (AppCompatActivity) next(a);
        Base.waitText(detail, "S1001000003");
        // The wrong code goes first and the right one second. Each round taps the button again to
        // bring up a fresh code dialog tagged "showrawbackDialog".
        for (String code : new String[]{"9999", "3013"}) {
            click(detail, R.id.btn_right);
            android.app.Dialog d = ((DialogFragment) detail.getSupportFragmentManager()
                    .findFragmentByTag("showrawbackDialog")).getDialog();
            ((TextView) d.findViewById(R.id.et)).setText(code);
            d.findViewById(R.id.confirm_tv).performClick();
            if (code.equals("9999")) {
                waitFor("the refusal", () -> "核销码错误".equals(ShadowToast.getTextOfLatestToast()));
                // A wrong code leaves the order in status 1, the same status an accepted order has
                // in the earlier test.
                assertEquals(1, server.state().find("o2oOrders", "orderNum", "S1001000003").getIntValue("orderStatus"));
            }
        }
        // The right code moves the order to status 11.
        waitFor("the verification", () -> server.state().find("o2oOrders", "orderNum", "S1001000003").getIntValue("orderStatus") == 11);
    }

    @Test
    public void job47_koubeiTabVerifiesAnOrderByItsCode() {
        // TakeOrdersActivity wires no switch to its second tab; the home's prompt of new Koubei orders at login opens the same lists
        Activity home = loginAs("shop01", "123456");
        // A lambda may only capture effectively final locals, so the found dialog is stored in a
        // one-element array. The loop keeps the last showing dialog with the prompt title and
        // ignores any other dialogs.
        android.app.Dialog[] prompt = new android.app.Dialog[1]; // the update dialog may come after it
        waitFor("the prompt", () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("消息提醒")) {
                    prompt[0] = d;
                }
            }
            return prompt[0] != null;
        });
        prompt[0].findViewById(R.id.tv_ontime).performClick();
        KoubeiOrderActivity a = (KoubeiOrderActivity) next(home);
        Base.waitText(a, "K1001000001");
        // This checks that the party size is shown and that the sequence number is not a
        // zero-padded 0000.
        assertTrue(Base.shown(a), Base.shown(a).contains("用餐人数: 1人") && !Base.shown(a).contains("订单序号: 0000"));
        type(a, R.id.et_code, "899999");
        click(a, R.id.tv_order_verify);
        // An unknown code only produces a toast. Typing into the same field again replaces the
        // rejected code.
        waitFor("the refusal", () -> "核销码不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code, "800001");
        click(a, R.id.tv_order_verify);
        waitFor("the verification", () -> server.state().find("koubeiOrders", "orderNum", "K1001000001").getIntValue("isHexiao") == 1);
        // Verifying sets isHexiao to 1 and moves the order to status 11, the same status verified
        // take-away orders reach.
        assertEquals(11, server.state().find("koubeiOrders", "orderNum", "K1001000001").getIntValue("orderStatus"));
    }

    /** An order row as the orders tab hands it to the detail screen. */
    private static OrderResponceBean row(String orderNum) {
        // Builds the bean from the server's order record. Both total_pay and total_fee take
        // real_price, pay_status is always 1, and refund_price becomes total_refund.
        JSONObject o = server.state().find("orders", "order_num", orderNum);
        JSONObject r = new JSONObject();
        r.put("order_num", orderNum);
        r.put("order_date", o.getString("create_time"));
        r.put("total_pay", o.getString("real_price"));
        r.put("total_fee", o.getString("real_price"));
        r.put("pay_model", o.getIntValue("pay_model"));
        r.put("pay_status", 1);
        r.put("total_refund", o.getBigDecimal("refund_price"));
        // Writing the JSON out and parsing it back lets fastjson fill the bean's fields from these
        // snake_case keys.
        return JSON.parseObject(r.toJSONString(), OrderResponceBean.class);
    }

    private static OrderRefundActivity refundScreen(String orderNum) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderRefundActivity.class);
        // The refund screen reads its order from the "bean" extra. The detail screen reads it from
        // "obj" (see job49).
        i.putExtra("bean", row(orderNum));
        return launch(OrderRefundActivity.class, i);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h4000dp") // the detail lays out all its sections
    public void job49_orderDetailShowsTheOrderAndRefundsPartOfIt() {
        Base.login("shop01");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        OrderResponceBean paid = row("O1001002");
        // Without this flag the refund action would not be offered; the test clicks tv_refund
        // next.
        paid.setIs_can_refund(1);
        i.putExtra("obj", paid);
        i.putExtra("from", 1);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, i);
        Base.waitText(detail, "O1001002");
        Base.waitText(detail, "64.00元");
        click(detail, R.id.tv_refund);
        OrderRefundActivity refund = (OrderRefundActivity) next(detail);
        type(refund, R.id.et_refund_price, "20");
        type(refund, R.id.et_refund_pass, "666666");
        type(refund, R.id.et_refund_reason, "少一份");
        click(refund, R.id.tv_refund);
        waitFor("the refund", refund::isFinishing);
        // This simulates returning from the refund screen with result code 1, which makes the
        // detail screen reload the order.
        shadowOf(detail).receiveResult(refund.getIntent(), 1, null); // back on the detail, which reloads
        Base.waitText(detail, "同意退款");
        String shown = screen(detail); // one payment section
        // Splitting with limit -1 gives one more piece than the number of matches. For example, "a
        // | 微信支付 | 64.00 | b" splits into 2 pieces, and a payment section drawn twice would give
        // 3.
        assertEquals(shown, 2, shown.split("微信支付 \\| 64.00", -1).length);
        JSONObject o = server.state().find("orders", "order_num", "O1001002");
        // The refund of 20 is stored as the order's refund_price.
        assertEquals(20.0, o.getDoubleValue("refund_price"), 0.001);
    }

    @Test
    public void refundRules_overThePaidAmountOrWrongPasswordIsRefused() {
        Base.login("shop01");
        OrderRefundActivity refund = refundScreen("O1001002");
        // 64.01 is one cent above the 64.00 paid, so the refund is refused before the password is
        // checked.
        type(refund, R.id.et_refund_price, "64.01");
        type(refund, R.id.et_refund_pass, "666666");
        click(refund, R.id.tv_refund);
        // String.valueOf turns a missing toast into the text "null", so the condition can be
        // checked before any toast exists.
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("不能大于"));
        type(refund, R.id.et_refund_price, "10");
        type(refund, R.id.et_refund_pass, "123123");
        click(refund, R.id.tv_refund);
        // No null guard is needed here, because the first refusal has already produced a toast.
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast().contains("密码错误"));
        // Neither attempt changed the stored refund, and the screen stays open.
        assertEquals(0.0, server.state().find("orders", "order_num", "O1001002").getDoubleValue("refund_price"), 0.001);
        assertTrue(!refund.isFinishing());
    }

    @Test
    public void job50_orderHistoryListsTheDaysOrders() {
        Base.login("shop01");
        NewOrderRecordActivity a = launch(NewOrderRecordActivity.class);
        Base.waitText(a, "O1001003");
        // Both the order number and a name of the day's records must appear before switching tabs.
        Base.waitText(a, "李小二");
        click(a, R.id.rb_goods_cancel_after_verification_order); // 商品券核销: loads the day's verifications as it opens
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Base.waitText(a, "双人套餐券");
        // The verification time is built from today's date, so the test matches whatever day it
        // runs on.
        Base.waitText(a, today + " 11:30");
        Base.clickRow(a, "双人套餐券");
        // The record's detail screen shows the same time as its row.
        Base.waitText(next(a), today + " 11:30");
    }

    @Test
    public void job53_scannedYaxinCodeShowsTheOrderAndConfirmsDelivery() {
        Base.login("shop01");
        ScanCodeActivity_v2 scanner =
                launch(ScanCodeActivity_v2.class);
        // handleDecode is called directly with JSON text as the scanned result, which skips the
        // camera.
        scanner.handleDecode(new Result("{\"value\":\"Y1001000001\"}", null, null, null));
        Activity yaxin = next(scanner);
        assertEquals(YaxinOrderActivity.class, yaxin.getClass());
        Base.waitText(yaxin, "13900000021");
        click(yaxin, R.id.btn_bottom);
        waitFor("the delivery", () -> server.state().find("yaxinOrders", "orderNum", "Y1001000001").getIntValue("orderStatus") == 11);
        // After delivery the screen offers to continue delivering.
        Base.waitText(yaxin, "继续送餐");
        Intent again = new Intent(RuntimeEnvironment.getApplication(), YaxinOrderActivity.class);
        again.putExtra("bean", yaxin.getIntent().getSerializableExtra("bean"));
        // A fresh screen opened with the same bean also shows that state, so it reflects the order
        // after delivery.
        Base.waitText(launch(YaxinOrderActivity.class, again), "继续送餐");
    }

    @Test
    public void job48_ordersTabListsTheOrdersAndItsRefundFilter() {
        Base.login("shop01");
        // OrderFragment is hosted in a plain FragmentActivity. commitNow attaches it before the
        // first wait.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderFragment()).commitNow();
        Base.waitText(host, "O1001002");
        assertTrue(!Base.shown(host).contains("O2001001"));
        click(host, R.id.rb_refund_order);
        Base.waitText(host, "订单号:O1001003");
        // The refund filter drops O1001002 and shows O1001003.
        assertTrue(!Base.shown(host).contains("O1001002"));
        assertTrue(Base.shown(host), Base.shown(host).contains("10.00元")); // the part refunded, not the order's 72.00
        // Waiting until the server has been quiet for 300 lets the pay model list finish loading
        // before its picker is opened.
        waitFor("the pay models", () -> server.quietFor(300));
        click(host, R.id.tv_pay_type);
        View types = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's views are measured and laid out at 1080 by 2000 so that clickText can reach
        // them.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 2000);
        GoodsJobsTest.clickText(types, "微信支付");
        types.findViewById(R.id.btn_confirm).performClick();
        waitFor("the Alipay refund to go", () -> host.findViewById(R.id.empty).getVisibility() == View.VISIBLE); // none paid by WeChat
    }

    @Test
    public void job51_recordDetailRefundsWithTheRefundPassword() {
        Base.login("shop01");
        NewOrderRecordActivity records = launch(NewOrderRecordActivity.class);
        Base.waitText(records, "O1001002");
        Base.clickRow(records, "O1001002");
        Activity detail = next(records);
        assertEquals(OrderRecordDetailsActivity.class, detail.getClass());
        Base.waitText(detail, "O1001002");
        // The wrong password goes first and the right one second. Each round reopens the password
        // dialog with the refund button.
        for (String pwd : new String[]{"000000", "666666"}) {
            click(detail, R.id.bt_order_refund);
            // pwdDialog returns the first showing dialog that has the password field, or null
            // until one appears.
            waitFor("the password dialog", () -> pwdDialog() != null);
            android.app.Dialog d = pwdDialog();
            ((TextView) d.findViewById(R.id.dialog_okcancel_et)).setText(pwd);
            d.findViewById(R.id.confirm).performClick();
            if (pwd.equals("000000")) {
                waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("退款密码错误"));
                assertEquals(0.0, server.state().find("orders", "order_num", "O1001002").getDoubleValue("refund_price"), 0.001);
            }
        }
        // The accepted refund covers the whole 64.00 paid.
        waitFor("the refund", () -> server.state().find("orders", "order_num", "O1001002").getDoubleValue("refund_price") == 64.0);
    }

    private static android.app.Dialog pwdDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_okcancel_et) != null) {
                return d;
            }
        }
        return null;
    }

    private static EDEPOrder localOrder(String num) {
        // The order is saved only on the device, as unpaid (pay status 0) and flagged as an
        // exception, for shop 1001 and cashier machine 1.
        EDEPOrder o = new EDEPOrder();
        o.setOrderNum(num);
        o.setOrderDate(new java.util.Date());
        o.setTotalPrice(88);
        o.setPayType(1);
        o.setPayStatus(0);
        o.setIsException(1);
        o.setShopperId(1001);
        o.setMachineId(1);
        return o;
    }

    @Test
    public void job52_exceptionOrdersAreRecheckedAndThePaidOneLeavesTheList() {
        Base.login("shop01");
        // Two local exception orders go in. The re-check is expected to succeed for one of them.
        new OrderDao().save(localOrder("P1001000001"));
        new OrderDao().save(localOrder("P1001999999"));
        ExceptionActivity a = launch(ExceptionActivity.class);
        Base.waitText(a, "P1001999999");
        click(a, R.id.title_right_ll);
        // The toast counts the orders that checked out: 1 here.
        waitFor("the re-check", () -> "1笔异常订单校验成功".equals(ShadowToast.getTextOfLatestToast()));
        // The order that checked out is removed from the local store, and the other one stays.
        assertTrue(new OrderDao().selectByOrderNum("P1001000001") == null);
        assertTrue(new OrderDao().selectByOrderNum("P1001999999") != null);
    }
}
