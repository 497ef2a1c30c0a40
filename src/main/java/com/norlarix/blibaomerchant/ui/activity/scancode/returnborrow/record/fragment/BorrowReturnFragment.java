/*
 * Shows borrow/return records for a chosen date range, lets the user pick the start and end dates,
 * and opens the detail screen for a tapped record. The query button, the loading view's listener
 * and a "capture_table_refresh" event with payload 1 all lead to initializeData, which asks the
 * presenter for the list. The presenter answers through initListView, which builds the adapter,
 * and through updateView, which stores the orders that the row click reads and refreshes the
 * adapter. The fragment stays registered on the event bus from initView until onDestroyView.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ScanCodeBorrowRecordAdapter;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.BorrowRecordInfo;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.BorrowRecordContract;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.BorrowRecordListItemActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.BorrowRecordPresenterImp;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BorrowReturnFragment extends MVPFragment<BorrowRecordPresenterImp> implements
        BorrowRecordContract.IReturnBorrownView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingDialog;
    @BindView(R.id.capture_borrow_startdate)
    TextView startTv;
    @BindView(R.id.capture_borrow_enddate)
    TextView endTv;
    private ScanCodeBorrowRecordAdapter adapter = null;
    private List<BorrowRecordInfo.OrderBean> orders;
    private Calendar calendar = null;
    private DatePickerDialog datePickerDialog = null;
    private SimpleDateFormat simpleDateFormat = null;

    @Override
    protected void initView() {
        // This pairs with the unregister in onDestroyView, so the two @Subscriber methods fire
        // only while the view exists.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        startTv.setText(TimeUtil.getMonthFirst30(-30));
        endTv.setText(TimeUtil.getTimeStamp3());
        // Both date pickers write dates back in this yyyy-MM-dd form, and the query check and
        // initializeData read that text.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The loading view's listener reloads the list for whatever range is shown at that moment.
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeData();
            }
        });
    }

    @Override
    protected int setMainLayout() {
        return R.layout.scancode_borrowreturn_fragment;
    }

    @Override
    protected BorrowRecordPresenterImp createPresenter() {
        return new BorrowRecordPresenterImp(this, 1);
    }

    @OnClick({R.id.capture_borrow_enddate, R.id.capture_borrow_startdate, R.id.capture_borrow_query})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.capture_borrow_enddate:
                // Only the field being edited is highlighted; onResume and the query button clear
                // the highlight from both fields.
                isBoolean(startTv, false);
                isBoolean(endTv, true);
                // Each tap parses the current text into a fresh calendar, so the picker opens on
                // the shown date. onDateSet then overwrites only year, month and day; DatePicker's
                // zero-based month matches what Calendar.set expects.
                calendar = TimeUtil.getStrCalendar(endTv.getText().toString());
                datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        endTv.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.capture_borrow_startdate:
                isBoolean(startTv, true);
                isBoolean(endTv, false);
                calendar = TimeUtil.getStrCalendar(startTv.getText().toString());
                datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        startTv.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.capture_borrow_query:
                isBoolean(startTv, false);
                isBoolean(endTv, false);
                // A plain string comparison orders the dates correctly because both are
                // zero-padded year-month-day text. A start later than the end is rejected with a
                // toast, and no request is sent.
                if (startTv.getText().toString().compareTo(endTv.getText().toString()) > 0) {
                    ToastUtil.showShort("开始时间不能大于结束日期~");
                    return;
                }
                initializeData();
                break;
            default:
                break;
        }

    }

    /**
     * 借还记录列表 刷新
     */
    @Subscriber(tag = "capture_table_refresh")
    public void refreshCaptureList(int position) {
        // Only payload 1 reloads the list; any other value is ignored.
        if (1 == position) {
            initializeData();

        }
    }

    @Override
    public void onResume() {
        isBoolean(startTv, false);
        isBoolean(endTv, false);
        super.onResume();
    }

    /**
     * Builds whole-day bounds: the start date gets 00:00:00 and the end date gets 23:59:59, so
     * records on the end date itself are included.
     */
    private void initializeData() {
        Map<String, Object> params = new HashMap<>();
        String start = startTv.getText().toString();
        String end = endTv.getText().toString();
        params.put("startTime", start + " 00:00:00");
        params.put("endTime", end + " 23:59:59");
        presenter.rorrownRecordList(1, params);
    }

    @Override
    public void initListView(List<BorrowRecordInfo.OrderBean> lists) {
        adapter = new ScanCodeBorrowRecordAdapter(lists);
        recyclerView.setAdapter(adapter);
        // The click reads from the orders field set by updateView, not from the list passed here,
        // so updateView must have run before a row is tapped. Type 2 and the tapped order number
        // go to the detail screen.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Intent intent = new Intent(getActivity(), BorrowRecordListItemActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderNum", orders.get(position).getOrderNum());
                // The intent is handed to the presenter instead of being started here;
                // openActivityWithIntent is the view callback that starts an intent.
                presenter.openOrderDetail(position, intent);
            }
        });
    }


    @Override
    public void openActivityWithIntent(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void updateView(List<BorrowRecordInfo.OrderBean> orders) {
        // Before initListView has run, the adapter is null and the list is only stored.
        this.orders = orders;
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "update")
    public void update(int position) {
        // An "update" event redraws a single row and is ignored until the adapter exists.
        if (null != adapter) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showLoading(int type) {
        loadingDialog.showLoading(type);
    }

    @Override
    public void showDialog() {
        loadingDialog.showLoading(0);
    }

    @Override
    public void hideDialog() {
        // Hiding calls the same showLoading with code 1, where showDialog passes 0.
        loadingDialog.showLoading(1);
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 日期框 isClick 为 true 选中状态, false 非选中状态
     */
    private void isBoolean(TextView item, boolean isClick) {
        // Swaps both the background drawable and the text colour, so the selected date field
        // stands out.
        if (isClick) {
            item.setBackgroundResource(R.drawable.popup_layout_shape);
            item.setTextColor(getResources().getColor(R.color.blue_v2));
        } else {
            item.setBackgroundResource(R.drawable.shape_dialog);
            item.setTextColor(getResources().getColor(R.color.text80));
        }
    }
}
