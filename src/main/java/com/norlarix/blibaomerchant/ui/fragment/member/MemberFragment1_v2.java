/*
 * Shows the same member list through the MVP base. The presenter fetches the data and calls back
 * through updateView, showLoading, showDialog and hideDialog, while this fragment owns `members`,
 * the adapter, the paging and the search box. A pull-up triggers a load-more after a 3 s delay;
 * search and clearing the search call presenter.updateData directly. Lists posted on the event bus
 * with tag "operation" replace the list and disable pull-up, and clearing a search re-enables it.
 */
package com.norlarix.blibaomerchant.ui.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MemberInfoAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPFragment;
import com.norlarix.blibaomerchant.entity.MemberInfo;
import com.norlarix.blibaomerchant.event.MemberEvent;
import com.norlarix.blibaomerchant.ui.activity.main.member.MemberPersonActivity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 会员
 */
public class MemberFragment1_v2 extends MVPFragment<MemberPresenterImpl> implements AdapterView.OnItemClickListener, BasePullLayout.OnPullCallBackListener, MemberContract.InitView, LoadingView.OnOperateListener {
    @Override
    protected int setMainLayout() {
        return R.layout.fragment_member1_v2;
    }

    /**
     * Pages are 1-based: Action increments this, and search resets it to 1.
     */
    private int pageNo = 1;
    /**
     * 操作指令 1:初始化，默认显示第一页数据
     * 2：增量更新列表数据，上拉加载
     * 5:模糊搜索
     */
    private int operation = 1;
    private MemberInfoAdapter adapter;
    private MemberInfo memberInfo;
    private List<MemberInfo> members = new ArrayList<>();
    /**
     * An empty string means no search is active; Action passes it so that later pages stay within
     * the same search.
     */
    private String searchKey = "";
    @BindView(R.id.member_lv)
    ListView member_lv;

    @BindView(R.id.pullLayout)
    PullLayout pullLayout;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.delete_ettext)
    View delete_ettext;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Kept as one instance so onLoad and onDestroyView can remove a pending post of it.
     */
    private Runnable action = new Action();

    /**
     * Runs 3 s after a pull-up: it asks the presenter for the next page as operation 2 and ends
     * the pull animation without waiting for the data.
     */
    final class Action implements Runnable {

        @Override
        public void run() {
            pageNo++;
            presenter.updateData(searchKey, 2, pageNo);
            pullLayout.finishPull();
        }
    }


    @Override
    protected MemberPresenterImpl createPresenter() {
        return new MemberPresenterImpl(this, 1);
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        member_lv.setOnItemClickListener(this);
        pullLayout.setOnPullListener(this);
        // The retry action on loadingView reaches presenter.reload through reload() below.
        loadingView.setOnOperateListener(this);
        //文本框变化，动态隐藏叉号
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box during a search resets the key and turns pull-up back on after
                // the event handler disabled it. Operation is still 5, so updateView replaces the
                // list with the reloaded result.
                if (editable.length() == 0) {
                    if (operation == 5) {
                        searchKey = "";
                        pullLayout.setPullUpEnable(true);
                        pageNo = 1;
                        presenter.updateData("", operation, 20);
                    }
                    delete_ettext.setVisibility(View.GONE);
                } else {
                    delete_ettext.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void updateView(List<MemberInfo> memberInfos) {
        // Operations 1 and 2 append and any other value replaces. For example, with 20 rows shown,
        // a 20-row result gives 40 rows for operation 2 but 20 for operation 5.
        if (operation != 1 && operation != 2) {
            members.clear();
            members.addAll(memberInfos);
            // The adapter is created on the first result and bound to members, so later changes
            // need only notifyDataSetChanged.
            if (adapter == null) {
                adapter = new MemberInfoAdapter(getActivity(), members);
                member_lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            members.addAll(memberInfos);
            if (adapter == null) {
                adapter = new MemberInfoAdapter(getActivity(), members);
                member_lv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading(int state) {
        loadingView.showLoading(state);
    }


    /**
     * The dialog field is inherited from the MVP base; this class never creates it.
     */
    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void hideDialog() {
        dialog.dismiss();
    }


    /**
     * A non-empty event list replaces members and disables pull-up; an empty one keeps the current
     * list and only shows a toast.
     */
    @Subscriber(tag = "operation")
    public void onMemberFragment1(MemberEvent event) {
        if (event.getMsg()) {
            //有其他操作更新了会员列表
            List<MemberInfo> list = event.getList();
            if (list != null && list.size() > 0) {
                //搜索结果没有上拉加载更多的功能
                pullLayout.setPullUpEnable(false);
                members.clear();
                members.addAll(list);
                if (adapter == null) {
                    adapter = new MemberInfoAdapter(getActivity(), members);
                    member_lv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showShort("没有找到符合条件的会员~");
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes members directly, so members must match what the adapter shows.
        memberInfo = members.get(i);
        Intent intent = new Intent(getActivity(), MemberPersonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("memberinfo", memberInfo);
        intent.putExtras(bundle);
        openActivityByIntent(intent);

    }

    @OnClick({R.id.search_btn, R.id.delete_ettext})
    public void click(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.search_btn:
                String key = search_et.getText().toString().trim();
                // The key is trimmed, so input made only of spaces is rejected.
                if (!TextUtils.isEmpty(key)) {
                    operation = 5;
                    pageNo = 1;
                    searchKey = key;
                    presenter.updateData(key, operation, pageNo);
                } else {
                    ToastUtil.showShort("请输入搜索条件");
                }
                break;
            case R.id.delete_ettext:
                // Setting empty text fires the TextWatcher, which reloads the list if a search was
                // active.
                search_et.setText("");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending load-more so Action cannot touch views that are gone.
        getActivity().getWindow().getDecorView().removeCallbacks(action);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // Several pulls within 3 s collapse into one request, so pageNo advances only once.
        operation = 2;
        //加载更多，先移除之前尚未执行的回调
        getActivity().getWindow().getDecorView().removeCallbacks(action);
        getActivity().getWindow().getDecorView().postDelayed(action, 3000);
    }

    @Override
    public void reload() {
        presenter.reload();
    }
}
