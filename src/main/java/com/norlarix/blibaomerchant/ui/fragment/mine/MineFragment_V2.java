/*
 * Builds the merchant's account page. It shows the shop or group name, the role, the machine and
 * store details read from SpUtil and the ACacheUtils cache, and sends taps on its rows to settings
 * and info screens. initBeforeData fills the views, and initEvents hooks up scrolling and layout
 * callbacks. onGlobalLayout measures the header once, so setHeadBg can fade the title bar as
 * headObservableScrollView scrolls. A lifecycle-bound MsgPresenter fetches message data on resume
 * and when the page becomes visible, and showMessageInfoBean keeps the result for the message-row
 * clicks.
 */
package com.norlarix.blibaomerchant.ui.fragment.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.norlarix.blibaomerchant.entity.MachineBean;
import com.norlarix.blibaomerchant.entity.MessageInfoBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.service.BlibaoService;
import com.norlarix.blibaomerchant.ui.activity.main.help.HelpActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.AboutUsActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.AccountInfoActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.AutomaticOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.CallNumSetActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.MyPayReceptionActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.SuggestionActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.cashset.CashSetActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.machine.SelectMachineActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.printer.PrinterSettingActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.store.SpeechActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo.StoreHostInfoActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo.PersonalMessageActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo.SubStoreInfoActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodePayMentWebActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeSettingsActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgActivity;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgContract;
import com.norlarix.blibaomerchant.ui.activity.shortmsg.MsgPresenter;
import com.norlarix.blibaomerchant.ui.fragment.homepage.MsgViewHelper;
import com.norlarix.blibaomerchant.ui.launch.login.LoginActivity;
import com.norlarix.blibaomerchant.ui.mine.activity.ChangeSubStoreActivity;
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

/**
 * Serves as the global-layout listener for two views and as the view that MsgPresenter reports to.
 */
public class MineFragment_V2 extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener, MsgContract.MsgView {

    @BindView(R.id.head_portrait)
    RoundedImageView personIcon;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_name_nick)
    TextView tvShopNameNick;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.queue_call_num)
    LinearLayout ll_queue_call_num;
    @BindView(R.id.automatic_order)
    LinearLayout automatic_order;
    @BindView(R.id.tv_machine_name)
    TextView tv_machine_name;
    @BindView(R.id.tv_roles)
    TextView tvRoles;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.rl_bg)
    LinearLayout rl_bg;
    @BindView(R.id.headObservableScrollView)
    ObservableScrollView headObservableScrollView;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_current_store)
    TextView tvCurrentStore;
    @BindView(R.id.tv_store_machine)
    TextView tvStoreMachine;
    @BindView(R.id.rl_change_store)
    RelativeLayout rlChangeStore;
    @BindView(R.id.rl_change_store_machine)
    RelativeLayout rlChangeStoreMachine;
    @BindView(R.id.shop_user_information)
    TextView shop_user_information;
    @BindView(R.id.group_info)
    LinearLayout llGroupInfo;
    @BindView(R.id.pay_code_check)
    View pay_code_check;
    @BindView(R.id.ll_shop_msg)
    View vShopMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_group_msg)
    View vGroupMsg;

    /**
     * Only read in onDestroyView, where its dialog is closed if the field is set.
     */
    private UpdateVersionController uvu;

    /**
     * Last scroll offset passed to setHeadBg; each branch stores it.
     */
    private int mScale;
    /**
     * Fade distance base, set in onGlobalLayout from two measured heights. It is 0 until the first
     * layout pass completes, and setHeadBg uses half of it.
     */
    private int imageHeight;

    public MineFragment_V2() {
    }

    /**
     * Operation names of the user's roles. The same list object is handed to PopupAdapter in
     * popupWindowInitialize, so it is cleared and refilled in place rather than replaced.
     */
    private List<String> roleList = new ArrayList<>();

    private ManageTypePopup typePopup;
    /**
     * Built by appending each role name followed by "/", then trimmed of the final slash before
     * display.
     */
    private String roleStr = "";
    private LoginInfo userInfo;

    private MsgPresenter msgPresenter;

    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_mine_v2, null);
    }

    @Override
    protected void initBeforeData() {
        // Start with the title and the bar transparent, before any scrolling.
        setHeadBg(0);

        // The presenter gets this fragment as its view and observes the fragment lifecycle.
        // onDestroyView later detaches it and sets the field to null.
        msgPresenter = new MsgPresenter(this);
        msgPresenter.setLifecycleOwner(this);
        getLifecycle().addObserver(msgPresenter);

        // From KitKat on, the bar is 69 dp tall and padded at the top by the status bar height, so
        // its content sits below the status bar. Older versions get a plain 48 dp bar with no
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams r2Params = rl_bg.getLayoutParams();
            r2Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            r2Params.height = DipPxUtils.dip2px(getActivity(), 69.0F);
            rl_bg.setPadding(0, ScreenUtils.getStatusHeight(getActivity()), 0, 0);
        } else {
            ViewGroup.LayoutParams r2Params = rl_bg.getLayoutParams();
            r2Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            r2Params.height = DipPxUtils.dip2px(getActivity(), 48.0F);
        }

        // STORE_CHANGE_FLAG selects group mode, which shows the group name, the group info block
        // and the store-switch row and hides the machine row. Otherwise the user and shop names
        // are shown with the machine row. onResume fills whichever of the two rows is visible.
        if (SpUtil.getBoolean("STORE_CHANGE_FLAG")) {
            shop_name.setText(SpUtil.getString("groupName"));
            tvShopNameNick.setText(SpUtil.getString("groupShopName"));
            llGroupInfo.setVisibility(View.VISIBLE);
            rlChangeStore.setVisibility(View.VISIBLE);
            rlChangeStoreMachine.setVisibility(View.GONE);
        } else {
            shop_name.setText(SpUtil.getString("userName"));
            tvShopNameNick.setText(SpUtil.getString("shopName"));
            llGroupInfo.setVisibility(View.GONE);
            rlChangeStore.setVisibility(View.GONE);
            rlChangeStoreMachine.setVisibility(View.VISIBLE);
        }
        String imgUrl = "http://img.example/" + SpUtil.getString("imgUrl");
        ImageLoader.getInstance().displayImage(imgUrl, personIcon, OptionsUtils.getPersonOptions());
        // Cached login info, read again here and used below by the role block and by
        // MsgViewHelper.
        userInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        version.setText("版本号:" + VersionUtils.getVerName(getContext()));
        // Default role label. It stays in place unless the role-1 block below finds at least one
        // role.
        tvRoles.setText("店铺管理员");
        // Role 1 overrides the names set above with the employee name, hides the pay-code check
        // entry and builds the role label from the login roles. For roles "A" and "B", roleStr
        // becomes "A/B/", the last character is removed to give "A/B", and the tip arrow is shown
        // because there is more than one role. A single role "A" gives "A" with the arrow
        // invisible. If there are no roles, the label is left unchanged.
        if (SpUtil.getInt("role") == 1) {
            shop_name.setText(SpUtil.getString("empName"));
            tvShopNameNick.setText(SpUtil.getString("shopName"));
            pay_code_check.setVisibility(View.GONE);
            roleList.clear();
            roleStr = "";
            List<LoginInfo.RolesBean> rolesBeans = userInfo.getRoles();
            if (null != rolesBeans && rolesBeans.size() > 0) {
                for (LoginInfo.RolesBean rolesBean : rolesBeans) {
                    roleList.add(rolesBean.getOperation_name());
                    roleStr += rolesBean.getOperation_name() + "/";
                }
                if (roleList.size() > 1) {
                    ivTip.setVisibility(View.VISIBLE);
                } else {
                    ivTip.setVisibility(View.INVISIBLE);
                }
                StringBuilder chBuffer = new StringBuilder(roleStr);
                chBuffer.delete(chBuffer.length() - 1, chBuffer.length());
                tvRoles.setText(chBuffer.toString());
            }
        }
        // Runs after roleList is filled, so the popup's adapter starts with the current roles.
        popupWindowInitialize();
        automatic_order.setVisibility(View.VISIBLE);

        MsgViewHelper.isShowTwoItemView(userInfo, vShopMsg, tvMsg);
    }

    @Override
    protected void initEvents() {
        // Registration is paired with unregister in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
        ViewTreeObserver viewTreeObserver = headObservableScrollView.getViewTreeObserver();
        ViewTreeObserver obs = scrollView.getViewTreeObserver();
        // Both views report to the same onGlobalLayout, which removes both registrations on its
        // first call, so imageHeight is computed once.
        viewTreeObserver.addOnGlobalLayoutListener(this);
        obs.addOnGlobalLayoutListener(this);
        // Each vertical scroll offset y goes straight to setHeadBg to update the bar fade.
        headObservableScrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                setHeadBg(y);
            }
        });
    }

    /**
     * Fades the "mine" title in as the page scrolls. Up to 15 px the title and the bar are
     * transparent. Up to half of imageHeight both fade in linearly. Past that both are fully shown.
     * The bar colour is always 71,73,160; only its alpha changes.
     */
    private void setHeadBg(int scale) {
        if (scale <= 15) {
            mScale = scale;
            tv_mine.setAlpha(0);
            rl_bg.setBackgroundColor(Color.argb(0, 71, 73, 160));
        } else if (scale > 15 && scale <= imageHeight / 2) {
            mScale = scale;
            // imageHeight / 2 is integer division before the cast. For imageHeight 400, a scroll
            // of 100 gives s = 100 / 200 = 0.5, a title alpha of 0.5 and a bar alpha of (int)
            // 127.5 = 127. The fade starts at 16 px with s = 0.08, not from zero.
            float s = scale / ((float) (imageHeight / 2));
            tv_mine.setAlpha(s);
            rl_bg.setBackgroundColor(Color.argb((int) (255 * s), 71, 73, 160));
        } else {
            mScale = scale;
            rl_bg.setBackgroundColor(Color.argb(255, 71, 73, 160));
            tv_mine.setAlpha(1);
        }
    }

    @OnClick({R.id.ll_scan_code_settings, R.id.rl_group_buy, R.id.rl_shop_buy, R.id.ll_group_msg, R.id.ll_shop_msg,
            R.id.head_portrait, R.id.pay_code_check, R.id.group_info, R.id.shop_info, R.id.safety_set, R.id.about_me,
            R.id.idea_feedback, R.id.exit, R.id.rl_head_portrait, R.id.automatic_order, R.id.queue_call_num,
            R.id.rl_change_store_machine, R.id.shop_name, R.id.tv_help_center, R.id.ll_sound_setting,
            R.id.ll_qrcode_setting, R.id.ll_crash_setting, R.id.ll_print_setting, R.id.tv_roles, R.id.rl_change_store})
    public void click(View view) {
        // Single handler for every bound id. Ids without a case reach default and do nothing.
        switch (view.getId()) {
            case R.id.ll_qrcode_setting:
                openActivity(MyPayReceptionActivity.class);
                break;
            case R.id.head_portrait:
            case R.id.shop_name:
                // Role 0 opens the account info screen with type "1". Any other role value opens
                // the personal message screen.
                if (SpUtil.getInt("role") == 0) {
                    Intent intent = new Intent(getContext(), AccountInfoActivity_V2.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), PersonalMessageActivity.class));
                }
                break;
            case R.id.ll_shop_msg:
                // Passes the count and bean from the latest showMessageInfoBean. Before the first
                // result arrives, these are 0 and null. The shop row passes 1 and the group row
                // passes 0.
                MsgActivity.startActivity(getActivity(), 1, msgCount, msgBean);
                break;
            case R.id.ll_group_msg:
                MsgActivity.startActivity(getActivity(), 0, msgCount, msgBean);
                break;
            case R.id.queue_call_num:
                openActivity(CallNumSetActivity.class);
                break;
            case R.id.exit:
                ifDialog();
                break;
            case R.id.ll_print_setting:
                openActivity(PrinterSettingActivity_V2.class);
                break;
            case R.id.about_me:
                openActivity(AboutUsActivity_V2.class);
                break;
            case R.id.idea_feedback:
                openActivity(SuggestionActivity_V2.class);
                break;
            case R.id.ll_crash_setting:
                openActivity(CashSetActivity.class);
                break;
            case R.id.rl_change_store:
                startActivity(new Intent(getContext(), ChangeSubStoreActivity.class));
                break;
            case R.id.rl_change_store_machine:
                openActivity(SelectMachineActivity.class);
                break;
            case R.id.ll_sound_setting:
                openActivity(SpeechActivity.class);
                break;
            case R.id.automatic_order:
                openActivity(AutomaticOrderActivity.class);
                break;
            case R.id.tv_roles:
                // With more than one role, the arrow switches to the close image while the popup
                // is open. The dismiss listener set in popupWindowInitialize switches it back.
                if (roleList.size() > 1) {
                    ivTip.setImageResource(R.mipmap.role_close);
                }
                typePopup.showPopupWindow(tvRoles);
                break;
            case R.id.group_info:
                openActivity(StoreHostInfoActivity.class);
                break;
            case R.id.pay_code_check:
                openActivity(ScanCodePayMentWebActivity.class);
                break;
            case R.id.ll_scan_code_settings:
                openActivity(ScanCodeSettingsActivity.class);
                break;
            case R.id.shop_info:
                openActivity(SubStoreInfoActivity.class);
                break;
            case R.id.safety_set:
                openActivity(SettingHostActivity.class);
                break;
            case R.id.tv_help_center:
                openActivity(HelpActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shows confirmation dialog variant 7. The negative button performs the logout and the
     * positive button only dismisses.
     */
    private synchronized void ifDialog() {
        MaterialDialog_V2 materialDialog_v1 = MaterialDialog_V2.getInstance(getContext()).create(7);
        materialDialog_v1.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the remembered login flag, group mode, selected machine id and name, and
                // the cached login_info. initBeforeData reads these, so the next session starts in
                // non-group mode with no machine.
                SpUtil.putBoolean("radio_btn_login", false);
                SpUtil.putBoolean("STORE_CHANGE_FLAG", false);
                SpUtil.putLong("machineId", 0L);
                SpUtil.putString("machinename", "");
                ACacheUtils.getInstance().saveObject("login_info", null);
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                // After LoginActivity is started, the background service is stopped, the dialog
                // closed and every tracked activity finished.
                getContext().stopService(new Intent(getContext(), BlibaoService.class));
                materialDialog_v1.dismiss();
                SuperApplication.finishAllActivity();
            }
        }).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog_v1.dismiss();
            }
        }).show();
    }

    private void popupWindowInitialize() {
        // The null check means the popup and its adapter are built only once per fragment
        // instance, even if initBeforeData runs again.
        if (typePopup == null) {
            typePopup = ManageTypePopup.getInstance(getActivity());
            PopupAdapter popupAdapter = new PopupAdapter(roleList, getActivity());
            typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivTip.setImageResource(R.mipmap.role_open);
                }
            });
            typePopup.addListViewData(popupAdapter);
            typePopup.isVisibility(0);
        }
    }

    @Subscriber(tag = "headPath")
    public void updateHeadPath(BooleanEvent booleanEvent) {
        // Reloads the avatar from the stored imgUrl whenever a "headPath" event arrives. The
        // event's payload is not read.
        String imgUrl = "http://img.example/" + SpUtil.getString("imgUrl");
        ImageLoader.getInstance().displayImage(imgUrl, personIcon, OptionsUtils.getPersonOptions());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != uvu)
            uvu.closeDialog();

        // Detaching and setting the field to null releases the presenter with the view.
        // setUserVisibleHint checks for null because of this.
        if (null != msgPresenter) {
            msgPresenter.detachView();
            msgPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rlChangeStoreMachine.getVisibility() == View.VISIBLE) {
            // Reads the cached selected machine. A missing entry shows an empty name rather than
            // failing.
            MachineBean.ListBean machine = (MachineBean.ListBean) ACacheUtils.getInstance().getObject("machines");
            tv_machine_name.setText(machine == null ? "" : machine.getName());
        }
        // Group mode shows the current shop and machine names from SpUtil, which may have changed
        // while another screen was open.
        if (rlChangeStore.getVisibility() == View.VISIBLE) {
            tvCurrentStore.setText(SpUtil.getString("shopName"));
            tvStoreMachine.setText(SpUtil.getString("machinename"));
        }

        // Refreshes message data each time the page resumes. The result arrives through
        // showMessageInfoBean.
        msgPresenter.findMessageCount();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive when the presenter has not been created yet or has already
        // been cleared, hence the null check.
        if (isVisibleToUser) {
            if (null != msgPresenter)
                msgPresenter.findMessageCount();
        }
    }

    private int msgCount;

    private MessageInfoBean msgBean;

    @Override
    public void showMessageInfoBean(MessageInfoBean messageInfoBean) {
        msgBean = messageInfoBean;
        // The helper decides which message rows to show and returns the count. Both values are
        // kept only for the message-row clicks.
        msgCount = MsgViewHelper.isShowTwoItemView(messageInfoBean, vShopMsg, vGroupMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener before reading the height keeps this measurement to a single pass.
        headObservableScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int headHeight = headObservableScrollView.getHeight();

        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int r2Height = scrollView.getHeight();

        // This value is the difference between the two heights. For a scrollView height of 600 px
        // and a header height of 200 px, imageHeight is 400, so the bar becomes fully opaque past
        // 200 px of scroll.
        imageHeight = r2Height - headHeight;
    }

    /**
     * Required by MsgView and passed straight to BaseFragment, as is hideLoading below.
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
