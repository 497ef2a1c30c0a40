/*
 * Shows the shop's list of cooking methods and lets the user open one for editing, add a new one,
 * search, or select several in batch mode and delete them. initView registers for events, asks the
 * presenter for the full list and attaches the adapter over listBeans. findGoodsCookingCallBack
 * refills listBeans in place. isBatch decides whether tapping a row toggles its check state or
 * opens AddCookingActivity. A delete goes through a ConfirmDialog, then
 * presenter.deleteGoodsCooking, then deleteGoodsCookingCallBack, which leaves batch mode and
 * reloads. A "goodscooking" event also reloads; the EventBus registration is paired with
 * unregister in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice;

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
import com.norlarix.blibaomerchant.adapter.CursinepracticeAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.ui.activity.main.practice.addCooking.AddCookingActivity;
import com.norlarix.blibaomerchant.ui.activity.main.practice.cookingsearch.CookingSearchActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 做法管理
 */
public class CuisinePracticeActivity extends MVPActivity<CuisinePracticePresenter> implements CuisinePracticeContract.View, CursinepracticeAdapter.OnCheckListener {


    @BindView(R.id.back_img)
    ImageView backImg;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.all_check_tv)
    TextView allCheckTv;
    @BindView(R.id.specification_recycleView)
    RecyclerView recyclerView;
    //都没数据页面
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    @BindView(R.id.search_img)
    ImageView searchImg;

    @BindView(R.id.add_practice_img)
    ImageView addPracticeImg;

    @BindView(R.id.all_check_img)
    ImageView allCheckImg;

    @BindView(R.id.tv_close)
    TextView tvClose;
    /**
     * Built in initView over listBeans. Its select list drives the delete and select-all logic.
     */
    CursinepracticeAdapter adapter;
    /**
     * The adapter is constructed with this list, so findGoodsCookingCallBack clears and refills it
     * in place rather than assigning a new list.
     */
    private List<GoodsCookingInfo.ListBean> listBeans = new ArrayList<>();
    /**
     * True from a permitted all_check_img tap until tv_close or a successful delete. While true, a
     * row tap toggles selection instead of opening the editor.
     */
    private boolean isBatch = false;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_cuisine_practice);
    }

    @Override
    protected void initView() {
        // Registration is needed for checkRefresh to receive "goodscooking" events. onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        titleTv.setText(getResources().getString(R.string.zfgl));
        addPracticeImg.setVisibility(View.VISIBLE);
        // An empty keyword makes the presenter send no name filter, so the whole list comes back
        // in one page of up to 1000. The call is asynchronous, and its result arrives through
        // findGoodsCookingCallBack.
        presenter.findGoodsCooking("");
        adapter = new CursinepracticeAdapter(this, listBeans);
        adapter.setOnCheckListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In batch mode the tapped bean is read from adapter.getAllData(). Outside it, the
                // row fields are read from listBeans at the same position.
                if (isBatch) {
                    GoodsCookingInfo.ListBean bean = adapter.getAllData().get(position);
                    if (bean.isCheck()) {
                        bean.setCheck(false);
                    } else {
                        bean.setCheck(true);
                    }
                    // Passing the bean as payload rebinds only the tapped row.
                    adapter.notifyItemChanged(position, bean);
                } else {
                    Intent intent = new Intent(CuisinePracticeActivity.this, AddCookingActivity.class);
                    // "1" opens AddCookingActivity for an existing item, with its name, id and
                    // uuid. The add button sends "0" instead.
                    intent.putExtra("type", "1");
                    intent.putExtra("name", listBeans.get(position).getName());
                    intent.putExtra("id", listBeans.get(position).getId());
                    intent.putExtra("uid", listBeans.get(position).getUuid());
                    LoginInfo loginInfo = (LoginInfo) ACacheUtils.getInstance().getObject("login_info");
                    // For a login that is neither a parent shop nor an organization, an item is
                    // editable only when its store_id is positive. For example, store_id 0 gives
                    // enable false. Any other login, including a missing one, gets enable true.
                    if (loginInfo != null && !loginInfo.isParentShop() && !loginInfo.isOrganizationLogin()) {
                        intent.putExtra("enable", listBeans.get(position).getStore_id() > 0 ? true : false);
                    } else {
                        intent.putExtra("enable", true);
                    }

                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected CuisinePracticePresenter createPresenter() {
        return new CuisinePracticePresenter(this);
    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        ToastUtil.showShort(msg);
    }

    @Override
    public void showLoading() {
        // dialog is inherited from the base activity. Both null and current state are checked, so
        // repeated calls do not show or dismiss it twice.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @OnClick({R.id.all_check_tv, R.id.back_img, R.id.ll_delete, R.id.add_practice_img, R.id.search_img, R.id.all_check_img, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_practice_img:
                // Each guarded action depends on its PermissionEnum check. When the check fails,
                // the tap does nothing here.
                if (PermissionEnum.M05_001add.checkPermission()) {
                    Intent intent1 = new Intent(CuisinePracticeActivity.this, AddCookingActivity.class);
                    intent1.putExtra("type", "0");
                    startActivity(intent1);
                }

                break;
            case R.id.all_check_img:
                if (PermissionEnum.M05_002edit.checkPermission()) {
                    // Entering batch mode hides back, search, add and the batch icon, and shows
                    // select-all, close and the delete bar. The adapter is switched with
                    // setShow(true) and fully redrawn.
                    isBatch = true;
                    llDelete.setVisibility(View.VISIBLE);
                    backImg.setVisibility(View.GONE);
                    allCheckTv.setVisibility(View.VISIBLE);
                    searchImg.setVisibility(View.GONE);
                    allCheckImg.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                    addPracticeImg.setVisibility(View.GONE);
                    adapter.setShow(true);
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.all_check_tv:
                // The label's current text is the toggle state. "全选" means that the next tap
                // selects every row, and the label then flips to "全不选".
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
            case R.id.back_img:
                finish();
                break;

            case R.id.ll_delete:
                if (PermissionEnum.M05_003del.checkPermission()) {
                    // When nothing is selected, a toast is shown and no dialog opens.
                    if (adapter.getSelectList().size() > 0) {

                        ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定删除选择的做法吗?"));
                        dialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // All selected uuids go to the presenter as one list under
                                // "cooking_uuids". The dialog closes as soon as the request
                                // starts, not when it finishes.
                                Map<String, Object> map = new ParamsMap<>();
                                List<String> uuids = new ArrayList<>();
                                for (GoodsCookingInfo.ListBean bean : adapter.getSelectList()) {
                                    uuids.add(bean.getUuid());
                                }
                                map.put("cooking_uuids", uuids);
                                presenter.deleteGoodsCooking(map);
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "confirm");

                    } else {
                        ToastUtil.showShort("请先选择要删除的做法～");
                    }

                }

                break;
            case R.id.search_img:
                openActivity(CookingSearchActivity.class);
                break;
            case R.id.tv_close:
                // Leaving batch mode restores the normal toolbar and tells the adapter to hide its
                // batch state. This branch does not clear the rows' check flags.
                isBatch = false;
                llDelete.setVisibility(View.GONE);
                backImg.setVisibility(View.VISIBLE);
                allCheckTv.setVisibility(View.GONE);
                searchImg.setVisibility(View.VISIBLE);
                allCheckImg.setVisibility(View.VISIBLE);
                addPracticeImg.setVisibility(View.VISIBLE);
                tvClose.setVisibility(View.GONE);
                adapter.setShow(false);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    public void findGoodsCookingCallBack(GoodsCookingInfo info) {
        // The list is cleared first, so a null or empty response leaves it empty and shows the
        // no-data layout instead of the list.
        listBeans.clear();
        if (info != null && info.getList().size() > 0) {
            listBeans.addAll(info.getList());
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }


        // A single full refresh covers both the refilled and the emptied case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteGoodsCookingCallBack() {
        ToastUtil.showShort(getResources().getString(R.string.zfsccg));
        // Runs the same toolbar reset as tv_close, without its own redraw. The reload below ends
        // in findGoodsCookingCallBack, which calls notifyDataSetChanged.
        isBatch = false;
        llDelete.setVisibility(View.GONE);
        backImg.setVisibility(View.VISIBLE);
        allCheckTv.setVisibility(View.GONE);
        searchImg.setVisibility(View.VISIBLE);
        allCheckImg.setVisibility(View.VISIBLE);
        addPracticeImg.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.GONE);
        adapter.setShow(false);
        presenter.findGoodsCooking("");

    }

    /**
     * 收到刷新事件时重新加载做法列表
     */
    @Subscriber(tag = "goodscooking")
    public void checkRefresh(boolean refresh) {
        // A false event is ignored.
        if (refresh) {
            presenter.findGoodsCooking("");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Keeps the select-all label in step with manual ticks. If a tick makes the selection complete
     * (for example, the third of 3 rows), the label becomes "全不选". Any untick resets it to "全选".
     */
    @Override
    public void onItemCheckChanged(boolean isChecked) {
        int selectSize = adapter.getSelectList().size();
        if (isChecked) {
            int size = adapter.getAllData().size();
            if (selectSize == size) {
                allCheckTv.setText("全不选");
            }
        } else {
            allCheckTv.setText("全选");
        }


    }
}
