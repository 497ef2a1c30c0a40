/*
 * Binds goods rows into a price-editing list in which each row shows a name, an image, a type tag,
 * and either one editable price or one editable price per spec. Edits are written straight back
 * into the bound beans. The top price field writes to the first spec's price, or to the item's
 * price string when it has no specs. Each spec row writes to its own spec. Rows with store_id 0
 * get a disabled field and a visible mask. setData clears and rebuilds the spec container on every
 * bind because holders are reused.
 */
package com.norlarix.blibaomerchant.ui.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;
import java.util.Locale;

/**
 * 注意，不处理集团价格的情况
 */
public class GoodFixPriceAdapter extends RecyclerArrayAdapter<GoodsBeanNew.PageStoreGoodsBean.ListBean> {
    public GoodFixPriceAdapter(Context context, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodFixPriceHolder(parent, R.layout.item_goods_fix_price);
    }

    public  class GoodFixPriceHolder extends BaseViewHolder<GoodsBeanNew.PageStoreGoodsBean.ListBean>{

        public GoodFixPriceHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            // Both listeners are attached once per holder. They fetch the item through
            // getLayoutPosition when the event fires, so after recycling they act on whichever row
            // the holder is bound to now.
            EditText priceText = itemView.findViewById(R.id.price_tv);
            priceText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The check runs only on finger lift, so one tap on a row with store_id 0
                    // raises the toast once. Returning false leaves the touch unconsumed, so the
                    // EditText still handles focus and cursor itself.
                    if(event.getAction()== MotionEvent.ACTION_UP){
                        if (mObjects.get(getLayoutPosition()).getStore_id() == 0) {
                            ToastUtil.showShort("集团商品不能修改价格");
                        }
                    }
                    return false;
                }
            });
            priceText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed text is stored on the bean at once, so the list data holds the latest
                    // input without a separate save step.
                    GoodsBeanNew.PageStoreGoodsBean.ListBean data = mObjects.get(getLayoutPosition());
                    List<GoodsBeanNew.PageStoreGoodsBean.ListBean.SizeListBean> sizeList = data.getSize_list();
                    // With specs, the text is parsed into the first spec's numeric price. Without
                    // specs it is kept as the raw string in the item's price, which is where
                    // getSpecPrice reads it back from.
                    if(sizeList != null && sizeList.size() > 0){
                        sizeList.get(0).setPrice(DecimalUtils.parseString(s.toString()));
                    }else{
                        data.setPrice(s.toString());
                    }

                }
            });
        }




        @Override
        public void setData(GoodsBeanNew.PageStoreGoodsBean.ListBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.name_tv,data.getName());
            if(!TextUtils.isEmpty(data.getMin_image_path()))holder.setImageUrl(R.id.goods_pic_img, "http://img.shop.example/" +data.getMin_image_path());
            else holder.setImageResource(R.id.goods_pic_img,R.mipmap.goods_loading);
            //初始化控件状态
            holder.setVisible(R.id.price_tv,View.VISIBLE);
            // store_id 0 makes the field disabled and shows the mask over it; any other id keeps
            // the field editable.
            boolean editEnable = data.getStore_id() != 0;
            holder.setEable(R.id.price_tv,editEnable);
            holder.setVisible(R.id.mask,editEnable ? View.GONE : View.VISIBLE);


            //清空包含动态布局控件
            LinearLayout subLayout = (LinearLayout) holder.getView(R.id.ll_content);
            // Spec rows and their watchers left over from the previously bound item are removed
            // before this item decides whether it needs the container.
            subLayout.removeAllViews();
            subLayout.setVisibility(View.GONE);
            if (0 == (data.getIs_weight())) {//不是称重商品
                // A package label set here wins over spec names and the types string, which fill
                // type_tv only while hasTypeTag stays false.
                boolean hasTypeTag = false; //是否有特殊标签
                if (data.getIs_package() == 1) {//普通套餐
                    holder.setText(R.id.type_tv, "普通套餐");
                    holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                    hasTypeTag = true;
                } else if (data.getIs_package() == 2) {//组合套餐
                    holder.setText(R.id.type_tv, "组合套餐");
                    holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
                    hasTypeTag = true;
                }

                if (data.getSize_list() != null && data.getSize_list().size() > 0) {
                    String typeTag = "";
                    double minPrice = 0;
                    double maxPrice = 0;
                    for (GoodsBeanNew.PageStoreGoodsBean.ListBean.SizeListBean size : data.getSize_list()) {
                        typeTag += size.getType() + "/";
                        // Picks the lowest price, treating 0 as not yet set. For prices 5, 3, 8,
                        // minPrice goes 5, then 3, and stays 3, while maxPrice goes 5, stays 5,
                        // then becomes 8.
                        if (!(minPrice < size.getPrice()) || minPrice == 0) {
                            minPrice = size.getPrice();
                        }
                        if (maxPrice > size.getPrice()) {
                        } else maxPrice = size.getPrice();
                    }
                    if (!hasTypeTag) {
                        // The trailing slash is cut off: types Large and Small build Large/Small/
                        // and become Large/Small.
                        holder.setText(R.id.type_tv, TextUtils.isEmpty(typeTag) ? "" : typeTag.substring(0, typeTag.length() - 1));
                        holder.setBackground(R.id.type_tv, null);
                    }
                    if (data.getSize_list().size() > 1) {//多规格商品逐个显示规格价格
                        // With more than one spec, the single price field is hidden and the
                        // container gets one row per spec, enabled under the same editEnable rule.
                        holder.setVisible(R.id.price_tv, View.GONE);
                        subLayout.setVisibility(View.VISIBLE);
                        addSubViews(subLayout, data.getSize_list(),editEnable);
                    } else {
                        // With exactly one spec, minPrice is that spec's price, shown with two
                        // decimals in the default locale; for example, 12.5 becomes 12.50.
                        holder.setText(R.id.price_tv, String.format(Locale.getDefault(), "%.2f",minPrice));
                    }
                } else {
                    if (!hasTypeTag) {
                        holder.setText(R.id.type_tv, data.getTypes());
                        holder.setBackground(R.id.type_tv, null);
                    }
                    holder.setText(R.id.price_tv,getSpecPrice(data));
                }
            } else {//称重商品
                // Weighed items skip spec rows. Their price comes from the first spec or from the
                // price string, and the tag is the weighed label with the tag background.
                holder.setText(R.id.price_tv,getSpecPrice(data));
                holder.setText(R.id.type_tv, "称重");
                holder.setBackground(R.id.type_tv, getContext().getResources().getDrawable(R.drawable.good_state_tag));
            }

        }

        /**
         * @return 普通非规格商品则返回默认的价格
         * 多规格商品则返回第一个规格
         */
        private String getSpecPrice(GoodsBeanNew.PageStoreGoodsBean.ListBean data) {
            double price;
            if(data.getSize_list() != null && data.getSize_list().size() > 0){
                price = data.getSize_list().get(0).getPrice();
            }else price = DecimalUtils.parseString(data.getPrice());
            return String.format(Locale.getDefault(), "%.2f",price);
        }

        /**
         * 动态添加规格类型和价格，是否可编辑
         */
        private void addSubViews(LinearLayout container, List<GoodsBeanNew.PageStoreGoodsBean.ListBean.SizeListBean> sizeList,boolean enable) {
            for (GoodsBeanNew.PageStoreGoodsBean.ListBean.SizeListBean size : sizeList) {
                int headIndex = container.getChildCount();
                // headIndex, the child count before inflating, is where this spec's views land:
                // with two specs it is 0, then 1. Inflating with the container as root attaches
                // the views and returns the container itself, hence getChildAt(headIndex).
                ViewGroup subItem = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.merge_et, container);
                TextView typeText = subItem.getChildAt(headIndex).findViewById(R.id.tv_type);
                EditText priceText = subItem.getChildAt(headIndex).findViewById(R.id.price_tv);
                typeText.setText(size.getType());
                priceText.setEnabled(enable);
                priceText.setText( String.format(Locale.getDefault(),"%.2f",size.getPrice()));
                //设置价格输入变化监听
                priceText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each watcher holds its own spec from the loop, so edits in a row change
                        // only that spec's price.
                        size.setPrice(DecimalUtils.parseString(s.toString()));
                    }
                });
            }
        }

    }
}
