/*
 * Lets the user search staff by keyword and shows the matches for binding. Typing is debounced
 * through handler and delayRun, so a query goes out one second after the last change, while the
 * keyboard's editor action sends it at once; both paths end in getStaffInfo. The response refills
 * list, and update or notFoundData then swaps between the result list and the placeholder area
 * made of ll, iv and tv, while viewVisibility restores the blank search state. An EventBus event
 * tagged close ends the screen, and onDestroy drops any pending search and the registration.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.StaffBindAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.StaffNoBindInfo;
import com.norlarix.blibaomerchant.entity.StaffPositionInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StaffBindingActivity extends MVPActivity {

    @BindView(R.id.title_tv)
    TextView titletv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.search_params)
    EditText searchet;
    @BindView(R.id.search_cancel)
    LinearLayout searchCancel;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Positions from the launching intent's positions extra, handed to the adapter as is; null if
     * the extra is absent.
     */
    private ArrayList<StaffPositionInfo> positions;
    /**
     * Rows shown by the adapter; never reassigned after initView, so the instance given to the
     * adapter is the one cleared and refilled on each response.
     */
    private List<StaffNoBindInfo.DataBean> list;
    private StaffBindAdapter adapter;
    /**
     * Schedules and cancels delayRun on the thread that created the activity; it serves only the
     * search debounce.
     */
    private Handler handler = new Handler();


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_staff_binding);
    }

    @Override
    protected void initView() {
        // Registered for the close subscriber; onDestroy unregisters.
        EventBus.getDefault().register(this);
        titletv.setText("员工绑定");
        title_right_ll.setVisibility(View.INVISIBLE);

        list = new ArrayList<>();

        positions = getIntent().getParcelableArrayListExtra("positions");
        adapter = new StaffBindAdapter(this, list, R.layout.item_staff_bind, positions);
        listView.setAdapter(adapter);

        // Shown by getStaffInfo and dismissed by its failure and finish callbacks.
        dialog = DialogLoadingUtils.createDialogWithText(this, "正在加载...");
        searchet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change cancels the pending search, so rapid typing restarts the wait:
                // typing a, then b 300 ms later, sends a single query for ab about 1000 ms after
                // b.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }

                // The placeholder is hidden while typing and comes back through viewVisibility for
                // blank input or through the response handlers.
                ll.setVisibility(View.GONE);
                String str = searchet.getText().toString().trim();
                // Whitespace-only input counts as empty, so it resets the screen instead of
                // scheduling a query.
                if (TextUtils.isEmpty(str)) {
                    viewVisibility();
                } else {
                    handler.postDelayed(delayRun, 1000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the raw, untrimmed length, so a box holding only spaces still shows the
                // clear button.
                int length = s.length();
                if (length == 0) {
                    searchCancel.setVisibility(View.GONE);
                } else {
                    searchCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        searchet.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String str = searchet.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    // Cancels any debounced query so pressing the action key does not send the
                    // same search twice.
                    handler.removeCallbacks(delayRun);
                    getStaffInfo(str);
                }
                // Returns true even for blank input, consuming the action so the keyboard's
                // default handling does not run.
                return true;
            }
        });
    }

    /**
     * Reads the box when it fires, not when it was scheduled, so it always searches the latest
     * text.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            String str = searchet.getText().toString().trim();
            if (!TextUtils.isEmpty(str)) {
                getStaffInfo(str);
            }
        }
    };


    @OnClick({R.id.line_back, R.id.search_cancel, R.id.tv_cancel})
    public void click(View view) {
        // search_cancel resets without hiding the keyboard; tv_cancel hides it and resets;
        // line_back hides it before closing.
        switch (view.getId()) {
            case R.id.line_back:
                hideKeyboard();
                closeActivity();
                break;
            case R.id.search_cancel:
                viewVisibility();
                break;
            case R.id.tv_cancel:
                hideKeyboard();

                //清除搜索信息
                viewVisibility();
                break;
        }
    }

    /**
     * 还原视图
     */
    private void viewVisibility() {
        // The guard stops a loop: setText fires onTextChanged, which calls back into this method
        // with empty text, and on that second pass nothing is cleared again.
        if (!TextUtils.isEmpty(searchet.getText().toString().trim())) {
            searchet.setText("");
        }
        iv.setImageResource(R.mipmap.staff_search_icon);
        tv.setText("搜索员工进行绑定吧~");
        ll.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    /**
     * 获取员工信息
     */
    private void getStaffInfo(String str) {
        // Shown before the request; both onFailure and onFinish dismiss it.
        dialog.show();
        addSubscription(ApiManager.getSyncInstance().getStaffBindInfo(str), new SubscriberCallBack<StaffNoBindInfo>() {

            @Override
            protected void onSuccess(StaffNoBindInfo staffNoBindInfo) {
                // Old rows go before the result is checked, so an empty or unsuccessful search
                // never leaves earlier matches in list.
                list.clear();
                // A non-success response and a success with zero rows both end in the not-found
                // placeholder.
                if (staffNoBindInfo.isSuccess()) {
                    if (staffNoBindInfo.getData().size() > 0) {
                        List<StaffNoBindInfo.DataBean> data = staffNoBindInfo.getData();

                        list.addAll(data);

                        update();
                    } else {
                        notFoundData();
                    }
                }else {
                    notFoundData();
                }
            }


            @Override
            protected void onFailure(String message) {
                // On failure the message is toasted, and list and the visible views stay as they
                // were.
                ToastUtil.showShort(message);
                dialog.dismiss();
            }

            @Override
            protected void onFinish() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reuses the placeholder area with the not-found icon and text and hides the list.
     */
    private void notFoundData() {
        iv.setImageResource(R.mipmap.no_information_found);
        tv.setText("亲,未找到对应的员工信息~");
        listView.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * 更新适配器刷新数据
     */
    private void update() {
        ll.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Passes the current trimmed query to the adapter together with the refilled rows before
        // notifying it.
        adapter.setStr(searchet.getText().toString().trim());
        adapter.notifyDataSetChanged();
    }


    /**
     * Any BooleanEvent posted with tag close finishes this screen; the event's value is not read.
     */
    @SuppressWarnings("unused")
    @Subscriber(tag = "close")
    public void close(BooleanEvent booleanEvent) {
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops a debounced search still waiting so it cannot call getStaffInfo after the screen
        // is destroyed.
        handler.removeCallbacks(delayRun);
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
