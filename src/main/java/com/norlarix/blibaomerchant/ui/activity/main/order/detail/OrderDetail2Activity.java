package com.norlarix.blibaomerchant.ui.activity.main.order.detail;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.OrderDetailAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AlipaySingle;
import com.norlarix.blibaomerchant.entity.CashParams;
import com.norlarix.blibaomerchant.entity.Item;
import com.norlarix.blibaomerchant.entity.Order;
import com.norlarix.blibaomerchant.entity.Orders;
import com.norlarix.blibaomerchant.entity.PayResult;
import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.UpdateEvent;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.fragment.report.orderlist.OrderDetailBean;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmEtDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.ui.view.dialog.RefuseOrderDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

/**
 * Description:订单详情-页面
 */

public class OrderDetail2Activity extends MVPActivity<OrderDetailPresenterImpl> implements
        PrintCloudContract.IPrintView, OrderDetailContract.IOrderDetailView, View.OnClickListener,
        LoadingView.OnOperateListener, PopupWindow.OnDismissListener,
        ActionSheetDialog.OnSheetItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBar;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.order_button_ll)
    LinearLayout order_button_ll;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_koubei_prepare)
    Button tvKoubeiPrepare;
    @BindView(R.id.tv_koubeiFirst)
    Button tvKoubeiFirst;
    @BindView(R.id.tv_koubeiSecond)
    Button tvKoubeiSecond;
    @BindView(R.id.tv_koubeiThrid)
    Button tvKoubeiThrid;
    @BindView(R.id.ll_koubei)
    LinearLayout llKoubei;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.tv_koubei_refund)
    TextView tvKoubeiRefund;
    @BindView(R.id.settle_accounts)
    Button settle_accounts;
    private RefuseOrderDialog refuseCustomDialog;
    private RefuseOrderDialog drawbackDialog;
    private ConfirmEtDialog hexiaoDialog;
    private Order order;
    private OrderDetailAdapter adapter;
    private OrderHeadItem headItem;
    private PictureItem pictureItem;
    private OrderDescItem orderDescItem;
    private RefuseItem refuseItem;
    private GoodsItem goodsItem;
    private BuyerItem buyerItem;
    private int type_by_order;
    private OrderDetailBean detailBean;
    private boolean isKoubei;
    private PrintCloudHelper printCloudHelper;
    private ActionSheetDialog payDialog;
    private WmHelper wmHelper;
    private List<Item> items;
    private MaterialDialog_V2 mMaterialDialog = null;
    private PrintCloudPresenter printCloudPresenter;

    public OrderDetail2Activity() {
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_order_detail_v3);
    }

    @Override
    protected OrderDetailPresenterImpl createPresenter() {
        // initLifecycleObserver only adds this presenter as an observer if it is already non-null,
        // so it is created here next to the main presenter.
        printCloudPresenter = new PrintCloudPresenter(this);
        return new OrderDetailPresenterImpl(this);
    }

    @Override
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        super.initLifecycleObserver(lifecycle);
        if (printCloudPresenter != null) {
            printCloudPresenter.setLifecycleOwner(this);
            lifecycle.addObserver(printCloudPresenter);
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscriber methods below only
        // receive events while this screen exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntentBundle();
        // type_by_order picks the button set for the whole screen: 33 shows reject and accept, 34
        // verify, 35 print, and 36 refuse and agree on a refund. Any other value keeps the layout
        // defaults.
        type_by_order = bundle.getInt("type", 0);
        isKoubei = bundle.getBoolean("isKoubei", false);
        wmHelper = new WmHelper(this, isKoubei, bundle, type_by_order);
        wmHelper.setPresenter(presenter);
        printCloudHelper = new PrintCloudHelper(this, printCloudPresenter);
        if (type_by_order == 33) {
            btn_left.setText("拒单");
            btn_left.setVisibility(View.VISIBLE);
            btn_right.setText("接单");
        } else if (type_by_order == 34) {
            String orderStr = bundle.getString("jsonResult");
            // This local shadows the order field. The field stays null until initOrderView sets
            // it, so this parse only decides the first button state.
            Order order = null;
            if (!TextUtils.isEmpty(orderStr)) {
                order = JSON.parseObject(orderStr, Order.class);
            }
            // When this returns true, wmHelper has already set up the buttons and the single
            // verify button is skipped.
            boolean isCashOrAliOrder = wmHelper.handlerProcessingBtn(btn_left, btn_right, settle_accounts, order);
            if (!isCashOrAliOrder) {
                btn_left.setVisibility(View.GONE);
                btn_right.setText("核销");
                // setPadding takes pixels, so the inset is not scaled to screen density.
                order_button_ll.setPadding(100, 20, 100, 20);
            }
        } else if (type_by_order == 35) {
            boolean isHandlerBtn = printCloudHelper.isHandlerBtn(btn_left, btn_right);
            if (!isHandlerBtn) {
                btn_left.setVisibility(View.GONE);
                btn_right.setText("打印");
            }
            order_button_ll.setPadding(100, 20, 100, 20);
        } else if (type_by_order == 36) {
            btn_left.setText("拒绝");
            btn_left.setVisibility(View.VISIBLE);
            btn_right.setText("同意");
        }
        loadingView.setOnOperateListener(this);
        adapter = new OrderDetailAdapter(this, null);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    private void test() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showrawbackDialog();
            }
        }, 1000);
    }

    private void initSheetDialog() {
        if (payDialog == null) {
            payDialog = new ActionSheetDialog(OrderDetail2Activity.this).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            payDialog.addSheetItem("电子收银", ActionSheetDialog.SheetItemColor.Blue, OrderDetail2Activity.this)
                    .addSheetItem("现金收银", ActionSheetDialog.SheetItemColor.Blue, OrderDetail2Activity.this)
                    .builder();
        }
    }

    @Override
    public boolean doRetreatFood(Order childOrder, Orders parentOrder, Order order) {
        return printCloudHelper.doRetreatFood(childOrder, parentOrder, order);
    }

    //结算
    @Override
    public void onClick(int which, String type) {
        // A which of 1 goes to the camera and scanner path. Every other value settles right away
        // as cash with code 9.
        if (which == 1) {//收银
            new RxPermissions(this).request(Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // Reads the order field, so this only works after initOrderView
                                // has run. paramsTransition supplies the item list as JSON.
                                CashParams cashParams = new CashParams(order.getTotalFee(), order.getOrderNum(),
                                        order.getTableNum(), paramsTransition(), 5);
                                Intent intent = new Intent(OrderDetail2Activity.this, ScanCodeActivity_v2.class);
                                intent.putExtra("capturetype", 1);
                                intent.putExtra("cashInfo", cashParams);
                                openActivityByIntent(intent);
                            } else {
                                ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                            }
                        }
                    });
        } else {//现金
            // The electronic path ends later in payResult, which settles with code 1 and the trade
            // number.
            presenter.settleAccounts(9, "", null);
        }
    }


    @Override
    public Bundle getIntentBundle() {
        return getIntent().getBundleExtra("order_detail");
    }

    /**
     * Each lazy getter adds its item to the adapter on its first call only. Later calls return the
     * same item, and its order argument is ignored, so new data must come in through refresh or
     * setDetail.
     */
    public OrderHeadItem getHeadItem(Order order) {
        if (headItem == null) {
            headItem = new OrderHeadItem(this, order, isKoubei, type_by_order);
            adapter.addHeader(headItem);
        }
        return headItem;
    }

    public PictureItem getPictureItem(Order order) {
        if (pictureItem == null) {
            pictureItem = new PictureItem(this, order);
            adapter.addHeader(pictureItem);
        }
        return pictureItem;
    }

    public OrderDescItem getOrderDescItem(Order order) {
        if (orderDescItem == null) {
            orderDescItem = new OrderDescItem(this, order, isKoubei);
            adapter.addHeader(orderDescItem);
        }
        return orderDescItem;
    }

    /*** 退款信息 */
    @Override
    public void onDetailCallback(OrderDetailBean bean) {
        detailBean = bean;
        // On the first call this builds GoodsItem from the current order and detailBean fields. If
        // that happens before initOrderView, the item starts without an order.
        getGoodsItem().refresh(bean);
    }

    public GoodsItem getGoodsItem() {
        if (goodsItem == null) {
            goodsItem = new GoodsItem(this, order, detailBean, type_by_order);
            adapter.addHeader(goodsItem);
        }
        return goodsItem;
    }

    public BuyerItem getBuyerItem(Order order) {
        if (buyerItem == null) {
            buyerItem = new BuyerItem(this, order, isKoubei);
            adapter.addHeader(buyerItem);
        }
        return buyerItem;
    }

    public RefuseItem getRefuseItem() {
        if (refuseItem == null) {
            refuseItem = new RefuseItem(this, order, isKoubei);
            adapter.addHeader(refuseItem);
        }
        return refuseItem;
    }

    /**
     * The first call sets which rows the adapter holds and in what order. Type 33 adds goods
     * before buyer and description; all other types add goods after description. Reordering these
     * calls reorders the screen.
     */
    @Override
    public void initSort() {
        getHeadItem(order).setDetail(order, wmHelper);
        // The refuse row appears for every type-36 order. Other types show it only when
        // orderStatus is 2.
        if (type_by_order != 36) {
            if (order != null && order.getOrderStatus() == 2) {
                getRefuseItem().refresh(order, type_by_order);
            }
        } else {
            getRefuseItem().refresh(order, type_by_order);
        }
        if (type_by_order == 33) {
            getGoodsItem().refresh(order);
        }
        getBuyerItem(order).refresh(order, wmHelper.isWaimai());
        getOrderDescItem(order).refresh(order);
        if (type_by_order != 33) {
            getGoodsItem().refresh(order);
        }
        getPictureItem(order).refresh(order);
    }

    @Override
    public void initOrderView(Order order) {
        // Must be set before initSort, which reads the field rather than the argument.
        this.order = order;
        initSort();
        // The prepare button shows only for orderType 1 on a type-35 screen whose reach time is
        // exactly the literal text shown. Any other time string hides it.
        if (order.getOrderType() == 1 && type_by_order == 35 && TextUtils.equals(order.getReachTime(), "立即取餐")) {
            tvKoubeiPrepare.setVisibility(View.VISIBLE);
        } else {
            tvKoubeiPrepare.setVisibility(View.GONE);
        }
        if (isKoubei) {//口碑单展示预约单提醒
            if (type_by_order == 33 || type_by_order == 34 || type_by_order == 35) {
                // Source is compared as the strings "1" and "0". A tip is shown only when reach
                // time is non-empty, and it is reformatted to HH:mm.
                if (order.getSource().equals("1")) {//预约单
                    if (order.getIsOut() == 0 && !TextUtils.isEmpty(order.getReachTime())) {//堂食用户到店
                        rlTips.setVisibility(View.VISIBLE);
                        tvTips.setText("前安排用户落桌，请提前留桌。");
                        tvTime.setText(TimeUtil.date2Time(TimeUtil.strToDateLong(order.getReachTime()), "HH:mm"));
                    }
                } else if (order.getSource().equals("0")) {//即时单
                    if (!TextUtils.isEmpty(order.getReachTime())) {//外卖预计到店时间
                        rlTips.setVisibility(View.VISIBLE);
                        tvTips.setText("前完成全部出餐，请提前备餐。");
                        tvTime.setText(TimeUtil.date2Time(TimeUtil.strToDateLong(order.getReachTime()), "HH:mm"));
                    }
                }
            }
        }
        // Kept for paramsTransition, which builds the cashier item list from it.
        items = order.getItems();
        // Status 3 leaves the reject button visible but disabled.
        if (type_by_order == 33 && order.getOrderStatus() == 3) {
            btn_left.setEnabled(false);
        }
        // An outerSupportId of 4 skips this block and keeps the buttons chosen in initView. The
        // call below repeats the initView check with the loaded order instead of the intent JSON.
        if (order.getOuterSupportId() != 4 && type_by_order == 34) {
            if (isKoubei) {
                order_button_ll.setVisibility(View.GONE);
                llKoubei.setVisibility(View.VISIBLE);
                tvKoubeiRefund.setVisibility(View.VISIBLE);
                if (order.getOrderType() == 0) {
                    tvKoubeiThrid.setVisibility(View.GONE);
                }
            } else {
                boolean isCashOrAliOrder = wmHelper.handlerProcessingBtn(btn_left, btn_right, settle_accounts, order);
                if (!isCashOrAliOrder) {
                    btn_left.setVisibility(View.GONE);
                    btn_right.setVisibility(View.GONE);
                    settle_accounts.setVisibility(View.VISIBLE);
                }
            }
        }
        if (isKoubei && type_by_order == 35) {
            llKoubei.setVisibility(View.VISIBLE);
            order_button_ll.setVisibility(View.GONE);
            getHeadItem(order).changedKoubeiState();
            int orderStatus = order.getOrderStatus();
            // The first button is hidden for statuses 2, 5, 6, 7 and 12. The labels are set
            // anyway, so the click routing for type 35 in click() depends on them: first refunds,
            // second prints, third pushes to the kitchen.
            if (orderStatus == 2 || orderStatus == 5 || orderStatus == 6
                    || orderStatus == 7 || orderStatus == 12) {
                tvKoubeiFirst.setVisibility(View.GONE);
            }
            tvKoubeiFirst.setText("退款");
            tvKoubeiSecond.setText("打印");
            tvKoubeiThrid.setText("推后厨");
        }
    }

    @Override
    public void closeOrderDetail() {
        closeActivity();
    }

    /**
     * mMaterialDialog is created lazily by dialogShow or showAgreeDialog and cleared in onDestroy.
     * This is only usable between those points.
     */
    @Override
    public String getContent() {
        return mMaterialDialog.getEtText();
    }

    /**
     * Both close checks must run before the field is replaced, because the second one compares the
     * old status 3 with the new status 1. A new status of 2 always closes the screen.
     */
    @Override
    public void result(Orders orders) {
        if (orders.getOrder().getOrderStatus() == 2) {
            closeActivity();
            return;
        }
        if (order.getOrderStatus() == 3 && orders.getOrder().getOrderStatus() == 1) {
            closeActivity();
            return;
        }
        order = orders.getOrder();
        getHeadItem(order).setDetail(order, wmHelper);
        getOrderDescItem(order).refresh(order);
        getGoodsItem().refresh(order);
        presenter.handlerDetail();
    }

    @Override
    public void updateKoubeiPrintSucc(ProcessingOrderResult result) {
    }

    @Override
    public void showLoadingView(int type) {
        loadingView.showLoading(type);
    }

    /**
     * Shows whatever loading dialog a click handler last assigned to the dialog field. That is why
     * each handler creates its dialog before calling the presenter.
     */
    @Override
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.tv_koubei_prepare
            , R.id.tv_koubeiFirst, R.id.tv_koubeiSecond, R.id.tv_koubeiThrid, R.id.tv_koubei_refund, R.id.settle_accounts})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_left://左边按钮
                // clickLeftBtn returning true means wmHelper handled the tap and nothing else
                // runs.
                if (!wmHelper.clickLeftBtn()) {
                    if (type_by_order == 33) {
                        dialogShow(0);
                    } else if (type_by_order == 36) {//拒绝
                        dialogShow(1);
                    } else if (type_by_order == 35) {
                        printCloudHelper.onClickBtn(btn_left, order);
                    }
                }
                break;
            case R.id.btn_right://右边按钮
                if (type_by_order == 33) {
                    dialog = DialogLoadingUtils.createDialogWithText(this, "正在接单，请稍后~");
                    presenter.receiveOrder();
                } else if (type_by_order == 34) {//核销
                    if (!wmHelper.clickRightBtn()) {
                        dialogShow(2);
                    }
                } else if (type_by_order == 35) {
                    if (printCloudHelper.isPrintCloud()) {
                        printCloudHelper.onClickBtn(btn_right, order);
                    } else {
                        presenter.printKoubei();
                    }
                } else if (type_by_order == 36) {//同意
                    // The loading dialog is created for every type-36 agree. On Koubei orders the
                    // password dialog comes first, and the loading dialog is only shown when the
                    // presenter asks for it.
                    dialog = DialogLoadingUtils.createDialogWithText(this, "正在退款，请稍后~");
                    if (!isKoubei) {
                        presenter.refundAgree();
                    } else {
                        showAgreeDialog();
                    }
                }
                break;
            case R.id.settle_accounts:
                initSheetDialog();
                payDialog.show();
                break;
            case R.id.tv_koubei_prepare:
                //口碑已完成后，可备餐
                presenter.prepareOrder();
                break;
            case R.id.tv_koubeiFirst:
                // The same three Koubei buttons mean different actions per type: on 34 they are
                // print, kitchen print and verify, and on 35 they are refund, print and kitchen
                // print.
                if (type_by_order == 34) {
                    presenter.printKoubei();
                } else if (type_by_order == 35) {
                    dialogShow(3);
                }
                break;
            case R.id.tv_koubeiSecond:
                if (type_by_order == 34) {
                    presenter.printKoubeiOrderBack();
                } else if (type_by_order == 35) {
                    //口碑已完成打印
                    presenter.printKoubei();
                }
                break;
            case R.id.tv_koubeiThrid:
                if (type_by_order == 34) {
                    dialogShow(2);
                } else if (type_by_order == 35) {
                    //口碑已完成推后厨
                    presenter.printKoubeiOrderBack();
                }
                break;
            case R.id.tv_koubei_refund://口碑线上处理中退款
                dialogShow(3);
                break;
        }
    }

    /**
     * The window is dimmed to 0.4 even if the popup is already showing. onDismiss puts it back to
     * 1.
     */
    private void showPopupWindow(PopupWindow popupWindow) {
        backgroundAlpha(0.4f);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_okcancel_refuse_spinner) {
            new RxPermissions(this).request(Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                Intent intent = new Intent(OrderDetail2Activity.this, ScanCodeActivity_v2.class);
                                // Opens the same scanner mode, capturetype 2, as the scan icon in
                                // the verification dialog.
                                intent.putExtra("capturetype", 2);
                                openActivityByIntent(intent);
                            } else {
                                ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (printCloudHelper != null) {
            printCloudHelper.destrory();
            printCloudHelper = null;
        }
        if (wmHelper != null) {
            wmHelper.clean();
            wmHelper = null;
        }
        if (printCloudPresenter != null) {
            printCloudPresenter.detachView();
            printCloudPresenter = null;
        }
        // Unregisters after the helpers are released, so no subscriber fires into a screen whose
        // helpers are gone.
        EventBus.getDefault().unregister(this);
        mMaterialDialog = null;
    }

    //拒单原因
    private void showrefuseDialog() {
        // Built once and reused. An empty reason keeps the dialog open with a toast, and nothing
        // is sent.
        if (refuseCustomDialog == null) {
            final RefuseOrderAdapter refuseCustomAdapter = new RefuseOrderAdapter(OrderDetail2Activity.this)
                    .setHint("请输入拒单理由");
            refuseCustomDialog = RefuseOrderDialog.newInstance()
                    .setTitle("拒单原因")
                    .setAdapter(refuseCustomAdapter)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String refuseContent = refuseCustomAdapter.getSelectText();
                            if (!TextUtils.isEmpty(refuseContent)) {
                                refuseCustomDialog.dismiss();
                                dialog = DialogLoadingUtils.createDialogWithText(OrderDetail2Activity.this, "正在拒单，请稍后~");
                                presenter.refuseOrder(refuseContent);
                            } else {
                                ToastUtil.showShort("请输入或选择拒单理由~");
                            }
                        }
                    });
        }
        refuseCustomDialog.show(getSupportFragmentManager(), "showrefuseDialog");
    }

    //拒绝退款理由
    private void showrawbackDialog() {
        if (drawbackDialog == null) {
            List<String> data = new ArrayList<String>(1);
            data.add("商品已制作");
            data.add("自定义");
            final RefuseOrderAdapter refuseCustomAdapter = new RefuseOrderAdapter(OrderDetail2Activity.this, data)
                    .setHint("请输入拒绝退款理由");
            drawbackDialog = RefuseOrderDialog.newInstance()
                    .setTitle("拒绝退款")
                    .setAdapter(refuseCustomAdapter)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String refuseContent = refuseCustomAdapter.getSelectText();
                            if (!TextUtils.isEmpty(refuseContent)) {
                                drawbackDialog.dismiss();
                                // The reason goes to the plain refund-refuse call, or to the
                                // Koubei one when isKoubei is set. No loading dialog is assigned
                                // here.
                                if (!isKoubei) {
                                    presenter.refundRefuse(refuseContent);
                                } else {//口碑线上处理中
                                    presenter.refundKoubeiRefuse(refuseContent);
                                }
                            } else {
                                ToastUtil.showShort("请输入拒绝退款理由~");
                            }
                        }
                    });
        }
        drawbackDialog.show(getSupportFragmentManager(), "showrawbackDialog");
    }

    /**
     * Built once and reused. resultHeXiaoCode fills its input from the hexiao_code event, and an
     * empty code is rejected with a toast.
     */
    private void showHexiaoDialog() {
        if (hexiaoDialog == null) {
            hexiaoDialog = ConfirmEtDialog.newInstance()
                    .setTitle("核销订单")
                    .setHint("请输入核销码")
                    .setIvExtVisible(View.VISIBLE)
                    .setExtListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new RxPermissions(OrderDetail2Activity.this).request(Manifest.permission.CAMERA)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            if (granted) {
                                                Intent intent = new Intent(OrderDetail2Activity.this, ScanCodeActivity_v2.class);
                                                intent.putExtra("capturetype", 2);
                                                openActivityByIntent(intent);
                                            } else {
                                                ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                                            }
                                        }
                                    });
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String inputCode = hexiaoDialog.getEtText();
                            if (!TextUtils.isEmpty(inputCode)) {
                                hexiaoDialog.dismiss();
                                dialog = DialogLoadingUtils.createDialogWithText(OrderDetail2Activity.this, "正在核销，请稍后~");
                                presenter.verificationOrder(inputCode);
                            } else {
                                ToastUtil.showShort("请输入核销码");
                            }
                        }
                    });
        }
        hexiaoDialog.show(getSupportFragmentManager(), "showrawbackDialog");
    }

    private void dialogShow(int index) {
        // The same MaterialDialog_V2 is shared by the refund dialogs here and by showAgreeDialog,
        // and create() reconfigures it on each use.
        if (mMaterialDialog == null) {
            mMaterialDialog = MaterialDialog_V2.getInstance(OrderDetail2Activity.this);
        }
        switch (index) {
            case 0://拒单原因
                showrefuseDialog();
                break;
            case 1://拒绝退款理由
                showrawbackDialog();
                break;
            case 2://核销订单
                showHexiaoDialog();
                break;
            case 3://口碑订单退款
                if (type_by_order == 35) {//口碑已完成退款
                    mMaterialDialog
                            .create(19)
                            .setTitle("退款密码")
                            .setHint("请选择退款理由")
                            .setMRefondPrice(order.getOriginalPrice() + "");
                    // In this dialog the positive button only dismisses. The negative button
                    // validates and submits.
                    mMaterialDialog.setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(mMaterialDialog.getEtRefondPrice())) {
                                ToastUtil.showShort("请输入退款金额~");
                            } else {
                                if (Double.parseDouble(mMaterialDialog.getEtRefondPrice()) > order.getOriginalPrice()) {
                                    ToastUtil.showShort("退款金额不能大于可退款金额");
                                } else if (TextUtils.isEmpty(mMaterialDialog.getPwdText())) {
                                    ToastUtil.showShort("请输入退款密码~");
                                } else {
                                    mMaterialDialog.dismiss();
                                    Map map = new HashMap();
                                    map.put("order_num", order.getOrderNum());
                                    map.put("password", mMaterialDialog.getPwdText() + "");
                                    map.put("refund_fee", mMaterialDialog.getEtRefondPrice() + "");
                                    // The key itself is chosen here. If the stored jobNum is
                                    // empty, the stored shopName value is sent as refund_job_num.
                                    map.put("refund_job_num", SpUtil.getString(SpUtil.getString("jobNum").isEmpty() ? "shopName" : "jobNum"));
                                    map.put("refund_mode", "1");
                                    map.put("refund_reason", mMaterialDialog.getEtText());
                                    map.put("refund_reason_code", "TABLE_NOT_EXIST");
                                    map.put("shopper_id", SpUtil.getInt("shopperId"));
                                    presenter.koubeiRefundByPrice(order.getOrderNum()
                                            , "blibao.trade.refund", JSON.toJSONString(map), mMaterialDialog.getEtRefondPrice());
                                }
                            }
                        }
                    }).show();
                } else { //口碑处理中退款
                    mMaterialDialog
                            .create(16)
                            .setTitle("退款密码")
                            .setHint("请选择退款理由");
                    mMaterialDialog.setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the password is required here. The reason text is passed as it
                            // stands, even when empty.
                            if (!TextUtils.isEmpty(mMaterialDialog.getPwdText())) {
                                mMaterialDialog.dismiss();
                                presenter.koubeiRefund(mMaterialDialog.getEtText(), mMaterialDialog.getPwdText());
                            } else {
                                ToastUtil.showShort("请输入退款密码~");
                            }
                        }
                    }).show();
                }
                break;
        }
    }

    //口碑-同意退款
    private void showAgreeDialog() {
        if (mMaterialDialog == null) {
            mMaterialDialog = MaterialDialog_V2.getInstance(OrderDetail2Activity.this);
        }
        // As with the refund dialogs, negative submits and positive dismisses. A valid password
        // does not close the dialog here, and an empty one only shows a toast.
        mMaterialDialog.create(14)
                .setTitle("请输入退款密码")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pwd = mMaterialDialog.getEtText();
                        if (!TextUtils.isEmpty(pwd)) {
                            presenter.refundKoubeiAgree(pwd);
                        } else {
                            ToastUtil.showShort("退款密码不能为空");
                        }
                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 参数转换
     */
    private String paramsTransition() {
        // A null item list returns an empty string, while an empty list returns "[]". Each item
        // becomes one entry, with both price and original_price taken from getOriginalPrice; two
        // items give a JSON array of two objects.
        List<AlipaySingle> list = new ArrayList<>();
        if (items != null) {
            for (Item itemBean : items) {
                AlipaySingle single = new AlipaySingle();
                single.setGoods_id(String.valueOf(itemBean.getId()));
                single.setGoods_name(itemBean.getGoodsName());
                single.setQuantity(String.valueOf(itemBean.getBuyConut()));
                single.setPrice(itemBean.getOriginalPrice() + "");
                single.setOriginal_price(itemBean.getOriginalPrice() + "");
                single.setSize_type(itemBean.getType());
                single.setIs_weight(itemBean.getIsWeight());
                single.setProp_price(itemBean.getPropPrice());
                single.setProp_desc(itemBean.getPropdesc());
                single.setGoods_desc(itemBean.getGoodsDesc());
                single.setIs_back(itemBean.getIsRefund());
                list.add(single);
            }
            return JSON.toJSONString(list);
        } else {
            return "";
        }
    }

    /**
     * 核销码回传
     */
    @Subscriber(tag = "hexiao_code")
    public void resultHeXiaoCode(UpdateEvent event) {
        // A null message is ignored, and so is any code that arrives before the verification
        // dialog exists.
        if (event.getMsg() != null) {
            if (hexiaoDialog != null) {
                hexiaoDialog.setEtText(event.getMsg());
            }
        }
    }

    /**
     * 退菜确认
     */
    @Subscriber(tag = "withdraw33")
    public void resultWithdraw(final int withdrawType) {
        // A new confirm dialog is made for each event. Confirming sends withdrawType to
        // refundGoods; resultWithdraw34 does the same with a different title.
        final ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setTitle("是否拒菜?")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.refundGoods(withdrawType);
                        dialog.dismiss();
                    }
                });
        dialog.show(getSupportFragmentManager(), "resultWithdraw");
    }

    @Subscriber(tag = "withdraw34")
    public void resultWithdraw34(final int withdrawType) {
        final ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setTitle("是否退菜?")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.refundGoods(withdrawType);
                        dialog.dismiss();
                    }
                });
        dialog.show(getSupportFragmentManager(), "resultWithdraw34");
    }

    /**
     * 自动接单刷新订单
     */
    @Subscriber(tag = "order_refresh")
    public void refreshOrder(BooleanEvent event) {
        presenter.refreshOnline();
    }

    /**
     * 支付结果
     */
    @Subscriber(tag = "pay_success_online")
    public void payResult(PayResult result) {
        // A null result is ignored. Otherwise the trade number from the payment result settles the
        // order with code 1.
        if (result != null) {
            presenter.settleAccounts(1, result.getData().getTrade_no(), result);
        }
    }

    @Override
    public void reload() {
        presenter.reLoad();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so that the analytics
        // page time pairs up.
        MobclickAgent.onPageStart("OrderDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.4 dim set by showPopupWindow.
        backgroundAlpha(1f);
    }

    @Override
    public void backFinish(Orders orders) {
        presenter.onSuccess(orders);
    }
}
