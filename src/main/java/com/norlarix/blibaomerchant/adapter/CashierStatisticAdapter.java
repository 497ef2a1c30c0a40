/*
 * Binds cashier statistic rows to a recycler view, each row showing a name, a count and an amount.
 * The first row is styled as a heading, the last as a highlighted total, and the rows between in
 * grey. Rows of type 1 get the answer icon beside the count, and rows of types 2, 3 and 4 get it
 * beside the pay-model text. Tapping those texts opens one of two popups that the constructor
 * builds once and all rows share. The refund popup's text is set from the tapped row's type just
 * before it is shown.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.CashierBean;
import com.norlarix.blibaomerchant.ui.view.popupwindow.CustomPopWindow;
import com.norlarix.blibaomerchant.utils.DipPxUtils;

/**
 * 收银统计、收银明细信息展示
 */

public class CashierStatisticAdapter extends RecyclerArrayAdapter<CashierBean> {

  /**
   * Gap of 5 dp, in pixels, between a text and its trailing icon.
   */
  private int px;
  /**
   * A single drawable instance shared by all rows. Its bounds are set in the constructor because
   * setCompoundDrawables draws with the bounds the drawable already has.
   */
  private Drawable answer;

  /**
   * Both popups are created once and reused, and the isShowing checks before each show stop a
   * second tap from reopening a popup that is already open.
   */
  private CustomPopWindow countPop, refundPop;
  //偏移量(左侧边距)
  private int leftPx;

  public CashierStatisticAdapter(Context context) {
    super(context);
    answer = context.getResources().getDrawable(R.mipmap.icon_answer_blue_new);
    answer.setBounds(0, 0, answer.getMinimumWidth(), answer.getMinimumHeight());
    px = DipPxUtils.dip2px(context, 5);
    // 13 dp in pixels, subtracted from the right edge of the tapped text when placing the refund
    // popup.
    leftPx = DipPxUtils.dip2px(context, 13);

    countPop = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(R.layout.layout_answer_count)
                                                                   .setFocusable(false)
                                                                   .setOutsideTouchable(true)
                                                                   .create();

    refundPop = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(R.layout.layout_answer_right_common)
                                                                    .setFocusable(false)
                                                                    .setOutsideTouchable(true)
                                                                    .create();
  }

  @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    return new BaseViewHolder<CashierBean>(parent, R.layout.item_cashier) {
      @Override public void setData(final CashierBean item, final int position) {
        super.setData(item, position);
        final View itemView = holder.getItemView();
        // Backgrounds alternate: odd positions are white and even ones grey, with the first row
        // counted as 0.
        if (position % 2 == 1) {
          holder.getItemView().setBackgroundResource(R.color.white);
        } else {
          holder.getItemView().setBackgroundResource(R.color.grey50);
        }
        TextView moneyView = (TextView) holder.getView(R.id.tv_money);
        final TextView countView = (TextView) holder.getView(R.id.tv_count);
        final TextView payModelView = (TextView) holder.getView(R.id.tv_pay_model_desc);

        //给文字设置点击事件
        setClickEvent(item, itemView, countView, payModelView);
        // The icon is set or cleared on every bind because recycled holders keep the drawables of
        // their previous row.
        if (item.getType() == 1) {
          countView.setCompoundDrawablePadding(px);
          countView.setCompoundDrawables(null, null, answer, null);
        } else {
          countView.setCompoundDrawables(null, null, null, null);
        }
        //类型为：部分退款\全额退款\部分全额
        if (item.getType() == 2 || item.getType() == 3 || item.getType() == 4) {
          payModelView.setCompoundDrawablePadding(px);
          payModelView.setCompoundDrawables(null, null, answer, null);
        } else {
          payModelView.setCompoundDrawables(null, null, null, null);
        }
        //设置每一行的字体颜色
        if (position == 0) {
          //第一条数据的文字大小为14,颜色是000
          moneyView.setTextSize(14);
          countView.setTextSize(14);
          payModelView.setTextSize(14);

          // With only one row, position 0 is also the last, and this heading style is the one
          // applied.
          moneyView.setTextColor(Color.parseColor("#000000"));
          countView.setTextColor(Color.parseColor("#000000"));
          payModelView.setTextColor(Color.parseColor("#000000"));
        } else if (position == mObjects.size() - 1) {
          //最后一条数据的文字大小为13,金额和笔数颜色是FF5A5A
          moneyView.setTextSize(13);
          countView.setTextSize(13);
          payModelView.setTextSize(13);

          // In the last row only the amount and count turn red, while the name text stays grey.
          moneyView.setTextColor(Color.parseColor("#FFFF5A5A"));
          countView.setTextColor(Color.parseColor("#FFFF5A5A"));
          payModelView.setTextColor(Color.parseColor("#FF666666"));
        } else {
          //其他数据的文字大小为13,颜色是666666
          moneyView.setTextSize(13);
          countView.setTextSize(13);
          payModelView.setTextSize(13);

          countView.setTextColor(Color.parseColor("#FF666666"));
          moneyView.setTextColor(Color.parseColor("#FF666666"));
          payModelView.setTextColor(Color.parseColor("#FF666666"));
        }
        // Text values are written last, after the size, colour and icon for this position are
        // settled.
        holder.setText(R.id.tv_pay_model_desc, item.getName())
              .setText(R.id.tv_count, item.getCount())
              .setText(R.id.tv_money, item.getMoney());
      }
    };
  }

  /**
   * 对点击事件做初始化处理
   */
  private void setClickEvent(final CashierBean item, final View itemView, TextView countView, final TextView payModelView) {
    // Listeners are reattached on every bind so that they capture the current item and row view
    // rather than those of an earlier row.
    countView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (item.getType() == 1 && countPop != null && !countPop.getPopupWindow().isShowing()) {
          int[] location = new int[2];
          itemView.getLocationOnScreen(location);
          // Shows the count popup below the row, raised by a quarter of the row's height: a 120 px
          // row gives a y offset of -30.
          countPop.showAsDropDown(itemView, 0, -itemView.getHeight() / 4);
        }
      }
    });
    payModelView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (item.getType() == 1 && countPop != null && !countPop.getPopupWindow().isShowing()) {
          int[] location = new int[2];
          itemView.getLocationOnScreen(location);
          countPop.showAsDropDown(itemView, 0, -itemView.getHeight() / 4);
        }
      }
    });
    // Only types 2, 3 and 4 open the refund popup, and its message string is chosen from the type
    // each time before it is shown.
    payModelView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        //类型为：部分退款\全额退款\部分全额方可显示弹框
        if (item.getType() == 2 || item.getType() == 3 || item.getType() == 4) {
          if (item.getType() == 2) {
            //部分退款
            refundPop.setText(R.string.part_refund_desc);
          } else if (item.getType() == 3) {
            //全额退款
            refundPop.setText(R.string.total_refund_desc);
          } else if (item.getType() == 4) {
            //部分全额
            refundPop.setText(R.string.part_total_desc);
          }
          if (refundPop != null && !refundPop.getPopupWindow().isShowing()) {
            // x is the text's right edge pulled left by leftPx, and y centres the popup vertically
            // on the text. For example, a text at y 400 with height 40 and a popup 100 high gives
            // 400 - 30 = 370.
            refundPop.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() - leftPx,
                location[1] - (refundPop.getHeight() - v.getHeight()) / 2);
          }
        }
      }
    });
  }
}
