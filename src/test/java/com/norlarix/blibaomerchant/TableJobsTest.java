/*
 * Drives the table and area screens end to end and checks what reached the server. Every test
 * enters through areas(), which signs in as shop01 and waits for the area list. It then taps,
 * types and saves through the screens and asserts on server.state(). tapTable and nameOfRow reach
 * views that the shared click and type helpers cannot: a cell inside a GridView and a row of a
 * RecyclerView. waitFor repeats its condition until it holds, so each assertion runs only after a
 * load or save has landed.
 */
package com.norlarix.blibaomerchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.blibaomerchant.ui.activity.main.area.AreaDeriveActivity;
import com.norlarix.blibaomerchant.ui.activity.main.area.AreaManageActivity_V2;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.norlarix.blibaomerchant.GoodsJobsTest.clickInDialog;
import static com.norlarix.blibaomerchant.GoodsJobsTest.clickText;
import static com.norlarix.blibaomerchant.GoodsJobsTest.shows;
import static com.norlarix.blibaomerchant.GoodsJobsTest.waitShows;
import static com.norlarix.blibaomerchant.GoodsJobsTest.signIn;
import static com.norlarix.blibaomerchant.GoodsJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the lists lay out all their rows. */
@Config(qualifiers = "h4000dp")
public class TableJobsTest extends JobTestBase {

    /**
     * Waiting for 大厅 means the areas have loaded, so the row and field lookups that follow can
     * find them.
     */
    private AreaManageActivity_V2 areas() {
        signIn("shop01");
        AreaManageActivity_V2 list = launch(AreaManageActivity_V2.class);
        waitShows(list, "大厅");
        return list;
    }

    @Test
    public void job42_aTableIsAddedToTheChosenArea() {
        AreaManageActivity_V2 list = areas();
        click(list, R.id.btn_add_table);
        Activity add = next(list);
        click(add, R.id.ll_area);
        clickInDialog("确定"); // 大厅, the first area
        type(add, R.id.et_name, "3号桌");
        type(add, R.id.et_num, "6");
        click(add, R.id.btn_bottom);
        // The add screen finishes only once the save is done, and A1 is the pid expected for 大厅,
        // the area chosen above.
        waitFor("the save", add::isFinishing);
        assertEquals("A1", server.state().find("tables", "name", "3号桌").getString("pid"));
    }

    /** Taps the tree's table cell that shows the text, as its grid hands the tap on. */
    private static void tapTable(View v, String text) {
        // Every TextView that matches the text exactly is tapped, because the search goes on after
        // a match; a table's text holds a newline between its two lines.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View cell = v;
            // Climbs to the grid's direct child, which is the cell that getPositionForView and
            // performItemClick need; a match with no GridView above it ends in a failed cast once
            // the climb leaves the view tree.
            while (!(cell.getParent() instanceof GridView)) {
                cell = (View) cell.getParent();
            }
            GridView grid = (GridView) cell.getParent();
            grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tapTable(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    @Test
    public void job42_theTreesTablesOpenAndAnEditShowsInTheOpenTree() {
        AreaManageActivity_V2 list = areas();
        waitShows(list, "1号桌\n卡座"); // 大厅 opens unfolded
        clickText(list.getWindow().getDecorView(), "包厢(1)");
        waitShows(list, "牡丹厅\n卡座");
        tapTable(list.getWindow().getDecorView(), "2号桌\n卡座");
        Activity detail = next(list);
        click(detail, R.id.btn_bottom); // 编辑
        Activity edit = next(detail);
        // Waiting for the table's 4 seats means the form has been filled from the table before the
        // new name is typed.
        waitFor("the table's seats", () -> "4".equals(((TextView) edit.findViewById(R.id.et_num)).getText().toString()));
        type(edit, R.id.et_name, "芙蓉厅");
        click(edit, R.id.btn_bottom); // 保存
        // The list stayed open beneath the detail and edit screens, so the new name showing there
        // means the tree was refreshed after the save.
        waitShows(list, "芙蓉厅\n卡座");
    }

    private static TextView nameOfRow(Activity a, int row) {
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        // Fails for a row that is not laid out yet, such as one just added, because
        // findViewHolderForAdapterPosition then gives null.
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_name);
    }

    @Test
    public void job43_areasAreAddedInABatch() {
        AreaManageActivity_V2 list = areas();
        click(list, R.id.btn_add_area);
        Activity batch = next(list);
        nameOfRow(batch, 0).setText("露台");
        RecyclerView rows = batch.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_add).performClick(); // the add row
        // Three items are two area rows and the add row; the holder check waits for the relayout
        // that nameOfRow needs.
        waitFor("a second area row", () -> rows.getAdapter().getItemCount() == 3 && rows.findViewHolderForAdapterPosition(1) != null);
        nameOfRow(batch, 1).setText("二楼");
        click(batch, R.id.btn_bottom);
        waitFor("the save", batch::isFinishing);
        assertEquals(1, server.state().where("areas", a -> "露台".equals(a.getString("name"))).size());
        assertEquals(1001, server.state().find("areas", "name", "二楼").getIntValue("store_id"));
    }

    @Test
    public void job43_anAreaWithoutNameIsNotSent() {
        AreaManageActivity_V2 list = areas();
        click(list, R.id.btn_add_area);
        Activity batch = next(list);
        click(batch, R.id.btn_bottom);
        // The empty name is refused before saving: only the toast appears, and the server keeps
        // its 3 areas.
        assertEquals("请输入餐区名称", toast());
        assertEquals(3, server.state().all("areas").size());
    }

    @Test
    public void job44_tableQrCodesAreMailed() throws Exception {
        AreaManageActivity_V2 areas = areas();
        // the lists the 导出 item of AreaManage's popup (which no code shows) hands over
        Intent intent = new Intent(areas, AreaDeriveActivity.class);
        // Each pair is the activity's field name and the extra key the list goes under;
        // setAccessible lets the field be read whatever its access.
        for (String[] f : new String[][]{{"areaList", "areainfo"}, {"tableList", "tableList"}}) {
            Field field = AreaManageActivity_V2.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            // Copying into an ArrayList lets putExtra's Serializable overload take it, whatever
            // List type the field holds.
            intent.putExtra(f[1], new ArrayList<>((List<?>) field.get(areas)));
        }
        Activity derive = launch(AreaDeriveActivity.class, intent);
        click(derive, R.id.rl_Area_derive);
        Activity chooseAreas = nextCopy(derive);
        click(chooseAreas, R.id.title_right_ll); // 全选
        click(chooseAreas, R.id.activity_desk_Area);
        click(derive, R.id.rl_area_add);
        Activity chooseTables = nextCopy(derive);
        click(chooseTables, R.id.title_right_ll);
        click(chooseTables, R.id.activity_desk_Area);
        waitFor("the chosen tables", () -> ((TextView) derive.findViewById(R.id.area_add_aretv)).length() > 0);
        click(derive, R.id.rl_QrCode);
        Activity styles = next(derive);
        // waitFor reruns this block, so the tap on the first style repeats until the styles have
        // loaded and a tap closes the screen.
        waitFor("the first style", () -> {
            click(styles, R.id.activity_add_Area);
            return styles.isFinishing();
        });
        type(derive, R.id.area_add_tableet, "boss@example.com");
        click(derive, R.id.activity_add_save);
        waitFor("the mail", () -> !server.state().all("mails").isEmpty());
        JSONObject mail = server.state().all("mails").get(0);
        assertEquals("boss@example.com", mail.getString("to"));
        assertEquals(3, mail.getJSONArray("codes").size());
    }
}
