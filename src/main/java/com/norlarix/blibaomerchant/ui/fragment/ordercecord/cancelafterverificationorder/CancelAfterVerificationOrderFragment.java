/*
 * Shows a list of settled verification order records for a start and end date chosen by the user,
 * acting as the view of an MVP trio whose presenter it creates. Both date fields start at today.
 * The presenter reads them through getQueryParams as a "start,end" string, runs the query, and
 * calls back into initListView, updateView, showLoading and the dialog methods. Date pickers
 * refuse days after today, and the back and next buttons widen the range by one day and search
 * again. A "refreshOrderPage" event also triggers a search; the EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.cancelafterverificationorder;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderCancelAfterVerificationAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.MerchandiseVerificationOrder;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.order.recordcancelafterverificationdetail.OrderCancelAfterVerificationRecordDetailsActivity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CancelAfterVerificationOrderFragment
        extends MVPFragment<OrderCancelAfterVerificationRecordPresenterImpl>
        implements OrderCancelAfterVerificationRecordContract.IOrderRecordView,
        LoadingView.OnOperateListener {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Same list instance that the presenter owns and mutates in place; the adapter reads it, so
     * updateView only needs to notify.
     */
    private List<MerchandiseVerificationOrder.DataBean> orders;
    private OrderCancelAfterVerificationAdapter adapter;

    /**
     * Holds the chosen start date and stays in step with the start field's text; it seeds the
     * start picker and is what the back button steps one day earlier.
     */
    private Calendar calendar_one = Calendar.getInstance();
    /**
     * Holds the chosen end date, mirroring the end field; it seeds the end picker and is advanced
     * by the next button.
     */
    private Calendar calendar_two = Calendar.getInstance();
    /**
     * Scratch calendars: a picked date is set here first and compared against nowDate, so a
     * rejected pick leaves calendar_one and calendar_two unchanged.
     */
    private Calendar calendar_three = Calendar.getInstance();
    private Calendar calendar_four = Calendar.getInstance();
    /**
     * Captured once when the fragment is created and used as the upper bound for every date check,
     * so it does not move forward while the screen stays open. It is initialised after the
     * calendars, so a calendar set to today's date keeps an earlier time of day and compares as
     * not later than nowDate.
     */
    private Date nowDate = new Date(); //获取当前时间

    private DatePickerDialog datePickerDialog;
    /**
     * yyyy-MM-dd is zero-padded, so formatted strings compare lexicographically in date order,
     * which the next button and the presenter rely on.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected OrderCancelAfterVerificationRecordPresenterImpl createPresenter() {
        return new OrderCancelAfterVerificationRecordPresenterImpl(this, 0);
    }

    /**
     * Registers for EventBus events, makes this fragment receive the loading view's retry
     * callback, and sets both date fields to today with the unselected gray border.
     */
    @Override
    protected void initView() {

        EventBus.getDefault().register(this);
        loadingView.setOnOperateListener(this);

        dateStart.setText(simpleDateFormat.format(nowDate));
        dateStart.setBackgroundResource(R.drawable.shape_order_gray_1px);
        dateEnd.setText(simpleDateFormat.format(nowDate));
        dateEnd.setBackgroundResource(R.drawable.shape_order_gray_1px);

        // The clicked position indexes the presenter's order list directly, because that same list
        // backs the adapter; the presenter adds the order as JSON and opens the details screen.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderCancelAfterVerificationRecordDetailsActivity.class);
                presenter.openOrderDetail(position, intent);
            }
        });
    }

    /**
     * Called by the presenter with its own order list; later changes are shown through updateView,
     * not by calling this again.
     */
    @Override
    public void initListView(List<MerchandiseVerificationOrder.DataBean> data) {
        this.orders = data;
        adapter = new OrderCancelAfterVerificationAdapter(getActivity(), orders, R.layout.item_order_cancel_after_verification_record);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
        // Guards calls made before initListView has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls back to the first row; the presenter calls it after a search replaces the list.
     */
    @Override
    public void setItemPosition() {
        listView.setSelection(0);
    }

    /**
     * Produces the range that the presenter splits on the comma: the start text, a comma, then the
     * end text, both in yyyy-MM-dd form.
     */
    @Override
    public String getQueryParams() {
        return dateStart.getText().toString() + "," + dateEnd.getText().toString();
    }

    @Override
    public void openActivityWithIntent(Intent intent) {
        openActivityByIntent(intent);
    }

    /**
     * The presenter passes 1 before an initial load, 2 after rows arrive, 5 when there are none,
     * and 3 on failure.
     */
    @Override
    public void showLoading(int state) {
        loadingView.showLoading(state);
    }

    /**
     * dialog comes from the base class and may be null; the isShowing checks make repeated show or
     * dismiss calls do nothing.
     */
    @Override
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Retry callback from the loading view; reLoad puts the presenter back into its initial-load
     * mode before querying again.
     */
    @Override
    public void reload() {
        presenter.reLoad();
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_cancel_after_verification_order;
    }

    /**
     * Handles the two date fields, search, and the one-day back and next buttons. Each date field
     * opens a picker seeded from its calendar and highlights itself blue while greying the other.
     */
    @OnClick(
            {R.id.date_start,
             R.id.date_end,
             R.id.search_btn,
             R.id.tv_select_date_back,
             R.id.tv_select_date_next,})
    public void click(View v) {
        switch (v.getId()) {
            //日期选择搜索
            case R.id.date_start:
                datePickerDialog = new DatePickerDialog(getActivity(),
                                                        new DatePickerDialog.OnDateSetListener() {
                                                            @Override
                                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                                // The pick is tested in the scratch calendar first;
                                                                // only a date not later than nowDate is copied into
                                                                // calendar_one and shown.
                                                                calendar_three.set(year, month, dayOfMonth);
                                                                if (calendar_three.getTime().getTime() <= nowDate.getTime()) {
                                                                    calendar_one.set(year, month, dayOfMonth);
                                                                    dateStart.setText(simpleDateFormat.format(calendar_one.getTime()));
                                                                } else {
                                                                    ToastUtil.showShort("亲，您选择的日期大于当前日期!");
                                                                }
                                                            }
                                                        },
                                                        calendar_one.get(Calendar.YEAR),
                                                        calendar_one.get(Calendar.MONTH),
                                                        calendar_one.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                // Highlighting happens as soon as the picker opens, whether or not a date is then
                // accepted.
                dateStart.setTextColor(getResources().getColor(R.color.order_time));
                dateStart.setBackgroundResource(R.drawable.shape_order_blue_1px);
                dateEnd.setTextColor(getResources().getColor(R.color.order_text5));
                dateEnd.setBackgroundResource(R.drawable.shape_order_gray_1px);
                break;
            case R.id.date_end:
                datePickerDialog = new DatePickerDialog(getActivity(),
                                                        new DatePickerDialog.OnDateSetListener() {
                                                            @Override
                                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                                // Same check as for the start date, with
                                                                // calendar_four as scratch and calendar_two as the
                                                                // stored end date.
                                                                calendar_four.set(year, month, dayOfMonth);
                                                                if (calendar_four.getTime().getTime() <= nowDate.getTime()) {
                                                                    calendar_two.set(year, month, dayOfMonth);
                                                                    dateEnd.setText(simpleDateFormat.format(calendar_two.getTime()));
                                                                } else {
                                                                    ToastUtil.showShort("亲，您选择的日期大于当前日期");
                                                                }
                                                            }
                                                        },
                                                        calendar_two.get(Calendar.YEAR),
                                                        calendar_two.get(Calendar.MONTH),
                                                        calendar_two.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                dateEnd.setTextColor(getResources().getColor(R.color.order_time));
                dateEnd.setBackgroundResource(R.drawable.shape_order_blue_1px);
                dateStart.setTextColor(getResources().getColor(R.color.order_text5));
                dateStart.setBackgroundResource(R.drawable.shape_order_gray_1px);

                break;
            case R.id.search_btn:
                // Range checks such as start after end or too long a span are left to the
                // presenter's search.
                if (!TextUtils.isEmpty(getQueryParams())) {
                    presenter.onSearch();
                } else {
                    ToastUtil.showShort("请输入搜索条件");
                }
                break;
            case R.id.tv_select_date_back:
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date parse2 = simpleDateFormat2.parse(dateEnd.getText().toString());
                    Date parse1 = simpleDateFormat2.parse(dateStart.getText().toString());
                    // Whole days between end and start; the division truncates, so a partial day
                    // does not count.
                    long diff = parse2.getTime() - parse1.getTime();
                    long days = diff / (1000 * 60 * 60 * 24);
                    // A span of at most 5 days may grow by one. For example, start 5 days before
                    // end gives days = 5, start moves to 6 days before, and the resulting 7-day
                    // inclusive range passes the presenter's limit.
                    if (days > 5) {
                        ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                    } else {
                        //选择前一天
                        calendar_one.add(Calendar.DATE, -1);
                        // calendar_one and the start text stay in step, so moving the calendar and
                        // reformatting it shifts the shown start one day earlier.
                        dateStart.setText(simpleDateFormat.format(calendar_one.getTime()));
                        presenter.onSearch();
                    }
                } catch (ParseException e) {
                    // A date field that cannot be parsed ends the click without changing anything.
                    e.printStackTrace();
                }
                break;

            case R.id.tv_select_date_next:
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date parse2s = simpleDateFormat1.parse(dateEnd.getText().toString());
                    Date parse2F = simpleDateFormat1.parse(dateStart.getText().toString());
                    long diff = parse2s.getTime() - parse2F.getTime();
                    long days = diff / (1000 * 60 * 60 * 24);
                    if (days > 5) {
                        ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                    } else {
                        // Compares the end date with today as yyyy-MM-dd strings; only an end date
                        // strictly before today is advanced, so the range never reaches past
                        // today.
                        if (simpleDateFormat.format(calendar_two.getTime()).compareTo(simpleDateFormat.format(nowDate)) < 0) {
                            calendar_two.add(Calendar.DATE, 1);
                            dateEnd.setText(simpleDateFormat.format(calendar_two.getTime()));
                            presenter.onSearch();
                        } else {
                            ToastUtil.showShort("亲，您选择的日期大于当前日期!");
                        }

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Fires on events posted with the refreshOrderPage tag; a false result is ignored.
     */
    @Subscriber(tag = "refreshOrderPage")
    public void refreshPageNow(BooleanEvent event) {
        if (event.getResult()) {
            presenter.onSearch();
        }
    }

    /**
     * Unregisters the EventBus subscription made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
