/*
 * Shows the shop's payment records for a date range: both date fields start at today's date, and
 * opening the screen already runs the first query. Each query clears the list, sends the start and
 * end text to the presenter, and waits. The presenter then calls back setDataResult with the
 * totals and the rows, which rebuilds the adapter and shows or hides the empty view. The two date
 * pickers only accept dates up to the moment the activity was created, and the search button
 * reruns the query. Tapping a row opens the detail screen with that row's fields in a Bundle.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payrecord;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PayRecordAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.payrecord.PayRecordInfo;
import com.norlarix.blibaomerchant.entity.payrecord.PayRecordResult;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.payRecordDetail.PayRecordDetailActivity;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 收款记录的主界面
 */
public class PayRecordActivity extends MVPActivity<PayRecordPresenterImp> implements PayRecordContract.PayRecordView {
    /**
     * Reassigned on every date field click, so it only ever refers to the most recently opened
     * picker.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * calendar_one and calendar_two hold the last accepted start and end dates and seed each
     * picker's initial year, month and day, so reopening a picker shows the previous choice.
     */
    private Calendar calendar_one = Calendar.getInstance();
    private Calendar calendar_two = Calendar.getInstance();
    /**
     * calendar_three and calendar_four are scratch values, used only to test a picked date before
     * accepting it. Calendar.set(year, month, day) keeps the time of day captured when the field
     * was created, and these fields are created before nowDate, so picking today gives a time no
     * later than nowDate and passes the check.
     */
    private Calendar calendar_three = Calendar.getInstance();
    private Calendar calendar_four = Calendar.getInstance();
    /**
     * Captured once when the activity is created; both the default dates and the upper bound for
     * picked dates are this moment for the life of the screen.
     */
    private Date nowDate = new Date();
    /**
     * Produces the zero-padded yyyy-MM-dd text shown in the date fields, which is also sent
     * unchanged as startDate and endDate.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Backs both the adapter and the item click handler, so a click position indexes this same
     * list. It is cleared at the start of every query and refilled by setDataResult.
     */
    List<PayRecordInfo> payRecordInfos = new ArrayList<>();  //存放数据的集合
    private PayRecordAdapter payRecordAdapter;  //适配器

    @BindView(R.id.title_tv)
    TextView title_tv;  //标题
    @BindView(R.id.title_right_ll)
    View title_right_ll;  //标题栏右侧区域
    @BindView(R.id.search_date_start)
    TextView tv_dataStart;  //起始日期
    @BindView(R.id.search_date_end)
    TextView tv_dataEnd;  //终止日期
    @BindView(R.id.tv_trade_num)
    TextView tv_trade_num;  //收款总笔数
    @BindView(R.id.tv_trade_money)
    TextView tv_trade_money;  //收款总金额
    @BindView(R.id.recycle_view_pay_record)
    RecyclerView recycler_pay_record;  //RecyclerView
    @BindView(R.id.ll_no_pay_record)
    LinearLayout ll_no_pay_record;  //空信息的展示

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_pay_record);
    }

    @Override
    protected void initView() {
        //标题
        title_tv.setText("收款记录");
        title_right_ll.setVisibility(View.INVISIBLE);
        //起始日期和终止日期
        tv_dataStart.setText(simpleDateFormat.format(nowDate));
        // The gray border marks a field as not selected; clicking a field switches it to the blue
        // border.
        tv_dataStart.setBackgroundResource(R.drawable.shape_order_gray_1px);
        tv_dataEnd.setText(simpleDateFormat.format(nowDate));
        tv_dataEnd.setBackgroundResource(R.drawable.shape_order_gray_1px);
        //业务逻辑
        initData();
    }

    /**
     * 业务逻辑
     */
    private void initData() {
        //每次加载的时候刷新集合
        payRecordInfos.clear();
        // Detaching the adapter right after clearing the list removes the old rows from the screen
        // until the new result arrives.
        recycler_pay_record.setAdapter(null);
        //加载数据
        HashMap<String, String> map = new HashMap<>();
        // The keys must be startDate and endDate, because the presenter copies exactly these two
        // keys into its request.
        map.put("startDate", tv_dataStart.getText().toString().trim());
        map.put("endDate", tv_dataEnd.getText().toString().trim());
        // The call is asynchronous: the result comes back through setDataResult or onFailure, with
        // showLoading and hideLoading around the request.
        presenter.getPayRecord(map);
    }

    @Override
    protected PayRecordPresenterImp createPresenter() {
        // The presenter keeps this activity as its view, and that is how its callbacks reach the
        // methods below.
        return new PayRecordPresenterImp(this);
    }

    @OnClick({R.id.line_back, R.id.search_date_start, R.id.search_date_end, R.id.search_record_btn})
    public void onClick(View v) {
        // Handles the four views whose clicks the binding class routes here.
        switch (v.getId()) {
            case R.id.line_back:
                //关闭当前的Activity
                closeActivity();
                break;
            case R.id.search_date_start:
                //起始日期
                datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        //比较、排除：设置大于系统日期的情况
                        calendar_three.set(year, month, day);
                        // Compares millisecond timestamps. Any date after the moment nowDate was
                        // captured is rejected with a toast, and the field keeps its previous
                        // text.
                        if (calendar_three.getTime().getTime() <= nowDate.getTime()) {
                            //符合规则
                            calendar_one.set(year, month, day);
                            // Only accepted dates move calendar_one, so the next start picker
                            // opens on the last accepted start date.
                            tv_dataStart.setText(simpleDateFormat.format(calendar_one.getTime()));
                        } else {
                            //不符合规则
                            ToastUtil.showShort("亲，您选择的日期大于当前日期!");
                        }
                    }
                }, calendar_one.get(Calendar.YEAR), calendar_one.get(Calendar.MONTH), calendar_one.get(Calendar.DAY_OF_MONTH));
                // show() does not block, so the highlight below is applied at once, before the
                // user picks or cancels.
                datePickerDialog.show();
                //设置选择的起始日期
                tv_dataStart.setTextColor(getResources().getColor(R.color.order_time));
                // The blue border marks the start field as the one being edited.
                tv_dataStart.setBackgroundResource(R.drawable.shape_order_blue_1px);
                //当起始日期处于选择的状态下的时候设置结束日期处于正常状态
                tv_dataEnd.setTextColor(getResources().getColor(R.color.order_text5));
                // Reset the end field to gray so only one field looks active at a time.
                tv_dataEnd.setBackgroundResource(R.drawable.shape_order_gray_1px);
                break;
            case R.id.search_date_end:
                //结束日期
                datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        //比较、排除：设置大于系统日期的情况
                        calendar_four.set(year, month, day);
                        // Same rule for the end date, with its own toast text; calendar_two moves
                        // only on acceptance.
                        if (calendar_four.getTime().getTime() <= nowDate.getTime()) {
                            //符合规则
                            calendar_two.set(year, month, day);
                            tv_dataEnd.setText(simpleDateFormat.format(calendar_two.getTime()));
                        } else {
                            //不符合规则
                            ToastUtil.showShort("选择的日期大于当前日期");
                        }
                    }
                }, calendar_two.get(Calendar.YEAR), calendar_two.get(Calendar.MONTH), calendar_two.get(Calendar.DAY_OF_MONTH));
                // As with the start picker, the highlight changes right away while the dialog is
                // still open.
                datePickerDialog.show();
                //设置选择的结束日期
                tv_dataEnd.setTextColor(getResources().getColor(R.color.order_time));
                tv_dataEnd.setBackgroundResource(R.drawable.shape_order_blue_1px);
                //当终止结束日期处于选择的状态下的时候设置起始日期处于正常状态
                tv_dataStart.setTextColor(getResources().getColor(R.color.order_text5));
                tv_dataStart.setBackgroundResource(R.drawable.shape_order_gray_1px);
                break;
            case R.id.search_record_btn:
                //其他的输入条件整合起来，需要进行判断，时间是否全部为空
                String queryParams = getQueryParams();//用逗号分割开
                // initData reads both fields again itself, so the query uses whatever dates the
                // two fields currently show.
                if (!TextUtils.isEmpty(queryParams)) {
                    //业务逻辑
                    initData();
                } else {
                    ToastUtil.showShort("请输入搜索条件");
                }
                break;
        }
    }

    @Override
    public String getQueryParams() {
        // Returns the start and end text joined by a single comma.
        return tv_dataStart.getText().toString() + "," + tv_dataEnd.getText().toString();
    }

    /**
     * No action on this callback.
     */
    @Override
    public void onSuccess(boolean b) {
    }

    @Override
    public void setDataResult(PayRecordResult.DataBean result) {
        // The rows are appended to payRecordInfos, which initData emptied, so the list holds only
        // this result.
        List<PayRecordInfo> list = result.getSettleList();
        double settleTotalAmount = result.getTotalAmount();
        int settleTotalCount = result.getTotalCount();
        //TextView控件的显示
        String str = "总计 ¥" + settleTotalAmount;
        // With a total of 12.5 the text is "总计 ¥12.5". The ¥ sits at index 3, so matcherSearchText
        // colors "¥12.5" blue. The double is concatenated directly, so 100 shows as "100.0".
        tv_trade_money.setText(matcherSearchText(str, "¥"));
        // For example, a count of 3 gives "3笔交易".
        tv_trade_num.setText(settleTotalCount + "笔交易");
        //RecyclerView列表的加载
        for (PayRecordInfo payRecordInfo : list) {
            payRecordInfos.add(payRecordInfo);
        }
        // A new adapter and layout manager are created for every result, replacing the adapter
        // detached in initData.
        payRecordAdapter = new PayRecordAdapter(this, payRecordInfos);
        recycler_pay_record.setLayoutManager(new LinearLayoutManager(this));
        recycler_pay_record.setAdapter(payRecordAdapter);
        //设置RecyclerView的点击事件
        payRecordAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //传递数据到收款详情页
                Intent intent = new Intent(PayRecordActivity.this, PayRecordDetailActivity.class);
                Bundle b = new Bundle();
                // Each value is read by position from payRecordInfos. Appending "" turns amount,
                // status and orderNo into strings, so the detail screen receives only strings
                // under these keys.
                b.putString("amount", payRecordInfos.get(position).getAmount() + "");  //交易金额
                b.putString("channelName", payRecordInfos.get(position).getChannelName());  //支付渠道
                b.putString("status", payRecordInfos.get(position).getStatus() + "");  //支付状态
                b.putString("statusMsg", payRecordInfos.get(position).getStatusMsg());  //支付状态描述
                b.putString("failedReason", payRecordInfos.get(position).getFailedReason());  //失败原因
                b.putString("date", payRecordInfos.get(position).getDate());  //时间
                b.putString("cardNo", payRecordInfos.get(position).getCardNo());  //卡号
                b.putString("orderNo", payRecordInfos.get(position).getOrderNo() + "");  //订单编号
                // The key names here are the contract with PayRecordDetailActivity, which reads
                // the same strings.
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        //判断数据列表的长度
        if (payRecordInfos.size() <= 0) {
            // Because the list is cleared before each query, the empty view reflects only the
            // latest result.
            ll_no_pay_record.setVisibility(View.VISIBLE);
        } else {
            ll_no_pay_record.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String s) {
        ToastUtil.showShort(s);
    }

    @Override
    public void showLoading() {
        // dialog comes from the base activity. It is shown only if it exists and is not already
        // visible, so repeated calls don't stack.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a showing dialog, so an extra hideLoading call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 把特定字符串修改为某种颜色
     */
    public CharSequence matcherSearchText(String content, String key) {
        // Wraps a copy of content so spans can be attached without changing the string.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //用于实现变色效果
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#008aff"));
        // Only the first occurrence of key is found; everything from it to the end of the text
        // gets colored.
        int fstart = content.indexOf(key);
        // If key is missing, the text is returned uncolored.
        if (fstart != -1) {
            //从关键字开始到末尾变色
            builder.setSpan(colorSpan, fstart, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Returned as a CharSequence so setText keeps the span.
        return builder;
    }
}
