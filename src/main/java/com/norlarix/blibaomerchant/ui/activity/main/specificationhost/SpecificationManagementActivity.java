/*
 * Shows the specification list and lets the user edit a row, add a new one or search. It also
 * supports a batch mode in which rows are checked and the checked ones deleted after confirmation.
 * The presenter fetches the full list and calls findPageSpecificationListCallBack, which refills
 * listBeans, the list the adapter was built on. A delete goes through the presenter; on success
 * the screen returns to normal mode and fetches again. The isBatch flag is shared: the adapter
 * reads it through isBatch(), the item-click handler uses it to choose between toggling a check
 * and opening the editor, and the toolbar buttons swap visibility when it changes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.SpecificationManagementAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.ui.activity.main.specificationhost.addspecification.AddSpecificationActivity;
import com.norlarix.blibaomerchant.ui.activity.main.specificationhost.search.SpecificationSearchActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Passes itself to the adapter three ways: as the context, as the check listener and as the source
 * of batch state.
 */
public class SpecificationManagementActivity extends MVPActivity<SpecificationManagementPresenter> implements SpecificationManagementContract.View, SpecificationManagementAdapter.OnCheckListener, SpecificationManagementAdapter.IState {

    @BindView(R.id.specification_recycleView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.all_check_tv)
    TextView allCheckTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.all_check_img)
    ImageView allCheckImg;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.add_specification_img)
    ImageView addSpecificationImg;
    /**
     * Created in initView over listBeans, so nothing may touch it before initView has run.
     */
    SpecificationManagementAdapter adapter;

    /**
     * Cleared and refilled in place rather than reassigned, and each refill is followed by
     * notifyDataSetChanged.
     */
    private List<SpecificationListInfo.ListBean> listBeans = new ArrayList<>();
    /**
     * Set to true by the all_check_img button, and set back to false by tv_close and after a
     * successful delete.
     */
    private boolean isBatch = false;
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_specification_management);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so checkRefresh is only called while this
        // screen exists.
        EventBus.getDefault().register(this);
        titleTv.setText(getResources().getString(R.string.specification));
        allCheckImg.setVisibility(View.GONE);
        addSpecificationImg.setVisibility(View.VISIBLE);
        //初始化规格
        presenter.findPageSpecificationList("");
        // The fetch starts before the adapter exists, but its result is delivered through the
        // main-thread scheduler. findPageSpecificationListCallBack therefore runs after initView
        // returns, when the adapter is already set.
        adapter = new SpecificationManagementAdapter(this, listBeans, this);
        adapter.setOnCheckListener(this);//注册观察者
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In batch mode the position indexes adapter.getNormalList(); otherwise it indexes
                // adapter.getAllData().
                SpecificationListInfo.ListBean bean = isBatch ? adapter.getNormalList().get(position) : adapter.getAllData().get(position);
                if (isBatch) {
                    if (bean.isCheck()) {
                        bean.setCheck(false);
                    } else {
                        bean.setCheck(true);
                    }
                    // Passing the bean as the payload rebinds only this row after its check flips.
                    adapter.notifyItemChanged(position, bean);
                } else {
                    // Opens the editor with type "2" (the add button passes "0") and the row's id,
                    // name and rates. The rates and the system-record flag are sent as strings via
                    // String.valueOf.
                    Intent intent = new Intent(SpecificationManagementActivity.this, AddSpecificationActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("id", listBeans.get(position).getId());
                    intent.putExtra("name", listBeans.get(position).getSpecification_name());
                    intent.putExtra("material_rate", String.valueOf(listBeans.get(position).getMaterial_rate()));
                    intent.putExtra("price_rate", String.valueOf(listBeans.get(position).getPrice_rate()));
                    intent.putExtra("is_system_record", String.valueOf(listBeans.get(position).getIs_system_record()));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected SpecificationManagementPresenter createPresenter() {
        return new SpecificationManagementPresenter(this);
    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        ToastUtil.showShort(msg);
    }

    @Override
    public void showLoading() {
        // The inherited dialog may be null, in which case nothing happens. The isShowing checks
        // stop a second show or dismiss.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * One handler serves all seven bound views and dispatches on the view id.
     */
    @OnClick({R.id.back_img, R.id.all_check_tv, R.id.search_img, R.id.all_check_img, R.id.tv_close, R.id.ll_delete, R.id.add_specification_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.all_check_tv:
                // The label text is the toggle state. "全选" (select all) makes the click select
                // every row and switch the label to "全不选" (select none); any other text unselects.
                // onItemCheckChanged writes the same strings, so both places must change together.
                if (allCheckTv.getText().toString().equals("全选")) {
                    adapter.selectAll();
                    allCheckTv.setText("全不选");
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.unSelectAll();
                    allCheckTv.setText("全选");
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.search_img:
                openActivity(SpecificationSearchActivity.class);
                break;
            case R.id.all_check_img:
                // Batch mode needs the edit permission; without it the click does nothing.
                if (PermissionEnum.M04_002edit.checkPermission()){
                    isBatch = true;
                    llDelete.setVisibility(View.VISIBLE);
                    backImg.setVisibility(View.GONE);
                    allCheckTv.setVisibility(View.VISIBLE);
                    searchImg.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                    addSpecificationImg.setVisibility(View.GONE);
                    // Sets show on every bean, then calls refreshBatch before notifyDataSetChanged
                    // so the adapter rebinds with batch state in place.
                    for (SpecificationListInfo.ListBean bean : listBeans) {
                        bean.setShow(true);
                    }
                    adapter.refreshBatch();//通知adapter批处理操作
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_close:
                // Reverses the batch layout: the back, search and add buttons come back, and the
                // select-all label, close button and delete bar go.
                isBatch = false;
                llDelete.setVisibility(View.GONE);
                backImg.setVisibility(View.VISIBLE);
                allCheckTv.setVisibility(View.GONE);
                searchImg.setVisibility(View.VISIBLE);
                tvClose.setVisibility(View.GONE);
                addSpecificationImg.setVisibility(View.VISIBLE);
                for (SpecificationListInfo.ListBean bean : listBeans) {
                    bean.setShow(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_delete:
                // Deleting needs the delete permission. With nothing selected, a toast is shown
                // instead of the dialog.
                if (PermissionEnum.M04_003del.checkPermission()){
                    if (adapter.getSelectList().size() > 0) {
                        ConfirmDialog confirmDialog = ConfirmDialog.newInstance().setTitle("确定删除所选的规格吗?");
                        confirmDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the ids as a list of strings under "id". For example,
                                // selected beans with ids 3 and 7 give {"id": ["3", "7"]}.
                                Map<String, Object> params = new ParamsMap();
                                List<String> ids = new ArrayList<>();
                                for (SpecificationListInfo.ListBean bean:
                                        adapter.getSelectList()) {
                                    ids.add(bean.getId()+"");
                                }
                                params.put("id",ids);
                                presenter.deleteSpecification(params);
                                // The dialog closes as soon as the request starts. The result
                                // arrives later through deleteSpecificationCallBack or onFailure.
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show(getSupportFragmentManager(), "confirm");
                    } else {
                        ToastUtil.showShort("请先选择要删除的做法～");
                    }
                }
                break;
            case R.id.add_specification_img:
                // Adding needs the add permission; type "0" opens the editor with no row data.
                if (PermissionEnum.M04_001add.checkPermission()){
                    Intent intent = new Intent(SpecificationManagementActivity.this, AddSpecificationActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }

                break;
            default:
        }
    }

    @Override
    public void findPageSpecificationListCallBack(SpecificationListInfo specificationListInfo) {
        // Clearing first means a null or empty response leaves the list empty and shows the
        // no-data view.
        listBeans.clear();
        if (null != specificationListInfo && specificationListInfo.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            listBeans.addAll(specificationListInfo.getList());
        } else {
            recyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
        // refreshBatch is called before notifyDataSetChanged here, as when entering batch mode,
        // whenever the set of rows changes.
        adapter.refreshBatch();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSpecificationCallBack() {
        // Shows a success toast and restores the normal-mode toolbar, as tv_close does. It then
        // refetches the full list, which replaces every bean in listBeans.
        ToastUtil.showShort(getResources().getString(R.string.ggsccg));
        isBatch = false;
        llDelete.setVisibility(View.GONE);
        backImg.setVisibility(View.VISIBLE);
        allCheckTv.setVisibility(View.GONE);
        searchImg.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.GONE);
        addSpecificationImg.setVisibility(View.VISIBLE);
        presenter.findPageSpecificationList("");
    }

    @Subscriber(tag = "refreshspecification")
    public void checkRefresh(boolean isrefresh){
        if (isrefresh){
            presenter.findPageSpecificationList("");
        }
    }

    @Override
    public void onItemCheckChanged(boolean check) {
        // Compares the number selected with the row count. With 5 rows and 4 checked, checking the
        // fifth gives 5 == 5, so the label becomes "全不选". Any uncheck resets it to "全选".
        int selectCount = adapter.getSelectList().size();

        if (check) {
            if (selectCount == adapter.getAllData().size()) {
                allCheckTv.setText("全不选");
            }
        } else {
            allCheckTv.setText("全选");
        }

    }

    @Override
    public boolean isBatch() {
        return isBatch;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no refresh event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
