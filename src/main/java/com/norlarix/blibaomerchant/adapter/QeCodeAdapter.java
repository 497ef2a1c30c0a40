/*
 * Lists QR codes with a caption, an image loaded through Universal Image Loader, and a marker
 * showing the single selected row. Tapping a row's linearLayout stores that position in selection,
 * redraws so only that row shows the pressed marker, and then reports the position to the
 * registered AreaChooseOnClickListener if there is one. setSelection presets the choice without
 * redrawing.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.QrCodeInfo;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

/**
 * 二维码适配器
 */
public class QeCodeAdapter extends BaseAdapter {
    /**
     * -1 matches no row position, so no row starts as selected.
     */
    public int selection = -1;
    private Context context;
    private List<QrCodeInfo.DataBean> goodsType;
    private AreaChooseOnClickListener areaChooseOnClickListener;

    public QeCodeAdapter(Context context, List<QrCodeInfo.DataBean> goodsType) {
        this.context = context;
        this.goodsType = goodsType;
    }

    @Override
    public int getCount() {
        return goodsType.size();
    }

    @Override
    public Object getItem(int arg0) {
        return goodsType.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // A new ViewHolder is made and every view is looked up again on each call. convertView is
        // reused only to skip inflation.
        ViewHolder viewHolder = new ViewHolder();
        if (null == convertView) {
            // Inflating with a null parent means the layout params on the item_qrcode root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qrcode, null);
        }
        viewHolder.tvName = (TextView) convertView.findViewById(R.id.staff_epalistinterior_item_tv);
        viewHolder.tvNum = (TextView) convertView.findViewById(R.id.channel_group_num);
        viewHolder.ivselect = (ImageView) convertView.findViewById(R.id.iv_select);
        viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
        viewHolder.ImageView_Qrcode = (ImageView) convertView.findViewById(R.id.imageView_qrcode);

        // When there is no data, the row is returned without text, image or click listener.
        if (null != goodsType && goodsType.size() > 0) {
            viewHolder.tvName.setText(goodsType.get(position).getContent());
            ImageLoader.getInstance().displayImage(goodsType.get(position).getPicture(), viewHolder.ImageView_Qrcode, OptionsUtils.getacquire());

            // After row 2 is tapped, selection is 2, so row 2 shows staff_press and every other
            // row shows staff_normal.
            if (position == selection) {
                viewHolder.ivselect.setImageResource(R.mipmap.staff_press);
            } else {
                viewHolder.ivselect.setImageResource(R.mipmap.staff_normal);
            }

            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // position is the value captured when this row was bound. It stays current
                    // because each getView call attaches a fresh listener.
                    selection = position;
                    // The redraw is requested before the listener runs, so the listener already
                    // sees the new selection.
                    notifyDataSetChanged();
                    if (areaChooseOnClickListener != null){
                        areaChooseOnClickListener.setOnClickListener(position);
                    }
                }
            });

        }


        return convertView;
    }

    static final class ViewHolder {
        TextView tvName;
        TextView tvNum;
        ImageView ivselect;
        LinearLayout linearLayout;
        ImageView ImageView_Qrcode;
    }

    public interface AreaChooseOnClickListener {
        void setOnClickListener(int posion);
    }

    public void setOnClickListener(AreaChooseOnClickListener areaChooseOnClickListener) {
        this.areaChooseOnClickListener = areaChooseOnClickListener;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }
}
