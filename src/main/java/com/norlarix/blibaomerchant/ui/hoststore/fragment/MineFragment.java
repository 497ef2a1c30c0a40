/*
 * Builds the merchant's "mine" screen: it shows the avatar, names, role, current store and app
 * version from saved preferences and the cached login, opens the settings and info screens, and
 * handles logout. initBeforeData creates the message presenter, sizes the header bar and registers
 * for events. initData, run on each resume, fills the views and asks the presenter for message
 * counts, which return through showMessageInfoBean. The scroll listener fades the header through
 * setHeadBg, using the fade distance that onGlobalLayout measures once.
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
import com.norlarix.blibaomerchant.ui.activity.mine.printer.PrinterSettingActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.mine.store.SpeechActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.hoststoreInfo.StoreHostInfoActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo.PersonalMessageActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.substoreInfo.SubStoreInfoActivity;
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
 * The fragment is its own global-layout listener, so one callback measures both the header scroll
 * view and the body. It is also the presenter's MsgView, so message counts are pushed back into
 * it.
 */
public class MineFragment extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener, MsgContract.MsgView {


    @BindView(R.id.head_portrait)
    RoundedImageView personIcon;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_nick_name)
    TextView shop_nick_name;
    @BindView(R.id.store_user_information)
    TextView store_user_information;
    @BindView(R.id.rl_bg)
    LinearLayout rl_bg;
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.headObservableScrollView)
    ObservableScrollView headObservableScrollView;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_roles)
    TextView tvRoles;
    @BindView(R.id.tv_current_store)
    TextView currentStore;
    @BindView(R.id.rl_roles)
    RelativeLayout rlRoles;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.ll_shop_msg)
    View vShopMsg;
    @BindView(R.id.ll_group_msg)
    View vGroupMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.tv_store_machine)
    TextView tvStoreMachine;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.store_info)
    LinearLayout llStoreMsg;
    @BindView(R.id.ll_store_koubei)
    LinearLayout llStoreKoubei;
    private UpdateVersionController uvu;
    /**
     * Body height minus header height, set in onGlobalLayout. It stays 0 until the first layout
     * pass, and setHeadBg finishes its fade at half this value.
     */
    private int imageHeight;
    /**
     * The last scroll offset passed to setHeadBg. initEvents reapplies it when it is positive, so
     * the header keeps its fade state.
     */
    private int mScale;
    private ManageTypePopup typePopup;
    /**
     * This same list backs the role popup's adapter, so its entries are what the popup shows. The
     * roles click only swaps the arrow icon when it holds more than one entry.
     */
    private List<String> roleList = new ArrayList<>();
    /**
     * msgBean and msgCount are set in showMessageInfoBean and forwarded to MsgActivity on the
     * message clicks. They stay null and 0 until the presenter answers.
     */
    private MessageInfoBean msgBean;
    private MsgPresenter msgPresenter;
    private int msgCount;
    /**
     * Read from the cache in initData. onResume then reads its user type to choose which store
     * sections to show.
     */
    private LoginInfo userInfo;


    @Override
    protected View setMainLayout(LayoutInflater inflater) {


        return inflater.inflate(R.layout.fragment_host_stroe_mine, null);
    }

    @Override
    protected void initBeforeData() {
        // Offset 0 starts the header bar fully transparent with the title hidden, before any
        // scroll.
        setHeadBg(0);
        // The presenter is bound to this view and observes the fragment lifecycle. It must exist
        // before onResume, because initData calls findMessageCount without a null check.
        msgPresenter = new MsgPresenter(this);
        msgPresenter.setLifecycleOwner(this);
        getLifecycle().addObserver(msgPresenter);
        // Registration lets updateHeadPath receive "headPath" events. The matching unregister is
        // in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);
        // On KitKat and above the bar is 69 dp tall and padded by the status bar height, so its
        // content sits below the status bar, and status_bar_fix is sized to that height. Older
        // versions get a plain 48 dp bar with no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams bgLayoutParams = rl_bg.getLayoutParams();
            bgLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bgLayoutParams.height = DipPxUtils.dip2px(getActivity(), 69);
            rl_bg.setPadding(0, ScreenUtils.getStatusHeight(getActivity()), 0, 0);
            status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));

        } else {
            ViewGroup.LayoutParams bgLayoutParams = rl_bg.getLayoutParams();
            bgLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bgLayoutParams.height = DipPxUtils.dip2px(getActivity(), 48);
        }
        // The popup is built here, once, so the roles click can always show it.
        popupWindowInitialize();
    }


    private void initData() {
        // The avatar URL is the fixed image host plus the stored imgUrl path. updateHeadPath
        // builds it the same way.
        ImageLoader.getInstance().displayImage("http://img.shop-assets.example/" + SpUtil.getString("imgUrl"), personIcon, OptionsUtils.getPersonOptions());
        shop_name.setText(SpUtil.getString("userName"));
        shop_nick_name.setText(SpUtil.getString("groupShopName"));
        // The same "login_info" key is overwritten with null by the logout handler in ifDialog.
        userInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
        tvRoles.setText("商家管理员");
        currentStore.setText(SpUtil.getString("shopName"));
        version.setText("版本" + VersionUtils.getVerName(getContext()));
        // Only role 1 relabels the entry. Other roles keep the layout's text. In click, role 0
        // opens the store info screens and any other role opens PersonalMessageActivity.
        if (SpUtil.getInt("role") == 1) {

            store_user_information.setText("个人信息");
        }
        // The count request is asynchronous; its result arrives in showMessageInfoBean.
        msgPresenter.findMessageCount();
        // The message rows get an initial visibility from the login info before counts arrive.
        // showMessageInfoBean later calls the helper again with the message bean.
        MsgViewHelper.isShowTwoItemView(userInfo, vShopMsg, tvMsg);
    }

    @Override
    protected void initEvents() {
        ViewTreeObserver headVTO = headObservableScrollView.getViewTreeObserver();
        ViewTreeObserver bodyVTO = scrollView.getViewTreeObserver();
        // One listener serves both trees, and onGlobalLayout removes it from both on its first
        // call.
        headVTO.addOnGlobalLayoutListener(this);
        bodyVTO.addOnGlobalLayoutListener(this);
        headObservableScrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                setHeadBg(y);

            }
        });
        // A positive stored offset is reapplied here, so the header matches the current scroll.
        if (mScale > 0) {
            setHeadBg(mScale);

        }
    }

    // Fades the title text and header background in with the scroll offset
    private void setHeadBg(int y) {
        // The title and the bar stay fully transparent for the first 15 px of scroll.
        // Beyond that, both fade with the offset up to half of imageHeight. For
        // example, with imageHeight 400 the half is 200, so y = 100 gives a scale of 0.5 and a
        // background alpha of 127. Until onGlobalLayout has run, imageHeight is 0, so any y above
        // 15 goes straight to the fully opaque branch.
        if (y <= 15) {
            mScale = y;
            tv_mine.setAlpha(0.0F);
            rl_bg.setBackgroundColor(Color.argb(0, 71, 73, 160));
        } else if (y > 15 && y <= imageHeight / 2) {
            mScale = y;
            float scale = (float) y / (imageHeight / 2);
            tv_mine.setAlpha(scale);
            rl_bg.setBackgroundColor(Color.argb((int) (255 * scale), 71, 73, 160));
        } else {
            mScale = y;
            rl_bg.setBackgroundColor(Color.argb(255, 71, 73, 160));
            tv_mine.setAlpha(1.0F);

        }
    }

    @OnClick({R.id.about_me, R.id.automatic_order, R.id.exit, R.id.group_info, R.id.head_portrait, R.id.ll_crash_setting,
            R.id.ll_print_setting, R.id.ll_qrcode_setting, R.id.ll_shop_msg, R.id.ll_sound_setting, R.id.queue_call_num,
            R.id.rl_change_store, R.id.safety_set, R.id.store_info, R.id.suggestion_set, R.id.tv_center_help, R.id.tv_roles,
            R.id.ll_group_msg})
    public void click(View view) {
        // One handler serves every bound id. Most entries open a screen through the base
        // openActivity. A few build their Intent directly, for example to pass extras.
        switch (view.getId()) {
            case R.id.about_me://关于我们
                openActivity(AboutUsActivity_V2.class);
                break;
            case R.id.head_portrait://个人信息


                Intent intent1 = new Intent(this.getContext(), AccountInfoActivity_V2.class);
                // AccountInfoActivity_V2 receives the string "2" under the "type" extra.
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            case R.id.suggestion_set://意见反馈
                openActivity(SuggestionActivity_V2.class);
                break;
            case R.id.queue_call_num://排队叫号设置
                openActivity(CallNumSetActivity.class);
                break;
            case R.id.ll_print_setting://打印设置
                openActivity(PrinterSettingActivity_V2.class);
                break;
            case R.id.ll_sound_setting://播报设置
                openActivity(SpeechActivity.class);
                break;
            case R.id.safety_set://安全设置
                openActivity(SettingHostActivity.class);
                break;
            case R.id.group_info://总店信息
                // Role 0 sees the host store info screen. Every other role value gets the personal
                // message screen; store_info does the same with the sub-store screen.
                openActivity(SpUtil.getInt("role") == 0 ? StoreHostInfoActivity.class : PersonalMessageActivity.class);

                break;
            case R.id.store_info://分店信息
                openActivity(SpUtil.getInt("role") == 0 ? SubStoreInfoActivity.class : PersonalMessageActivity.class);
                break;
            case R.id.exit://退出登录
                // Logout is not immediate; it only happens from the dialog's negative button.
                ifDialog();
                break;
            case R.id.tv_center_help://帮助中心
                startActivity(new Intent(getContext(), HelpActivity.class));
                break;
            case R.id.tv_roles://角色选择
                // The icon is chosen from the popup's state before the show call, and only when
                // more than one role exists. Either way, the popup is then shown anchored at
                // rlRoles.
                if (roleList.size() > 1) {
                    if (typePopup.isShowing()) {
                        ivTip.setImageResource(R.mipmap.role_close);
                    } else {
                        ivTip.setImageResource(R.mipmap.role_open);
                    }
                }
                typePopup.showPopupWindow(rlRoles);
                break;
            case R.id.rl_change_store://切换分店
                startActivity(new Intent(getContext(), ChangeSubStoreActivity.class));
                break;
            case R.id.automatic_order://自动接单
                openActivity(AutomaticOrderActivity.class);
                break;
            case R.id.ll_group_msg:
                // Type 0 opens group messages and type 1 shop messages. Both pass the last count
                // and bean, which may still be 0 and null.
                MsgActivity.startActivity(getActivity(), 0, msgCount, msgBean);

                break;
            case R.id.ll_shop_msg:
                MsgActivity.startActivity(getActivity(), 1, msgCount, msgBean);
                break;
            case R.id.ll_crash_setting://提现设置
                openActivity(CashSetActivity.class);
                break;
            case R.id.ll_qrcode_setting://台牌码
                openActivity(MyPayReceptionActivity.class);
                break;
        }
    }

    private void popupWindowInitialize() {
        // The null guard builds the popup and its adapter only once per fragment instance, even if
        // initBeforeData runs again.
        if (typePopup == null) {
            typePopup = ManageTypePopup.getInstance(getActivity());
            PopupAdapter popupAdapter = new PopupAdapter(roleList, getActivity());
            typePopup.addListViewData(popupAdapter);
            typePopup.isVisibility(0);
        }
    }

    /**
     * The method is synchronized on the fragment instance while it builds and shows the
     * confirmation dialog.
     */
    private synchronized void ifDialog() {
        final MaterialDialog_V2 materialDialog = MaterialDialog_V2.getInstance(getContext()).create(7);
        materialDialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout first clears the auto-login flag, store-change flag, machine id and name,
                // and the cached login. It then opens LoginActivity, stops the background service,
                // dismisses the dialog and finishes all activities.
                SpUtil.putBoolean("radio_btn_login", false);
                SpUtil.putBoolean("STORE_CHANGE_FLAG", false);
                SpUtil.putLong("machineId", 0);
                SpUtil.putString("machinename", "");
                ACacheUtils.getInstance().saveObject("login_info", null);
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                getContext().stopService(new Intent(getContext(), BlibaoService.class));
                materialDialog.dismiss();
                SuperApplication.finishAllActivity();
            }
        }).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button only closes the dialog and leaves the session intact.
                materialDialog.dismiss();
            }
        }).show();
    }

    /**
     * The event's contents are ignored. The avatar is reloaded from whatever imgUrl is saved in
     * preferences now.
     */
    @Subscriber(tag = "headPath")
    public void updateHeadPath(BooleanEvent event) {
        ImageLoader.getInstance().displayImage("http://img.shop-assets.example/" + SpUtil.getString("imgUrl"), personIcon, OptionsUtils.getPersonOptions());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // uvu is closed only if set. The presenter is detached and nulled, so setUserVisibleHint
        // skips count requests after the view is gone.
        if (uvu != null) {
            uvu.closeDialog();
        }
        if (msgPresenter != null) {
            msgPresenter.detachView();
            msgPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        // Any user type other than "parent_shop" shows the store sections with the machine name.
        // "parent_shop" hides them and clears that name.
        if (!userInfo.getUser_type().equals("parent_shop")) {
            showStoreItem();

        } else {
            hideStoreItem();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, for example in a pager, counts are refreshed. The
        // null check covers calls before initBeforeData and after onDestroyView.
        if (isVisibleToUser) {
            if (msgPresenter != null) {
                msgPresenter.findMessageCount();
            }
        }
    }

    @Override
    public void showMessageInfoBean(MessageInfoBean messageInfoBean) {
        msgBean = messageInfoBean;
        // The helper sets row visibility from the bean and returns the count later passed to
        // MsgActivity. Chain stores (is_chain 1) then hide the shop row and force the count to 1.
        msgCount = MsgViewHelper.isShowTwoItemView(messageInfoBean, vShopMsg, vGroupMsg);
        if (messageInfoBean.getIs_chain() == 1) {//连锁店 隐藏消息栏.
            vShopMsg.setVisibility(View.GONE);
            msgCount = 1;
        }

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    private void hideStoreItem() {
        llStoreInfo.setVisibility(View.GONE);
        llStoreMsg.setVisibility(View.GONE);
        llStoreKoubei.setVisibility(View.GONE);
        // The machine name is cleared as well as hidden, so no stale text remains if the sections
        // are shown again.
        tvStoreMachine.setText("");

    }

    private void showStoreItem() {
        llStoreInfo.setVisibility(View.VISIBLE);
        llStoreMsg.setVisibility(View.VISIBLE);
        llStoreKoubei.setVisibility(View.VISIBLE);
        // The machine name comes from "machinename", which logout resets to an empty string.
        tvStoreMachine.setText(SpUtil.getString("machinename"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initBeforeData, so EventBus stops delivering
        // "headPath" events to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself from both observers before measuring, so heights are taken
        // from one layout pass.
        headObservableScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        final int headHeight = headObservableScrollView.getHeight();
        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        final int bodyHeight = scrollView.getHeight();
        // For example, a body 1800 px tall under a 1200 px header gives 600. setHeadBg then
        // reaches full opacity past 300 px of scroll.
        imageHeight = bodyHeight - headHeight;
    }
}
