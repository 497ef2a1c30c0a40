/*
 * Lists the borrow records requested with list code 2 for a chosen date range and lets the
 * merchant start an overdue deposit deduction on one of them. Date fields are set through pickers,
 * checked on query, and initializeData sends the range to the presenter, which installs the
 * adapter through initListView and stores each new list through updateView. An overdueDeductions
 * event carrying a row position checks the network, picks deduction type 1 or 2 from the order
 * type and shows a confirmation dialog; confirming shows a progress dialog and calls
 * presenter.overdueDeduction, and hideDialog closes that progress dialog again.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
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
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BorrowNoReturnFragment extends MVPFragment<BorrowRecordPresenterImp> implements BorrowRecordContract.IReturnBorrownView {
    @BindView(R.id.capture_borrow_startdate)
    TextView startTv;
    @BindView(R.id.capture_borrow_enddate)
    TextView endTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingDialog;
    /**
     * Built once on the first deduction request and reused; its button handlers read deductionMap
     * and deductionType rather than captured arguments.
     */
    private MaterialDialog_V2 myDialogBuilder=null;
    private ScanCodeBorrowRecordAdapter adapter=null;
    /**
     * Set only by updateView; overdueDeduction and item clicks index into it by row position.
     */
    private List<BorrowRecordInfo.OrderBean> orders;
    private Calendar calendar=null;
    private DatePickerDialog datePickerDialog =null;
    private SimpleDateFormat simpleDateFormat=null;
    //当前待扣款订单的参数
    private Map<String,Object> deductionMap=null;
    /**
     * Stored by overdueDeductionDialog just before the dialog shows, so the reused dialog's
     * confirm handler sends the latest request: if row 3 is asked for after row 1, the map holds
     * row 3's order number.
     */
    private int deductionType;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; while registered, the
        // capture_table_refresh, overdueDeductions and update handlers receive events.
        EventBus.getDefault().register(this);
        simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        startTv.setText(TimeUtil.getMonthFirst30(-30));
        endTv.setText(TimeUtil.getTimeStamp3());
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeData();
            }
        });
        // FOCUS_BEFORE_DESCENDANTS lets the RecyclerView itself take focus before its rows are
        // offered it.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //刷新高闪
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // This progress dialog is shown when a deduction is confirmed and closed in hideDialog,
        // which checks it for null and isShowing before dismissing.
        dialog = DialogLoadingUtils.createDialogWithText(getContext(), "逾期扣款中");
    }


    @Override
    protected BorrowRecordPresenterImp createPresenter() {
        // The 2 passed here matches the list code in initializeData and the value
        // refreshCaptureList reacts to.
        return new BorrowRecordPresenterImp(this,2);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.scancode_borrowreturn_fragment;
    }


    @OnClick({R.id.capture_borrow_enddate,R.id.capture_borrow_startdate,R.id.capture_borrow_query})
    public void click(View view){
        switch (view.getId()) {
            case R.id.capture_borrow_enddate:
                isBoolean(startTv,false);
                isBoolean(endTv,true);
                // The picker opens on the date already in the field; Calendar.MONTH and
                // DatePickerDialog both use zero-based months, so values pass through unchanged in
                // both directions.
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
                // Lexical comparison of yyyy-MM-dd text equals date order, so a start after the
                // end is refused with a toast and no request; equal dates pass.
                if(startTv.getText().toString().compareTo(endTv.getText().toString())>0){
                    ToastUtil.showShort("开始时间不能大于结束日期~");
                    return;
                }
                initializeData();
                break;
        }
    }

    @Subscriber(tag = "capture_table_refresh")
    public void refreshCaptureList(int type){
        // Only events carrying 2, this fragment's list code, trigger a reload.
        if (2 == type) {
            initializeData();
        }
    }

    @Subscriber(tag = "overdueDeductions")
    public void overdueDeduction(int position){
        // With no network no dialog opens; a toast asks the user to check the network settings
        // instead.
        if(CheckNetworkUtil.isNetworkAvailable(getContext())){
            Map<String,Object> map=new HashMap<>();
            map.put("orderNum",orders.get(position).getOrderNum());
            // Orders of type MINI_BORROW are deducted with type 1, every other type with type 2;
            // equals is called on the order type, so that value must be non-null.
            if(orders.get(position).getOrderType().equals("MINI_BORROW")){
                overdueDeductionDialog(map,1);
            }else{
                overdueDeductionDialog(map,2);
            }
        }else{
            ToastUtil.showShort("网络不给力，请检查网络设置~");
        }
    }

    private  void initializeData(){
        Map<String ,Object> map=new HashMap<>();
        String strT1 = startTv.getText().toString();
        String endT2 = endTv.getText().toString();
        // Day bounds make the range cover whole days: the same day in both fields requests
        // 00:00:00 through 23:59:59 of that day.
        map.put("startTime",strT1+" 00:00:00");
        map.put("endTime",endT2+" 23:59:59");
        presenter.rorrownRecordList(2, map);
    }

    @Override
    public void initListView(List<BorrowRecordInfo.OrderBean> orders) {
        // A new adapter is built on every call; the click listener reads the orders field, not
        // this parameter, by adapter position.
        adapter = new ScanCodeBorrowRecordAdapter(orders);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Intent intent = new Intent(getActivity(), BorrowRecordListItemActivity.class);
                // The detail screen gets type 3 and the order number of the tapped row.
                intent.putExtra("type", 3);
                intent.putExtra("orderNum", BorrowNoReturnFragment.this.orders.get(position).getOrderNum());
                presenter.openOrderDetail(position, intent);
            }
        });
    }
    private void overdueDeductionDialog(final Map<String,Object> map, final int type){
        deductionMap = map;
        deductionType = type;
        // The dialog and its listeners are created only on the first call; later calls just
        // refresh the stored map and type and show it again.
        if (myDialogBuilder == null) {
            myDialogBuilder = MaterialDialog_V2.getInstance(getContext()).create(10);
            myDialogBuilder.setTitle("逾期扣款");
            myDialogBuilder.setMessage("顾客逾期未归还,确定扣除押金?").setOnTouchOutside(false)
                    .setNegativeButton(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // The negative button carries the deduction: it closes the
                            // confirmation, shows the progress dialog, then hands the stored map
                            // and type to the presenter.
                            myDialogBuilder.dismiss();
                            dialog.show();
                            presenter.overdueDeduction(deductionMap,deductionType);
                        }
                    }).setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positive button only closes the dialog; nothing is sent.
                    myDialogBuilder.dismiss();
                }
            });
        }
        myDialogBuilder.show();
    }
    @Override
    public void openActivityWithIntent(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void updateView(List<BorrowRecordInfo.OrderBean> list) {
        // Only the field is replaced; the adapter redraws if it exists, and before initListView
        // the list is just stored.
        this.orders = list;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "update")
    public void update(int type){
        // The event's int is taken as an adapter position and only that row is redrawn; ignored
        // until an adapter exists.
        if (adapter != null) {
            adapter.notifyItemChanged(type);
        }
    }


    @Override
    public void onResume() {
        // Both date fields lose their highlight whenever the fragment resumes.
        isBoolean(startTv,false);
        isBoolean(endTv,false);
        super.onResume();
    }

    @Override
    public void showLoading(int state) {
      loadingDialog.showLoading(state);
    }

    @Override
    public void showDialog() {
        loadingDialog.showLoading(0);
    }
    @Override
    public void hideDialog() {
        // Besides passing 1 to the loading view, this closes the deduction progress dialog if it
        // is open, so it does not stay up once the presenter calls this.
        loadingDialog.showLoading(1);
        if(null!=dialog && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are torn down stops events from reaching handlers that
        // use the bound views and the orders list.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //字体点击后改变背景和颜色
    private void isBoolean(TextView item, boolean isClick) {
        // True gives the selected look (popup_layout_shape, blue_v2 text), false the resting look
        // (shape_dialog, text80 text).
        if (isClick) {
            item.setBackgroundResource(R.drawable.popup_layout_shape);
            item.setTextColor(getResources().getColor(R.color.blue_v2));
        } else {
            item.setBackgroundResource(R.drawable.shape_dialog);
            item.setTextColor(getResources().getColor(R.color.text80));
        }
    }

}
