/*
 * Shows search results as one flat RecyclerView list of GroupGoods entries of two kinds. Entries
 * with type 1 are headers that show a GoodsSearch name; all others are goods rows built from a
 * GoodListBean. getItemViewType maps the entry type to view type 1 or 2, and getLayoutId and
 * getHolder use that value to pick the matching layout and holder. Each holder's setData then
 * fills its views. Binding a header also stores its GoodsSearch in goodsSearch and appends it to
 * goodList, which getHolder clears whenever it creates a header holder.
 */
package com.norlarix.blibaomerchant.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.GroupGoods;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchAdapter extends DefaultAdapter<GroupGoods> {
    /**
     * Receives each header's GoodsSearch as that header is bound.
     */
    private List<GoodsSearch> goodList = new ArrayList<>();
    private GoodsSearch goodsSearch;
    private Activity activity;

    public GoodsSearchAdapter(Activity activity, List<GroupGoods> mInfos) {
        super(mInfos);
        this.activity = activity;
    }

    @Override
    public BaseHolder<GroupGoods> getHolder(View v, int viewType) {
        if (viewType == 1) {
            goodList.clear();
            return new GoodsSearchHolder(v);
        } 
        else {
            return new GoodsSearchItemHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Any type other than exactly 1, including 0, falls to view type 2, so only type 1
        // produces a header row.
        if (mInfos.get(position).type==1){
            return 1;

        } else {
            return 2;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_search_goods;
        } 
        else {
            return R.layout.goods_expandable_child_item_v2;
        }
    }

    public class GoodsSearchHolder extends BaseHolder<GroupGoods> {
        @BindView(R.id.tv_name)
        public TextView tvName;

        public GoodsSearchHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(GroupGoods goodsSearch, int position) {

            // This writes the adapter-level goodsSearch field, so the field holds the most
            // recently bound header rather than one tied to this position.
            GoodsSearchAdapter.this.goodsSearch = goodsSearch.goodsSearch;
            goodList.add(GoodsSearchAdapter.this.goodsSearch);
            tvName.setText(GoodsSearchAdapter.this.goodsSearch.name);
        }
    }

    public class GoodsSearchItemHolder extends BaseHolder<GroupGoods> {

        @BindView(R.id.view_divide)
        View view;
        @BindView(R.id.goods_expandable_child_name)
        TextView goodsChildName;
        @BindView(R.id.goods_expandable_child_money)
        TextView goodsChildMoney;
        @BindView(R.id.dlishes_expandable_child_status)
        TextView goodsChildStatus;
        @BindView(R.id.goods_expandable_child_img)
        ImageView goodsChildImg;
        @BindView(R.id.ll_goods_item)
        LinearLayout llGoodsItem;
        @BindView(R.id.goods_specification)
        TextView goodsSpecification;


        public GoodsSearchItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(GroupGoods mGroupGoods, int position) {


            GoodsSearch.GoodListBean goodListBean = mGroupGoods.goodListBean;
            goodsChildName.setText(goodListBean.name);
            // Price and specification come only from the first entry of sizes, so sizes must be
            // non-empty or get(0) throws.
            goodsChildMoney.setText("¥" + FormatUtils.formatDoubleStr(goodListBean.sizes.get(0).getPrice()));
            if (!TextUtils.isEmpty((goodListBean.sizes.get(0)).getType())) {
                goodsSpecification.setText((goodListBean.sizes.get(0)).getType());
                goodsSpecification.setVisibility(View.VISIBLE);
            } else {
                goodsSpecification.setVisibility(View.GONE);
            }

            // An isShelf of 0 shows the not-on-shelf label. Any other value clears the text, so a
            // recycled row does not keep the label.
            if (goodListBean.isShelf == 0) {
                goodsChildStatus.setText("未上架");
            } else {
                goodsChildStatus.setText("");
            }
            // The image address is a fixed host prefix joined with minImagePath, loaded with the
            // goods display options.
            ImageLoader.getInstance().displayImage("http://img.shop.example/" + goodListBean.minImagePath, goodsChildImg, OptionsUtils.goodsOptions());

            // The divider is hidden only under the last item of the whole list. For example, with
            // 5 entries only position 4 has no divider.
            if (position == mInfos.size() - 1) {//表示列表中最后一项
                view.setVisibility(View.GONE);

            } else {
                view.setVisibility(View.VISIBLE);
            }
            // The holder itself acts as the click listener for the row container.
            llGoodsItem.setOnClickListener(this);
        }
    }
}
