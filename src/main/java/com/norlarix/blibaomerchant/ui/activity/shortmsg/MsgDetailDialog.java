/*
 * A bottom-anchored dialog that shows one message record as a list of labelled text lines and
 * closes from its close icon. The record and the views can arrive in either order: setBean may run
 * before the view is inflated, so setValue is called from both setBean and onCreateView and fills
 * the views only once both exist. onActivityCreated then stretches the dialog window to the full
 * screen width and pins it to the bottom edge.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.MessageRecordBean;
import com.norlarix.blibaomerchant.ui.view.dialog.BaseDialogFragment;

import org.xutils.common.util.DensityUtil;

public class MsgDetailDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvTime;
    private TextView tvType;
    private TextView tvShop;
    private TextView tvContent;
    private TextView tvObj;
    private TextView tvFrom;
    private TextView tvCount;
    /**
     * Record to display; it may be set before onCreateView, in which case it waits here until the
     * views exist.
     */
    private MessageRecordBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_msg_detail, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        tvShop = (TextView) view.findViewById(R.id.tv_shop);
        tvObj = (TextView) view.findViewById(R.id.tv_obj);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvFrom = (TextView) view.findViewById(R.id.tv_from);
        tvCount = (TextView) view.findViewById(R.id.tv_count);
        // Covers the case where setBean ran before inflation, when its own setValue call returned
        // early because the views were still null.
        setValue();
        return view;
    }

    private void setValue() {
        // tvTime stands in for all the views, since they are assigned together in onCreateView; a
        // null bean leaves the views showing the layout's own text.
        if (tvTime == null || bean == null) {
            return;
        }
        tvTime.setText("发送时间: " + bean.getCreate_time());
        tvContent.setText("短信内容: " + bean.getContent());
        tvCount.setText("扣除数量: " + bean.getConsume_count() + "条");
        tvFrom.setText("扣除来源: " + bean.getMsgSource());
        tvObj.setText("发送对象: " + bean.getMobile());
        tvShop.setText("发送店铺: " + bean.getShop_name());
        tvType.setText("短信类型: " + bean.getMsgName());
    }

    /**
     * Supplies the window style that BaseDialogFragment applies to this dialog.
     */
    @Override
    protected int setDialogStyle() {
        return R.style.dialog_bottom_in;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any other id is ignored.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not being shown as a dialog, and then the window
        // is left unchanged.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // Screen width in pixels, so the dialog spans edge to edge instead of using the
            // style's default width.
            layoutParams.width = DensityUtil.getScreenWidth();
            // Changes to the LayoutParams copy only take effect once they are written back to the
            // window.
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Safe to call before or after the dialog is shown; the record is kept and drawn as soon as
     * both it and the views exist.
     */
    public void setBean(MessageRecordBean bean) {
        this.bean = bean;
        setValue();
    }
}
