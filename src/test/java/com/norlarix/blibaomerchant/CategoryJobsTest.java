/*
 * Drives the category, specification, attribute and cooking-method screens as a signed-in shop or
 * chain would, and checks each result in the fake server's stored records as well as on screen.
 * Each test signs in, launches a list activity and waits for a seeded row, so the list has loaded
 * before anything is clicked. It then moves into the add, edit, batch or search activity that the
 * list started, through next(...), and types and clicks there. addCategory, addSpec and addCooking
 * share that opening path. pause and lay let a debounced text watcher or an unlaid RecyclerView
 * settle before rows are read or typed into.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.widget.TextView;

import com.norlarix.blibaomerchant.ui.activity.main.practice.CuisinePracticeActivity;
import com.norlarix.blibaomerchant.ui.activity.main.specificationhost.SpecificationManagementActivity;
import com.norlarix.blibaomerchant.ui.category.activity.CategoryManagerActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSONObject;

import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.AttributeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.norlarix.blibaomerchant.GoodsJobsTest.clickInDialog;
import static com.norlarix.blibaomerchant.GoodsJobsTest.clickText;
import static com.norlarix.blibaomerchant.GoodsJobsTest.confirm;
import static com.norlarix.blibaomerchant.GoodsJobsTest.shows;
import static com.norlarix.blibaomerchant.GoodsJobsTest.waitShows;
import static com.norlarix.blibaomerchant.GoodsJobsTest.signIn;
import static com.norlarix.blibaomerchant.GoodsJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A tall screen, so the lists lay out all their rows. */
@Config(qualifiers = "h4000dp")
public class CategoryJobsTest extends JobTestBase {

    /**
     * Opens shop01's add-category form with the level dialog already confirmed at its first
     * choice. The caller gets the add form, not the list, and only has to fill the name and sort
     * fields.
     */
    private Activity addCategory() {
        signIn("shop01");
        CategoryManagerActivity list = launch(CategoryManagerActivity.class);
        // The seeded 面食 row showing means the category list has loaded, so the add icon click
        // reaches a ready screen.
        waitShows(list, "面食");
        click(list, R.id.add_category_img);
        Activity add = next(list);
        click(add, R.id.level_layout);
        clickInDialog(add.getString(R.string.confirm)); // 一级分类, the first choice
        return add;
    }

    @Test
    public void job30_aNewFirstLevelCategoryIsStored() {
        Activity add = addCategory();
        type(add, R.id.name_et, "凉菜");
        type(add, R.id.sort_et, "4");
        click(add, R.id.save_btn);
        // The asserts run only once the add screen is finishing, which keeps the toast and server
        // checks behind the save.
        waitFor("the save", add::isFinishing);
        assertEquals("添加分类成功", toast());
        // parent_id 0 is how the server marks a first-level category, which is the level that
        // addCategory's default confirm picked.
        assertEquals(0, server.state().find("categories", "name", "凉菜").getIntValue("parent_id"));
    }

    @Test
    public void job30_anEmptyOrTakenCategoryNameIsRefused() {
        Activity add = addCategory();
        type(add, R.id.sort_et, "4");
        // With a sort value but no name, the refusal toast is read straight after the click, so it
        // must appear without any server round trip.
        click(add, R.id.save_btn);
        assertEquals("请输入名称", toast());
        type(add, R.id.name_et, "面食");
        click(add, R.id.save_btn);
        // The duplicate-name refusal is awaited instead of read at once, because it only shows
        // after the save attempt is answered.
        waitFor("the refusal", () -> "分类名称已存在".equals(toast()));
        // Counting the 面食 rows, rather than looking one up, proves that the refused save stored no
        // second copy.
        assertEquals(1, server.state().where("categories", c -> "面食".equals(c.getString("name"))).size());
    }

    @Test
    public void job31_aBatchDeleteKeepsTheCategoriesThatHoldGoods() {
        signIn("chain01"); // the batch icon shows for a parent shop
        // Seeds an empty first-level category for chain01's shopper 2000, so the batch screen has
        // one row without goods beside 主食, whose child holds goods.
        JSONObject empty = new JSONObject();
        empty.put("shopper_id", 2000);
        empty.put("name", "凉菜");
        empty.put("parent_id", 0);
        server.state().add("categories", empty);
        CategoryManagerActivity list = launch(CategoryManagerActivity.class);
        waitShows(list, "凉菜");
        click(list, R.id.img_title_bar_print);
        Activity batch = next(list);
        waitShows(batch, "凉菜");
        // Both 主食 and 凉菜 are ticked, so one delete request covers a category with goods and one
        // without.
        clickText(batch.getWindow().getDecorView(), "主食"); // its sub-category 盖饭 holds goods
        clickText(batch.getWindow().getDecorView(), "凉菜");
        click(batch, R.id.del_layout);
        confirm();
        // 凉菜 disappearing marks the delete as done, and only then are the surviving rows checked.
        waitFor("the delete", () -> server.state().find("categories", "name", "凉菜") == null);
        assertNotNull(server.state().find("categories", "name", "主食"));
        // 主食 and its child 盖饭 both surviving shows that the batch delete skips categories holding
        // goods, even when they were ticked.
        assertNotNull(server.state().find("categories", "name", "盖饭"));
    }

    /**
     * Opens shop01's add-specification form once the seeded 小份 row shows in the list.
     */
    private Activity addSpec() {
        signIn("shop01");
        SpecificationManagementActivity list = launch(SpecificationManagementActivity.class);
        waitShows(list, "小份");
        click(list, R.id.add_specification_img);
        return next(list);
    }

    @Test
    public void job32_aNewSpecificationIsStored() {
        Activity add = addSpec();
        type(add, R.id.staff_add_name, "特大份");
        type(add, R.id.ingredient_multiplying, "2");
        type(add, R.id.price_multiplying, "2.5");
        click(add, R.id.bt_add_save);
        waitFor("the save", add::isFinishing);
        // The typed price multiplier is expected back in the stored record's price_rate field.
        assertEquals("2.5", server.state().find("specifications", "specification_name", "特大份").getString("price_rate"));
    }

    @Test
    public void job32_aSpecificationOpensForEditingWithItsRates() {
        signIn("shop01");
        SpecificationManagementActivity list = launch(SpecificationManagementActivity.class);
        waitShows(list, "小份");
        clickText(list.getWindow().getDecorView(), "小份");
        Activity edit = next(list);
        // The edit form is expected to open with 小份's stored price rate filled in, here 0.8.
        assertEquals("0.8", ((TextView) edit.findViewById(R.id.price_multiplying)).getText().toString());
    }

    @Test
    public void job32_aSpecificationWithoutPriceRateIsNotSent() {
        Activity add = addSpec();
        type(add, R.id.staff_add_name, "特大份");
        type(add, R.id.ingredient_multiplying, "2");
        click(add, R.id.bt_add_save);
        // Leaving the price multiplier empty gives the resource-string toast at once, and the null
        // lookup shows that nothing reached the server.
        assertEquals(add.getString(R.string.nhmytxjgbl), toast());
        assertNull(server.state().find("specifications", "specification_name", "特大份"));
    }

    @Test
    public void job32_aBatchDeleteRemovesExactlyTheTickedSpecifications() {
        server.state().get("specifications", 1).put("is_system_record", 1); // 小份 first, a system spec left out of batch rows
        signIn("shop01");
        SpecificationManagementActivity list = launch(SpecificationManagementActivity.class);
        waitShows(list, "大份");
        click(list, R.id.all_check_img); // 批量
        RecyclerView rows = list.findViewById(R.id.specification_recycleView);
        // Batch mode leaves out the system spec 小份, so child 0 is 中份 and child 1 is 大份. One is
        // ticked by a row click and the other through its check box, so both ways of ticking are
        // covered.
        rows.getChildAt(0).performClick(); // the row of 中份
        rows.getChildAt(1).findViewById(R.id.item_specification_cb).performClick(); // 大份's check box
        click(list, R.id.ll_delete);
        confirm();
        waitFor("the delete", () -> server.state().find("specifications", "specification_name", "大份") == null);
        assertNull(server.state().find("specifications", "specification_name", "中份"));
        // 小份 surviving shows that a system spec is never part of the batch delete.
        assertNotNull(server.state().find("specifications", "specification_name", "小份"));
    }

    @Test
    public void job32_aSystemSpecificationFoundBySearchOpensWithoutSave() {
        server.state().get("specifications", 1).put("is_system_record", 1); // 小份
        signIn("shop01");
        SpecificationManagementActivity list = launch(SpecificationManagementActivity.class);
        waitShows(list, "小份");
        click(list, R.id.search_img);
        Activity search = next(list);
        type(search, R.id.et_search, "小");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShows(search, "小份");
        clickText(search.getWindow().getDecorView(), "小份");
        // A system specification opens with its bottom bar, which holds the save button, set to
        // GONE.
        assertEquals(View.GONE, next(search).findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void job33_anAttributeGroupIsRenamedThroughItsDetail() {
        // Group 1 is marked as a must option before sign-in, so the final asserts can show that a
        // rename keeps the flag.
        server.state().get("propClasses", 1).put("is_must_option", 1);
        signIn("shop01"); // a single shop edits the attributes it made (a branch may not edit the group's)
        AttributeActivity list = launch(AttributeActivity.class);
        waitShows(list, "辣度(3)");
        RecyclerView rows = list.findViewById(R.id.attribute_rv);
        // The click goes to the row's item_attribute_rl area, which is the view that opens the
        // group's detail.
        rows.getChildAt(0).findViewById(R.id.item_attribute_rl).performClick();
        Activity detail = next(list);
        waitShows(detail, "辣度");
        click(detail, R.id.bt_attribute_save); // 编辑
        Activity edit = next(detail);
        waitShows(edit, "辣度");
        type(edit, R.id.attribute_grouping_name, "麻辣度");
        click(edit, R.id.bt_attribute_save);
        waitFor("the save", edit::isFinishing);
        assertEquals("麻辣度", server.state().get("propClasses", 1).getString("name"));
        assertEquals(1, server.state().get("propClasses", 1).getIntValue("is_must_option")); // the switch opened as stored
        // The group's first value keeps its name, so the rename touches only the group record.
        assertEquals("不辣", server.state().find("props", "class_id", 1).getString("name"));
    }

    @Test
    public void job34_aBatchOfValuesIsBoundToGoodsAndPutOnSaleInAStore() {
        signIn("chain01"); // a group binds values to goods; a store only sells them out
        AttributeActivity list = launch(AttributeActivity.class);
        waitShows(list, "温度(1)");
        click(list, R.id.all_check_img); // 批量
        Activity batch = next(list);
        waitShows(batch, "去冰");
        clickText(batch.getWindow().getDecorView(), "去冰");
        click(batch, R.id.bind_good_layout);
        Activity goods = next(batch);
        waitShows(goods, "香菇滑鸡饭");
        clickText(goods.getWindow().getDecorView(), "香菇滑鸡饭");
        click(goods, R.id.tv_sure);
        waitFor("the binding", goods::isFinishing);
        // Value 6, which is 去冰, becomes the first entry of goods 5's props list.
        assertEquals(6, server.state().get("goods", 5).getJSONArray("props").getJSONObject(0).getIntValue("prop_id"));
        click(batch, R.id.up_attr_layout); // 上架
        Activity stores = next(batch);
        waitShows(stores, "大林餐饮(解放路店)");
        clickText(stores.getWindow().getDecorView(), "大林餐饮(解放路店)");
        click(stores, R.id.confirm_tv);
        waitFor("the shelving", stores::isFinishing);
        // store_ids is compared as JSON text, so both the order and the format of the ids must
        // match.
        assertEquals("[2001,2002]", server.state().get("props", 6).getString("store_ids"));
    }

    /**
     * Opens shop01's add-cooking form once the seeded 清汤 row shows in the list.
     */
    private Activity addCooking() {
        signIn("shop01");
        CuisinePracticeActivity list = launch(CuisinePracticeActivity.class);
        waitShows(list, "清汤");
        click(list, R.id.add_practice_img);
        return next(list);
    }

    @Test
    public void job35_aNewCookingMethodIsStoredAndStaysEditable() {
        Activity add = addCooking();
        type(add, R.id.tv_goods_name, "微辣");
        click(add, R.id.bt_cooking_save);
        waitFor("the save", add::isFinishing);
        assertNotNull(server.state().find("cookings", "name", "微辣"));
        // Relaunching the list shows that the new method is read back from the server and not only
        // kept on screen.
        CuisinePracticeActivity list = launch(CuisinePracticeActivity.class);
        waitShows(list, "微辣");
        clickText(list.getWindow().getDecorView(), "微辣");
        Activity edit = next(list);
        assertTrue(edit.findViewById(R.id.tv_goods_name).isEnabled()); // the shop edits what it made
        type(edit, R.id.tv_goods_name, "微辣锅");
        click(edit, R.id.bt_cooking_save);
        waitFor("the edit", edit::isFinishing);
        assertEquals("编辑做法成功", toast());
        assertNotNull(server.state().find("cookings", "name", "微辣锅"));
        // After the edit, the list that was opened earlier has to show the new name, so it
        // refreshes without a relaunch.
        waitShows(list, "微辣锅");
    }

    @Test
    public void job35_aTakenCookingNameIsRefused() {
        Activity add = addCooking();
        type(add, R.id.tv_goods_name, "清汤");
        click(add, R.id.bt_cooking_save);
        waitFor("the refusal", () -> "做法名称已存在".equals(toast()));
        // Counting shopper 1001's cookings, rather than looking up the name, shows that no second
        // 清汤 was stored.
        assertEquals(2, server.state().where("cookings", c -> c.getIntValue("shopper_id") == 1001).size());
    }

    /**
     * Waits on wall-clock time read from System.currentTimeMillis, so the condition turns true
     * only after real time passes. For example, if it starts at t, it holds from t+1301 ms, which
     * is past the row watcher's one-second debounce.
     */
    private static void pause() {
        long from = System.currentTimeMillis();
        waitFor("a pause in typing", () -> System.currentTimeMillis() - from > 1300);
    }

    @Test
    public void job33_aSingleShopAddsAnAttribute() {
        HomeJobsTest.home(new Activity[1]); // shop01's home: one store, a single shop
        AttributeActivity list = launch(AttributeActivity.class);
        waitShows(list, "辣度(3)");
        click(list, R.id.add_attribute_img);
        Activity add = next(list);
        type(add, R.id.attribute_grouping_name, "冰度");
        click(add, R.id.attribute_value_tv); // 新增属性
        RecyclerView values = add.findViewById(R.id.attribute_rv);
        // Measuring and laying the value list out at 1000 x 2000 turns the newly added row into a
        // child view, so its name field can be typed into.
        values.measure(0, 0);
        values.layout(0, 0, 1000, 2000);
        pause(); // the row's text watcher skips its first value (1 s debounce)
        type(add, R.id.stair_attribute_name, "去冰");
        pause();
        click(add, R.id.business_type_ll);
        DeviceJobsTest.pick(2); // 不变价
        click(add, R.id.bt_attribute_save);
        waitFor("the save", add::isFinishing);
        // store_id 1001 is shop01's own store, so the group is stored as belonging to the single
        // shop.
        assertEquals(1001, server.state().find("propClasses", "name", "冰度").getIntValue("store_id"));
    }

    /**
     * Lays the list out 8000 px tall so that every value row gets a view holder.
     * findViewHolderForLayoutPosition returns null for a row that has not been laid out.
     */
    private static void lay(RecyclerView v) {
        v.measure(0, 0);
        v.layout(0, 0, 1000, 8000);
    }

    @Test
    public void job33_anEditAfterDeletingAValueRowReachesTheRowShown() {
        HomeJobsTest.home(new Activity[1]); // shop01's home: a single shop adds values to its groups
        AttributeActivity list = launch(AttributeActivity.class);
        waitShows(list, "辣度(3)");
        RecyclerView groups = list.findViewById(R.id.attribute_rv);
        groups.getChildAt(0).findViewById(R.id.add_attribute_value).performClick();
        Activity add = next(list);
        RecyclerView values = add.findViewById(R.id.recycler_view);
        lay(values);
        for (int i = 0; i < 3; i++) {
            click(add, R.id.add_attr_tv); // four value rows
        }
        pause(); // the business types load
        String[] names = {"一麻", "二麻", "三麻", "四麻"};
        for (int i = 0; i < names.length; i++) {
            // The list is laid out again before each lookup, so position i has a holder after the
            // previous row's picker closed.
            lay(values);
            View row = values.findViewHolderForLayoutPosition(i).itemView;
            ((TextView) row.findViewById(R.id.stair_attribute_name)).setText(names[i]);
            row.findViewById(R.id.business_type_ll).performClick();
            DeviceJobsTest.pick(2); // 不变价
        }
        lay(values);
        clickText(values.findViewHolderForLayoutPosition(1).itemView, "删除"); // 二麻
        confirm();
        // This layout after the confirmed delete makes position 1 hold the row that moved up.
        lay(values);
        View third = values.findViewHolderForLayoutPosition(1).itemView; // 三麻 moves up
        ((TextView) third.findViewById(R.id.stair_attribute_name)).setText("麻辣");
        click(add, R.id.bt_add_save);
        waitFor("the save", add::isFinishing);
        // 麻辣 stored with class_id 1 shows that the edit reached the row shown at position 1 after
        // the removal. 二麻 (deleted) and 三麻 (renamed) are both gone, while 四麻 keeps its name.
        JSONObject edited = server.state().find("props", "name", "麻辣");
        assertNotNull("the edit reached no value", edited);
        assertEquals(1, edited.getIntValue("class_id"));
        assertNull(server.state().find("props", "name", "二麻"));
        assertNull(server.state().find("props", "name", "三麻"));
        assertNotNull(server.state().find("props", "name", "四麻"));
    }
}
