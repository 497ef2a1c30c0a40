/*
 * Drives the menu template screens under a tall Robolectric screen, so the RecyclerViews bind
 * every row. templates signs in as shop01, launches the template list with isExist true, and waits
 * until the 午市特价 menu shows. inRow then reaches a view inside one of the bound rows. Each test
 * acts through a row's buttons, dialogs or next() screens, then checks the server's menus records
 * by index or by shopper_id.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlarix.blibaomerchant.ui.activity.main.menu.MenuTemplateActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.CopyMenuActivity;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static com.norlarix.blibaomerchant.GoodsJobsTest.clickInDialog;
import static com.norlarix.blibaomerchant.GoodsJobsTest.shows;
import static com.norlarix.blibaomerchant.GoodsJobsTest.toast;
import static com.norlarix.blibaomerchant.GoodsJobsTest.waitShows;
import static com.norlarix.blibaomerchant.GoodsJobsTest.signIn;
import static com.norlarix.blibaomerchant.StaffJobsTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the lists lay out all their rows. */
@Config(qualifiers = "h4000dp")
public class MenuJobsTest extends JobTestBase {

    /** The template screen as the home tile opens it once the shop's system menu exists. */
    private MenuTemplateActivity templates() {
        signIn("shop01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuTemplateActivity.class);
        intent.putExtra("isExist", true);
        MenuTemplateActivity list = launch(MenuTemplateActivity.class, intent);
        // Waiting for the menu name ensures the rows are bound before inRow looks them up.
        waitShows(list, "午市特价");
        return list;
    }

    /** A view of the menu row at this position (the open system menu comes first, the stopped one after). */
    private static View inRow(Activity list, int row, int id) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, which
        // would make this throw. That is why the tall config and the wait in templates come first.
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void job36_aStoppedMenuIsStartedFromItsRow() {
        MenuTemplateActivity list = templates();
        inRow(list, 1, R.id.tv_more).performClick(); // 更多> (the shop's own menu)
        clickInDialog("启用");
        waitFor("the menu started", () -> server.state().get("menus", 2).getIntValue("status") == 0);
    }

    @Test
    public void job36_unlockingCreatesTheSystemMenu() {
        // The chain account with isExist false starts from the screen without a system menu, so
        // tv_create must create one for shopper 2000.
        signIn("chain01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuTemplateActivity.class);
        intent.putExtra("isExist", false);
        MenuTemplateActivity list = launch(MenuTemplateActivity.class, intent);
        click(list, R.id.tv_create);
        waitFor("the system menu", () -> server.state().find("menus", "shopper_id", 2000) != null);
        assertEquals(1, server.state().find("menus", "shopper_id", 2000).getIntValue("is_default"));
    }

    @Test
    public void job38_menuDetailShowsItsMachines() {
        MenuTemplateActivity list = templates();
        inRow(list, 1, R.id.tv_detail).performClick();
        Activity detail = next(list);
        waitShows(detail, "1号收银台");
        assertTrue(shows(detail, "店铺自建")); // the single shop's own menu
    }

    @Test
    public void job39_menuGoodsShowTheirMenuPrices() {
        MenuTemplateActivity list = templates();
        inRow(list, 1, R.id.ll_root).performClick();
        Activity goods = next(list);
        waitShows(goods, "红烧牛肉面");
        // Before price_tv is tapped, the size price range is hidden.
        assertFalse(shows(goods, "￥16.00-￥20.00(店铺售价)")); // the sizes' prices fold out of the row's price
        goods.findViewById(R.id.price_tv).performClick();
        waitShows(goods, "￥16.00-￥20.00(店铺售价)");
        // saved untouched, the item keeps the menu's one machine of the shop's two
        clickRow(goods, R.id.goods_recycler, 0);
        Activity item = next(goods);
        RecyclerView machines = item.findViewById(R.id.rv_machine);
        // The item screen lists both of the shop's machines. The saved machine_ids of "[1]" then
        // shows that saving without changes keeps only the one machine the menu had.
        waitFor("the machines", () -> machines.getAdapter() != null && machines.getAdapter().getItemCount() == 2);
        click(item, R.id.tv_save);
        waitFor("the item saved", item::isFinishing);
        assertEquals("[1]", server.state().get("menus", 2).getJSONArray("goods").getJSONObject(0).getString("machine_ids"));
    }

    @Test
    public void job40_aMenuIsCopiedOverAnother() {
        MenuTemplateActivity list = templates();
        inRow(list, 1, R.id.ll_root).performClick(); // 午市特价's goods
        Activity goods = next(list);
        waitShows(goods, "红烧牛肉面");
        click(goods, R.id.iv_copy_menu);
        Activity copy = next(goods);
        // the picker shows the menus the screen holds when it opens (it is not refreshed with a later answer)
        waitFor("the menus to load", () -> {
            java.lang.reflect.Field menus = CopyMenuActivity.class.getDeclaredField("list");
            menus.setAccessible(true);
            return menus.get(copy) != null;
        });
        click(copy, R.id.tv_copy_to);
        waitFor("the menus", () -> {
            // The main looper is idled on each poll so that a posted dialog show runs before the
            // latest dialog is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return shows(ShadowDialog.getLatestDialog(), "系统菜谱");
        });
        clickInDialog("系统菜谱");
        click(copy, R.id.rb_all); // 全部替换
        click(copy, R.id.tv_start_copy);
        waitFor("the copy", () -> "复制成功".equals(toast()));
        // After the full replace, menus entry 1 holds exactly one goods item, and its first size
        // keeps the 16.00 price, the low end of the range shown earlier.
        JSONArray copied = server.state().get("menus", 1).getJSONArray("goods");
        assertEquals(1, copied.size());
        assertEquals("16.00", copied.getJSONObject(0).getJSONArray("sizes").getJSONObject(0).getString("price"));
    }

    @Test
    public void job37_aShopRenamesItsOwnMenu() {
        MenuTemplateActivity list = templates();
        inRow(list, 1, R.id.tv_more).performClick(); // 更多> (the shop's own menu)
        clickInDialog("编辑");
        Activity edit = next(list);
        assertTrue(shows(edit, "编辑菜谱"));
        // The name is typed into et_menu_name, and after the save finishes the screen, the
        // server's goods_group_name for menus entry 2 must match it.
        type(edit, R.id.et_menu_name, "午市精选");
        click(edit, R.id.ll_save);
        waitFor("the save", edit::isFinishing);
        assertEquals("午市精选", server.state().get("menus", 2).getString("goods_group_name"));
    }
}
