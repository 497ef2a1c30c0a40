/*
 * Builds the merchant home screen: a collapsing header with quick-action buttons, pull-to-refresh,
 * and a RecyclerView whose fixed headers hold a paged icon grid, business figures, a help row and
 * an optional promo banner. The presenter reports back through the MainContract.InitView
 * callbacks, which rebuild the grid, fill in the figures, stop the refresh spinner or show an
 * order prompt. Shop settings and feature switches are read from and written to SpUtil. The bit
 * field flag and isExistMenuTemplate decide which grid entries MainSortEnum supplies. Taps handled
 * by click and by the grid first check that a cashier machine id is stored, and camera scans first
 * ask for the camera permission.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.HomeAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.api.retrofitbuild.UrlEnum;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.CouponsReportInfo;
import com.norlarix.blibaomerchant.entity.HomePagerLeftInfo;
import com.norlarix.blibaomerchant.entity.KoubeiOrderResult;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.main.BusinessData;
import com.norlarix.blibaomerchant.entity.main.HomeData;
import com.norlarix.blibaomerchant.entity.main.MainNewOrder;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.HomePageActivity;
import com.norlarix.blibaomerchant.ui.activity.main.AggregatePayActivity;
import com.norlarix.blibaomerchant.ui.activity.main.EmployeeRewardActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.OrderActivity;
import com.norlarix.blibaomerchant.ui.activity.main.area.AreaManageActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.exception.ExceptionActivity;
import com.norlarix.blibaomerchant.ui.activity.main.help.HelpActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.MarketingWayActivity;
import com.norlarix.blibaomerchant.ui.activity.main.member.MemberActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.MenuTemplateActivity;
import com.norlarix.blibaomerchant.ui.activity.main.menu.UnlockMenuDialog;
import com.norlarix.blibaomerchant.ui.activity.main.novice.LoanActivity;
import com.norlarix.blibaomerchant.ui.activity.main.novice.NoviceGuideActivity;
import com.norlarix.blibaomerchant.ui.activity.main.novice.WeShopActivity;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiOrderActivity;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.StaffManagementActivity;
import com.norlarix.blibaomerchant.ui.activity.main.takeorders.TakeOrdersActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.machine.SelectMachineActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.activity.scancode.mypayment.ReceiptActivity;
import com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.ReturnBorrowActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.GoodsIndexActivity;
import com.norlarix.blibaomerchant.ui.launch.AdvertDetailsActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.ui.view.home.APHeaderView;
import com.norlarix.blibaomerchant.ui.view.home.APSnapView;
import com.norlarix.blibaomerchant.ui.view.home.SmileHeader;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridItemContract;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPager;
import com.norlarix.blibaomerchant.ui.view.popupwindow.CustomPopWindow;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for MainPresenterImpl, as the touch listener of the four header buttons and as
 * the refresh listener of the pull header set up in initView.
 */
public class MainFragment_v2 extends MVPFragment<MainPresenterImpl> implements View.OnTouchListener, MainContract.InitView, SmileHeader.OnRefreshListener {
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.rl_top)
    View viewMsgTop;
    @BindView(R.id.ll_market)
    LinearLayout llMarket;
    @BindView(R.id.ll_receipt)
    LinearLayout llReceipt;
    @BindView(R.id.tv_head_name)
    TextView tv_head_name;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.ll_take_orders)
    LinearLayout ll_take_orders;
    @BindView(R.id._market)
    View marketWrap;
    Banner banner; //底部轮播图
    GridViewPager homePager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    CoolRefreshView refresh;
    @BindView(R.id.apheader)
    APHeaderView apHeader;
    private HomeAdapter mAdapter;
    /**
     * mData holds the grid labels and mImgRes the icon resources the grid indexes into;
     * initPagerData rebuilds both together, and mData stays null until the grid is first built.
     */
    private List<String> mData = null;
    private List<Integer> mImgRes = null;
    private MaterialDialog_V2 mMaterialDialog = null;
    private ArrayList<HomeData> mTradeOrder = new ArrayList<>();
    /**
     * Press flags set on ACTION_DOWN and cleared on UP or CANCEL in onTouch; a button ignores
     * touches while a flag it checks is true, and ll_take_orders sets isMarket as well, so its
     * press also blocks ll_order and ll_receipt.
     */
    private boolean isAccScan = false;//默认不是扫码付
    private boolean isReceipt = false;//默认不是我要收款
    private boolean isMarket = false;//默认不是营销工具
    private int isDelOrderItem = 0;
    private int isDelDayItem = 0;
    private int isDelCouponItem = 0;
    private MsgViewHelper msgHelper;
    private TextView tvUploadOrderCount;
    private TextView tvNotUploadedOrderCount;
    private TextView tvExceptionOrderCount;
    private BusDataHelper busDataHelper;
    /**
     * Timer that ends the refresh animation two seconds after onCompleted; only the latest one is
     * held here and it is unsubscribed in onDestroy.
     */
    private Subscription mSubscribe;
    /**
     * True when the stored role is 0; the grid icon lookup in initPager depends on it.
     */
    private boolean isSubAccouont;
    private ArrayList<String> banneView = new ArrayList<>();
    private String jumpUrl;
    private ArrayList<String> pagerItemView;
    /**
     * Maps each banner image URL to its jump URL, so a banner click finds its target from the
     * clicked image.
     */
    private Map<String, String> cloudUrl = new HashMap<>();
    private String mainBanner;
    private CustomPopWindow customPopWindow;
    private HomePageActivity activity;
    /**
     * Whether the shop has a menu template; it starts as true until the cached or fetched value
     * arrives, and MainSortEnum receives it when the grid entries are built.
     */
    private boolean isExistMenuTemplate = true;
    /**
     * Bit field of extra grid entries: bit 1 (value 2) for the micro mart order switch and bit 2
     * (value 4) for group purchase, both set in onResume. Bits are only ever ORed in here and
     * never cleared, so an entry stays shown until the fragment is recreated.
     */
    private int flag;

    @Override
    protected MainPresenterImpl createPresenter() {
        // msgHelper is created together with the presenter; initView, initLifecycleObserver,
        // onResume and onDestroy use it with no null check.
        msgHelper = new MsgViewHelper();
        return new MainPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // A role of 0 sets isSubAccouont, which changes how initPager maps grid indexes to icons.
        isSubAccouont = SpUtil.getInt("role") == 0 ? true : false;
        busDataHelper = new BusDataHelper(this);
        // Registration is needed for the main_order subscriber below and is undone in onDestroy.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(SpUtil.getString("shopName"))) {
            tv_head_name.setText(SpUtil.getString("shopName"));
        } else {
            tv_head_name.setText("示例商户");
        }
        // Touch listeners rather than click listeners give the pressed dimming and the mutual
        // exclusion that onTouch handles.
        ll_order.setOnTouchListener(this);
        llReceipt.setOnTouchListener(this);
        llMarket.setOnTouchListener(this);
        ll_take_orders.setOnTouchListener(this);
        // The host must be a HomePageActivity or this cast throws; the reference is handed to
        // HomeAdapter in initListView.
        activity = (HomePageActivity) getActivity();
        // Reads the cached menu template state under the key shopperId + "group", the same key
        // findSystemGroupIsExist(boolean, int) writes; with no cached value the template is
        // assumed to exist.
        isExistMenuTemplate = SpUtil.getBoolean(SpUtil.getInt("shopperId") + "group", true); //是否存在菜单模板
        msgHelper.initView(getActivity(), viewMsgTop, status_bar_fix); //添加消息的view
        // When a fling on the header is not consumed, the listener returns the negated vertical
        // velocity.
        apHeader.setOnHeaderFlingUnConsumedListener(new APHeaderView.OnHeaderFlingUnConsumedListener() {
            @Override
            public int onFlingUnConsumed(APHeaderView header, int dx, int dy) {
                apHeader.getBehavior();
                return -dy;
            }
        });
        // Chains scrolling from the list to the header: when the list scrolls toward its top and
        // cannot take the whole distance, the remainder goes to the header behavior in the same
        // gesture. Example: dy = -30 with 10 px left above gives consumed = -10; the behavior gets
        // -20 within the range -scrollRange to 0, and whatever it returns is added to consumed.
        LinearLayoutManager mRecyclerManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                int consumed = super.scrollVerticallyBy(dy, recycler, state);
                //如果往下滑dy<0,同时未处理的值不等于上一次消耗的值就可以进行自动吸顶
                if (dy < 0 && consumed != dy) {
                    APHeaderView.Behavior behavior = apHeader.getBehavior();
                    if (behavior != null) {
                        consumed += behavior.scroll((CoordinatorLayout) apHeader.getParent(), apHeader, dy - consumed, -apHeader.getScrollRange(), 0);
                    }
                }
                return consumed;
            }
        };
        recyclerView.setLayoutManager(mRecyclerManager);
        SmileHeader smileHeader = new SmileHeader();
        smileHeader.setBackgroudResId(R.color.blue_50529d);
        smileHeader.setSmileColor(Color.WHITE);
        refresh.setPullHeader(smileHeader);
        smileHeader.setOnRefreshListener(this);

        // Lets the header behavior check its snap position only once the list is idle, so no snap
        // check runs during a scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    APHeaderView.Behavior behavior = apHeader.getBehavior();
                    if (behavior != null) {
                        behavior.checkSnap((CoordinatorLayout) apHeader.getParent(), apHeader);
                    }
                }
            }
        });

        // The pop-up is built once here, not focusable and outside-touchable; its three count
        // views are found now so upBusinessData can fill them without another lookup.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(R.layout.layout_home_answer_order)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
        tvUploadOrderCount = customPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_upload_order_count);
        tvNotUploadedOrderCount = customPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_not_uploaded_order_count);
        tvExceptionOrderCount = customPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_exception_order_count);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the messages, the shop settings and the system group state are
        // fetched again each time the screen comes back.
        msgHelper.getNetData();
        ((MainPresenterImpl) presenter).getShopDetail(new ICallback<ShopDetail>() {
            @Override
            public void callback(ShopDetail shopDetail) {
                // A null detail leaves flag and the stored settings unchanged.
                if (shopDetail != null) {
                    // The two switches use different types, an int 1 and a string "1". Example:
                    // both on gives flag = 2 | 4 = 6, and showSpecEntrance then rebuilds the grid
                    // if it exists.
                    if (1 == shopDetail.getIS_SHOW_MICRO_MART_ORDER()) {
                        flag = flag | (1 << 1);
                    }
                    if ("1".equals(shopDetail.getCTR_IS_SHOW_GROUP_PURCHASE())) {
                        flag = flag | (1 << 2);
                    }
                    showSpecEntrance(flag);
                    // Persists three switches from the detail, mapping the two boolean ones from 1
                    // to true and any other value to false, then caches the whole detail under
                    // SHOP_DETAIL.
                    SpUtil.putInt("CTR_VIP_CHAIN_STORE", shopDetail.getCTR_VIP_CHAIN_STORE());
                    SpUtil.putBoolean("CTR_CLOUD_PRINT", shopDetail.getCTR_CLOUD_PRINT() == 1); //是否是云打印(1:云打印)
                    SpUtil.putBoolean("CTR_SWEEP_AUTO_ACCEPT_ORDER", shopDetail.getCTR_SWEEP_AUTO_ACCEPT_ORDER() == 1); //扫码自动接单常用设置（1为开启，0为关闭）
                    //缓存店铺详情
                    ACacheUtils.getInstance().saveObject("SHOP_DETAIL", shopDetail);
                }
            }
        });

        presenter.findSystemGroupState();//查看该商户是否有系统分组
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches messages again each time the fragment becomes visible to the user, in addition
        // to the fetch in onResume.
        if (isVisibleToUser) {
            // The platform may call setUserVisibleHint before the fragment is created, when
            // msgHelper does not exist yet, hence the null check.
            if (msgHelper != null) {
                msgHelper.getNetData();
            }
        }
    }

    @Override
    public void initListView(ArrayList<HomeData> datas) {
        // The banner image and jump URL are read before the headers are built, because the banner
        // header is added only when an image URL is stored.
        mainBanner = SpUtil.getString("main_banner1");
        jumpUrl = SpUtil.getString("jumpUrl");
        // mTradeOrder is cleared and refilled rather than replaced, and that same list object is
        // handed to the new HomeAdapter below.
        mTradeOrder.clear();
        mTradeOrder.addAll(datas);
        // The adapter inflates each header lazily; inflating this one assigns homePager before
        // initPager builds the grid with it. The bind callbacks do nothing, so header content
        // changes only through fields captured at creation, such as homePager and banner.
        RecyclerArrayAdapter.ItemView pagerView = new RecyclerArrayAdapter.ItemView() {

            @Override
            public View onCreateView(ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.home_viewpager, null);
                homePager = view.findViewById(R.id.home_pager);
                initPager();
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        };
        RecyclerArrayAdapter.ItemView busView = new RecyclerArrayAdapter.ItemView() {

            @Override
            public View onCreateView(ViewGroup parent) {
                // The business figures view comes from busDataHelper, which upBusinessData updates
                // later.
                return busDataHelper.onCreateView(parent);
            }

            @Override
            public void onBindView(View headerView) {

            }
        };
        RecyclerArrayAdapter.ItemView helpView = new RecyclerArrayAdapter.ItemView() {

            @Override
            public View onCreateView(ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.home_help2, null);
                // The help row reuses click(), which sends R.id.rl_help to HelpActivity after the
                // machine id check.
                view.findViewById(R.id.rl_help).setOnClickListener(MainFragment_v2.this::click);
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        };
        RecyclerArrayAdapter.ItemView bannerView = new RecyclerArrayAdapter.ItemView() {

            @Override
            public View onCreateView(ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.home_banner, null);
                // banner must be assigned before initBanner, which uses it.
                banner = view.findViewById(R.id.banner);
                initBanner();
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        };
        // Headers go in the order grid, business figures, help, then the optional banner. Each
        // call builds a new adapter, so the headers are inflated again and homePager and banner
        // are reassigned.
        mAdapter = new HomeAdapter(activity, mTradeOrder);
        mAdapter.addHeader(pagerView);
        mAdapter.addHeader(busView);
        mAdapter.addHeader(helpView);
        //底部轮播图
        if (!TextUtils.isEmpty(mainBanner)) {
            mAdapter.addHeader(bannerView);
        }
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        super.initLifecycleObserver(lifecycle);
        //设置消息布局的生命周期管理器
        msgHelper.setLifecycleOwner(this);
        msgHelper.initLifecycleObserver(lifecycle);
    }

    @Override
    protected int setMainLayout() {
        return R.layout.fragment_main_v2;
    }

    /**
     * ButterKnife binds this method to four header views, and it is also attached by hand to the
     * help row.
     */
    @OnClick({R.id.iv_collect, R.id.ll_scan_code, R.id.iv_order, R.id.iv_take_orders})
    public void click(View view) {
        // A stored machine id of 0 means no cashier machine is set, so every click goes to
        // SelectMachineActivity with a toast and nothing else runs.
        if (SpUtil.getLong("machineId") == 0) {
            openActivity(SelectMachineActivity.class);
            ToastUtil.showShort("请设置收银机器号~");
            return;
        }

        switch (view.getId()) {
            case R.id.ll_scan_code:
                ScanCode();
                break;
            case R.id.iv_take_orders: //取单
                openActivity(TakeOrdersActivity.class);
                break;
            case R.id.iv_market: //营销工具
                openActivity(MarketingWayActivity.class);
                break;
            case R.id.iv_scan: //扫码付款
                ScanCode();
                break;
            case R.id.iv_collect: //我要收款
                openActivity(ReceiptActivity.class);
                break;
            case R.id.iv_order: //小程序订单
                openActivity(OrderActivity.class);
                break;
            case R.id.rl_help: //帮助
                openActivity(HelpActivity.class);
                break;
        }
    }

    /**
     * 扫码付款
     */
    private void ScanCode() {
        // The permission is requested on every call; if granted, the scan screen opens and an
        // analytics event is logged; if denied, only a toast is shown, so the scanner never opens
        // without camera access.
        final Intent intent = new Intent(getContext(), ScanCodeActivity_v2.class);
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {//获得运行时权限
                    openActivityByIntent(intent);
                    //umeng统计用户在【支付】界面点击扫码支付
                    MobclickAgent.onEvent(getContext(), "scan_code_activate");
                } else {
                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                }
            }
        });
    }

    /**
     * 扫码核销
     */
    private void ScanCodeVery() {
        // Same flow as ScanCode, with capturetype 9 added to the intent for the scan screen and
        // the same analytics event name.
        final Intent intent = new Intent(getContext(), ScanCodeActivity_v2.class);
        intent.putExtra("capturetype", 9);
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {//获得运行时权限
                    openActivityByIntent(intent);
                    //umeng统计用户在【支付】界面点击扫码支付
                    MobclickAgent.onEvent(getContext(), "scan_code_activate");
                } else {
                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                }
            }
        });
    }

    /**
     * touch效果的判断
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each header button ignores the touch while a press flag it checks is set or while
        // APSnapView reports a negative offset. ACTION_DOWN dims the button to 0.7 alpha, sets its
        // flag and returns true, so the rest of the gesture comes here. ACTION_UP runs the action
        // and restores alpha, ACTION_CANCEL only restores it, and both then reach the final return
        // false.
        switch (view.getId()) {
            case R.id.ll_order://小程序订单
                if (isReceipt || isMarket) {
                    return false;
                }
                //吸顶的时候 禁止触发子view的点击事件
                if (APSnapView.getOffset() < 0) {
                    return false;
                }
                // Other actions, such as ACTION_MOVE, return false and leave the flag set, so the
                // press stays active until UP or CANCEL.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(0.7f);
                        this.isAccScan = true;
                        return true;
                    case MotionEvent.ACTION_UP:
                        openActivity(OrderActivity.class);
                        view.setAlpha(1.0f);
                        this.isAccScan = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(1.0f);
                        this.isAccScan = false;
                        break;
                    default:
                        return false;
                }
                break;
            case R.id.ll_receipt: //我要收款
                if (isAccScan || isMarket) {
                    return false;
                }
                if (APSnapView.getOffset() < 0) {
                    return false;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(0.7f);
                        this.isReceipt = true;
                        return true;
                    case MotionEvent.ACTION_UP:
                        openActivity(ReceiptActivity.class);
                        view.setAlpha(1.0f);
                        this.isReceipt = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(1.0f);
                        this.isReceipt = false;
                        break;
                    default:
                        return false;
                }
                break;
            case R.id.ll_market: //营销工具
                if (isAccScan || isReceipt) {
                    return false;
                }
                if (APSnapView.getOffset() < 0) {
                    return false;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(0.7f);
                        this.isMarket = true;
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Releasing ll_market starts ScanCodeVery, the scan with capturetype 9.
                        ScanCodeVery();
                        view.setAlpha(1.0f);
                        this.isMarket = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(1.0f);
                        this.isMarket = false;
                        break;
                    default:
                        return false;
                }
                break;
            case R.id.ll_take_orders://取单按钮
                // Shares the isMarket flag with ll_market, so a press here also blocks ll_order
                // and ll_receipt.
                if (isAccScan || isReceipt) {
                    return false;
                }
                //吸顶的时候 禁止触发子view的点击事件
                if (APSnapView.getOffset() < 0) {
                    return false;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setAlpha(0.7f);
                        this.isMarket = true;
                        return true;
                    case MotionEvent.ACTION_UP:
                        //跳转取单Activity
                        openActivity(TakeOrdersActivity.class);
                        view.setAlpha(1.0f);
                        this.isMarket = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setAlpha(1.0f);
                        this.isMarket = false;
                        break;
                    default:
                        return false;
                }
                break;
        }
        return false;
    }

    /**
     * Makes new mData and mImgRes lists on each call, so no earlier entries remain; MainSortEnum
     * fills them according to flag and isExistMenuTemplate.
     */
    private List<String> initPagerData() {
        mData = new ArrayList<>();
        mImgRes = new ArrayList<>();
        // Without an attached activity the grid gets empty lists, and mImgRes stays empty as well.
        if (getActivity() == null) {
            return mData;
        }
        MainSortEnum.addDatas(mData, mImgRes, flag, isExistMenuTemplate);

        pagerItemView = new ArrayList<>();
        // Custom icon URLs are collected only when home_icon1 is stored, and then all eight keys
        // home_icon1 to home_icon8 are read, even if some are empty.
        if (!TextUtils.isEmpty(SpUtil.getString("home_icon1"))) {
            for (int i = 1; i <= 8; i++) {
                pagerItemView.add(SpUtil.getString("home_icon" + i));
            }
        }
        return mData;
    }

    private void initBanner() {
        // Both the image URL and the jump URL must be stored; with only one of them, the bundled
        // default image is shown with no click handler.
        if (!TextUtils.isEmpty(mainBanner) && !TextUtils.isEmpty(jumpUrl)) {
            // banneView is cleared first because initBanner runs again whenever a new adapter
            // inflates the banner header.
            banneView.clear();
            banneView.add(mainBanner);
            cloudUrl.put(mainBanner, jumpUrl);
            banner.setImages(banneView)
                    .setImageLoader(new GlideRoundedImageLoader(R.dimen.dp8))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                            // position indexes banneView, which holds the one stored image; that
                            // image URL keys into cloudUrl to find the page that
                            // AdvertDetailsActivity opens with type 2.
                            final String url = cloudUrl.get(banneView.get(position));

                            Intent intent = new Intent(getContext(), AdvertDetailsActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    })
                    .setDelayTime(3000)
                    .start();
        } else {
            // The fallback shows one bundled image, with the same 3000 ms delay as the remote
            // banner.
            ArrayList<Integer> datas = new ArrayList<>();
            datas.add(R.mipmap.advertising_acquiescence_icon);
            banner.setImages(datas)
                    .setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .start();
        }
    }

    private void initPager() {
        // Sets up the icon lookup and the click routing first, then init loads the entries that
        // initPagerData builds.
        homePager.setPageSize(1000)
                .setImageSetListener(new GridItemContract.ImageSetListener() {
                    @Override
                    public void setImage(ImageView view, int resId) {
                        // resId is an index into mImgRes. For role-0 accounts an index equal to
                        // the list size is moved back to the last icon; for example, with 8 icons,
                        // index 8 shows mImgRes.get(7). Other accounts use the index as it is.
                        if (isSubAccouont) {
                            if (resId == mImgRes.size()) {
                                view.setImageResource(mImgRes.get(resId - 1));
                            } else {
                                view.setImageResource(mImgRes.get(resId));
                            }
                        } else {
                            view.setImageResource(mImgRes.get(resId));
                        }
                    }

                    @Override
                    public void setImage(LinearLayout layout, int resId) {
                    }
                })
                .setGridItemClickListener(new GridItemContract.GridItemClickListener() {
                    @Override
                    public void click(View view, int resId, int position, String text) {
                        // The same machine id guard as in click() applies to every grid entry.
                        if (SpUtil.getLong("machineId") == 0) {
                            openActivity(SelectMachineActivity.class);
                            ToastUtil.showShort("请设置收银机器号~");
                            return;
                        }
                        // The clicked index is turned back into an icon resource, and the entry is
                        // found by comparing that resource with each MainSortEnum item whose
                        // status is true; a resource that matches none does nothing.
                        int res = mImgRes.get(resId);
                        if (res == MainSortEnum.NewGuide.getResId() && MainSortEnum.NewGuide.getStatus()) {  //新手指引
                            openActivity(NoviceGuideActivity.class);
                        } else if (res == MainSortEnum.GoodsManager.getResId() && MainSortEnum.GoodsManager.getStatus()) {  //商品管理
                            openActivity(GoodsIndexActivity.class);
                        } else if (res == MainSortEnum.MenuTemplate.getResId() && MainSortEnum.MenuTemplate.getStatus()) {  //菜单模板
                            // The menu template entry does not open a screen directly; the
                            // presenter is asked first, and findSystemGroupIsExist(boolean) below
                            // opens the template screen or the unlock dialog.
                            presenter.findSystemGroupIsExist();
                        } else if (res == MainSortEnum.TableManage.getResId() && MainSortEnum.TableManage.getStatus()) { //区域
                            openActivity(AreaManageActivity_V2.class);
                        } else if (res == MainSortEnum.ErrorOrder.getResId() && MainSortEnum.ErrorOrder.getStatus()) { //异常单
                            openActivity(ExceptionActivity.class);
                        } else if (res == MainSortEnum.MemberManage.getResId() && MainSortEnum.MemberManage.getStatus()) { //会员管理
                            openActivity(MemberActivity.class);
                        } else if (res == MainSortEnum.StaffManage.getResId() && MainSortEnum.StaffManage.getStatus()) { //员工管理
                            openActivity(StaffManagementActivity.class);
                        } else if (res == MainSortEnum.JuhePay.getResId() && MainSortEnum.JuhePay.getStatus()) {  //聚合支付
                            openActivity(AggregatePayActivity.class);
                        } else if (res == MainSortEnum.Credit.getResId() && MainSortEnum.Credit.getStatus()) {  //借还
                            openActivity(ReturnBorrowActivity.class);
                        } else if (res == MainSortEnum.Jishujie.getResId() && MainSortEnum.Jishujie.getStatus()) { //贷款
                            openActivity(LoanActivity.class);
                        } else if (res == MainSortEnum.DaShuang.getResId() && MainSortEnum.DaShuang.getStatus()) {  //员工奖励
                            openActivity(EmployeeRewardActivity_V2.class);
                        } else if (res == MainSortEnum.WeShop.getResId() && MainSortEnum.WeShop.getStatus()) {  //微商城
                            openActivity(WeShopActivity.class);
                        } else if (res == MainSortEnum.TuanGou.getResId() && MainSortEnum.TuanGou.getStatus()) {  //团购
                            // Group purchase reuses WeShopActivity as a web page: the URL is the
                            // TUAN_GOU base plus a fixed path and query, ending with the parent
                            // shop id and this store's id from SpUtil, and bgColor false is passed
                            // with it.
                            Intent intent = new Intent(getActivity(), WeShopActivity.class);
                            int shopperPId = SpUtil.getInt("shopperPId");
                            int shopperId = SpUtil.getInt("shopperId");
                            String tellPhone = SpUtil.getInt("role") == 0 ? SpUtil.getString("name") : SpUtil.getString("jobNum");
                            String url = UrlEnum.TUAN_GOU.getUrl() + "groupbuy/b.html?app_id=YOUR_WX_APP_ID&channel=wechat&gender=1&mini_type=group-buying&shop_id=" + shopperPId + "&store_id=" + shopperId;
                            intent.putExtra("title", MainSortEnum.TuanGou.getName());
                            intent.putExtra("url", url);
                            intent.putExtra("bgColor", false);
                            openActivityByIntent(intent);
                        }
                    }
                })
                .init(initPagerData())
                .setHeight()
                .setOnPageScrollListener(new GridViewPager.OnPageScrollListener() {
                    @Override
                    public void pageScroll(int currentPage) {
                    }
                });
    }

    @Override
    public void noNewOrder() {
    }

    @Override
    public void noCoupon() {

    }

    @Override
    public void updateView() {
        // notifyDataSetChanged runs only once initListView has built the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void upBusinessData(BusinessData.DataBean info) {
        // Concatenation turns each count into a String, so setText takes the text overload and
        // never reads a number as a string resource id; the pop-up views exist from initView on.
        tvUploadOrderCount.setText(info.getUpload_order_count() + "");
        tvNotUploadedOrderCount.setText(info.getNot_uploaded_order_count() + "");
        tvExceptionOrderCount.setText(info.getException_order_count() + "");
        busDataHelper.updateValue(info);
    }

    /**
     * 展示特定的入口
     */
    @Override
    public void showSpecEntrance(int specEntrance) {
        // ORs the bits in, so entries already enabled stay; onResume passes flag itself, which
        // leaves it unchanged and only triggers the rebuild.
        flag |= specEntrance;
        // Before the pager header exists, only the bits are stored, and initPager reads them when
        // the header is created.
        if (homePager == null) {
            return;
        }
        homePager.init(initPagerData())
                .setHeight();
    }


    /**
     * 查看该商户是否有系统分组
     */
    @Override
    public void findSystemGroupIsExist(boolean isExist) {
        // true opens MenuTemplateActivity with isExist set; false shows UnlockMenuDialog instead.
        if (isExist) {
            Intent intent = new Intent(getContext(), MenuTemplateActivity.class);
            intent.putExtra("isExist", true);
            openActivityByIntent(intent);
        } else {
            new UnlockMenuDialog(getActivity()).show();
        }
    }

    @Override
    public void findSystemGroupIsExist(boolean isExist, int shopperId) {
        // Keeps the state in memory and under the per-shop key shopperId + "group", the key
        // initView reads, so the next start begins with it.
        isExistMenuTemplate = isExist;
        SpUtil.putBoolean(shopperId + "group", isExist);
        // mData is null until the grid is first built, and homePager is assigned before that first
        // build, so passing this check also means homePager is set.
        if (mData == null) {
            return;
        }
        // The grid is rebuilt only on a mismatch; for example, the labels still contain the menu
        // template name but isExist is false, or the reverse.
        boolean isMenuTemplate = mData.contains(MainSortEnum.MenuTemplate.getName());
        if (isMenuTemplate != isExist) { //如果当前集合中菜单模式与现有状态不符，重新加载
            homePager.init(initPagerData())
                    .setHeight();
        }
    }

    @Override
    public void yesterdayData(HomePagerLeftInfo info) {

    }

    @Override
    public void upNewOrderData(MainNewOrder orderInfo) {
    }

    @Override
    public void upTodayData(HomePagerLeftInfo info) {

    }


    @Override
    public void upKoubeiOrderResult(KoubeiOrderResult result) {
        // Needs a successful result with at least one order; otherwise nothing is shown.
        if (result.isSuccess() && result.getOrders() != null && result.getOrders().size() > 0) {
            // 口碑接单提示
            showAgreeDialog();
        }
    }

    @Override
    public void upCouponData(CouponsReportInfo couponInfo) {

    }

    @Override
    public void noSalesVolume() {
        //没有销售额停止刷新
        refresh.setRefreshing(false);
    }

    /**
     * When loading finishes, a 2 second timer stops the spinner on the main thread, and the error
     * path stops it too. A later call replaces mSubscribe without unsubscribing the earlier timer.
     */
    @Override
    public void onCompleted() {
        //延时2秒后停止刷新
        mSubscribe = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long arg0) {

                        refresh.setRefreshing(false);
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        refresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only calls presenter.reload(); the spinner is stopped later by
        // onCompleted or noSalesVolume.
        presenter.reload();

    }

    /**
     * Receives BooleanEvent posts tagged main_order; the event's value is not read, and each post
     * refreshes the data and requests order results with the arguments 0, 1 and an empty string.
     */
    @Subscriber(tag = "main_order")
    public void getOrderData(BooleanEvent result) {
        presenter.updateData();
        presenter.getKoubeiOrderResult(0, 1, "");
    }

    @Override
    public void onDestroy() {
        // msgHelper is cleaned before the base class teardown runs.
        msgHelper.clean();//消息处理的收尾工作:
        super.onDestroy();
        // Cancels a pending refresh timer so it cannot touch the refresh view after destroy.
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    private void showAgreeDialog() {
        // The dialog instance is fetched once and reused for later prompts.
        if (mMaterialDialog == null) {
            mMaterialDialog = MaterialDialog_V2.getInstance(getActivity());
        }
        // The dialog's button opens KoubeiOrderActivity and then dismisses the dialog.
        mMaterialDialog.create(25)
                .setTitle("消息提醒")//标题
                .setTvOnTimeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivity(KoubeiOrderActivity.class);
                        mMaterialDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showLoading() {
        // dialog comes from the base class; show is skipped when it is absent or already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Uses hide(), so the same dialog stays available for the next showLoading.
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
        }
    }
}
