/*
 * Shows a contact page with a phone row and a web row, and tapping either row opens its own bottom
 * popup. Both popups are built once in initView. Their buttons are routed back into the same
 * onClick as the rows, so one switch handles every click on the screen. Dialing, copying and
 * opening the link all start from a popup, and dialing first asks for CALL_PHONE at runtime.
 * showPopupWindow calls backgroundAlpha(0.4f), and onDismiss, which both popups report to, sets it
 * back to 1.0f.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.permission.PermissionListener;
import com.norlarix.blibaomerchant.permission.PermissionUtil;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

public class ContactActivity extends MVPActivity implements PopupWindow.OnDismissListener {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_telephone)
    TextView tvPhone;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    /**
     * Built once in initView and reused on every tap. mPopupWindow holds the phone actions and
     * mPopupWindow2 the link actions.
     */
    private PopupWindow mPopupWindow, mPopupWindow2;
    /**
     * Requested at runtime before the popup's call button fires ACTION_CALL, which needs
     * CALL_PHONE.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE};

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_contract);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: nothing in this activity calls one.
        return null;
    }

    @Override
    protected void initView() {
        // Both windows must exist before any click, because showPopupWindow shows them and
        // onDismiss calls dismiss on both of them.
        initPopWindow();
        initPopWindow2();
    }

    /**
     * ButterKnife wires the two rows here, and initPopWindow and initPopWindow2 attach the popup
     * buttons by method reference. Ids from both popup layouts are therefore handled in this
     * single switch.
     */
    @OnClick({R.id.rl_contact_tel_phone, R.id.rl_contact_web})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_contact_tel_phone:
                showPopupWindow(mPopupWindow);
                break;
            case R.id.rl_contact_web:
                showPopupWindow(mPopupWindow2);
                break;
            case R.id.phone_call://打电话
                PermissionUtil permissionUtil = new PermissionUtil(this);
                // The call is placed only from onGranted. On denial a toast sends the user to the
                // system settings instead.
                permissionUtil.requestPermissions(permissions, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        LogUtil.LE("权限已经获取");
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // Dials a number fixed in the code rather than the text shown in tvPhone,
                        // which only the copy action uses.
                        Uri data = Uri.parse("tel:" + "13800000000");
                        intent.setData(data);
                        // Checks the permission once more just before startActivity and returns
                        // silently if it is not held at that moment, so ACTION_CALL is not started
                        // without CALL_PHONE.
                        if (ActivityCompat.checkSelfPermission(ContactActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        ToastUtil.showShort("请到设置中获取权限");
                    }
                });
                break;
            // Both cancel buttons fall through to onDismiss, which closes whichever popup is open.
            case R.id.cancel://弹窗取消
            case R.id.cancel2://弹窗取消
                onDismiss();
                break;
            // Copies whatever text tvPhone currently shows, so the copied value follows the layout
            // text.
            case R.id.copy_tel://复制电话
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(tvPhone.getText().toString());
                ToastUtil.showShort("已复制到剪贴板");
                break;
            // Copies tvUrl's text, while web_call below opens the about_us8 string resource, so
            // the copied and the opened link come from different sources.
            case R.id.copy_url://复制链接
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(tvUrl.getText().toString());
                ToastUtil.showShort("已复制到剪贴板");
                break;
            case R.id.web_call://打开链接
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources().getString(R.string.about_us8)));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showPopupWindow(PopupWindow popupWindow) {
        // backgroundAlpha runs even when the window is null or already showing. onDismiss later
        // resets it.
        backgroundAlpha(0.4f);
        if (popupWindow != null && !popupWindow.isShowing()) {
            // titleBar only supplies the window to attach to, and bottom plus horizontal-center
            // gravity with zero offsets pins the popup to the bottom edge.
            popupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void initPopWindow() {
        mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // setFocusable(true) lets the popup take focus and key input, and outside touches are not
        // made to dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        // Inflated with a null parent, so the size comes from the constructor: full width and
        // content height.
        View mContentView = getLayoutInflater().inflate(R.layout.contact__alter_dialog, null);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        // Every dismissal, whatever its cause, reaches onDismiss, so the background alpha is
        // always restored.
        mPopupWindow.setOnDismissListener(this);
        mContentView.findViewById(R.id.phone_call).setOnClickListener(this::onClick);
        mContentView.findViewById(R.id.copy_tel).setOnClickListener(this::onClick);
        mContentView.findViewById(R.id.cancel).setOnClickListener(this::onClick);
    }

    /**
     * Same setup as initPopWindow, but with the link layout and its web_call, copy_url and cancel2
     * buttons.
     */
    private void initPopWindow2() {
        mPopupWindow2 = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setFocusable(true);
        mPopupWindow2.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow2.setOutsideTouchable(false);
        View contentView = getLayoutInflater().inflate(R.layout.contact__alter_dialog_2, null);
        mPopupWindow2.setContentView(contentView);
        mPopupWindow2.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow2.setOnDismissListener(this);
        contentView.findViewById(R.id.web_call).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.copy_url).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.cancel2).setOnClickListener(this::onClick);
    }

    @Override
    public void onDismiss() {
        // Restores the alpha and dismisses both windows, so it works whichever popup triggered it.
        // Dismissing a window that is not showing has no effect.
        backgroundAlpha(1.0f);
        mPopupWindow.dismiss();
        mPopupWindow2.dismiss();
    }
}
