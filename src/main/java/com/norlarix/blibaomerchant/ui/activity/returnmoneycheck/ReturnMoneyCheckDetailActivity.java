/*
 * Shows one refund request passed in by Intent and lets the merchant approve or refuse it.
 * initView fills the read-only text views from that request. The refuse and agree buttons each
 * open a dialog that is built once and then reused, and both dialogs end by handing a parameter
 * map to the presenter's checkReturnMoneyOrder. The refuse dialog's list clicks, custom-reason row
 * and confirm button share reasonList, customIsReason and reasonRefuse. The outcome comes back
 * through showMessage.
 */
package com.norlarix.blibaomerchant.ui.activity.returnmoneycheck;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.DialogReasonAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ReturnMoneyReason;
import com.norlarix.blibaomerchant.entity.returnmoney.ReturnMoneyInfo;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.dialog.CustomDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the detail view contract, so the presenter reports back through showMessage,
 * onSuccess and onFailure.
 */
public class ReturnMoneyCheckDetailActivity extends MVPActivity<ReturnMoneyCheckDetailPresenter> implements ReturnMoneyCheckDetailContract.ReturnMoneyCheckDetailView{

    @BindView(R.id.title_center_tv)
    TextView titleCenter;
    @BindView(R.id.tv_returnMoney_num)
    TextView tvReturnMoneyNum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_order_no)
    TextView tvShopOrderNo;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_supply_time)
    TextView tvSupplierTime;

    /**
     * These refuse-dialog views stay null until that dialog is first built. The list click handler
     * in initReasonRecycleView uses selectImg and etCustomReason, so both must be assigned by the
     * time a reason can be tapped.
     */
    private ImageView selectImg;
    private TextView tvSure;  //确定
    private TextView tvDismiss;  //取消
    private EditText etCustomReason;
    /**
     * Each dialog is built on the first tap of its button and reused afterwards, so whatever was
     * typed or selected in it survives a dismiss.
     */
    private CustomDialog mCustomDialog;
    private CustomDialog refuseCustomDialog;
    private TextView mCancle, mConfirm;
    private RecyclerView recycleView;
    private FilterEditText etView;
    private RelativeLayout rlReasonCustom;
    private DialogReasonAdapter dialogReasonAdapter;
    /**
     * Shared by the reason adapter and every selection handler. Selection lives in each item's
     * flag, and the handlers leave at most one item marked.
     */
    private List<ReturnMoneyReason> reasonList  = new ArrayList<>();
    private ReturnMoneyInfo.ReturnMoneySupply dataInfo;
    /**
     * Text sent as the refusal reason. It stays null until a preset is tapped, or until confirm
     * reads the custom box.
     */
    private String reasonRefuse;
    /**
     * True while the custom row is the chosen option; confirm then reads the edit box instead of
     * any preset chosen earlier.
     */
    private boolean customIsReason = false;  //改手写的原因是否是自定义原因


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_return_money_detail_check);
    }

    @Override
    protected void initView() {
        titleCenter.setText("审核详情");
        // The launching Intent must carry a ReturnMoneySupply under "data", since its getters are
        // called straight away. Both requests later read its id and order number.
        dataInfo = (ReturnMoneyInfo.ReturnMoneySupply) getIntent().getSerializableExtra("data");
        // Only the two amounts get the 元 suffix; the other fields are shown as received.
        tvReturnMoneyNum.setText(dataInfo.getRefund_amount() + "元");
        tvShopName.setText(dataInfo.getStore_name());
        tvShopOrderNo.setText(dataInfo.getOrder_num());
        tvPayNum.setText(dataInfo.getPay_amount() + "元");
        tvPayTime.setText(dataInfo.getPay_time());
        tvReturnReason.setText(dataInfo.getRefund_des());
        tvSupplier.setText(dataInfo.getSupport_name());
        tvSupplierTime.setText(dataInfo.getOrder_date());

        // initView is the only caller, so the list ends up holding three presets.
        initReasonData();
    }

    /**
     * Appends the three preset refusal reasons in display order; calling it again would append
     * duplicates.
     */
    private void initReasonData() {
        ReturnMoneyReason return1 = new ReturnMoneyReason();
        return1.setReason("菜品不支持退款");
        ReturnMoneyReason return2 = new ReturnMoneyReason();
        return2.setReason("重复申请");
        ReturnMoneyReason return3 = new ReturnMoneyReason();
        return3.setReason("其他");
        reasonList.add(return1);
        reasonList.add(return2);
        reasonList.add(return3);
    }


    @OnClick({R.id.title_back_img, R.id.tv_refuse_return_money, R.id.tv_agree_return_money})
    public void onClick(View view) {
        // Back finishes the screen. Refuse and agree each open their own dialog.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.tv_refuse_return_money:
                // The dialog is built only on the first tap. The listener's initView gets the
                // dialog root v and wires its views.
                if (refuseCustomDialog == null) {
                    refuseCustomDialog = CustomDialog.builder(ReturnMoneyCheckDetailActivity.this)
                                                     .isFocus(false)
                                                     .setContentView(R.layout.dialog_return_reason)
                                                     .setTheme(R.style.DialogTheme)
                                                     .getCustomView(new CustomDialog.CustomDialogListener() {
                                                                        @Override
                                                                        public void initView(View v) {
                                                                            // Sets up the list and its adapter before the
                                                                            // lookups below. The adapter's item clicks rely on
                                                                            // selectImg and etCustomReason, which are assigned
                                                                            // right after this call.
                                                                            initReasonRecycleView(v);
                                                                            rlReasonCustom = v.findViewById(R.id.rl_reason_custom);
                                                                            etCustomReason = v.findViewById(R.id.et_custom_reason);
                                                                            selectImg = v.findViewById(R.id.iv_select_tag);
                                                                            tvSure = v.findViewById(R.id.tv_sure);
                                                                            tvDismiss = v.findViewById(R.id.tv_dismiss);

                                                                            // Choosing the custom row clears every preset flag,
                                                                            // marks the row with the checked icon and reveals
                                                                            // the text box. reasonRefuse keeps its old value
                                                                            // until confirm reads the box.
                                                                            rlReasonCustom.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    customIsReason = true;
                                                                                    for (ReturnMoneyReason reason : reasonList) {
                                                                                        reason.setSelect(false);
                                                                                    }
                                                                                    selectImg.setImageResource(R.mipmap.icon_check_cooking);
                                                                                    dialogReasonAdapter.notifyDataSetChanged();
                                                                                    etCustomReason.setVisibility(View.VISIBLE);
                                                                                }
                                                                            });
                                                                            tvDismiss.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    refuseCustomDialog.dismiss();
                                                                                }
                                                                            });
                                                                            tvSure.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    // In custom mode the typed text replaces any earlier
                                                                                    // preset. Example: pick 重复申请, then tap the custom
                                                                                    // row and leave the box empty; reasonRefuse becomes
                                                                                    // "" and the toast below stops the request.
                                                                                    if (customIsReason) {
                                                                                        reasonRefuse = etCustomReason.getText().toString();
                                                                                    }
                                                                                    if (TextUtils.isEmpty(reasonRefuse)) {
                                                                                        ToastUtil.showShort("请选择拒绝原因");
                                                                                        return;
                                                                                    }
                                                                                    // apply_status "2" is sent on this refuse path,
                                                                                    // while the agree path sends "1". The same reason
                                                                                    // text fills both refuse_type and refuse_des, and
                                                                                    // verifier and shopper_id come from values stored in
                                                                                    // SpUtil.
                                                                                    Map<String, Object> map = new HashMap<>();
                                                                                    map.put("verifier", SpUtil.getString("userName"));
                                                                                    map.put("apply_status", "2");
                                                                                    map.put("id", dataInfo.getId());
                                                                                    map.put("order_num", dataInfo.getOrder_num());
                                                                                    map.put("shopper_id", SpUtil.getInt("shopperId"));
                                                                                    map.put("refuse_type", reasonRefuse);
                                                                                    map.put("refuse_des", reasonRefuse);
                                                                                    presenter.checkReturnMoneyOrder(map);
                                                                                    // The dialog closes as soon as the request is handed
                                                                                    // off; the result arrives later through showMessage.
                                                                                    refuseCustomDialog.dismiss();
                                                                                }
                                                                            });
                                                                        }
                                                                    }).build();
                }
                refuseCustomDialog.show();
                break;
            case R.id.tv_agree_return_money:
                // The password dialog is built once like the refuse dialog, so cancelling keeps
                // the typed text for the next showing.
                if (mCustomDialog == null) {
                    mCustomDialog = CustomDialog.builder(ReturnMoneyCheckDetailActivity.this)
                                                .isFocus(false)
                                                .setContentView(R.layout.dialog_return_money_et_password)
                                                .setTheme(R.style.DialogTheme)
                                                .getCustomView(new CustomDialog.CustomDialogListener() {
                                                                   @Override
                                                                   public void initView(View v) {
                                                                       etView = v.findViewById(R.id.dialog_password_et);
                                                                       mCancle = v.findViewById(R.id.cancle);
                                                                       mConfirm = v.findViewById(R.id.confirm);
                                                                       mCancle.setOnClickListener(new View.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(View view) {
                                                                               mCustomDialog.dismiss();
                                                                           }
                                                                       });

                                                                       mConfirm.setOnClickListener(new View.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(View view) {
                                                                               // An empty box only shows a toast and keeps the
                                                                               // dialog open. The text is not trimmed, so a lone
                                                                               // space counts as input.
                                                                               if (!TextUtils.isEmpty(etView.getText().toString())) {
                                                                                   String pay_password = etView.getText().toString();
                                                                                   Map<String, Object> map = new HashMap<>();
                                                                                   map.put("verifier", SpUtil.getString("userName"));
                                                                                   map.put("apply_status", "1");
                                                                                   map.put("id", dataInfo.getId());
                                                                                   map.put("order_num", dataInfo.getOrder_num());
                                                                                   map.put("shopper_id", SpUtil.getInt("shopperId"));
                                                                                   // The typed text goes out as fund_account_password
                                                                                   // with apply_status "1"; this path sends no reason
                                                                                   // field.
                                                                                   map.put("fund_account_password", pay_password);
                                                                                   presenter.checkReturnMoneyOrder(map);
                                                                                   mCustomDialog.dismiss();
                                                                               } else {
                                                                                   ToastUtil.showShort("请输入交易密码");
                                                                               }
                                                                           }
                                                                       });
                                                                   }
                                                               }
                                                             ).build();
                }
                mCustomDialog.show();
                break;
        }
    }

    /**
     * Binds reasonList to a vertical list inside the refuse dialog root v. The adapter holds the
     * same list, so flags changed in the handlers appear after notifyDataSetChanged.
     */
    private void initReasonRecycleView(View v) {
        recycleView = v.findViewById(R.id.rv_return_no_reason);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        dialogReasonAdapter = new DialogReasonAdapter(this, reasonList);
        recycleView.setAdapter(dialogReasonAdapter);
        dialogReasonAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                ReturnMoneyReason reason = (ReturnMoneyReason) data;
                // Single choice: every flag is cleared, then the one at position is set. Custom
                // mode is left by restoring the unchecked icon and hiding the box.
                for (ReturnMoneyReason system : reasonList) {
                    system.setSelect(false);
                }
                reasonList.get(position).setSelect(true);
                customIsReason = false;
                selectImg.setImageResource(R.mipmap.icon_no_check_cooking);
                etCustomReason.setVisibility(View.GONE);

                // reasonRefuse is copied from the clicked data object only when that object reads
                // as selected after the loop above.
                if (reason.isSelect) {
                    reasonRefuse = reason.getReason();
                }

                dialogReasonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected ReturnMoneyCheckDetailPresenter createPresenter() {
        // Passes this activity as the view the presenter reports to.
        return new ReturnMoneyCheckDetailPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(boolean data) {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
        // Only the exact text 操作成功 closes the screen; any other message leaves it open after the
        // toast.
        if("操作成功".equals(message)){
            finish();
        }
    }
}
