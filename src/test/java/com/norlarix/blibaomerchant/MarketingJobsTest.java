/*
 * Drives the marketing screens end to end under Robolectric and checks their results against the
 * test server that JobTestBase exposes as server. marketingHub opens the home screen, taps its
 * market icon and returns the activity that starts. Each test begins there, taps one hub entry and
 * follows next() to the screen it launches. The portal test fetches the URL the WebView loaded to
 * read the page. The goods tests wait for the list and its categoryLists field, open a row through
 * openItem, and then check the koubeiItems records after a popup action or a submit.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;

import com.norlarix.blibaomerchant.ui.activity.main.marketing.MarketingActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.MarketingWayActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.AboutGoodsManageActivity;
import com.norlarix.blibaomerchant.ui.activity.main.member.MemberActivity;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetail.GoodsItemActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetailother.GoodsManageDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 65, 99-102: the marketing hub (home iv_market), its member CRM, its web portal and the Koubei goods of store 1001. */
public class MarketingJobsTest extends JobTestBase {

    /**
     * Opens the marketing hub from the home screen. h[0] is read after HomeJobsTest.home returns,
     * so home must leave the home activity in that one-slot array. The class check makes every
     * test fail here if the icon starts a different screen.
     */
    static Activity marketingHub() {
        Activity[] h = new Activity[1];
        HomeJobsTest.home(h);
        h[0].findViewById(R.id.iv_market).performClick();
        Activity hub = next(h[0]);
        assertEquals(MarketingWayActivity.class, hub.getClass());
        return hub;
    }

    @Test
    public void job99_100_hubOpensTheMarketingPortalOfTheShop() throws Exception {
        Activity hub = marketingHub();
        click(hub, R.id.marketing_way0);
        Activity portal = next(hub);
        assertEquals(MarketingActivity.class, portal.getClass());
        // The URL must point at the test server and name shop 1001, the shop the later goods
        // checks also use.
        String url = shadowOf(HomeJobsTest.web(portal)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("appShopperLogin.htm?shopperId=1001"));
        // With the \A delimiter the Scanner returns the whole response as one token, so page is
        // the full body served at that URL.
        String page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next(); // what the WebView gets
        assertTrue(page, page.contains("<title>营销中心</title>") && page.contains("小林面馆 营销活动") && page.contains("满50减10：已领取2张，已核销1张"));
    }

    @Test
    public void job65_hubsMemberCrmShowsTheShopsMembers() {
        Activity hub = marketingHub();
        click(hub, R.id.marketing_way1); // 会员CRM
        Activity crm = next(hub);
        assertEquals(MemberActivity.class, crm.getClass());
        ListView list = crm.findViewById(R.id.member_lv);
        // The members load asynchronously, so this polls until an adapter is set and holds exactly
        // two rows before the screen text is read.
        waitFor("the members", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(screen(crm), screen(crm).contains("13700000001 | 5笔 | 42.00元"));
    }

    /** The Koubei goods list, reached from the hub's 商品管理. */
    static Activity koubeiGoods() {
        // The hub's third entry, marketing_way2, opens the goods screen.
        Activity hub = marketingHub();
        click(hub, R.id.marketing_way2);
        Activity goods = next(hub);
        assertEquals(AboutGoodsManageActivity.class, goods.getClass());
        // the shop's categories come by their own request and go on to the detail and edit screens
        waitFor("the Koubei goods and categories", () -> ReportJobsTest.rows(goods, R.id.lv_goods).contains("牛肉面双人餐")
                && org.robolectric.util.ReflectionHelpers.getField(goods, "categoryLists") != null);
        return goods;
    }

    /** Taps the goods row with the name and starts the detail screen it opens. */
    static Activity openItem(Activity goods, String name) {
        ListView lv = goods.findViewById(R.id.lv_goods);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) { // the adapter's rows: a reload may not be laid out yet
            // getView with a null convertView builds a fresh row view for position i, so its texts
            // can be matched even if the ListView has not laid it out.
            View row = lv.getAdapter().getView(i, null, lv);
            if (texts(row).contains(name)) {
                // The position i is passed as both the position and the row id of the click.
                lv.performItemClick(row, i, i);
                return next(goods);
            }
        }
        // Reached when no row carries the name, including when the adapter is empty.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void job101_koubeiGoodsListAndTakingAnItemOffTheShelf() {
        Activity goods = koubeiGoods();
        String rows = ReportJobsTest.rows(goods, R.id.lv_goods);
        assertTrue(rows, rows.contains("牛肉面双人餐 | 已上架") && rows.contains("卤蛋小食券 | 已下架"));
        Activity detail = openItem(goods, "牛肉面双人餐");
        assertEquals(GoodsManageDetailActivity.class, detail.getClass());
        waitFor("the item", () -> ReportJobsTest.text(detail.getWindow().getDecorView(), R.id.tv_goods_name).contains("牛肉面双人餐"));
        click(detail, R.id.title_right_ll);
        // The popup is not found through a view; the latest PopupWindow the application shadow
        // recorded is taken to be the menu that title_right_ll just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.add_area).performClick(); // 下架
        // Polls the server's record for item KB20190001 until its item_status reads PAUSE.
        waitFor("the item paused", () -> "PAUSE".equals(server.state().find("koubeiItems", "item_id", "KB20190001").getString("item_status")));
    }

    @Test
    public void job102_editingAnItemResubmitsItToKoubei() {
        Activity goods = koubeiGoods();
        Activity detail = openItem(goods, "牛肉面双人餐");
        waitFor("the item", () -> ReportJobsTest.text(detail.getWindow().getDecorView(), R.id.tv_goods_name).contains("牛肉面双人餐"));
        click(detail, R.id.title_right_ll);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_derive).performClick(); // 编辑
        Activity edit = next(detail);
        assertEquals(GoodsItemActivity.class, edit.getClass());
        assertEquals("牛肉面双人餐", ReportJobsTest.text(edit.getWindow().getDecorView(), R.id.tv_goods_name));
        // The record count is taken before submitting so that the check after the toast can show
        // that the edit added no new item.
        int before = server.state().all("koubeiItems").size();
        click(edit, R.id.commit_added);
        waitFor("修改成功", () -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.state().all("koubeiItems").size());
        waitFor("the list again", () -> ReportJobsTest.rows(goods, R.id.lv_goods).contains("牛肉面双人餐"));
        Activity again = openItem(goods, "牛肉面双人餐"); // it reopens with its package contents
        // Only the reopened detail screen is checked for the package contents, after the list has
        // reloaded.
        waitFor("the package", () -> "红烧牛肉面".equals(ReportJobsTest.text(again.getWindow().getDecorView(), R.id.tv_goods_detail)));
    }

    @Test
    public void rule_aNewKoubeiItemWithoutANameIsNotSubmitted() {
        Activity goods = koubeiGoods();
        // On the goods screen, title_right_ll opens an empty item screen for a new item.
        click(goods, R.id.title_right_ll); // +
        Activity create = next(goods);
        assertEquals(GoodsItemActivity.class, create.getClass());
        int before = server.state().all("koubeiItems").size();
        click(create, R.id.commit_added);
        // The toast is read right after the click, with no waitFor, so the empty-name rejection is
        // expected to happen within the click itself.
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.state().all("koubeiItems").size());
    }
}
