/*
 * Lists staff not yet bound, showing name and phone with the first occurrence of the search
 * keyword coloured in each. keyword comes from setStr and positions from the constructor. Tapping
 * a row opens StaffBindOperateActivity with the positions list under "positions" and the tapped
 * staff entry under "staffBind". matcherSearchText returns a SpannableStringBuilder over the given
 * text with one coloured span where the keyword first occurs, or none when it is not found.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.StaffNoBindInfo;
import com.norlarix.blibaomerchant.entity.StaffPositionInfo;
import com.norlarix.blibaomerchant.ui.activity.main.staff.StaffBindOperateActivity;

import java.util.ArrayList;
import java.util.List;

public class StaffBindAdapter extends MyBaseAdapter<StaffNoBindInfo.DataBean> {

    /**
     * Read on every bind, so a new value shows only when rows are bound again.
     */
    private String keyword;
    /**
     * Passed unchanged to the activity on each row click.
     */
    private ArrayList<StaffPositionInfo> positions;
    public StaffBindAdapter(Context context, List<StaffNoBindInfo.DataBean> list, int layoutId, ArrayList<StaffPositionInfo> positions) {
        super(context, list, layoutId);
        this.positions = positions;
    }

    @Override
    public void convert(ViewHolder holder, final StaffNoBindInfo.DataBean dataBean) {

        // keyword must be set with setStr before rows bind; a missing name or phone is
        // passed to matcherSearchText as empty text.
        CharSequence staffName = matcherSearchText(keyword, dataBean.getName() == null ? "" : dataBean.getName());
        CharSequence staffNumber = matcherSearchText(keyword, dataBean.getPhone() == null ? "" : dataBean.getPhone());

        // Visibility follows the raw value: a null or empty name or phone hides its view, while
        // the highlighted text is still set below.
        if (TextUtils.isEmpty(dataBean.getName())) {
            holder.setVisible(R.id.staff_name, false);
        } else {
            holder.setVisible(R.id.staff_name, true);
        }

        if (TextUtils.isEmpty(dataBean.getPhone())) {
            holder.setVisible(R.id.staff_number, false);
        } else {
            holder.setVisible(R.id.staff_number, true);
        }
        holder.setText(R.id.staff_name, staffName);
        holder.setText(R.id.staff_number, staffNumber);

        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StaffBindOperateActivity.class);
                Bundle bundle = new Bundle();
                // Positions go in a Bundle as a parcelable list, the staff entry as a separate
                // extra on the same intent.
                bundle.putParcelableArrayList("positions",positions);
                intent.putExtras(bundle);
                intent.putExtra("staffBind",dataBean);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * 设置查询的字符串
     */
    public void setStr(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置字符串里面关键词可变色
     */
    public CharSequence matcherSearchText(String keyword, String string) {
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#009ad6"));
        // Only the first match is coloured, e.g. keyword "13" in "13813" colours the characters
        // from index 0 up to 2.
        int start = string.indexOf(keyword);
        if (start != -1) {
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take the colour too;
            // the builder is not edited after this.
            builder.setSpan(redSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }
}
