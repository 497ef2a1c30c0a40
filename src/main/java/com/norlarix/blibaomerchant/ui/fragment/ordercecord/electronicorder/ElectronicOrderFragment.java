/*
 * Shows a merchant's order records for a start-to-end date range and lets the user page, re-query
 * and open details. The two date fields hold the range as yyyy-MM-dd text, and getQueryParams
 * joins them as "start,end" for the presenter. The presenter hands back the list through
 * initListView and later refreshes it through updateView. Scrolling to the bottom of a list that
 * overflows the screen asks the presenter for more rows. Event-bus messages trigger a new search
 * or an upload of pending orders; the fragment registers in initView and unregisters in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.fragment.ordercecord.electronicorder;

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
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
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

public class ElectronicOrderFragment extends MVPFragment<OrderElectronicRecordPresenterImpl>
        implements OrderElectronicRecordContract.IOrderRecordView, LoadingView.OnOperateListener {


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.date_start)
    TextView dateStart;
    @BindView(R.id.date_end)
    TextView dateEnd;

    /**
     * True only while the list holds more rows than fit on screen, so an idle stop at the bottom
     * of a short list never requests another page; searches reset it to false.
     */
    private boolean isScrollAble;
    private OrderRecordV2Adapter adapter;
    /**
     * calendar_one backs the start field and calendar_two the end field; calendar_three and
     * calendar_four are scratch copies, so a rejected future date never moves the stored range.
     */
    private Calendar calendar_one = Calendar.getInstance();
    private Calendar calendar_two = Calendar.getInstance();
    private Calendar calendar_three = Calendar.getInstance();
    private Calendar calendar_four = Calendar.getInstance();
    /**
     * Captured once when the fragment is built and never refreshed; it is the upper bound for
     * every chosen or stepped date.
     */
    private Date nowDate = new Date();
    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Dialog upLoadDialog;
    /**
     * Holds the same list the adapter shows, so item clicks index into it; it stays null until
     * initListView runs.
     */
    private List<OrderRecordV2> orders;
    @Override
    protected OrderElectronicRecordPresenterImpl createPresenter() {
        return new OrderElectronicRecordPresenterImpl(this, 0);
    }

    @Override
    protected void initView() {
        // Needed for the @Subscriber methods below; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadingView.setOnOperateListener(this);
        // Both fields start at today, so the first query covers a single day.
        dateStart.setText(simpleDateFormat.format(nowDate));
        dateStart.setBackgroundResource(R.drawable.shape_order_gray_1px);
        dateEnd.setText(simpleDateFormat.format(nowDate));
        dateEnd.setBackgroundResource(R.drawable.shape_order_gray_1px);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (isScrollAble) {
                        // The last row is visible, so the presenter loads the next page.
                        if (view.getLastVisiblePosition() == view.getCount()-1) {
                            presenter.onLoad();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 10 rows visible out of 25 sets the flag to true; 8 visible out of 8
                // sets it to false.
                if (visibleItemCount < totalItemCount) {
                    isScrollAble = true;
                } else {
                    isScrollAble = false;
                }

            }

        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转详情
                if("1".equals(orders.get(position).getSync_status())){
                    Intent intent = new Intent(getActivity(), OrderRecordDetailsActivity.class);
                    intent.putExtra("name",orders.get(position).getName());
                    presenter.openOrderDetail(position,intent);
                }else {
                    ToastUtil.showShort("订单未同步，请先同步订单~");
                }

            }
        });
        // The first query runs before upLoadDialog is created, which is why the upload-dialog
        // methods check it for null.
        presenter.getOrderData(getQueryParams());
        upLoadDialog = DialogLoadingUtils.createDialogWithText(getActivity(), "订单正在同步，请稍后~");
    }

    @Override
    public void initListView(List<OrderRecordV2> data) {
        orders = data;
        adapter = new OrderRecordV2Adapter(getActivity(), data, R.layout.item_order_record_v2);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getQueryParams() {
        // Example: a one-day range on the same date yields the same yyyy-MM-dd value twice,
        // separated by a comma.
        return dateStart.getText().toString() + "," + dateEnd.getText().toString();
    }

    @Override
    public void openActivityWithIntent(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void showLoading(int status) {
        loadingView.showLoading(status);
    }

    @Override
    public void showDialog() {
        // The null and isShowing checks make repeated calls harmless, so shows and hides need not
        // be balanced.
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
        presenter.reLoad();
    }

    @OnClick({R.id.tv_select_date_back, R.id.tv_select_date_next,

            R.id.date_start, R.id.date_end, R.id.search_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.date_start:
                // The picker opens on calendar_one's date. The choice is checked in calendar_three
                // first, and calendar_one changes only if it passes.
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar_three.set(year, monthOfYear, dayOfMonth);
                        // Calendar.set keeps the time of day, and calendar_three is created just
                        // before nowDate, so picking today passes and any later day fails.
                        if (calendar_three.getTime().getTime() <= nowDate.getTime()) {
                            calendar_one.set(year, monthOfYear, dayOfMonth);
                            dateStart.setText(simpleDateFormat.format(calendar_one.getTime()));
                        } else {
                            ToastUtil.showShort("亲，您选择的日期大于当前日期!");
                        }

                    }
                }, calendar_one.get(Calendar.YEAR), calendar_one.get(Calendar.MONTH), calendar_one.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

                // The start field is highlighted as active and the end field is reset to the
                // inactive look.
                dateStart.setTextColor(getResources().getColor(R.color.order_time));
                dateStart.setBackgroundResource(R.drawable.shape_order_blue_1px);
                dateEnd.setTextColor(getResources().getColor(R.color.order_text5));
                dateEnd.setBackgroundResource(R.drawable.shape_order_gray_1px);
                break;
            case R.id.date_end:
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar_four.set(year, monthOfYear, dayOfMonth);
                        if (calendar_four.getTime().getTime() <= nowDate.getTime()) {
                            calendar_two.set(year, monthOfYear, dayOfMonth);
                            dateEnd.setText(simpleDateFormat.format(calendar_two.getTime()));
                        } else {
                            ToastUtil.showShort("选择的日期大于当前日期");
                        }

                    }
                }, calendar_two.get(Calendar.YEAR), calendar_two.get(Calendar.MONTH), calendar_two.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                dateEnd.setTextColor(getResources().getColor(R.color.order_time));
                dateEnd.setBackgroundResource(R.drawable.shape_order_blue_1px);
                dateStart.setTextColor(getResources().getColor(R.color.order_text5));
                dateStart.setBackgroundResource(R.drawable.shape_order_gray_1px);

                break;
            case R.id.tv_select_date_back:
                // Moves the start one day earlier, but only while the span is 5 days or less.
                // Example: with start equal to end the span is 0, and the start moves back to give
                // 1. A span of 6, which is seven calendar days, is refused.
                SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = null;
                try {
                    date1 = simpleDateFormats.parse(dateEnd.getText().toString());
                    Date date2 = simpleDateFormats.parse(dateStart.getText().toString());
                    // 86400000 is the number of milliseconds in a day; the integer division drops
                    // any remainder.
                    int days = (int) ((date1.getTime() - date2.getTime()) / 86400000L);
                    if (days > 5) {
                        ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                    } else {
                        // The change goes through calendar_one and is then rendered, so the field
                        // and the calendar stay in step; the search runs after the text is
                        // updated.
                        calendar_one.add(Calendar.DAY_OF_MONTH, -1);
                        dateStart.setText(simpleDateFormat.format(calendar_one.getTime()));
                        presenter.onSearch();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_select_date_next:
                // This local formatter shadows the field of the same name inside this case.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(dateEnd.getText().toString());
                    Date dates = simpleDateFormat.parse(dateStart.getText().toString());
                    // The same 5-day limit applies here, so stepping the end forward cannot widen
                    // the range past seven calendar days.
                    int days = (int) ((date.getTime() - dates.getTime()) / 86400000L);

                    if (days > 5) {
                        ToastUtil.showShort("亲,目前只支持7天内的查询哦!");
                    } else {
                        // The day is added first and taken back if the new end falls after today.
                        calendar_two.add(Calendar.DAY_OF_MONTH, 1);
                        if (calendar_two.getTime().getTime() <= nowDate.getTime()) {
                            dateEnd.setText(simpleDateFormat.format(calendar_two.getTime()));
                            presenter.onSearch();
                        } else {
                            calendar_two.add(Calendar.DAY_OF_MONTH, -1);
                            ToastUtil.showShort("亲，您选择的日期大于当前日期!");
                        }

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                break;
            case R.id.search_btn:
                if (!TextUtils.isEmpty(getQueryParams())) {
                    // Cleared before searching so a scroll left over from the old list cannot
                    // start a page load.
                    isScrollAble = false;
                    presenter.onSearch();
                } else {
                    ToastUtil.showShort("请输入搜索条件");
                }
                break;
        }
    }

    @Override
    public void setItemPosition() {
        // Jumps back to the first row.
        listView.setSelection(0);
    }

    @Subscriber(tag = "refreshOrderPage")
    public void refreshPageNow(BooleanEvent booleanEvent) {
        // Only a true result starts a new search; false is ignored.
        if (booleanEvent.getResult()) {
            isScrollAble = false;
            presenter.onSearch();
        }
    }

    @Subscriber(tag = "syncorder")
    public void syncOrder(BooleanEvent booleanEvent) {
        if (booleanEvent.getResult()) {
            // Both this tag and "select_what" with "select_one" start the same upload of pending
            // orders.
            presenter.getUpLoadOrders();
        }
    }

    @Subscriber(tag = "select_what")
    public void selectWhat(String s){
            if("select_one".equals(s)){
                presenter.getUpLoadOrders();
            }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_electronic_order;
    }
}
