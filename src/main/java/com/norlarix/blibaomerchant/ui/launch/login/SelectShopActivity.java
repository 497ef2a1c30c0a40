/*
 * Shows the accounts from an Alipay login result and lets the user pick one to log in with. It
 * reads the parceled "selectShop" list, sets the title from the stored role, and sizes the
 * ListView to fit all rows. Confirming posts the selected index on the "selectShopOrStaff"
 * EventBus tag and shows a loading dialog. The screen closes on a "close" event and dismisses the
 * dialog with a toast on "loginFailed".
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.SelectShopAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AlipayLogin;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectShopActivity extends MVPActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private SelectShopAdapter adapter;
    private ArrayList<AlipayLogin.DataBean.ListBean> selectShop;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_shop_select);
    }

    @Override
    protected void initView() {
        // The activity is registered before any events can be posted to it and is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        selectShop = getIntent().getParcelableArrayListExtra("selectShop");
        if (SpUtil.getInt("role") == 1) {
            titleTv.setText("选择员工");
        } else {
            titleTv.setText("选择门店");
        }
        adapter = new SelectShopAdapter(this, selectShop);
        listView.setAdapter(adapter);
        // Called after setAdapter because the method returns without resizing when the list has no
        // adapter.
        setListViewHeightBasedOnChildren(listView);
        dialog = DialogLoadingUtils.createDialogWithText(this, "正在登录，请稍后...");

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen talks to the login flow only through EventBus tags.
        return null;
    }

    @OnClick({R.id.line_back, R.id.machineid_ok})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.machineid_ok:
                int selection = adapter.getSelection();
                // -1 means no row is selected, and then confirming does nothing.
                if (selection != -1) {
                    dialog.show();
                    // The index is sent as a string, for example row 2 becomes "2".
                    EventBus.getDefault().post("" + selection, "selectShopOrStaff");
                }
                break;
        }
    }

    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with 0 for both specs gives each row its unconstrained size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the dividers between them: for 3 rows of 120 px and a divider of 2 px, 360 + 2
        // × 2 = 364.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Subscriber(tag = "close")
    public void close(BooleanEvent event) {
        closeActivity();
    }
    @Subscriber(tag = "loginFailed")
    public void loginFailed(String select) {
        if (dialog != null){
            dialog.dismiss();
        }
        ToastUtil.showShort(select);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reuses loginFailed so that a dialog still showing is dismissed before the reference is
        // cleared.
        loginFailed("");
        dialog = null;
        EventBus.getDefault().unregister(this);
    }
}
