/*
 * Shows the areas passed in "areainfo" as a checklist and ticks those whose id matches an entry in
 * "areaDerive". On 确认 it posts the ticked areas on the "areaChoose" EventBus tag and closes.
 * selectList mirrors the checked flags of areaList, and four places update both together: the
 * initial matching, the row callback, the select-all toggle and the title label. titleRightTv must
 * be found before the first updateSelectAllText call, because that method writes to it.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ArseDeskAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 桌台导出 - 选择区域: the areas ("areainfo") with the ones chosen before ("areaDerive") ticked;
 * 确认 hands the choice back to AreaDeriveActivity ("areaChoose"). Same screen as AreaDeskActivity,
 * for areas.
 */
public class AreaAddActivity extends BaseActivity {
    /**
     * Holds the AreaInfo instances from areaList that are currently ticked, not copies of them;
     * this list is what gets posted on confirm.
     */
    private final List<AreaInfo> selectList = new ArrayList<>();
    private List<AreaInfo> areaList;
    private ArseDeskAdapter adapter;
    private TextView titleRightTv;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_desk);
    }

    @Override
    protected void initEvents() {
        ((TextView) findViewById(R.id.title_tv)).setText("区域");
        findViewById(R.id.refresh).setVisibility(View.GONE);
        titleRightTv = findViewById(R.id.title_right_tv);
        titleRightTv.setVisibility(View.VISIBLE);
        // A missing extra becomes an empty list, so the loops and size comparisons below never see
        // null.
        areaList = (List<AreaInfo>) getIntent().getSerializableExtra("areainfo");
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        List<AreaInfo> chosen = (List<AreaInfo>) getIntent().getSerializableExtra("areaDerive");
        for (AreaInfo area : areaList) {
            // Every flag is reset first, so a checked state carried in by the serialized areas
            // survives only if its id appears in "areaDerive". The break adds an area at most
            // once, even when the chosen list repeats an id.
            area.setChecked(false);
            if (chosen != null) {
                for (AreaInfo c : chosen) {
                    if (c.getId() == area.getId()) {
                        area.setChecked(true);
                        selectList.add(area);
                        break;
                    }
                }
            }
        }
        updateSelectAllText();
        adapter = new ArseDeskAdapter(this, areaList);
        ((ListView) findViewById(R.id.position_Desk_ListView)).setAdapter(adapter);
        adapter.setCheckBoxCheckedChangeListener(new ArseDeskAdapter.CheckBoxClickListener() {
            @Override
            public void onCheckBoxClickListener(boolean isCheck, int position) {
                AreaInfo area = areaList.get(position);
                area.setChecked(isCheck);
                if (isCheck) {
                    selectList.add(area);
                } else {
                    selectList.remove(area);
                }
                updateSelectAllText();
                adapter.notifyDataSetChanged();
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.line_back:
                        closeActivity();
                        break;
                    case R.id.title_right_ll://全选 / 全不选
                        // The button toggles on counts. With 5 areas and 3 ticked, selectAll is
                        // true and all 5 get ticked. With 5 of 5 ticked, it is false and all are
                        // cleared. An empty areaList gives 0 == 0, so nothing changes.
                        boolean selectAll = selectList.size() != areaList.size();
                        selectList.clear();
                        for (AreaInfo area : areaList) {
                            area.setChecked(selectAll);
                            if (selectAll) {
                                selectList.add(area);
                            }
                        }
                        updateSelectAllText();
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.activity_desk_Area://确认
                        if (selectList.isEmpty()) {
                            ToastUtil.showShort("请先选择区域，再点击确认~");
                        } else {
                            // Posts the live selectList itself, then closes, so the receiver gets
                            // the same instances that this screen marked checked.
                            EventBus.getDefault().post(selectList, "areaChoose");
                            closeActivity();
                        }
                        break;
                }
            }
        };
        findViewById(R.id.line_back).setOnClickListener(click);
        findViewById(R.id.title_right_ll).setOnClickListener(click);
        findViewById(R.id.activity_desk_Area).setOnClickListener(click);
    }

    private void updateSelectAllText() {
        // The size check alone would read 0 == 0 as "all selected" on an empty list; the isEmpty
        // test keeps the label at "全选" there.
        titleRightTv.setText(!areaList.isEmpty() && selectList.size() == areaList.size() ? "全不选" : "全选");
    }
}
