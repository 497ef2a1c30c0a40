/*
 * Shows a refund form for one order and submits it. initView reads the order passed in the
 * launching intent and pre-fills the amount with the order's total_pay. It also attaches a watcher
 * that keeps the amount a decimal with at most two fraction digits. Taps go through click, which
 * enables focus on the input fields, toggles password masking, or calls goRefund. goRefund posts
 * the order number, password, amount, reason and pay model on an IO thread, and on success returns
 * result code 1 and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.ReturnMoneyApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderRefundActivity extends MVPActivity{
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.et_refund_price)
    EditText etRefundPrice;
    @BindView(R.id.tv_refund_tip)
    TextView tvRefundTip;
    @BindView(R.id.et_refund_pass)
    EditText etRefundPass;
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;

    /**
     * Order being refunded; initView sets it from the intent, and goRefund reads it again for
     * order_num and pay_model.
     */
    private OrderResponceBean bean;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_order_refund);
    }

    @Override
    protected void initView() {
        // The launching intent must carry a Serializable OrderResponceBean under the key "bean";
        // the next lines dereference it without a null check.
        bean = (OrderResponceBean) getIntent().getSerializableExtra("bean");
        tvOrderNum.setText("退款订单号："+bean.getOrder_num());
        etRefundPrice.setText(bean.getTotal_pay());
        tvRefundTip.setText("可修改，最多¥"+bean.getTotal_pay());

        etRefundPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ( editable == null ){
                    return;
                }
// 阻止输入非法格式
                if ( editable.toString().startsWith( "." )){
                    editable.insert( 0, "0" );
                }
// 阻止输入多个小数点
                if ( editable.toString().contains( "." )&&editable.toString().lastIndexOf( "." ) != editable.toString().indexOf(".") ){
                    editable.delete(editable.toString().length() - 1, editable.toString().length());
                }
                int index = editable.toString().indexOf(".");
                // index is -1 when there is no dot, so whole numbers pass unchanged.
                if (index <= 0) {
                    return;
                }
                // Counts the digits after the dot and removes only the third one: "12.345" has
                // length 6 and index 2, so digit is 3 and delete(5, 6) leaves "12.34".
                int digit = editable.toString().length()-index-1;
                if (digit >2){
                    editable.delete(index+3, index + 4);
                }
            }
        });
    }

    @OnClick({R.id.et_refund_price, R.id.tv_refund, R.id.img_show_pwd, R.id.et_refund_pass, R.id.et_refund_reason})
    public void click(View required)
    {
        switch (required.getId())
        {
            case R.id.et_refund_price:
                getFocusable(etRefundPrice);
                break;
            case R.id.tv_refund:
                goRefund();
                break;
            case R.id.img_show_pwd:
                // The selected state of the eye icon is the toggle: selected shows the password as
                // plain text, and unselected masks it again.
                required.setSelected(!required.isSelected());
                if (required.isSelected())
                {
                    etRefundPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else
                    etRefundPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.et_refund_pass:
                getFocusable(etRefundPass);
                break;
            case R.id.et_refund_reason:
                getFocusable(etRefundReason);
                break;
        }
    }

    private void goRefund() {
        showLoading();
        Map<String, Object> params = new HashMap<>(2);
        params.put("order_num", bean.getOrder_num());
        params.put("fund_account_password", etRefundPass.getText().toString().trim());
        params.put("refund_fee", etRefundPrice.getText().toString().trim());
        params.put("refund_reason", etRefundReason.getText().toString().trim());
        params.put("pay_model", bean.getPay_model());
        // Subscribes on the IO scheduler and observes on the main thread, so the toast, setResult
        // and finish in the callbacks run on the UI thread.
        ServiceFactory.findApiService(ReturnMoneyApi.class).refundOrder(TokenUtils.parseMap2Body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showShort("退款成功！");
                        // Result code 1 is what the launching screen receives for a successful
                        // refund.
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                     ToastUtil.showShort(message);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void getFocusable(EditText required) {
        // Lets the tapped field take focus, including in touch mode, so it can receive keyboard
        // input after the click.
        required.setFocusable(true);
        required.setFocusableInTouchMode(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
