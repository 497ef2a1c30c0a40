/*
 * Shows one goods record as a single RecyclerView list. The list runs: banner header, basic-info
 * rows, specification or set-meal group rows, property rows, cooking rows, a rich-text
 * introduction and four extra-info rows, with each block led by a title row and ended by a spacer.
 * calculatePos turns the list sizes in the current GoodsDetailBean into the index of each block's
 * title row. getItemViewType, getItemCount and the holders' setData all read those indexes, so
 * refresh recomputes them before redrawing. Every holder gets the whole bean plus its position and
 * uses the indexes to work out which field to show, while set-meal group rows build their own
 * inner adapters.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.ui.fragment.homepage.GlideEmptyImageLoader;
import com.norlarix.blibaomerchant.ui.goods.bean.AttrBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsPropBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsSizeListBean;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private boolean isExtent = true;
    /**
     * Read once from SpUtil when the adapter is created. A parent shop drops one basic-info row,
     * which shifts every later index down by one, and it also changes how the header shows prices
     * and the ID.
     */
    private boolean isParent = SpUtil.getBoolean("parent_shop");
    private boolean hasBottom = false;

    /**
     * Title-row indexes filled by calculatePos from the bean's list sizes. For types 0 to 2,
     * posGoods always equals posStandant, and posCooking is -1 for set-meal types so that no row
     * matches it.
     */
    private int posGoods; // 套餐商品
    private int posProp; // 属性
    private int posCooking; // 做法
    private int posGoodsDetail; // 商品详情
    private int posStandant; // 规格
    private int posOtherTitle; // 其它信息

    /**
     * View-type codes returned by getItemViewType and turned into holders by onCreateViewHolder.
     */
    private final int FLAG_HEAD = 0; // banner
    private final int FLAG_DETAIL = 1;
    private final int FLAG_TITLE = 2;
    private final int FLAG_NONE = 3;
    private final int FLAG_WEB = 4;
    private final int FLAG_EXTERN = 5;
    private final int FLAG_BOTTOM_BTN = 6; // 底部编辑按钮
    private final int FLAG_SPEC = 7;
    private final int FLAG_GROUP_GOODS = 8; // 套餐商品

    private GoodsDetailBean detailBean;
    /**
     * Selects the second block: 0 shows specification rows, while 1 and 2 show set-meal group rows
     * through CGoodsHolder and GGoodsHolder. Only 2 sizes that block by goods_size_list instead of
     * size_list.
     */
    private int packageType = 0;
    /**
     * List entry the detail was opened from; only HeadHolder reads it, and only for the ID text.
     */
    private GoodsBeanNew.PageStoreGoodsBean.ListBean preData;

    /**
     * Positions are computed before the layout manager is attached; the caller still has to set
     * this adapter on the view.
     */
    public GoodsDetailAdapter(RecyclerView view, GoodsDetailBean detailBean, GoodsBeanNew.PageStoreGoodsBean.ListBean preData, int packageType) {
        this.preData = preData;
        this.detailBean = detailBean;
        this.packageType = packageType;

        calculatePos();

        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    /**
     * calculatePos has to run before notifyDataSetChanged, because the row count and every block
     * index depend on the new bean's list sizes.
     */
    public void refresh(GoodsDetailBean detailBean) {
        this.detailBean = detailBean;
        calculatePos();
        notifyDataSetChanged();
    }

    public GoodsDetailBean getDetailBean() {
        return detailBean;
    }

    /**
     * The order of checks matters: the web row one past posGoodsDetail is matched first, then
     * titles, then spacers, then the bottom and group rows. With the normal-shop, type 0 example
     * in calculatePos, position 22 is the web row, 23 a spacer, 24 the other-info title and 25 a
     * plain detail row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return FLAG_HEAD; // 第0个
        } else if (position == posGoodsDetail + 1) {
            return FLAG_WEB; // 第一个是图文介绍
        } else if (position == posGoods) {
            return FLAG_TITLE;
        } else if (position == posStandant || position == posGoodsDetail || position == posCooking) {
            return FLAG_TITLE;
        } else if (position == posOtherTitle) {
            return FLAG_TITLE;
        } else if (position == posProp) {
            return FLAG_TITLE;
        } else if (position == posGoods - 1 || position == posStandant - 1 || position == posGoodsDetail - 1 ||
                position == posCooking - 1 || position == posOtherTitle - 1 || position == posProp - 1) {
            // A spacer sits directly above each title row. For set-meal types posCooking is -1, so
            // its spacer test against -2 never matches.
            return FLAG_SPEC;
        } else if (hasBottom && position == getItemCount() - 1) {
            // Only when hasBottom is true does the extra last row counted in getItemCount become
            // the edit button.
            return FLAG_BOTTOM_BTN;
        } else if (posGoods < position && position < posProp - 1 && packageType != 0) {
            // Rows strictly between the set-meal title and the spacer before the property title
            // are group rows. For type 0 the same rows fall through to plain detail rows.
            Log.i("TAG--POSITION","位置" + position);
            return FLAG_GROUP_GOODS;
        } else {
            return FLAG_DETAIL;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Group rows get CGoodsHolder for type 1 and GGoodsHolder for type 2. Anything left
        // unmatched gets DescHolder, including group rows of any other type.
        return viewType == FLAG_HEAD ? new HeadHolder(parent, R.layout.item_goodsdetail_head) :
                viewType == FLAG_TITLE ? new TitleHolder(parent, R.layout.item_goodsdetail_title) :
                        viewType == FLAG_WEB ? new WebHolder(parent, R.layout.item_goodsdetail_web) :
                                viewType == FLAG_EXTERN ? new DescExtentHolder(parent, R.layout.item_goodsdetail_desc_extend) :
                                        viewType == FLAG_BOTTOM_BTN ? new BottomHolder(parent, R.layout.item_goodsdetail_bottom_btn) {
                                            // Forwards the button to onEdit with the adapter's
                                            // detailBean field as it is at click time, so a bean
                                            // passed to refresh later is the one handed over.
                                            @Override
                                            protected void onClickEdit() {
                                                GoodsDetailAdapter.this.onEdit(detailBean);
                                            }
                                        } :
                                                viewType == FLAG_SPEC ? new SpecHolder(parent, R.layout.item_goodsdetail_spec) :
                                                        viewType == FLAG_GROUP_GOODS && packageType == 1 ? new CGoodsHolder(parent, R.layout.item_c_detail_good_layout) :
                                                                viewType == FLAG_GROUP_GOODS && packageType == 2 ? new GGoodsHolder(parent, R.layout.item_add_group_good_layout) :

                                                                        new DescHolder(parent, R.layout.item_goodsdetail_desc);
    }

    /**
     * Every holder gets the same bean and decides what to show from the position alone.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(detailBean, position);
    }

    /**
     * Number of header and basic-info rows before the second block's spacer: 8 for a normal shop
     * and 7 for a parent shop, whose rows skip the packaging fee.
     */
    private int getRegularPos() {
        return isParent ? 7 : 8;
    }

    /**
     * Each block takes its title, max(1, list size) rows and a spacer, so the next title index is
     * title + 1 + rows + 1; an empty or null list still gets one row showing 无. Example for a
     * normal shop, type 0, with 3 specs, 2 properties and no cooking entries: posStandant = 9,
     * posProp = 9+1+3+1 = 14, posCooking = 14+1+2+1 = 18, posGoodsDetail = 18+1+1+1 = 21 and
     * posOtherTitle = 24.
     */
    private void calculatePos() {
        // All three branches give posGoods and posStandant the same index. Any other packageType
        // leaves both at their previous values.
        if (packageType == 0) {
            posStandant = getRegularPos() + 1;
            posGoods = posStandant;
        } else if (packageType == 1) {
            posGoods = getRegularPos() + 1;
            posStandant = posGoods;
        } else if (packageType == 2) {
            posGoods = getRegularPos() + 1;
            posStandant = posGoods;
        }
        // Type 2 sizes the block by its group list; every other type sizes it by the specification
        // list.
        if (packageType == 2) {
            posProp = posStandant + 1 + (detailBean == null || detailBean.getGoods_size_list() == null || detailBean.getGoods_size_list().size() == 0 ? 1 : detailBean.getGoods_size_list().size()) + 1;
        } else {
            posProp = posStandant + 1 + (detailBean == null || detailBean.getSize_list() == null || detailBean.getSize_list().size() == 0 ? 1 : detailBean.getSize_list().size()) + 1;
        }
        posCooking = posProp + 1 + (detailBean == null || detailBean.getGoods_prop_class_list() == null || detailBean.getGoods_prop_class_list().size() == 0 ? 1 : detailBean.getGoods_prop_class_list().size()) + 1;
        // Set-meal types have no cooking block: the detail title takes the cooking title's index,
        // and posCooking becomes -1.
        if (packageType == 1 || packageType == 2) {
            posGoodsDetail = posCooking;
            posCooking = -1;
        } else {
            posGoodsDetail = posCooking + 1 + (detailBean == null || detailBean.getRel_goods_cooking() == null || detailBean.getRel_goods_cooking().size() == 0 ? 1 : detailBean.getRel_goods_cooking().size()) + 1;
        }
        // The detail block is always three rows: its title, the web row and a spacer.
        posOtherTitle = posGoodsDetail + 1 + 1 + 1;
    }

    /**
     * Adds the other-info title, its four rows (offsets 0 to 3 in DescHolder) and the optional
     * bottom button, giving 29 rows in the calculatePos example.
     */
    @Override
    public int getItemCount() {
        return posOtherTitle + 1 + 4 + (hasBottom ? 1 : 0);
    }

    /**
     * Hook for subclasses, called with the current bean when the bottom edit button is pressed.
     */
    protected void onEdit(GoodsDetailBean detailBean) {
    }

    /**
     * 商品详情
     */
    private class DescHolder extends BaseViewHolder {
        DescHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        /**
         * Blocks are tested from the highest index down, so a row falls into the last block whose
         * title it is past. Rows before the first spacer end in the basic-info branch.
         */
        @Override
        public void setData(Object bean, final int position) {
            GoodsDetailBean detailBean = (GoodsDetailBean) bean;
            String value = "";
            if (detailBean != null) {
                setVisible(R.id.tv_value, View.VISIBLE);
                // The offset counts rows after the other-info title. Labels come from
                // GoodsDetailBean.getOffsetName, and an empty value shows 无.
                if (position > posOtherTitle) {
                    int offset = position - posOtherTitle - 1;
                    if (GoodsDetailAdapter.this.detailBean != null) {
                        switch (offset) {
                            case 0:
                                value = GoodsDetailAdapter.this.detailBean.getIn_code();
                                break;
                            case 1:
                                // A missing minimum sale or minimum add unit shows 1 rather than
                                // 无.
                                value = GoodsDetailAdapter.this.detailBean.getMin_sell() == null ? "1" : "" + GoodsDetailAdapter.this.detailBean.getMin_sell();
                                break;
                            case 2:
                                value = GoodsDetailAdapter.this.detailBean.getMin_add_unit() == null ? "1" : "" + GoodsDetailAdapter.this.detailBean.getMin_add_unit();
                                break;
                            case 3:
                                value = GoodsDetailAdapter.this.detailBean.getThird_goods_id();
                                break;
                        }
                    }
                    setKeyAndValue(GoodsDetailBean.getOffsetName(offset), TextUtils.isEmpty(value) ? "无" : value);
                } else if (position > posCooking && posCooking != -1) {
                    // The posCooking != -1 check keeps this branch from catching every row of a
                    // set-meal list, where posCooking is -1.
                    handlerData(detailBean.getRel_goods_cooking(), position - posCooking - 1);
                } else if (position > posProp) {
                    handlerData(detailBean.getGoods_prop_class_list(), position - posProp - 1);
                } else if (position > posStandant) {
                    // For set-meal types these rows are normally group rows with their own
                    // holders; a DescHolder that reaches here hides its text.
                    if (packageType != 0) {
                        itemShowOrNo(View.GONE);
                    } else {
                        // Weighed goods pass index -1, which handlerData shows as 无 on every
                        // specification row.
                        if (detailBean.getIs_weight() == 1) {
                            handlerData(detailBean.getSize_list(), -1);
                        } else
                            handlerData(detailBean.getSize_list(), position - posStandant - 1);
                    }
                } else if (posGoodsDetail != -2 && position > posGoodsDetail) {
                    handlerData(null, position - posGoodsDetail - 1);
                } else if (position < getRegularPos()) {
                    // For a normal shop the fee is row 1. While the stored parent_shop flag is
                    // set, weighed goods show 无 instead of the fee.
                    if (isParent ? position == 8 : position == 1) {
                        if (SpUtil.getBoolean("parent_shop")) {
                            setKeyAndValue("打包费", GoodsDetailAdapter.this.detailBean != null && detailBean.getIs_weight() != 1 ? GoodsDetailAdapter.this.detailBean.getPackagePrice() : "无");
                        } else {
                            setKeyAndValue("打包费", GoodsDetailAdapter.this.detailBean == null ? "无" : GoodsDetailAdapter.this.detailBean.getPackagePrice());
                        }

                    }
                    // Normal shops shift each basic-info row down by one to make room for the fee,
                    // so the category is row 2 there and row 1 for a parent shop.
                    if (isParent ? position == 1 : position == 2) {
                        setKeyAndValue("分类", GoodsDetailAdapter.this.detailBean != null && GoodsDetailAdapter.this.detailBean.getCategory() != null ?
                                GoodsDetailAdapter.this.detailBean.getCategory().getName() : "无");
                    } else if (isParent ? position == 2 : position == 3) {
                        setKeyAndValue("统计分类", GoodsDetailAdapter.this.detailBean != null && !TextUtils.isEmpty(GoodsDetailAdapter.this.detailBean.getStatistics_name()) ?
                                GoodsDetailAdapter.this.detailBean.getStatistics_name() : "无");
                    } else if (isParent ? position == 3 : position == 4) {
                        setKeyAndValue("单位", GoodsDetailAdapter.this.detailBean != null && GoodsDetailAdapter.this.detailBean.getGoods_unit() != null ?
                                GoodsDetailAdapter.this.detailBean.getGoods_unit().getName() : "无");
                    } else if (isParent ? position == 4 : position == 5) {
                        // Any weighed goods read 称重商品. Otherwise is_package 0, 1 and 2 map to
                        // 普通商品, 普通套餐 and 组合套餐, and any other value leaves the recycled row's
                        // previous text.
                        if (GoodsDetailAdapter.this.detailBean.getIs_weight() == 0) {
                            if (GoodsDetailAdapter.this.detailBean.getIs_package() == 0) {
                                setKeyAndValue("商品类型", "普通商品");
                            } else if (GoodsDetailAdapter.this.detailBean.getIs_package() == 1) {
                                setKeyAndValue("商品类型", "普通套餐");
                            } else if (GoodsDetailAdapter.this.detailBean.getIs_package() == 2) {
                                setKeyAndValue("商品类型", "组合套餐");
                            }
                        } else {
                            setKeyAndValue("商品类型", "称重商品");
                        }
                    } else if (isParent ? position == 5 : position == 6) {
                        setKeyAndValue("排序码", GoodsDetailAdapter.this.detailBean != null ? GoodsDetailAdapter.this.detailBean.getSort_code() : "无");
                    } else if (isParent ? position == 6 : position == 7) {
                        setKeyAndValue("商品介绍", GoodsDetailAdapter.this.detailBean != null && !TextUtils.isEmpty(GoodsDetailAdapter.this.detailBean.getDescription()) ?
                                GoodsDetailAdapter.this.detailBean.getDescription() : "无");
                    }
                }


            } else {
                setKeyAndValue("无", "");
            }
        }

        /**
         * Toggles both text views together. setKeyAndValue always turns them back on, so a
         * recycled holder hidden here reappears on its next bind.
         */
        private void itemShowOrNo(int isVisibility) {
            getView(R.id.tv_name).setVisibility(isVisibility);
            getView(R.id.tv_value).setVisibility(isVisibility);
        }

        private void handlerSubWeight(View itemView) {
        }

        /**
         * pos is the row's index within the list. A null list, a negative index such as the -1
         * used for weighed goods, or an index past the end shows 无.
         */
        private void handlerData(List<? extends AttrBean> list, int pos) {
            if (list != null && pos <= list.size() - 1 && pos >= 0) {
                AttrBean bean = list.get(pos);
                setKeyAndValue(bean.getPropertiesName(), bean.getPropertiesValue());
                if (bean instanceof GoodsPropBean) {
                    GoodsPropBean bean1 = (GoodsPropBean) bean;
                    if (bean1.getIs_default() == 1) {
                        // The appended suffix " 默认属性" is five characters long, so the range from
                        // length minus 5 to length styles just that suffix.
                        String content = bean1.getPropertiesValue() + " " + "默认属性";
                        StringUtils.setTextColor((TextView) getView(R.id.tv_value), content.length() - 5, content.length(), 0, content, 0.625F);
                    }
                }
            } else {
                setKeyAndValue("无", "");
            }
        }

        private void setKeyAndValue(String key, String value) {
            itemShowOrNo(View.VISIBLE);
            setText(R.id.tv_name, key);
            setText(R.id.tv_value, value);
        }
    }

    /**
     * Spacer row placed above each title; it keeps BaseViewHolder's binding.
     */
    private class SpecHolder extends BaseViewHolder {

        public SpecHolder(ViewGroup parent, int id) {
            super(parent, id);
        }
    }

    private class CGoodsHolder extends BaseViewHolder {

        public CGoodsHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        /**
         * Group row for type 1. position - posGoods - 1 picks the group from the adapter's own
         * bean, and the passed bean is only checked for null. A new inner adapter is attached on
         * every bind, and an index past the list hands it a null size list.
         */
        @Override
        public void setData(Object bean, int position) {
            super.setData(bean, position);
            if (bean == null) return;

            RecyclerView view = (RecyclerView) getView(R.id.recycle_view);
            view.setLayoutManager(new LinearLayoutManager(getContext()));

            List<GoodsSizeListBean> goods_size_list = detailBean.getGoods_size_list();
            List<GoodsSizeListBean.SizeListBean> size_list = null;
            if (goods_size_list != null && goods_size_list.size() > 0
                    && (position - posGoods - 1) < goods_size_list.size()) {
                size_list = goods_size_list.get(position - posGoods - 1).getSize_list();
            }
            view.setAdapter(new CGoodsDetailItemAdapter(getContext(), size_list));

        }
    }

    private class GGoodsHolder extends BaseViewHolder {

        public GGoodsHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        /**
         * Group row for type 2. The header is the group name, then 必选 when state is 0 or 非必选
         * otherwise, then the start and end numbers; for example, name 主食, state 0, 1 and 2 gives
         * 主食(必选1-2).
         */
        @Override
        public void setData(Object bean, int position) {
            super.setData(bean, position);
            if (bean == null) return;

            RecyclerView view = (RecyclerView) getView(R.id.recycle_view);

            List<GoodsSizeListBean> goods_size_list = detailBean.getGoods_size_list();
            // A missing group list, or a row past its end, keeps whatever the recycled views last
            // showed.
            if (goods_size_list == null || position - posGoods - 1 >= goods_size_list.size()) return;
            GoodsSizeListBean bean1 = goods_size_list.get(position - posGoods - 1);

            getView(R.id.tv_arrow_right).setVisibility(View.INVISIBLE);
            int state = bean1.getState();
            String isRequired = state == 0 ? "必选" : "非必选";
            setText(R.id.group_name, bean1.getSuit_group_name() + "(" + isRequired + bean1.getStart_number() + "-" + bean1.getEnd_number() + ")");
            view.setLayoutManager(new LinearLayoutManager(getContext()));
            List<GoodsSizeListBean.SizeListBean> size_list = bean1.getSize_list();
            // Writes the group's state into each of its items, changing the beans inside the
            // shared detailBean, before they go to GoodsGroupItemAdapter.
            for (GoodsSizeListBean.SizeListBean s : size_list) {
                s.setState(state);
            }
            view.setAdapter(new GoodsGroupItemAdapter(getContext(), size_list));
        }
    }

    private class TitleHolder extends BaseViewHolder {
        TitleHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        /**
         * The label depends only on which index matches. Because posGoods equals posStandant, the
         * set-meal title is named here as 套餐商品 when packageType is not 0, and an index matching
         * none clears the text.
         */
        @Override
        public void setData(Object bean, int position) {
            if (position == posCooking) {
                setText(R.id.tv_name, "做法");
            } else if (position == posGoodsDetail) {
                setText(R.id.tv_name, "商品详情");
            } else if (position == posOtherTitle) {
                setText(R.id.tv_name, "其它信息");
            } else if (position == posProp) {
                setText(R.id.tv_name, "属性");
            } else if (position == posStandant) {
                if (packageType == 0) {
                    setText(R.id.tv_name, "规格");
                } else
                    setText(R.id.tv_name, "套餐商品");
            } else {
                setText(R.id.tv_name, "");
            }
        }
    }

    private class BottomHolder extends BaseViewHolder {

        BottomHolder(ViewGroup parent, int resId) {
            super(parent, resId);

            // The listener is set once per holder and calls onClickEdit, which the adapter
            // overrides when it creates this holder.
            getView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickEdit();
                }
            });
        }

        protected void onClickEdit() {

        }
    }

    private class DescExtentHolder extends BaseViewHolder {

        public DescExtentHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        /**
         * Shows the category name under the 商品类型 label, or an empty value when the bean or its
         * category is missing.
         */
        @Override
        public void setData(Object bean, int position) {
            GoodsDetailBean bean1 = (GoodsDetailBean) bean;
            setText(R.id.tv_name, "商品类型");
            setText(R.id.tv_value, bean1 != null && bean1.getCategory() != null ? bean1.getCategory().getName() : "");
        }
    }

    @SuppressWarnings("deprecation")
    private class WebHolder extends BaseViewHolder {
        public WebHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(Object bean, int position) {
            if (bean == null) return;
            GoodsDetailBean bean1 = (GoodsDetailBean) bean;
            WebView webView = (WebView) getView(R.id.webView);
            TextView tvNoContext = (TextView) getView(R.id.tv_no_context);
            // Both views' visibility is set on every bind because the holder is recycled. An empty
            // introduction shows the no-content text in place of the WebView.
            if (TextUtils.isEmpty(bean1.getIntroduce())) {
                tvNoContext.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            } else {
                tvNoContext.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // The HTML is passed as-is, so characters such as '#' and '%' are not read as URL
                // escapes. The charset goes in the encoding argument.
                webView.loadDataWithBaseURL(null, bean1.getIntroduce(), "text/html", "UTF-8", null);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private class HeadHolder extends BaseViewHolder {

        private Banner banner;
        private BannerViewPager viewPager;
        private TextView rbGoods;
        private TextView rbScreen;
        private RelativeLayout rlCreateByStore;

        /**
         * Caches the banner, its inner pager and the two tab labels once. The tabs and the
         * banner's page callback both call selectPos, so the highlight follows either a tap or a
         * swipe.
         */
        HeadHolder(ViewGroup parent, int id) {
            super(parent, id);
            banner = (Banner) getView(R.id.banner);
            viewPager = (BannerViewPager) banner.findViewById(R.id.bannerViewPager);
            rbGoods = (TextView) getView(R.id.rb_goods);
            rbScreen = (TextView) getView(R.id.rb_screen);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectPos(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Tab 0 maps to pager item 1 and tab 1 to pager item 2, one ahead of the page numbers
            // that onPageSelected passes to selectPos.
            rbGoods.setOnClickListener(view -> {
                selectPos(0);
                viewPager.setCurrentItem(1);
            });

            rbScreen.setOnClickListener(view -> {
                selectPos(1);
                viewPager.setCurrentItem(2);
            });
        }

        /**
         * Any page other than 0 highlights the screen tab, so exactly one tab is selected at a
         * time.
         */
        private void selectPos(int position) {
            if (position == 0) {
                rbGoods.setSelected(true);
                rbScreen.setSelected(false);
            } else {
                rbScreen.setSelected(true);
                rbGoods.setSelected(false);
            }
        }

        /**
         * Every text starts empty, so a null bean clears the header.
         */
        @Override
        public void setData(Object bean, int position) {
            GoodsDetailBean detailBean = (GoodsDetailBean) bean;
            rlCreateByStore = (RelativeLayout) getView(R.id.rl_create_store);
            String name = "";
            String levelName = "";
            String price = "";
            String idText = "";
            String sort_code = "";
            if (detailBean != null) {
                // The store row is visible only for a positive store_id; null or 0 hides it.
                if (detailBean.getStore_id() != null && detailBean.getStore_id() > 0) {
                    rlCreateByStore.setVisibility(View.VISIBLE);
                } else {
                    rlCreateByStore.setVisibility(View.GONE);
                }
                setText(R.id.tv_store_name, detailBean.getStore_name());
                // For example, a member price of 12.5 shows (VIP12.5元).
                if (!TextUtils.isEmpty(detailBean.getMemberPrice())) {
                    setVisible(R.id.tv_vip_price, View.VISIBLE);
                    setText(R.id.tv_vip_price, "(VIP" + detailBean.getMemberPrice() + "元)");
                } else {
                    setVisible(R.id.tv_vip_price, View.GONE);
                }
                name = detailBean.getName();
                // Two images in fixed order, the thumbnail then the screen image, matching the two
                // tabs. The banner restarts with a 3000 ms delay on each bind.
                List<String> res = new ArrayList<>(2);
                res.add("http://img.merchant.example/" + detailBean.getMinImagePath());
                res.add("http://img.merchant.example/" + detailBean.getScreenImagePath());
                banner.setImages(res).setImageLoader(new GlideEmptyImageLoader()).setDelayTime(3000).start();
                boolean isParentShop = SpUtil.getBoolean("parent_shop");
                // A parent shop shows the plain price, hides the second price view and takes the
                // ID from preData itself. Otherwise the price gets the 建议售价 prefix, the advice
                // price goes into the second view through sort_code, and the ID is the first
                // size's goods_id in preData.
                if (isParentShop) {
                    price = "￥" + detailBean.getActurePrice(isParentShop);
                    setVisible(R.id.tv_price_acture, View.GONE);
                    idText = "ID:" + preData.getId();
                } else {
                    price = "建议售价:￥" + detailBean.getActurePrice(isParentShop);
                    sort_code = "￥" + detailBean.getAdvicePrice();
                    idText = "ID:" + preData.getSize_list().get(0).getGoods_id();
                }
                // Only the first label is shown, both its name and its image.
                if (detailBean.getGoods_label_list() != null && detailBean.getGoods_label_list().size() > 0) {
                    levelName = detailBean.getGoods_label_list().get(0).getLabel_name();
                    setImageUrl(R.id.iv_level, "http://img.merchant.example/" + detailBean.getGoods_label_list().get(0).getImage_path());
                }
            }
            setText(R.id.tv_name, name);
            setText(R.id.tv_level, levelName);
            setText(R.id.tv_price, price);
            setText(R.id.tv_id, idText);
            setText(R.id.tv_price_acture, sort_code);
        }
    }
}
