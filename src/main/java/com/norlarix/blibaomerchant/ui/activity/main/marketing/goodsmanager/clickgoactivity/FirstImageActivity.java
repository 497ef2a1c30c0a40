/*
 * Edits the list of lead images for a goods item, kept as image ids in firstList and shown as URLs
 * in a 3-column grid. On start it reads the selected ids from the "Firstlist" extra and fetches
 * the shop's photo library. It then drops duplicate ids and maps ids to URLs through ChoosePhoto,
 * which matches nothing until photoList is loaded. Tapping the trailing "" add slot opens
 * GoodsChoosPhotoActivity with both lists, and a new selection arrives through the
 * "ChooesFirstImages" event, which rebuilds the grid. A "refresh" event reloads only the library,
 * and Done posts DataEvent(11, firstList) tagged "goodsItem".
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.DetailPhotoAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.ChoosePhotoInfo;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FirstImageActivity extends BaseActivity {
    @BindView(R.id.line_back)
    LinearLayout line_back;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.currentLength)
    TextView currentLength;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadingdialog)
    LoadingDialog loadingdialog;

    private DetailPhotoAdapter adapter;
    private List<String> strings;
    /**
     * Photo library from the server, with duplicate image ids removed; every id-to-URL lookup in
     * ChoosePhoto goes through this list.
     */
    private List<ChoosePhotoInfo.DatasBean> photoList = new ArrayList<>();

    /**
     * chooseList and chooseIdList are filled together in ChoosePhoto, so index i of each refers to
     * the same image. Because strings is built from chooseList first, index i is also grid
     * position i.
     */
    private List<String> chooseList=new ArrayList<>();
    private List<String> chooseIdList=new ArrayList<>();
    private List<String> firstList=new ArrayList<>();

    @Override
    protected void setMainLayout() {
        // Registered before the layout is set, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_first_image);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        refresh.setVisibility(View.GONE);
        title_right_tv.setVisibility(View.VISIBLE);
        title_tv.setText("商品首图");
        title_right_tv.setText("完成");

        firstList=(List<String>) getIntent().getSerializableExtra("Firstlist");

        // Loading state 0 stays until getPhoto's callback sets 1 on success or 3 on failure.
        loadingdialog.showLoading(0);
        // Passing false asks the success callback to run ChoosePhoto once the library is parsed,
        // which fills strings and notifies the adapter.
        getPhoto(false);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        strings = new ArrayList<>();
        adapter = new DetailPhotoAdapter(this, strings,0);
        recyclerView.setAdapter(adapter);

        adapter.setSelectOnClickListener(new DetailPhotoAdapter.SelectPhotoOnClickListener() {
            @Override
            public void setOnClickListener(int position,int viewType) {

                // viewType 0 is the add slot and opens the chooser with the current ids and the
                // library. Any other cell opens the image viewer with the full strings list, add
                // slot included.
                if(viewType==0){
                    Intent intent=new Intent(FirstImageActivity.this, GoodsChoosPhotoActivity.class);
                    intent.putExtra("DetailType",1);

                    Bundle bundle=new Bundle();
                    bundle.putSerializable("Firstlist",(Serializable) firstList);
                    bundle.putSerializable("PhotoList",(Serializable) photoList);
                    intent.putExtras(bundle);

                    startActivity(intent);

                }else {
                    Intent intent=new Intent(FirstImageActivity.this, SpaceImageDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("photo",(Serializable) strings);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            }
        });

        adapter.setDetailPhotoOnClickListener(new DetailPhotoAdapter.DetailPhotoOnClickListener() {
            @Override
            public void setDeleteOnClickListener(int position) {
                try {
                    // chooseIdList.remove(position) returns the id at the tapped grid position,
                    // and firstList.remove(Object) then drops that id by value. An exception, such
                    // as a position past the end of chooseIdList, is ignored.
                    firstList.remove(chooseIdList.remove(position));
                }catch (Exception e){

                }


                // If the grid's last entry is an image rather than the "" add slot, a slot is
                // appended and inserted into the adapter, so a grid without an add slot gets one
                // back.
                if (!strings.get(strings.size() - 1).equals("")) {
                    strings.add("");
                    adapter.notifyItemInserted(strings.size() - 1);
                }
                // The counter shows firstList's size after the deletion.
                currentLength.setText(firstList.size()+"");
            }
        });
    }


    private void getPhoto(boolean isRefresh) {
        // The shop id is read from SpUtil under "shopperId". An empty body, "{}" or a null parse
        // result changes nothing, not even the loading state.
        addSubscription(ApiManager.getSyncInstance().getChoosePhoto(SpUtil.getInt("shopperId")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    if (!"{}".equals(s)) {
                        ChoosePhotoInfo photoInfo = JSON.parseObject(s, ChoosePhotoInfo.class);
                        if (photoInfo != null) {
                            if ("true".equals(photoInfo.getSuccess())) {
                                loadingdialog.showLoading(1);

                                photoList.clear();
                                photoList.addAll(photoInfo.getDatas());


                                // Duplicates are removed by scanning j from the end down to i+1,
                                // so a removal never shifts an index still to be visited. For ids
                                // [a,b,a,c,b], i=0 removes index 2 to give [a,b,c,b], and i=1
                                // removes index 3 to give [a,b,c]. This keeps ChoosePhoto from
                                // adding a selected id twice.
                                for (int i = 0; i < photoList.size(); i++) {
                                    for (int j = photoList.size() - 1; j > i; j--) {
                                        if (photoList.get(i).getImage_id().equals(photoList.get(j).getImage_id())) {
                                            photoList.remove(j);
                                        }
                                    }
                                }

                                // A refresh only reloads photoList; the grid keeps its entries
                                // until the next ChoosePhoto.
                                if(!isRefresh){
                                    ChoosePhoto();
                                }

                            } else {
                                // A reply whose success is not "true" takes the same path as a
                                // network failure and toasts the server's message.
                                onFailure(photoInfo.getMsg());
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                loadingdialog.showLoading(3);
                ToastUtil.showShort(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                // Done requires at least one selected id. It posts firstList itself and then
                // closes the screen.
                if(firstList.size()<=0){
                    ToastUtil.showShort("最少选择一张图片~");
                }else {
                    EventBus.getDefault().post(new DataEvent(11,firstList), "goodsItem");
                    closeActivity();
                }

                break;
        }
    }

    @Override
    protected void initEvents() {

    }

    @Subscriber(tag = "ChooesFirstImages")
    private void getChooesPhoto(List<String> listData) {
        // The incoming list replaces the whole selection. An empty list leaves chooseList and
        // firstList empty, and strings holds only the add slot.
        chooseList.clear();
        chooseIdList.clear();
        firstList.clear();
        strings.clear();
        if(listData.size()>0){
            firstList.addAll(listData);
        }
        // If the library has not loaded yet, no id matches, so the grid shows only the add slot
        // and the counter reads 0.
        ChoosePhoto();

    }

    @Subscriber(tag = "refresh")
    private void getrefresh(boolean isRefresh) {
        getPhoto(isRefresh);
    }


    /**
     * Appends URLs in firstList order. Ids missing from photoList are skipped. Callers clear
     * chooseList, chooseIdList and strings first, since this only appends. A "" add slot is appended unless
     * exactly 6 images are present: 3 images give 4 entries, 6 give 6.
     */
    private void ChoosePhoto() {
        // The outer loop keeps firstList's order: with firstList [b,a] and library [a,b,c],
        // chooseList becomes [url of b, url of a].
        for (int i = 0; i <firstList.size(); i++) {
            for (int j = 0; j < photoList.size(); j++) {
                if (firstList.get(i).equals(photoList.get(j).getImage_id())) {
                    chooseList.add(photoList.get(j).getImage_url());
                    chooseIdList.add(firstList.get(i));
                }
            }
        }

        if (chooseList.size() > 0) {
            strings.addAll(chooseList);
            if (strings.size() != 6) {
                strings.add("");
            }
        } else {
            strings.add("");
        }

        // This counter counts matched images, so selected ids missing from the library are left
        // out. After a deletion, by contrast, the counter shows firstList's full size.
        currentLength.setText(chooseList.size() + "");
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setMainLayout, so the destroyed activity stops receiving
        // tagged events.
        EventBus.getDefault().unregister(this);
    }
}
