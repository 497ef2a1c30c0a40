/*
 * Drives the filter bar of the order report: each tab click opens one shared drop-down dialog
 * whose body is swapped for a selector view that is built on first use and then reused, so earlier
 * choices survive reopening. A selector reports back through getSelectorData, which closes the
 * dialog, relabels the tab and notifies the data listener. The host then calls setArgs to copy the
 * current choices into an OrderRequestBean. Order-source and pay-model lists are requested from
 * the presenter in the constructor and arrive through the IConfigCallback methods, which refresh
 * any selector already built.
 */
package com.norlarix.blibaomerchant.ui.fragment.report;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.ConfigPresenter;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.FromBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.IConfigCallback;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.IDataChanged;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderRequestBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.PayModelBean;
import com.norlarix.blibaomerchant.ui.view.DropDownDialog;
import com.norlarix.blibaomerchant.ui.view.KoubeiTypeSelectView;
import com.norlarix.blibaomerchant.ui.view.PaySelectView;
import com.norlarix.blibaomerchant.ui.view.PayStatusSelectView;
import com.norlarix.blibaomerchant.ui.view.PayTypeSelectView;

import java.util.ArrayList;
import java.util.List;

public class OrderConditionHelper implements View.OnClickListener, DropDownDialog.SelectorListener,
        IConfigCallback {
    private TextView tvOrderType;
    private TextView tvOrderFrom;
    private TextView tvPayType;
    private TextView tvSelect;
    private TextView tvHexiao;
    private View top;
    /**
     * Same view class as the pay-type selector, marked with the "from" flag and its checkbox
     * hidden when first built in onClick.
     */
    private PayTypeSelectView fromSelectView;
    /**
     * Created on the first tab click by initDropDownDialog; null until then.
     */
    DropDownDialog dropDownDialog;
    private PayTypeSelectView typeSelectView;
    private PaySelectView selectView;
    private IDataChanged dataListener;

    private List<FromBean> fromBeans;
    /**
     * Static, so one list is shared by every instance and by getPayModelName; the latest
     * onPayModelCallback wins.
     */
    private static List<PayModelBean> payModelBeans;
    private PayStatusSelectView statusView;

    public OrderConditionHelper(View top, Activity act, ConfigPresenter presenter) {
        this.top = top;
        tvPayType = (TextView) top.findViewById(R.id.tv_pay_type);
        tvPayType.setOnClickListener(this);
        tvOrderFrom = (TextView) top.findViewById(R.id.tv_order_from);
        tvOrderFrom.setOnClickListener(this);
        tvOrderType = (TextView) top.findViewById(R.id.tv_order_type);
        tvOrderType.setOnClickListener(this);
        tvSelect = (TextView) top.findViewById(R.id.tv_select);
        tvSelect.setOnClickListener(this);
        tvHexiao = (TextView) top.findViewById(R.id.tv_hexiao);
        tvHexiao.setOnClickListener(this);
        tvline = top.findViewById(R.id.v_empty);
        tvSpace = top.findViewById(R.id.v_line);
        // Both requests are answered later through onFromCallbck and onPayModelCallback; a
        // selector built before that shows an empty list until the callback refreshes it.
        presenter.getFroms();
        presenter.getPayModel();
        this.act = act;
    }

    /**
     * Picks which caption the hexiao tab shows and which hexiao selectors onClick uses; views
     * built earlier keep the mode they were created with.
     */
    public void setHexiaoLog(boolean hexiaoLog) {
        isHexiaoLog = hexiaoLog;
        tvHexiao.setText(isHexiaoLog?"券类型" :"核销类型");
    }

    /**
     * true shows the hexiao tab and its two divider views and hides the pay type, source and order
     * type tabs; false does the reverse; tvSelect keeps its visibility either way.
     */
    public void showConditionView(boolean show) {
        int conditionVisiibility = show ? View.VISIBLE : View.GONE;
        int hexiaoVisiibility = show ? View.GONE : View.VISIBLE;
        tvHexiao.setVisibility(conditionVisiibility);
        tvline.setVisibility(conditionVisiibility);
        tvSpace.setVisibility(conditionVisiibility);
        tvPayType.setVisibility(hexiaoVisiibility);
        tvOrderFrom.setVisibility(hexiaoVisiibility);
        tvOrderType.setVisibility(hexiaoVisiibility);
    }

    @Override
    public void onClick(View view) {
        // Must run before bodyLayout is touched, since the dialog does not exist until the first
        // click.
        initDropDownDialog();
        // The dialog is shared by all tabs, so the previous selector is removed before the next
        // one is added.
        dropDownDialog.bodyLayout.removeAllViews();
        switch (view.getId()) {
            case R.id.tv_order_type:
                // Each selector is created once and cached, so its selection is still there the
                // next time the tab opens.
                if (statusView == null) {
                    statusView = new PayStatusSelectView(dropDownDialog.getContext(), this);
                }
                dropDownDialog.bodyLayout.addView(statusView);
                break;
            case R.id.tv_pay_type:
                if (typeSelectView == null) {
                    typeSelectView = new PayTypeSelectView(dropDownDialog.getContext(), this);
                    typeSelectView.bindView(getPayTypeData());
                }
                dropDownDialog.bodyLayout.addView(typeSelectView);
                break;
            case R.id.tv_order_from:
                if (fromSelectView == null) {
                    fromSelectView = new PayTypeSelectView(dropDownDialog.getContext(), this);
                    fromSelectView.bindView(getPayFromData());
                    fromSelectView.setSpecFlag("from");
                    fromSelectView.setChbHide();
                }
                dropDownDialog.bodyLayout.addView(fromSelectView);
                break;
            case R.id.tv_select:
                if(isHexiaoLog){
                    selectHeixiaoLog();
                } else {
                    selectHeixiao();
                }
                break;
            case R.id.tv_hexiao:
                if(isHexiaoLog){
                    addKoubeiLog();
                } else {
                    addKoubei();
                }
                break;
        }
        // Runs for every id, including ones no case matches, so the dialog always opens with the
        // clicked tab highlighted.
        updateStatus(view);
    }

    private void selectHeixiaoLog(){

    }

    private void selectHeixiao(){
        if (selectView == null) {
            selectView = new PaySelectView(act, this);
        }
        dropDownDialog.bodyLayout.addView(selectView);
    }

    private KoubeiTypeSelectView koubeiLogSelectView;
    private KoubeiTypeSelectView koubeiSelectView;
    private Activity act;
    private View tvline;
    private View tvSpace;
    private boolean isHexiaoLog;

    private void addKoubeiLog(){
        // Separate cached instances for log and non-log mode, so each keeps its own choice; the
        // mode is fixed at construction by the current isHexiaoLog.
        if (koubeiLogSelectView == null) {
             koubeiLogSelectView = new KoubeiTypeSelectView(act, this,isHexiaoLog);
        }
        dropDownDialog.bodyLayout.addView(koubeiLogSelectView);
    }

    private void addKoubei(){
        if (koubeiSelectView == null) {
             koubeiSelectView = new KoubeiTypeSelectView(act, this,isHexiaoLog);
        }
        dropDownDialog.bodyLayout.addView(koubeiSelectView);
    }

    private void updateStatus(View view) {
        // Clears all five tabs first so only the clicked one ends up highlighted.
        setTopViewSelect(false);
        view.setSelected(true);
        dropDownDialog.show();
    }

    private void setTopViewSelect(boolean b) {
        tvOrderFrom.setSelected(b);
        tvOrderType.setSelected(b);
        tvPayType.setSelected(b);
        tvSelect.setSelected(b);
        tvHexiao.setSelected(b);
    }

    private void initDropDownDialog() {
        if (dropDownDialog == null) {
            dropDownDialog = new DropDownDialog(top.getContext(), top);
            // Any dismissal, whether by selection or by closing the dialog, clears the tab
            // highlight.
            dropDownDialog.setDialogListener(new DropDownDialog.OnDialogListener() {
                @Override
                public void onDialogDismiss() {
                    setTopViewSelect(false);
                }
            });
        }
    }

    /**
     * 选中某项后的回调
     * @param key
     * @param data
     */
    @Override
    public void getSelectorData(String key, Object data) {
        // Dismissal also fires the dismiss listener, which clears the tab highlight.
        dropDownDialog.dismiss();
        switch (key) {
            case "status":
                // Choosing the all-entry resets the label to the default caption; for example data
                // "全部" shows the order-status caption and any other value shows its own text.
                tvOrderType.setText("全部".equals(data) ? "订单状态" : data.toString());
                break;
            case "payType":
                // An empty selection string means nothing chosen, so the default caption is
                // restored.
                tvPayType.setText(TextUtils.isEmpty(data.toString()) ? "支付方式" : data.toString());
                break;
            case "from":
                tvOrderFrom.setText(TextUtils.isEmpty(data.toString()) ? "订单来源" : data.toString());
                break;
            case "pay_select":
                PaySelectView.Entry entry = (PaySelectView.Entry) data;
                break;
            case "FLAG_LOG":
                tvHexiao.setText("全部".equals(data)?"券类型" :data.toString());
                break;
            case "koubei":
                tvHexiao.setText("全部".equals(data)?"核销类型" :data.toString());
                break;
        }
        // Runs for every key, including ones no case matches, so the list reloads after each
        // selection.
        refresh();
    }

    /**
     * Builds parallel arrays of display names and ids from fromBeans; before the callback has
     * delivered them it yields an empty list rather than null.
     */
    private List<MutiSelectedAdapter.ISelect> getPayFromData() {
        String[] names;
        String[] values;
        if (fromBeans != null) {
            names = new String[fromBeans.size()];
            values = new String[fromBeans.size()];
            for (int i = 0; i < fromBeans.size(); i++) {
                names[i] = fromBeans.get(i).getName();
                values[i] = fromBeans.get(i).getId();
            }
        } else {
            names = new String[]{};
            values = new String[]{};
        }
        return getSpecData(names, values);
    }

    /**
     * Same as getPayFromData but pairs each pay model's description with its prop value.
     */
    private List<MutiSelectedAdapter.ISelect> getPayTypeData() {
        String[] names;
        String[] values;
        if (payModelBeans != null) {
            names = new String[payModelBeans.size()];
            values = new String[payModelBeans.size()];
            for (int i = 0; i < payModelBeans.size(); i++) {
                names[i] = payModelBeans.get(i).getDescript();
                values[i] = payModelBeans.get(i).getProp_value();
            }
        } else {
            names = new String[]{};
            values = new String[]{};
        }
        return getSpecData(names, values);
    }

    /**
     * Pairs names[i] with values[i]; values must be at least as long as names or indexing throws.
     * For example names {"A","B"} and values {"1","2"} give two entries A→1 and B→2.
     */
    private List<MutiSelectedAdapter.ISelect> getSpecData(String[] names, Object[] values) {
        List<MutiSelectedAdapter.ISelect> payTypeData = new ArrayList<>(names.length);
        for (int i = 0, len = names.length; i < len; i++) {
            payTypeData.add(new MutiSelectedAdapter.AbstractSelect(names[i], values[i]));
        }
        return payTypeData;
    }

    /**
     * Each filter is null while its selector has never been opened, so the request is sent without
     * that condition.
     */
    public void setArgs(OrderRequestBean args) {
        // The status string is parsed as an integer, so a non-numeric status would throw
        // NumberFormatException.
        args.setPay_status(statusView != null && statusView.getStatus() != null ? Integer.parseInt(statusView.getStatus()) : null);
        args.setOuter_support_ids(fromSelectView == null ? null : fromSelectView.getSelectCode());
        args.setPay_models(typeSelectView == null ? null : typeSelectView.getSelectCode());
        // Mixed pay models are requested (value 1) only when the pay-type selector exists and its
        // checkbox is unchecked; otherwise the field is left null.
        args.setContain_mix_pay_model(typeSelectView != null && !typeSelectView.isChecked() ? 1 : null);
        if (selectView != null) {
            selectView.setArgs(args);
        }
    }

    public void setDataListener(IDataChanged dataListener) {
        this.dataListener = dataListener;
    }

    public void refresh() {
        if (dataListener != null) dataListener.onDataChanged();
    }

    @Override
    public void onFromCallbck(List<FromBean> fromBeans) {
        this.fromBeans = fromBeans;
        if (fromSelectView != null) {
            fromSelectView.refresh(getPayFromData());
        }
    }

    /**
     * Linear search by prop value that returns the matching description; null when s is null, the
     * models have not loaded yet, or no model matches.
     */
    public static String getPayModelName(String s) {
        if (s != null && payModelBeans != null) {
            for (PayModelBean payModelBean : payModelBeans) {
                if (s.equals(payModelBean.getProp_value())) {
                    return payModelBean.getDescript();
                }
            }
        }
        return null;
    }

    @Override
    public void onPayModelCallback(List<PayModelBean> model) {
        // Assigns the static list, so every instance and getPayModelName see the new data.
        payModelBeans = model;
        if (typeSelectView != null) {
            typeSelectView.refresh(getPayTypeData());
        }
    }
}
