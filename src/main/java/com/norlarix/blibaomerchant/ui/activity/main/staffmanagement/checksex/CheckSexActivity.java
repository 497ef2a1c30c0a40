/*
 * Shows a two-entry list for a staff member's sex and marks the entry whose getSex() equals the
 * "staffSex" intent extra. Tapping an entry posts that entry on the EventBus under the "checksex"
 * tag and finishes the screen. The entries are added only after the adapter is attached, so the
 * adapter has to be told about the change.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checksex;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.CheckSexAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.SexBeanInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Describe:员工性别选择
 */
public class CheckSexActivity extends MVPActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.title_tv)
    TextView titletv;
    /**
     * Backing list shared with the adapter; entries are added to this same instance, so the
     * adapter sees them without being given a new list.
     */
    private List<SexBeanInfo> list = new ArrayList<>();
    private CheckSexAdapter adapter;
    /**
     * Value from the caller, compared with each entry's getSex(); null or empty leaves every entry
     * unchecked.
     */
    private String staffSex;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_check_sex);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so the bus never keeps a reference to a
        // destroyed screen.
        EventBus.getDefault().register(this);
        title_right_ll.setVisibility(View.GONE);
        titletv.setText("选择性别");
        staffSex = getIntent().getStringExtra("staffSex");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckSexAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The whole SexBeanInfo object is posted. The receiver must listen on the same
                // "checksex" tag to get it.
                EventBus.getDefault().post(list.get(position), "checksex");
                finish();
            }
        });
        initDate();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initDate() {
        // staffSex must match what getSex() returns for one of these two entries, or nothing is
        // marked. A duplicate match cannot happen because the two entries differ.
        list.add(new SexBeanInfo("男", "1"));
        list.add(new SexBeanInfo("女", "2"));

        if(!TextUtils.isEmpty(staffSex)){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getSex().equals(staffSex)){
                    list.get(i).setCheck(true);
                }
            }
        }
        // Needed because the entries were added after setAdapter in initView; without it the list
        // would stay blank.
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.line_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.line_back) {
            closeActivity();

        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
