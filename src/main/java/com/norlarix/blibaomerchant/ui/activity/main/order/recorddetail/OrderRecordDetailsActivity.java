/*
 * Shows the details of one order record and lets the merchant refund it. initView registers on
 * EventBus and points the adapter at the shared item list. The presenter then delivers an
 * OrderDetailInfo to detailInfo, which sets the refund and status views, refills the item list,
 * fills the amount, payment, basic and invoice views, and keeps the order in orderDetail. A refund
 * click passes that order to presenter.hasRefundPwd, and the presenter can reply through
 * showEnterPwdDialog or showSetPwdDialog, whose typed password goes back to it. toastMsg reports a
 * successful refund, and reload lets the loading view ask the presenter for data again after an
 * error.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.recorddetail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderRecordDetailsAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.OrderDetailInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @Description: 订单记录页面的详情的订单详情
 * @Package_name: com.norlarix.blibaomerchant.ui.activity.main.order.recorddetail
 */
public class OrderRecordDetailsActivity extends MVPActivity<OrderRecordDetailPresenterImpl>
        implements OrderRecordDetailContract.IOrderRView, LoadingView.OnOperateListener {
    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    /**
     * Made INVISIBLE in initView rather than GONE, so it still takes up its space in the title
     * bar.
     */
    @BindView(R.id.title_right_ll)
    View title_right_ll;

    //金额
    @BindView(R.id.order_detail_moneysum)
    TextView order_detail_moneysum;
    /**
     * detailInfo fills this with getTotal_discount(), not with a goods amount.
     */
    @BindView(R.id.order_detail_goodsmoney)
    TextView order_detail_goodsmoney;
    /**
     * Filled only when pay_model is 1; for other codes it keeps its layout text and its row stays
     * in its layout state.
     */
    @BindView(R.id.order_detail_moneydiscount)
    TextView order_detail_moneydiscount;
    @BindView(R.id.order_detail_moneypaid)
    TextView order_detail_moneypaid;
    //基本信息
    @BindView(R.id.order_detail_buyers)
    TextView order_detail_buyers;
    @BindView(R.id.order_detail_runningwater)
    TextView order_detail_runningwater;//流水号
    @BindView(R.id.order_detail_number)
    TextView order_detail_number;
    @BindView(R.id.order_detail_time)
    TextView order_detail_time;
    @BindView(R.id.order_detail_table)
    TextView order_detail_table;//桌号
    @BindView(R.id.tv_credit_card_number)
    TextView tv_credit_card_number;
    @BindView(R.id.tv_payment_method)
    TextView tv_payment_method;
    @BindView(R.id.iv_payment_method)
    ImageView iv_payment_method;

    /**
     * Row holding order_detail_moneydiscount; detailInfo makes it VISIBLE only for pay_model 1 and
     * never hides it.
     */
    @BindView(R.id.rl_alipay_discount_money)
    RelativeLayout rl_alipay_discount_money;

    //底部按钮
    @BindView(R.id.bt_order_refund)
    TextView bt_order_refund;
    /**
     * Status label that detailInfo shows in place of the refund button for refunded, partly
     * refunded or unpaid orders; toastMsg also shows it once a refund succeeds.
     */
    @BindView(R.id.tv_order_detail_refuse)
    TextView tv_order_detail_refuse;

    //发票
    @BindView(R.id.order_detail_nvoice_type)
    TextView order_detail_nvoice_type;
    @BindView(R.id.order_detail_nvoice_head)
    TextView order_detail_nvoice_head;
    @BindView(R.id.order_detail_nvoice_contain)
    TextView order_detail_nvoice_contain;
    @BindView(R.id.order_detail_nvoice_money)
    TextView order_detail_nvoice_money;
    @BindView(R.id.order_detail_nvoice_number)
    TextView order_detail_nvoice_number;
    /**
     * Caption for order_detail_nvoice_number; it is switched to R.string.order_detail23 when the
     * invoice type is not "1".
     */
    @BindView(R.id.tv_number_what)
    TextView tv_number_what;

    /**
     * Whole invoice section, set to GONE when the order has no invoice list.
     */
    @BindView(R.id.ll_nvoice)
    LinearLayout ll_nvoice;
    /**
     * Container of the refund button; hiding it hides the button, and both the order status and
     * the pay_model switch in detailInfo can hide it.
     */
    @BindView(R.id.rl_bt_order_refund)
    RelativeLayout rl_bt_order_refund;

    //订单列表
    private List<OrderDetailInfo.DataBean.ItemListBean> list = new ArrayList<>();
    /**
     * Built in initView over the list field, and detailInfo refills that same list object before
     * calling notifyDataSetChanged.
     */
    private OrderRecordDetailsAdapter mAdapter;//Listview的适配器
    @BindView(R.id.listView)
    FixedHeightListView mListView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Last order passed to detailInfo; the refund click hands it to the presenter and toastMsg
     * posts it for printing, so it stays null until detailInfo has run.
     */
    private OrderDetailInfo orderDetail;
    /**
     * Operator name from the "name" intent extra, read in initView; when it is non-empty it is
     * shown ahead of the order's job number.
     */
    private String name;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.order_record_detail_layout_v2);
    }

    @Override
    protected OrderRecordDetailPresenterImpl createPresenter() {
        return new OrderRecordDetailPresenterImpl(this);
    }

    /**
     * Registers on EventBus here, paired with the unregister in onDestroy, and attaches the
     * adapter while the list is still empty, so rows appear only after detailInfo fills it.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        title_tv.setText("订单详情");
        name = getIntent().getStringExtra("name");
        title_right_ll.setVisibility(View.INVISIBLE);

        loadingView.setOnOperateListener(this);
        mAdapter = new OrderRecordDetailsAdapter(this, list, R.layout.item_order_record_detail);
        mListView.setAdapter(mAdapter);

    }


    /**
     * The bound views arrive through debounced listeners, so a quick double tap on refund triggers
     * at most one hasRefundPwd call.
     */
    @OnClick({R.id.line_back, R.id.bt_order_refund})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back://显示返回上一页面
                closeActivity();
                break;
            case R.id.bt_order_refund://支付宝退款
                presenter.hasRefundPwd(orderDetail);
                break;
        }
    }

    /**
     * Asks for the existing refund password: the negative button sends a non-empty entry to
     * presenter.alipayRefund, and the positive button cancels by closing both the progress dialog
     * and this one.
     */
    @Override
    public void showEnterPwdDialog() {
        // Holds the class lock while getting the dialog from getInstance and building it, so two
        // callers cannot configure it at the same time.
        synchronized (MaterialDialog_V2.class) {
            MaterialDialog_V2 mMaterialDialog = MaterialDialog_V2.getInstance(this);
            mMaterialDialog.create(14).setTitle("提示")
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String etText = mMaterialDialog.getEtText();
                            // An empty entry keeps the dialog open and only shows a toast, so the
                            // presenter never receives an empty password.
                            if (!TextUtils.isEmpty(etText)) {
                                mMaterialDialog.dismiss();
                                presenter.alipayRefund(etText);
                            } else {
                                ToastUtil.showShort("输入密码不能为空");
                            }
                        }
                    }).setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDialog();
                    mMaterialDialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Same flow as showEnterPwdDialog, but a non-empty entry goes to
     * presenter.setPWDAndAlipayRefund, which is called before the dialog is dismissed.
     */
    @Override
    public void showSetPwdDialog() {
        synchronized (MaterialDialog_V2.class) {
            MaterialDialog_V2 mMaterialDialog = MaterialDialog_V2.getInstance(this);
            mMaterialDialog.create(15).setTitle("提示")
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String etText = mMaterialDialog.getEtText();
                            if (!TextUtils.isEmpty(etText)) {
                                presenter.setPWDAndAlipayRefund(etText);
                                mMaterialDialog.dismiss();
                            } else {
                                ToastUtil.showShort("设置密码不能为空");
                            }
                        }
                    }).setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideDialog();
                    mMaterialDialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Uses the inherited dialog field; the isShowing check means repeated calls show it once, and
     * nothing happens while it is null.
     */
    @Override
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showLoading(int type) {
        loadingView.showLoading(type);
    }

    /**
     * Dismisses only a showing dialog, so calling it twice, or from a cancel button when nothing
     * is loading, is harmless.
     */
    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Runs after a successful refund: it swaps the refund row for the status label, posts a
     * refresh to "refreshOrderPage" subscribers, closes the progress dialog, shows a toast, then
     * posts the stored orderDetail under "printAlipayRefundOrder".
     */
    @Override
    public void toastMsg() {
        tv_order_detail_refuse.setVisibility(View.VISIBLE);
        rl_bt_order_refund.setVisibility(View.GONE);
        //通知订单刷新
        EventBus.getDefault().post(new BooleanEvent(true), "refreshOrderPage");
        hideDialog();
        ToastUtil.showShort("退款成功~");
        EventBus.getDefault().post(orderDetail,"printAlipayRefundOrder");
    }

    /**
     * The status checks run first and the pay_model switch runs later, so a pay code that hides
     * the refund row overrides a status that would have shown it; for example a status of "已付款"
     * with pay_model 9 ends with the row GONE.
     */
    @Override
    public void detailInfo(OrderDetailInfo orderDetail) {
        // Only the "部分退款" and "未付款" branches change the label text; for "已退款" the label keeps its
        // layout text.
        if (orderDetail != null && TextUtils.equals("已退款", orderDetail.getData().getOrder_status())) {
            tv_order_detail_refuse.setVisibility(View.VISIBLE);
            rl_bt_order_refund.setVisibility(View.GONE);
        } else if (orderDetail != null && TextUtils.equals("部分退款", orderDetail.getData().getOrder_status())) {
            tv_order_detail_refuse.setVisibility(View.VISIBLE);
            tv_order_detail_refuse.setText("部分退款");
            rl_bt_order_refund.setVisibility(View.GONE);
        } else if (orderDetail != null && TextUtils.equals("未付款", orderDetail.getData().getOrder_status())){
            tv_order_detail_refuse.setVisibility(View.VISIBLE);
            tv_order_detail_refuse.setText("未付款");
            rl_bt_order_refund.setVisibility(View.GONE);
        }else {
            tv_order_detail_refuse.setVisibility(View.INVISIBLE);
            rl_bt_order_refund.setVisibility(View.VISIBLE);
        }

        // Clears the list and refills it in place, skipping items with an empty goods name; with
        // three items of which one has no name, the list shows two rows.
        list.clear();
        for (OrderDetailInfo.DataBean.ItemListBean itemListBean : orderDetail.getData().getItemList()) {
            if (!TextUtils.isEmpty(itemListBean.getGoods_name())) {
                list.add(itemListBean);
            }
        }
        mAdapter.notifyDataSetChanged();//刷新 Listview

        // Stored only after the list is rebuilt, so the refund click and the print event see this
        // order from now on.
        this.orderDetail = orderDetail;
        if (orderDetail != null) {
            order_detail_moneysum.setText("¥ " + FormatUtils.formatDoubleStr(orderDetail.getData().getOriginal_price()));
            order_detail_goodsmoney.setText("¥ " + FormatUtils.formatDoubleStr(orderDetail.getData().getTotal_discount()));
            // Chooses the payment icon and refund availability from pay_model: 1 also shows the
            // platform discount row; 9, 20 and unknown codes hide the refund row; 21, 5000, 6000
            // and the 52xx, 80xx and 90xx codes leave it as the status check set it.
            switch (orderDetail.getData().getPay_model()) {
                case 1:
                    iv_payment_method.setImageResource(R.mipmap.alipay_payment_method);
                    rl_alipay_discount_money.setVisibility(View.VISIBLE);
                    order_detail_moneydiscount.setText("¥ " + FormatUtils.formatDoubleStr(orderDetail.getData().getPayPlatform_promotion_fee()));
                    break;
                case 9:
                    iv_payment_method.setImageResource(R.mipmap.cash_pay_detail);
                    rl_bt_order_refund.setVisibility(View.GONE);
                    break;
                case 21:
                    iv_payment_method.setImageResource(R.mipmap.wechat_payment_method);
                    tv_payment_method.setText(orderDetail.getData().getPay_mode_description());
                    break;
                case 20:
                    iv_payment_method.setImageResource(R.mipmap.member_pay_detail);
                    rl_bt_order_refund.setVisibility(View.GONE);
                    break;
                case 5000:
                case 6000:
                    iv_payment_method.setImageResource(R.mipmap.aggregate_pay_detail);
                    break;
                case 5201:
                case 5202:
                case 8001:
                case 8002:
                case 9001:
                case 9002:
                    iv_payment_method.setImageResource(R.mipmap.aggregate_pay_detail);
                    break;
                default:
                    iv_payment_method.setImageResource(R.mipmap.other_pay_detail);
                    rl_bt_order_refund.setVisibility(View.GONE);
                    break;
            }
            // Runs for every pay_model, so this description is what the text view finally shows in
            // all cases, including 21.
            tv_payment_method.setText(orderDetail.getData().getPay_mode_description());
            //商户实收
            if (!TextUtils.isEmpty(orderDetail.getData().getTotal_prices())) {
                order_detail_moneypaid.setText("¥ " + FormatUtils.formatDoubleStr(orderDetail.getData().getTotal_prices()));
            } else {
                // When getTotal_prices() is empty, the amount received shows a fixed zero and is
                // not passed to formatDoubleStr.
                order_detail_moneypaid.setText("¥ 0.00");
            }
            //工号
            if (!TextUtils.isEmpty(name)) {
                // Order of precedence: the intent's name first, then the order's job number, then
                // the "name" value stored in SpUtil.
                order_detail_buyers.setText(name);
            } else {
                if (!TextUtils.isEmpty(orderDetail.getData().getJob_num())) {
                    order_detail_buyers.setText(orderDetail.getData().getJob_num());
                } else {
                    order_detail_buyers.setText(SpUtil.getString("name"));
                }

            }
            //流水号
            if (!TextUtils.isEmpty(orderDetail.getData().getTrade_no())) {
                order_detail_runningwater.setText(orderDetail.getData().getTrade_no());
            } else {
                order_detail_runningwater.setText("");
            }
            //订单号
            if (!TextUtils.isEmpty(orderDetail.getData().getOrder_num())) {
                order_detail_number.setText(orderDetail.getData().getOrder_num());
            } else {
                order_detail_number.setText("");
            }

            if (!TextUtils.isEmpty(orderDetail.getData().getOrder_date())) {
                // The order date must be a count of milliseconds, because it is passed to new
                // Date(long); Long.parseLong throws NumberFormatException for any non-numeric
                // text.
                order_detail_time.setText(TimeUtil.date2Time(new Date(Long.parseLong(orderDetail.getData().getOrder_date())), "yyyy-MM-dd HH:mm:ss"));
            } else {
                order_detail_time.setText("");
            }
            if (TextUtils.isEmpty(orderDetail.getData().getTable_num())) {
                order_detail_table.setText("");
            } else {
                order_detail_table.setText(orderDetail.getData().getTable_num());
            }

            // 发票内容
            if (orderDetail.getData().getInvoiceList() != null) {
                // Invoice type "1" is labelled as an electronic invoice; every other value, null
                // included, is labelled as a paper invoice.
                if (TextUtils.equals("1", orderDetail.getData().getInvoiceList().getInvoiceType())) {
                    order_detail_nvoice_type.setText("电子发票");
                } else {
                    order_detail_nvoice_type.setText("纸质发票");

                }

                //发票抬头
                if (!TextUtils.isEmpty(orderDetail.getData().getInvoiceList().getInvoiceHeader())) {
                    order_detail_nvoice_head.setText(orderDetail.getData().getInvoiceList().getInvoiceHeader());
                } else {
                    order_detail_nvoice_head.setText("");

                }

                //品名
                if (!TextUtils.isEmpty(orderDetail.getData().getInvoiceList().getItemName())) {
                    order_detail_nvoice_contain.setText(orderDetail.getData().getInvoiceList().getItemName());
                } else {
                    order_detail_nvoice_contain.setText("");

                }

                //发票金额
                if (!TextUtils.isEmpty(orderDetail.getData().getInvoiceList().getInvoiceAmount())) {
                    order_detail_nvoice_money.setText("¥ " + FormatUtils.formatDoubleStr(orderDetail.getData().getInvoiceList().getInvoiceAmount()));
                } else {
                    order_detail_nvoice_money.setText("");

                }

                //是个人电话号码，不是公司税号
                if (TextUtils.equals("1", orderDetail.getData().getInvoiceList().getType())) {
                    // For invoice type "1" the number field shows the payer's phone, or "无" when
                    // it is empty; for any other type the caption changes and the tax number is
                    // shown.
                    if (!TextUtils.isEmpty(orderDetail.getData().getInvoiceList().getPayerTel())) {
                        order_detail_nvoice_number.setText(orderDetail.getData().getInvoiceList().getPayerTel());
                    } else {
                        order_detail_nvoice_number.setText("无");
                    }
                } else {
                    tv_number_what.setText(R.string.order_detail23);
                    order_detail_nvoice_number.setText(orderDetail.getData().getInvoiceList().getDutyParagraph());
                }

            } else {
                // Only the no-invoice case hides the section; when an invoice is present, the
                // section keeps its layout visibility.
                ll_nvoice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unregisters after the base class's own teardown, matching the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //加载错误，进行重新请求
    @Override
    public void reload() {
        // Called by LoadingView after a load failure; it runs the same presenter.getData request
        // again.
        presenter.getData();
    }

    //拿到当前activity
    @Override
    public Activity getActivity() {
        return this;
    }


}
