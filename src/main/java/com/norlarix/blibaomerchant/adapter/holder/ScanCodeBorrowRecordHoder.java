/*
 * Binds one borrow-record order to a list row: creation time, user nickname, borrow time, an
 * overdue line, a damage row, a deduction button and a nested list of the order's items. The
 * nested list is expanded or collapsed according to the order's visibility flag. Tapping the
 * toggle flips that flag and posts the row position on the default EventBus, tagged "update", so
 * the list can rebind the row. The deduction button posts the position tagged "overdueDeductions".
 * Neither handler changes the row's views itself.
 */
package com.norlarix.blibaomerchant.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.BorrowRecordItemInfoAdapter;
import com.norlarix.blibaomerchant.base.BaseHolder;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;

import org.simple.eventbus.EventBus;

public class ScanCodeBorrowRecordHoder extends BaseHolder<BorrowRecordInfo.OrderBean> {

    @BindView(R.id.scancode_borrow_record_datetv)
    TextView date_tv;
    @BindView(R.id.scancode_borrow_record_usertv)
    TextView user_tv;
    @BindView(R.id.scancode_borrow_recordtime_tv)
    TextView time_tv;
    @BindView(R.id.tv_pack_up)
    TextView tv_pack_up;
    @BindView(R.id.item_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_goods_detail)
    LinearLayout ll_goods_detail;
    @BindView(R.id.iv_pack_up)
    ImageView iv_pack_up;
    @BindView(R.id.scancode_borrow_record_timetv)
    TextView scancode_borrow_record_timetv;
    @BindView(R.id.scancode_borrow_record_payAmountType)
    RelativeLayout scancode_borrow_record_payAmountType;
    @BindView(R.id.save)
    Button save;

    private BorrowRecordItemInfoAdapter adapter;

    public ScanCodeBorrowRecordHoder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final BorrowRecordInfo.OrderBean data, final int position) {

        // The toggle is shown only for orders with more than one item. getItemInfo must not return
        // null, because its size is read here.
        if (data.getItemInfo().size() > 1) {
            ll_goods_detail.setVisibility(View.VISIBLE);
        } else {
            ll_goods_detail.setVisibility(View.GONE);
        }
        date_tv.setText(data.getCreateTime());
        user_tv.setText(data.getUserNick());
        time_tv.setText(data.getBorrowTime());
        // A new adapter and layout manager are created on every bind, so the nested list shows
        // this order's items even after the row is recycled.
        adapter = new BorrowRecordItemInfoAdapter(data.getItemInfo());
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setAdapter(adapter);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the overdue line.
        // Otherwise the overdue time is shown after a fixed label.
        if (TextUtils.isEmpty(data.getOverdueTime()))  {
            scancode_borrow_record_timetv.setVisibility(View.GONE);
        }else {
            scancode_borrow_record_timetv.setVisibility(View.VISIBLE);
            scancode_borrow_record_timetv.setText("已逾期"+data.getOverdueTime());
        }

        // The constant is written first in the equals call, so a null pay amount type simply hides
        // the row.
        if ("DAMAGE".equals(data.getPayAmountType())) {
            scancode_borrow_record_payAmountType.setVisibility(View.VISIBLE);

        }else {
            scancode_borrow_record_payAmountType.setVisibility(View.GONE);
        }
        // Only a value of 1 shows the button; 0 and any other value hide it.
        if (data.getIsCanDeduction() == 0){
            save.setVisibility(View.GONE);
        }else if (1 == data.getIsCanDeduction()){
            save.setVisibility(View.VISIBLE);
        }else {
            save.setVisibility(View.GONE);
        }
        // The flag is inverted. false means expanded: the list is shown with the collapse label
        // and the up arrow. true means collapsed.
        if (!data.isVisibility()) {
            recyclerView.setVisibility(View.VISIBLE);
            tv_pack_up.setText("收起");
            iv_pack_up.setImageResource(R.mipmap.area_manage_up);
        } else {
            recyclerView.setVisibility(View.GONE);
            tv_pack_up.setText("展开");
            iv_pack_up.setImageResource(R.mipmap.area_manage_button);
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This posts the position captured at bind time; it is not read again at click
                // time.
                EventBus.getDefault().post(position,"overdueDeductions");
            }
        });
        ll_goods_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isVisibility()) {
                    data.setVisibility(true);
                } else {
                    data.setVisibility(false);
                }
                EventBus.getDefault().post(position, "update");
            }
        });
    }
}
