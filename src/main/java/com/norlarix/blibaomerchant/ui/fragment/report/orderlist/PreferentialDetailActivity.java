/*
 * Shows a list of preferential entries, handed in through the intent, in a vertical RecyclerView.
 * The base class sets the layout and then calls initView, which builds the adapter. This screen
 * creates no presenter.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.orderlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PreferentialAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;

import java.util.List;

public class PreferentialDetailActivity extends MVPActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_preferential_detail);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The extra under key "obj" must be a Serializable List; any other type fails this raw
        // cast with a ClassCastException. A missing extra yields null, which is passed on to the
        // adapter as is.
        List list = (List) getIntent().getSerializableExtra("obj");
        PreferentialAdapter adapter = new PreferentialAdapter(this, list);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
