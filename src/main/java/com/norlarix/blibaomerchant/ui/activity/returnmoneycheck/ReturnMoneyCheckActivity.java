/*
 * Lists refund applications still awaiting review for the logged-in shopper, and lets staff
 * approve one with a transaction password or refuse it with a reason. initView wires the list, the
 * approve/refuse bottom popup, the preset refusal reasons and a store-filter dropdown, then asks
 * the presenter for the store list, while every onResume fetches the applications again. Each
 * fetch goes through getData, which reads storeIdList, the shared selection written by the store
 * filter; the presenter answers through setDataResult and setStoreDataResult. A row tap stores the
 * row in itemInfo, which both review dialogs read when they build their request, and
 * refreshOrderState triggers a new fetch. Both popups report dismissal to onDismiss, which
 * restores the arrow, the text colour and the background alpha.
 */
package com.norlarix.blibaomerchant.ui.activity.returnmoneycheck;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.DialogReasonAdapter;
import com.norlarix.blibaomerchant.adapter.ReturnMoneySupplyAdapter;
import com.norlarix.blibaomerchant.adapter.StoreSelectAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ReturnMoneyReason;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.entity.returnmoney.ReturnMoneyInfo;
import com.norlarix.blibaomerchant.entity.returnmoney.ReturnMoneyInfo.ReturnMoneySupply;
import com.norlarix.blibaomerchant.ui.view.CustomPopupWindow;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.dialog.CustomDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.TimeUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnDismissListener so that one onDismiss serves both the action popup and the store
 * popup.
 */
public class ReturnMoneyCheckActivity extends MVPActivity<ReturnMoneyCheckPresenter> implements ReturnMoneyCheckContract.ReturnMoneyCheckView, PopupWindow.OnDismissListener {

    /**
     * Besides the title, this view is the anchor passed to showAtLocation for the bottom action
     * popup.
     */
    @BindView(R.id.title_center_tv)
    TextView tvTitleCenter;
    private ReturnMoneySupplyAdapter returnMoneySupplyAdapter;
    /**
     * Backing list handed to the adapter at creation; it is only cleared and refilled in place,
     * never reassigned, so notifyDataSetChanged shows its new contents.
     */
    private List<ReturnMoneyInfo.ReturnMoneySupply> returnMoneyData = new ArrayList<>();

    @BindView(R.id.rv_return_money_supply)
    RecyclerView rvReturnMoneySupply;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_all_store)
    LinearLayout ll_all_store;
    @BindView(R.id.tv_all_store)
    TextView tvAllStore;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    private PopupWindow mPopupWindow;
    private CustomDialog mCustomDialog, refuseCustomDialog;

    /**
     * Shared with StoreSelectAdapter; each entry's check flag is the pending store selection until
     * confirm turns it into storeIdList.
     */
    private List<SubShopperListInfo> mStoreList = new ArrayList<>();
    /**
     * Store ids as strings; rebuilt on confirm, cleared on reset, and empty while no store is
     * chosen, in which case the label reads all stores.
     */
    private List<String> storeIdList = new ArrayList<>();
    private CustomPopupWindow storePopupWindow;
    private StoreSelectAdapter storeSelectAdapter;
    private LinearLayout llPopTimeSelect;

    /**
     * Row most recently tapped in the list; both the approve and the refuse request take their id
     * and order number from it, so it must be set before either dialog is confirmed.
     */
    private ReturnMoneySupply itemInfo;
    private FilterEditText etView;
    private TextView mCancle, mConfirm;
    private TextView tvDismiss;
    private TextView tvSure;
    private RelativeLayout rlReasonCustom;
    private EditText etCustomReason;
    private ImageView selectImg;

    /**
     * Kept in a field and the reason dialog is reused, so a choice made on one opening is still
     * present the next time unless replaced.
     */
    private String reasonRefuse;//拒绝原因


    private RecyclerView recycleView;
    private DialogReasonAdapter dialogReasonAdapter;
    private List<ReturnMoneyReason> reasonList = new ArrayList<>();
    /**
     * Both stay fixed: every request asks for page 1 with up to 10000 rows, so one response is
     * expected to hold the whole list.
     */
    private int pageNum = 1;
    private int pageSize = 10000;
    /**
     * True while the custom-reason row is chosen; it decides whether the sure button reads the
     * free text instead of the preset.
     */
    private boolean customIsReason = false;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_return_money_check);
    }

    @Override
    protected void initView() {
        // The list views, the popups and the reason data are built here, before any presenter
        // result can arrive and update them.
        initRecycleView();
        initCheckPopWindow();
        initReasonData();
        initStoreSelectPop();
        getShopList();
    }

    @Override
    protected void onResume() {
        // Refetching on each resume means that coming back from the detail screen shows the
        // current list.
        super.onResume();
        getData(1);
    }

    private void getShopList() {
        presenter.getFindSubShopperList();
    }

    /**
     * type is passed to the presenter unchanged, and every caller in this class passes 1. With
     * stores 12 and 15 checked, store_ids becomes the array ["12","15"]; with none checked it is
     * an empty array.
     */
    private void getData(int type) {
        HashMap<String, Object> map = new HashMap<>();
        // Sized to the list so toArray fills this array instead of allocating another.
        String[] storeIdArray = new String[storeIdList.size()];
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("shopper_id", SpUtil.getInt("shopperId"));
        map.put("store_ids", storeIdList.toArray(storeIdArray));
        // The start value gets a fixed " 00:00:00" suffix, while the end value is sent as TimeUtil
        // returns it.
        map.put("start_date", TimeUtil.getTimeStamp3() + " 00:00:00");
        map.put("end_date", TimeUtil.getTimeStamp2());
        presenter.getReturnMoneyDataList(type, map);
    }

    private void initReasonData() {
        // Three presets in display order: dish not refundable, duplicate application, and "other".
        // Choosing the "other" preset sends that word itself; free text comes only from the
        // separate custom row.
        ReturnMoneyReason returnMoneyReason = new ReturnMoneyReason();
        returnMoneyReason.setReason("菜品不支持退款");
        ReturnMoneyReason returnMoneyReasonTwo = new ReturnMoneyReason();
        returnMoneyReasonTwo.setReason("重复申请");
        ReturnMoneyReason returnMoneyReasonThree = new ReturnMoneyReason();
        returnMoneyReasonThree.setReason("其他");

        reasonList.add(returnMoneyReason);
        reasonList.add(returnMoneyReasonTwo);
        reasonList.add(returnMoneyReasonThree);
    }

    private void initRecycleView() {
        returnMoneySupplyAdapter = new ReturnMoneySupplyAdapter(this, returnMoneyData);
        rvReturnMoneySupply.setLayoutManager(new LinearLayoutManager(this));
        rvReturnMoneySupply.setAdapter(returnMoneySupplyAdapter);
        returnMoneySupplyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Stored before the switch, so any tap on a row, on either target, makes that row
                // the subject of the next review.
                itemInfo = (ReturnMoneySupply) data;
                switch (view.getId()) {
                    case R.id.rl_item_check:
                        // The tapped row is passed to the detail screen as the "data" extra.
                        startActivity(new Intent(ReturnMoneyCheckActivity.this, ReturnMoneyCheckDetailActivity.class).putExtra("data", (ReturnMoneySupply) data));
                        break;
                    case R.id.item_tv_check:
                        // The action popup carries no row of its own; the dialogs it opens rely on
                        // itemInfo from this tap.
                        showPopupWindow(mPopupWindow);
                        break;
                }
            }
        });
    }

    private void initCheckPopWindow() {
        // Width fills the screen and height wraps the inflated layout.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //使其聚集
        mPopupWindow.setFocusable(true);
        //设置允许在外点击消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置外部不可触摸
        mPopupWindow.setOutsideTouchable(false);

        // Inflated without a parent, so its size comes from the popup's MATCH_PARENT/WRAP_CONTENT
        // rather than from the layout root.
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_two, null);

        LinearLayout cancel = (LinearLayout) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDismiss restores the UI and dismisses the popup; that dismissal fires the
                // listener, which runs the same resets once more.
                onDismiss();
            }
        });

        TextView tvAgree = (TextView) view.findViewById(R.id.tv_choose_item01);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 opens the approve (password) dialog, index 1 the refuse (reason) dialog.
                dialogShow(0);

            }
        });
        TextView tvRefuse = (TextView) view.findViewById(R.id.tv_choose_item02);
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(1);
            }
        });

        tvAgree.setText("同意退款");
        tvRefuse.setText("拒绝退款");

        mPopupWindow.setContentView(view);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(this);
    }

    private void showPopupWindow(PopupWindow mPopupWindow) {
        // The background is dimmed before the isShowing check, so it is dimmed even when the popup
        // is already up.
        backgroundAlpha(0.4f);
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(tvTitleCenter, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Each dialog is built lazily on its first request and then reused, so its views and listeners
     * are bound to the fields captured during that first build.
     */
    private void dialogShow(int showType) {
        switch (showType) {
            case 0:
                if (mCustomDialog == null) {
                    mCustomDialog = CustomDialog.builder(this).isFocus(false).setContentView(R.layout.dialog_return_money_et_password).setTheme(R.style.DialogTheme)
                            .getCustomView(new CustomDialog.CustomDialogListener() {
                                @Override
                                public void initView(View view) {
                                    etView = (FilterEditText) view.findViewById(R.id.dialog_password_et);
                                    mCancle = view.findViewById(R.id.cancle);
                                    mConfirm = view.findViewById(R.id.confirm);
                                    mCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mCustomDialog.dismiss();
                                        }
                                    });
                                    mConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A blank password only shows a toast and keeps the
                                            // dialog open; nothing is sent.
                                            if (!TextUtils.isEmpty(etView.getText().toString())) {
                                                String password = etView.getText().toString();
                                                HashMap<String, Object> map = new HashMap<>();
                                                map.put("verifier", SpUtil.getString("userName"));
                                                // Status "1" marks approval; the password travels in
                                                // the same map as fund_account_password.
                                                map.put("apply_status", "1");
                                                map.put("id", itemInfo.getId());
                                                map.put("order_num", itemInfo.getOrder_num());
                                                map.put("shopper_id", SpUtil.getInt("shopperId"));
                                                map.put("fund_account_password", password);
                                                presenter.checkReturnMoneyOrder(map);
                                                // Closes the password dialog, then calls onDismiss
                                                // so the action popup also closes and the dimming is
                                                // lifted.
                                                mCustomDialog.dismiss();
                                                onDismiss();
                                            } else {
                                                ToastUtil.showShort("请输入交易密码");
                                            }
                                        }
                                    });
                                }
                            })
                            .build();
                }
                mCustomDialog.show();
                break;
            case 1:
                if (refuseCustomDialog == null) {
                    refuseCustomDialog = CustomDialog.builder(this).isFocus(false)
                            .setContentView(R.layout.dialog_return_reason).setTheme(R.style.DialogTheme)
                            .getCustomView(new CustomDialog.CustomDialogListener() {
                                @Override
                                public void initView(View view) {
                                    initReasonRecycleView(view);
                                    rlReasonCustom = view.findViewById(R.id.rl_reason_custom);
                                    etCustomReason = view.findViewById(R.id.et_custom_reason);
                                    selectImg = view.findViewById(R.id.iv_select_tag);
                                    tvSure = view.findViewById(R.id.tv_sure);
                                    tvDismiss = view.findViewById(R.id.tv_dismiss);
                                    // Selecting the custom row clears every preset, switches its
                                    // own icon to checked and reveals the text field.
                                    rlReasonCustom.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            customIsReason = true;
                                            for (ReturnMoneyReason reason : reasonList) {
                                                reason.setSelect(false);
                                            }
                                            selectImg.setImageResource(R.mipmap.icon_check_cooking);
                                            dialogReasonAdapter.notifyDataSetChanged();
                                            etCustomReason.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    tvDismiss.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            refuseCustomDialog.dismiss();
                                        }
                                    });
                                    tvSure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // When the custom row is active, the free text
                                            // replaces any earlier preset, so blank free text
                                            // fails the check below even if a preset was picked
                                            // before.
                                            if (customIsReason) {
                                                reasonRefuse = etCustomReason.getText().toString();
                                            }
                                            // reasonRefuse is null until some reason is chosen;
                                            // null or whitespace-only input keeps the dialog open
                                            // with a prompt.
                                            if (reasonRefuse == null || reasonRefuse.trim().isEmpty()) {
                                                ToastUtil.showShort("请选择拒绝原因");
                                                return;
                                            }
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("verifier", SpUtil.getString("userName"));// 审核员工
                                            // Status "2" marks refusal.
                                            map.put("apply_status", "2");
                                            map.put("id", itemInfo.getId());// 退款申请id
                                            map.put("order_num", itemInfo.getOrder_num());
                                            map.put("shopper_id", SpUtil.getInt("shopperId"));
                                            // The same text is sent as both the refusal type and
                                            // the refusal description.
                                            map.put("refuse_type", reasonRefuse);
                                            map.put("refuse_des", reasonRefuse);
                                            presenter.checkReturnMoneyOrder(map);
                                            // Only the reason dialog is closed here; onDismiss is
                                            // not called on this path.
                                            refuseCustomDialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .build();
                }
                refuseCustomDialog.show();
                break;
        }
    }

    /**
     * Runs once, inside the reason dialog's first build, and binds the adapter to the shared
     * reasonList.
     */
    private void initReasonRecycleView(View view) {
        recycleView = view.findViewById(R.id.rv_return_no_reason);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        dialogReasonAdapter = new DialogReasonAdapter(this, reasonList);
        recycleView.setAdapter(dialogReasonAdapter);
        dialogReasonAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                ReturnMoneyReason returnMoneyReason = (ReturnMoneyReason) data;
                // Single selection: every preset is cleared and then the tapped position is
                // marked.
                for (ReturnMoneyReason reason : reasonList) {
                    reason.setSelect(false);
                }
                reasonList.get(position).setSelect(true);
                // Choosing a preset leaves custom mode, unchecks the custom icon and hides the
                // free-text field.
                customIsReason = false;
                selectImg.setImageResource(R.mipmap.icon_no_check_cooking);
                etCustomReason.setVisibility(View.GONE);
                // After the reset above, the tapped reason becomes reasonRefuse.
                if (returnMoneyReason.isSelect) {
                    reasonRefuse = returnMoneyReason.getReason();
                }
                dialogReasonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected ReturnMoneyCheckPresenter createPresenter() {
        return new ReturnMoneyCheckPresenter(this);
    }

    @OnClick({R.id.title_back_img, R.id.tv_all_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                // The back arrow closes the screen.
                finish();
                break;
            case R.id.tv_all_store:
                // Highlights the filter header while the dropdown is open; onDismiss sets the
                // arrow and colour back.
                ivArrow.setImageResource(R.mipmap.triangle_blue);
                tvAllStore.setTextColor(getResources().getColor(R.color.c41449f));
                // The store popup opens directly below the filter bar.
                storePopupWindow.showAsDropDown(ll_all_store);
                break;
        }
    }

    private void initStoreSelectPop() {
        // Builds the store filter: toggling rows only changes check flags, and the filter takes
        // effect through confirm or reset.
        storePopupWindow = CustomPopupWindow.builder(this).contentView(R.layout.pop_order_time_select).customListener(new CustomPopupWindow.CustomPopupWindowListener() {
            @Override
            public void initPopupView(View contentView) {
                RecyclerView recycleViewSelect = contentView.findViewById(R.id.recycle_view_select);
                recycleViewSelect.setLayoutManager(new LinearLayoutManager(ReturnMoneyCheckActivity.this));
                // The adapter shares mStoreList, so setStoreDataResult fills it later without a
                // new adapter.
                storeSelectAdapter = new StoreSelectAdapter(ReturnMoneyCheckActivity.this, mStoreList);
                recycleViewSelect.setAdapter(storeSelectAdapter);
                llPopTimeSelect = contentView.findViewById(R.id.ll_pop_time_select);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llPopTimeSelect.setLayoutParams(params);
                View viewLine = contentView.findViewById(R.id.view_line);
                // 拦截点击，不做处理
                viewLine.setOnClickListener(v -> {

                });
                storeSelectAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int viewType, Object data, int position) {
                        itemSelect((SubShopperListInfo) data, storeSelectAdapter);
                    }
                });
                // Confirm rebuilds storeIdList from the checked stores and then fetches with that
                // filter.
                contentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                    storeIdList.clear();
                    for (int i = 0; i < mStoreList.size(); i++) {
                        if (mStoreList.get(i).isCheck()) {
                            storeIdList.add(mStoreList.get(i).getStore_id() + "");
                        }
                    }
                    getData(1);
                    // Label rule: 3 checked stores read "全部店铺(3)", 1 checked store shows that
                    // store's name, and 0 falls back to "全部店铺".
                    if (storeIdList.size() > 1) {
                        tvAllStore.setText("全部店铺(" + storeIdList.size() + ")");
                    } else if (storeIdList.size() == 1) {
                        // With exactly one id there is exactly one checked store, so this loop
                        // sets its name.
                        for (SubShopperListInfo subShopperListInfo : mStoreList) {
                            if (subShopperListInfo.isCheck()) {
                                tvAllStore.setText(subShopperListInfo.getStore_name());
                            }
                        }
                    } else {
                        tvAllStore.setText("全部店铺");
                    }
                    storePopupWindow.dismiss();
                });
                // Reset unchecks every store, empties the filter and refetches, which returns the
                // view to all stores.
                contentView.findViewById(R.id.btn_reset).setOnClickListener(v -> {
                    for (SubShopperListInfo subShopperListInfo : mStoreList) {
                        subShopperListInfo.setCheck(false);
                    }
                    storeSelectAdapter.notifyDataSetChanged();

                    storeIdList.clear();
                    getData(1);
                    storePopupWindow.dismiss();

                    tvAllStore.setText("全部店铺");
                });
            }
        }).setWidth(false).setHeight(true).build();
        // Closing the store dropdown, whether by a button or from outside, goes through onDismiss
        // and clears the header highlight.
        storePopupWindow.setOnDismissListener(this);
    }

    /**
     * A toggle only flips the flag and redraws; storeIdList is untouched until confirm.
     */
    private void itemSelect(SubShopperListInfo list, StoreSelectAdapter storeSelectAdapter) {
        list.setCheck(!list.isCheck());
        storeSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataResult(ReturnMoneyInfo dataResult) {
        // The list is cleared first, so a null or empty response leaves no stale rows on screen.
        returnMoneyData.clear();
        if (dataResult != null && dataResult.getList().size() > 0) {
            for (ReturnMoneySupply reMoneySupply : dataResult.getList()) {
                // Only rows with apply_status 0 are shown. If 5 rows come back and 2 have status
                // 0, the list shows 2; if none have status 0, the empty view appears even though
                // the response held rows.
                if (reMoneySupply.getApply_status() == 0) {
                    returnMoneyData.add(reMoneySupply);
                }
            }
            // Visibility of the empty view follows how many rows passed the status filter.
            llNoData.setVisibility(returnMoneyData.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
        returnMoneySupplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setStoreDataResult(List<SubShopperListInfo> list) {
        // Cleared before refilling so a repeated call does not duplicate stores; the adapter is
        // refreshed only when the new list is non-empty.
        mStoreList.clear();
        if (list.size() > 0) {
            mStoreList.addAll(list);
            storeSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void refreshOrderState() {
        // After a review is submitted the list is fetched again, and the status-0 filter is
        // applied to the new response.
        ToastUtil.showShort("操作成功");
        getData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog = null;
    }

    /**
     * Shared by both popups, so whichever one closes resets the filter header and the dimming, and
     * the action popup is dismissed as well.
     */
    @Override
    public void onDismiss() {
        ivArrow.setImageResource(R.mipmap.triangle);
        tvAllStore.setTextColor(getResources().getColor(R.color.text66));
        backgroundAlpha(1f);
        mPopupWindow.dismiss();
    }

    /**
     * These presenter callbacks are left empty, so loading, refresh, success and failure signals
     * have no visible effect on this screen.
     */
    @Override
    public void finishRefresh() {
    }

    @Override
    public void onSuccess(boolean isFirstLoad) {
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
