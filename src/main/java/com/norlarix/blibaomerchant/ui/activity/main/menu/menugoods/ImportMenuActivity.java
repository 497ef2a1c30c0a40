/*
 * Reuses the menu copy screen to import one menu's goods into the current menu, with its own
 * layout, labels and request. copy sends the chosen source menu id, the target goodGroopId and a
 * mode taken from the radio buttons to the presenter. callbackOfCopy then announces success on
 * EventBus.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.text.TextUtils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * @ Describe 菜谱导入
 */
public class ImportMenuActivity extends CopyMenuActivity {
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_import_menu);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void setContent(String gp) {
        // An empty source name shows as "——". Recoloring starts at index 4 and 5, the lengths of
        // the first words "全部替换" and "只加新内容", so only the text after each label's heading gets the
        // text99 color.
        String gp_copy = "全部替换\n\"" + title + "\"内容和\"" + (TextUtils.isEmpty(gp) ? "——" : gp) + "\"一样";
        String gp_paste = "只加新内容\n添加\"" + (TextUtils.isEmpty(gp) ? "——" : gp) + "\"新内容到\"" + title + "\"";

        int color = getResources().getColor(R.color.text99);
        StringUtils.setTextColor(rbAll, 4, gp_copy.length(), color, gp_copy, 0.75f);
        StringUtils.setTextColor(rbAdd, 5, gp_paste.length(), color, gp_paste, 0.75f);
    }

    @Override
    protected void gotoNewMenu() {

    }

    @Override
    protected void copy() {
        if (selectData == null) {
            ToastUtil.showShort("请先选择导入的菜谱");
            return;
        }

        // Mode is 0 when the replace-all button is checked and 1 for add-only.
        presenter.importGoodsGroup(selectData.getId(), goodGroopId, rbAll.isChecked() ? 0 : 1);
    }

    @Override
    public void callbackOfCopy(String data) {
        ToastUtil.showShort("导入成功");
        // 通知菜谱导入成功
        EventBus.getDefault().post("", "IMPORT_MENU_SUCCESS");
    }

    @Override
    protected String getDialogTitle() {
        return "选择需要导入的菜谱";
    }

    @Override
    protected String getDialogRightText() {
        return "确定";
    }
}
