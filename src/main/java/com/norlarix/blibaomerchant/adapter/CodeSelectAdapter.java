/*
 * A single-choice list of QR code styles. The adapter registers itself as its own item click
 * listener. A click stores the position in select and redraws every row, and setData shows the
 * checked icon only on the row at that position. getSelect returns the chosen position, which is 0
 * until the user clicks.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.QrCodeInfo;

import java.util.List;

public class CodeSelectAdapter extends RecyclerArrayAdapter<QrCodeInfo.DataBean> implements RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Position of the chosen row; it starts at the first row.
     */
    int select = 0;

    public CodeSelectAdapter(Context context, List<QrCodeInfo.DataBean> list) {
        super(context, list);
        setOnItemClickListener(this);
    }

    @Override
    public BaseViewHolder<QrCodeInfo.DataBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<QrCodeInfo.DataBean>(parent, R.layout.item_code_select) {
            @Override
            public void setData(QrCodeInfo.DataBean item, int position) {
                // Title and content are joined with a line break into one text view, and the
                // picture is loaded into the image view through Glide.
                setImageDrawableRes(R.id.iv_flag, select == position ? R.mipmap.icon_check_cooking : R.mipmap.icon_no_check_cooking);
                setText(R.id.tv_desc_scan, item.getTitle() + "\n" + item.getContent());
                Glide.with(mContext).load(item.getPicture()).into((ImageView) getView(R.id.iv));
            }
        };
    }

    public int getSelect() {
        return select;
    }

    @Override
    public void onItemClick(int position) {
        select = position;
        // A full redraw is needed so the previously chosen row switches back to the unchecked
        // icon.
        notifyDataSetChanged();
    }
}
