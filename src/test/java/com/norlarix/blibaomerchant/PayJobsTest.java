/*
 * Tests the cashier and scanner jobs. These cover payment by scanned code at the counter and the
 * table-side cashier screen that prepares the amount, goods and table. They also cover coupon and
 * voucher redemption, the store's payment QR code and payment records, web pages opened from
 * scanned codes, and the return of borrowed items with their records. The class extends
 * OrderJobsTest.Base, so login, waitText and shown are used unqualified, and Base's @Before closes
 * leftover screens before each test. cashier and scanner open the scanner with a capture type and,
 * for the cashier, a CashParams. scan feeds a code straight into handleDecode. Results are checked
 * against the screen that opens next, the toasts, and the server's wallets, members, payments,
 * tickets, vouchers and borrowOrders records.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.Result;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.CashParams;
import com.norlarix.blibaomerchant.ui.activity.desksidecash.TradeFailureActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.desksidecash.TradeSuccessActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.main.hexiao.CheckHeXiaoTicketActivity;
import com.norlarix.blibaomerchant.ui.activity.main.hexiao.TicketListActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.machine.SelectMachineActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodePayMentWebActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeWebActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.ReceiptActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payrecord.PayRecordActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.BorrowRecordListActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns.ReturnBorrowOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns.ReturnCancelBorrowActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayJobsTest extends OrderJobsTest.Base {

    private static ScanCodeActivity_v2 cashier(double total, double undiscounted, String table) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity_v2.class);
        i.putExtra("capturetype", 1);
        // The amount, the undiscounted part and the table number go to the scanner inside a
        // CashParams; capturetype 1 marks a payment.
        i.putExtra("cashInfo", new CashParams(total, undiscounted, table, "", 17));
        return launch(ScanCodeActivity_v2.class, i);
    }

    private static void scan(ScanCodeActivity_v2 a, String code) {
        // The code is wrapped in a zxing Result with no raw bytes, points or format. Only its text
        // is used.
        a.handleDecode(new Result(code, null, null, null));
    }

    @Test
    public void job54_scannedAlipayCodePaysTheAmountAndShowsSuccess() {
        login("shop01");
        ScanCodeActivity_v2 scanner = cashier(36.5, 6.5, "A01");
        scan(scanner, "286666666666666666");
        Activity done = next(scanner);
        assertEquals(TradeSuccessActivity_v2.class, done.getClass());
        // The wallet behind the code is charged, and its balance must end at 963.5.
        assertEquals(963.5, server.state().find("wallets", "auth_code", "286666666666666666").getDoubleValue("balance"), 0.001);
        // The payment record stores the full 36.5 charged together with the table number.
        assertEquals("A01", server.state().where("payments", p -> p.getDoubleValue("total_amount") == 36.5).get(0).getString("table_num"));
    }

    @Test
    public void job54_memberCardCodePaysFromTheCardBalance() {
        login("shop01");
        ScanCodeActivity_v2 scanner = cashier(50, 0, "A03");
        scan(scanner, "880000000001");
        assertEquals(TradeSuccessActivity_v2.class, next(scanner).getClass());
        // A member card code is charged from the card's balance instead of a wallet.
        assertEquals(250.0, server.state().find("members", "card_code", "880000000001").getDoubleValue("balance"), 0.001);
    }

    @Test
    public void job54_lowBalanceOrUnknownCodeGoesToTradeFailure() {
        login("shop01");
        ScanCodeActivity_v2 scanner = cashier(20, 0, "");
        scan(scanner, "280000000000000001");
        assertEquals(TradeFailureActivity_v2.class, next(scanner).getClass());
        // A wallet that cannot cover the 20 keeps its balance of 1.0.
        assertEquals(1.0, server.state().find("wallets", "auth_code", "280000000000000001").getDoubleValue("balance"), 0.001);
        ScanCodeActivity_v2 again = cashier(20, 0, "");
        scan(again, "289999999999999999");
        assertEquals(TradeFailureActivity_v2.class, next(again).getClass());
        // After the two failed attempts the payments table holds exactly two entries.
        assertEquals(2, server.state().all("payments").size());
    }

    @Test
    public void job55_tableSideCashierSendsTheAmountToTheScanner() {
        login("shop01");
        ReceiptActivity receipt = launch(ReceiptActivity.class);
        type(receipt, R.id.cashier_money_et, "50");
        type(receipt, R.id.cashier_discount_money_et, "10");
        type(receipt, R.id.cashier_table_number, "A02");
        click(receipt, R.id.start_scan_code);
        // getNextStartedActivity removes the intent it returns, so each later check sees only
        // screens started after it.
        Intent started = shadowOf(receipt).getNextStartedActivity();
        assertEquals(ScanCodeActivity_v2.class.getName(), started.getComponent().getClassName());
        CashParams cash = started.getParcelableExtra("cashInfo");
        assertEquals(50.0, cash.getTotalMoney(), 0.001);
        assertEquals(10.0, cash.getDisCountMoney(), 0.001);
        assertEquals(1, started.getIntExtra("capturetype", 0));
        click(receipt, R.id.toSelectGood);
        Activity goods = next(receipt);
        waitText(goods, "牛肉面(1份)");
        assertTrue(!shown(goods).contains("双人套餐")); // only couponType 1 goods are offered
        click(receipt, R.id.cashier_selectTableNum);
        Activity tables = next(receipt);
        ExpandableListView list = tables.findViewById(R.id.expandableListView);
        waitFor("the areas", () -> list.getExpandableListAdapter() != null);
        // The table picker lists areas as groups, and group 1 must be the private-room area.
        assertEquals("包厢", ((AreaInfo) list.getExpandableListAdapter().getGroup(1)).getName());
        list.expandGroup(1);
        // getFlatListPosition turns group 1, child 0 into the list's flat position so
        // performItemClick reaches that table.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0); // 牡丹厅
        assertEquals("牡丹厅", ((android.widget.TextView) receipt.findViewById(R.id.cashier_table_number)).getText().toString());

        // goods picked for a paid payment are not sent with the next one
        android.widget.ListView coupons = goods.findViewById(R.id.listView);
        // The add button of the second goods row puts one of those goods into the payment.
        coupons.getChildAt(1).findViewById(R.id.single_goods_add).performClick();
        click(goods, R.id.single_goods_ok);
        click(receipt, R.id.start_scan_code);
        Intent paid = shadowOf(receipt).getNextStartedActivity();
        // The goods detail sent with the payment now carries the picked goods.
        assertTrue(((CashParams) paid.getParcelableExtra("cashInfo")).getGoodsDetail().contains("1"));
        // The cashier's own intent is launched as the scanner, so this payment carries exactly
        // what was prepared.
        ScanCodeActivity_v2 scanner = launch(ScanCodeActivity_v2.class, paid);
        scan(scanner, "286666666666666666");
        assertEquals(TradeSuccessActivity_v2.class, next(scanner).getClass());
        type(receipt, R.id.cashier_money_et, "20");
        click(receipt, R.id.start_scan_code);
        // Once that payment succeeds, the next amount is sent with an empty goods detail.
        assertEquals("", ((CashParams) shadowOf(receipt).getNextStartedActivity().getParcelableExtra("cashInfo")).getGoodsDetail());
    }

    @Test
    public void cashierRules_noMachineSendsToSelectMachine_undiscountedOverTotalRefused() {
        login("shop01");
        // Machine id 0 stands for no cashier machine, and it sends the cashier to machine
        // selection instead of the scanner.
        SpUtil.putLong("machineId", 0);
        ReceiptActivity receipt = launch(ReceiptActivity.class);
        type(receipt, R.id.cashier_money_et, "50");
        click(receipt, R.id.start_scan_code);
        assertEquals(SelectMachineActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
        SpUtil.putLong("machineId", 1);
        // An undiscounted amount of 60, larger than the total of 50, is refused, and no screen is
        // started.
        type(receipt, R.id.cashier_discount_money_et, "60");
        click(receipt, R.id.start_scan_code);
        assertEquals(null, shadowOf(receipt).getNextStartedActivity());
    }

    private static ScanCodeActivity_v2 scanner(int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity_v2.class);
        // Only the capture type is sent: 0 for plain scanning, 9 for coupons and vouchers.
        i.putExtra("capturetype", type);
        return launch(ScanCodeActivity_v2.class, i);
    }

    @Test
    public void job54_typedCodeOnTheScannerMustHave12DigitsAndOpensTheCouponList() {
        login("shop01");
        ScanCodeActivity_v2 scanner = scanner(0);
        // The 5-digit code goes first and must be refused; the 12-digit code then opens the coupon
        // list.
        for (String code : new String[]{"12345", "100000000002"}) {
            click(scanner, R.id.ll_input_code);
            android.app.Dialog d = null;
            // The loop keeps the last showing dialog that has the code field, so a dialog left
            // over from an earlier round is not used.
            for (android.app.Dialog x : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (x.isShowing() && x.findViewById(R.id.dialog_okcancel_et) != null) {
                    d = x;
                }
            }
            ((android.widget.TextView) d.findViewById(R.id.dialog_okcancel_et)).setText(code);
            d.findViewById(R.id.confirm).performClick();
            if (code.length() != 12) {
                assertEquals("请输入12位条码号", ShadowToast.getTextOfLatestToast());
                // The refused dialog is dismissed, so it is no longer showing when the next round
                // searches.
                d.dismiss();
            }
        }
        Activity list = next(scanner);
        assertEquals(TicketListActivity.class, list.getClass());
        waitText(list, "牛肉面代金券");
    }

    @Test
    public void job56_paymentCodeTabShowsTheStoresQrCode() {
        login("shop01");
        ReceiptActivity receipt = launch(ReceiptActivity.class);
        click(receipt, R.id.rb_goods_cancel_after_verification_order);
        // Switching to the payment-code tab loads the store's QR image. The test waits until the
        // ImageView has a drawable.
        waitFor("the QR code", () -> ((ImageView) receipt.findViewById(R.id.scancode_my_payment)).getDrawable() != null);
    }

    @Test
    public void job57_paymentRecordsListTheDaysPayments() {
        login("shop01");
        PayRecordActivity a = launch(PayRecordActivity.class);
        // The records screen summarises the day with a count of transactions and lists their pay
        // types.
        waitText(a, "2笔交易");
        waitText(a, "支付宝");
    }

    @Test
    public void job58_scannedCouponIsListedAndRedeemed() {
        login("shop01");
        ScanCodeActivity_v2 scanner = scanner(9);
        scan(scanner, "100000000001");
        Activity list = next(scanner);
        assertEquals(TicketListActivity.class, list.getClass());
        waitText(list, "牛肉面代金券");
        // Adding another coupon starts the scanner again.
        click(list, R.id.title_right_ll); // 添加: the scanner for one more coupon
        assertEquals(ScanCodeActivity_v2.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        click(list, R.id.tv_hexiao);
        assertEquals(CheckHeXiaoTicketActivity.class, next(list).getClass());
        // Redeeming sets the coupon's status on the server to USED.
        assertEquals("USED", server.state().find("tickets", "ticket_code", "100000000001").getString("status"));
    }

    @Test
    public void job58_scannedVoucherIsVerified_unknownVoucherRefused() {
        login("shop01");
        ScanCodeActivity_v2 scanner = scanner(9);
        scan(scanner, "RU000001");
        next(scanner);
        // A known voucher code is marked VERIFIED on the server.
        assertEquals("VERIFIED", server.state().find("vouchers", "received_record_uuid", "RU000001").getString("status"));
        ScanCodeActivity_v2 again = scanner(9);
        scan(again, "RU999999");
        // An unknown voucher closes the scanner with a toast.
        waitFor("the refusal", again::isFinishing);
        assertEquals("优惠券不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job59_merchantPaymentCodePageLoads() throws Exception {
        login("shop01");
        ScanCodePayMentWebActivity a = launch(ScanCodePayMentWebActivity.class);
        String url = shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("viewPayment/Payment.htm?shopId=1001"));
        String page = LaunchJobsTest.http(url, null); // what the WebView gets
        // The page is fetched over HTTP to check the store's name and its cashier's payment code.
        assertTrue(page, page.contains("小林面馆 收款码") && page.contains("PAY1001 1号收银台"));
    }

    @Test
    public void job60_scannedActivationCodeOpensTheActivationPage() throws Exception {
        login("shop01");
        ScanCodeActivity_v2 scanner = scanner(0);
        scan(scanner, "http://act.example/qrcode/index.htm?guid=ACT000001");
        Activity web = next(scanner);
        assertEquals(ScanCodeWebActivity.class, web.getClass());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The scanned guid is kept, and the store's shopId is added to the page URL.
        assertTrue(url, url.contains("qrcode/index.htm?shopId=1001&guid=ACT000001"));
        String page = LaunchJobsTest.http(url, null);
        assertTrue(page, page.contains("二维码 ACT000001（未绑定）") && page.contains("门店：小林面馆"));
    }

    @Test
    public void scannerRules_unknownCodeIsRefused() {
        login("shop01");
        ScanCodeActivity_v2 scanner = scanner(0);
        scan(scanner, "hello");
        // A code that is not recognised at all closes the scanner at once, so no wait is needed.
        assertTrue(scanner.isFinishing());
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        ScanCodeActivity_v2 again = scanner(0);
        scan(again, "http://act.example/qrcode/index.htm?guid=NOPE");
        // An activation link with an unknown guid is refused only after a lookup, so the test
        // waits for the screen to close.
        waitFor("the refusal", again::isFinishing);
        assertEquals("二维码不存在", ShadowToast.getTextOfLatestToast());
    }

    private static Activity borrowOrder(String code) {
        ReturnBorrowOrderActivity pad = launch(ReturnBorrowOrderActivity.class);
        int[] keys = {R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9};
        for (char c : code.toCharArray()) {
            // Each digit is tapped as its keypad key through keys[c - '0']. The code must contain
            // digits only.
            click(pad, keys[c - '0']);
        }
        click(pad, R.id.bt_return);
        Activity order = next(pad);
        // Confirming on the keypad opens the return screen for the borrowed order.
        assertEquals(ReturnCancelBorrowActivity.class, order.getClass());
        return order;
    }

    @Test
    public void job61_borrowCodeTypedOnTheKeypadReturnsTheItem() {
        login("shop01");
        Activity order = borrowOrder("20001");
        waitText(order, "BO1001000001");
        type(order, R.id.scancode_borrow_moneytv, "60");
        click(order, R.id.save);
        // A deduction of 60 is refused because it is larger than the 50.00 deposit.
        waitFor("the refusal", () -> "扣款金额不能大于押金50.00元".equals(ShadowToast.getTextOfLatestToast()));
        type(order, R.id.scancode_borrow_moneytv, "2");
        click(order, R.id.save);
        waitFor("the return", () -> server.state().find("borrowOrders", "borrowCode", "20001").getIntValue("status") == 1);
        // The accepted deduction of 2 is stored as "2.00", and the order's status becomes 1.
        assertEquals("2.00", server.state().find("borrowOrders", "borrowCode", "20001").getString("payAmount"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for the generated screen's date and count rows around the list
    public void job62_borrowRecordsListTheBorrowingOrders() {
        login("shop01");
        // The second borrow record is copied into a new HashMap, so the edits below change only
        // the copy.
        JSONObject raincoat = new JSONObject(new java.util.HashMap<>(server.state().get("borrowOrders", 1)));
        // The copy drops the original's id and is added under a new order number and user.
        raincoat.remove("id");
        raincoat.put("orderNum", "BO1001000004");
        raincoat.put("userNick", "借雨衣的人");
        server.state().add("borrowOrders", raincoat);
        BorrowRecordListActivity a = launch(BorrowRecordListActivity.class);
        // Both borrowing records have to appear together on one screen, which is why the test uses
        // the taller qualifier.
        waitFor("two borrowing records on one screen", () -> screen(a).contains("借伞的人") && screen(a).contains("借雨衣的人"));
        waitText(a, "借充电宝的人");
        waitText(a, "还了的人");
        String due = server.state().find("borrowOrders", "borrowCode", "20002").getString("endTime");
        // The overdue label carries the due date of borrow code 20002. No label may read as
        // overdue with a 2099 date.
        assertTrue(shown(a), shown(a).contains("已逾期" + due) && !shown(a).contains("已逾期2099"));
    }
}
