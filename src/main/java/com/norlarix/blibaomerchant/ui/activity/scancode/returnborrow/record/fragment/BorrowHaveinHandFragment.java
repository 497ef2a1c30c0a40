/*
 * Shows the borrow records requested with list code 0 for a chosen date range, lets the user pick
 * start and end days with date pickers, and opens a record's detail screen on tap. initView fills
 * both date fields and registers with EventBus; the query button or the loading view's click calls
 * initializeData, which sends the range to the presenter. The presenter answers through
 * initListView, which installs the adapter, and updateView, which stores the list in orders and
 * refreshes the adapter; item taps read that stored list. Events tagged capture_table_refresh and
 * update reload the list or redraw one row until onDestroyView unregisters.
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

public class BorrowHaveinHandFragment extends MVPFragment<BorrowRecordPresenterImp> implements BorrowRecordContract.IReturnBorrownView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.capture_borrow_startdate)
    TextView startTv;
    @BindView(R.id.capture_borrow_enddate)
    TextView endTv;
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingDialog;
    private ScanCodeBorrowRecordAdapter adapter=null;
    /**
     * Last list handed in by updateView; item clicks look up the order number here by adapter
     * position, so it stays null until the presenter has called updateView.
     */
    private List<BorrowRecordInfo.OrderBean> orders=null;
    /**
     * Shared by both picker branches: each click replaces it with the field's current date, and
     * the chosen day is written back into it before formatting.
     */
    private Calendar calendar=null;
    private  DatePickerDialog datePickerDialog =null;
    /**
     * Created in initView with the yyyy-MM-dd pattern; both pickers format their result with it,
     * so the field text keeps that form after any pick.
     */
    private SimpleDateFormat simpleDateFormat=null;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; while registered, the @Subscriber methods
        // below receive capture_table_refresh and update events.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //刷新高闪
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        startTv.setText(TimeUtil.getMonthFirst30(-30));
        endTv.setText(TimeUtil.getTimeStamp3());
        simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // The loading view's click callback reruns the same query with whatever dates the fields
        // show at that moment.
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeData();
            }
        });
    }

    @Override
    protected BorrowRecordPresenterImp createPresenter() {
        // The 0 passed here matches the list code used in initializeData and the value
        // refreshCaptureList reacts to.
        return new BorrowRecordPresenterImp(this,0);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.scancode_borrowreturn_fragment;
    }

    @OnClick({R.id.capture_borrow_enddate,R.id.capture_borrow_startdate,R.id.capture_borrow_query})
    public void click(View view){
        switch (view.getId()){
            case R.id.capture_borrow_enddate:
                // Highlight the end field and clear the start field's highlight before the picker
                // opens.
                isBoolean(startTv,false);
                isBoolean(endTv,true);
                // The picker opens on the date already in the field; Calendar.MONTH is zero-based,
                // as DatePickerDialog expects, so the values pass through unchanged, and
                // onDateSet's month goes straight back into calendar.set.
                calendar = TimeUtil.getStrCalendar(endTv.getText().toString());
                datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //calendar选择好后的日期
                        calendar.set(year, month,dayOfMonth);
                        //日期转换为string
                        endTv.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.capture_borrow_startdate:
                isBoolean(startTv,true);
                isBoolean(endTv,false);
                calendar = TimeUtil.getStrCalendar(startTv.getText().toString());
                datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //calendar选择好后的日期
                        calendar.set(year, month,dayOfMonth);
                        //日期转换为string
                        startTv.setText(simpleDateFormat.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.capture_borrow_query:
                isBoolean(startTv,false);
                isBoolean(endTv,false);
                // Plain string comparison: with the fixed-width yyyy-MM-dd text the pickers write,
                // lexical order is date order, so a start later than the end is refused with a
                // toast and no request is sent; equal dates pass.
                if(startTv.getText().toString().compareTo(endTv.getText().toString())>0){
                    ToastUtil.showShort("开始时间不能大于结束日期~");
                    return;
                }
                initializeData();
                break;
        }
    }

    @Subscriber(tag = "capture_table_refresh")
    public void refreshCaptureList(int position){
        // Only events carrying 0, this fragment's list code, trigger a reload, so a refresh aimed
        // at another record list leaves this one alone.
        if (position == 0) {
            initializeData();
        }
    }

    private  void initializeData(){
        Map<String ,Object> map=new HashMap<>();
        String strT1 = startTv.getText().toString();
        String endT2 = endTv.getText().toString();
        // Day bounds are appended so the request spans whole days: picking the same day for both
        // fields asks for 00:00:00 through 23:59:59 of that day.
        map.put("startTime",strT1+" 00:00:00");
        map.put("endTime",endT2+" 23:59:59");
        presenter.rorrownRecordList(0, map);
    }
    @Override
    public void initListView(List<BorrowRecordInfo.OrderBean> orders) {
        // A new adapter is built on every call; the click listener reads the orders field rather
        // than this parameter, indexed by adapter position.
        adapter = new ScanCodeBorrowRecordAdapter(orders);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Intent intent = new Intent(getActivity(), BorrowRecordListItemActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderNum", BorrowHaveinHandFragment.this.orders.get(position).getOrderNum());
                presenter.openOrderDetail(position, intent);
            }
        });
    }

    @Override
    public void openActivityWithIntent(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void updateView(List<BorrowRecordInfo.OrderBean> list) {
        // Only the field is replaced; the adapter is told to redraw if one exists, and before
        // initListView has run the list is just stored.
        this.orders = list;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "update")
    public void update(int type){
        if (adapter != null) {
            adapter.notifyItemChanged(type);
        }
    }

    @Override
    public void onResume() {
        // Both date fields drop their highlight whenever the fragment resumes, for example after
        // returning from the detail screen.
        isBoolean(startTv,false);
        isBoolean(endTv,false);
        super.onResume();
    }

    @Override
    public void showLoading(int state) {
      // The state value is forwarded unchanged; showDialog and hideDialog reuse the same call with
      // 0 and 1.
      loadingDialog.showLoading(state);
    }

    @Override
    public void showDialog() {
        loadingDialog.showLoading(0);
    }
    @Override
    public void hideDialog() {
        loadingDialog.showLoading(1);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are torn down stops events from reaching handlers that
        // touch the bound views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //字体点击后改变背景和颜色
    private void isBoolean(TextView item, boolean isClick) {
        // True gives the selected look (popup_layout_shape background, blue_v2 text), false the
        // resting look (shape_dialog background, text80 text).
        if (isClick) {
            item.setBackgroundResource(R.drawable.popup_layout_shape);
            item.setTextColor(getResources().getColor(R.color.blue_v2));
        } else {
            item.setBackgroundResource(R.drawable.shape_dialog);
            item.setTextColor(getResources().getColor(R.color.text80));
        }
    }
}
