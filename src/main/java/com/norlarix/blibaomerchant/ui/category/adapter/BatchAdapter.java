/*
 * Renders a two-level category list with checkboxes: level-0 rows are GoodsCategoryBean parents
 * and level-1 rows are their SubCategoryListBean children, and each type has its own layout. Check
 * state is stored on the beans themselves, so changes made here are seen by anyone holding the
 * same objects. selectAll and unSelectAll write one flag to every row and every parent's children,
 * then redraw the list. The query methods scan mData and either report whether everything is
 * checked or collect the checked rows, each with a different rule for parents, children and
 * collapsed rows.
 */
package com.norlarix.blibaomerchant.ui.category.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class BatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys registered in the constructor; convert casts items by these keys, so an
     * item's type must match its bean class.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public BatchAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_batch_category_root);
        addItemType(TYPE_LEVEL_1, R.layout.item_batch_category_child);
    }

    public void selectAll() {
        updateCheck(true);
    }

    public void unSelectAll() {
        updateCheck(false);
    }

    /**
     * A parent updates its whole sub_category_list, including children of collapsed parents that
     * are not in mData. Every item that is not a GoodsCategoryBean is cast to SubCategoryListBean,
     * so mData may hold only these two types, and each parent's child list is expected to be
     * non-null.
     */
    private void updateCheck(boolean ischeck) {
        for (MultiItemEntity item : mData) {
            if (item instanceof GoodsCategoryBean) {
                GoodsCategoryBean parent = (GoodsCategoryBean) item;
                List<GoodsCategoryBean.SubCategoryListBean> child = parent.getSub_category_list();
                for (GoodsCategoryBean.SubCategoryListBean childBean : child) {
                    childBean.setCheck(ischeck);
                }
                parent.setIsCheck(ischeck);
            } else {
                GoodsCategoryBean.SubCategoryListBean childBean = (GoodsCategoryBean.SubCategoryListBean) item;
                childBean.setCheck(ischeck);
            }
        }
        // A full refresh is used because any number of rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * Parents and the child rows currently in mData are examined, so an unchecked collapsed parent
     * also returns false. An empty list returns true.
     */
    public boolean isAllSelect() {
        for (MultiItemEntity item : mData) {
            if (item instanceof GoodsCategoryBean && !((GoodsCategoryBean) item).getIsCheck()) {
                return false;
            }
            if (item instanceof GoodsCategoryBean.SubCategoryListBean) {
                GoodsCategoryBean.SubCategoryListBean subCategoryListBean = (GoodsCategoryBean.SubCategoryListBean) item;
                    if (!subCategoryListBean.isCheck()){
                        return false;
                    }
            }
        }
        return true;
    }

    /**
     * Returns checked rows only as they appear in mData, so a checked child of a collapsed parent
     * is left out. The local mData shadows the field. Example: mData [A checked, a1 checked, a2
     * unchecked, B unchecked] gives [A, a1].
     */
    public List<MultiItemEntity> getSelectList(){
        List<MultiItemEntity> mData=new ArrayList<>();
        for (MultiItemEntity item : this.mData) {
            if (item instanceof GoodsCategoryBean){
                GoodsCategoryBean parent = (GoodsCategoryBean)item;
                if (parent.getIsCheck()){
                    mData.add(parent);
                }
            }else {
                GoodsCategoryBean.SubCategoryListBean subCategoryListBean = (GoodsCategoryBean.SubCategoryListBean) item;
                if (subCategoryListBean.isCheck()){
                    mData.add(subCategoryListBean);
                }
            }
        }
        return mData;
    }

    /**
     * Walks parents only and reads children from each parent's own list, so children of collapsed
     * parents are included. Child rows in mData are skipped, which stops an expanded parent's
     * children from being added twice. Children count only when their parent is checked. Example:
     * A checked with a1 checked and a2 unchecked, and B unchecked with b1 checked, gives [A, a1].
     */
    public List<MultiItemEntity> getSelectAllList(){
        List<MultiItemEntity> mData=new ArrayList<>();
        for (MultiItemEntity item : this.mData) {
            if (item instanceof GoodsCategoryBean){
                GoodsCategoryBean parent = (GoodsCategoryBean)item;
                if (parent.getIsCheck()){
                    mData.add(parent);
                    List<GoodsCategoryBean.SubCategoryListBean> subList = parent.getSub_category_list();
                    if (subList!=null){
                        for (GoodsCategoryBean.SubCategoryListBean sub : subList) {
                            if (sub.isCheck()){
                                mData.add(sub);
                            }
                        }
                    }
                }
            }
        }
        return mData;
    }

    /**
     * Collects every checked child of every parent, whatever the parent's check state or
     * expansion. For the same example as getSelectAllList it gives [a1, b1].
     */
    public List<GoodsCategoryBean.SubCategoryListBean> getSelectSubList(){
        List<GoodsCategoryBean.SubCategoryListBean> mData=new ArrayList<>();
        for (MultiItemEntity item : this.mData) {
            if (item instanceof GoodsCategoryBean){
                GoodsCategoryBean parent = (GoodsCategoryBean)item;
                List<GoodsCategoryBean.SubCategoryListBean> subList = parent.getSub_category_list();
                if (subList!=null){
                    for (GoodsCategoryBean.SubCategoryListBean sub : subList) {
                        if (sub.isCheck()){
                            mData.add(sub);
                        }
                    }
                }
            }
        }
        return mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                GoodsCategoryBean lv0 = (GoodsCategoryBean) item;
                helper.setText(R.id.name_tv, lv0.getName())
                        .setImageResource(R.id.expand_img, lv0.isExpanded() ? R.mipmap.icon_up_black : R.mipmap.icon_drow_black);
                // The expand arrow's clicks go to the item-child click listener, so expanding and
                // collapsing are handled by whoever sets that listener.
                helper.addOnClickListener(R.id.expand_img);
                helper.setChecked(R.id.check_cb, lv0.getIsCheck());
                // Hides the arrow on parents with no children; it expects the child list to be
                // non-null.
                helper.setVisible(R.id.expand_img, lv0.getSub_category_list().size() > 0);//箭头显示
                break;
            case TYPE_LEVEL_1:
                GoodsCategoryBean.SubCategoryListBean lv1 = (GoodsCategoryBean.SubCategoryListBean) item;
                helper.setText(R.id.name_tv, lv1.getName());
                helper.setChecked(R.id.check_cb, lv1.isCheck());
                break;
        }
    }
}
