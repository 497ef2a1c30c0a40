/*
 * Feeds an animated expandable list in which each group is a goods type and its children are the
 * goods of that type, with type and list read as parallel lists by group index. Group rows show
 * the type name and an up or down arrow and pass their clicks to an outside
 * PartialOnGroupClickListener. Child rows show the goods' chosen size and price, a status label,
 * its description and image, and in selection mode mark the goods whose id matches the one passed
 * in. Both row kinds keep their views in a ViewHelps tag so recycled rows skip the lookups.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.GoodsInfo;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;
import com.norlarix.blibaomerchant.entity.Sizes;
import com.norlarix.blibaomerchant.ui.view.AnimatedExpandableListView;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

/**
 * 商品的适配器
 *
 */
public class GoodsExpandableAdapter_v2 extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private LayoutInflater mInflater;
    private List<GoodsTypeInfo> type;
    /**
     * Children per group: entry i holds the goods of type i, and a null entry counts as a group
     * with no children.
     */
    private List<List<GoodsInfo>> list;
    private int what;//1:选择商品过来的
    private String id;//选中的商品的id


    public GoodsExpandableAdapter_v2(Context context, List<GoodsTypeInfo> type,
                                     List<List<GoodsInfo>> list, int what, String id) {

        mInflater = LayoutInflater.from(context);
        this.type = type;
        this.list = list;
        // In mode 1 child rows show a select mark in place of the arrow.
        this.what = what;
        this.id = id;

    }


    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, as are child ids in getChildId.
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return type.size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return type.get(groupPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHelps viewHelps;
        // A new row is inflated and its views looked up once; a recycled row reuses the ViewHelps
        // stored in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.food_expandable_group_item, null);
            viewHelps = new ViewHelps();
            viewHelps.nametv = (TextView) convertView.findViewById(R.id.channel_group_name);
            viewHelps.num = (TextView) convertView.findViewById(R.id.channel_group_num);
            viewHelps.img = (ImageView) convertView.findViewById(R.id.channel_imageview_orientation);
            viewHelps.addimg = (ImageView) convertView.findViewById(R.id.food_expandable_group_add);
            viewHelps.food_expandable_group_addlayout = (LinearLayout) convertView
                    .findViewById(R.id.food_expandable_group_addlayout);
            convertView.setTag(viewHelps);
        } else {
            viewHelps = (ViewHelps) convertView.getTag();
        }
        // The add area and the count are always hidden in group rows.
        viewHelps.food_expandable_group_addlayout.setVisibility(View.GONE);
        // The name is filled only when type holds items.
        if (type != null && type.size() > 0) {
            GoodsTypeInfo gi = type.get(groupPosition);
            viewHelps.nametv.setText(gi.getName());
        }

        // Clicks on the row go to the listener with isExpanded as it was when this row was last
        // bound; with no listener set the click does nothing here.
        convertView.findViewById(R.id.food_expandable_group_itemlayout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (partialOnGroupClickListener != null) {
                            partialOnGroupClickListener.setOnGroupClickListener(groupPosition, isExpanded);
                        }
                    }
                });

        convertView.findViewById(R.id.food_expandable_group_addlayout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
        // The arrow points up for an expanded group.
        viewHelps.img.setImageResource(isExpanded ? R.mipmap.area_manage_up : R.mipmap.area_manage_button);
        viewHelps.num.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {

        // A null goods list for the group counts as zero children.
        return list.get(groupPosition) != null ? list.get(groupPosition).size() : 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return list.get(groupPosition) != null ? list.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHelps childhelps;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.goods_expandable_child_item_v2, null);
            childhelps = new ViewHelps();
            childhelps.nametv = (TextView) convertView.findViewById(R.id.goods_expandable_child_name);
            childhelps.moneytv = (TextView) convertView.findViewById(R.id.goods_expandable_child_money);
            childhelps.img = (ImageView) convertView.findViewById(R.id.goods_expandable_child_img);
            childhelps.remark = (TextView) convertView.findViewById(R.id.goods_expandable_child_remark);
            childhelps.ll = (LinearLayout) convertView.findViewById(R.id.ll_goods_child);
            childhelps.code = (TextView) convertView.findViewById(R.id.dlishes_expandable_child_discount);
            childhelps.isShelf = (TextView) convertView.findViewById(R.id.dlishes_expandable_child_status);
            childhelps.iv_select_status = (ImageView) convertView.findViewById(R.id.iv_select_status);
            childhelps.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(childhelps);
        } else {
            childhelps = (ViewHelps) convertView.getTag();
        }
        if (list.get(groupPosition) != null) {
            GoodsInfo gi = list.get(groupPosition).get(childPosition);
            Sizes sizes;
            if (gi != null) {
                // Status precedence: off the shelf (isShelf 0) wins over locked (isLock 1), and
                // only goods that are on the shelf and unlocked hide the label and show their
                // short code, with its prefix, when one exists.
                if (gi.getIsShelf() == 0) {
                    childhelps.isShelf.setVisibility(View.VISIBLE);
                    childhelps.isShelf.setText("已下架");
                    childhelps.code.setText("");
                } else {
                    if (gi.getIsLock() == 1) {
                        childhelps.isShelf.setVisibility(View.VISIBLE);
                        childhelps.isShelf.setText("已锁菜");
                        childhelps.code.setText("");
                    } else {
                        childhelps.isShelf.setVisibility(View.GONE);
                        childhelps.isShelf.setText("");
                        if (!TextUtils.isEmpty(gi.getInCode())) {
                            childhelps.code.setText("简码：" + gi.getInCode());
                        } else {
                            childhelps.code.setText("");
                        }
                    }
                }
                // The shown name and price come from the size at the goods' stored index in its
                // size list.
                sizes = (Sizes) gi.getSizes().get(gi.getIndex());
                childhelps.nametv.setText(gi.getName() + " (" + sizes.getType() + ")");
                // A null or empty price is shown as ¥ 0.00.
                if (sizes.getPrice() != null && sizes.getPrice().length() > 0) {
                    childhelps.moneytv.setText("¥ " + sizes.getPrice());
                } else {
                    childhelps.moneytv.setText("¥ 0.00");
                }
                // The description block is shown only for a non-null, non-empty description.
                if (gi.getDescription() != null && !"".equals(gi.getDescription())) {
                    childhelps.ll.setVisibility(View.VISIBLE);
                } else {
                    childhelps.ll.setVisibility(View.GONE);
                }
                childhelps.remark.setText(gi.getDescription() != null ? gi.getDescription() : "");
                // The image address is a fixed prefix joined with the goods' small-image path,
                // loaded with the shared goods display options.
                ImageLoader.getInstance().displayImage("http://img.example/" + gi.getMinImagePath(), childhelps.img,
                        OptionsUtils.goodsOptions());
                // The mark is checked when the goods' id, turned into a string, equals id, and its
                // image is set only when id is non-empty, while the mark itself is shown in mode 1
                // either way.
                if (what == 1) {
                    if (!TextUtils.isEmpty(id)) {
                        if (String.valueOf(gi.getId()).equals(id)) {
                            childhelps.iv_select_status.setImageResource(R.mipmap.select_true_icon);
                        } else {
                            childhelps.iv_select_status.setImageResource(R.mipmap.select_false_icon);
                        }
                    }
                    childhelps.iv_select_status.setVisibility(View.VISIBLE);
                    childhelps.iv_arrow.setVisibility(View.INVISIBLE);
                } else {
                    childhelps.iv_select_status.setVisibility(View.INVISIBLE);
                    childhelps.iv_arrow.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    @Override
    public boolean hasStableIds() {

        // Pairs with the position-based ids from getGroupId and getChildId.
        return true;
    }

    /**
     * @ClassName ViewHelps
     * @Description 模板容器
     */
    final class ViewHelps {
        TextView nametv;
        TextView num;
        TextView moneytv;
        TextView code;
        TextView remark;
        TextView isShelf;
        ImageView img;
        ImageView addimg;
        public LinearLayout ll;
        public LinearLayout food_expandable_group_addlayout;
        ImageView iv_select_status;
        ImageView iv_arrow;

        public View view;

    }

    /**
     * Set by the owner; stays null until setPartialOnGroupClickListener is called.
     */
    private PartialOnGroupClickListener partialOnGroupClickListener = null;

    public void setPartialOnGroupClickListener(PartialOnGroupClickListener partialOnGroupClickListener) {
        this.partialOnGroupClickListener = partialOnGroupClickListener;
    }

    /**
     * @ClassName PartialOnGroupClickListener
     * @Description 结构箭头隐藏和显示的接口
     */
    public interface PartialOnGroupClickListener {
        /**
         * @param groupPosition
         * @param isExpanded
         * @Function: GoodsExpandableAdapter_v2.PartialOnGroupClickListener.setOnGroupClickListener
         * @Description: 点击结构的监听接口
         */
        void setOnGroupClickListener(int groupPosition, boolean isExpanded);

        /**
         * @param groupPosition
         * @Function: GoodsExpandableAdapter_v2.PartialOnGroupClickListener.setOnGroupAddClickListener
         * @Description: 点击结构中加号的监听接口
         */
        void setOnGroupAddClickListener(int groupPosition);
    }

}
