/*
 * Collects the parts of a goods detail: the title text from the first group event, the detail
 * images with their description, the merchant recommendation and the chosen image URLs. They come
 * from intent extras and from "data" events sent back by editor screens. Each row opens its editor
 * with the shared Intent. Confirming checks that the title and the photo title are filled in, then
 * posts two "goodsItem" events and closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.DetailInfo;
import com.norlarix.blibaomerchant.entity.item_dishesInfo;
import com.norlarix.blibaomerchant.event.ContentOfGoodEvent;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.event.GroupEvent;
import com.norlarix.blibaomerchant.event.HeadEvent;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能：商品详情
 */
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_details_hint)
    TextView tvDetailsHint;
    @BindView(R.id.tv_good_photo)
    TextView tvGoodPhoto;
    @BindView(R.id.tv_photo_hint)
    TextView tvPhotoHint;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * One Intent is reused for every navigation. setClass changes the target, but extras added for
     * one screen stay on it when a later screen is launched.
     */
    private Intent intent = new Intent();// 用于跳转的intent
    private List<GroupEvent> copylist = new ArrayList<>();
    private List<ContentOfGoodEvent> goodEvents = new ArrayList<>();
    private List<item_dishesInfo> list = new ArrayList<>();
    private List<String> itemList = new ArrayList<>();
    private List<String> urls;
    private List<String> chooseList = new ArrayList<>();
    private String goodDetail;
    private String shopsNotice;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // The local list shadows the field name. Each extra may be absent, and the null checks
        // below guard the first two.
        List<GroupEvent> list = (List<GroupEvent>) getIntent().getSerializableExtra("groupEvent");
        this.list = (List<item_dishesInfo>) getIntent().getSerializableExtra("listphoto");
        chooseList = (List<String>) getIntent().getSerializableExtra("urls");
        shopsNotice = getIntent().getStringExtra("shopsNotice");
        if ((list != null) && (list.size() > 0)) {
            // Copies into copylist so that later event updates change only this screen's list.
            copylist.addAll(list);
            setDetailData(copylist);
        }

        // Title and description always come from element 0, but image URLs are concatenated from
        // every element. For example, two items with 2 and 3 URLs give 5 entries in itemList.
        if ((this.list != null) && (this.list.size() > 0)) {
            for (int i = 0; i < this.list.size(); i++) {
                goodDetail = this.list.get(0).getDesc();
                tvGoodPhoto.setText(this.list.get(0).getTitle());
                itemList.addAll(this.list.get(i).getImage_urls());
                tvPhotoHint.setVisibility(View.GONE);
            }
        }
        // A null or empty notice shows as empty. The subscriber is registered at the end of this
        // method and unregistered in onDestroy.
        textView.setText(TextUtils.isEmpty(shopsNotice) ? "" : shopsNotice); // 设置商家推荐
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.line_back, R.id.ll_goods_detail, R.id.ll_detail_picture, R.id.ll_merchant_detail, R.id.title_right_ll})
    public void click(View view) {
        switch (view.getId()) {
            // 返回上一界面
            case R.id.line_back:
                closeActivity();
                break;
            // 商品详情
            case R.id.ll_goods_detail:
                intent.setClass(this, SpecificGoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because copylist is created as an ArrayList.
                bundle.putSerializable("groupEvent", (ArrayList<GroupEvent>) copylist);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // 商品详情图片
            case R.id.ll_detail_picture:
                intent.setClass(this, GoodDetailPhotoActivity.class);
                intent.putExtra("name", tvGoodPhoto.getText());
                intent.putExtra("goodDetail", goodDetail);
                intent.putExtra("GoodsType", 2);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("photolist", (ArrayList<String>) itemList);
                bundle2.putSerializable("urls", (ArrayList<String>) chooseList);
                intent.putExtras(bundle2);
                startActivity(intent);
                break;
            // 商家推荐
            case R.id.ll_merchant_detail:
                intent.setClass(this, MerchantsIntroduceActivity.class);
                intent.putExtra("text", textView.getText());
                startActivity(intent);
                break;
            case R.id.title_right_ll:
                // Confirmation needs both the title text and the detail photo title; otherwise a
                // toast is shown and nothing is posted.
                if (TextUtils.isEmpty(tvDetails.getText())) {
                    ToastUtil.showShort("请填写商品内容");
                    return;
                } else if (TextUtils.isEmpty(tvGoodPhoto.getText())) {
                    ToastUtil.showShort("请设置详情图片");
                    return;
                }
                DetailInfo d1 = new DetailInfo();
                d1.setEvents(copylist);
                d1.setGoodsName(tvDetails.getText().toString());
                d1.setGoodDetail(goodDetail);
                d1.setShop_recommend(textView.getText().toString());
                d1.setDatas(list);
                // Posts two events in order: type 10 carrying the assembled DetailInfo, then type
                // 2 carrying the chosen URL list.
                EventBus.getDefault().post(new DataEvent(10, d1), "goodsItem");
                EventBus.getDefault().post(new DataEvent(2, chooseList), "goodsItem");

                closeActivity();
                break;
        }
    }

    @Subscriber(tag="data")
    public void result(DataEvent datas){
        int type = datas.getType();

        if(type == 1){
            copylist.clear();
            List<GroupEvent> list = (List<GroupEvent>) datas.getData();
            copylist.addAll(list);
            setDetailData(list);
        }else if(type == 2){
            // The list can be null when the "listphoto" extra was missing, so it is recreated
            // before use.
            if (list == null) list = new ArrayList<>();
            list.clear();
            itemList.clear();
            item_dishesInfo data = (item_dishesInfo) datas.getData();
            itemList.addAll(data.getImage_urls());
            list.add(data);
            goodDetail = data.getDesc();
            String title = data.getTitle();
            tvGoodPhoto.setText(TextUtils.isEmpty(title) ? "":title );
            tvPhotoHint.setVisibility(View.GONE);
        }else if(type == 3){
            String text = (String) datas.getData();
            textView.setText(text);
        }else if(type == 4){
            if (chooseList == null) chooseList = new ArrayList<>();
            chooseList.clear();
            List<String> urls=(List<String>)datas.getData();
            chooseList.addAll(urls);
        }
    }

    private void setDetailData(List<GroupEvent> list) {
        // Requires a non-empty list whose first element is a HeadEvent; any other first element
        // makes the cast throw.
        GroupEvent event = list.get(0);
        HeadEvent headEvent = (HeadEvent) event;
        String text2 = headEvent.getText();
        tvDetails.setText(text2);
        tvDetailsHint.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
