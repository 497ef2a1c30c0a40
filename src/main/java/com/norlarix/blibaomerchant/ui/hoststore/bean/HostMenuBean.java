/*
 * Business menu entries for the host store page, kept as two parallel lists where the label at
 * each index belongs with the icon at that index.
 */
package com.norlarix.blibaomerchant.ui.hoststore.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.norlarix.blibaomerchant.R;

import java.util.ArrayList;
import java.util.List;

public class HostMenuBean implements HostStoreData {

    //业务菜单
    public List<String> mData = new ArrayList<>();
    public List<Drawable> mImgRes = new ArrayList<>();
    public ArrayList<String> pagerItemView = new ArrayList<>();

    /**
     * Labels and icons must be added in the same order, or labels pair with the wrong icons; the
     * context is used only to load the drawables.
     */
    public HostMenuBean(Context context) {
        mData.add("店铺管理");
        mData.add("商品管理");
        mData.add("聚合支付");
        mData.add("退款审核");
        mImgRes.add(context.getResources().getDrawable(R.mipmap.shop_manager_icon));
        mImgRes.add(context.getResources().getDrawable(R.mipmap.goods_manage_icon));
        mImgRes.add(context.getResources().getDrawable(R.mipmap.enter_aggregate_pay));
        mImgRes.add(context.getResources().getDrawable(R.mipmap.return_money_check));
    }
}
