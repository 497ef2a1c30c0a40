/*
 * Renders one order's detail block inside a RecyclerArrayAdapter list: onCreateView inflates the
 * layout once and caches its TextViews, and refresh then writes the Order's fields into them. The
 * bean from the constructor and any later bean given to refresh share one field, so refresh may
 * run before the view exists, and the stored order is applied when onCreateView runs. The item is
 * its own click listener and copies the order number to the clipboard when the copy label is
 * tapped.
 */
package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.MyUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

public class OrderDescItem implements RecyclerArrayAdapter.ItemView, View.OnClickListener {

    private Context context;
    /**
     * Cached root view; it is non-null after the first onCreateView, and refresh does nothing
     * while it is null.
     */
    private View mView;
    private View.OnClickListener listener;

    public TextView tv_people_num_value;
    public TextView tv_table_num_value;
    public TextView tv_machine_value;
    public TextView tv_order_price_preferential_value;
    TextView tv_order_num_value;
    TextView tv_order_waternum;
    TextView tv_order_waternum_value;
    TextView tv_order_time_value;
    TextView tv_order_price_value;
    TextView tv_order_income_value;
    TextView tv_order_penalty;
    TextView tv_order_penalty_value;
    TextView tv_order_from_value;
    TextView tv_order_paytime_value;
    TextView tv_order_paytype;
    TextView tv_order_paytype_value;
    TextView tv_remark;
    TextView tv_remark_value;

    /**
     * When true, the source label gets a fixed text instead of the order's own source description;
     * it is set only in the constructor.
     */
    private boolean isKoubei;
    /**
     * Last order handed in, read by refresh and by the copy click; it may be null.
     */
    private Order bean;

    public OrderDescItem(Context context, Order bean, boolean isKoubei) {
        this.isKoubei = isKoubei;
        this.bean = bean;
        this.context = context;
        // The copy label and the discount detail label both get this same instance, so onClick
        // must tell them apart by view id.
        this.listener = this;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflates only on the first call; later calls return the same cached view, and parent is
        // never used.
        if (mView == null) {
            // Inflated with a null root, so the layout params of the XML root are not resolved
            // against parent.
            mView = View.inflate(context, R.layout.item_order_desc_receive, null);

            tv_order_penalty = mView.findViewById(R.id.tv_order_penalty);
            tv_order_penalty_value = mView.findViewById(R.id.tv_order_penalty_value);

            tv_order_num_value = mView.findViewById(R.id.tv_order_num_value);//订单号

            tv_order_waternum = mView.findViewById(R.id.tv_order_waternum);//支付流水号
            tv_order_waternum_value = mView.findViewById(R.id.tv_order_waternum_value);//支付流水号 显示

            tv_order_time_value = mView.findViewById(R.id.tv_order_time_value);//下单时间

            tv_order_price_value = mView.findViewById(R.id.tv_order_price_value);//商品总价

            tv_order_price_preferential_value = mView.findViewById(R.id.tv_order_price_preferential_value);//使用优惠

            tv_order_income_value = mView.findViewById(R.id.tv_order_income_value);//订单收入

            tv_order_paytype_value = mView.findViewById(R.id.tv_order_paytype_value);//支付方式 显示
            tv_order_paytype = mView.findViewById(R.id.tv_order_paytype);

            tv_order_from_value = mView.findViewById(R.id.tv_order_from_value);//订单来源


            TextView tv_order_preferential_detail = mView.findViewById(R.id.tv_order_preferential_detail);//优惠详情
            TextView tv_order_copy = mView.findViewById(R.id.tv_order_copy);//复制订单号


            tv_order_paytime_value = mView.findViewById(R.id.tv_order_paytime_value);//支付时间

            tv_people_num_value = mView.findViewById(R.id.tv_people_num_value);//就餐人数
            tv_table_num_value = mView.findViewById(R.id.tv_table_num_value);//桌号
            tv_machine_value = mView.findViewById(R.id.tv_machine_value);
            ((TextView)(mView.findViewById(R.id.tv_machine))).setText("订单序号");


            tv_remark = mView.findViewById(R.id.tv_remark);//备注
            tv_remark_value = mView.findViewById(R.id.tv_remark_value);//备注

            // Applies the constructor's order, or one stored by an earlier refresh that returned
            // because the views did not exist yet.
            if (bean != null){
                refresh(bean);
            }

            tv_order_copy.setOnClickListener(listener);
            tv_order_preferential_detail.setOnClickListener(listener);
        }
        return mView;
    }

    @Override
    public void onBindView(View headerView) {
    }


    /**
     * Stores the bean before the guard, so an order passed before the views exist is still shown
     * by the next onCreateView; a null bean clears the stored order but leaves the views
     * unchanged.
     */
    public void refresh(Order bean) {
        this.bean = bean;
        if (mView == null || this.bean == null){
            return;
        }
        tv_order_num_value.setText(this.bean.getOrderNum());//订单ID


        // A null or empty trade number shows a dash; pay time and table number follow the same
        // rule.
        if (TextUtils.isEmpty(this.bean.getTradeNo())){
            tv_order_waternum_value.setText("--");
        }else {
            tv_order_waternum_value.setText(this.bean.getTradeNo());
        }

        //下单时间
        tv_order_time_value.setText(this.bean.getCreateTime());

        String payTime = this.bean.getPayTime();
        tv_order_paytime_value.setText(TextUtils.isEmpty(payTime) ? "--" : payTime);//支付时间
        //商品总价
        tv_order_price_value.setText(FormatUtils.formatDouble2(this.bean.getOriginalPrice()) + "元");
        // The discount shown is the shop promotion plus the third-party promotion fee, e.g. 10 + 5
        // gives 15 before formatting.
        tv_order_price_preferential_value.setText(FormatUtils.formatDouble2(DecimalUtils.add(this.bean.getPromotionPrice(), this.bean.getThirdPromotionFee())) + "元");//使用优惠

        // Only pay status 1 reports income: original price minus both discounts, e.g. 100 - 10 - 5
        // = 85. The pay method text below treats only status 0 as unpaid, so any other status
        // shows a pay method from MyUtil.GETPAYMODEL next to zero income.
        if(bean.getPayStatus() == 1) {//已付款
            tv_order_income_value.setText(FormatUtils.formatDouble2(DecimalUtils.sub(DecimalUtils.sub(this.bean.getOriginalPrice(), this.bean.getPromotionPrice()),
                    this.bean.getThirdPromotionFee())) + "元");//订单
        } else {
            tv_order_income_value.setText("0.00元");//订单
        }


        //支付方式
        tv_order_paytype_value.setText( bean.getPayStatus() == 0 ? "未付款" : MyUtil.GETPAYMODEL(this.bean.getPayModel() + "") );


        // Cleared first, then set either from the isKoubei flag's fixed label or from the order's
        // source description.
        tv_order_from_value.setText("");
        bean.getOuterSupportId();
        if (isKoubei){
            tv_order_from_value.setText("口碑点餐");
        } else {
            tv_order_from_value.setText(this.bean.getOrderFromDesc());
        }


        // The people count gets the unit suffix with no empty check, unlike the table number.
        tv_people_num_value.setText(this.bean.getPeopleNumber() + "人");
        tv_table_num_value.setText(TextUtils.isEmpty(this.bean.getTableNum()) ? "--" : this.bean.getTableNum());//桌号
        // Uses the take-out number when present, otherwise the numeric order sequence turned into
        // a string.
        tv_machine_value.setText(TextUtils.isEmpty(this.bean.getOutTakeNo()) ? this.bean.getOrderSeq() + "" : this.bean.getOutTakeNo());

        // Order status 5 alone shows the penalty row with the buyer default amount; any other
        // status hides label and value with GONE, so they take no space.
        if (this.bean.getOrderStatus() == 5){
            tv_order_penalty_value.setVisibility(View.VISIBLE);
            tv_order_penalty.setVisibility(View.VISIBLE);
            tv_order_penalty_value.setText(FormatUtils.formatDouble2(this.bean.getBuyerDefaultRealAmount()) + "元");
        } else {
            tv_order_penalty_value.setVisibility(View.GONE);
            tv_order_penalty.setVisibility(View.GONE);
        }

        // The remark row is removed entirely when the note is null or empty.
        if (TextUtils.isEmpty(this.bean.getNote())){
            tv_remark.setVisibility(View.GONE);
            tv_remark_value.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark_value.setVisibility(View.VISIBLE);
            tv_remark_value.setText(this.bean.getNote());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the copy label's id triggers an action here.
        if (view.getId() == R.id.tv_order_copy){
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies an empty string when no order is set, so no order number is read from a null
            // bean.
            ClipData clipData = ClipData.newPlainText("Label", bean != null ? bean.getOrderNum() : "");
            clipboard.setPrimaryClip(clipData);
            ToastUtil.showShort("已复制到剪切板");

        }
    }
}
