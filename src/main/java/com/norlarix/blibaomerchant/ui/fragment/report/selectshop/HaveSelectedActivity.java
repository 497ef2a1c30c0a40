/*
 * Shows a read-only list of the shops already chosen on the shop selection screen. initView takes
 * the list serialized under the "obj" extra and hands it to HaveSelectedAdapter in a vertical
 * RecyclerView. No presenter is created, so this screen loads no data of its own.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.HaveSelectedAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;

import java.util.List;

//已选择页面
public class HaveSelectedActivity extends MVPActivity{
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_have_selected);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        Intent intent=getIntent();
        // The cast is unchecked. The caller must put a list of SubStoreBean under "obj", as
        // SelectShopActivity does with its adapter's selected shops.
        List<SubStoreBean> list= (List<SubStoreBean>) intent.getSerializableExtra("obj");
        HaveSelectedAdapter adapter=new HaveSelectedAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
