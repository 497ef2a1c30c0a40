/*
 * Shows the recognised goods as an editable list and uploads them to the shop. anaylzeSuccess
 * fills the list from the presenter's result. In the list, a row can be deleted, or toggled
 * between a goods row and a "marked" category row. Save turns the rows into SendGoods with
 * makeDataFromResult and uploads them with operation "add". If the server reports duplicates, the
 * user may resend them with "update". A full save posts a refresh event and closes the screen
 * after two seconds. The isSceondCommit and isCommit flags gate repeated uploads and the Back
 * confirmation.
 */
package com.norlarix.blibaomerchant.ui.activity.main.anaylzegoods;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodSaveRecycleAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.DefaultAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.entity.SaveGoodsIndex;
import com.norlarix.blibaomerchant.entity.SaveLocalGoods;
import com.norlarix.blibaomerchant.entity.SendGoods;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.UpdateCountEvent;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.DensityUtil;

public class GoodsSaveActivity extends MVPActivity<GoodSavePresenter> implements GoodsSaveContract.IView, View.OnClickListener {
    private LinearLayout line_back;
    private LinearLayout title_right_ll;
    private RecyclerView recyclerview;
    private GoodSaveRecycleAdapter goodSaveRecycleAdapter;
    private List<SaveLocalGoods> saveGoodsIndexLists;
    private List<SendGoods> sendGoodsList;
    private TextView tv_cate_num;
    private TextView tv_goods_num;
    private RelativeLayout rl_none;
    private LinearLayout ll_visiable;

    protected Dialog dialog;
    /**
     * Save uploads only while this equals "1" and sets it to "2" for the upload, so a second press
     * sends nothing until the server replies. Every server reply sets it to "1" again.
     */
    private String isSceondCommit = "1";
    /**
     * Becomes true once an upload has saved every row. Until then Back always asks before
     * discarding the result.
     */
    private boolean isCommit = false;
    /**
     * Set to true by makeDataFromResult when an unmarked row has price 0. Save checks it right
     * after rebuilding the list and shows showLegalDialog instead of uploading.
     */
    private boolean noLegal = false;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_good_manger_save);
    }

    @Override
    public void initView() {
        line_back = (LinearLayout) findViewById(R.id.line_back);
        title_right_ll = (LinearLayout) findViewById(R.id.title_right_ll);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_cate_num = (TextView) findViewById(R.id.tv_cate_num);
        tv_goods_num = (TextView) findViewById(R.id.tv_goods_num);
        rl_none = (RelativeLayout) findViewById(R.id.rl_none);
        ll_visiable = (LinearLayout) findViewById(R.id.ll_visiable);

        // Registration lets resultGoods receive count updates. onDestroy unregisters, so this must
        // stay paired with it.
        EventBus.getDefault().register(this);

        line_back.setOnClickListener(this);
        title_right_ll.setOnClickListener(this);

        dialog = DialogLoadingUtils.createDialog(this);

        sendGoodsList = new ArrayList<>();
        saveGoodsIndexLists = new ArrayList<>();
        goodSaveRecycleAdapter = new GoodSaveRecycleAdapter(saveGoodsIndexLists);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(goodSaveRecycleAdapter);

        // 55dp converted to pixels. A single scroll step larger than this hides the soft keyboard,
        // so small scrolls while typing a price keep it open.
        int dis = DensityUtil.dip2px(55);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > dis) {
                    Utils.hideSoftInputFromWindow(GoodsSaveActivity.this);
                }
            }
        });

        goodSaveRecycleAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                final SaveLocalGoods saveLocalGoods = (SaveLocalGoods) data;
                switch (view.getId()){
                    case R.id.rl_delete:
                        // A row with a positive price is treated as a goods row and anything else
                        // as a category row; this choice only picks the wording of the
                        // confirmation.
                        if (saveLocalGoods.getPrice() > 0){
                            showDeleteDialog("确定删除该商品吗？",saveLocalGoods,position);
                        }else {
                            showDeleteDialog("确定删除该分类吗？",saveLocalGoods,position);
                        }
                        break;

                    case R.id.tv_mark:
                        // Marking a row sets its price to -1; unmarking sets it to 0. An unmarked
                        // row with price 0 is flagged by makeDataFromResult, so an unmarked row
                        // needs a price before Save will upload.
                        saveLocalGoods.setMark(!saveLocalGoods.isMark());
                        if (saveLocalGoods.isMark()){
                            saveLocalGoods.setPrice(-1);
                            noLegal = false;
                        }else {
                            saveLocalGoods.setPrice(0);
                        }
                        goodSaveRecycleAdapter.notifyItemChanged(position);
                        // Marking moves a row from the goods count to the category count, so both
                        // totals are recomputed.
                        updateCountNum(saveGoodsIndexLists);
                        break;
                }
            }
        });


    }

    @Override
    protected GoodSavePresenter createPresenter() {
        return new GoodSavePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                // Back closes without asking only after a complete save, and only while no upload
                // is pending. In every other case the user must confirm discarding the result.
                if (isCommit){
                    if (isSceondCommit.equals("1")){
                        finish();
                    }else {
                        showTitleDialog();
                    }
                }else {
                    showTitleDialog();
                }
                break;

            case R.id.title_right_ll://保存
                if (saveGoodsIndexLists.size() > 0) {
                    // makeDataFromResult only ever sets noLegal to true, so it is cleared here
                    // before each check.
                    noLegal =false;
                    makeDataFromResult(saveGoodsIndexLists);
                    if (noLegal){
                        showLegalDialog();
                    }else {
                        // The flag becomes "2" for the duration of the upload, so repeated presses
                        // send nothing until a reply sets it back to "1".
                        if (isSceondCommit.equals("1")){
                            isSceondCommit ="2";
                            sendUploadGoods("add", JSON.toJSONString(sendGoodsList));
                        }
                    }
                } else {
                    ToastUtil.showShort("数据列表为空");
                }
                break;
        }

    }

    /**
     * 解析成功
     */
    @Override
    public void anaylzeSuccess(SaveGoodsIndex data) {
        saveGoodsIndexLists.clear();
        // The list is rebuilt from scratch. Missing, empty or non-positive prices become 0, and
        // every row starts unmarked. A non-numeric price string also becomes 0.
        if (data.getData() != null && data.getData().size() > 0){
            ll_visiable.setVisibility(View.VISIBLE);
            rl_none.setVisibility(View.GONE);

            for (SaveGoodsIndex.DataBean dataBean : data.getData()){
                if (TextUtils.isEmpty(dataBean.getPrice())|| dataBean.getPrice() == null
                        || dataBean.getPrice().length() <= 0){
                    SaveLocalGoods saveLocalGoods = new SaveLocalGoods(dataBean.getCategoryName(),
                            dataBean.getGoodsName(),0,dataBean.getSize(),1,false);
                    saveGoodsIndexLists.add(saveLocalGoods);
                }else {
                    double price;
                    try {
                        price = Double.parseDouble(dataBean.getPrice());
                    } catch (NumberFormatException e) {
                        price = 0;
                    }
                    if (price > 0){
                        SaveLocalGoods saveLocalGoods = new SaveLocalGoods(dataBean.getCategoryName(),
                                dataBean.getGoodsName(),price,dataBean.getSize(),0,false);
                        saveGoodsIndexLists.add(saveLocalGoods);
                    }else {
                        SaveLocalGoods saveLocalGoods = new SaveLocalGoods(dataBean.getCategoryName(),
                                dataBean.getGoodsName(),0,dataBean.getSize(),1,false);
                        saveGoodsIndexLists.add(saveLocalGoods);
                    }
                }
            }
            // The adapter holds this same list object, so clearing and refilling it in place is
            // enough before notifying.
            goodSaveRecycleAdapter.notifyDataSetChanged();
            updateCountNum(saveGoodsIndexLists);
        }else {
            ll_visiable.setVisibility(View.GONE);
            rl_none.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Recomputes both totals whenever an UpdateCountEvent is posted with this tag.
     */
    @Subscriber(tag = "update_count_good_num")
    public void resultGoods(UpdateCountEvent event) {
        updateCountNum(saveGoodsIndexLists);
    }


    /**
     * 解析失败
     *
     * @param msg
     */
    @Override
    public void anaylzeFail(String msg) {
        // Both an analysis failure and the presenter's timeout close the screen after the toast.
        ToastUtil.showShort(msg);
        finish();
    }

    @Override
    public void showLoadingDialog() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void hideLoadindDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void showDeleteDialog(String text, final SaveLocalGoods saveLocalGoods, final int position){
        // The number passed to create selects the dialog layout; 20, 21, 22, 23 and 24 are used by
        // the dialogs in this class.
        final MaterialDialog_V2 materialDialog_v2 = MaterialDialog_V2.getInstance(this).create(20);
        materialDialog_v2.setMessage(text);
        materialDialog_v2.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button performs the deletion and the positive button only closes
                // the dialog. The row is removed by object, while the adapter is notified with the
                // position captured at click time.
                saveGoodsIndexLists.remove(saveLocalGoods);
                goodSaveRecycleAdapter.notifyItemRemoved(position);
                updateCountNum(saveGoodsIndexLists);
                materialDialog_v2.dismiss();
            }
        }).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog_v2.dismiss();
            }
        }).show();
    }


    public void showTitleDialog(){
        final MaterialDialog_V2 materialDialog_v2 = MaterialDialog_V2.getInstance(this).create(21);
        materialDialog_v2.setFirstTitle("确定放弃本次识别结果，");
        materialDialog_v2.setSecondTitle("重新拍照吗?");
        materialDialog_v2.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the negative button confirms: it discards the result and closes the screen.
                finish();
                materialDialog_v2.dismiss();
            }
        }).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog_v2.dismiss();
            }
        }).show();
    }

    public void showLegalDialog(){
        final MaterialDialog_V2 materialDialog_v2 = MaterialDialog_V2.getInstance(this).create(24);
        materialDialog_v2.setFirstTitle("请先完善商品信息再保存，");
        materialDialog_v2.setSecondTitle("含未标记分类，没有商品价格");
        materialDialog_v2.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog_v2.dismiss();
            }
        }).show();
    }

    /**
     * Offered when an upload reports duplicates. succses is the number sent minus the server's
     * count, e.g. 10 sent with count 3 gives 7 saved and 3 duplicates.
     */
    public void showUpdateDialog(final int succses, final int msgroupCount){
        final MaterialDialog_V2 materialDialog_v2 = MaterialDialog_V2.getInstance(this).create(22);
        materialDialog_v2.setFirstTitle("成功保存"+succses+"个商品，");
        materialDialog_v2.setSecondTitle("还有"+msgroupCount+"个重复商品需要更新吗？");
        materialDialog_v2.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button rebuilds the whole list from the current rows and resends it
                // with operation "update". The positive button declines and leaves the screen open
                // for another save.
                makeDataFromResult(saveGoodsIndexLists);
                sendUploadGoods("update", JSON.toJSONString(sendGoodsList));
                materialDialog_v2.dismiss();
            }
        }).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSceondCommit ="1";
                materialDialog_v2.dismiss();
            }
        }).show();
    }



    MaterialDialog_V2 materialDialog_v2;
    public void showSaveSuccDialog(){
        materialDialog_v2 = MaterialDialog_V2.getInstance(this).create(23);
        materialDialog_v2.show();
        // The success dialog stays for two seconds, then the dialog and the screen are closed from
        // the background thread.
        final Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(2000);
                    materialDialog_v2.dismiss();
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }


    /**
     * Converts rows in list order into sendGoodsList. Each marked row names the category for the
     * unmarked rows that follow it, and marked rows are never sent themselves. Rows before the
     * first marked row fall into "其他". Example: [A marked, x 5.0, y 0, B marked, z 3.0] gives x
     * and y under A and z under B, and y sets noLegal. Every item is sent with the spec "标准".
     */
    public void makeDataFromResult(List<SaveLocalGoods> recognize) {
        sendGoodsList.clear();
        String cateName = "其他";
        for (int i = 0,size = recognize.size(); i< size;i++){
            if (recognize.get(i).getPrice() == 0 && !recognize.get(i).isMark()){
                noLegal = true;
            }

            if (recognize.get(i).isMark()){
                cateName = recognize.get(i).getGoodsName();
            }
            if (!recognize.get(i).isMark()){
                SendGoods sendGoods = new SendGoods(cateName, recognize.get(i).getGoodsName(), recognize.get(i).getPrice(), "标准");
                sendGoodsList.add(sendGoods);
            }
        }
    }

    protected void sendUploadGoods(final String operation, String content) {
        // The loading dialog is shown here and hidden in onFinish.
        showLoading();
        // The shopper and machine ids are read from SpUtil at call time. content is the JSON array
        // produced from sendGoodsList.
        addSubscription(ApiManager.getUploadInstance().uploadThirdGoods(SpUtil.getInt("shopperId"), SpUtil
                .getLong("machineId"), operation, content), new SubscriberCallBack<HttpResult<String>>() {
            @Override
            protected void onSuccess(HttpResult<String> stringHttpResult) {
                // Only code "10000" counts as success. A positive count then means that many items
                // were duplicates rather than new.
                if ("10000".equals(stringHttpResult.getCode())) {
                    if (stringHttpResult.getCount() > 0){//是否重复
                        // The flag is released before showing the update dialog, so a later save
                        // or update can be sent.
                        isSceondCommit ="1";
                        int succses = sendGoodsList.size() - stringHttpResult.getCount();
                        int msgroupCount = stringHttpResult.getCount();
                        showUpdateDialog(succses,msgroupCount);
                    }else {
                        sendGoodsList.clear();
                        isSceondCommit ="1";
                        // Marking the save complete lets Back close without confirmation.
                        // Listeners of "goodsRefresh" receive true.
                        isCommit = true;
                        EventBus.getDefault().post(new BooleanEvent(true),"goodsRefresh");
                        showSaveSuccDialog();
                    }
                } else {
                    // Every reply path, including failure below, resets the flag to "1"; otherwise
                    // Save would stay blocked for the rest of the screen's life.
                    isSceondCommit ="1";
                    ToastUtil.showShort(stringHttpResult.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                isSceondCommit ="1";
                ToastUtil.showShort(msg);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }

        });
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marked rows are shown as the category count and unmarked rows as the goods count. The two
     * always add up to the list size.
     */
    public void updateCountNum(List<SaveLocalGoods> newsList) {
        int count1 = 0;
        int count2 = 0;
        for (SaveLocalGoods good : newsList) {
            if (good.isMark()) {
                count2++;
            }else {
                count1++;
            }

        }
        tv_goods_num.setText(count1 + "个");
        tv_cate_num.setText(count2 + "个");
    }

}
