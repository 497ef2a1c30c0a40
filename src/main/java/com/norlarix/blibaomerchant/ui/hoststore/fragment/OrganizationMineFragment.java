/*
 * Builds an account page: each time it resumes it fills the avatar, account name, shop name, a
 * fixed role label and the app version from stored values. Its entries open feedback, settings,
 * about, help and account-detail screens, plus a role popup and a logout dialog. The header bar
 * fades in with scrolling: onGlobalLayout measures how far the content can scroll into
 * imageHeight, the scroll listener hands each y to setHeadBg, and setHeadBg keeps the last value
 * in mScale. An EventBus subscription, registered in initBeforeData and dropped in onDestroy,
 * reloads the avatar when a "headPath" event arrives.
 */
package com.norlarix.blibaomerchant.ui.hoststore.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.base.BaseFragment;
import com.norlarix.blibaomerchant.base.app.SuperApplication;
import com.norlarix.blibaomerchant.controller.UpdateVersionController;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.service.BlibaoService;
import com.norlarix.blibaomerchant.ui.activity.main.help.HelpActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.AboutUsActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.AccountInfoActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.SuggestionActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgContract;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.SettingHostActivity;
import com.norlarix.blibaomerchant.ui.view.ObservableScrollView;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.ScreenUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrganizationMineFragment extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener, MsgContract.MsgView {

    @BindView(R.id.headObservableScrollView)
    ObservableScrollView headObservableScrollView;

    @BindView(R.id.scrollView)
    LinearLayout scrollView;

    @BindView(R.id.head_portrait)
    RoundedImageView personIcon;    //头像

    @BindView(R.id.shop_name)
    TextView shop_name; //账号

    @BindView(R.id.shop_nick_name)
    TextView shop_nick_name;    //名称

    @BindView(R.id.tv_roles)
    TextView tvRoles;

    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.tv_mine)
    TextView tv_mine;

    @BindView(R.id.rl_bg)
    LinearLayout rl_bg;     //head背景

    @BindView(R.id.iv_tip)
    ImageView ivTip;

    @BindView(R.id.rl_roles)
    RelativeLayout rlRoles;

    private ManageTypePopup typePopup;

    private LoginInfo userInfo;
    private UpdateVersionController uvu;
    /**
     * Shared with the role popup's adapter; click() checks its size before swapping the arrow
     * icon.
     */
    private List<String> roleList = new ArrayList<>();
    /**
     * Last scroll y handed to setHeadBg; each of its three branches stores it.
     */
    private int mScale;
    /**
     * Scrollable distance in pixels, content height minus viewport height; stays 0 until
     * onGlobalLayout has run.
     */
    private int imageHeight;


    @BindView(R.id.status_bar_fix)
    View status_bar_fix;

    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root element's layout_ attributes are not applied
        // here.
        return inflater.inflate(R.layout.fragment_organization_host_stroe_mine, null);
    }

    @Override
    protected void initBeforeData() {
        // Runs before layout, while imageHeight is still 0. Scale 0 takes the first branch, which
        // never reads imageHeight, so the header starts transparent with the title hidden.
        setHeadBg(0);
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 获取view的布局参数
            ViewGroup.LayoutParams layoutParamsll = rl_bg.getLayoutParams();
            // 赋值view的宽度  设置view的padding属性  使view向下移动一个状态栏的高度距离
            layoutParamsll.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // The height is changed on the existing LayoutParams without calling setLayoutParams,
            // which takes effect because this runs before the first layout pass.
            layoutParamsll.height = DipPxUtils.dip2px(getActivity(), 69);
            rl_bg.setPadding(0, ScreenUtils.getStatusHeight(getActivity()), 0, 0);
            // status_bar_fix gets the same status bar height, reserving that strip as well.
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));
        } else {
            ViewGroup.LayoutParams layoutParamsll = rl_bg.getLayoutParams();
            layoutParamsll.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParamsll.height = DipPxUtils.dip2px(getActivity(), 48);
        }
        // The popup must exist before any roles-label click, because click() uses typePopup
        // without a null check.
        popupWindowInitialize();
    }

    private void initData() {
        // The stored imgUrl is a path appended to a fixed image host.
        ImageLoader.getInstance().displayImage("http://img.merchant.example/" + SpUtil.getString("imgUrl"), personIcon, OptionsUtils.getPersonOptions());
        shop_name.setText(SpUtil.getString("userName"));
        shop_nick_name.setText(SpUtil.getString("shopName"));
        userInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        // The label is always this fixed text; roleList plays no part in it.
        tvRoles.setText("集团管理员");
        version.setText("版本" + VersionUtils.getVerName(getContext()));
    }


    /**
     * 初始化事件
     */
    @Override
    protected void initEvents() {
        // Both views report to this fragment's onGlobalLayout, which needs both heights for
        // imageHeight to mean anything.
        ViewTreeObserver viewTreeObserver = headObservableScrollView.getViewTreeObserver();
        ViewTreeObserver viewTreeObserver1 = scrollView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(this);
        viewTreeObserver1.addOnGlobalLayoutListener(this);
        //设置滑动监听
        headObservableScrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                setHeadBg(y);
            }
        });
        // A positive mScale already held here is re-applied, so the bar matches that scroll
        // position instead of the transparent start.
        if (mScale > 0) {
            setHeadBg(mScale);
        }
    }

    /**
     * Maps scroll y to the header look. At 15 or below, the background is transparent and the
     * title hidden. Up to half of imageHeight, both fade by y / (imageHeight / 2). Past that, both are
     * fully shown. For example, with imageHeight 600 and y 150, the ratio is 150 / 300 = 0.5, so
     * the title alpha is 0.5 and the background alpha is 127. If imageHeight is 0 or 1, the middle
     * branch can never match a y above 15, so the division by zero is never reached.
     */
    private void setHeadBg(int scale) {
        if (scale <= 15) {
            //接近顶部：隐藏标题
            mScale = scale;
            tv_mine.setAlpha(0);
            rl_bg.setBackgroundColor(Color.argb(0, 71, 73, 160));
        } else if (scale > 15 && scale <= imageHeight / 2) {
            //滑动到可滑动距离一半之前，标题和背景按比例渐变
            mScale = scale;
            float scaleT = (float) mScale / (imageHeight / 2);
            tv_mine.setAlpha(scaleT);
            rl_bg.setBackgroundColor(Color.argb((int) (255 * scaleT), 71, 73, 160));
        } else {
            mScale = scale;
            rl_bg.setBackgroundColor(Color.argb(255, 71, 73, 160));
            tv_mine.setAlpha(1f);
        }
    }


    @OnClick({R.id.suggestion_set, R.id.safety_set, R.id.exit, R.id.about_me, R.id.tv_roles, R.id.tv_center_help, R.id.head_portrait})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.suggestion_set://意见反馈
                openActivity(SuggestionActivity_V2.class);
                break;
            case R.id.safety_set://设置
                openActivity(SettingHostActivity.class);
                break;
            case R.id.exit://退出登录
                ifDialog();
                break;
            case R.id.about_me://关于
                openActivity(AboutUsActivity_V2.class);
                break;
            case R.id.tv_center_help:
                startActivity(new Intent(getContext(), HelpActivity.class));
                break;

            case R.id.tv_roles:
                // The arrow icon is picked from the popup state before showPopupWindow runs, and
                // only when roleList has more than one entry; otherwise the icon is left as it is.
                if (roleList.size() > 1) {
                    if (typePopup.isShowing()) {
                        ivTip.setImageResource(R.mipmap.role_close);
                    } else {
                        ivTip.setImageResource(R.mipmap.role_open);
                    }
                }
                // The popup is shown whatever the number of roles.
                typePopup.showPopupWindow(rlRoles);
                break;
            case R.id.head_portrait://头像
                Intent intent = new Intent(getContext(), AccountInfoActivity_V2.class);
                // The value "2" is passed through as is; AccountInfoActivity_V2 decides what it
                // selects.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }

    }

    private void popupWindowInitialize() {
        if (typePopup == null) {
            // The null check keeps a single popup per fragment instance even if initBeforeData
            // runs again.
            typePopup = ManageTypePopup.getInstance(getActivity());
            PopupAdapter adapter = new PopupAdapter(roleList, getActivity());
            typePopup.addListViewData(adapter);
            typePopup.isVisibility(0);
        }
    }

    private synchronized void ifDialog() {
        // The negative button confirms logout and the positive button only closes; each listener
        // dismisses the dialog itself.
        final MaterialDialog_V2 materialDialog_v2 = MaterialDialog_V2.getInstance(getContext()).create(7);
        materialDialog_v2.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the auto-login flag, store-change flag, chosen machine and cached
                // LoginInfo before leaving for the login screen.
                SpUtil.putBoolean("radio_btn_login", false);
                SpUtil.putBoolean("STORE_CHANGE_FLAG", false);
                SpUtil.putLong("machineId", 0);
                SpUtil.putString("machinename", "");
                ACacheUtils.getInstance().saveObject("login_info", null);
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                // The background service is stopped with the session, so it does not keep running
                // after logout.
                getContext().stopService(new Intent(getContext(), BlibaoService.class));
                // The dialog is dismissed before finishAllActivity so it is not left attached to a
                // finishing activity.
                materialDialog_v2.dismiss();
                SuperApplication.finishAllActivity();
            }
        }).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog_v2.dismiss();
            }
        }).show();
    }

    //头像更新后重新加载头像
    @Subscriber(tag = "headPath")
    public void updateHeadPath(BooleanEvent bookingEvent) {
        // The BooleanEvent payload is ignored; the new path is read from SpUtil, so it must be
        // saved there before the event is posted.
        ImageLoader.getInstance().displayImage("http://img.merchant.example/" + SpUtil.getString("imgUrl"), personIcon, OptionsUtils.getPersonOptions());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (uvu != null) {
            uvu.closeDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile fields are reread on every resume, so changes made in an opened activity show on
        // return.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initBeforeData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        //解除注册
        headObservableScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int height1 = headObservableScrollView.getHeight();
        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int height2 = scrollView.getHeight();
        //获取可以滑动的像素
        imageHeight = height2 - height1;
    }



    @Override
    public void showLoading() {
        // MsgContract.MsgView callbacks; both only defer to BaseFragment.
        super.showLoading();

    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }
}
