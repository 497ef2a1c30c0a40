/*
 * Drives an editable list of usable time periods for goods. Each AvailableWeekTime entry becomes a
 * head row with weekday toggles, a "no limit" toggle, start and end time pickers and a delete
 * control. An AvailableFoot entry becomes a foot row with an add control, and view type comes from
 * each entry's getItemType: 1 for head, 2 for foot. Clicks edit the shared infos list and each
 * period's availableWeekDays map in place, keyed "1" to "7" for Monday to Sunday and "8" for no
 * limit. Adding or deleting a period calls notifyDataSetChanged so every row rebinds, and callers
 * read the result back through getInfos.
 */
package com.norlarix.blibaomerchant.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.AvailableFoot;
import com.norlarix.blibaomerchant.entity.AvailablePeriodsInfo;
import com.norlarix.blibaomerchant.entity.AvailableWeekTime;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsUsablePeriodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Shared with the caller and changed in place by the add and delete controls; onBindViewHolder
     * casts entries to AvailableWeekTime for head rows and AvailableFoot for foot rows, so each
     * entry's item type must match its class.
     */
    private List<AvailablePeriodsInfo> infos;

    public GoodsUsablePeriodsAdapter(Context context, List<AvailablePeriodsInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 leaves holder null, so every entry must report one of
        // those two item types.
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_usable_periods_head, parent, false);
                holder = new HeadViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_usable_periods_foot, parent, false);
                holder = new FootViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // setState below only turns selected toggles blue and never turns others grey, so
            // keeping this holder out of reuse stops highlights from one period showing up on
            // another.
            holder.setIsRecyclable(false);
            final HeadViewHolder headHolder = (HeadViewHolder) holder;
            //设置当前的bean
            final AvailableWeekTime weekTime = (AvailableWeekTime) infos.get(position);

            // The add and delete handlers below set this flag, which decides whether the period's
            // delete control is shown.
            if (weekTime.isVisibility()) {
                headHolder.llDelTime.setVisibility(View.VISIBLE);
            } else {
                headHolder.llDelTime.setVisibility(View.GONE);
            }
            //设置状态
            setState(headHolder, weekTime);
            // An empty start or end time leaves the layout's default text in place.
            if (!TextUtils.isEmpty(weekTime.getStartTime())) {
                headHolder.tvStartTime.setText(weekTime.getStartTime());
            }
            if (!TextUtils.isEmpty(weekTime.getEndTime())) {
                headHolder.tvEndTime.setText(weekTime.getEndTime());
            }
            //添加判断
            headHolder.tv_mon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgrading(headHolder.tv_mon, headHolder.tv_no_limit, weekTime);
                }
            });
            headHolder.tv_tue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgrading(headHolder.tv_tue, headHolder.tv_no_limit, weekTime);
                }
            });
            headHolder.tv_wed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgrading(headHolder.tv_wed, headHolder.tv_no_limit, weekTime);
                }
            });
            headHolder.tv_thurs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgrading(headHolder.tv_thurs, headHolder.tv_no_limit, weekTime);
                }
            });
            headHolder.tv_fri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgrading(headHolder.tv_fri, headHolder.tv_no_limit, weekTime);
                }
            });
            headHolder.tv_sat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgrading(headHolder.tv_sat, headHolder.tv_no_limit, weekTime);
                }
            });
            headHolder.tv_sun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgrading(headHolder.tv_sun, headHolder.tv_no_limit, weekTime);
                }
            });
            // "No limit" toggles itself and then deselects all seven weekdays, even when the click
            // turns "no limit" off.
            headHolder.tv_no_limit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgrading(headHolder.tv_no_limit, headHolder.tv_mon, headHolder.tv_tue,
                            headHolder.tv_wed, headHolder.tv_thurs, headHolder.tv_fri, headHolder.tv_sat,
                            headHolder.tv_sun, weekTime);
                }
            });

            headHolder.tvStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens at the current time in 24-hour mode; the chosen hour and
                    // minute are zero-padded, e.g. 9 and 5 become "09:05", and that text is copied
                    // into the model's start time.
                    Calendar c = Calendar.getInstance();
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int i, int i1) {

                            String hour = "";
                            String mi = "";
                            if (i < 10) {
                                hour = "0" + i;
                            } else {
                                hour = "" + i;
                            }
                            if (i1 < 10) {
                                mi = "0" + i1;
                            } else {
                                mi = "" + i1;
                            }
                            headHolder.tvStartTime.setText(hour + ":" + mi);
                            weekTime.setStartTime(headHolder.tvStartTime.getText().toString());
                        }
                    }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                }
            });

            headHolder.tvEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the start picker, but writes the padded text into the end time.
                    Calendar c = Calendar.getInstance();
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int i, int i1) {

                            String hour = "";
                            String mi = "";
                            if (i < 10) {
                                hour = "0" + i;
                            } else {
                                hour = "" + i;
                            }
                            if (i1 < 10) {
                                mi = "0" + i1;
                            } else {
                                mi = "" + i1;
                            }
                            headHolder.tvEndTime.setText(hour + ":" + mi);
                            weekTime.setEndTime(headHolder.tvEndTime.getText().toString());
                        }
                    }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                }
            });

            headHolder.llDelTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry captured at bind time by object, so the position it was
                    // bound at does not matter.
                    infos.remove(weekTime);
                    // When two entries remain, for example one period and the footer, each
                    // remaining period has its delete control hidden.
                    if (infos.size() == 2) {
                        for (int i = 0; i < infos.size(); i++) {
                            if (infos.get(i) instanceof AvailableWeekTime) {
                                ((AvailableWeekTime) infos.get(i)).setVisibility(false);
                            }
                        }
                    }
                    // A full refresh is needed because the visibility flags of other rows may have
                    // changed as well.
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            final AvailableFoot foot = (AvailableFoot) infos.get(position);

            footHolder.llAddTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At most four entries are allowed: with three entries a click adds a fourth,
                    // with four a toast reports that the limit is reached.
                    if (infos.size() < 4) {
                        Map<String, String> map = new HashMap<>();
                        // Every existing period is made deletable once another one is added.
                        for (int i = 0; i < infos.size(); i++) {
                            if (infos.get(i) instanceof AvailableWeekTime) {
                                AvailableWeekTime secondLevel = (AvailableWeekTime) infos.get(i);
                                secondLevel.setVisibility(true);
                            }
                        }
                        AvailableWeekTime secondLevel = new AvailableWeekTime();
                        secondLevel.setItemType(1);
                        // New periods start with only "no limit" selected, under the same key "8"
                        // that addData and setState use.
                        map.put("8", "不限制");
                        secondLevel.setAvailableWeekDays(map);
                        secondLevel.setVisibility(true);
                        //倒数第二位添加
                        infos.add(infos.size() - 1, secondLevel);
                        notifyDataSetChanged();
                    } else {
                      ToastUtil.showShort("新增达到上限");
                    }
                }
            });
        }

    }

    /**
     * 周几添加移除
     */
    private void upgrading(TextView target, TextView noLimit, AvailableWeekTime weekTime) {

        // Scans the map by value: key gets the entry whose label equals the clicked text,
        // noLimitKey the one labelled "不限制". Example: map {"8":"不限制"} and a click on 星期一 leave key
        // empty and noLimitKey "8", so Monday is added under "1" and "8" is removed.
        String key = "";
        String noLimitKey = "";

        Map<String, String> availableWeekDays = weekTime.getAvailableWeekDays();
        for (String s : availableWeekDays.keySet()) {
            String value = availableWeekDays.get(s);
            if (target.getText().toString().equals(value)) {
                key = s;
            } else if (value.equals("不限制")) {
                noLimitKey = s;
            }
        }

        // A label already in the map means the day is selected, so the click deselects it;
        // otherwise it selects it.
        if (!TextUtils.isEmpty(key)) {
            removeData(target, weekTime, key);
        } else {
            addData(target, weekTime);
        }
        setBack(noLimit, noLimitKey, weekTime);


    }

    private void upgrading(TextView noLimit, TextView mon, TextView tue, TextView wed, TextView thurs, TextView fri, TextView sat, TextView sun, AvailableWeekTime weekTime) {

        // Handles the "no limit" toggle: finds the map key of every label, toggles "no limit" the
        // same way a weekday is toggled, then deselects each weekday that was present.
        String key = "";
        String monKey = "";
        String tueKey = "";
        String wedKey = "";
        String thursKey = "";
        String friKey = "";
        String satKey = "";
        String sunKey = "";

        Map<String, String> availableWeekDays = weekTime.getAvailableWeekDays();

        for (String s : availableWeekDays.keySet()) {
            // Keys are found by label, so a day is cleared whatever key it was stored under.
            switch (availableWeekDays.get(s)) {
                case "不限制":
                    key = s;
                    break;
                case "星期一":
                    monKey = s;
                    break;
                case "星期二":
                    tueKey = s;
                    break;
                case "星期三":
                    wedKey = s;
                    break;
                case "星期四":
                    thursKey = s;
                    break;
                case "星期五":
                    friKey = s;
                    break;
                case "星期六":
                    satKey = s;
                    break;
                case "星期日":
                    sunKey = s;
                    break;
            }
        }

        if (!TextUtils.isEmpty(key)) {
            removeData(noLimit, weekTime, key);
        } else {
            addData(noLimit, weekTime);
        }
        setBack(mon, monKey, weekTime);
        setBack(tue, tueKey, weekTime);
        setBack(wed, wedKey, weekTime);
        setBack(thurs, thursKey, weekTime);
        setBack(fri, friKey, weekTime);
        setBack(sat, satKey, weekTime);
        setBack(sun, sunKey, weekTime);
    }

    /**
     * Deselects tv only when its key was found; an empty key means that option was not selected
     * and nothing changes.
     */
    private void setBack(TextView tv, String key, AvailableWeekTime weekTime) {
        if (!TextUtils.isEmpty(key)) {
            removeData(tv, weekTime, key);
        }
    }

    private void setState(HeadViewHolder holder, AvailableWeekTime weekTime) {
        // Keys must be numeric strings, because Integer.parseInt throws on anything else; numbers
        // outside 1 to 8 are skipped.
        Iterator<String> iterator = weekTime.getAvailableWeekDays().keySet().iterator();

        while (iterator.hasNext()) {
            switch (Integer.parseInt(iterator.next())) {
                case 1:
                    addData(holder.tv_mon);
                    break;
                case 2:
                    addData(holder.tv_tue);
                    break;
                case 3:
                    addData(holder.tv_wed);
                    break;
                case 4:
                    addData(holder.tv_thurs);
                    break;
                case 5:
                    addData(holder.tv_fri);
                    break;
                case 6:
                    addData(holder.tv_sat);
                    break;
                case 7:
                    addData(holder.tv_sun);
                    break;
                case 8:
                    addData(holder.tv_no_limit);
                    break;
            }
        }
    }

    /**
     * Colour-only variant used when restoring state from the model, so the map is left untouched.
     */
    private void addData(TextView target) {
        target.setBackgroundResource(R.drawable.shape_blue);
        target.setTextColor(Color.WHITE);
    }

    /**
     * Selects the toggle and records it under a fixed key taken from its label, e.g. 星期三 goes in
     * as "3"; text matching no label changes only the colours, and putting a key that already
     * exists just replaces it.
     */
    private void addData(TextView target, AvailableWeekTime weekTime) {
        target.setBackgroundResource(R.drawable.shape_blue);
        target.setTextColor(Color.WHITE);
        if (target.getText().toString().equals("星期一")) {
            weekTime.getAvailableWeekDays().put("1", "星期一");
        } else if (target.getText().toString().equals("星期二")) {
            weekTime.getAvailableWeekDays().put("2", "星期二");
        } else if (target.getText().toString().equals("星期三")) {
            weekTime.getAvailableWeekDays().put("3", "星期三");
        } else if (target.getText().toString().equals("星期四")) {
            weekTime.getAvailableWeekDays().put("4", "星期四");
        } else if (target.getText().toString().equals("星期五")) {
            weekTime.getAvailableWeekDays().put("5", "星期五");
        } else if (target.getText().toString().equals("星期六")) {
            weekTime.getAvailableWeekDays().put("6", "星期六");
        } else if (target.getText().toString().equals("星期日")) {
            weekTime.getAvailableWeekDays().put("7", "星期日");
        } else if (target.getText().toString().equals("不限制")) {
            weekTime.getAvailableWeekDays().put("8", "不限制");
        }
    }

    /**
     * Greys the toggle and drops the entry with that exact key from the map.
     */
    private void removeData(TextView target, AvailableWeekTime weekTime, String key) {
        target.setBackgroundResource(R.drawable.shape_disk_coup_v2);
        target.setTextColor(Color.GRAY);
        weekTime.getAvailableWeekDays().remove(key);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entry's own type, which onCreateViewHolder maps to 1 for head rows and 2 for
        // foot rows.
        return infos.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Returns the same list the adapter edits, so it reflects every add, delete and toggle made so
     * far.
     */
    public List<AvailablePeriodsInfo> getInfos() {
        return infos;
    }

    /**
     * Looks up the head row's views once in the constructor so binding does no further lookups.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llDelTime;
        private TextView tv_mon;
        private TextView tv_tue;
        private TextView tv_wed;
        private TextView tv_thurs;
        private TextView tv_fri;
        private TextView tv_sat;
        private TextView tv_sun;
        private TextView tv_no_limit;
        private TextView tvStartTime;
        private TextView tvEndTime;

        public HeadViewHolder(View view) {
            super(view);

            llDelTime = (LinearLayout) view.findViewById(R.id.ll_del_time);
            tv_mon = (TextView) view.findViewById(R.id.tv_mon);
            tv_tue = (TextView) view.findViewById(R.id.tv_tue);
            tv_wed = (TextView) view.findViewById(R.id.tv_wed);
            tv_thurs = (TextView) view.findViewById(R.id.tv_thurs);
            tv_fri = (TextView) view.findViewById(R.id.tv_fri);
            tv_sat = (TextView) view.findViewById(R.id.tv_sat);
            tv_sun = (TextView) view.findViewById(R.id.tv_sun);
            tv_no_limit = (TextView) view.findViewById(R.id.tv_no_limit);
            tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
            tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llAddTime;

        public FootViewHolder(View view) {
            super(view);
            llAddTime = (LinearLayout) view.findViewById(R.id.ll_add_time);
        }
    }
}
