/*
 * Renders the same two-level parent/child category list without checkboxes. Each row also loads
 * its icon with Glide, using an address built from a fixed prefix followed by the bean's
 * image_path. Level-0 rows show an up or down arrow that follows their expanded state.
 */
package com.norlarix.blibaomerchant.ui.category.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.List;

public class ManagerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ManagerAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_category_root);
        addItemType(TYPE_LEVEL_1, R.layout.item_category_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                GoodsCategoryBean lv0 = (GoodsCategoryBean) item;
                // The image is loaded into the row's icon_img view, so the row layouts must
                // contain that ImageView.
                Glide.with(mContext).load("http://img.cdn.example/" + lv0.getImage_path()).into((ImageView) helper.getView(R.id.icon_img));
                helper.setText(R.id.name_tv, lv0.getName())
                        .setImageResource(R.id.expand_img, lv0.isExpanded() ? R.mipmap.icon_up_black : R.mipmap.icon_drow_black);
                // Clicks on the arrow reach the item-child click listener, which is where
                // expansion is handled.
                helper.addOnClickListener(R.id.expand_img);
                // The arrow is shown only when the parent has at least one child, and the child
                // list is expected to be non-null.
                helper.setVisible(R.id.expand_img, lv0.getSub_category_list().size() > 0);//箭头显示
                break;
            case TYPE_LEVEL_1:
                GoodsCategoryBean.SubCategoryListBean lv1 = (GoodsCategoryBean.SubCategoryListBean) item;
                Glide.with(mContext).load("http://img.cdn.example/" + lv1.getImage_path()).into((ImageView) helper.getView(R.id.icon_img));
                helper.setText(R.id.name_tv, lv1.getName());
                break;
        }
    }
}
