/*
 * Feeds a grid of property-type names from a list of GoodsPropType.PromotionTypeListBean, marking
 * the one cell whose position equals selectedPotion. The caller sets the choice with
 * setSelectedPotion, and cells reflect it the next time getView binds them.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.GoodsPropType;

import java.util.List;

/**
 * Grid of property types; the cell at the selected position is marked selected with its check shown.
 */
public class ChoosePropertyTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsPropType.PromotionTypeListBean> list;
    /** -1 means no type chosen yet. */
    private int selectedPotion = -1;

    public ChoosePropertyTypeAdapter(Context context, List<GoodsPropType.PromotionTypeListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Stores the index only, and cells show it once the grid redraws them. Any value outside
     * 0..count-1, such as the initial -1, leaves every cell unselected.
     */
    public void setSelectedPotion(int selectedPotion) {
        this.selectedPotion = selectedPotion;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selector_layout, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.item_select_name);
        name.setText(list.get(position).getName());
        // Selection and check visibility are set on every bind, because a recycled cell may still
        // carry another row's state. With selectedPotion 2, position 2 shows its check and
        // position 0 hides it.
        boolean selected = position == selectedPotion;
        name.setSelected(selected);
        convertView.findViewById(R.id.iv_check).setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
