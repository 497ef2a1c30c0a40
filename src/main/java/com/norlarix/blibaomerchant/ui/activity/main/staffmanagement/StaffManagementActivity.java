/*
 * Shows the store's employee list, lets the user narrow it by search text and by post, and opens
 * the add or edit screen for a staff member. Every reload goes through initData, which builds the
 * query from the search text passed in and the post held in operation_id, then hands it to the
 * presenter. The presenter answers through findEmployeesCallBack, which refills listBeans. The
 * post choices arrive separately through findOperateRolesCallBack into popList, which the popup
 * reads when it opens. An EventBus subscription, registered in initView and dropped in onDestroy,
 * lets a "checkrefresh" event trigger a reload.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopStaffManagementApapter;
import com.norlarix.blibaomerchant.adapter.StaffManagementAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.StaffManagementBeanInfo;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.addstaff.AddStaffActivity;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StaffManagementActivity extends MVPActivity<StaffManagementPresenter> implements StaffManagementContract.IView {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.staff_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_area_et)
    EditText search_area_et;
    @BindView(R.id.delete_ettext)
    LinearLayout deleteEt;
    @BindView(R.id.tv_position)
    TextView tv_position;


    /**
     * Built once in initView over listBeans; each reload changes listBeans in place and then
     * notifies this adapter instead of creating a new one.
     */
    private StaffManagementAdapter adapter;
    /**
     * Current employee rows, cleared and refilled by each findEmployeesCallBack; the item click
     * handler indexes it by adapter position, so it must stay in the order the adapter shows.
     */
    private List<StaffManagementBeanInfo.ListBean> listBeans = new ArrayList<>();
    /**
     * Post choices for the popup; stays empty until findOperateRolesCallBack gets a non-empty
     * list, after which entry 0 is the added id-0 "全部" entry.
     */
    private List<CheckPostBeanInfo> popList = new ArrayList<>();
    /**
     * Selected post id; 0 is both the default and the id of the "全部" entry, and initData only
     * sends operation_id when it is nonzero, so 0 means no post filter.
     */
    private int operation_id;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_staff_management2);
    }

    @Override
    protected StaffManagementPresenter createPresenter() {
        return new StaffManagementPresenter(this);
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; checkRefresh only receives events between the
        // two.
        EventBus.getDefault().register(this);
        title_tv.setText("员工管理");//设置标题
        title_right_ll.setVisibility(View.GONE);//隐藏右边布局

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StaffManagementAdapter(this, listBeans);
        recyclerView.setAdapter(adapter);

        // First load has no search text and operation_id is still 0, so it asks for all employees
        // of the store.
        initData("");

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(StaffManagementActivity.this, AddStaffActivity.class);
                // Both values go out as strings through String.valueOf; the add button opens the
                // same activity with no extras at all.
                intent.putExtra("user_id", String.valueOf(listBeans.get(position).getSys_user_id()));
                intent.putExtra("isValid", String.valueOf(listBeans.get(position).getIs_valid()));
                startActivity(intent);
            }
        });


        search_area_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows or hides the clear button; typing alone never starts a search.
                if ("".equals(s.toString())) {//输入框没有内容是隐藏删除按钮
                    deleteEt.setVisibility(View.GONE);
                } else {//输入框有内容删除按钮出现
                    deleteEt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search_area_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed (returns true) even when the box is empty, but
                // then no request is made; any other action returns false and gets default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        hideKeyboard();
                        // The search keeps the current operation_id, so text and post filters
                        // apply together.
                        initData(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Reads operation_id at call time, so callers set the post first and then call this. Example:
     * operation_id 5 and condition "li" send page_num "1", page_size "1000", find_child_emp false,
     * type "1", store_id, operation_id 5 and condition "li"; an empty condition leaves the
     * condition key out.
     */
    private void initData(String condition) {
        Map<String, Object> map = new ParamsMap<>();
        map.put("page_num", "1");//默认1
        // A single request for page 1 with up to 1000 rows; no later pages are ever requested.
        map.put("page_size", "1000");
        map.put("find_child_emp", false);
        map.put("type", "1");
        map.put("store_id", SpUtil.getInt("shopperId"));//商户ID

        // Selecting the "全部" entry sets operation_id back to 0, which removes this key and with it
        // the filter.
        if (operation_id != 0) {//选择岗位
            map.put("operation_id", operation_id);
        }

        if (!TextUtils.isEmpty(condition)) {//输入框
            map.put("condition", condition);
        }

        presenter.findEmployees(map);//员工列表查询
    }

    @OnClick({R.id.line_back, R.id.add_staff, R.id.ll_position,R.id.delete_ettext})
    public void onClick(View view) {
        // Runs for each of the four bound views before the switch.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.add_staff:
                startActivity(new Intent(this, AddStaffActivity.class));
                break;
            case R.id.ll_position:
                showPopupWindow();
                break;

            case R.id.delete_ettext:
                // Setting empty text also fires onTextChanged above, which hides this button
                // again; the reload keeps the selected post.
                search_area_et.setText("");
                initData("");
                break;
        }

    }

    /**
     * Builds a new popup each time it opens, over the shared popList.
     */
    private void showPopupWindow() {
        View mMenuView = LayoutInflater.from(this).inflate(R.layout.pop_staff_mangement, null);

        RecyclerView popRecyclerView = (RecyclerView) mMenuView.findViewById(R.id.pop_recyclerView);
        LinearLayout pop_ll = (LinearLayout) mMenuView.findViewById(R.id.pop_ll);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        popRecyclerView.setLayoutManager(layoutManager);

        PopStaffManagementApapter popStaffManagementApapter = new PopStaffManagementApapter(this, popList);
        popRecyclerView.setAdapter(popStaffManagementApapter);

        // Syncs the check flags with operation_id before showing, so the last chosen post is the
        // checked one; with operation_id 0 that is the "全部" entry.
        for (int i = 0; i < popList.size(); i++) {
            if (popList.get(i).getId() == operation_id) {
                popList.get(i).setCheck(true);
            } else {
                popList.get(i).setCheck(false);
            }
        }

        final PopupWindow popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void showAsDropDown(View anchor) {
                //判断当前系统的版本是 大于等于7.0还是 小于 7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect rect = new Rect();
                    //getGlobalVisibleRect()用于获取当前控件在屏幕的位置,rect.bottom就是底部的Y值
                    anchor.getGlobalVisibleRect(rect);
                    //动态设置弹窗的高度为：屏幕高度-（anchor+anchor的高度）
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor);
            }
        };
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchored under tv_position, the same view whose text shows the chosen post.
        popupWindow.showAsDropDown(tv_position);

        popStaffManagementApapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tv_position.setText(popList.get(position).getName());
                // Picking a post reloads with empty search text and the new operation_id, then
                // closes the popup.
                operation_id = popList.get(position).getId();
                initData("");
                popupWindow.dismiss();
            }
        });

        // Tapping pop_ll closes the popup without changing the selection.
        pop_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void findEmployeesCallBack(StaffManagementBeanInfo body) {
        // Cleared before the null check, so a null body or an empty list leaves the screen with no
        // rows.
        listBeans.clear();
        if (body != null && body.getList().size() > 0) {
            listBeans.addAll(body.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void findOperateRolesCallBack(List<CheckPostBeanInfo> body) {
        // Example: 3 posts from the server give 4 entries, "全部" with id 0 first; null or empty
        // input leaves popList empty. No adapter is notified here, since the popup reads popList
        // each time it opens.
        popList.clear();
        if (body != null && body.size() > 0) {
            CheckPostBeanInfo beanInfo = new CheckPostBeanInfo();
            beanInfo.setName("全部");
            beanInfo.setCheck(true);
            beanInfo.setId(0);
            popList.add(beanInfo);
            popList.addAll(body);
        }
    }

    @Override
    public void showLoading() {
        // The isShowing checks keep show and dismiss from running twice when both requests
        // overlap.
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

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Reloads with empty search text and the current post, only when true is posted under
     * "checkrefresh".
     */
    @Subscriber(tag = "checkrefresh")
    public void checkRefresh(boolean bol) {
        if (bol) {
            initData("");
        }
    }
}
