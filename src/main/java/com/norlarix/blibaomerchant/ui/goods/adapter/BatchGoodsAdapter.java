/*
 * Binds store goods to checkable rows for batch management and reports the ticked ones. setData
 * fills in the name, price and image, and picks a type label from the weight, package and size
 * fields. It also shows a creator badge for goods with a store id and chooses one status badge
 * from the shelf, estimate and lock flags. getSelectList filters on each bean's check flag, and
 * getSelectIds maps that selection to integer goods ids.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class BatchGoodsAdapter extends RecyclerArrayAdapter<GoodsBeanNew.PageStoreGoodsBean.ListBean> {
    public BatchGoodsAdapter(Context context, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchGoodsHolder(parent,R.layout.item_batch_goods_manager);
    }

    public class BatchGoodsHolder extends BaseViewHolder<GoodsBeanNew.PageStoreGoodsBean.ListBean>{

        public BatchGoodsHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(GoodsBeanNew.PageStoreGoodsBean.ListBean item, int pos) {
            super.setData(item, pos);
            holder.setChecked(R.id.select_cb,item.isCheck());

            holder.setText(R.id.name_tv,item.getName());

            // The price is getGoodsPrice as given, after a yen sign, with no formatting.
            holder.setText(R.id.price_tv,"¥"+item
                    .getGoodsPrice());

            // Weight goods get the tagged "称重" label first. Otherwise, is_package 0 shows the
            // types text or the joined size list, and is_package 1 or 2 shows a tagged package
            // label.
            if(item.getIs_weight() == 0){
                if(item.getIs_package() == 0){
                    //standard type
                    if(TextUtils.isEmpty(item.getTypes())){
                        // Joins every size type with commas and drops the trailing one, e.g. sizes
                        // 大 and 小 build "大,小," and then show "大,小"; an empty size list leaves an
                        // empty label.
                        if(item.getSize_list() != null){
                            String size_type = "";
                            for(GoodsBeanNew.PageStoreGoodsBean.ListBean.SizeListBean size_list_bean : item
                                    .getSize_list()){
                                size_type += size_list_bean.getSize_type()+",";
                            }
                            holder.setText(R.id.type_tv,!TextUtils.isEmpty(size_type)?size_type.substring(0,
                                    size_type.length()-1):"");
                            // Plain-text labels clear the background, so a tag drawn for a package
                            // or weight item on a reused row does not stay.
                            holder.setBackground(R.id.type_tv,null);
                        }else {
                            holder.setText(R.id.type_tv,"");
                            holder.setBackground(R.id.type_tv,null);
                        }
                    }else {
                        holder.setText(R.id.type_tv,item.getTypes());
                        holder.setBackground(R.id.type_tv,null);
                    }
                }else if(item.getIs_package() == 1){
                    //normal package
                    holder.setText(R.id.type_tv,"普通套餐");
                    holder.setBackground(R.id.type_tv,getContext().getResources().getDrawable(R
                            .drawable.good_state_tag));
                }else if(item.getIs_package() == 2){
                    //combo type
                    holder.setText(R.id.type_tv,"组合套餐");
                    holder.setBackground(R.id.type_tv,getContext().getResources().getDrawable(R
                            .drawable.good_state_tag));
                }
            }else {
                //weight type
                holder.setText(R.id.type_tv,"称重");
                holder.setBackground(R.id.type_tv,getContext().getResources().getDrawable(R
                        .drawable.good_state_tag));
            }

            // A non-empty min_image_path is appended to a fixed image host prefix; otherwise a
            // local placeholder image is shown.
            if(!TextUtils.isEmpty(item.getMin_image_path())){
                holder.setImageUrl(R.id.goods_pic_img ,"http://img.shop.example/"+item
                        .getMin_image_path());
            }else {
                holder.setImageResource(R.id.goods_pic_img,R.mipmap.not_load_icon_other);
            }

            // The creator badge shows only for a positive store_id; zero or a negative value hides
            // it.
            if(item.getStore_id() > 0){
                holder.setVisible(R.id.tv_create_role,true);
            }else{
                holder.setVisible(R.id.tv_create_role,false);
            }

            // The off-shelf badge appears only when is_shelves is 0 and the stored "parent_shop"
            // flag is false, and the status badge is then hidden. Otherwise, is_empty 1 ("估")
            // takes priority over is_sellout 2 ("锁"), and if neither holds the status badge is
            // hidden.
            if(item.getIs_shelves() == 0 && !SpUtil.getBoolean("parent_shop")){
                holder.setVisible(R.id.tv_goods_up_or_down,View.VISIBLE);
                holder.setText(R.id.tv_goods_up_or_down,"下架");
                holder.setVisible(R.id.tv_goods_state,View.GONE);
            }else {
                holder.setVisible(R.id.tv_goods_up_or_down,View.GONE);
                if(item.getIs_empty() == 1){
                    holder.setVisible(R.id.tv_goods_state,View.VISIBLE);
                    holder.setText(R.id.tv_goods_state,"估");
                }else if(item.getIs_sellout() == 2){
                    holder.setVisible(R.id.tv_goods_state,View.VISIBLE);
                    holder.setText(R.id.tv_goods_state,"锁");
                }else{
                    holder.setVisible(R.id.tv_goods_state,View.GONE);
                }
            }

        }
    }

    /**
     * Keeps the order of mObjects.
     */
    public List<GoodsBeanNew.PageStoreGoodsBean.ListBean> getSelectList(){
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> selectList = new ArrayList<>();
        for (GoodsBeanNew.PageStoreGoodsBean.ListBean bean : mObjects){
            if(bean.isCheck()){
                selectList.add(bean);
            }
        }
        return selectList;
    }

    /**
     * 获取选中的商品id
     * @return
     */
    public ArrayList<Integer> getSelectIds(){
        ArrayList<Integer> goodsIdList = new ArrayList<>();
        for (GoodsBeanNew.PageStoreGoodsBean.ListBean bean :getSelectList()){
            // Each goods_id goes through Integer.valueOf in selection order, e.g. ticked ids 12
            // and 40 give [12, 40].
            goodsIdList.add(Integer.valueOf(bean.getGoods_id()));
        }
        return goodsIdList;
    }

}
