/*
 * Shows the online-order screen as four tabbed pages, lets staff verify a pickup code, and keeps
 * per-tab count badges current. Typed codes go to KoubeiPresenter.koubeiVerify from the verify
 * button. Scanned codes arrive on the "hexiao_code" EventBus tag and are verified at once. Counts
 * arrive on the "orderNums" tag, and the event type selects which badge changes. The fragment
 * registers with EventBus in initView and unregisters in onDestroyView, so events are handled only
 * while its views exist.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage.takeorders;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PagerAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.ProcessingOrderResult;
import com.norlarix.blibaomerchant.event.IntegerEvent;
import com.norlarix.blibaomerchant.event.UpdateEvent;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiCompletedFragment;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiContract;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiPresenter;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiProcessingFragment;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiRefundFragment;
import com.norlarix.blibaomerchant.ui.activity.main.order.koubei.KoubeiUnconfirmFragment;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

public class NetworkOrderFragment extends MVPFragment<KoubeiPresenter> implements KoubeiContract.IView {

    private static final String TAG = "KoubeiOrderActivity";
    private PagerAdapter adapter;
    /**
     * 1 << 29 is 536870912, so the badge types handled here are 536870945 through 536870948 (MASK
     * | 33 to MASK | 36). OrderOnlineFragment uses 1 << 30 on the same tag, which keeps the two
     * screens' counts apart.
     */
    public static final int MASK = 1 << 29;

    /**
     * Holds the last code received from the scanner event. The verify button does not read it;
     * that path uses the text in etCode.
     */
    private String orderNum_ = "";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_unconfirm)
    TextView tvUnconfirmNum;
    @BindView(R.id.tv_processing)
    TextView tvProcessingNum;
    @BindView(R.id.tv_complete)
    TextView tvCompleteNum;
    @BindView(R.id.tv_refund)
    TextView tvRefundNum;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    protected KoubeiPresenter createPresenter() {
        return new KoubeiPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration happens first, so count and scan events can arrive once initView returns.
        EventBus.getDefault().register(this);
        initViewPager();
        // Changes the soft-input mode of the host activity's whole window, not just this fragment.
        // The keyboard then pans the content rather than resizing it, which keeps the code field
        // visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Adds pages in tab order: unconfirmed, processing, completed, refund.
     */
    protected void initViewPager(){
        adapter = new PagerAdapter(getChildFragmentManager(), getContext());
        adapter.addFragment(new KoubeiUnconfirmFragment(), "未处理");
        adapter.addFragment(new KoubeiProcessingFragment(), "进行中");
        adapter.addFragment(new KoubeiCompletedFragment(), "已完成");
        adapter.addFragment(new KoubeiRefundFragment(), "退款中");

        // An off-screen limit of 4 is more than the three other pages, so all four pages stay
        // alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Both ids arrive here through the binding class's debounced listeners.
     */
    @OnClick({R.id.iv_scan,R.id.tv_order_verify})
    public void click(View view){
        String code;

        switch (view.getId()){
            case R.id.iv_scan:
                // Asks for CAMERA at run time and gets one boolean back. Only a grant opens the
                // scanner, with capture type 2; a denial shows a toast telling the user to enable
                // the permission in settings.
                new RxPermissions(getActivity()).request("android.permission.CAMERA").subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if(aBoolean){
                            Intent intent = new Intent(getContext(), ScanCodeActivity_v2.class);
                            intent.putExtra("capturetype", 2);
                            openActivityByIntent(intent);
                        }else{
                            ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                        }

                    }
                });
                break;
            case R.id.tv_order_verify:

                // TextUtils.isEmpty rejects only null or zero length. Whitespace-only input is
                // therefore sent to the presenter unchanged.
                code = etCode.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    presenter.koubeiVerify(code);
                }else{
                    ToastUtil.showShort("请输入核销码或取餐码");
                }
                break;
        }
    }

    @Override
    protected int setMainLayout() {
        return R.layout.activity_koubei_v2;
    }

    @Subscriber(tag = "orderNums")
    public void updateOrderNumbers(IntegerEvent event){
        switch (event.getType()){
            case (NetworkOrderFragment.MASK | 33):
                if (event.getResult() > 0) {
                    tvUnconfirmNum.setVisibility(View.VISIBLE);
                }else {
                    tvUnconfirmNum.setVisibility(View.INVISIBLE);
                }
                tvUnconfirmNum.setText(String.valueOf(event.getResult()));

                break;
            case (NetworkOrderFragment.MASK | 34):
                if (event.getResult() > 0) {
                    tvProcessingNum.setVisibility(View.VISIBLE);
                }else {
                    tvProcessingNum.setVisibility(View.INVISIBLE);
                }
                tvProcessingNum.setText(String.valueOf(event.getResult()));
                break;
            case (NetworkOrderFragment.MASK | 35):
                if (event.getResult() > 0) {
                    tvCompleteNum.setVisibility(View.VISIBLE);
                }else {
                    tvCompleteNum.setVisibility(View.INVISIBLE);
                }
                tvCompleteNum.setText(String.valueOf(event.getResult()));
                break;
            case (NetworkOrderFragment.MASK | 36):
                if (event.getResult() > 0) {
                    tvRefundNum.setVisibility(View.VISIBLE);
                }else {
                    tvRefundNum.setVisibility(View.INVISIBLE);
                }
                tvRefundNum.setText(String.valueOf(event.getResult()));
                break;
        }
    }

    @Override
    public void updateKoubeiPrintSucc(ProcessingOrderResult result) {

    }

    @Override
    public void showError(String message) {
        etCode.setText("");
        ToastUtil.showShort(message);
    }

    @Override
    public void showDialog() {
        if(dialog != null &&!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void verifySuccess() {
        ToastUtil.showShort("核销成功");
        etCode.setText("");
    }

    @Subscriber(tag = "hexiao_code")
    public void resultHeXiaoCode(UpdateEvent event){
        if(event.getMsg() != null){
            etCode.setText("");
            etCode.setText(event.getMsg());
            orderNum_ = event.getMsg();
            presenter.koubeiVerify(event.getMsg());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
