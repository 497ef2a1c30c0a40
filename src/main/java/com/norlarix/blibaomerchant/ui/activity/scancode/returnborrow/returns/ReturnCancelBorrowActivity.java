/*
 * Shows the borrow order found for a scanned code and lets the merchant either confirm the item's
 * return or cancel the order. The code from the intent reaches the controller's lookup, and the
 * controller reports back through the BaseView callbacks. The TYPE field decides where those
 * callbacks go: the full-page loadingDialog while the order loads, then the modal loadingdialog
 * once a return or cancel is running. A non-null onSuccess result fills the detail views, and a
 * null one means the action succeeded, so the screen posts "scancode_finish" and closes. The item
 * carousel is built only when an "orFinish" event arrives, and tapping an item swaps in that
 * item's deposit and rent fields.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.returns;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.mvp.BaseView;
import com.norlarix.blibaomerchant.entity.BorrowRecordDetailInfoV3;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.ui.view.image.RoundImageView;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridItemContract;
import com.norlarix.blibaomerchant.ui.view.maingrid.GridViewPagerOther;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.EditTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description：扫码-物品归还或撤销
 */
public class ReturnCancelBorrowActivity extends BaseActivity implements BaseView<BorrowRecordDetailInfoV3> {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.borrow_page)
    GridViewPagerOther borrow_page;
    @BindView(R.id.title_right_ll)
    View title_right_ll;
    @BindView(R.id.scancode_borrow_record_orderNumbertv)//订单号
            TextView orderNumbertv;
    @BindView(R.id.scancode_borrow_record_moneytv0)//押金金额+押金类型
            TextView moneytv0;
    @BindView(R.id.scancode_borrow_moneytv)//支付金额
            EditText moneytv;
    @BindView(R.id.scancode_borrow_record_moneytv1)//租借单价
            TextView moneytv1;
    @BindView(R.id.scancode_borrow_record_moneyremarktv)//租借信息
            TextView moneyremarktv;
    @BindView(R.id.scancode_borrow_record_timetv1)//下单时间
            TextView timetv1;
    @BindView(R.id.scancode_borrow_record_timetv0)//借物时间
            TextView timetv0;
    @BindView(R.id.scancode_borrow_record_userNametv)//用户姓名
            TextView userNametv;
    @BindView(R.id.scancode_borrow_record_orderTypetv)//状态
            TextView orderTypetv;
    @BindView(R.id.scancode_borrow_record_goodsNametv)
            TextView goodsNametv;
    @BindView(R.id.loadingdialog) //加载loadingDialog
            LoadingDialog loadingDialog;
    @BindView(R.id.scancode_borrowbind_view)
    View view;//订单进行中时显示

    /**
     * Obtained in initEvents through getInstance(this); onDestroy calls detachModel on it and then
     * clears it.
     */
    private ReturnBorrowController controller = null;
    /**
     * Set only when onSuccess gets a non-null order, so it keeps the last loaded order; the click
     * handlers read the order number from it.
     */
    private BorrowRecordDetailInfoV3 info = null; //二维码租借--详情数据

    /**
     * Recorded by returnOrCancel so onSuccess can pick the right success toast after the
     * controller answers.
     */
    private boolean isReturn; //是否为归还（否则为撤销）
    /**
     * Starts at 1 and is set to 16 by the first non-null onSuccess; showLoading, hideLoading and
     * onFailure branch on it to choose between the two loading dialogs.
     */
    private int TYPE = 1; //1：订单加载中，16：订单已加载

    /**
     * The image view currently shown enlarged in the carousel, so the next selection can shrink it
     * back.
     */
    private ImageView preIv;
    /**
     * Starts at 0, which treats the first item as selected; tapping that item first therefore
     * changes nothing.
     */
    private int seletePosition = 0;

    private String code = null;
    private Dialog loadingdialog = null;//等待弹窗
    private MaterialDialog_V2 dialog = null;

    /**
     * Parallel lists built by initPagerData, one entry per item: names, placeholder drawables and
     * image paths.
     */
    private List<String> mData = null;
    private List<Drawable> mImgRes = null;
    private List<String> pagerItemView = null;
    /**
     * Unlike info, this is overwritten on every onSuccess, including the null result that signals
     * a finished return or cancel.
     */
    private BorrowRecordDetailInfoV3 borrowRecordDetailInfoV3;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.scancode_borrow_confirmreturn);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Registration lets resultOver receive "orFinish"; onDestroy removes it.
        EventBus.getDefault().register(this);
        title_tv.setText("物品归还");
        EditTextUtils.setPricePoint(moneytv);
        title_right_ll.setVisibility(View.INVISIBLE);
        /**
         * 接收传入的code
         */
        Intent intent = getIntent();
        if (intent != null) {
            // The scanned code arrives under the "url" key; without an intent, code stays null and
            // the lookup is still sent with null.
            code = intent.getStringExtra("url");
            Log.e("air", "initBeforeData: " + code);
        }
    }

    /**
     * 轮播数据
     */
    private List<String> initPagerData() {
        // The lists are rebuilt on every call, so earlier entries are dropped; the names list is
        // what init receives.
        mData = new ArrayList<>();
        mImgRes = new ArrayList<>();
        pagerItemView = new ArrayList<>();
        // With no order or no item info, all three lists stay empty and the carousel falls back to
        // placeholders.
        if (borrowRecordDetailInfoV3 != null && (borrowRecordDetailInfoV3.getItemInfo()) != null) {
            for (int i = 0; i < borrowRecordDetailInfoV3.getItemInfo().size(); i++) {
                pagerItemView.add(borrowRecordDetailInfoV3.getItemInfo().get(i).getGoodsPath());
                mData.add(borrowRecordDetailInfoV3.getItemInfo().get(i).getGoodsName());
                mImgRes.add(getResources().getDrawable(R.mipmap.borrow_no_path_icon));
            }

        }
        return mData;
    }

    @Override
    protected void initEvents() {
        if (controller == null) controller = ReturnBorrowController.getInstance(this);

        //加载数据
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeData();
            }
        });

        if (CheckNetworkUtil.isNetworkAvailable(this)) {//判断是否连网
            initializeData();
        } else {
            showToastShort("网络不给力，请检查网络设置~");
            // Offline start uses loader state 3, the same state onFailure uses for a lookup that
            // fails with a message.
            loadingDialog.showLoading(3);
        }
    }

    private void initializeData() {
        controller.getBorrowOrderByBorrowCode(code);//调用根据code查询订单数据
    }

    /**
     * 收到orFinish事件后初始化物品轮播
     */
    @Subscriber(tag = "orFinish")
    public void resultOver(boolean str) {
        initPage();
    }


    private void initPage() {
        borrow_page.setPageSize(3)
                .setImageSetListener(new GridItemContract.ImageSetListenerOther() {
                    @Override
                    public void setImage(RoundImageView view, int position) {
                        if (pagerItemView.size() > 0) {
                            // A position equal to the list size is mapped to the last entry, e.g.
                            // size 3 and position 3 load index 2.
                            if (pagerItemView.size() == position) {
                                //position等于列表长度时取最后一项
                                Glide.with(ReturnCancelBorrowActivity.this).load("http://img.shop-assets.example/" + pagerItemView.get(position - 1)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.borrow_no_path_icon).into(view);
                            } else {
                                Glide.with(ReturnCancelBorrowActivity.this).load("http://img.shop-assets.example/" + pagerItemView.get(position)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.borrow_no_path_icon).into(view);
                            }
                        } else {
                            // Without image paths, the placeholder list is indexed with the same
                            // last-entry mapping.
                            if (position == mImgRes.size()) {
                                view.setImageDrawable(mImgRes.get(position - 1));
                            } else {
                                view.setImageDrawable(mImgRes.get(position));
                            }
                        }
                    }

                    @Override
                    public void setImage(LinearLayout view, int position) {

                    }

                })
                .setGridItemClickListener(new GridItemContract.GridItemClickListener() {
                    @Override
                    public void click(View view, int pageIndex, int position, String str) {
                        // On the first tap, the image of the carousel's first child is taken as
                        // the enlarged one, matching seletePosition 0.
                        if (preIv == null)
                            preIv = (ImageView) borrow_page.getChildAt(0).findViewById(R.id.homepage_main_griditme_img);

                        if (seletePosition == position) {
                            return;
                        }

                        if (seletePosition != position) {

                            seletePosition = position;
                            ImageView iv = (ImageView) view.findViewById(R.id.homepage_main_griditme_img);
                            ViewGroup.LayoutParams params = iv.getLayoutParams();
                            // Both sides are scaled from the normal width, e.g. normal width 100
                            // gives a 120 by 120 image.
                            params.width = (int) (borrow_page.getNormalWidth() * 1.2);
                            params.height = (int) (borrow_page.getNormalWidth() * 1.2);
                            iv.setLayoutParams(params);
                            // Deposit text is the amount, then "元", then moneyType's suffix, e.g.
                            // "20元(免押金)" when the admit state is "Y".
                            moneytv0.setText(borrowRecordDetailInfoV3.getItemInfo().get(position).getDepositAmount() + "元" + moneyType(borrowRecordDetailInfoV3.getItemInfo().get(position).getAdmitState()));//押金金额+是否免押金
                            moneytv1.setText(borrowRecordDetailInfoV3.getItemInfo().get(position).getRentUnitPrice());
                            moneyremarktv.setText(borrowRecordDetailInfoV3.getItemInfo().get(position).getRentInfo());//租借信息
                            // The previously enlarged image returns to the normal width and height
                            // before the new one is remembered.
                            if (preIv != null && preIv != iv) {
                                ViewGroup.LayoutParams preParams = preIv.getLayoutParams();
                                preParams.width = borrow_page.getNormalWidth();
                                preParams.height = borrow_page.getNormalHeight();
                                preIv.setLayoutParams(preParams);
                            }
                            preIv = iv;
                        }
                    }
                }).init(initPagerData())
                .setOnPageScrollListener(new GridViewPagerOther.OnPageScrollListener() {
                    @Override
                    public void pageScroll(int position) {
                    }
                });
    }


    /**
     * 订单详情查询成功的回调；info为null时为归还或撤销成功
     */
    @Override
    public void onSuccess(BorrowRecordDetailInfoV3 info) {
        // Stored before the null check, so after a successful action this field becomes null.
        this.borrowRecordDetailInfoV3 = info;
        Log.e("air", "onSuccess: " + (info == null));
        if (info != null) {//订单信息不等于空
            // From here on, loading and failure callbacks refer to return and cancel actions, not
            // the lookup.
            TYPE = 16;
            this.info = info;
            moneytv.setText(info.getOrderInfo().getPayAmount());//支付金额
            // The first item's deposit and rent fields are shown by default, which needs at least
            // one item in the list.
            moneytv0.setText(info.getItemInfo().get(0).getDepositAmount() + "元" + moneyType(info.getItemInfo().get(0).getAdmitState()));//押金金额+是否免押金
            moneytv1.setText(info.getItemInfo().get(0).getRentUnitPrice());
            moneyremarktv.setText(info.getItemInfo().get(0).getRentInfo());//租借信息
            goodsNametv.setText(info.getOrderInfo().getNickName());
            userNametv.setText(info.getOrderInfo().getUserNick());
            orderTypetv.setText(ifState(info.getOrderInfo().getStatus()));//租借状态
            timetv0.setText(info.getOrderInfo().getBorrowTime());
            orderNumbertv.setText(info.getOrderInfo().getOrderNum());
            timetv1.setText(info.getOrderInfo().getCreateTime());//下单时间
        } else {//当订单信息为null，为取消租借或者是归还物品的成功回调
            // Other screens subscribed to "scancode_finish" are notified before this one closes.
            EventBus.getDefault().post(true, "scancode_finish");
            showToastShort(isReturn ? "归还成功" : "撤销成功");
            // This modal was created in returnOrCancel before the controller call that led here.
            loadingdialog.dismiss();
            closeActivity();

        }
    }

    @OnClick({R.id.cancle, R.id.line_back, R.id.save, R.id.scancode_borrow_prompt})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancle://取消租借
                cancelBorrowOrderDialog();
                break;
            case R.id.save://归还物品
                Map<String, Object> map = new HashMap<>();
                // The pay amount is sent exactly as typed in the price field.
                map.put("orderNum", info.getOrderInfo().getOrderNum());
                map.put("payAmount", moneytv.getText().toString());
                returnOrCancel(true, map);
                break;
            case R.id.scancode_borrow_prompt://   提示
                showAlertDialog();
                break;

            case R.id.line_back://返回
                closeActivity();
                break;

            default:
                break;
        }
    }

    /**
     * The modal loadingdialog must exist before the controller call, because showLoading and
     * hideLoading use it once TYPE is 16.
     */
    private void returnOrCancel(boolean isReturn, Map<String, Object> map) {
        this.isReturn = isReturn;
        if (CheckNetworkUtil.isNetworkAvailable(this)) {
            if (isReturn) {//归还
                loadingdialog = DialogLoadingUtils.createDialogWithText(this, "物品归还中...");
                // "MINI_BORROW" orders go through cancelOrBorrowOrder, with 1 for return and 2 for
                // cancel; other orders use the separate return and cancel calls.
                if (borrowRecordDetailInfoV3.getOrderInfo().getOrderType().equals("MINI_BORROW")) {//是小程序
                    controller.cancelOrBorrowOrder(map, 1);
                } else {
                    controller.confirmReturnOrder(map);
                }
            } else {//撤销订单
                loadingdialog = DialogLoadingUtils.createDialogWithText(this, "物品撤单中...");
                if (borrowRecordDetailInfoV3.getOrderInfo().getOrderType().equals("MINI_BORROW")) {//是小程序
                    controller.cancelOrBorrowOrder(map, 2);
                } else {
                    controller.cancelBorrowOrder(map);
                }

            }

        } else {
            // Offline, no dialog is created and no request is sent, but isReturn has already been
            // updated.
            showToastShort("网络不给力，请检查网络设置~");
        }
    }

    @Override
    public void onFailure(String str) {

        // During the first lookup, a null message shows loader state 2 and asks for a valid code,
        // and any other message shows state 3.
        if (TYPE == 1) {
            if (str == null) {
                loadingDialog.showLoading(2);
                showToastShort("请输入正确的归还码");
            } else {
                loadingDialog.showLoading(3);
            }
        } else {
            // After loading, the failure message is shown as a toast and the action's modal is
            // closed.
            showToastShort(str);
            loadingdialog.dismiss();
        }

    }

    @Override
    public void showLoading() {
        // States 0 and 1 of the full-page loader show and hide it during the first lookup.
        if (TYPE == 1) {
            loadingDialog.showLoading(0);
        } else {
            loadingdialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (TYPE == 1) {
            loadingDialog.showLoading(1);
        } else {
            loadingdialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog references are cleared only when a controller was set.
        if (null != controller) {
            controller.detachModel();
            controller = null;
            dialog = null;
            loadingdialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 根据状态统一返回值
     */
    private String ifState(int state) {
        // Every branch below reassigns stateText, so this initial value is never returned.
        String stateText = "已归还";
        switch (state) {
            case 0://进行中
                stateText = "进行中";
                // Only an in-progress order reveals this view, and no branch here hides it again.
                view.setVisibility(View.VISIBLE);
                break;

            case 1://已归还
                stateText = "已归还";
                break;

            case 2://已归还
                stateText = "已归还";
                break;
            case -1://已撤销
                stateText = "已撤销";
                break;
            default://未知
                stateText = "未知";
                break;

        }
        return stateText;
    }

    /**
     * 根据是否免押金(Y)返回押金类型文字
     */
    private String moneyType(String state) {
        String depositText = "";
        // Comparing from the literal keeps a null state working; null gives an empty suffix.
        if ("Y".equals(state)) {
            depositText = "(免押金)";
        }
        return depositText;
    }



    /**
     * 提示
     */
    private void showAlertDialog() {
        // The hint dialog is built once and reused on later taps.
        if (null == dialog) {
            synchronized (MaterialDialog_V2.class) {
                dialog = MaterialDialog_V2.getInstance(this)
                        .create(7);
                dialog.setTitle("提示")
                        .isVisibilityPositiveButton(false)
                        .setMessage("借用者在借用期间所产生的租借费用(计费规则由商家在添加借还物品时设置而定")
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
            }
        }
        dialog.show();
    }

    /**
     * 撤销租借订单
     */
    private void cancelBorrowOrderDialog() {
        // Unlike the hint, the cancel dialog is built fresh on each tap.
        synchronized (MaterialDialog_V2.class) {
            final MaterialDialog_V2 v2 = MaterialDialog_V2.getInstance(this);
            v2
                    .create(8)
                    .setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // As coded, the negative button confirms the cancel and sends an empty
                            // payAmount, while the positive button only closes the dialog.
                            v2.dismiss();
                            Map<String, Object> map = new HashMap<>();
                            map.put("orderNum", info.getOrderInfo().getOrderNum());
                            map.put("payAmount", "");
                            returnOrCancel(false, map);
                        }
                    })
                    .setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v2.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name given here matches the one in onPause, so the start and end calls pair up.
        MobclickAgent.onPageStart("ReturnCancelBorrowActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReturnCancelBorrowActivity");
        MobclickAgent.onPause(this);
    }
}
