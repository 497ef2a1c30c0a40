/*
 * A dialog with a transparent background that shows a title, a message and cancel/confirm buttons
 * from the dialog_out_login layout. getInstance builds it with a no-title style. create(0) then
 * inflates the layout. Only after that can setMsg, setMsg(int) and the two button-listener methods
 * reach their views, because title, tv and the buttons exist only once init has run. Each builder
 * method returns this so calls can be chained.
 */
package com.norlarix.blibaomerchant.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;

public class DeleteOkDialog extends Dialog {
    private Context context = null;
    private TextView title;
    private TextView tv ;

    public DeleteOkDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Type 0 builds the content. Type 1, or any other value, returns the dialog unchanged with no
     * content view set.
     */
    public DeleteOkDialog create(int type) {
        switch (type) {
            case 0:
                init(context);
                return this;
            case 1:
                return this;
        }
        return this;
    }

    public static DeleteOkDialog getInstance(Context context) {
        DeleteOkDialog myDialog = new DeleteOkDialog(context,
                R.style.dialog_noTitle);
        return myDialog;
    }

    /**
     * 初始化布局
     */
    private void init(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // These margins are raw pixels, not dp, because setMargins takes pixel values.
        layoutParams.setMargins(20, 0, 20, 0);
        LinearLayout llParent = new LinearLayout(context);
        llParent.setLayoutParams(layoutParams);
        llParent.setGravity(Gravity.CENTER);

        View view = View.inflate(context, R.layout.dialog_out_login, null);
        title = ((TextView) view
                .findViewById(R.id.dialog_out_login_title));
        tv = ((TextView) view
                .findViewById(R.id.dialog_out_login_msgtv));//提示文字

        llParent.addView(view);
        setContentView(llParent);

        // The transparent window background replaces the theme's window background, so only the
        // inflated layout's own drawing is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
    }

    /**
     * findViewById on the dialog searches the content set in init, so this needs create(0) to have
     * run first.
     */
    public DeleteOkDialog btnOnCancelListener(View.OnClickListener onClickListener) {
        findViewById(R.id.dialog_cancel).setOnClickListener(onClickListener);
        return this;
    }

    public DeleteOkDialog btnOnOkListener(View.OnClickListener onClickListener) {
        findViewById(R.id.dialog_confirm).setOnClickListener(onClickListener);
        return this;
    }

    public DeleteOkDialog setMsg(String msg) {
        tv.setText(msg);
        return this;
    }
    /**
     * Chooses one of three fixed title and message pairs. Any type other than 0, 1 or 2 leaves the
     * current text as it is.
     */
    public void setMsg(int type){
        if (type==0){
            title.setText("金额设置提示");
            tv.setText("动态金额即付款时需要客户输入的金额,固定金额即付款时付款金额自动显示,不需要客户输入!");
        }else if (type ==1){
            title.setText("提示");
            tv.setText("限购数量:使用单品优惠时限制每人每天可购买数量，未使用时即为每次的购买数量");
        }else if (type ==2){
            title.setText("提示");
            tv.setText("借用者在借用期间所产生的租借费用(计费规则由商家在添加借还物品时设置而定)");
        }
    }
}
