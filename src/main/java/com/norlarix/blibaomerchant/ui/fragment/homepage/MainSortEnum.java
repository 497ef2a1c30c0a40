package com.norlarix.blibaomerchant.ui.fragment.homepage;

import com.norlarix.blibaomerchant.R;

import java.util.List;

/**
 * The home grid entries, in their order. 菜单模板 shows whether or not the shop has a system group:
 * its tile asks the server and opens the templates, or the unlock dialog that creates the group.
 * 贷款, 微商城 and 团购 show only when their bit of the flag is set (MainPresenterImpl.FLAG_LOAN = 1,
 * 1 << 1 微商城, 1 << 2 团购, as MainFragment_v2 sets them).
 */
public enum MainSortEnum {
    NewGuide("新手指引", R.mipmap.home_icon_novice),
    GoodsManager("商品管理", R.mipmap.goods_manage_icon),
    MenuTemplate("菜单模板", R.mipmap.home_icon_menu),
    TableManage("区域/桌台", R.mipmap.home_icon_table),
    ErrorOrder("异常单", R.mipmap.home_icon_exception),
    MemberManage("会员管理", R.mipmap.member_icon),
    StaffManage("员工管理", R.mipmap.staff_icon),
    JuhePay("聚合支付", R.mipmap.enter_aggregate_pay),
    Credit("借还", R.mipmap.home_icon_credit),
    Jishujie("贷款", R.mipmap.home_icon_loan),
    DaShuang("员工奖励", R.mipmap.home_icon_reward),
    WeShop("微商城", R.mipmap.home_icon_weshop),
    TuanGou("团购", R.mipmap.volkswagen_group_buying);

    private final String name;
    private final int resId;

    MainSortEnum(String name, int resId) {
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
     * Every listed entry can be opened.
     */
    public boolean getStatus() {
        return true;
    }

    /**
     * Fills the labels and the matching images (same index) of the entries the shop has
     * (isExistMenuTemplate leaves 菜单模板 in: its tile handles both answers).
     */
    public static void addDatas(List<String> names, List<Integer> images, int flag, boolean isExistMenuTemplate) {
        for (MainSortEnum e : values()) {
            if ((e == Jishujie && (flag & MainPresenterImpl.FLAG_LOAN) == 0)
                    || (e == WeShop && (flag & (1 << 1)) == 0)
                    || (e == TuanGou && (flag & (1 << 2)) == 0)) {
                continue;
            }
            names.add(e.name);
            images.add(e.resId);
        }
    }
}
