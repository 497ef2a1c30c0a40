/*
 * Shows one order, identified by a serialized bean passed in the intent, and lets the user confirm
 * its delivery. initView binds the adapter, then asks the presenter to load the order; the result
 * arrives in onOrderBack and refreshes the list. The bottom button first confirms the order; once
 * the order counts as arrived, from the server status or a successful confirm, its tag is set and
 * the next tap closes the screen. Phone taps from the adapter come back through callPhone.
 */
package com.norlarix.blibaomerchant.ui.yaxin;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.permission.PermissionListener;
import com.norlarix.blibaomerchant.permission.PermissionUtil;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaXinCodeBean;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaxinBean;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

public class YaxinOrderActivity extends MVPActivity<YaxinPresenter> implements YaxinContract.View, ICallBack {

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private YaXinAdapter adapter;
    private String orderNum;

    @BindView(R.id.btn_bottom)
    Button btnBottom;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_yaxin_order);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        YaXinCodeBean bean = (YaXinCodeBean) intent.getSerializableExtra("bean");
        tvTitle.setText("订单信息");
        // The adapter is attached before the bean check so the list shows its nine placeholder
        // rows; a missing bean closes the screen before any request.
        adapter = new YaXinAdapter(null, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (bean == null) {
            finish();
            return;
        }
        orderNum = bean.getValue();
        presenter.getDataByOrder(orderNum);
        adapter.setListener(this);
    }

    @Override
    protected YaxinPresenter createPresenter() {
        return new YaxinPresenter(this);
    }

    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onOrderBack(YaxinBean bean) {
        adapter.refresh(bean);
        // Status 3 means already arrived, so the button switches straight to its finish mode.
        if (bean.getDeliveryStatus() == 3) {
            onBottomChanged();
        }
    }

    /**
     * Returns false when the button is not bound, and the caller then skips the local status
     * update too.
     */
    private boolean onBottomChanged() {
        if (btnBottom != null) {
            btnBottom.setText("继续送餐");
            btnBottom.setBackgroundResource(R.color.green_16ccb4);
            btnBottom.setTag(true);
            return true;
        }
        return false;
    }

    @Override
    public void onSendSuccess() {
        if(onBottomChanged()){
            adapter.arrived();
            // arrived only rebinds row 0; the full notify rebinds every row as well.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.line_back,R.id.btn_bottom})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.line_back) {
            finish();
        } else if (id == R.id.btn_bottom) {
            Object tag = v.getTag();
            // Only onBottomChanged sets a tag, always true, so an untagged button means confirm
            // has not succeeded yet.
            if(tag!=null&&(boolean)tag){
                finish();
            }else{
                presenter.confirmOrder(orderNum);
            }
        }
    }
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    @Override
    public void callPhone(final String phone) {
        // The call is started only after CALL_PHONE is granted; a denial just shows a toast.
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                LogUtil.LE("权限已经获取");
                Intent intent2 = new Intent(Intent.ACTION_CALL);
                intent2.setData(Uri.parse("tel:" + phone));
                startActivity(intent2);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtil.showShort("请到设置中获取权限");
            }
        });
    }
}
