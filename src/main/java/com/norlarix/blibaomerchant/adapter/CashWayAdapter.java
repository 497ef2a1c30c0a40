/*
 * Binds a list of payment-method totals to the rows of a list that cannot be clicked. Each row
 * shows a name followed by " :", an amount and, for some names, an icon. One adapter serves two
 * item types. CashReportInfo entries get a formatted amount and an icon picked by exact name
 * match. Every other entry is cast to StaffCashReportInfo.ListInfo and its total is shown as plain
 * text. Rows are reused through a holder kept in the view's tag, so each bound field is reset on
 * every call.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.CashReportInfo;
import com.norlarix.blibaomerchant.entity.StaffCashReportInfo;
import com.norlarix.blibaomerchant.utils.FormatUtils;

import java.util.List;

/**
 * T must be CashReportInfo or StaffCashReportInfo.ListInfo, because getView casts any other entry
 * to the second type, and that cast fails for anything else.
 */
public class CashWayAdapter<T> extends BaseAdapter {
  private Context context;
  private List<T> cashReportInfos;

  public CashWayAdapter(Context context, List<T> cashReportInfos) {
    this.context = context;
    this.cashReportInfos = cashReportInfos;
  }

  @Override public int getCount() {
    return cashReportInfos.size();
  }

  @Override public Object getItem(int position) {
    return cashReportInfos.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_cash_way, null);
      holder = new ViewHolder();
      holder.cashName = (TextView) convertView.findViewById(R.id.cashName);
      holder.cashValue = (TextView) convertView.findViewById(R.id.cashValue);
      holder.payment = (ImageView) convertView.findViewById(R.id.payment);
      holder.view = convertView.findViewById(R.id.view);
      // The holder is stored as the tag so that recycled rows skip the findViewById lookups on
      // later binds.
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The divider is hidden for the last position, and for a list with a single item.
    holder.view.setVisibility(View.VISIBLE);
    if (cashReportInfos.size() - 1 == 0) {
      holder.view.setVisibility(View.INVISIBLE);
    }
    if (cashReportInfos.size() - 1 == position) {
      holder.view.setVisibility(View.INVISIBLE);
    }
    // The icon is cleared first because a recycled row may still hold the icon of an earlier item,
    // so a name with no match ends up with no icon.
    holder.payment.setImageDrawable(null);
    if (cashReportInfos.get(position) instanceof CashReportInfo) {
      CashReportInfo info = (CashReportInfo) cashReportInfos.get(position);
      holder.cashName.setText(info.getCashName() + " :");
      holder.cashValue.setText(FormatUtils.formatDouble(info.getCashValue()));
      // Each check calls equals on one of five fixed name literals, so a null name matches none of
      // them and leaves the icon empty rather than throwing.
      if ("支付宝".equals(info.getCashName())) {
        holder.payment.setImageResource(R.mipmap.alipay);
      } else if ("人工现金".equals(info.getCashName())) {
        holder.payment.setImageResource(R.mipmap.artificial_pay);
      } else if ("会员卡".equals(info.getCashName())) {
        holder.payment.setImageResource(R.mipmap.club_card);
      } else if ("微信支付".equals(info.getCashName())) {
        holder.payment.setImageResource(R.mipmap.wechat_pay);
      } else if ("百度钱包".equals(info.getCashName())) {
        holder.payment.setImageResource(R.mipmap.baidu_pay);
      }
    } else {
      // Any entry that is not a CashReportInfo lands here, so the cast assumes the list holds only
      // the two supported types.
      StaffCashReportInfo.ListInfo info = (StaffCashReportInfo.ListInfo) cashReportInfos.get(position);
      holder.cashName.setText(info.getPayModelName() + " :");
      // Concatenating with an empty string shows the total as raw text, without the formatting the
      // other branch applies.
      holder.cashValue.setText(info.getTotalPrice() + "");
    }
    return convertView;
  }

  /**
   * Returning false for every position makes the rows neither clickable nor selectable.
   */
  @Override public boolean isEnabled(int position) {
    return false;
  }

  class ViewHolder {
    TextView cashName, cashValue;
    ImageView payment;
    View view;
  }
}
