/*
 * Shows a list of members with a gender-specific round avatar, a masked name, a phone or card
 * number, balance, registration date, order count and average spending. Views are cached in a tag
 * holder, so recycled rows skip the lookups. Every field is rewritten on every bind, so no value
 * is left over from a previous row.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.MemberInfo;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class MemberInfoAdapter extends BaseAdapter {

    private List<MemberInfo> memberList;
    private LayoutInflater   mInflater;


    public MemberInfoAdapter(Context context, List<MemberInfo> memberList) {
        this.memberList = memberList;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return memberList.size();
    }

    public Object getItem(int position) {
        return memberList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is used only when a new view is inflated; for a recycled view it is replaced
        // by the one stored in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_member_list_v2, null);
            holder.head = (ImageView) convertView.findViewById(R.id.head);
            holder.memberName = (TextView) convertView.findViewById(R.id.member_name);
            holder.memberNum = (TextView) convertView.findViewById(R.id.member_num);
            holder.memberConsumptionTimes = (TextView) convertView.findViewById(R.id.member_consumption_times);
            holder.memberAverageConsumptions = (TextView) convertView.findViewById(R.id.member_average_consumptions);
            holder.memberRegtime = (TextView) convertView.findViewById(R.id.member_regtime);
            holder.memberBalance = (TextView) convertView.findViewById(R.id.member_balance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 绑定数据
        final MemberInfo memberInfo = memberList.get(position);
        String headerurl = "http://img.cdn.example/i";
        // An avatar containing "http" is used as a full URL. Any other non-null value is appended
        // to the base prefix. A null avatar leaves the bare prefix.
        if (null != memberInfo.getAvatar()) {
            if (memberInfo.getAvatar().contains("http")) {
                headerurl = memberInfo.getAvatar();
            } else {
                headerurl += memberInfo.getAvatar();
            }
        }
        // Only sex 0 uses the girl placeholder options; null and any other value use the boy
        // options.
        if (null != memberInfo.getSex() && memberInfo.getSex() == 0) {
            ImageLoader.getInstance().displayImage(headerurl, holder.head, OptionsUtils.getMemberGirlRoundOptions());
        } else {
            ImageLoader.getInstance().displayImage(headerurl, holder.head, OptionsUtils.getMemberBoyRoundOptions());
        }
        // Mobile wins over card id. Card ids longer than 11 characters keep the first and last 4
        // with five stars between, e.g. "1234567890123456" becomes "1234*****3456". With neither
        // set, the text is cleared.
        if (!TextUtils.isEmpty(memberInfo.getMobile())) {
            holder.memberNum.setText(memberInfo.getMobile());
        } else {
            if (!TextUtils.isEmpty(memberInfo.getCardId())) {
                if (memberInfo.getCardId().length() <= 11) {
                    holder.memberNum.setText(memberInfo.getCardId());
                } else {
                    String s = memberInfo.getCardId().substring(0, 4) + "*****" + memberInfo.getCardId().substring(memberInfo.getCardId().length() - 4);
                    holder.memberNum.setText(s);
                }
            } else {
                holder.memberNum.setText("");
            }
        }
        // Only the last character of the name is shown, after a star, e.g. "Zhang" becomes "*g"; a
        // null or empty name clears the field.
        if (null != memberInfo.getName() && memberInfo.getName().length() > 0) {
            String name = memberInfo.getName();
            holder.memberName.setText("*" + name.substring(name.length() - 1));
        } else {
            holder.memberName.setText("");
        }

        // A null or empty balance string shows "0.0元" instead of calling the formatter.
        if (null != memberInfo.getBlances() && memberInfo.getBlances().length() > 0) {
            holder.memberBalance.setText(FormatUtils.formatDoubleStr(memberInfo.getBlances()) + "元");
        } else {
            holder.memberBalance.setText("0.0元");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // creatTime must be an epoch-millisecond number as a string; parseLong throws
        // NumberFormatException on null or non-numeric text. A new formatter is created for each
        // row.
        holder.memberRegtime.setText(String.valueOf(sdf.format(Long.parseLong(memberInfo.getCreatTime()))));
        // The order count is shown with the 笔 suffix, e.g. 5 becomes "5笔".
        holder.memberConsumptionTimes.setText(String.valueOf(memberInfo.getOrderCounts() + "笔"));
        // getOrderPricesCounts is shown with the 元 suffix after FormatUtils.formatDouble.
        holder.memberAverageConsumptions.setText(FormatUtils.formatDouble(memberInfo.getOrderPricesCounts()) + "元");
        return convertView;
    }

    static class ViewHolder {
        ImageView head;
        TextView  memberName;
        TextView  memberBalance;
        TextView  memberNum;
        TextView  memberIdCard;
        TextView  memberConsumptionTimes;
        TextView  memberAverageConsumptions;
        TextView  memberRegtime;
    }

}
