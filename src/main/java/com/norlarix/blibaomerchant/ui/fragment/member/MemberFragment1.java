/*
 * Shows the shop's members in a pull-to-load ListView, fetching pages from the member service and
 * letting the user search by keyword or open a member's detail screen. Every request goes through
 * getMemberData, and its success and failure callbacks read the current `operation` to decide how
 * the result is merged into `members`. So `operation` must be set before each call. Lists posted
 * on the event bus with tag "operation" replace the shown list and turn off pull-up loading.
 */
package com.norlarix.blibaomerchant.ui.fragment.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MemberInfoAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseFragment;
import com.norlarix.blibaomerchant.entity.MemberInfo;
import com.norlarix.blibaomerchant.entity.MemberResult;
import com.norlarix.blibaomerchant.event.MemberEvent;
import com.norlarix.blibaomerchant.ui.activity.main.member.MemberPersonActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 会员
 */
public class MemberFragment1 extends BaseFragment implements AdapterView.OnItemClickListener, BasePullLayout.OnPullCallBackListener {
    /**
     * Log tag used when a member response arrives.
     */
    private String TAG = "MemberFragment1";
    /**
     * Key under which newInstance stores its argument; nothing in this class reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Read from SpUtil in initBeforeData; sent with every request and mixed into the MD5
     * signature.
     */
    private int shopperId;
    private int pageSize = 20;
    /**
     * Pages are 1-based: Action increments this before a load-more request, a failed load-more
     * decrements it, and search or clearing the search resets it to 1.
     */
    private int pageNo = 1;
    /**
     * 操作指令 1:初始化，默认显示第一页数据
     * 2：增量更新列表数据，上拉加载（每页20条）
     * 3:更新全部数据
     * 5:模糊搜索
     */
    private int operation = 1;
    /**
     * Null until a non-empty result or an event list arrives; after that, most paths reuse it
     * through notifyDataSetChanged.
     */
    private MemberInfoAdapter adapter;
    private MemberInfo memberInfo;
    /**
     * The single backing list given to every adapter built here, so in-place changes only need
     * notifyDataSetChanged.
     */
    private List<MemberInfo> members = new ArrayList<>();
    /**
     * Blocking progress dialog shown for every request except the initial load (operation 1),
     * which uses loadingDialog instead.
     */
    private Dialog dialog;
    /**
     * Null when no search is active; Action passes it so that later pages stay within the same
     * search.
     */
    private String searchKey;
    @BindView(R.id.member_lv)
    ListView member_lv;

    @BindView(R.id.pullLayout)
    PullLayout pullLayout;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.delete_ettext)
    View delete_ettext;

    @BindView(R.id.loadingdialog1)
    LoadingDialog loadingDialog;

    /**
     * Kept as one instance so onLoad and onDestroyView can remove a pending post of it.
     */
    private Runnable action = new Action();

    /**
     * Runs 3 s after a pull-up: it moves to the next page, starts the request and ends the pull
     * animation at once, without waiting for the response.
     */
    final class Action implements Runnable {

        @Override
        public void run() {
            pageNo++;
            getMemberData(searchKey);
            pullLayout.finishPull();
        }
    }

    public MemberFragment1() {
        // Required empty public constructor
    }


    public static MemberFragment1 newInstance(String param1) {
        MemberFragment1 fragment = new MemberFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_member1, null);
    }

    @Override
    protected void initBeforeData() {
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        shopperId = SpUtil.getInt("shopperId");
        // Must exist before any request other than the first, because getMemberData calls
        // dialog.show for those.
        dialog = DialogLoadingUtils.createDialog(getActivity());
    }

    @Override
    protected void initEvents() {
        // State 0 is set before fetching; the callbacks later switch to 1 (list shown), 2 (empty)
        // or 3 (initial load failed).
        loadingDialog.showLoading(0);
        operation = 1;
        //第一次进入要获取数据
        getMemberData(null);
        //数据加载失败，点击重新加载
        loadingDialog.loadingData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.showLoading(0);
                operation = 1;
                getMemberData(null);
            }
        });
        member_lv.setOnItemClickListener(this);
        pullLayout.setOnPullListener(this);

        //文本框变化，动态隐藏叉号
        EditText editText = search_et;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box during a search drops the key and reloads page 1 as operation
                // 3, which replaces the list instead of appending. For example, after searching
                // "abc" and deleting the text, this requests page 1 with no keyword.
                if (editable.length() == 0) {
                    if (operation == 5) {
                        searchKey = null;
                        operation = 3;
                        pageNo = 1;
                        getMemberData(null);
                    }
                    delete_ettext.setVisibility(View.GONE);
                } else {
                    delete_ettext.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * An event with a non-empty list swaps in a fresh adapter; an empty list clears members and
     * shows state 2. Pull-up stays disabled, and nothing in this class turns it back on.
     */
    @Subscriber(tag = "operation")
    public void onMemberFragment1(MemberEvent event) {
        if (event.getMsg()) {
            //有其他操作更新了会员列表，关闭上拉加载功能
            pullLayout.setPullUpEnable(false);
            List<MemberInfo> list = event.getList();
            if (list != null && list.size() > 0) {
                members.clear();
                members.addAll(list);
                adapter = new MemberInfoAdapter(getActivity(), members);
                member_lv.setAdapter(adapter);
                loadingDialog.showLoading(1);
            } else {
                members.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadingDialog.showLoading(2);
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

    private void getMemberData(String key) {
        // The initial load relies on loadingDialog's full-screen state rather than the progress
        // dialog.
        if (operation != 1) {
            dialog.show();
        }
        // The signature is the MD5 of shopperId framed by two constant strings, and it is sent
        // alongside shopperId.
        String signature = MD5.md5crypt("YOUR_SIGNATURE_PREFIX" + shopperId + "YOUR_SIGNATURE_SUFFIX");


        // A null or empty key is sent as null, so requests that are not searches carry no keyword.
        addSubscription(ApiManager.getMemberServiceInstance().getMemberData(shopperId, pageNo,
                pageSize, signature, key != null && key.length() > 0 ? key : null), new SubscriberCallBack<MemberResult>() {
            @Override
            protected void onSuccess(MemberResult data) {
                // Dismissed first because every branch below ends this request.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                LogUtil.LI(TAG, "onSuccess,data--->" + data);
                if (data != null) {
                    if (data.isSuccess()) {
                        List<MemberInfo> list = data.getResult();

                        // After an initial load, state 1 is shown if any members exist, otherwise
                        // state 2.
                        if (operation == 1) {
                            members.addAll(list);
                            if (members != null && members.size() > 0) {
                                adapter = new MemberInfoAdapter(getActivity(), members);
                                member_lv.setAdapter(adapter);
                                loadingDialog.showLoading(1);
                            } else {
                                loadingDialog.showLoading(2);
                            }
                        } else if (operation == 2) {
                            //加载更多
                            if (list != null && list.size() > 0) {
                                members.addAll(list);
                                adapter.notifyDataSetChanged();
                            } else {//无更多数据
                                onFailure("暂无更多数据");
                            }
                        } else if (operation == 5) {
                            // A search with no matches keeps the previously shown list and only
                            // shows a toast.
                            if (list != null && list.size() > 0) {
                                members.clear();
                                members.addAll(list);
                                // The adapter can still be null here if the initial load was empty
                                // or failed.
                                if (adapter == null) {
                                    adapter = new MemberInfoAdapter(getActivity(), members);
                                    member_lv.setAdapter(adapter);
                                    loadingDialog.showLoading(1);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                showToastShort("没有找到符合条件的会员~");
                            }
                        } else if (operation == 3) {
                            if (list != null && list.size() > 0) {
                                members.clear();
                                members.addAll(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                showToastShort("获取数据失败,请重试");
                            }
                        }

                    } else {
                        // A server-reported failure is handled the same way as a transport
                        // failure.
                        onFailure(data.getMsg());//统一处理
                    }
                } else {
                    onFailure("会员列表获取失败~");
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Initial load: show the retryable state 3. Load-more: roll the page counter back.
                // Other operations only show the toast.
                if (operation == 1) {
                    loadingDialog.showLoading(3);
                } else if (operation == 2) {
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

    @OnClick({R.id.search_btn, R.id.delete_ettext})
    public void click(View view) {
        // The keyboard is hidden for both buttons before the switch.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.search_btn:
                String key = search_et.getText().toString().trim();
                // The key is trimmed, so input made only of spaces counts as empty.
                if (!TextUtils.isEmpty(key)) {
                    operation = 5;
                    pageNo = 1;
                    searchKey = key;
                    getMemberData(key);
                } else {
                    showToastShort("请输入搜索条件");
                }
                break;
            case R.id.delete_ettext:
                // Setting empty text fires the TextWatcher above, which reloads the list if a
                // search was active.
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
        // The request starts 3 s later through action. Removing the earlier post first means
        // several pulls within 3 s collapse into one request, and pageNo advances only once.
        operation = 2;
        //加载更多，先移除之前尚未执行的回调
        getActivity().getWindow().getDecorView().removeCallbacks(action);
        getActivity().getWindow().getDecorView().postDelayed(action, 3000);
    }
}
