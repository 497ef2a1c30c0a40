/*
 * Lets the user collect several scanned tickets in a list and then redeem them all at once. Each
 * scanned code comes from the "url" extra or a "code" event and is checked with
 * getHexiaoTickitMsg. An effective ticket goes into allData once per scan and into showData, where
 * it is merged with an equal row, while code_number refuses the same code twice. The tv_hexiao
 * button starts one getGoToHexiaoTickitMsg call per allData entry and collects the outcomes in
 * successlist. When finishCount reaches the list size, the activity opens
 * CheckHeXiaoTicketActivity with those results.
 */
package com.norlarix.blibaomerchant.ui.activity.main.hexiao;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.TicketListAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.HeXiaoTickicResultInfo;
import com.norlarix.blibaomerchant.entity.HeXiaoTickitInfo;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TicketListActivity extends MVPActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_hexiao)
    TextView tv_hexiao;
    @BindView(R.id.tv_ticket_msg)
    TextView tv_ticket_msg;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.lv_ticket)
    ListView lv_ticket;
    @BindView(R.id.ll_query_fail)
    LinearLayout ll_query_fail;

    @BindView(R.id.tv_fail_msg)
    TextView tv_fail_msg;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    private TicketListAdapter adapter;
    /**
     * Rows bound to the adapter; a ticket equal by equals to an existing row raises that row's
     * count instead of adding a new row.
     */
    private List<HeXiaoTickitInfo> showData = new ArrayList<>();
    /**
     * One entry per accepted scan, even when showData merged it; its size sets the five-ticket
     * limit and the number of redeem calls.
     */
    private List<HeXiaoTickitInfo> allData = new ArrayList<>();
    /**
     * Redeem outcomes in completion order: one per call whose onSuccess gets a non-null result, or
     * whose onFailure finds a non-null ticket.
     */
    private List<HeXiaoTickicResultInfo> successlist = new ArrayList<>();
    private String code = null;
    /**
     * Last non-effective ticket queried while allData was empty; the rl_item_msg click passes it
     * to the details screen.
     */
    private HeXiaoTickitInfo info;
    /**
     * Counts finished redeem calls; onFinish compares it with the list size to spot the last one.
     */
    private int finishCount = 0;

    /**
     * Codes of accepted scans, used to refuse a repeat scan; deleteObject takes codes out again so
     * deleted tickets can be rescanned.
     */
    Set code_number = new HashSet();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_ticket_list);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the "delete" and "code" subscribers
        // get events only while this screen exists.
        EventBus.getDefault().register(this);
        title_tv.setText("验券");
        refresh.setImageResource(R.mipmap.richscan_icon);
        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra("url");
        }
        getData();
        adapter = new TicketListAdapter(this, showData, R.layout.item_ticket_msg);
        lv_ticket.setAdapter(adapter);
    }

    private void getData() {
        loadingView.showLoading(1);
        addSubscription(ApiManager.getCloudInstance().getHexiaoTickitMsg(code, SpUtil.getInt("shopperId")), new SubscriberCallBack<HeXiaoTickitInfo>() {
            @Override
            protected void onSuccess(HeXiaoTickitInfo info) {
                loadingView.showLoading(2);
                // The answer is handled only while dialog is non-null; otherwise just the loading
                // view changes.
                if (dialog != null) {
                    dialog.dismiss();
                    if (info.isSuccess()) {
                        if ("EFFECTIVE".equals(info.getTicketStatus())) {
                            // A code already in the set was accepted earlier and has not been
                            // deleted, so only a toast is shown and nothing is added.
                            if (code_number.contains(info.getTicketCode())) {
                                ToastUtil.showShort("请勿重复扫描相同的券码！");
                            } else { //调取校券接口成功，向code_number添加数据
                                code_number.add(info.getTicketCode());
                                // Matching uses HeXiaoTickitInfo.equals: a matching row with count
                                // 2 becomes 3, and a ticket with no match is added with count 1.
                                int index = showData.indexOf(info);
                                if (index != -1) {
                                    int count = showData.get(index).getCount() + 1;
                                    showData.get(index).setCount(count);
                                    ToastUtil.showShort("添加成功");
                                } else {
                                    info.setCount(1);
                                    showData.add(info);
                                    ToastUtil.showShort("添加成功");
                                }

                                lv_ticket.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                // Every accepted scan is kept here separately, so each one later
                                // gets its own redeem call.
                                allData.add(info);
                                ll_query_fail.setVisibility(View.INVISIBLE);
                                tv_hexiao.setVisibility(View.VISIBLE);
                                refresh.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With tickets already listed, a non-effective scan only shows a toast
                            // and the list stays. With an empty list, the failure panel replaces
                            // the list and the ticket is kept for the details screen.
                            if(allData.size() > 0){
                                ToastUtil.showShort(info.getTicketStatusDesc() + ",请重新添加！");
                            } else {
                                TicketListActivity.this.info = info;
                                lv_ticket.setVisibility(View.INVISIBLE);
                                ll_query_fail.setVisibility(View.VISIBLE);
                                tv_fail_msg.setText(info.getTicketStatusDesc());
                                tv_hexiao.setVisibility(View.INVISIBLE);
                                tv_ticket_msg.setText(info.getItemName());
                                refresh.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        // Calls this callback's own onFailure, so a rejected answer gets the same
                        // dismissal and toast as a request error.
                        onFailure(info.getMsg());
                    }
                }

            }

            @Override
            protected void onFailure(String msg) {
                loadingView.showLoading(2);
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(msg);
            }

            @Override
            protected void onFinish() {

            }
        });

    }

    @OnClick({R.id.line_back, R.id.title_right_ll, R.id.tv_hexiao, R.id.rl_item_msg,R.id.tv_continue_check_ticket})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.rl_item_msg://跳转详情
                Intent intent = new Intent(this, OrderHeXiaoFailDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("info", info);
                startActivity(intent);
                break;
            case R.id.tv_hexiao:
                // All redeem requests start together; the dialog stays up until the last one
                // reaches onFinish.
                if (allData.size() > 0) {
                    dialog.show();
                    for (int i = 0; i < allData.size(); i++) {
                        goToHeXiao(allData, i);
                    }
                } else {
                    ToastUtil.showShort("券列表为空，请添加再点核销！");
                }
                break;
            case R.id.title_right_ll:
                // Checked before scanning, so a fifth ticket can still be added: size 4 opens the
                // scanner, size 5 shows the limit toast.
                if (allData.size() <= 4) {
                    openActivity(ScanCodeActivity_v2.class);
                } else {
                    ToastUtil.showShort("单次核销最多只能添加5份！");
                }
                break;
            case R.id.tv_continue_check_ticket:
                openActivity(ScanCodeActivity_v2.class);
                finish();
                break;
        }
    }

    /**
     * Redeems the ticket at index j. All calls share successlist and finishCount, so results
     * arrive in completion order, not list order.
     */
    private void goToHeXiao(List<HeXiaoTickitInfo> beanList, int j) {

        addSubscription(ApiManager.getCloudInstance().getGoToHexiaoTickitMsg(beanList.get(j).getTicketCode(), SpUtil.getInt("shopperId")), new SubscriberCallBack<HeXiaoTickicResultInfo>() {
            @Override
            protected void onSuccess(HeXiaoTickicResultInfo info) {
                if (info != null) {
                    // Only code "10000" counts as success; that result is posted under
                    // "print_hexiaoquan_success" and stored as returned.
                    if ("10000".equals(info.getCode())) {
                        //成功
                        EventBus.getDefault().post(info, "print_hexiaoquan_success");
                        successlist.add(info);
                    } else {
                        //失败
                        HeXiaoTickitInfo heXiaoTickitInfo = beanList.get(j);
                        // Any other code is stored as an entry built from the listed ticket.
                        successlist.add(resultHeXiaoTickicInfo(heXiaoTickitInfo));
                    }
                }

            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                //失败
                HeXiaoTickitInfo heXiaoTickitInfo = beanList.get(j);
                if (heXiaoTickitInfo != null) {
                    successlist.add(resultHeXiaoTickicInfo(heXiaoTickitInfo));
                }
            }

            @Override
            protected void onFinish() {
                finishCount++;
                // beanList is allData, so with three tickets the screen moves on when the third
                // call finishes, whichever call that is.
                if (finishCount == beanList.size()) {
                    Intent intent = new Intent(TicketListActivity.this, CheckHeXiaoTicketActivity.class);
                    // ArrayList is Serializable; the cast selects the Serializable overload of
                    // putExtra.
                    intent.putExtra("successList", (Serializable) successlist);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
            }
        });
    }

    /**
     * Builds the entry for a failed redeem. It sets code "10", not the success code "10000", and
     * copies the name and both prices from the ticket. A null ticket gives an empty result.
     */
    private HeXiaoTickicResultInfo resultHeXiaoTickicInfo(HeXiaoTickitInfo beans) {
        HeXiaoTickicResultInfo info = new HeXiaoTickicResultInfo();
        if (beans != null) {
            info.setCode("10");
            info.setItemName(beans.getItemName());
            info.setOriginalPrice(beans.getOriginalPrice());
            info.setCurrentPrice(beans.getCurrentPrice());
        }
        return info;
    }

    /**
     * Handles a "delete" event: removes the row from showData, then removes every equal scan and
     * its code from allData.
     */
    @Subscriber(tag = "delete")
    public void delete(HeXiaoTickitInfo info) {
        showData.remove(info);
        if (showData.size() <= 0) {
            loadingView.showLoading(5);
        }
        info.setCount(0);
        deleteObject(allData, info);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles a "code" event from a new scan: it replaces code and starts a new query, and the
     * query's callback later dismisses the dialog.
     */
    @Subscriber(tag = "code")
    public void delete(String code) {
        this.code = code;
        dialog.show();
        getData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 方法：从列表中删除所有与 obj 相等的对象，并移除对应的券码
     * @param arr    列表
     * @param obj    要删除的对象
     */
    public void deleteObject(List<HeXiaoTickitInfo> arr, HeXiaoTickitInfo obj) {
        // Each call removes the first equal entry and its code, then calls itself again until
        // indexOf returns -1. For example, [A, B, A2] with A2 equal to A ends as [B] after two
        // removals.
        int index = arr.indexOf(obj);
        if (index != -1) {
            code_number.remove(arr.get(index).getTicketCode());
            arr.remove(index);
            deleteObject(arr, obj);
        }
    }

}
