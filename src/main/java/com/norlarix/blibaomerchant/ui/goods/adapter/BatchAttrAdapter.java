/*
 * Builds a two-level expandable list for batch category changes. ListBean rows are groups that
 * hold their values in goods_prop_list, and GoodsPropListBean rows are those values, present in
 * mData when a group is expanded. convert draws a name and a checkbox, plus an up or down arrow
 * for groups. Select-all walks each group's value list, so collapsed values change too. Some
 * getters read only the rows in mData and others dig into each group's list, which gives different
 * results while groups are collapsed.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 类别批量调整 差量属性
 */
public class BatchAttrAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    public BatchAttrAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each level code is tied to its layout here, so every item's getItemType must return one
        // of these two codes for a holder to be built.
        addItemType(TYPE_LEVEL_0,R.layout.item_batch_category_root);
        addItemType(TYPE_LEVEL_1,R.layout.item_batch_category_child);
    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * 全选
     */
    public void selectAll(){
        updateCheck(true);
    }

    /**
     * 取消全选
     */
    public void unSelectAll(){
        updateCheck(false);
    }

    /**
     * Sets each group, each value in its goods_prop_list and each value row in mData to the same
     * flag, then redraws; the inner loop is what reaches the values of collapsed groups, which are
     * absent from mData.
     */
    private void updateCheck(boolean isCheck){

        for (MultiItemEntity baseBean : mData) {
            if(baseBean instanceof ProperManagerHostInfo.ListBean){
                ProperManagerHostInfo.ListBean rootBean = (ProperManagerHostInfo.ListBean) baseBean;

                // A group with no value list has only its own flag set.
                if(rootBean.getGoods_prop_list()!=null){
                    for (ProperManagerHostInfo.ListBean.GoodsPropListBean bean : rootBean.getGoods_prop_list()){
                        bean.setCheck(isCheck);
                    }
                }
                rootBean.setCheck(isCheck);

            }else {
                // Any item that is not a group is cast to the value type, so mData must hold only
                // these two types.
                ProperManagerHostInfo.ListBean.GoodsPropListBean bean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) baseBean;
                bean.setCheck(isCheck);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 是否全选了
     * @return
     */
    public boolean isAllSelect(){
        // Only value rows currently in mData are checked, so group flags and the values of
        // collapsed groups are ignored; a list with no value rows returns true.
        for (MultiItemEntity baseBean : mData) {
            if(baseBean instanceof ProperManagerHostInfo.ListBean.GoodsPropListBean){
                if(!((ProperManagerHostInfo.ListBean.GoodsPropListBean)baseBean).isCheck()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取选中的类别列表
     * @return
     */
    public List<MultiItemEntity> getSelectList(){

        List<MultiItemEntity> selectList = new ArrayList<>();
        // Returns ticked groups and ticked visible values together in display order, e.g.
        // [groupA✓, a1✓, a2, groupB] gives [groupA, a1].
        for (MultiItemEntity baseBean : mData) {
            if(baseBean instanceof ProperManagerHostInfo.ListBean){
                ProperManagerHostInfo.ListBean bean = (ProperManagerHostInfo.ListBean) baseBean;
                if(bean.isCheck()){
                    selectList.add(bean);
                }
            }else {

                ProperManagerHostInfo.ListBean.GoodsPropListBean bean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) baseBean;

                if(bean.isCheck()){
                    selectList.add(bean);
                }
            }
        }
        return selectList;
    }

    /**
     * 获取子类的列表
     * @return
     */
    public List<ProperManagerHostInfo.ListBean.GoodsPropListBean> getSelectSubList(){

        List<ProperManagerHostInfo.ListBean.GoodsPropListBean> selectList = new ArrayList<>();
        // Reads values only through each group's goods_prop_list, never from value rows in mData,
        // so ticked values of collapsed groups are included.
        for (MultiItemEntity baseBean : mData) {
            if(baseBean instanceof ProperManagerHostInfo.ListBean){
                ProperManagerHostInfo.ListBean bean = (ProperManagerHostInfo.ListBean) baseBean;
                List<ProperManagerHostInfo.ListBean.GoodsPropListBean> goodsPropListBeans = bean
                        .getGoods_prop_list();
                if(goodsPropListBeans!=null){
                    for (ProperManagerHostInfo.ListBean.GoodsPropListBean goodsPropListBean : goodsPropListBeans){
                        if(goodsPropListBean.isCheck()){
                            selectList.add(goodsPropListBean);
                        }
                    }
                }
            }
        }
        return selectList;
    }

    /**
     * 返回被关联的有效的二级属性
     * @return
     */
    public List<ProperManagerHostInfo.ListBean.GoodsPropListBean> getSelectRelSubList(){
        // Takes the same path as getSelectSubList: ticked values from every group's value list,
        // skipping groups that have no list.
        List<ProperManagerHostInfo.ListBean.GoodsPropListBean> selectList = new ArrayList<>();
        for (MultiItemEntity baseBean : mData) {
            if(baseBean instanceof ProperManagerHostInfo.ListBean){
                ProperManagerHostInfo.ListBean bean = (ProperManagerHostInfo.ListBean) baseBean;
                List<ProperManagerHostInfo.ListBean.GoodsPropListBean> goodsPropListBeans = bean
                        .getGoods_prop_list();
                if(goodsPropListBeans!=null){
                    for (ProperManagerHostInfo.ListBean.GoodsPropListBean goodsPropListBean : goodsPropListBeans){
                        if(goodsPropListBean.isCheck()){
                            selectList.add(goodsPropListBean);
                        }
                    }
                }
            }
        }
        return selectList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type picks the cast, so each item's class must match the level code it
        // reports.
        switch (helper.getItemViewType()){

            case TYPE_LEVEL_0:
                ProperManagerHostInfo.ListBean rootBean = (ProperManagerHostInfo.ListBean)item;

                helper.setText(R.id.name_tv,rootBean.getName())
                        .setImageResource(R.id.expand_img,
                                rootBean.isExpanded() ? R.mipmap.icon_up_black : R.mipmap
                                        .icon_drow_black);
                // Routes taps on the arrow to the adapter's item child click listener rather than
                // to the row click.
                helper.addOnClickListener(R.id.expand_img);
                helper.setChecked(R.id.check_cb,rootBean.isCheck());

                break;
            case TYPE_LEVEL_1:

                ProperManagerHostInfo.ListBean.GoodsPropListBean bean = (ProperManagerHostInfo.ListBean
                        .GoodsPropListBean) item;

                helper.setText(R.id.name_tv,bean.getName());

                helper.setChecked(R.id.check_cb,bean.isCheck());
                break;

            default:
                break;
        }
    }

}
