/*
 * Shows the outcome of a batch of voucher redemptions passed in the intent extra "successList".
 * Each item whose code is "10000" counts as a success and every other item counts as a failure.
 * The mix of codes picks the headline and icon, and GoodsListAdapter lists every item. Tapping an
 * item opens a success detail screen or a failure detail screen according to that item's code.
 * Continue reopens the scanner and closes this screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.hexiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodsListAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail.OrderCancelAfterVerificationRecordDetailsActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 已验证的券码列表
 */
public class CheckHeXiaoTicketActivity extends BaseActivity {

    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_hexiao_result_msg)
    TextView tv_hexiao_result_msg;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.lv_goods_info)
    ListView lv_goods_info;
    /**
     * Holds both successful and failed results. It comes from the intent and must not be null,
     * because its size is read right away.
     */
    private List<HeXiaoTickicResultInfo> successlist = null;
    private GoodsListAdapter adapter;
    private List<String> count_success = new ArrayList<>();
    private List<String> count_fail = new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_hexiao_result);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Collects the distinct result codes, so the batch can be judged all success, all failure
        // or mixed.
        Set<String> set = new HashSet();
        title_tv.setText("验券结果");
        title_right_ll.setVisibility(View.INVISIBLE);
        successlist = (List<HeXiaoTickicResultInfo>) getIntent().getSerializableExtra("successList");
        adapter = new GoodsListAdapter(this, successlist, R.layout.item_goods_hexiao_info);
        lv_goods_info.setAdapter(adapter);
        int sizeNum;
        // Only the sizes of the two lists are used, and the index strings are never read. For
        // example, codes 10000, 10000 and 2001 give two successes and one failure. A null code
        // fails the equals test and counts as a failure.
        for (sizeNum = 0; sizeNum < successlist.size(); sizeNum++) {
            if ("10000".equals(successlist.get(sizeNum).getCode())) {
                count_success.add(sizeNum + "");
            } else {
                count_fail.add(sizeNum + "");
            }
        }
        if (successlist.size() != 0) {
            for (int i = 0; i < successlist.size(); i++) {
                set.add(successlist.get(i).getCode());
            }
            // If no item succeeded the batch fails. If every item succeeded the only code is
            // "10000". Otherwise the set holds "10000" plus at least one other code, so the mixed
            // message shows both counts, for example "2 succeeded, 1 failed".
            if (!set.contains("10000")) {
                tv_hexiao_result_msg.setText("核销失败");
                iv_icon.setImageResource(R.mipmap.hexiao_result_fail_icon);
            } else if (set.size() == 1 && set.contains("10000")) {
                tv_hexiao_result_msg.setText("核销成功");
                iv_icon.setImageResource(R.mipmap.hexiao_result_success_icon);
            } else if (set.size() > 1) {
                tv_hexiao_result_msg.setText("核销成功" + count_success.size() + "张券，" + "失败" + count_fail.size() + "张券");
                iv_icon.setImageResource(R.mipmap.hexiao_reminder_icon);
            }
        } else {
            // An empty list is shown the same way as a total failure.
            tv_hexiao_result_msg.setText("核销失败");
            iv_icon.setImageResource(R.mipmap.hexiao_result_fail_icon);
        }

        //点击item进入
        lv_goods_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A successful item opens the record details with its voucher id, the item itself
                // and type 1. A failed item passes only "data", so OrderHeXiaoFailDetailsActivity
                // takes its non-type-1 branch.
                if ("10000".equals(successlist.get(position).getCode())) {
                    Intent intent = new Intent(CheckHeXiaoTicketActivity.this, OrderCancelAfterVerificationRecordDetailsActivity.class);
                    intent.putExtra("id", successlist.get(position).getVoucherId());
                    intent.putExtra("data", (Serializable) successlist.get(position));
                    intent.putExtra("type", 1);

                    startActivity(intent);

                } else {
                    Intent intent = new Intent(CheckHeXiaoTicketActivity.this, OrderHeXiaoFailDetailsActivity.class);
                    intent.putExtra("data", (Serializable) successlist.get(position));
                    startActivity(intent);

                }
            }
        });


    }

    @Override
    protected void initEvents() {

    }


    @OnClick({R.id.line_back, R.id.tv_continue_check_ticket})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_continue_check_ticket:
                // The scanner is opened and this screen is finished, so going back from the
                // scanner does not return to these stale results.
                openActivity(ScanCodeActivity_v2.class);
                finish();
                break;
        }
    }
}
