/*
 * Shows the shop's coupon list with pull-to-refresh, paging and swipe-to-delete. initializeData
 * fetches a page, and deleteCoupon removes a coupon after the ifDialog confirmation. Both route
 * their success replies through onSuccessResponse, which decides how to use the reply from two
 * shared fields: selectordelete (list fetch or delete) and operation (1 initial load, 2 next page,
 * 3 reload from page 1). Pull gestures set operation and schedule Action, which adjusts pageNo
 * before fetching. An EventBus tag and the loading view's retry click also trigger reloads.
 */
package com.norlarix.blibaomerchant.ui.fragment.marketing;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.CouponAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseFragment;
import com.norlarix.blibaomerchant.entity.Coupon;
import com.norlarix.blibaomerchant.event.ConfirmEvent;
import com.norlarix.blibaomerchant.ui.view.dialog.DeleteOkDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.ui.view.listdelete.SwipeMenu;
import com.norlarix.blibaomerchant.ui.view.listdelete.SwipeMenuCreator;
import com.norlarix.blibaomerchant.ui.view.listdelete.SwipeMenuItem;
import com.norlarix.blibaomerchant.ui.view.listdelete.SwipeMenuListView;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MarketingFragment2 extends BaseFragment implements BasePullLayout.OnPullCallBackListener {

    /**
     * Cached instance handed out by newInstance and cleared in onDestroyView.
     */
    private static MarketingFragment2 fragment = null;

    @BindView(R.id.listView)
    SwipeMenuListView listView;
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingDialog;
    @BindView(R.id.pullLayout)
    PullLayout pullLayout;

    private String TAG = "MarketingFragment2";
    private final static String ARG_PARAM1 = "param1";
    private CouponAdapter adapter = null;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Coupon> coupons = new ArrayList<>();
    private int shopperId;
    private int operation;
    /**
     * pageNo is the page requested next time, and totalPage is the page count last reported by the
     * server; both are overwritten only by operation 1 and 3 replies.
     */
    private int pageNo = 1;
    private int totalPage = 0;
    /**
     * True while a list fetch is the latest request and false after a delete is sent; it tells
     * onSuccessResponse whether the reply carries coupon data.
     */
    private boolean selectordelete = true;
    private Dialog dialog;

    /**
     * Once an instance is cached, later calls return it unchanged and param1 is ignored until
     * onDestroyView clears the cache.
     */
    public static MarketingFragment2 newInstance(String param1) {
        if (fragment == null){
            fragment = new MarketingFragment2();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_marketing2, null);
    }

    @Override
    protected void initBeforeData() {
        // Resets paging so a recreated view starts again from page 1 as an initial load.
        operation=1;
        pageNo=1;
        totalPage=0;
        shopperId = SpUtil.getInt("shopperId");
        dialog = DialogLoadingUtils.createDialog(getActivity());
        initListView();
    }

    @Override
    protected void initEvents() {
        // Registration is needed for onCouponRefresh to receive events; onDestroyView unregisters.
        EventBus.getDefault().register(this);

        loadingDialog.showLoading(0);
        // Initial fetch with operation 1, which replaces the list and shows loading state 1 or 2
        // depending on whether any coupons came back.
        initializeData(null,null,null);
        loadingDialog.loadingData(new View.OnClickListener() {
            public void onClick(View v) {
                loadingDialog.showLoading(0);
                initializeData(null,null,null);
            }
        });
        pullLayout.setOnPullListener(this);

    }

    @Subscriber(tag = "couponorefresh")
    public void onCouponRefresh(ConfirmEvent event) {
        // Reloads from page 1 only when the event's flag is true.
        if (event.getMsg()) {
            operation = 3;
            pageNo = 1;
            initializeData(null, null, null);
        }
    }

    private void initListView() {
        // The item layout is passed in, so CouponAdapter renders each coupon from it.
        adapter = new CouponAdapter(getActivity(), coupons, R.layout.item_coupon);
        listView.setAdapter(adapter);
        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            public void create(SwipeMenu menu) {
                // One swipe item 50 dp wide, which is why the click handler only checks index 0.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                deleteItem.setBackground(R.color.transparent);
                deleteItem.setWidth(DipPxUtils.dip2px(getActivity(), 50));
                deleteItem.setIcon(R.mipmap.listdelete);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        operation = 3;
                        Coupon coupon = coupons.get(position);
                        ifDialog(coupon.getId());
                        break;
                }
                return false;
            }
        });

    }

    public void onSuccessResponse(String response) {
        Log.i(TAG, response);

        // The blocking dialog is dismissed first, so it closes even if parsing fails below.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        try {
            JSONObject jobj = new JSONObject(response);
            if (jobj.getBoolean("success")) {
                // A missing "success", "data", "pageNo" or "totalPage" key throws JSONException
                // and ends in the parse-error toast.
                if (selectordelete) {
                    List<Coupon> couponList = JSON.parseArray(jobj.getString("data"), Coupon.class);
                    // Operation 1 takes paging from the reply and replaces the list. For example,
                    // pageNo 1 and totalPage 4 with 10 coupons shows state 1 and redraws.
                    if (operation == 1) {
                        pageNo = jobj.getInt("pageNo");
                        totalPage = jobj.getInt("totalPage");
                        coupons.clear();
                        coupons.addAll(couponList); //添加现有数据
                        if (coupons.size() > 0) {
                            loadingDialog.showLoading(1);
                            adapter.notifyDataSetChanged();
                        } else {
                            loadingDialog.showLoading(2);
                        }
                    } else if (operation == 2) {
                        // Action has already incremented pageNo, so with totalPage 2 a load from
                        // page 2 requests page 3 and only shows the no-more-data toast without
                        // appending.
                        if (pageNo <= totalPage) {
                            coupons.addAll(couponList); //添加其余数据
                            adapter.notifyDataSetChanged();
                        } else {
                            showToastShort("已无更多数据");
                        }
                    } else if (operation == 3) {
                        pageNo = jobj.getInt("pageNo");
                        totalPage = jobj.getInt("totalPage");
                        if (couponList != null && couponList.size() > 0) {
                            coupons.clear();
                            coupons.addAll(couponList); //添加现有数据
                            adapter.notifyDataSetChanged();
                            loadingDialog.showLoading(1);
                        } else {
                            loadingDialog.showLoading(2);
                        }
                    }
                } else {
                    // Delete succeeded: show the server message, then reload from page 1 so the
                    // removed coupon disappears.
                    showToastShort(jobj.getString("msg"));
                    operation = 3;
                    pageNo = 1;
                    initializeData(null, null, null);
                }
            } else {
                showToastShort(jobj.getString("msg"));
            }
        } catch (JSONException e) {
            showToastShort("数据解析异常!");
            e.printStackTrace();
        }
    }

    private void initializeData(String withinName, String startTime, String endTime) {
        selectordelete = true;
        // The request signature is the MD5 of shopperId between two fixed strings, rebuilt on
        // every call.
        String passwd = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", shopperId);
        params.put("pageNo", pageNo);
        params.put("sign", passwd);

        // Filters are optional; every caller in this class passes null, so only shopperId, pageNo
        // and sign are sent.
        if (withinName != null) params.put("coupon.withinId", withinName);
        // The date range is sent only when both ends are given.
        if (startTime != null && endTime != null) {
            params.put("coupon.startTime", startTime);
            params.put("coupon.endTime", endTime);
        }

        addSubscription(ApiManager.getSyncInstanceStr().getCouponList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                onSuccessResponse(json);
            }

            @Override
            protected void onFailure(String msg) {
                // Only the initial load switches the loading view to its failure state 3, which
                // shows the retry button set up in initEvents.
                if (operation == 1) {
                    loadingDialog.showLoading(3);
                } else if (operation == 2) {
                    // Rolls back the increment made by Action, so the next pull-up asks for the
                    // same page again.
                    pageNo--;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void deleteCoupon(int couponId) {
        selectordelete = false;
        // Kept open until onSuccessResponse or onFailure dismisses it.
        dialog.show();
        String passwd = MD5.md5crypt("SIGN_PREFIX_PLACEHOLDER" + shopperId + "SIGN_SUFFIX_PLACEHOLDER");
        addSubscription(ApiManager.getUploadInstanceStr().deleteCoupon(shopperId, couponId, passwd), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                onSuccessResponse(json);
            }

            @Override
            protected void onFailure(String msg) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                showToastShort(msg);
            }

            @Override
            protected void onFinish() {

            }

        });

    }

    private void ifDialog(final int id) {
        // Asks for confirmation; deleteCoupon runs only from the OK button, and both buttons close
        // the dialog.
        final DeleteOkDialog deleteOkDialog = DeleteOkDialog.getInstance(getActivity()).create(0);
        deleteOkDialog.setMsg(getString(R.string.delete_coupon_dialog_msg))
                .btnOnOkListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        deleteCoupon(id);
                        deleteOkDialog.dismiss();

                    }
                }).btnOnCancelListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteOkDialog.dismiss();
            }
        }).show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending Action so it cannot fetch or touch pullLayout after the view is gone.
        getActivity().getWindow().getDecorView().removeCallbacks(action);
        EventBus.getDefault().unregister(this);
        LogUtil.LI(TAG, "onDestroy");
        // Lets the next newInstance call build a new fragment instead of returning this one.
        fragment = null;
    }

    @Override
    public void onRefresh() {
        operation = 3;//刷新数据
        getActivity().getWindow().getDecorView().removeCallbacks(action);
        // Removing before posting keeps at most one pending Action, so repeated pulls within 3000
        // ms restart the delay instead of firing twice.
        getActivity().getWindow().getDecorView().postDelayed(action, 3000);
    }

    @Override
    public void onLoad() {
        operation = 2;//加载数据
        getActivity().getWindow().getDecorView().removeCallbacks(action);
        // Same debounce as onRefresh; operation 2 makes Action advance to the next page.
        getActivity().getWindow().getDecorView().postDelayed(action,3000 );
    }

    private Runnable action = new Action();

    final class Action implements Runnable {
        @Override
        public void run() {
            // The page is chosen from the operation set by the last gesture: a refresh restarts at
            // 1, and a load moves from, say, 2 to 3.
            if (operation == 3) { pageNo = 1;} else if (operation == 2) { pageNo++; }
            initializeData(null, null, null);
            // Ends the pull animation right after sending the request, without waiting for the
            // reply.
            pullLayout.finishPull();
        }

    }
}
