/*
 * Builds the detail view for one order. The view is inflated in the constructor and first filled
 * from the list-row bean. When refresh later receives the fuller order detail, it overwrites the
 * shown fields one by one. refresh writes nothing until onCreateView has looked up the text views,
 * which is why the constructor calls it first. One click listener serves both the copy view and
 * the preferential-detail view, so it receives the clicked view and has to tell the two apart.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;

public class OrderItem implements RecyclerArrayAdapter.ItemView {

    public TextView tv_people_num_value;
    public TextView tv_table_num_value;
    public TextView tv_machine_value;
    public TextView tv_order_price_preferential_value;
    TextView        tv_order_num_value;
    TextView        tv_order_waternum_value;
    TextView        tv_order_time_value;
    TextView        tv_order_paytime_value;
    TextView        tv_order_price_value;
    TextView        tv_order_income_value;
    TextView        tv_order_paytype_value;
    TextView        tv_order_from_value;
    private       View                    mView;
    private       OrderResponceBean       bean;
    private       Context                 context;
    private View.OnClickListener listener;
    private OrderDetailBean detail;

    /**
     * Inflating at construction means the public text-view fields are non-null as soon as the
     * object exists. Callers can therefore use them, or call refresh, without waiting for a
     * RecyclerView bind.
     */
    public OrderItem(OrderResponceBean bean, OrderDetailBean detail, Context context, View.OnClickListener listener) {
        this.bean = bean;
        this.detail = detail;
        this.context = context;
        this.listener = listener;
        if (mView == null) {
            onCreateView(null);
        }
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // The guard makes inflation and the first fill happen once; later calls return the same
        // view. The parent argument is ignored because the layout is inflated with no root.
        if (mView == null) {
            mView = View.inflate(context, R.layout.item_order_desc, null);
            tv_order_num_value = mView.findViewById(R.id.tv_order_num_value);
            tv_order_waternum_value = mView.findViewById(R.id.tv_order_waternum_value);
            tv_order_time_value = mView.findViewById(R.id.tv_order_time_value);
            tv_order_price_value = mView.findViewById(R.id.tv_order_price_value);
            tv_order_price_preferential_value = mView.findViewById(R.id.tv_order_price_preferential_value);
            tv_order_income_value = mView.findViewById(R.id.tv_order_income_value);
            tv_order_paytype_value = mView.findViewById(R.id.tv_order_paytype_value);
            tv_order_from_value = mView.findViewById(R.id.tv_order_from_value);
            TextView tv_order_preferential_detail = mView.findViewById(R.id.tv_order_preferential_detail);
            TextView tv_order_copy = mView.findViewById(R.id.tv_order_copy);
            tv_order_paytime_value = mView.findViewById(R.id.tv_order_paytime_value);
            tv_people_num_value = mView.findViewById(R.id.tv_people_num_value);
            tv_table_num_value = mView.findViewById(R.id.tv_table_num_value);
            tv_machine_value = mView.findViewById(R.id.tv_machine_value);


            tv_order_num_value.setText(bean.getOrder_num());
            tv_order_waternum_value.setText((String) bean.getTrade_num());
            tv_order_time_value.setText(bean.getOrder_date());
            tv_order_paytime_value.setText(bean.getPay_time());
            tv_order_price_value.setText(bean.getTotal_prices());
            // The preferential amount is left blank here, and refresh does not set it either.
            tv_order_price_preferential_value.setText("");
            tv_order_income_value.setText(bean.getTotal_fee());
            tv_order_paytype_value.setText(bean.getPay_model_name());
            tv_order_from_value.setText(bean.getSupport_name());

            tv_order_copy.setOnClickListener(listener);
            tv_order_preferential_detail.setOnClickListener(listener);
        }

        return mView;
    }

    /**
     * Rewrites the shown fields from the detail's order_info, adding a people-count suffix and a
     * currency suffix to the two prices. The price view gets the original price, and the income
     * view gets total prices, whereas the first fill used total fee for income.
     */
    public void refresh(OrderDetailBean detail) {
        OrderDetailBean.OrderInfoBean bean = detail.getOrder_info();
        // Nothing is written if the views were never looked up.
        if (tv_people_num_value != null) {
            tv_people_num_value.setText(bean.getPeople_number() + "人");
            // An empty table number leaves whatever the table view already shows instead of
            // blanking it.
            if (!TextUtils.isEmpty(bean.table_num)) {
                tv_table_num_value.setText(bean.table_num);
            }
            tv_machine_value.setText(bean.getMachine_name());
            tv_order_num_value.setText(bean.getOrder_num());
            tv_order_waternum_value.setText(bean.getTrade_num());
            tv_order_time_value.setText(bean.getOrder_date());

            tv_order_paytime_value.setText(bean.getPay_time());
            tv_order_price_value.setText(bean.getOriginal_price() + "元");
            tv_order_income_value.setText(bean.getTotal_prices() + "元");
            tv_order_from_value.setText(bean.getSupport_name());
            tv_order_paytype_value.setText(bean.getPay_model_name());

        }

    }

    @Override
    public void onBindView(View view) {

    }
}
