/*
 * Edits the prices of each size of a goods item in place. Each row binds a size's name, sale price
 * and member price. The FilterEditText change callbacks write the typed values straight into the
 * backing list mObjects, so that list itself holds the edits. A member price above the row's sale
 * price is rejected with a toast, and the row is rebound to its stored value.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.Context;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;
import java.util.Locale;

public class MenuGoodsEditAdapter extends RecyclerArrayAdapter<GoodsMenuBean.SizeListBean> {

    public MenuGoodsEditAdapter(Context context, List<GoodsMenuBean.SizeListBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsMenuEditHolder(parent, R.layout.item_goods_menu_edit);
    }

    public class GoodsMenuEditHolder extends BaseViewHolder<GoodsMenuBean.SizeListBean> {
        public GoodsMenuEditHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            FilterEditText price = (FilterEditText) itemView.findViewById(R.id.et_price_shou);
            FilterEditText memberPrice = (FilterEditText) itemView.findViewById(R.id.et_price_member);

            // The sale price is stored as the raw text, without parsing or a range check.
            price.setiTextChanged(value ->
                    mObjects.get(getLayoutPosition()).setPrice(value)
            );

            memberPrice.setiTextChanged(value -> {
                int pos = getLayoutPosition();
                GoodsMenuBean.SizeListBean bean = mObjects.get(pos);
                double inputPrice = DecimalUtils.parseString(value);
                double originPrice = DecimalUtils.parseString(bean.getPrice());

                // Compares the input with the stored sale price, parsed the same way. With a sale
                // price of 10.00, a member price of 12 is rejected and rebinding restores the
                // earlier member price, while 8 is stored as 8.0.
                if (inputPrice <= originPrice) {
                    bean.setMember_price(inputPrice);
                } else {
                    ToastUtil.showShort("会员价必须小于等于售卖价");
                    notifyItemChanged(pos);
                }
            });

        }

        @Override
        public void setData(GoodsMenuBean.SizeListBean data, int position) {
            super.setData(data, position);
            setText(R.id.tv_name, data.getType());
            // The price is stored as a string. If it cannot be parsed, the stored text is shown
            // as is.
            try {
                setText(R.id.et_price_shou, String.format(Locale.getDefault(), "%.2f", Float.parseFloat(data.getPrice())));
            } catch (Exception e) {
                e.printStackTrace();
                setText(R.id.et_price_shou, data.getPrice());
            }
            // A member price of 0 shows an empty field, so a row without a member price shows
            // blank rather than 0.00. An entered 0 also comes back blank on rebind.
            setText(R.id.et_price_member, data.getMember_price() == 0 ? "" :
                    String.format(Locale.getDefault(), "%.2f", data.getMember_price()));
        }
    }
}
