/*
 * Lets the user pick one area from a list passed in by the calling screen, showing the current
 * choice as selected. The list comes from the "areainfo" extra and the current choice from the
 * "group" extra. A tap posts the tapped position on the "areaChoose" EventBus tag and closes the
 * screen, so the caller gets the result through EventBus rather than an activity result. onResume
 * and onPause report page views to Umeng analytics.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AreaChooseAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AreaChooseActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titletv;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.position_manage_listview)
    FixedHeightListView listview;

    private List<AreaInfo> areaInfoList;

    /**
     * Index of the current choice; it is -1 when the intent carries no "group" extra.
     */
    private int group;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_choose);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // This screen reuses a shared title bar, so the refresh icon it carries is hidden.
        titletv.setText("区域选择");
        refresh.setVisibility(View.GONE);
    }


    @Override
    protected void initEvents() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent is null, areaInfoList stays null and the adapter is built with null.
            areaInfoList = (List<AreaInfo>) intent.getSerializableExtra("areainfo");
            group = intent.getIntExtra("group", -1);
        }
        AreaChooseAdapter areaChooseAdapter = new AreaChooseAdapter(this, areaInfoList);
        listview.setAdapter(areaChooseAdapter);
        // The selection is set from the index alone, so a value of -1 or an index past the list's
        // end depends on how AreaChooseAdapter handles it.
        areaChooseAdapter.setSelection(group);
        areaChooseAdapter.setOnClickListener(new AreaChooseAdapter.AreaChooseOnClickListener() {
            @Override
            public void setOnClickListener(int position) {
                // The position is boxed into an Integer, so only subscribers to "areaChoose" that
                // take an Integer receive it.
                EventBus.getDefault().post(position, "areaChoose");
                closeActivity();
            }
        });
    }


    @OnClick({R.id.line_back})
    public void onClick(View view) {
        if (view.getId() == R.id.line_back) {
            closeActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same name, so each onResume is paired with the next
        // onPause.
        MobclickAgent.onPageStart("AreaChooseActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AreaChooseActivity");
        MobclickAgent.onPause(this);
    }
}
