/*
 * Shows a merchant's member statistics for one date range: new and total members, recharge count,
 * recharge and gifted amounts, consuming members, consumption total and per-person average.
 * initBeforeData reads the shopper id and starts the first load for range code 0. Each tab click
 * goes through click, which passes the previous selection to setSelectData so it can restyle the
 * tabs and reload; the calendar tab only opens a start/end panel, and its query button does the
 * fetch. initializeData turns the range code into start and end times, signs the request with the
 * shopper id and fills the views from the JSON reply. The fields type, selection and operation
 * carry state between these calls.
 */
package com.norlarix.blibaomerchant.ui.fragment.member;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseFragment;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员
 */
public class MemberFragment2 extends BaseFragment {
    /**
     * Bundle key under which newInstance stores its argument.
     */
    private static final String ARG_PARAM1 = "param1";
    //增加会员  累计会员数  获赠金额  充值金额  充值次数  消费人数 消费金额 人均消费
    @BindView(R.id.increaseMember_tv) TextView increaseMember_tv;
    @BindView(R.id.cumulativeMember_tv) TextView cumulativeMember_tv;
    @BindView(R.id.rechargePrice_tv) TextView rechargePrice_tv;
    @BindView(R.id.consumptionPrice_tv) TextView consumptionPrice_tv;
    @BindView(R.id.perConsumption_tv) TextView perConsumption_tv;
    @BindView(R.id.rechargeCounts_tv) TextView rechargeCounts_tv;
    @BindView(R.id.consumptionMember_tv) TextView consumptionMember_tv;
    @BindView(R.id.givePrice_tv) TextView givePrice_tv;  //获赠金额

    @BindView(R.id.loadingdialog2) LoadingDialog loadingDialog;
    @BindView(R.id.tv_yesterday) TextView tv_yesterday;
    @BindView(R.id.tv_today) TextView tv_today;
    @BindView(R.id.tv_week) TextView tv_week;
    @BindView(R.id.view_yesterday) View view_yesterday;
    @BindView(R.id.tv_month) TextView tv_month;
    @BindView(R.id.view_month) View view_month;
    @BindView(R.id.view_today) View view_today;
    @BindView(R.id.view_week) View view_week;
    @BindView(R.id.view_calendar) View view_calendar;
    @BindView(R.id.query_date_ll) FrameLayout query_date_ll;

    @BindView(R.id.startDate) TextView startDate_tv;
    @BindView(R.id.endDate) TextView endDate_tv;
    /**
     * Read from SpUtil in initBeforeData and used both as a request parameter and inside the sign.
     */
    private int shopperId;
    /**
     * 1 until the first load succeeds, then -1; onFailure reads it to decide whether to show the
     * error state.
     */
    private int operation;
    /**
     * Progress dialog shown by setSelectData before a tab reload and dismissed in both request
     * callbacks; the first load uses loadingDialog instead, and the calendar query shows no
     * dialog.
     */
    private Dialog dialog;
    private String TAG = "MemberFragment2";
    /**
     * Range code of the current query: 0, 1, 2 or -1 for the preset tabs and 3 for the calendar
     * range; the retry listener and the query button reload with this value.
     */
    private int type = 0;


    private       int           selection = 0; //当前选择的视图
    private       DatePickerDialog datePickerDialog;
    /**
     * Recreated each time a date picker opens, so a picker always starts at the current date
     * rather than at the last chosen one.
     */
    private       Calendar calendar;
    /**
     * Writes picked dates as yyyy-MM-dd; the fixed width lets initializeData compare them as plain
     * strings.
     */
    private       SimpleDateFormat simpleDateFormat;
    /**
     * Stores param1 in the arguments bundle so it survives fragment recreation.
     */
    public static MemberFragment2 newInstance(String param1) {
        MemberFragment2 fragment = new MemberFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_member2_v2, null);
    }

    @Override
    protected void initBeforeData() {
        operation = 1; //标记为初始化加载
        shopperId = SpUtil.getInt("shopperId");
        dialog = DialogLoadingUtils.createDialog(getActivity());
        // Puts loadingDialog in its state 0 before the first request; the callbacks later move it
        // to 1, 2 or 3.
        loadingDialog.showLoading(0);
        type=0;
        initializeData(type);
        // Retry handler for loadingDialog: shows state 0 again and repeats the request for
        // whatever range type holds at that moment.
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.showLoading(0);
                initializeData(type);
            }
        });
        // Created after the first request is sent; only the date-picker callbacks use it, and they
        // run only after user input.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Builds the time window for a range code and sends the statistics request; the parameter
     * shadows the type field, so callers pass the value explicitly.
     */
    private void initializeData(int type) {
        // For preset codes, index 0 holds the start time and index 1 the end time; for code 3 the
        // window comes from the date fields instead.
        List<String> list =  DateUtil.dateResult(type);
        // 签名: md5(接口秘钥 + shopperId + 秘钥后缀)
        String  sign = MD5.md5crypt("YOUR_SIGN_KEY" + shopperId + "YOUR_SIGN_SALT");
        String startTime = "";
        String endTime = "";

        // Calendar range: whole days, from midnight of the start field to the last second of the
        // end field.
        if (type == 3) {
            startTime = startDate_tv.getText().toString() + " 00:00:00";
            endTime = endDate_tv.getText().toString() + " 23:59:59";
            // String comparison is chronological here because both strings share the fixed
            // yyyy-MM-dd HH:mm:ss layout; picking the same day for both compares 00:00:00 against
            // 23:59:59 and passes. A reversed range toasts and returns before any request, so the
            // views keep their old numbers.
            if (startTime.compareTo(endTime) >0) {
                ToastUtil.showShort("开始时间不能大于结束日期~");
                return;
            }
        } else {
            startTime = list.get(0);
            endTime = list.get(1);
        }

        // The request is registered through addSubscription, and the anonymous callback writes
        // straight into the bound views.
        addSubscription(ApiManager.getMemberServiceInstance2().getMemberStatistic(shopperId ,sign,startTime,endTime), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // Dismisses the tab-switch dialog only if it is showing, so the first load, which
                // never shows it, passes through.
                if (dialog != null&&dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    JSONObject json = new JSONObject(result);
                    LogUtil.LI(TAG, "result--->" + result);
                    // A false success flag is routed to onFailure with the server's msg text, so
                    // the same error handling applies.
                    if (json.optBoolean("success")) {
                        // getJSONObject throws JSONException on a missing key, which lands in the
                        // catch below as a parse failure; views set before the missing key keep
                        // their new values and later ones keep their old values.
                        JSONObject object = json.getJSONObject("result");
                        if (result != null) {
                            JSONObject registerObj = object.getJSONObject("register"); //会员注册
                            increaseMember_tv.setText(registerObj.getString("increaseMember"));
                            cumulativeMember_tv.setText(registerObj.getString("cumulativeMember"));

                            JSONObject rechargeObj = object.getJSONObject("recharge"); //充值统计
                            rechargeCounts_tv.setText(rechargeObj.getString("rechargeCounts"));
                            // Amounts pass through FormatUtils.formatDoubleFromString, while
                            // counts are shown as returned.
                            rechargePrice_tv.setText(FormatUtils.formatDoubleFromString(rechargeObj.getString("rechargePrice")));
                            givePrice_tv.setText(FormatUtils.formatDoubleFromString(rechargeObj.getString("givePrice")));

                            JSONObject consumptionObj = object.getJSONObject("consumption"); //消费统计
                            consumptionMember_tv.setText(consumptionObj.getString("consumptionMember"));
                            consumptionPrice_tv.setText(FormatUtils.formatDoubleFromString(consumptionObj.getString("consumptionPrice")));
                            perConsumption_tv.setText(FormatUtils.formatDoubleFromString(consumptionObj.getString("perConsumption")));
                            loadingDialog.showLoading(1);
                            operation = -1;
                        } else {
                            loadingDialog.showLoading(2);
                        }
                    } else {
                        onFailure(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    onFailure("数据解析异常!");
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (dialog != null&&dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only before the first success does a failure switch the screen to loadingDialog
                // state 3 with its retry listener; after that the old numbers stay and only the
                // toast appears.
                if (operation == 1) { //初始化数据
                    loadingDialog.showLoading(3);
                }
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {

            }
        });

    }

    /**
     * Handles a preset tab: always hides the calendar panel and clears the calendar tab highlight,
     * then, unless the tab is already selected, shows the progress dialog, highlights this tab,
     * clears the previous one, stores the code in type and reloads. Example: with today (0)
     * active, clicking week calls setSelectData(..., 1, 0); 1 differs from 0, so today is reset
     * and the week range loads.
     */
    private void setSelectData(TextView textView, View view, int type, int selection) {
        query_date_ll.setVisibility(View.GONE);
        view_calendar.setBackgroundColor(Color.WHITE);
        // Clicking the active tab again only closes the calendar panel and reloads nothing.
        if (selection == type) {
            return;
        }
        dialog.show();
        textView.setTextColor(getResources().getColor(R.color.blue_v2));
        view.setBackgroundColor(getResources().getColor(R.color.blue_v2));
        setSelectColor(selection); //清除上一视图的样式
        this.type = type;
       initializeData(type);
    }

    /**
     * 清除选中样式: 0 今天, 1 本周, 2 本月, -1 昨天, 3 日历选择时间
     * @param selection
     */
    private void setSelectColor(int selection) {
        // Codes not listed here change nothing.
        switch (selection) {
            case 0:
                tv_today.setTextColor(getResources().getColor(R.color.text80));
                view_today.setBackgroundColor(Color.WHITE);
                break;
            case 1:
                tv_week.setTextColor(getResources().getColor(R.color.text80));
                view_week.setBackgroundColor(Color.WHITE);
                break;
            case 2:
                tv_month.setTextColor(getResources().getColor(R.color.text80));
                view_month.setBackgroundColor(Color.WHITE);
                break;
            case 3:
                view_calendar.setBackgroundColor(Color.WHITE);
                break;
            case -1:
                tv_yesterday.setTextColor(getResources().getColor(R.color.text80));
                view_yesterday.setBackgroundColor(Color.WHITE);
                break;
        }
    }

    /**
     * Single handler for every tab, picker and panel button wired by MemberFragment2_ViewBinding;
     * it switches on the view id.
     */
    @OnClick({R.id.form_yesterday,R.id.form_today,R.id.form_week, R.id.form_month, R.id.calendar_orange, R.id.startDate_ll, R.id.endDate_ll,R.id.query, R.id.close_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.form_today:
                // The old selection is passed before it is overwritten, since setSelectData needs
                // it to detect a repeat click and to clear the previous tab.
                setSelectData(tv_today, view_today, 0, selection);
                selection = 0;
                break;
            case R.id.form_week:
                setSelectData(tv_week, view_week, 1,  selection);
                selection = 1;
                break;
            case R.id.form_month:
                setSelectData(tv_month, view_month, 2, selection);
                selection = 2;
                break;
            case R.id.form_yesterday:
                setSelectData(tv_yesterday, view_yesterday, -1, selection);
                selection = -1;
                break;
            case R.id.calendar_orange: //日历筛选
                // Clears all four preset tabs and sets type 3 without fetching; the request waits
                // for the query button. Closing the panel later leaves type at 3.
                setSelectColor(0);
                setSelectColor(-1);
                setSelectColor(1);
                setSelectColor(2);
                selection = 3;
                type = 3;
                view_calendar.setBackgroundColor(getResources().getColor(R.color.blue_v2));
                query_date_ll.setVisibility(View.VISIBLE);
                break;


            case R.id.startDate_ll: //开始时间

                calendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker and Calendar both count months from 0, so month goes into set
                        // unchanged.
                        calendar.set(year, month, dayOfMonth);
                        startDate_tv.setText(simpleDateFormat.format(calendar.getTime())); //重置开始时间
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                datePickerDialog.show();
                break;
            case R.id.endDate_ll: //结束时间

                calendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        endDate_tv.setText(simpleDateFormat.format(calendar.getTime())); //重置结束时间
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                datePickerDialog.show();
                break;
            case R.id.query: //筛选记录

                // Reloads with the current type, so after the calendar tab this validates and uses
                // the picked range; otherwise it repeats the active preset.
                initializeData(type);
                break;

            case R.id.close_time: //关闭日期选择
                // Only hides the panel; type and selection stay as they were.
                query_date_ll.setVisibility(View.GONE);
                break;

        }
    }






    @Override
    protected void initEvents() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
