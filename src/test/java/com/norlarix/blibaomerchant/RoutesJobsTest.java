/*
 * Checks that each home screen (shop, employee, chain HQ, organisation HQ) routes its entries to
 * the right screens. Tests tap entries by view id, visible text or view object and inspect the
 * intents Robolectric records instead of starting them. find searches the laid-out view tree and
 * taps list items through their AdapterView. tap turns a match into a click or a synthetic touch.
 * routes runs a whole table, collects every failure and fails once, listing all of them. Each
 * intent is taken from the shadow's queue as it is checked, so every tap in a table must start
 * exactly the screen its row names. page later starts chosen intents to read the URL their web
 * view loads.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.activity.main.AggregatePayActivity;
import com.norlarix.blibaomerchant.ui.activity.main.EmployeeRewardActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.OrderActivity;
import com.norlarix.blibaomerchant.ui.activity.main.area.AreaManageActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.exception.ExceptionActivity;
import com.norlarix.blibaomerchant.ui.activity.main.help.HelpActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.MarketingWayActivity;
import com.norlarix.blibaomerchant.ui.activity.main.member.MemberActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.MenuTemplateActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.UnlockMenuDialog;
import com.norlarix.blibaomerchant.ui.activity.main.network.NetworkActivity;
import com.norlarix.blibaomerchant.ui.activity.main.novice.LoanActivity;
import com.norlarix.blibaomerchant.ui.activity.main.novice.NoviceGuideActivity;
import com.norlarix.blibaomerchant.ui.activity.main.novice.WeShopActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.record.NewOrderRecordActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic.CashierStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic.DiscountCounponStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic.OrderReportActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic.OrderStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic.ProductStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic.GoodsClassifyReportActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic.SingleAndClassifyStatisticsActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic.TakeOutStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic.TimeStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.StaffManagementActivity;
import com.norlarix.blibaomerchant.ui.activity.main.takeorders.TakeOrdersActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.AboutUsActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.AccountInfoActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.AutomaticOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.CallNumSetActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.MyPayReceptionActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.SuggestionActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.cashset.CashSetActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.machine.SelectMachineActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.printer.PrinterSettingActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.store.SpeechActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo.StoreHostInfoActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo.PersonalMessageActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo.SubStoreInfoActivity;
import com.norlarix.blibaomerchant.ui.activity.returnmoneycheck.ReturnMoneyCheckActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodePayMentWebActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeSettingsActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.ReceiptActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.ReturnBorrowActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.WarnBossActivity;
import com.norlarix.blibaomerchant.ui.fragment.homepage.MainFragment_v2;
import com.norlarix.blibaomerchant.ui.fragment.report.BossReportFormsFragment;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.TrendChartActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.income.IncomeActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderDetailActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.ranklist.RankListActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.GoodsIndexActivity;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.hoststore.store.StoreManageActivity;
import com.norlarix.blibaomerchant.ui.launch.AdvertDetailsActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.ChangeSubStoreActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.SettingHostActivity;
import com.norlarix.blibaomerchant.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From each home page (shop, employee, chain HQ, organisation HQ) the user reaches the screens JOBS.md
 * lists, by the routes it gives. Each table row is what the user taps (a view id, or the text they see, e.g. a
 * grid tile's label) and the screen that must start.
 */
@Config(qualifiers = "h4000dp") // the placeholder layouts stack every view: room for all the rows and tiles
public class RoutesJobsTest extends JobTestBase {

    /**
     * The shown view with the id, or the shown text view with exactly the text. A grid or list item with the
     * text is tapped (through its list, as a finger would) when tap is set, and answered as its list.
     */
    static View find(View v, Object key, boolean tap) {
        // A hidden view is skipped together with everything under it, so entries on a hidden tab
        // or section are never matched.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // equals does the type check. An Integer key can only equal an id, and a String key can
        // only equal a TextView's full text, never a part of it.
        if (key.equals(v.getId()) || v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Items are built fresh from the adapter instead of read from the children, so items
        // scrolled out of view are found too. The nested search passes tap = false so that only
        // the AdapterView's own item click fires.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (find(item, key, false) != null) {
                    if (tap) {
                        list.performItemClick(item, i, list.getAdapter().getItemId(i));
                    }
                    // Answering the AdapterView instead of the item tells tap that the click has
                    // already happened.
                    return list;
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The search is depth-first in child order, so the first match in drawing order
                // wins.
                View f = find(((ViewGroup) v).getChildAt(i), key, tap);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Lays the screen out tall (every row and tile made) and finds the key on it. */
    static View find(Activity a, Object key, boolean tap) {
        View root = a.getWindow().getDecorView();
        // 9000 px is tall enough for every row and tile to be made. This goes with the tall-screen
        // qualifier on the class.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 9000);
        return find(root, key, tap);
    }

    static String name(Object key) {
        // Integer keys are resource ids and are shown by their entry name, such as "iv_order".
        // Other keys go through String.valueOf.
        return key instanceof Integer ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName((Integer) key) : String.valueOf(key);
    }

    /** Taps as a finger would: a grid tile through its grid, else the view or its clickable parent. */
    static void tap(Activity a, Object key) {
        // A View key is tapped directly. Any other key is searched with tap = true, which already
        // clicks list items.
        View v = key instanceof View ? (View) key : find(a, key, true);
        assertNotNull("no " + name(key) + " on " + screen(a), v);
        if (v instanceof AdapterView) { // tapped
            // Idling the main looper runs the item click handler and anything it posted before the
            // test goes on.
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        View c = v;
        // Only text keys climb to a clickable ancestor, because the label itself is seldom
        // clickable. An id key names the exact view to act on.
        while (!c.isClickable() && key instanceof String && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        if (c.isClickable()) {
            c.performClick();
        } else { // the home's top tiles act on touch (here on their label, below their icon)
            // The down and up events fall 1 px from the view's left edge, on its bottom row, and
            // are 10 ms apart. This is a plain tap inside the label.
            c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, c.getHeight() - 1, 0));
            c.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, c.getHeight() - 1, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps each row's key ({key, screen} or {key, screen, extra, value}) in turn; fails listing every route that
     * started no screen, the wrong one, or one the manifest does not register, and each code name the screen shows.
     * Answers the started intents by key.
     */
    static Map<Object, Intent> routes(Activity a, Object[]... table) {
        // A LinkedHashMap keeps table order. Callers look intents up by the same key object as in
        // the row.
        Map<Object, Intent> out = new LinkedHashMap<>();
        List<String> wrong = new ArrayList<>();
        // The search result is thrown away. The call only lays the screen out and builds every
        // row, so that the text scan below sees them all.
        find(a, "", false); // laid out tall: every row and tile made
        for (String text : texts(a.getWindow().getDecorView())) { // words, not view ids or other code names
            // Flags snake_case ids, with an optional leading or trailing underscore (e.g.
            // "tv_title"), and lowerCamel names (e.g. "shopName"). A label such as "Hello" or "订单"
            // matches neither.
            if (text.matches("_?[A-Za-z][A-Za-z0-9]*(_[A-Za-z0-9]+)+_?|[a-z]+[A-Z]\\w*")) {
                wrong.add("a code name on the screen: " + text);
            }
        }
        for (Object[] row : table) {
            Intent[] i = new Intent[1];
            // An AssertionError from tap (key not found) or from the wait is recorded and the next
            // row is tried, so one run reports every broken route.
            try {
                tap(a, row[0]);
                waitFor(name(row[0]) + " starts a screen", () -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
            } catch (AssertionError e) {
                wrong.add(name(row[0]) + ": " + e.getMessage());
                continue;
            }
            out.put(row[0], i[0]);
            String name = i[0].getComponent().getClassName();
            // Extras are compared with equals, so the row's value must match the extra's boxed
            // type: Integer 9 does not equal Long 9L.
            if (!name.equals(((Class<?>) row[1]).getName())
                    || row.length > 2 && !row[3].equals(i[0].getExtras().get((String) row[2]))) {
                wrong.add(name(row[0]) + " opened " + name + " " + i[0].getExtras());
            } else if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i[0], 0) == null) {
                wrong.add(name + " is not in the manifest");
            }
        }
        // The message gives the number of failures out of the table's rows, followed by each
        // failure on its own line.
        assertTrue(wrong.size() + " of " + table.length + " routes fail:\n" + String.join("\n", wrong), wrong.isEmpty());
        return out;
    }

    /**
     * Varargs turn each call into one table row: {key, screen} or {key, screen, extra, value}.
     */
    static Object[] r(Object... row) {
        return row;
    }

    /** Starts the screen as the system would and answers the url its page loads. */
    static String page(Intent i) {
        // The intent is launched as given, and the last URL loaded by the screen's web view is
        // answered.
        return shadowOf(HomeJobsTest.web(launch(cls(i), i))).getLastLoadedUrl();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> cls(Intent i) {
        try {
            // The screen class is taken from the intent's component name. An unknown name turns
            // into an assertion failure.
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void logsOut(Activity a) {
        tap(a, R.id.exit);
        // Logging out only happens after the confirmation dialog with this prompt is accepted.
        LaunchJobsTest.dialog("确定要退出登录吗?").findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next recorded intent must lead to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabOfAShop_gridTilesRowsAndPush() {
        // These config flags are set on shop 1001 before the home loads, so the loan, group-buying
        // and micro-mart entries are shown.
        JSONObject config = server.state().get("shops", 1001).getJSONObject("config");
        config.put("IS_SHOW_MICRO_MART_ORDER", 1);
        config.put("CTR_IS_SHOW_GROUP_PURCHASE", "1");
        config.put("IS_OPEN_JISUYUN_LOAN", "1");
        Activity[] h = new Activity[1];
        HomeJobsTest.home(h);
        Activity home = h[0];
        // The tiles appear only after the shop's config arrives, so the test waits for both
        // labels.
        waitFor("the loan and group-buying tiles", () -> ReportJobsTest.rows(home, R.id.recyclerView).contains("贷款")
                && ReportJobsTest.rows(home, R.id.recyclerView).contains("团购"));
        ViewGroup list = home.findViewById(R.id.recyclerView); // (the help row's rl_help: the layout has another)
        SpUtil.putLong("machineId", 0); // no cashier machine: every entry sends the user to choose one
        // The same "商品管理" and iv_order keys are checked again below, after a machine id is set,
        // and then lead to their own screens.
        routes(home, r("商品管理", SelectMachineActivity.class), r(R.id.iv_order, SelectMachineActivity.class));
        SpUtil.putLong("machineId", 1);
        // The map keeps the intents of the web-backed tiles, so the pages they load can be checked
        // afterwards.
        Map<Object, Intent> started = routes(home,
                r(R.id.ll_order, OrderActivity.class), r(R.id.iv_order, OrderActivity.class),
                r(R.id.ll_receipt, ReceiptActivity.class), r(R.id.iv_collect, ReceiptActivity.class),
                r(R.id.ll_market, ScanCodeActivity_v2.class, "capturetype", 9),
                r(R.id.iv_market, MarketingWayActivity.class),
                r(R.id.ll_take_orders, TakeOrdersActivity.class), r(R.id.iv_take_orders, TakeOrdersActivity.class),
                r(R.id.ll_scan_code, ScanCodeActivity_v2.class),
                r("新手指引", NoviceGuideActivity.class), r("商品管理", GoodsIndexActivity.class),
                r("菜单模板", MenuTemplateActivity.class), r("区域/桌台", AreaManageActivity_V2.class),
                r("异常单", ExceptionActivity.class), r("会员管理", MemberActivity.class),
                r("员工管理", StaffManagementActivity.class), r("聚合支付", AggregatePayActivity.class),
                r("借还", ReturnBorrowActivity.class), r("贷款", LoanActivity.class),
                r("员工奖励", EmployeeRewardActivity_V2.class), r("微商城", WeShopActivity.class),
                r("团购", WeShopActivity.class),
                r(list.findViewById(R.id.rl_help), HelpActivity.class), r(R.id.btn_warn_up, WarnBossActivity.class),
                r(R.id.btn_buy, NetworkActivity.class));
        // job 19: the aggregate-payment and loan pages open for the shop
        assertTrue(page(started.get("聚合支付")), page(started.get("聚合支付")).contains("shopperId=1001"));
        assertTrue(page(started.get("贷款")), page(started.get("贷款")).contains("toLoan.htm?shopId=1001"));
        // the trade, business and coupon rows' "more"
        View[] more = new View[3];
        String[] titles = {"最新交易", "营业数据", "优惠券统计"};
        // Each section row is matched by its title among its texts, and its ll_more is kept. A
        // slot stays null when the title is missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int t = 0; t < 3; t++) {
                if (texts(list.getChildAt(i)).contains(titles[t])) {
                    more[t] = list.getChildAt(i).findViewById(R.id.ll_more);
                }
            }
        }
        routes(home, r(more[0], NewOrderRecordActivity.class), r(more[2], DiscountCounponStatisticActivity.class));
        // This "more" starts no screen. It switches to the report tab, so it is checked by the
        // fragment held under the tag "报表".
        tap(home, more[1]);
        assertTrue(((HomePageActivity) home).getSupportFragmentManager().findFragmentByTag("报表") instanceof BossReportFormsFragment);
        // a push of new orders ("main_order") to this home: its Koubei order prompt opens the Koubei orders
        ((MainFragment_v2) ((HomePageActivity) home).getSupportFragmentManager().findFragmentByTag("首页")).getOrderData(null);
        android.app.Dialog[] prompt = new android.app.Dialog[1];
        // Only showing dialogs whose base context is this home and which hold tv_ontime qualify.
        // The reduce keeps the last of them.
        waitFor("the Koubei prompt", () -> (prompt[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == home && d.findViewById(R.id.tv_ontime) != null).reduce((x, y) -> y).orElse(null)) != null);
        routes(home, r(prompt[0].findViewById(R.id.tv_ontime), KoubeiOrderActivity.class));
    }

    @Test
    public void ordersReportsAndMineTabsOfAShop() {
        // a shop without a system menu group: its 菜单模板 tile offers to unlock the menus (job 36)
        server.state().where("menus", m -> m.getIntValue("is_default") == 1).forEach(m -> m.put("is_default", 0));
        Activity[] h = new Activity[1];
        HomeJobsTest.home(h);
        Activity home = h[0];
        // The flag defaults to true. It turning false shows that the shop's answer, which holds
        // the menu group state, has been processed.
        waitFor("the shop's answer", () -> !SpUtil.getBoolean("1001group", true));
        tap(home, "菜单模板");
        // A dialog with an unlock button must appear instead of a started screen.
        android.app.Dialog unlock = LaunchJobsTest.dialog(R.id.tv_unlock_menu);
        assertTrue(unlock instanceof UnlockMenuDialog);
        // Unlocking must start the menu template screen with "isExist" = false.
        routes(home, r(unlock.findViewById(R.id.tv_unlock_menu), MenuTemplateActivity.class, "isExist", false));
        tap(home, "订单");
        // The order list loads after the tab switch. The order number must be on screen before its
        // row is tapped.
        waitFor("the orders", () -> screen(home).contains("O1001002"));
        routes(home, r("订单号:O1001002", OrderDetailActivity.class));
        tap(home, "报表");
        // Each report is reached twice, once through its menu label and once through the summary
        // sections' ids. Both must start the same screen with the same "type".
        routes(home, r("收银统计", CashierStatisticActivity.class), r("订单统计", OrderStatisticActivity.class),
                r("单品统计", SingleAndClassifyStatisticsActivity.class, "type", 1),
                r("分类统计", SingleAndClassifyStatisticsActivity.class, "type", 2),
                r("时段统计", TimeStatisticActivity.class), r("外卖统计", TakeOutStatisticActivity.class),
                r("优惠券统计", DiscountCounponStatisticActivity.class), r("商品核销统计", ProductStatisticActivity.class),
                r(R.id.sl_cashier, CashierStatisticActivity.class),
                r(R.id.rl_product, SingleAndClassifyStatisticsActivity.class, "type", 1),
                r(R.id.rl_takeout, TakeOutStatisticActivity.class), r(R.id.sl_coupon, DiscountCounponStatisticActivity.class));
        tap(home, "我的");
        // The version text must match exactly, including its label and the colon.
        assertNotNull("the app's version (job 97)", find(home, "版本号:1.0", false));
        routes(home, r(R.id.ll_print_setting, PrinterSettingActivity_V2.class), r(R.id.ll_crash_setting, CashSetActivity.class),
                r(R.id.rl_change_store_machine, SelectMachineActivity.class), r(R.id.ll_sound_setting, SpeechActivity.class),
                r(R.id.queue_call_num, CallNumSetActivity.class), r(R.id.automatic_order, AutomaticOrderActivity.class),
                r(R.id.ll_scan_code_settings, ScanCodeSettingsActivity.class),
                r(R.id.ll_qrcode_setting, MyPayReceptionActivity.class),
                r(R.id.ll_group_msg, MsgActivity.class),
                r(R.id.head_portrait, AccountInfoActivity_V2.class), r(R.id.shop_name, AccountInfoActivity_V2.class),
                r(R.id.shop_info, SubStoreInfoActivity.class), r(R.id.safety_set, SettingHostActivity.class),
                r(R.id.about_me, AboutUsActivity_V2.class), r(R.id.idea_feedback, SuggestionActivity_V2.class),
                r(R.id.pay_code_check, ScanCodePayMentWebActivity.class), r(R.id.tv_help_center, HelpActivity.class));
        logsOut(home);
    }

    @Test
    public void homeAndMineOfAnEmployee() {
        // next answers the screen that the employee login started.
        Activity home = next(LaunchJobsTest.employeeLogin("8001"));
        assertEquals(HomePageActivity.class, home.getClass());
        SpUtil.putLong("machineId", 1);
        waitFor("the grid", () -> ReportJobsTest.rows(home, R.id.recyclerView).contains("员工奖励"));
        Map<Object, Intent> started = routes(home, r(R.id.iv_order, OrderActivity.class), r("员工奖励", EmployeeRewardActivity_V2.class),
                r(R.id.ll_scan_code, ScanCodeActivity_v2.class));
        // The employee reward page's URL must carry this employee's id parameter.
        assertTrue(page(started.get("员工奖励")), page(started.get("员工奖励")).contains("employeeId=2"));
        tap(home, "我的");
        routes(home, r(R.id.head_portrait, PersonalMessageActivity.class), r(R.id.shop_name, PersonalMessageActivity.class),
                r(R.id.ll_print_setting, PrinterSettingActivity_V2.class), r(R.id.tv_help_center, HelpActivity.class));
        logsOut(home);
    }

    @Test
    public void hqHomeReportsAndMineOfAChain() {
        Activity splash = launch(com.norlarix.blibaomerchant.ui.launch.SplashActivity.class); // caches the banner
        waitFor("the banner cached", () -> !android.text.TextUtils.isEmpty(SpUtil.getString("jumpUrl")));
        LaunchJobsTest.started(splash); // and moves on (to the guide) before the user logs in, not during the routes
        Activity hq = loginAs("chain01", "123456");
        assertEquals(HostStoreMainActivity.class, hq.getClass());
        waitFor("the grid", () -> find(hq, "退款审核", false) != null);
        List<View> banner = new ArrayList<>();
        // Collects the views under the banner, so that the first ImageView, one of its slides, can
        // be tapped as a View key.
        HomeJobsTest.all(find(hq, R.id.banner, false), banner);
        Map<Object, Intent> started = routes(hq, r("店铺管理", StoreManageActivity.class), r("商品管理", GoodsIndexActivity.class),
                r("聚合支付", AggregatePayActivity.class), r("退款审核", ReturnMoneyCheckActivity.class),
                r(R.id.rl_help, HelpActivity.class),
                r(banner.stream().filter(v -> v instanceof android.widget.ImageView).findFirst().get(), AdvertDetailsActivity.class));
        // The aggregate payment page for a chain login must contain this marker in its URL.
        assertTrue(page(started.get("聚合支付")), page(started.get("聚合支付")).contains("JHZF"));
        // After the tab switch, routes lays the new tab out before scanning it.
        tap(hq, "报表统计");
        // (from = 1 for every HQ login: this 4-entry menu; the full menu of BossReportMenu is built for from = 0 only)
        routes(hq, r("营收统计", IncomeActivity.class), r("营收排行", RankListActivity.class),
                r("订单统计", OrderReportActivity.class), r("商品统计", GoodsClassifyReportActivity.class, "type", 1),
                r(R.id.rl_ses, TrendChartActivity.class));
        tap(hq, "我的");
        // On the HQ home the version shows as "版本1.0", which differs from the shop home's format.
        assertNotNull("the app's version (job 97)", find(hq, "版本1.0", false));
        routes(hq, r(R.id.head_portrait, AccountInfoActivity_V2.class), r(R.id.group_info, StoreHostInfoActivity.class),
                r(R.id.rl_change_store, ChangeSubStoreActivity.class), r(R.id.ll_print_setting, PrinterSettingActivity_V2.class),
                r(R.id.ll_sound_setting, SpeechActivity.class), r(R.id.queue_call_num, CallNumSetActivity.class),
                r(R.id.automatic_order, AutomaticOrderActivity.class), r(R.id.ll_crash_setting, CashSetActivity.class),
                r(R.id.ll_qrcode_setting, MyPayReceptionActivity.class), r(R.id.ll_group_msg, MsgActivity.class),
                r(R.id.safety_set, SettingHostActivity.class), r(R.id.about_me, AboutUsActivity_V2.class),
                r(R.id.suggestion_set, SuggestionActivity_V2.class), r(R.id.tv_center_help, HelpActivity.class));
        logsOut(hq);
    }

    @Test
    public void hqReportsAndMineOfAnOrganisation() {
        Activity hq = loginAs("org01", "123456");
        assertEquals(HostStoreMainActivity.class, hq.getClass());
        // The report menu is searched without any tab tap first. It is polled until its entries
        // appear.
        waitFor("the report menu", () -> find(hq, "营收排行", false) != null);
        routes(hq, r("营收统计", IncomeActivity.class), r("营收排行", RankListActivity.class),
                r("订单统计", OrderReportActivity.class), r("商品统计", GoodsClassifyReportActivity.class, "type", 1),
                r(R.id.rl_ses, TrendChartActivity.class));
        tap(hq, "我的");
        // The organisation's Mine tab is checked for fewer entries than the chain's.
        routes(hq, r(R.id.head_portrait, AccountInfoActivity_V2.class), r(R.id.safety_set, SettingHostActivity.class),
                r(R.id.about_me, AboutUsActivity_V2.class), r(R.id.suggestion_set, SuggestionActivity_V2.class),
                r(R.id.tv_center_help, HelpActivity.class));
        logsOut(hq);
    }
}
