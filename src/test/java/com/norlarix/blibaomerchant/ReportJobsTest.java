/*
 * Robolectric tests that log in as seeded accounts, open each report screen and wait until its
 * texts, list rows and charts show the totals the seeded orders give. Most tests call logIn first
 * and only then launch the report, so the report's requests go out for that login. text and
 * waitText read one TextView by id. rows lays a list out at phone size before reading it, so the
 * list's items exist as views. pickStore drives the store picker that a report's title opens, and
 * the HQ tests use it to narrow a report to one store.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlarix.blibaomerchant.ui.activity.main.report.VoucherVerifyStatistic.VoucherVerifyActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.cashierstatistic.CashierStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.discountcouponstatistic.DiscountCounponStatisticActivity;
import com.jn.chart.charts.LineChart;
import com.jn.chart.data.LineData;
import com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic.OrderReportActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.orderstatistic.OrderStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.productstatistic.ProductStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.singleandclassifystatistic.SingleAndClassifyStatisticsActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.takeoutstatistic.TakeOutStatisticActivity;
import com.norlarix.blibaomerchant.ui.activity.main.report.timestatistic.TimeStatisticActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.chart.TrendChartActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.income.IncomeActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.ranklist.RankListActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.selectshop.SelectShopActivity;
import com.norlarix.blibaomerchant.ui.fragment.report.singlegoodsstatistics.SingleGoodsStatisticFragment;
import com.norlarix.blibaomerchant.ui.hoststore.HostStoreMainActivity;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.view.AndroidPickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 70-81: the reports show the numbers the stored orders give (seed: shop 1001 today 3 paid orders, 172.00). */
public class ReportJobsTest extends JobTestBase {

    /**
     * Formatted once, when the class loads, in the JVM's default time zone. job79 compares it with
     * the trend's last x label, and the month tests compare it with the first of the month and use
     * it as a range's end.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Logs in on the login screen and answers where the app would go, without starting it. */
    static Intent logIn(String user, String password) {
        // Each login starts from a fresh login screen. The credentials are typed into the username
        // and password fields by id.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_username, user);
        type(login, R.id.login_password, password);
        // Clicking before the button is enabled would do nothing, so the test waits for it to
        // become enabled first.
        waitFor("the login button", () -> login.findViewById(R.id.login_btn).isEnabled());
        click(login, R.id.login_btn);
        // A one-slot array lets the polling lambda store the intent it finds, because a local
        // variable captured by a lambda cannot be reassigned. getNextStartedActivity removes the
        // intent from the shadow's queue, so each poll sees only intents not yet taken.
        Intent[] next = new Intent[1];
        waitFor("login", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Answers "" when the id is not in the tree, for example before the layout is inflated. A wait
     * then keeps polling instead of failing with a null pointer.
     */
    static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    static void waitText(View root, int id, String expected) {
        // The failure message names the expected text and the numeric view id.
        waitFor(expected + " in view " + id, () -> expected.equals(text(root, id)));
    }

    /** The texts of a list's rows, laid out as on a phone screen. */
    static String rows(Activity a, int listId) {
        // The list is measured and laid out at a fixed 1080 by 4000 so that it builds views for
        // its items. A list that has not been laid out has no children to read.
        View list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The texts are joined with " | ", so an assertion such as "108.00 | 2 | …" checks
        // neighbouring texts of one row, in layout order.
        return String.join(" | ", texts(list));
    }

    /** Opens the shop picker from the report's title, ticks the store and confirms (the picker posts FLAG_SELECT_SHOP). */
    static void pickStore(Activity report, String name) {
        // Tapping the title is what opens the picker. next answers the screen that tap started.
        click(report, R.id.tv_title_bar_title);
        Activity pick = next(report);
        assertEquals(SelectShopActivity.class, pick.getClass());
        // rows lays the list out again on each poll, so stores that arrive late still get row
        // views.
        waitFor("the stores", () -> rows(pick, R.id.recycler_view).contains(name));
        android.view.ViewGroup list = pick.findViewById(R.id.recycler_view);
        // Every row whose texts contain the name gets its rl_item tapped, not only the first one.
        // A row that lacks rl_item would make findViewById answer null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).findViewById(R.id.rl_item).performClick();
            }
        }
        // The choice only takes effect when it is confirmed.
        click(pick, R.id.btn_sure);
    }

    /**
     * Builds an explicit intent to the screen class. Tests that need to pass extras launch with
     * it.
     */
    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @Test
    public void job70_reportsTabSummarisesTodayAndOpensTheCashierReport() {
        // home fills the slot with the home activity it starts.
        Activity[] h = new Activity[1];
        HomeJobsTest.home(h);
        ((com.norlarix.blibaomerchant.ui.activity.HomePageActivity) h[0]).setTab(2); // 报表
        View v = h[0].getWindow().getDecorView();
        // the summaries come from several requests
        waitFor("the summaries", () -> "172.00".equals(text(v, R.id.tv_order_total_price)) && "1".equals(text(v, R.id.tv_takeout_number))
                && "3".equals(text(v, R.id.tv_total_count)) && "72.00".equals(text(v, R.id.tv_takeout_price))
                && "178.00".equals(text(v, R.id.tv_sales_total_price)));
        // one coupon verified today, with no order behind it
        waitFor("the coupon counts", () -> "1".equals(text(v, R.id.tv_verification_num)));
        // Checked without a wait, so the order count must already be set once the verification
        // count has appeared.
        assertEquals("0", text(v, R.id.tv_verification_order_num));
        v.findViewById(R.id.sl_cashier).performClick();
        // Only the started screen's class is checked. The activity is not run.
        assertEquals(CashierStatisticActivity.class, next(h[0]).getClass());
    }

    @Test
    public void job71_cashierStatisticsSumTodaysOrdersByPayWayAndRefunds() {
        logIn("shop01", "123456");
        CashierStatisticActivity a = launch(CashierStatisticActivity.class);
        View v = a.getWindow().getDecorView();
        // Once the count shows 3, the other fields are asserted without waiting, so they must be
        // filled in the same pass.
        waitText(v, R.id.tv_order_count, "3");
        assertEquals("172.00", text(v, R.id.tv_order_price));
        assertEquals("178.00", text(v, R.id.tv_order_original_price));
        assertEquals("5", text(v, R.id.tv_people_num));
        String pays = rows(a, R.id.rv_list);
        // Each row reads amount | count | pay way. The total row adds them up: 108.00 + 64.00 =
        // 172.00, and 2 + 1 = 3.
        assertTrue(pays, pays.contains("108.00 | 2 | 支付宝") && pays.contains("64.00 | 1 | 微信支付") && pays.contains("172.00 | 3 | 合计"));
        // The refund tab replaces the list's rows, which is why rows is called again after the
        // click.
        click(a, R.id.tv_refund);
        assertTrue(rows(a, R.id.rv_list), rows(a, R.id.rv_list).contains("10.00 | 1 | 部分退款"));
    }

    @Test
    public void job72_orderStatisticsOfTheMonthBySource() {
        logIn("shop01", "123456");
        OrderStatisticActivity a = launch(OrderStatisticActivity.class);
        // The test waits for today's figure first, so the month figure below cannot be confused
        // with the opening state.
        waitText(a.getWindow().getDecorView(), R.id.tv_order_money, "172.00"); // today's, as it opens
        click(a, R.id.ll_date_type);
        ((AndroidPickerView) a.findViewById(R.id.pView)).onItemClick(null, null, 2, 0); // 按月
        // On the first of the month, yesterday belongs to the previous month, and the month totals
        // equal today's (172.00, 3). On any other day they also include yesterday's order: 217.00
        // − 172.00 = 45.00, making 4 orders.
        boolean yesterdayInMonth = !TODAY.endsWith("-01");
        waitText(a.getWindow().getDecorView(), R.id.tv_order_money, yesterdayInMonth ? "217.00" : "172.00");
        assertEquals(yesterdayInMonth ? "4" : "3", text(a.getWindow().getDecorView(), R.id.tv_order_count));
        assertTrue(screen(a), screen(a).contains("扫码下单"));
    }

    @Test
    public void job72_hqOrderReportOfThePickedStoreWithItsTrend() {
        logIn("chain01", "123456");
        OrderReportActivity a = launch(OrderReportActivity.class); // 订单统计 of a chain: getOrgIntent passes no store ids
        View v = a.getWindow().getDecorView();
        // The trend chart is filled by its own request, separate from the totals.
        LineChart chart = a.findViewById(R.id.lineChart_income);
        // the login's stores 2001 and 2002 today; the trend comes by its own request
        waitFor("the totals and the trend", () -> "208.00".equals(text(v, R.id.tv_money)) && chart.getData() != null);
        assertEquals("3", text(v, R.id.tv_order));
        // The reference to the two-store data is kept so that the wait below can spot the chart
        // being given new data, by identity.
        LineData both = chart.getData();
        pickStore(a, "大林餐饮(解放路店)");
        // The picked store's share of the chain's 208.00 for today.
        waitText(v, R.id.tv_money, "110.00");
        assertEquals("1", text(v, R.id.tv_order));
        // The check is for both new data and a single data set. Waiting only for a new object
        // could catch an intermediate state.
        waitFor("the store's trend", () -> chart.getData() != both && chart.getData().getDataSetCount() == 1);
        assertEquals(24, chart.getData().getXValCount()); // today: a point an hour
        // Index 12 is one hourly slot. All of the store's 110.00 sits in it.
        assertEquals(110f, chart.getData().getDataSetByIndex(0).getEntryForXIndex(12).getVal(), 0.001);
    }

    @Test
    public void job73_singleItemAndCategorySales() {
        logIn("shop01", "123456");
        // The extra "type" = 2 makes the screen open on the category view.
        SingleAndClassifyStatisticsActivity a = launch(SingleAndClassifyStatisticsActivity.class, intent(SingleAndClassifyStatisticsActivity.class).putExtra("type", 2));
        // One screen-wide string holds the top item's row followed by the next category's row, in
        // order.
        waitFor("the categories", () -> screen(a).contains("牛肉面 | 146.00 | 2 | 未分类 | 32.00"));
        ListView categories = a.findViewById(R.id.lv_classify);
        // The adapter builds a fresh item view for position 1, which is the second category. The
        // view is not taken from the list's children.
        View second = categories.getAdapter().getView(1, null, categories);
        // The bar's progress is an int, so the fraction is dropped, not rounded: 17, not 18.
        assertEquals(17, ((ProgressBar) second.findViewById(R.id.pb)).getProgress()); // 32.00 of 178.00 is 17.98%
        // The single-goods tab is found by its fragment class. get() throws if no such fragment is
        // attached.
        Fragment single = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SingleGoodsStatisticFragment).findFirst().get(); // the 单品统计 tab, loaded as it opens
        waitFor("the goods", () -> texts(single.getView()).contains("红烧牛肉面"));
        // The fragment's texts go into the failure message, so a wrong total shows what was on
        // screen.
        assertTrue(texts(single.getView()).toString(), texts(single.getView()).contains("178.00"));
    }

    @Test
    public void job74_timeSlotsOfTheDay() {
        logIn("shop01", "123456");
        TimeStatisticActivity a = launch(TimeStatisticActivity.class);
        // The other values are read without a wait once the count reaches 3.
        waitText(a.getWindow().getDecorView(), R.id.tv_order_count, "3");
        assertEquals("172.00", text(a.getWindow().getDecorView(), R.id.tv_order_money));
        // The hourly list first shows amounts. The 11:00 slot holds 36.00.
        assertTrue(rows(a, R.id.rv_list), rows(a, R.id.rv_list).contains("11:00点 | 36.00元"));
        click(a, R.id.tv_orderby_count); // 订单数
        // Sorting by order count switches the row's unit from 元 to 单. The same slot has 1 order.
        assertTrue(rows(a, R.id.rv_list), rows(a, R.id.rv_list).contains("11:00点 | 1单"));
    }

    @Test
    public void job75_takeoutByPlatform() {
        logIn("shop01", "123456");
        TakeOutStatisticActivity a = launch(TakeOutStatisticActivity.class);
        waitText(a.getWindow().getDecorView(), R.id.tv_order_count, "1");
        assertEquals("72.00", text(a.getWindow().getDecorView(), R.id.tv_order_money));
        // The detail shows the first platform when the screen opens, and it has no orders today.
        assertEquals("0笔", text(a.getWindow().getDecorView(), R.id.tv_order_count_detail)); // 饿了么
        click(a, R.id.out_meituan);
        // After switching platform, the one take-out order and its 72.00 match the totals above.
        assertEquals("1笔", text(a.getWindow().getDecorView(), R.id.tv_order_count_detail));
        assertEquals("72.00元", text(a.getWindow().getDecorView(), R.id.tv_user_actually_paid));
    }

    @Test
    public void job76_couponsSentAndVerified() {
        logIn("shop01", "123456");
        DiscountCounponStatisticActivity a = launch(DiscountCounponStatisticActivity.class);
        waitText(a.getWindow().getDecorView(), R.id.tv_coupon_count, "1"); // sent today at 1001
        // The whole screen's text is the failure message.
        assertEquals(screen(a), "1", text(a.getWindow().getDecorView(), R.id.tv_verification_count));
        assertEquals("0", text(a.getWindow().getDecorView(), R.id.tv_verification_order_count)); // no order behind it
    }

    @Test
    public void job77_goodsVoucherVerifications() {
        logIn("shop01", "123456");
        ProductStatisticActivity a = launch(ProductStatisticActivity.class);
        // One voucher verification worth 58.00. Its name must appear among the list's rows.
        waitText(a.getWindow().getDecorView(), R.id.tv_order_count, "1");
        assertEquals("58.00", text(a.getWindow().getDecorView(), R.id.tv_order_money));
        assertTrue(rows(a, R.id.recyclerView), rows(a, R.id.recyclerView).contains("双人套餐券"));
    }

    @Test
    public void job78_hqReportsTabShowsTheChainsTotals() {
        // loginAs answers the activity the login leads to. For a chain login it must be the HQ
        // home, or the cast throws.
        HostStoreMainActivity hq = (HostStoreMainActivity) loginAs("chain01", "123456");
        hq.setTab(1); // 报表统计
        // endsWith tolerates any label or currency text in front of the figures.
        waitFor("the chain's totals", () -> text(hq.getWindow().getDecorView(), R.id.tv_total_income).endsWith("208.00"));
        assertTrue(screen(hq), text(hq.getWindow().getDecorView(), R.id.tv_order_num).endsWith("3"));
    }

    @Test
    public void job79_hqIncomeAndRankingOfTheChosenStores() {
        logIn("chain01", "123456");
        // The chosen stores are passed as a comma-separated id list, together with their count.
        IncomeActivity income = launch(IncomeActivity.class, intent(IncomeActivity.class).putExtra("storeIds", "2001,2002").putExtra("size", 2));
        waitFor("the income", () -> text(income.getWindow().getDecorView(), R.id.tv_income).contains("223.00"));
        RankListActivity rank = launch(RankListActivity.class, intent(RankListActivity.class).putExtra("storeIds", "2001,2002").putExtra("size", 2));
        waitFor("the ranking", () -> rows(rank, R.id.recycle_view).contains("大林餐饮(解放路店)"));
        String r = rows(rank, R.id.recycle_view);
        // The ranking must list the first store above the second. With store 2001 at 103.00
        // (job81) and store 2002 at 120.00 (the last rule), the 223.00 income is their sum.
        assertTrue(r, r.indexOf("解放路店") < r.indexOf("人民路店"));
        TrendChartActivity trend = launch(TrendChartActivity.class); // the reports tab's rl_ses
        LineChart chart = trend.findViewById(R.id.lineChart_income);
        waitFor("the income trend", () -> chart.getData() != null);
        // Index 6 is the seventh and last x value, that is today. Index 5 is the day before.
        LineData d = chart.getData(); // 7 days to today: 营业额, 实收金额, 订单量
        assertEquals(TODAY, d.getXVals().get(6));
        assertEquals(223f, d.getDataSetByIndex(0).getEntryForXIndex(6).getVal(), 0.001);
        assertEquals(88f, d.getDataSetByIndex(0).getEntryForXIndex(5).getVal(), 0.001);
        // The third data set counts orders: 3 today.
        assertEquals(3f, d.getDataSetByIndex(2).getEntryForXIndex(6).getVal(), 0.001);
    }

    @Test
    public void job80_voucherVerificationsOfTheChain() {
        logIn("chain01", "123456");
        VoucherVerifyActivity a = launch(VoucherVerifyActivity.class);
        waitText(a.getWindow().getDecorView(), R.id.tv_count, "1");
        // The verified voucher's name must appear among the list's rows once they load.
        waitFor("the verified voucher's row", () -> rows(a, R.id.recycler_view).contains("满100减10"));
    }

    @Test
    public void job81_pickingOneStoreFiltersTheIncomeReport() {
        logIn("chain01", "123456");
        IncomeActivity income = launch(IncomeActivity.class, intent(IncomeActivity.class).putExtra("storeIds", "2001,2002").putExtra("size", 2));
        waitFor("the income", () -> text(income.getWindow().getDecorView(), R.id.tv_income).contains("223.00"));
        pickStore(income, "大林餐饮(人民路店)");
        // Narrowed to store 2001, the income falls from 223.00 to 103.00, which is 223.00 − 120.00
        // for store 2002.
        waitFor("the income of store 2001", () -> text(income.getWindow().getDecorView(), R.id.tv_income).contains("103.00"));
    }

    @Test
    public void job81_theOrganisationFilterKeepsItsStores() {
        logIn("chain01", "123456");
        IncomeActivity income = launch(IncomeActivity.class, intent(IncomeActivity.class).putExtra("storeIds", "2001,2002").putExtra("size", 2));
        click(income, R.id.tv_title_bar_title);
        Activity pick = next(income);
        waitFor("the stores", () -> rows(pick, R.id.recycler_view).contains("大林餐饮(解放路店)"));
        ((View) GoodsJobsTest.find(pick.findViewById(R.id.recycler_view), "大林餐饮(人民路店)").getParent()).performClick(); // its row
        waitFor("the organisations", () -> server.quietFor(300));
        click(pick, R.id.btn_organization); // 组织
        // The organisation drop-down is a dialog, so it is read from Robolectric's latest dialog
        // rather than from the picker's window.
        View orgs = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String org : new String[]{"杭州区域", "上城片区"}) { // the drop-down's columns, laid out as shown
            // The dialog is laid out again on each pass because the second organisation's column
            // only gets views after the first one is tapped.
            orgs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            orgs.layout(0, 0, 1080, 2000);
            View row = (View) GoodsJobsTest.find(orgs, org).getParent();
            row.findViewById(R.id.item_select_department).performClick(); // the row's tap target
        }
        orgs.findViewById(R.id.btn_confirm).performClick();
        // The store that is outside the chosen organisations disappearing from the list shows that
        // the filter has reloaded the rows.
        waitFor("the organisation's stores", () -> !rows(pick, R.id.recycler_view).contains("大林餐饮(解放路店)"));
        rows(pick, R.id.recycler_view); // lays the reloaded rows out
        // The matching view is the row's CheckBox. Its checked state must survive the reload.
        assertTrue(((android.widget.CheckBox) GoodsJobsTest.find(pick.findViewById(R.id.recycler_view), "大林餐饮(人民路店)")).isChecked()); // still picked
    }

    @Test
    public void rule_aDayWithNoOrdersShowsZeros() {
        logIn("shop01", "123456");
        CashierStatisticActivity a = launch(CashierStatisticActivity.class);
        View v = a.getWindow().getDecorView();
        waitText(v, R.id.tv_order_count, "3");
        // Asks for one whole day in 2020 that has no seeded orders. The last argument is the range
        // type passed to the screen.
        a.resultTime("2020-01-01 00:00:00", "2020-01-01 23:59:59", 0);
        waitText(v, R.id.tv_order_count, "0");
        assertEquals("0.00", text(v, R.id.tv_order_price));
        // With zero orders the average must still show 0.00.
        assertEquals("0.00", text(v, R.id.tv_avg_price));
    }

    @Test
    public void rule_aRangeAcrossMonthsCountsEveryDaysOrders() {
        // This login's shop has one order today.
        logIn("branch02", "123456");
        CashierStatisticActivity a = launch(CashierStatisticActivity.class);
        View v = a.getWindow().getDecorView();
        waitText(v, R.id.tv_order_count, "1");
        // 40 days × 86,400,000 ms. Since no month is longer than 31 days, the range always starts
        // in an earlier month.
        String from = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 40 * 86400000L));
        a.resultTime(from + " 00:00:00", TODAY + " 23:59:59", 3); // 自选: 40 days back, into the month before
        waitText(v, R.id.tv_order_count, "3");
        // The 3 orders across both months add up to 228.00.
        assertEquals("228.00", text(v, R.id.tv_order_price));
    }

    @Test
    public void rule_theShopFilterLimitsAnHqReportToTheChosenStore() {
        logIn("chain01", "123456");
        IncomeActivity income = launch(IncomeActivity.class, intent(IncomeActivity.class).putExtra("storeIds", "2002").putExtra("size", 1));
        waitFor("the income of store 2002", () -> text(income.getWindow().getDecorView(), R.id.tv_income).contains("120.00"));
    }
}
