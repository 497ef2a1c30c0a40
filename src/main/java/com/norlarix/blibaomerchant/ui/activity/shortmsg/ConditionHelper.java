/*
 * Drives the two filter controls of a short-message list, a message type label and a date range
 * label, and writes the chosen values into a MsgConditionBean. Clicking either label opens one
 * shared DropDownDialog holding a picker for that label, built on first use and kept for later
 * clicks. Each picker reports back through getSelectorData with its spec flag, which updates the
 * label, copies the type code or the start and end times into the condition, and then calls
 * refresh. The type list is requested from the presenter at construction; once onMsgTypeCallback
 * delivers it, it replaces the built-in type list for the type picker.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MutiSelectedAdapter;
import com.norlarix.blibaomerchant.entity.MsgConditionBean;
import com.norlarix.blibaomerchant.entity.MsgTypeBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.ConfigPresenter;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.FromBean;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.IConfigCallback;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.PayModelBean;
import com.norlarix.blibaomerchant.ui.view.DropDownDialog;
import com.norlarix.blibaomerchant.ui.view.PayTypeSelectView;
import com.norlarix.blibaomerchant.ui.view.TimeSelectView;
import com.norlarix.blibaomerchant.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConditionHelper implements View.OnClickListener, DropDownDialog.SelectorListener, IConfigCallback {

    private TextView tvOrderFrom;
    private TextView tvDate;

    /**
     * Anchor for the dropdown; its Context is cast to Activity when the time picker is built.
     */
    private View top;
    /**
     * The dialog and both pickers are created on the first click that needs them and reused after
     * that.
     */
    private DropDownDialog dropDownDialog;
    private TimeSelectView timeSelectView;
    private PayTypeSelectView fromSelectView;

    private List<FromBean> fromBeans;

    /**
     * Null until setCondition is called; picks made before then only change the labels.
     */
    private MsgConditionBean condition;

    /**
     * Null until onMsgTypeCallback runs, so getPayFromData falls back to its built-in list.
     */
    private List<MsgTypeBean> typeBeanList;

    public ConditionHelper(View top, TextView tvOrderFrom, TextView tvDate, ConfigPresenter presenter) {
        this.top = top;
        this.tvOrderFrom = tvOrderFrom;
        this.tvDate = tvDate;

        tvOrderFrom.setOnClickListener(this);
        tvDate.setOnClickListener(this);

        // Asks the presenter for the message type list so the type picker can show it.
        presenter.findMessageTypeList();
        Date now = new Date();
        // Starts the range at today to today; the " ~ " separator must match the split in
        // setTimeData.
        tvDate.setText(String.format("%s%s%s", TimeUtils.dateFormat(now, TimeSelectView.format), " ~ ", TimeUtils.dateFormat(now, TimeSelectView.format)));
    }

    @Override
    public void onClick(View v) {
        initDropDownDialog();
        // A picker may still be attached from the last click, and a View can have only one parent,
        // so the body is cleared before the chosen picker is added.
        dropDownDialog.bodyLayout.removeAllViews();
        switch (v.getId()) {
            case R.id.tv_date:
                if (timeSelectView == null) {
                    timeSelectView = new TimeSelectView(dropDownDialog.getContext(), this);
                    timeSelectView.bindNormalView(0);
                    // The spec flag is handed back in getSelectorData and must match its "time"
                    // case.
                    timeSelectView.setSpecFlag("time");
                    timeSelectView.setActivity((Activity) top.getContext());
                }
                dropDownDialog.bodyLayout.addView(timeSelectView);
                break;
            case R.id.tv_from:
                if (fromSelectView == null) {
                    fromSelectView = new PayTypeSelectView(dropDownDialog.getContext(), this);
                    fromSelectView.bindView(getPayFromData());
                    // Must match the "from" case in getSelectorData; single-select mode means one
                    // type is picked at a time.
                    fromSelectView.setSpecFlag("from");
                    fromSelectView.setSingleSelect(true);
                    fromSelectView.setChbHide();
                }
                dropDownDialog.bodyLayout.addView(fromSelectView);
                break;
        }
        // Highlights the clicked label and shows the dialog.
        updateStatus(v);
    }

    private List<MutiSelectedAdapter.ISelect> getPayFromData() {

        // Built-in choices when no type list has arrived; names and codes pair up by index, and
        // the first entry's null code stands for no type filter.
        String[] names = {"全部", "验证码短信", "未知短信", "注册短信", "通知短信", "营销短信", "消费短信", "充值短信"};
        Object[] codes = new Object[]{null, "-1", "0", "1", "2", "3", "4", "5"};

        // With a type list of 3 beans, both arrays get 4 slots: the null-coded entry at 0 and the
        // beans at 1 to 3; an empty list leaves only that first entry.
        if (typeBeanList != null) {
            names = new String[typeBeanList.size() + 1];
            codes = new String[typeBeanList.size() + 1];
            names[0] = "全部";
            codes[0] = null;

            for (int i = 0; i < typeBeanList.size(); ++i) {
                names[i + 1] = typeBeanList.get(i).getMsg_type_name();
                // Codes are kept as strings so getSelectorData can cast them to String.
                codes[i + 1] = "" + typeBeanList.get(i).getMsg_type_id();
            }
        }

        return getSpecData(names, codes);
    }


    private List<MutiSelectedAdapter.ISelect> getSpecData(String[] names, Object[] codes) {
        // Wraps each name with the code at the same index; codes must be at least as long as
        // names.
        List<MutiSelectedAdapter.ISelect> list = new ArrayList<>(names.length);
        MutiSelectedAdapter.AbstractSelect abstractSelect;
        for (int i = 0; i < names.length; ++i) {
            abstractSelect = new MutiSelectedAdapter.AbstractSelect(names[i], codes[i]);
            list.add(abstractSelect);
        }
        return list;
    }


    private void initDropDownDialog() {
        if (dropDownDialog == null) {
            dropDownDialog = new DropDownDialog(top.getContext(), top);
            // Any way the dialog closes clears both label highlights.
            dropDownDialog.setDialogListener(new DropDownDialog.OnDialogListener() {
                @Override
                public void onDialogDismiss() {
                    setTopViewSelect(false);
                }
            });
        }
    }

    private void updateStatus(View v) {
        // Clears both labels first so only the clicked one stays highlighted.
        setTopViewSelect(false);
        v.setSelected(true);
        dropDownDialog.show();
    }

    private void setTopViewSelect(boolean selected) {
        tvOrderFrom.setSelected(selected);
        tvDate.setSelected(selected);
    }

    @Override
    public void getSelectorData(String specFlag, Object data) {
        // The dialog is closed before the result is applied, whichever picker sent it.
        dropDownDialog.dismiss();

        switch (specFlag) {
            case "from":
                if (data instanceof MutiSelectedAdapter.ISelect) {
                    MutiSelectedAdapter.ISelect item = (MutiSelectedAdapter.ISelect) data;
                    // The null-coded entry resets the label to its placeholder text instead of
                    // showing its own name.
                    tvOrderFrom.setText(item.getCode() == null ? "短信类型" : item.getName());
                    // Choosing the null-coded entry sets the type to null, which clears the type
                    // filter.
                    if (condition != null) condition.setMsg_type((String) item.getCode());

                }
                break;
            case "time":
                // The time picker's result is expected in "start ~ end" form so setTimeData can
                // split it.
                String str = data.toString();
                tvDate.setText(str);
                setTimeData();
                break;
        }

        // Runs after both flags, including a "from" result that was not an ISelect item.
        refresh();
    }

    private void setTimeData() {
        // Reads back from the label, so the condition always matches what is shown. For "A ~ B"
        // the start becomes "A 00:00:00" and the end "B 23:59:59", covering whole days. Text with
        // no separator, or with more than one, leaves the condition unchanged.
        String[] dates = tvDate.getText().toString().split(" ~ ");
        if (dates.length == 2) {
            if (condition != null) {
                condition.setStart_date(dates[0] + " 00:00:00");
                condition.setEnd_date(dates[1] + " 23:59:59");
            }
        }
    }

    public void refresh() {

    }

    @Override
    public void onFromCallbck(List<FromBean> fromBeans) {
        this.fromBeans = fromBeans;

        // If the type picker already exists, its items are rebuilt from the current type list.
        if (fromSelectView != null)
            fromSelectView.refresh(getPayFromData());

    }

    @Override
    public void onPayModelCallback(List<PayModelBean> payModelList) {

    }

    @Override
    public void onMsgTypeCallback(List<MsgTypeBean> msgTypeList) {
        // A picker that is already built is refreshed with the new types.
        typeBeanList = msgTypeList;

        if (fromSelectView != null)
            fromSelectView.refresh(getPayFromData());
    }


    public void setCondition(MsgConditionBean msgConditionBean) {
        // Copies the range now on the date label into the new condition right away, so a fresh
        // condition starts with today to today.
        this.condition = msgConditionBean;
        setTimeData();
    }
}
