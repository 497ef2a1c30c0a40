/*
 * Lets the user edit a list of goods groups in a RecyclerView and return it. The list comes from
 * the "groupEvent" extra or, when that list is empty, from a default four-row template, and
 * GoodsDetailsAdapter renders it. On the finish button, click reads the adapter's current list and
 * checks each head and body row in order. Only if every check passes does it post the list on the
 * default EventBus under the tag "data" and close.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodsDetailsAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.event.BodyEvent;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.event.DelBodyEvent;
import com.norlarix.blibaomerchant.event.FootEvent;
import com.norlarix.blibaomerchant.event.GroupEvent;
import com.norlarix.blibaomerchant.event.HeadEvent;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SpecificGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GoodsDetailsAdapter adapter;
    private List<GroupEvent> list = new ArrayList<>();

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_specific_goods_details);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        List<GroupEvent> listExtra = (List<GroupEvent>) getIntent().getSerializableExtra("groupEvent");
        //创建布局管理
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // An empty extra means a blank template is shown instead; otherwise the passed rows are
        // copied into list.
        if(listExtra.size()==0){
            initData();
        }else{
            list.addAll(listExtra);
        }

        // The adapter gets the same list object this activity filled, and the finish button reads
        // its data back through getListData.
        adapter = new GoodsDetailsAdapter(this, list);
        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置Adapter
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Seeds one head, one body, one del-body and one foot row, with item types 1, 2, 3 and 4 in
     * that order; the del-body and foot rows start with visibility false and the body row with add
     * false.
     */
    private void initData() {
        HeadEvent headEvent = new HeadEvent();
        headEvent.setItemType(1);
        BodyEvent bodyEvent = new BodyEvent();
        bodyEvent.setItemType(2);
        bodyEvent.setAdd(false);
        DelBodyEvent delBodyEvent = new DelBodyEvent();
        delBodyEvent.setVisibility(false);
        delBodyEvent.setItemType(3);
        FootEvent footEvent = new FootEvent();
        footEvent.setItemType(4);
        footEvent.setVisibility(false);
        list.add(headEvent);
        list.add(bodyEvent);
        list.add(delBodyEvent);
        list.add(footEvent);
    }

    @OnClick({R.id.line_back, R.id.title_right_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            //完成
            case R.id.title_right_tv:
                //返回新添加的数据
                List<GroupEvent> listData = adapter.getListData();
                // Stops at the first row that fails a check: a toast names the missing field and
                // the method returns, so nothing is posted and the screen stays open. Rows that
                // are neither HeadEvent nor BodyEvent are not checked.
                for (int i = 0; i < listData.size(); i++) {
                    GroupEvent groupEvent = listData.get(i);
                    //标题
                    if (groupEvent instanceof HeadEvent) {
                        HeadEvent headEvent = (HeadEvent) groupEvent;
                        if (TextUtils.isEmpty(headEvent.getText())) {
                            ToastUtil.showShort("请填写商品分类");
                            return;
                        }
                    } else if (groupEvent instanceof BodyEvent) {
                        BodyEvent bodyEvent = (BodyEvent) groupEvent;
                        if (TextUtils.isEmpty(bodyEvent.getName())) {
                            ToastUtil.showShort("请填写商品名称");
                            return;
                        }
                        // The price is turned into text and only the exact text "0.0" is rejected,
                        // so a body row whose price is still 0.0 stops here.
                        if (TextUtils.equals(bodyEvent.getPrice() + "", "0.0")) {
                            ToastUtil.showShort("请填写单价");
                            return;
                        }
                        if (TextUtils.isEmpty(bodyEvent.getCopies() + "")) {
                            ToastUtil.showShort("请填写份数");
                            return;
                        }
                        if (TextUtils.isEmpty(bodyEvent.getUnit())) {
                            ToastUtil.showShort("请填写单位");
                            return;
                        }
                        if (TextUtils.isEmpty(bodyEvent.getSpecification())) {
                            ToastUtil.showShort("请填写规格");
                            return;
                        }
                    }
                }
                // Posted before closeActivity so the subscribers tagged "data" get the edited
                // list; the 1 travels with it in the DataEvent.
                EventBus.getDefault().post(new DataEvent(1, listData), "data");
                closeActivity();
                break;
        }
    }

}
