/*
 * Shows borrowable goods grouped by category in an expandable list. Each group row is one category
 * entry from the list, and its children are that entry's goods. Views at both levels are recycled
 * through one holder class stored as the view tag, so each inflated layout's views are looked up
 * only once. Group rows show the category name, a goods count and an expand arrow. Child rows show
 * the name, image, rent price per day or hour, deposit and an optional rent note.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.BorrowRecordGoodsInfo;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.List;

/**
 * Description:可借品类展示适配器
 */

public class ScanCodeBorrowExpandableAdapter_v2 extends BaseExpandableListAdapter {

    /**
     * Created from the constructor's context and used to inflate both the group and the child
     * layouts.
     */
    private LayoutInflater mInflater = null;
    /**
     * Backs both levels: the group index selects an entry here and the child index selects within
     * that entry's goods list. getChildrenCount calls size() on that list directly, so each entry
     * needs a non-null goods list whenever child counts are asked for.
     */
    private List<BorrowRecordGoodsInfo.DataBean> list = null;
    private Context context;

    public ScanCodeBorrowExpandableAdapter_v2(Context context, List<BorrowRecordGoodsInfo.DataBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getGoodsList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A null convertView means a fresh layout is inflated and its views cached in a holder set
        // as the tag; a recycled view gets its holder back from the tag. The bind below sets the
        // name, arrow and count in both branches, so nothing from the view's previous group is
        // left showing.
        ViewHelps helps = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.staff_channel_expandablelistview_v2, null);

            helps = new ViewHelps();
            helps.tv = (TextView) convertView.findViewById(R.id.channel_group_name);
            helps.tvnum = (TextView) convertView.findViewById(R.id.channel_group_num);
            helps.img = (ImageView) convertView.findViewById(R.id.channel_imageview_orientation);

            convertView.setTag(helps);
        } else {
            helps = (ViewHelps) convertView.getTag();
        }
        BorrowRecordGoodsInfo.DataBean bean = list.get(groupPosition);
        helps.tv.setText(bean.getCategoryName());
        // The count and arrow are shown only for a non-empty goods list, else cleared. The arrow is
        // area_manage_button when expanded and area_manage_up when collapsed; the count shows as,
        // for example, "(3)".
        if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
            helps.img.setImageResource(isExpanded ? R.mipmap.area_manage_button : R.mipmap.area_manage_up);
            helps.tvnum.setText("(" + bean.getGoodsList().size() + ")");
        } else {
            helps.img.setImageDrawable(null);
            helps.tvnum.setText("");
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same recycling pattern as the group view, but with the child layout and all five holder
        // fields.
        ViewHelps helps = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.scancode_borrowgoods_item, null);

            helps = new ViewHelps();
            helps.tv = (TextView) convertView.findViewById(R.id.scancode_borrowgoods_item_name);
            helps.tvprice0 = (TextView) convertView.findViewById(R.id.scancode_borrowgoods_item_money0);
            helps.tvprice1 = (TextView) convertView.findViewById(R.id.scancode_borrowgoods_item_money1);
            helps.tvnum = (TextView) convertView.findViewById(R.id.scancode_borrowgoods_item_txt);
            helps.img = (ImageView) convertView.findViewById(R.id.scancode_borrowgoods_item_img);

            convertView.setTag(helps);
        } else {
            helps = (ViewHelps) convertView.getTag();
        }
        List<BorrowRecordGoodsInfo.DataBean.GoodsListBean> goodsList = list.get(groupPosition).getGoodsList();
        // Child fields are filled only when the group's goods list has items, and childPosition
        // indexes that list.
        if (goodsList != null && goodsList.size() > 0) {
            final BorrowRecordGoodsInfo.DataBean.GoodsListBean bean = goodsList.get(childPosition);
            helps.tv.setText(bean.getGoods_name());
            // The goods path is appended to a fixed host prefix and loaded by Universal Image
            // Loader with the display options from OptionsUtils.
            ImageLoader.getInstance().displayImage("http://img.rental.example/" + bean.getGoods_path(), helps.img, OptionsUtils.userOptions());
            // The rent label is the amount followed by 元/天 (per day) when DateUtil.resultTime
            // returns true for the rent unit, and 元/小时 (per hour) otherwise, so an amount of 5
            // with a daily unit shows "5元/天". The deposit is shown as the amount plus 元.
            helps.tvprice0.setText(bean.getRent_amount() + "元/" + (DateUtil.resultTime(bean.getRent_unit()) ? "天" : "小时"));
            helps.tvprice1.setText(bean.getDeposit_amount() + "元");
            // An empty or null rent note hides the view with GONE, so it takes no space. A
            // non-empty note sets the text and makes the view visible again, which matters because
            // a recycled row may have been hidden by an earlier item.
            if (TextUtils.isEmpty(bean.getRent_info())) {
                helps.tvnum.setVisibility(View.GONE);
            } else {
                helps.tvnum.setText(bean.getRent_info());
                helps.tvnum.setVisibility(View.VISIBLE);
            }
        }


        return convertView;
    }

    /**
     * Maps a price code to its unit suffix: DAY_YUAN gives per day, HOUR_YUAN gives per hour, and
     * any other code, including null, gives 未知 (unknown).
     */
    private String resultPrice(String code) {
        if ("DAY_YUAN".equals(code)) {
            return "元/天";
        } else if ("HOUR_YUAN".equals(code)) {
            return "元/小时";
        } else {
            return "未知";
        }
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Holds the looked-up views for one row. Group rows fill tv, tvnum and img, and child rows
     * fill all five fields.
     */
    final class ViewHelps {
        TextView tv;
        TextView tvnum;
        TextView tvprice0;
        TextView tvprice1;
        ImageView img;
    }
}
