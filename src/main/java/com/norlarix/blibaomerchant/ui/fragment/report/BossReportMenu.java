/*
 * Defines the report menu entries, each a display label paired with an icon resource, and fills
 * parallel label and icon lists for building the menu.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.norlarix.blibaomerchant.R;

import java.util.List;

public enum  BossReportMenu {
    Shouyin("收银统计",R.mipmap.icon_statistical_cashier),
    Oder("订单统计",R.mipmap.icon_statistical_order),
    Single("商品统计",R.mipmap.icon_statistical_item),
    Time("时段统计",R.mipmap.icon_statistical_time),
    Outer("外卖统计",R.mipmap.icon_statistical_takeout),
    Prefer("优惠券统计",R.mipmap.icon_statistical_coupon),
    Hexiao("核销统计",R.mipmap.icon_product_verify),
    Income("营收统计",R.mipmap.icon_income),
    Ranking("营收排行",R.mipmap.icon_paihang),
    Voucher("券码核销",R.mipmap.icon_voucher);

    /**
     * Label text shown in the menu and the drawable resource id of its icon, both fixed per
     * constant.
     */
    private String name;
    private int resId;

    BossReportMenu(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Appends to the lists without clearing them; each entry adds one label and one drawable, so
     * equal indexes in both lists describe the same entry. Type 0 adds all ten constants in
     * declaration order. Any other type, such as 1, adds four entries in the order Income,
     * Ranking, Oder, Single. Drawables are resolved from resources on each call.
     */
    public static void addDatas(List<String> textList, List<Drawable> iconList,
                                Resources resources, int type) {
        BossReportMenu[] temps;
        if (type == 0) {
            temps = BossReportMenu.values();
        } else {
            temps = new BossReportMenu[]{BossReportMenu.Income ,BossReportMenu.Ranking
                    ,BossReportMenu.Oder, BossReportMenu.Single};
        }
        for (BossReportMenu reportMenu : temps) {
            textList.add(reportMenu.getName());
            iconList.add(resources.getDrawable(reportMenu.getResId()));
        }
    }
}
