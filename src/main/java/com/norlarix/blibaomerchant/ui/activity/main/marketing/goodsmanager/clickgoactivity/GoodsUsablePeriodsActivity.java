/*
 * Edits a goods item's weekly usable periods as a RecyclerView list managed by
 * GoodsUsablePeriodsAdapter. The list starts from the "availablePeriodsInfo" extra, or from a
 * default of one week-time item and one footer item. Saving reads the items back from the adapter.
 * It checks each AvailableWeekTime's start and end hours, collects every weekday key into the maps
 * field to find repeats, and then posts through EventBus and closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.GoodsUsablePeriodsAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.AvailableFoot;
import com.norlarix.blibaomerchant.entity.AvailablePeriodsInfo;
import com.norlarix.blibaomerchant.entity.AvailableWeekTime;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * 商品可用时间段
 */
public class GoodsUsablePeriodsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Owns the items the user edits. click reads the current state back through getInfos().
     */
    private GoodsUsablePeriodsAdapter adapter;
    private List<AvailablePeriodsInfo> infos = new ArrayList<>();
    /**
     * Holds the weekday keys of all items during one save and is cleared at the start of each
     * save. Inside click, the plain name maps refers to the local adapter list, not to this field.
     */
    private List<String> maps = new ArrayList<>();


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_usable_timeslot);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // An empty extra list falls back to the default items. Otherwise the passed items are
        // copied into infos.
        List<AvailablePeriodsInfo> Timeinfo = (List<AvailablePeriodsInfo>) getIntent().getSerializableExtra("availablePeriodsInfo");
        if (Timeinfo.size() == 0) {
            initData();
        } else {
            infos.addAll(Timeinfo);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsUsablePeriodsAdapter(this, infos);
        recyclerView.setAdapter(adapter);


    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The default week item has item type 1, a single key "8" mapped to "不限制", and visibility
        // false. It is followed by a footer item of type 2.
        Map<String, String> maps = new HashMap<>();
        AvailableWeekTime weekTime = new AvailableWeekTime();
        weekTime.setItemType(1);
        maps.put("8", "不限制");
        weekTime.setAvailableWeekDays(maps);
        weekTime.setVisibility(false);
        AvailableFoot foot = new AvailableFoot();
        foot.setItemType(2);
        infos.add(weekTime);
        infos.add(foot);
    }

    @OnClick({R.id.line_back, R.id.title_right_ll})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                // This local shadows the field of the same name, so plain maps below is the
                // adapter's item list.
                List<AvailablePeriodsInfo> maps = adapter.getInfos();
                this.maps.clear();
                for (int k = 0; k < maps.size(); k++) {
                    if (maps.get(k) instanceof AvailableWeekTime) {
                        AvailableWeekTime weekTime = (AvailableWeekTime) maps.get(k);
                        Map<String, String> weekDays = weekTime.getAvailableWeekDays();
                        String start = weekTime.getStartTime();
                        String end = weekTime.getEndTime();
                        // Hours are compared only when both are set. A start later than its end
                        // stops the save at the first such item.
                        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                            Date startDate = DateUtil.getHourDate(start);
                            Date endDate = DateUtil.getHourDate(end);
                            if (startDate.getTime() > endDate.getTime()) {
                                ToastUtil.showShort("开始时间不能大于结束时间");
                                return;
                            }
                        }
                        Set<String> keySet = weekDays.keySet();
                        for (String key : keySet) {
                            // Key "8" is allowed only while the adapter list holds at most two
                            // items, like the default week item plus footer. With any extra item
                            // present, "8" is rejected as a repeat.
                            if (TextUtils.equals(key, "8")) {
                                if (maps.size() > 2) {
                                    ToastUtil.showShort("可用时段重复");
                                    return;
                                }
                            }
                            this.maps.add(key);
                        }
                    }
                }
                // Pairwise scan over the keys from all items. For example, items with keys {1,2}
                // and {2,5} collect [1,2,2,5], and the two 2s reject the save.
                for (int i = 0; i < this.maps.size(); i++) {
                    for (int j = this.maps.size() - 1; j > i; j--) {
                        if (this.maps.get(i).equals(this.maps.get(j))) {
                            ToastUtil.showShort("可用时段重复");
                            return;
                        }
                    }
                }

                //EventBus通知可用时间段
                EventBus.getDefault().post(new DataEvent(9, maps), "goodsItem");
                closeActivity();
                break;
        }
    }


}
