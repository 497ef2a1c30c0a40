/*
 * Drives three filter buttons for a report screen: a date range, an order type and a delivery-fee
 * option. Each click builds one shared DropDownDialog if needed, puts a cached selector view into
 * its body and marks only the clicked button as selected. Each choice returns through
 * getSelectorData, keyed by the flag string its selector was given; that method dismisses the
 * dialog, writes the choice into the button text or tag, then calls the onReSelected hook. getArgs
 * later reads the buttons back into request parameters, so the button text and tag are the only
 * record of the current filter.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.ranklist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.ui.view.DropDownDialog;
import com.norlarix.blibaomerchant.ui.view.PayTypeSelectView;
import com.norlarix.blibaomerchant.ui.view.TimeSelectView;
import com.norlarix.blibaomerchant.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 报表筛选条件：时间、订单类型、配送费
 */
public class ConditionViewHelper implements DropDownDialog.SelectorListener {

    /**
     * Created on first click and reused; its body holds one selector view at a time.
     */
    private DropDownDialog dropDownDialog;

    // 选择时间
    private TimeSelectView timeSelectView;
    // 选择订单类型
    private PayTypeSelectView orderTypeView;

    // 选择是否含配送费
    private PayTypeSelectView containView;

    private TextView tvTime;
    private TextView tvType;
    private TextView tvContain;

    public ConditionViewHelper(TextView tvTime, TextView tvType, TextView tvContain) {
        this.tvTime = tvTime;
        this.tvType = tvType;
        // An empty tag means no type filter, which getArgs turns into "0"; setting it here lets
        // getArgs work before any selection.
        tvType.setTag("");
        this.tvContain = tvContain;
        tvTime.setOnClickListener(this::onClick);
        tvType.setOnClickListener(this::onClick);
        tvContain.setOnClickListener(this::onClick);

        // Hidden from the start; getArgs never reads this button, so its choice only changes its
        // own label.
        tvContain.setVisibility(View.GONE);

        // Both ends of the default range are today, as "yyyy/MM/dd ~ yyyy/MM/dd"; getArgs splits
        // on " ~ ", so this separator must stay in step with it.
        String now = TimeUtils.dateFormat(new Date(), "yyyy/MM/dd");
        tvTime.setText(MessageFormat.format("{0} ~ {1}", now, now));
    }

    public void onClick(View view) {
        initDropDownDialog();
        // Clears the previous selector first, because a cached view that still has a parent cannot
        // be added again.
        dropDownDialog.bodyLayout.removeAllViews();
        switch (view.getId()) {
            case R.id.btn_contain:
                if (containView == null) {
                    containView = new PayTypeSelectView(tvType.getContext(), this);
                    containView.bindView(getContainData());
                    // This flag must match a case label in getSelectorData, or the choice is
                    // ignored apart from the dismiss and reload.
                    containView.setSpecFlag("contain");
                    containView.setSingleSelect(true);
                    containView.setChbHide();
                }
                dropDownDialog.bodyLayout.addView(containView);
                break;
            case R.id.btn_type:
                if (orderTypeView == null) {
                    orderTypeView = new PayTypeSelectView(tvType.getContext(), this);
                    orderTypeView.bindView(getTypeData());
                    orderTypeView.setSingleSelect(true);
                    orderTypeView.setSpecFlag("type");
                    orderTypeView.setChbHide();
                }
                dropDownDialog.bodyLayout.addView(orderTypeView);
                break;
            case R.id.btn_date:
                if (timeSelectView == null) {
                    timeSelectView = new TimeSelectView(dropDownDialog.getContext(), this);
                    timeSelectView.setFormat("yyyy/MM/dd");
                    timeSelectView.bindNormalView(0);
                    timeSelectView.setSpecFlag("time");
                    // The cast requires the buttons to sit in an Activity context.
                    timeSelectView.setActivity((Activity) tvType.getContext());
                }
                dropDownDialog.bodyLayout.addView(timeSelectView);
                break;
        }

        updateStatus(view);
    }

    private List<MutiSelectedAdapter.ISelect> getTypeData() {
        List<MutiSelectedAdapter.ISelect> data = new ArrayList<>(3);

        data.add(new MutiSelectedAdapter.AbstractSelect("全部", ""));
        data.add(new MutiSelectedAdapter.AbstractSelect("堂食", "1"));
        data.add(new MutiSelectedAdapter.AbstractSelect("外卖", "2"));

        return data;
    }

    private List<MutiSelectedAdapter.ISelect> getContainData() {
        List<MutiSelectedAdapter.ISelect> data = new ArrayList<>(3);

        data.add(new MutiSelectedAdapter.AbstractSelect("全部", ""));
        data.add(new MutiSelectedAdapter.AbstractSelect("含配送费", "1"));
        data.add(new MutiSelectedAdapter.AbstractSelect("不含配送费", "2"));

        return data;
    }

    /**
     * Selection is cleared on all three buttons and then set on the clicked one; dismissing the
     * dialog clears it again.
     */
    private void updateStatus(View view) {
        setTopViewSelect(false);
        view.setSelected(true);
        dropDownDialog.show();
    }

    private void setTopViewSelect(boolean b) {
        tvContain.setSelected(b);
        tvType.setSelected(b);
        tvTime.setSelected(b);
    }

    private void initDropDownDialog() {
        if (dropDownDialog == null) {
            // Anchored to the date button.
            dropDownDialog = new DropDownDialog(tvTime.getContext(), tvTime);
            dropDownDialog.setDialogListener(new DropDownDialog.OnDialogListener() {
                @Override
                public void onDialogDismiss() {
                    setTopViewSelect(false);
                }
            });
        }

    }

    @Override
    public void getSelectorData(String flag, Object obj) {

        // Dismissed before the choice is applied, for every flag.
        dropDownDialog.dismiss();

        switch (flag) {
            case "contain":
                MutiSelectedAdapter.AbstractSelect option2 = (MutiSelectedAdapter.AbstractSelect) obj;
                // An empty code is the "all" option, so the button falls back to its placeholder
                // label instead of the option name.
                if (TextUtils.isEmpty((String) option2.getCode()))
                    tvContain.setText("配送费");
                else
                    tvContain.setText(option2.getName());
                break;
            case "type":
                MutiSelectedAdapter.AbstractSelect option1 = (MutiSelectedAdapter.AbstractSelect) obj;
                String type = (String) option1.getCode();
                if (TextUtils.isEmpty(type))
                    tvType.setText("订单类型");
                else
                    tvType.setText(option1.getName());
                // The tag holds the chosen code, "", "1" or "2", which getArgs sends as orderType.
                tvType.setTag(type);
                break;
            case "time":
                String option = (String) obj;
                // Dashes become slashes so the text keeps the form that getArgs splits and
                // converts back.
                tvTime.setText(option.replaceAll("-", "/"));
                break;

        }
        // Runs after every branch, including a flag that matched no case.
        onReSelected();
    }

    /**
     * 回调  类似onSelected  做网络请求
     */
    protected void onReSelected() {
    }

    /**
     * Adds keys to the caller's map. Text "A ~ B" gives startDate A and endDate B, with slashes
     * turned back to dashes; text without exactly one separator adds no date keys. A tag of "2"
     * gives orderType "2", and "" gives "0".
     */
    public void getArgs(Map<String,Object> map) {
        String dateStr = tvTime.getText().toString();
        String[] dateArgs = dateStr.split(" ~ ");
        if (dateArgs.length == 2) {
            map.put("startDate", dateArgs[0].replaceAll("/", "-"));
            map.put("endDate", dateArgs[1].replaceAll("/", "-"));
        }

        String type = (String) tvType.getTag();

        map.put("orderType", TextUtils.isEmpty(type) ? "0" : type);

    }
}
