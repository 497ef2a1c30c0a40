/*
 * Exercises the printer, payment-channel, store-switching, order-setting and receipt-code screens,
 * and reads results from SpUtil preferences, the fake server's state, the Sunmi printer's PRINTED
 * record and a local socket printer. Before each test the event bus is renewed and the app
 * database's auto-accept and voice-prompt rows are deleted, since that database outlives single
 * tests. After each test, any BlibaoService started through startService is destroyed. Tests that
 * need the background service sign in first and then call startTill or startService, and
 * push-driven tests send broadcasts through newOrderPushed. pick, find and text are static helpers
 * that CategoryJobsTest also calls.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import cn.jpush.android.api.JPushInterface;
import com.norlarix.blibaomerchant.service.BlibaoService;
import com.norlarix.blibaomerchant.ui.activity.mine.AutomaticOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.MyPayReceptionActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.cashset.CashSetActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.printer.PrinterAddCloudActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.printer.PrinterSettingActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.store.SpeechActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeSettingsActivity;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.ChangeSubStoreActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.SunmiV1AidlUtil;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static com.norlarix.blibaomerchant.StaffJobsTest.clickRow;
import static com.norlarix.blibaomerchant.StaffJobsTest.clickText;
import static com.norlarix.blibaomerchant.StaffJobsTest.findEdit;
import static com.norlarix.blibaomerchant.StaffJobsTest.rows;
import static com.norlarix.blibaomerchant.StaffJobsTest.signIn;
import static com.norlarix.blibaomerchant.StaffJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 82-88: printers (network, cloud), payment channels, store and machine switching, order settings, receipt code. */
public class DeviceJobsTest extends JobTestBase {

    /**
     * Runs before each test. It takes a fresh event bus from StaffJobsTest and then empties both
     * switch tables.
     */
    @org.junit.Before
    public void clearBus() throws Exception {
        StaffJobsTest.freshEventBus();
        // the app's database stays open across the tests of a JVM: no test starts with another's switches on
        com.norlarix.blibaomerchant.dao.DBHelper.getDbManager().delete(com.norlarix.blibaomerchant.entity.mine.AutoReceivingOrder.class);
        com.norlarix.blibaomerchant.dao.DBHelper.getDbManager().delete(com.norlarix.blibaomerchant.entity.mine.OrderVoicePrompt.class);
    }

    /** Turns the first wheel of the open picker to the given row, as a user's swipe would, and confirms. */
    static void pick(int row) {
        Dialog d = null; // the showing picker, not a loading dialog that may have come later
        // The loop keeps the last dialog in the shown list that is still showing and holds a
        // NumberPicker, so a picker opened later wins over an earlier one.
        for (Dialog x : ShadowDialog.getShownDialogs()) {
            if (x.isShowing() && find(x.getWindow().getDecorView(), NumberPicker.class) != null) {
                d = x;
            }
        }
        assertTrue("a picker is showing", d != null);
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class);
        // setValueInternal(row, true) is reached through reflection because setValue does not
        // notify the value-change listener. The true flag makes the listener fire, as a swipe
        // would.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, row), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Confirm is found by its text, and a false result from clickText fails the test.
        assertTrue(clickText(d.getWindow().getDecorView(), "确定"));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Throws if the id is missing or the view is not a TextView, which fails the calling test at
     * that point.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A network receipt printer on this host's port 9100 that keeps what it receives. */
    static class NetPrinter implements AutoCloseable {
        final ServerSocket socket;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        NetPrinter() throws Exception {
            socket = new ServerSocket();
            // SO_REUSEADDR is set before bind, so port 9100 can be bound again while an earlier
            // test's connection is still lingering.
            socket.setReuseAddress(true);
            socket.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), 9100));
            Thread t = new Thread(() -> {
                try {
                    // Accepts one connection after another and appends every chunk under the
                    // received lock until read returns -1. Once close() shuts the socket, accept
                    // throws and the outer catch ends the thread.
                    while (true) {
                        try (Socket s = socket.accept(); InputStream in = s.getInputStream()) {
                            byte[] buf = new byte[4096];
                            for (int n; (n = in.read(buf)) > 0; ) {
                                synchronized (received) {
                                    received.write(buf, 0, n);
                                }
                            }
                        } catch (java.net.SocketTimeoutException ignored) {
                        }
                    }
                } catch (Exception closed) {
                }
            });
            // A daemon thread, so a listener blocked in accept never keeps the JVM alive.
            t.setDaemon(true);
            t.start();
        }

        String text() throws Exception {
            synchronized (received) {
                // The bytes are decoded as GB2312 so the Chinese test-page text can be matched.
                return new String(received.toByteArray(), "GB2312");
            }
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }

    @Test
    public void job82_networkPrinterAddedByIpBecomesTheFrontPrinterAndPrintsATestPage() throws Exception {
        signIn("shop01", "123456");
        // Printing is enabled in preferences before the settings screen opens.
        SpUtil.putBoolean("printerAble", true);
        try (NetPrinter printer = new NetPrinter()) {
            PrinterSettingActivity_V2 a = launch(PrinterSettingActivity_V2.class);
            click(a, R.id.btn_add_net);
            // The IP dialog is a DialogFragment tagged showNetDialog, and its first edit field
            // takes the address.
            DialogFragment d = (DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("showNetDialog");
            findEdit(d.getDialog().getWindow().getDecorView()).setText("127.0.0.1");
            d.getDialog().findViewById(R.id.confirm_tv).performClick();
            ListView list = a.findViewById(R.id.listView);
            waitFor("the printer listed", () -> list.getAdapter().getCount() == 1);
            // A freshly built row view is passed to performItemClick, which opens that printer's
            // detail screen.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            Activity detail = next(a);
            assertEquals("127.0.0.1", text(detail, R.id.ip));
            click(detail, R.id.printer_location_layout);
            pick(0);
            click(detail, R.id.paper_layout);
            // pick(0) chooses the first location and pick(1) the second paper option. The asserts
            // below read these back as front slot type 1 and paper 80.
            pick(1);
            click(detail, R.id.save);
            waitFor("the printer connected", () -> "连接打印机设备成功".equals(toast()));
            assertEquals(1, SpUtil.getInt("printer_type_front"));
            assertEquals("127.0.0.1", SpUtil.getString("front_ip"));
            assertEquals("80", SpUtil.getString("front_paper"));
            // the background service prints the test page on it
            startService();
            // The test page is requested by posting BooleanEvent(true) under the print_test tag,
            // and it arrives over the socket.
            EventBus.getDefault().post(new com.norlarix.blibaomerchant.event.BooleanEvent(true), "print_test");
            waitFor("the test page", () -> printer.text().contains("前台打印纸宽度设置：80"));
            // switching network printing off clears the network slot and keeps a Bluetooth one
            SpUtil.putInt("printer_type_back", 2);
            SpUtil.putString("back_ip", "00:11:22:33:44:55");
            click(a, R.id.open_printer_view);
            // Turning network printing off clears only the front slot, and the Bluetooth address
            // in back_ip stays.
            assertEquals(0, SpUtil.getInt("printer_type_front"));
            assertEquals("00:11:22:33:44:55", SpUtil.getString("back_ip"));
        }
    }

    @Test
    public void job83_cloudPrinterBoundByScan() {
        signIn("shop01", "123456");
        PrinterAddCloudActivity_V2 a = launch(PrinterAddCloudActivity_V2.class);
        scan(a, "CP00000002");
        type(a, R.id.et_printer_name, "后厨云打印");
        click(a, R.id.ll_save);
        waitFor("the printer bound", a::isFinishing);
        JSONObject p = server.state().find("cloudPrinters", "sn", "CP00000002");
        // store_id 1001 is shop01's store, so the scanned printer is bound to the signed-in shop.
        assertEquals(1001, p.getIntValue("store_id"));
        assertEquals("后厨云打印", p.getString("name"));
        assertEquals(2, p.getIntValue("receiptType"));
    }

    @Test
    public void job83_unknownPrinterNumberIsRefused() {
        signIn("shop01", "123456");
        PrinterAddCloudActivity_V2 a = launch(PrinterAddCloudActivity_V2.class);
        scan(a, "XX123");
        type(a, R.id.et_printer_name, "云打印");
        click(a, R.id.ll_save);
        waitFor("the refusal", () -> "打印机编号无效".equals(toast()));
        assertFalse(a.isFinishing());
        assertNull(server.state().find("cloudPrinters", "sn", "XX123"));
    }

    @Test
    public void job83_boundCloudPrintersAreListedAndUnbound() {
        signIn("shop01", "123456");
        // Seeds a cloud printer bound to store 1001 and turns the cloud-print flag on, so the list
        // has exactly one row.
        JSONObject bound = new JSONObject();
        bound.put("sn", "CP00000001");
        bound.put("store_id", 1001);
        bound.put("name", "前台云打印");
        bound.put("receiptType", 1);
        bound.put("paperWidth", 58);
        server.state().add("cloudPrinters", bound);
        SpUtil.putBoolean("CTR_CLOUD_PRINT", true);
        PrinterSettingActivity_V2 a = launch(PrinterSettingActivity_V2.class);
        ListView list = a.findViewById(R.id.rv_cloud);
        waitFor("the bound printer", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("前台云打印", ((TextView) row.findViewById(R.id.printer_ip)).getText().toString());
        // The row's menu button unbinds the printer. The row count reaching zero follows the
        // server's delete.
        row.findViewById(R.id.tv_menu).performClick();
        waitFor("the printer unbound", () -> list.getAdapter().getCount() == 0);
        assertNull(server.state().find("cloudPrinters", "sn", "CP00000001"));
    }

    /** Taps the serial-number row and hands back what the scanner read. */
    private static void scan(Activity a, String code) {
        click(a, R.id.rl_printer_sn);
        // Robolectric records the scanner launch. The scanner's answer is replayed as RESULT_OK
        // with the code in the "code" extra, and idling the main looper lets the result handler
        // fill the serial field before the assert.
        org.robolectric.shadows.ShadowActivity.IntentForResult scanner = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, text(a, R.id.tv_printer_sn));
    }

    @Test
    public void job84_paymentChannelChoiceIsSaved() {
        signIn("shop01", "123456");
        CashSetActivity a = launch(CashSetActivity.class);
        // The screen first loads the official channels for both wallets, and the test waits for
        // them before opening the Alipay picker.
        waitFor("the channels", () -> "支付宝官方".equals(text(a, R.id.tv_ali_choose)));
        assertEquals("微信官方", text(a, R.id.tv_win_choose));
        click(a, R.id.rl_ali_passage_way);
        pick(1);
        waitFor("the choice saved", () -> "保存成功！".equals(toast()));
        assertEquals("蚂蚁支付宝", text(a, R.id.tv_ali_choose));
        // The chosen channel is stored in the payChannels setting under store key 1001, with code
        // 5201 at key "1".
        assertEquals("5201", server.state().setting("payChannels").getJSONObject("1001").getString("1"));
        // the new choice is what the screen shows next time
        CashSetActivity again = launch(CashSetActivity.class);
        waitFor("the saved channel", () -> "蚂蚁支付宝".equals(text(again, R.id.tv_ali_choose)));
    }

    @Test
    public void job85_switchingToABranchAndItsMachineReentersTheApp() {
        signIn("chain01", "123456");
        ChangeSubStoreActivity a = launch(ChangeSubStoreActivity.class);
        // chain01 sees three stores, and row 1 is the branch with shopper id 2001.
        waitFor("the stores", () -> rows(a, R.id.rv_sub_store) == 3);
        clickRow(a, R.id.rv_sub_store, 1);
        waitFor("the branch entered", () -> SpUtil.getInt("shopperId") == 2001);
        waitFor("the branch's machines", () -> a.findViewById(R.id.rv_sub_store_machine) != null && rows(a, R.id.rv_sub_store_machine) == 1);
        clickRow(a, R.id.rv_sub_store_machine, 0);
        // Choosing the branch's only machine stores its id 3 and name, after which the app
        // restarts at the host store's main activity.
        assertEquals(3, SpUtil.getLong("machineId"));
        assertEquals("前台收银", SpUtil.getString("machinename"));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HostStoreMainActivity.class.getName(), home.getComponent().getClassName());
    }

    /** A Sunmi till (as the app finds it at start) running the background service, with machine 1 set. */
    private void startTill() {
        SpUtil.putLong("machineId", 1);
        SunmiV1AidlUtil.getInstance().connectPrinterService(RuntimeEnvironment.getApplication());
        SpUtil.putInt("device", 1);
        // PRINTED is cleared so each test sees only the tickets it printed itself.
        InnerPrinterManager.PRINTED.clear();
        startService();
    }

    /** The background service as the main activities start it; stopped after the test (its timers outlive a test). */
    private org.robolectric.android.controller.ServiceController<BlibaoService> service;

    private void startService() {
        // Creates the service and sends one start command (flags 0, start id 1). The controller is
        // kept so stopService can destroy it.
        service = Robolectric.buildService(BlibaoService.class).create().startCommand(0, 1);
    }

    @org.junit.After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /** A push's custom message, as the push service hands it to the app's receiver. */
    private static void newOrderPushed() {
        // The broadcast is addressed to the app's package, and the main looper is idled so the
        // receiver has run before the caller checks anything.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        push.putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "new_order");
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "{\"msg\":\"您有新的订单\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job86_autoAcceptAcceptsAndPrintsNewOrders() {
        signIn("shop01", "123456");
        startTill();
        AutomaticOrderActivity a = launch(AutomaticOrderActivity.class);
        click(a, R.id.open_automatic_view);
        // The switch is on straight after the click, and a newly launched screen also opens
        // switched on.
        assertTrue(((CompoundButton) a.findViewById(R.id.open_automatic)).isChecked());
        // kept: the screen opens switched on
        assertTrue(((CompoundButton) launch(AutomaticOrderActivity.class).findViewById(R.id.open_automatic)).isChecked());
        // the running service, told of the switch, polls for the waiting orders (3 s on), without a push or a restart
        // S1001000002 (hexiaoType 1) is verified at once after its acceptance: its 1 lasts one request only
        waitFor("both waiting orders accepted", () -> server.state().find("o2oOrders", "orderNum", "S1001000001").getIntValue("orderStatus") == 1
                && server.state().find("o2oOrders", "orderNum", "S1001000002").getIntValue("orderStatus") == 11);
        // The accepting machine is stored as "1", the machineId that startTill set.
        assertEquals("1", server.state().find("o2oOrders", "orderNum", "S1001000001").getString("machineId"));
        waitFor("the tickets printed", () -> String.valueOf(InnerPrinterManager.PRINTED).contains("S1001000002"));
    }

    @Test
    public void job86_withoutAutoAcceptNewOrdersWait() {
        signIn("shop01", "123456");
        startTill();
        newOrderPushed();
        waitFor("a moment", () -> true);
        // Order status stays 0 and PRINTED stays empty because clearBus deleted any stored
        // auto-accept switch.
        assertEquals(0, server.state().find("o2oOrders", "orderNum", "S1001000001").getIntValue("orderStatus"));
        assertTrue(InnerPrinterManager.PRINTED.isEmpty());
    }

    @Test
    public void job86_voiceAnnouncesNewOrdersOnceSwitchedOn() {
        signIn("shop01", "123456");
        SpeechActivity a = launch(SpeechActivity.class);
        click(a, R.id.open_order_printer_view);
        assertTrue(((CompoundButton) a.findViewById(R.id.open_order_printer)).isChecked());
        startTill();
        // the phone's speech engine comes up
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        newOrderPushed();
        // The spoken text is the push's msg followed by an added phrase.
        assertEquals("您有新的订单,请及时接单", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void job87_scanOrderSettingTurnsOverOnTheServer() {
        signIn("shop01", "123456");
        ScanCodeSettingsActivity a = launch(ScanCodeSettingsActivity.class);
        // The ten setting rows must be present before row 3 is clicked.
        waitFor("the settings", () -> rows(a, R.id.recyclerView) == 10);
        // the rows stand before the shop's settings arrive; a switch turned before then finds no cached shop detail
        waitFor("the shop's settings", () -> com.norlarix.blibaomerchant.utils.ACacheUtils.getInstance().getObject("SHOP_DETAIL") != null);
        // Row 3 is the auto-accept switch. The result is read both from the
        // CTR_SWEEP_AUTO_ACCEPT_ORDER preference and from the shop's config on the server.
        clickRow(a, R.id.recyclerView, 3);
        waitFor("auto-accept on", () -> SpUtil.getBoolean("CTR_SWEEP_AUTO_ACCEPT_ORDER", false));
        JSONObject config = server.state().get("shops", 1001).getJSONObject("config");
        assertEquals(1, config.getIntValue("CTR_SWEEP_AUTO_ACCEPT_ORDER"));
    }

    @Test
    public void job88_receiptCodeShowsAndPrints() {
        signIn("shop01", "123456");
        startTill();
        MyPayReceptionActivity a = launch(MyPayReceptionActivity.class);
        ImageView code = a.findViewById(R.id.scancode_my_payment);
        // the 270 x 270 QR code of the machine's payment link replaces the placeholder
        waitFor("the payment code", () -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == 270);
        // The print button sends the code to the Sunmi printer, so PRINTED becomes non-empty.
        click(a, R.id.tv_print_onLine);
        waitFor("the code printed", () -> !InnerPrinterManager.PRINTED.isEmpty());
    }
}
