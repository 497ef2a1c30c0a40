/*
 * Lets the user pick tables for a dining area from the full list passed in the launching Intent,
 * with earlier choices already ticked. Chosen tables are returned as a list on the EventBus tag
 * "areadesk". areaInfoList holds every table and its checked flag, and selectAreaList holds the
 * chosen ones. AllCheck records whether the two lists are the same size and sets the title's
 * toggle text. Adapter checkbox callbacks go through selectUpdate, which keeps the two lists in
 * step. The select-all toggle rewrites both lists through isSelectAll.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ArseDeskAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 餐区添加桌台界面
 */

public class AreaDeskActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.position_Desk_ListView)
    ListView position_Desk_ListView;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.refresh)
    ImageView refresh;

    /**
     * Shows areaInfoList. Checkbox changes come back through the listener set in initEvents.
     */
    private ArseDeskAdapter adapter;
    private List<AreaInfo> areaInfoList = new ArrayList<>();
    /**
     * Entries in selectAreaList are the same AreaInfo objects held in areaInfoList, or are matched
     * to them by id.
     */
    private List<AreaInfo> selectAreaList = new ArrayList<>();
    private Intent intent;
    private int group;

    /**
     * True when every table is selected. A tap on title_right_ll passes its negation to
     * isSelectAll.
     */
    private boolean AllCheck = false;
    private int Position;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_desk);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_tv.setText("桌台");
        title_right_tv.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        title_right_tv.setText("全选");
    }

    @Override
    protected void initEvents() {
        // Both lists are emptied before the Intent extras replace them.
        selectAreaList.clear();
        areaInfoList.clear();
        intent = getIntent();
        if (intent != null) {
            group = intent.getIntExtra("group", -1);
            areaInfoList = (List<AreaInfo>) intent.getSerializableExtra("tableList");
            selectAreaList = (List<AreaInfo>) intent.getSerializableExtra("tableList_two");
        }
        // Ticks each table whose id matches a preselected entry. For example, with 5 tables and
        // preselected ids 3 and 7, those two rows are checked, the sizes 5 and 2 differ, and the
        // toggle reads "全选".
        if (selectAreaList.size() > 0) {
            //遍历已经选择的桌台
            for (int i = 0; i < selectAreaList.size(); i++) {
                //再遍历全部的桌台
                for (int j = 0; j < areaInfoList.size(); j++) {
                    //两个列表对比,id相同的情况下，进行选中
                    if (selectAreaList.get(i).getId() == areaInfoList.get(j).getId()) {
                        areaInfoList.get(j).setChecked(true);
                    }
                }
            }
            // The all-selected state is inferred only from equal list sizes, not from comparing
            // ids.
            if (areaInfoList.size() == selectAreaList.size()) {
                //说明已经是全选状态
                AllCheck = true;
                title_right_tv.setText("全不选");
            } else {
                AllCheck = false;
                title_right_tv.setText("全选");
            }

        }
        adapter = new ArseDeskAdapter(this, areaInfoList);
        position_Desk_ListView.setAdapter(adapter);

        // Sets the ListView's height to the total height of all its rows, so it shows every row at
        // once.
        setListViewHeightBasedOnChildren(position_Desk_ListView);

        adapter.setCheckBoxCheckedChangeListener(new ArseDeskAdapter.CheckBoxClickListener() {
            @Override
            public void onCheckBoxClickListener(boolean isCheck, int position) {
                // position indexes areaInfoList, which is the same list the adapter displays.
                AreaInfo areaInfo = areaInfoList.get(position);
                //根据Position即可获得当前点击的是哪个position
                areaInfo.setChecked(isCheck);
                selectUpdate(areaInfo);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.line_back, R.id.activity_desk_Area, R.id.title_right_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.activity_desk_Area:
                // The selection is posted only when it is non-empty; otherwise a toast asks the
                // user to choose first.
                if (selectAreaList.size() > 0) {
                    EventBus.getDefault().post(selectAreaList, "areadesk");
                    closeActivity();
                } else {
                    ToastUtil.showShort("请先选择桌台，再点击确认~");
                }

                break;
            case R.id.title_right_ll:
                isSelectAll(!AllCheck);
                break;
        }

    }

    /* 是否进行全选
     */
    private void isSelectAll(boolean isSelect) {
        // Sets every row's flag, then rebuilds selectAreaList to match. Selecting all copies the
        // references from areaInfoList.
        AllCheck = isSelect;
        for (int i = 0; i < areaInfoList.size(); i++) {
            areaInfoList.get(i).setChecked(isSelect);
        }
        if (isSelect) {
            selectAreaList.clear();
            selectAreaList.addAll(areaInfoList);
            title_right_tv.setText("全不选");
        } else {
            selectAreaList.clear();
            title_right_tv.setText("全选");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 动态获取listview高度
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A null convertView makes the adapter build a fresh row. measure(0, 0) passes
            // unspecified specs, so each row reports its natural size.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall only between rows. For example, 3 rows of 50px with a 2px divider give 150
        // + 2 × 2 = 154px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    /**
     * A checked item is appended. An unchecked item removes the first entry with the same id.
     * Afterwards AllCheck and the toggle text are recomputed.
     */
    private void selectUpdate(AreaInfo stock) {
        if (stock.isChecked()) {
            selectAreaList.add(stock);
        } else {
            for (AreaInfo areaInfo : selectAreaList) {
                if (areaInfo.getId() == stock.getId()) {
                    // The break ends the for-each loop right after the removal, so the iterator is
                    // never advanced over the changed list. Advancing it would throw
                    // ConcurrentModificationException.
                    selectAreaList.remove(areaInfo);
                    break;
                }
            }
        }
        if (selectAreaList.size() == areaInfoList.size()) {
            AllCheck = true;
            title_right_tv.setText("全不选");
        } else {
            AllCheck = false;
            title_right_tv.setText("全选");
        }
    }

    @Override
    public void closeActivity() {
        finish();
        // Runs after finish so the closing uses the left/right slide animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each page visit is recorded between
        // the two calls.
        MobclickAgent.onPageStart("AreaDeskActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AreaDeskActivity");
        MobclickAgent.onPause(this);
    }


}
