/*
 * Shows the detail of one borrow order: the intent's "type" and "orderNum" become the query map,
 * ReturnBorrowController fetches the order, and the result comes back through the BaseView
 * callbacks onSuccess and onFailure. onSuccess fills the goods list and the order text views, and
 * ifState sets the status label and the pay and return rows. The LoadingDialog both shows the load
 * state and retries the query when clicked. The controller is created in initEvents and detached
 * in onDestroy, so callbacks stop once the screen is gone.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AboutGoodsBorrowInfoAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.BorrowRecordDetailInfoV3;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns.ReturnBorrowController;
import com.norlarix.blibaomerchant.ui.view.ListViewForScrollView;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BorrowRecordListItemActivity extends BaseActivity implements BaseView<BorrowRecordDetailInfoV3> {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    View title_right_ll;
    @BindView(R.id.scancode_borrow_record_nametv)
    TextView nametv;
    @BindView(R.id.scancode_borrow_record_daytv)
    TextView daytv;
    @BindView(R.id.scancode_borrow_record_moneytv0)
    TextView moneytv0;
    @BindView(R.id.scancode_borrow_record_moneytv1)
    TextView moneytv1;
    @BindView(R.id.scancode_borrow_record_typetv)
    TextView typetv;
    @BindView(R.id.scancode_borrow_record_moneyremarktv)
    TextView moneyremarktv;
    @BindView(R.id.scancode_borrow_record_goodsNametv)
    TextView goodsNametv;
    @BindView(R.id.scancode_borrow_record_userNametv)
    TextView userNametv;
    @BindView(R.id.scancode_borrow_record_orderTypetv)
    TextView orderTypetv;
    @BindView(R.id.scancode_borrow_record_timetv0)
    TextView timetv0;
    @BindView(R.id.scancode_borrow_record_orderNumbertv)
    TextView orderNumbertv;
    @BindView(R.id.scancode_borrow_record_payMoneyView)
    View payMoneyView;
    @BindView(R.id.scancode_borrow_record_payMoney)
    TextView payMoney;
    @BindView(R.id.scancode_borrow_record_payMoneytv)
    TextView payMoneytv;
    @BindView(R.id.scancode_borrow_record_timetv1)
    TextView timetv1;
    @BindView(R.id.scancode_borrow_record_time)
    TextView time;
    @BindView(R.id.scancode_borrow_record_contactWay)
    TextView contactWay;
    @BindView(R.id.lv_goods_info)
    ListViewForScrollView lv_goods_info;

    @BindView(R.id.loadingdialog)
    LoadingDialog loadingDialog;

    /**
     * Rebuilt on every successful load, wrapping that response's item list.
     */
    private AboutGoodsBorrowInfoAdapter adapter;
    /**
     * Starts empty but is replaced by the bean's item list, not filled in place, so the adapter
     * always sees the latest response's list object.
     */
    private List<BorrowRecordDetailInfoV3.ItemInfoBean> list = new ArrayList<>();
    private ReturnBorrowController controller = null;
    /**
     * Null until initBeforeData finds an intent; when built it always holds exactly two entries,
     * orderType and orderNum.
     */
    private Map<String, Object> map = null;
    /**
     * Defaults to 1 when the intent has no "type" extra; onSuccess uses the value 2 to pick which
     * times and amount to show.
     */
    private int type = 1;
    private String orderNum;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_borrow_order_detail);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("订单详情");
        title_right_ll.setVisibility(View.INVISIBLE);
        // Without an intent the map stays null, and initializeData then shows the no-data state
        // instead of querying.
        Intent intent = getIntent();
        if (intent != null) {
            map = new HashMap<>();
            type = intent.getIntExtra("type", 1);
            orderNum = intent.getStringExtra("orderNum");
            map.put("orderType", type);
            map.put("orderNum", orderNum);
        }
    }

    @Override
    protected void initEvents() {
        // The activity passes itself as the view, so the controller's results arrive in onSuccess,
        // onFailure, showLoading and hideLoading below.
        if (controller == null) controller = ReturnBorrowController.getInstance(this);
        // Registers initializeData as the dialog's click action, so tapping the dialog after an
        // empty or failed load sends the same query again.
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeData();
            }
        });
        initializeData();
    }

    private void initializeData() {
        // State 2 is the same state onSuccess shows for a null bean.
        if (null != map && map.size() > 0) controller.selectOrderDetail(map);
        else loadingDialog.showLoading(2);
    }


    @OnClick({R.id.line_back})
    public void click(View view) {
        if (view.getId() == R.id.line_back) {
            closeActivity();
        }
    }

    @Override
    public void onSuccess(BorrowRecordDetailInfoV3 bean) {
        if (bean != null) {
            list = bean.getItemInfo();
            // A new adapter is built for each response rather than refreshing the old one.
            adapter = new AboutGoodsBorrowInfoAdapter(BorrowRecordListItemActivity.this, list, R.layout.borrow_goods_info_item);
            lv_goods_info.setAdapter(adapter);

            BorrowRecordDetailInfoV3.OrderInfoBean info = bean.getOrderInfo();
            // An empty or null phone shows the fallback text "暂无" (none) instead of a blank field.
            contactWay.setText(TextUtils.isEmpty(info.getContactPhone()) ? "暂无" : info.getContactPhone());
            goodsNametv.setText(info.getNickName());
            userNametv.setText(info.getUserNick());
            // ifState must run before the branch below, because it also sets the visibility of the
            // pay row and the text of the time label that the branch relies on.
            orderTypetv.setText(ifState(info.getStatus()));
            timetv0.setText(info.getBorrowTime());
            orderNumbertv.setText(info.getOrderNum());
            // Example: type 2 with status 2 and payAmount "5.00" shows "5.00元" and the end time.
            // Type 2 with status -1 (cancelled), or any other type, shows the create time and
            // leaves payMoneytv untouched.
            if (2 == type
                    && -1 != info.getStatus()) {
                if (TextUtils.isEmpty(info.getPayAmount())) payMoneytv.setText("");
                else payMoneytv.setText(info.getPayAmount() + "元");
                timetv1.setText(info.getEndTime());
            } else {
                timetv1.setText(info.getCreateTime());
            }

            hideLoading();
        } else loadingDialog.showLoading(2);
    }

    @Override
    public void onFailure(String msg) {
        showToastShort(msg);
        // State 3 marks a failed load; the dialog's click listener then allows a retry.
        loadingDialog.showLoading(3);
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading(0);
    }

    @Override
    public void hideLoading() {
        loadingDialog.showLoading(1);
    }

    /**
     * Maps the order status to a display label and changes the pay row and time label to match. 0
     * is in progress, 1 is returned, -1 is cancelled and 2 is an overdue deduction. Any other code
     * returns "未知" (unknown) and leaves the views as they were, so their earlier state or the
     * layout default stays.
     */
    private String ifState(int code) {
        String order_str = "未知";
        switch (code) {
            case 0:
                payMoneyView.setVisibility(View.GONE);
                order_str = "进行中";
                break;
            case 1:
                payMoneyView.setVisibility(View.VISIBLE);
                time.setText("归还日期：");
                order_str = "已归还";
                break;
            case -1:
                payMoneyView.setVisibility(View.GONE);
                order_str = "已撤单";
                break;
            case 2:
                payMoneyView.setVisibility(View.VISIBLE);
                payMoney.setText("扣款金额：");
                payMoney.setTextColor(getResources().getColor(R.color.single_price));
                time.setText("归还日期：");
                order_str = "逾期扣款";
                break;
        }
        return order_str;
    }

    @Override
    protected void onDestroy() {
        // Detaching and clearing the controller stops later results from reaching this destroyed
        // activity, and the null check keeps a second call harmless.
        if (controller != null) {
            controller.detachModel();
            controller = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so that both calls
        // bracket the same visible period.
        MobclickAgent.onPageStart("BorrowRecordListItemActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BorrowRecordListItemActivity");
        MobclickAgent.onPause(this);
    }
}
