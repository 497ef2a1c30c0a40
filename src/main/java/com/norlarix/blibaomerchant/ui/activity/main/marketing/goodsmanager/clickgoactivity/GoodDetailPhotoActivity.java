/*
 * Shows a dish form with a name field, a description and a three-column photo grid, then hands the
 * result back to the caller over EventBus. The album is fetched from the server into PhotoList and
 * deduplicated by image id. indata() then turns the selected ids in GoodList into urls in the
 * strings list that backs the adapter. EventBus callbacks replace the selection, refresh the album
 * or update the description. On confirm, the name, description and selected ids are posted under
 * tag "data" and the screen closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.norlarix.blibaomerchant.entity.item_dishesInfo;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * desc   : 选择商品相册界面
 *
 */
public class GoodDetailPhotoActivity extends BaseActivity {
    @BindView(R.id.tv_goods_name)//商品名称
            EditText goodsName;
    @BindView(R.id.tv_goods_detail)//商品详情
            TextView goodDetail;
    @BindView(R.id.currentLength)//已选图片数量
            TextView currentLength;
    @BindView(R.id.recyclerView)//图片列表
            RecyclerView recyclerView;
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingdialog;
    private String details;
    /**
     * Read from the "GoodsType" extra with the field's own starting value 0 as default, then
     * forwarded to the chooser as "DetailType".
     */
    private int DetailType;
    private DetailPhotoAdapter adapter;
    /**
     * Backing list of the adapter: matched urls, followed by an empty entry unless the list holds
     * exactly 6 items.
     */
    private List<String> strings;
    //从以前的相册获取得到的图片list
    private List<ChoosePhotoInfo.DatasBean> PhotoList = new ArrayList<>();
    //选中图片的url集合
    private List<String> ChooseList = new ArrayList<>();
    //传递过来的已选图片id集合
    private List<String> GoodList = new ArrayList<>();

    @Override
    protected void initEvents() {

    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_good_detail_photo);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy and enables the
        // "ChooesFirstImages", "data" and "refresh" subscribers.
        EventBus.getDefault().register(this);
        String name = getIntent().getStringExtra("name");
        details = getIntent().getStringExtra("goodDetail");

        DetailType = getIntent().getIntExtra("GoodsType", DetailType);
        // Replaces the list from the initializer with the one passed in, and is null when the
        // extra is absent.
        GoodList = (List<String>) getIntent().getSerializableExtra("photolist");
        goodsName.setText(name != null ? name : "");
        goodDetail.setText(details != null ? details : "");
        loadingdialog.showLoading(0);
        inData(false);

        strings = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DetailPhotoAdapter(this, strings, 1);
        recyclerView.setAdapter(adapter);
        adapter.setSelectOnClickListener(new DetailPhotoAdapter.SelectPhotoOnClickListener() {
            @Override
            public void setOnClickListener(int position, int good_type) {
                //点击item跳转到选择上传图片或相册
                if (good_type == 0) {
                    Intent intent = new Intent(GoodDetailPhotoActivity.this, GoodsChoosPhotoActivity.class);
                    intent.putExtra("DetailType", DetailType);
                    Bundle bundle = new Bundle();
                    // Hands the chooser both the selected ids and the deduplicated album, so it
                    // sees the current selection.
                    bundle.putSerializable("Firstlist", (ArrayList) GoodList);
                    bundle.putSerializable("PhotoList", (ArrayList) PhotoList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    //查看图片大图
                    Intent intent = new Intent(GoodDetailPhotoActivity.this, SpaceImageDetailActivity.class);
                    //传指定的进相册的集合过去
                    Bundle bundle = new Bundle();
                    // The viewer receives the whole display list, including the trailing empty
                    // entry when there is one.
                    bundle.putSerializable("photo", (ArrayList) strings);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        //删除图片
        adapter.setDetailPhotoOnClickListener(new DetailPhotoAdapter.DetailPhotoOnClickListener() {
            @Override
            public void setDeleteOnClickListener(int position) {
                //点击了删除
                try {
                    // goodIndex maps the tapped grid position to its index in GoodList; when it
                    // returns -1, remove throws and the empty catch leaves GoodList unchanged.
                    GoodList.remove(goodIndex(position));
                } catch (Exception e) {

                }
                // If the last entry is a url, the list had no empty entry (it was full at 6), so
                // one is added back and the grid redrawn.
                String str = strings.get(strings.size() - 1);
                if (!str.equals("")) {
                    strings.add("");
                    adapter.notifyDataSetChanged();
                }
                currentLength.setText(GoodList != null ? GoodList.size() + "" : "");
            }
        });
    }

    /**
     * With isRefresh true only the album is reloaded; the displayed grid is not rebuilt.
     */
    private void inData(boolean isRefresh) {
        //获取相册图片
        addSubscription(ApiManager.getSyncInstance().getChoosePhoto(SpUtil.getInt("shopperId")), new
                SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        // An empty body or "{}" is ignored with no message.
                        if (TextUtils.isEmpty(t) || "{}".equals(t)) {
                            return;
                        }
                        ChoosePhotoInfo chooseInfo = JSON.parseObject(t, ChoosePhotoInfo.class);
                        if (chooseInfo != null) {
                            // The success flag is compared as the string "true".
                            if ("true".equals(chooseInfo.getSuccess())) {
                                loadingdialog.showLoading(1);
                                //相册下的照片集合, 按id去重
                                PhotoList.addAll(chooseInfo.getDatas());
                                for (int i = 0; i < PhotoList.size(); i++) {
                                    // Scanning j backwards keeps earlier indices valid while
                                    // removing; for ids [a, b, a], i=0 and j=2 match, leaving [a,
                                    // b].
                                    for (int j = PhotoList.size() - 1; j > i; j--) {
                                        if (PhotoList.get(i).getImage_id().equals(PhotoList.get(j).getImage_id())) {
                                            PhotoList.remove(j);
                                        }
                                    }
                                }
                                //将id和url相匹配
                                if (!isRefresh) {
                                    indata();
                                }

                            } else {
                                // A non-success reply reuses the failure path, so its message is
                                // shown as a toast.
                                onFailure(chooseInfo.getMsg());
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
                        hideLoading();
                    }
                });
    }

    @OnClick({R.id.line_back, R.id.title_right_ll, R.id.tv_goods_detail})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back://返回
                closeActivity();
                break;
            case R.id.title_right_ll://确定
                //将图片保存
                //先将名字填充
                String name = goodsName.getText().toString();
                String details = goodDetail.getText().toString();
                // A name is required before anything is posted.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入菜品名称");
                    return;
                }
                // At least one selected id is required.
                if ((GoodList.size() == 0)) {
                    ToastUtil.showShort("最少选择一张图片~");
                    return;
                }
                item_dishesInfo dishesInfo = new item_dishesInfo();
                dishesInfo.setTitle(name);
                dishesInfo.setDesc(details);
                // The dish carries the selected image ids from GoodList, not the display urls.
                dishesInfo.setImage_urls(GoodList);
                // Tag "data" is how the result reaches the subscriber waiting for this dish.
                EventBus.getDefault().post(new DataEvent(2, dishesInfo), "data");
                closeActivity();
                break;
            case R.id.tv_goods_detail://菜品描述
                Intent intent = new Intent(this, GoodsDetailTextActivity.class);
                // The current description is passed as "text"; the edited text comes back through
                // the "data" subscriber below.
                intent.putExtra("text", goodDetail.getText().toString());
                openActivityByIntent(intent);
                break;
        }


    }

    //传递过来的相册选择照片的结果
    @Subscriber(tag = "ChooesFirstImages")
    public void getChooesPhoto(List<String> photoResult) {
        //刷新集合
        GoodList.clear();
        // indata() only appends, so all three lists are cleared first. Otherwise old urls would be
        // doubled. An empty result still runs indata(), which shows only the empty entry and
        // notifies the adapter.
        ChooseList.clear();
        strings.clear();
        if (photoResult.size() > 0) {
            GoodList.addAll(photoResult);
        }
        indata();
    }

    //将显示位置对应到GoodList下标, 相册中不存在的id不显示
    private int goodIndex(int position) {
        // Counts only GoodList ids that exist in PhotoList, matching what indata shows; for
        // GoodList [x, y, z] with y missing, position 0 gives 0 and position 1 gives 2.
        int shown = 0;
        for (int i = 0; i < GoodList.size(); i++) {
            for (ChoosePhotoInfo.DatasBean bean : PhotoList) {
                if (GoodList.get(i).equals(bean.getImage_id())) {
                    if (shown == position) {
                        return i;
                    }
                    shown++;
                    break;
                }
            }
        }
        // Returned when the position is beyond the number of matched ids.
        return -1;
    }

    //传递过来的商品详情
    @Subscriber(tag = "data")
    public void result(String info) {
        goodDetail.setText(info);
    }


    //刷新相册
    @Subscriber(tag = "refresh")
    private void getrefresh(boolean tag) {
        // The posted flag is used directly as isRefresh.
        inData(tag);
    }

    /**
     * Matched urls follow GoodList order, so for two matched ids strings becomes [u1, u2, ""], and
     * for six matches no empty entry is added.
     */
    private void indata() {
        //将id和url相匹配
        for (int i = 0; i < GoodList.size(); i++) {
            for (int j = 0; j < PhotoList.size(); j++) {
                if (GoodList.get(i).equals(PhotoList.get(j).getImage_id())) {
                    ChooseList.add(PhotoList.get(j).getImage_url());
                }
            }
        }
        if (ChooseList.size() > 0) {
            strings.addAll(ChooseList);
            // The empty entry is left out only at exactly 6 items.
            if (strings.size() != 6) {
                strings.add("");
            }
        } else {
            strings.add("");
        }

        adapter.notifyDataSetChanged();
        // The counter shows the size of GoodList, which can include ids missing from the album and
        // so differ from the number of urls shown.
        currentLength.setText(GoodList != null ? GoodList.size() + "" : "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
