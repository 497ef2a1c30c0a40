/*
 * Lists order records for a date range, with paging, date stepping and pickers. It also starts the
 * upload of locally stored orders. The start and end dates are held both as yyyy-MM-dd text and in
 * calendar_one and calendar_two. The presenter reads them back through getQueryParams on each
 * search. Scrolling to the last row while the list overflows the screen asks the presenter for the
 * next page. The presenter sends data and dialog state back through the IOrderRecordView methods.
 * A true BooleanEvent tagged "refreshOrderPage" on the EventBus reruns the search.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.record;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderRecordV2Adapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.OrderRecordV2;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.order.recorddetail.OrderRecordDetailsActivity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderRecordActivity extends MVPActivity<OrderRecordPresenterImpl> implements OrderRecordContract.IOrderRecordView, LoadingView.OnOperateListener {
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;
    @BindView(R.id.listView)
    ListView listView;
    private OrderRecordV2Adapter adapter;
    /**
     * This is the same list instance handed to the adapter. The presenter is expected to change it
     * and then call updateView.
     */
    private List<OrderRecordV2> orders;
    /**
     * True only when the list has more rows than are visible. Paging is allowed only then, so a
     * short list never triggers onLoad.
     */
    private boolean isScrollAble;
    private Dialog upLoadDialog;
    private DatePickerDialog datePickerDialog;

    /**
     * calendar_one holds the start date and calendar_two the end date. calendar_three and
     * calendar_four are scratch calendars used to test a picked date before accepting it.
     */
    private Calendar calendar_one = Calendar.getInstance();
    private Calendar calendar_two = Calendar.getInstance();
    private Calendar calendar_three = Calendar.getInstance();
    private Calendar calendar_four = Calendar.getInstance();
    /**
     * Captured once when the activity is created. Every "not after today" check compares against
     * this moment, not the current time.
     */
    private Date nowDate = new Date();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected OrderRecordPresenterImpl createPresenter() {
        // The second argument, 0, is passed to the presenter unchanged. Its meaning lives in
        // OrderRecordPresenterImpl.
        return new OrderRecordPresenterImpl(this,0);
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_order_v2);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        loadingView.setOnOperateListener(this);
        // Both fields start at today's date, so the first query covers a single day.
        dateStart.setText(simpleDateFormat.format(nowDate));
        dateStart.setBackgroundResource(R.drawable.shape_order_gray_1px);
        dateEnd.setText(simpleDateFormat.format(nowDate));
        dateEnd.setBackgroundResource(R.drawable.shape_order_gray_1px);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE //scrollState为SCROLL_STATE_IDLE时休闲无滑动
                ) && isScrollAble) {
                    int lastVisibleItemPosition = absListView.getLastVisiblePosition();
                    // Fires only when the last adapter row is visible and scrolling has stopped.
                    // For example, with 20 rows, onLoad runs when row 19 is on screen.
                    if (lastVisibleItemPosition == absListView.getCount()-1) {
                        presenter.onLoad();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // visibleItemCount is the number of visible rows and totalItemCount the total. For
                // example, 8 visible of 20 allows paging, while 5 of 5 does not.
                if (visibleItemCount < totalItemCount) {
                    isScrollAble = true;
                } else {
                    isScrollAble = false;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only orders whose sync status is "1" open a detail page. The position indexes
                // orders directly, which holds only while the ListView has no header views.
                if ( "1".equals(orders.get(position).getSync_status())) {
                    Intent intent = new Intent(OrderRecordActivity.this, OrderRecordDetailsActivity.class);
                    presenter.openOrderDetail(position, intent);
                } else {
                    ToastUtil.showShort("订单未同步，请先同步订单~");
                }
            }
        });
        //初始化上传订单的dialog
        upLoadDialog = DialogLoadingUtils.createDialogWithText(this, "订单正在同步，请稍后~");

    }

    @Override
    public void initListView(List<OrderRecordV2> orders) {
        // Keeps the presenter's list so item clicks can read sync_status by position.
        this.orders = orders;
        adapter = new OrderRecordV2Adapter(this, orders, R.layout.item_order_record_v2);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
        // Does nothing until initListView has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getQueryParams() {

        // Returns the two yyyy-MM-dd texts joined by a comma, in the form "start,end". The comma
        // is always present, so the result is never empty.
        return dateStart.getText().toString() + "," + dateEnd.getText().toString();
    }



    @Override
    public void openActivityWithIntent(Intent intent) {
        // openActivityByIntent is inherited. The presenter fills the intent, for example in
        // openOrderDetail, and this only launches it.
        openActivityByIntent(intent);
    }



    @Override
    public void showLoading(int tag) {
        loadingView.showLoading(tag);
    }

    @Override
    public void showDialog() {
        // The show and hide pairs check isShowing so repeated calls from the presenter do not show
        // a dialog twice or dismiss one that is not shown.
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
    public void showUpLoadDialog() {
        if (upLoadDialog != null && !upLoadDialog.isShowing()) {
            upLoadDialog.show();
        }
    }

    @Override
    public void hideUpLoadDialog() {
        if (upLoadDialog != null && upLoadDialog.isShowing()) {
            upLoadDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void reload() {
        // Called by LoadingView through OnOperateListener, usually from its retry control, and
        // sends the request to the presenter.
        presenter.reLoad();
    }

    @OnClick({R.id.line_back, R.id.confirm, R.id.tv_select_date_back, R.id.tv_select_date_next, R.id.date_start, R.id.date_end, R.id.search_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_select_date_back:
                SimpleDateFormat chageSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date endTime = chageSimpleDateFormat.parse(dateEnd.getText().toString());
                    Date startTime = chageSimpleDateFormat.parse(dateStart.getText().toString());
                    long temp = endTime.getTime() - startTime.getTime();
                    // The millisecond difference is divided down to whole days and truncated. For
                    // example, a start on day 1 and an end on day 7 give 6. That is more than 5,
                    // so stepping is refused.
                    int dayNums = (int) (temp / 24 / 3600 / 1000);
                    if (dayNums > 5) {
                        ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                        break;
                    }
                    // Moves the start one day earlier. calendar_one must stay in step with the
                    // start text, because the picker opens at its date.
                    calendar_one.add(Calendar.DATE, -1);
                    dateStart.setText(simpleDateFormat.format(calendar_one.getTime()));
                    presenter.onSearch();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_select_date_next:
                SimpleDateFormat chageSimpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date endTime = chageSimpleDateFormat1.parse(dateEnd.getText().toString());
                    Date startTime = chageSimpleDateFormat1.parse(dateStart.getText().toString());
                    long temp = endTime.getTime() - startTime.getTime();
                    int dayNums = (int) (temp / 24 / 3600 / 1000);
                    if (dayNums > 5) {
                        ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                        break;
                    }
                    calendar_two.add(Calendar.DATE, 1);
                    // The new end date is accepted only if it lies before nowDate. Since
                    // calendar_two starts at about the same moment as nowDate, the first step
                    // forward from today is refused. It can only step forward after the end was
                    // moved earlier.
                    if (calendar_two.getTime().getTime() < nowDate.getTime()) {
                        dateEnd.setText(simpleDateFormat.format(calendar_two.getTime()));
                    } else {
                        // Undoes the add so calendar_two still matches the end text.
                        calendar_two.add(Calendar.DATE, -1);
                        ToastUtil.showShort("亲，您选择的日期大于当前日期!");
                        break;
                    }
                    presenter.onSearch();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.confirm:
                presenter.getUpLoadOrders();
                break;
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.date_start:
                datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Month is zero-based from the picker, the same as Calendar. calendar_one
                        // changes only if the check passes.
                        calendar_three.set(year, month, dayOfMonth);
                        // The comparison uses the full timestamp, including calendar_three's time
                        // of day, not just the date.
                        if (calendar_three.getTime().getTime() < nowDate.getTime()) {
                            calendar_one.set(year, month, dayOfMonth);
                            dateStart.setText(simpleDateFormat.format(calendar_one.getTime()));
                        } else {
                            ToastUtil.showShort("亲，您选择的日期大于当前日期!");
                        }
                    }
                }, calendar_one.get(Calendar.YEAR), calendar_one.get(Calendar.MONTH), calendar_one
                        .get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                // Highlights the start field as the one being edited and resets the end field's
                // style. Picking a date only updates the text and does not start a search.
                dateStart.setTextColor(getResources().getColor(R.color.order_time));
                dateStart.setBackgroundResource(R.drawable.shape_order_blue_1px);
                dateEnd.setTextColor(getResources().getColor(R.color.order_text5));
                dateEnd.setBackgroundResource(R.drawable.shape_order_gray_1px);
                break;
            case R.id.date_end:
                datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // calendar_four tests the picked date first, so a rejected date leaves
                        // calendar_two and the end text unchanged.
                        calendar_four.set(year, month, dayOfMonth);
                        if (calendar_four.getTime().getTime() < nowDate.getTime()) {
                            calendar_two.set(year, month, dayOfMonth);
                            dateEnd.setText(simpleDateFormat.format(calendar_two.getTime()));
                        } else {
                            ToastUtil.showShort("选择的日期大于当前日期");
                        }
                    }
                }, calendar_two.get(Calendar.YEAR), calendar_two.get(Calendar.MONTH), calendar_two
                        .get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                dateEnd.setTextColor(getResources().getColor(R.color.order_time));
                dateEnd.setBackgroundResource(R.drawable.shape_order_blue_1px);
                dateStart.setTextColor(getResources().getColor(R.color.order_text5));
                dateStart.setBackgroundResource(R.drawable.shape_order_gray_1px);
                break;
            case R.id.search_btn:
                String queryParams = getQueryParams();
                if (!TextUtils.isEmpty(queryParams)) {
                    // Clears paging before a new search so a leftover scroll state cannot start a
                    // load while the list is being replaced.
                    isScrollAble = false;
                    presenter.onSearch();
                } else {
                    ToastUtil.showShort("请输入搜索条件");
                }
                break;
            default:
                break;
        }
    }




    /**
     * Receives only events posted with the tag "refreshOrderPage". A false result is ignored.
     */
    @Subscriber(tag = "refreshOrderPage")
    public void refreshPageNow(BooleanEvent boolean_event){
        if(boolean_event.getResult()){
            isScrollAble = false;
            presenter.onSearch();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Showing dialogs are dismissed so they are not left attached to a destroyed window.
        if (upLoadDialog != null && upLoadDialog.isShowing()) {
            upLoadDialog.dismiss();
        }
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
        upLoadDialog = null;
        EventBus.getDefault().unregister(this);
    }


}
