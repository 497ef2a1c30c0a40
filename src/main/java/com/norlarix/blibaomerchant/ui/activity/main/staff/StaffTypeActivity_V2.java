/*
 * Lists the position names handed in by the intent and returns the tapped row's index as the
 * activity result.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.StaffPositionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择职位: the positions handed over ("groupgoods"); the tapped one goes back as its index
 * ("group").
 */
public class StaffTypeActivity_V2 extends BaseActivity {

    @Override
    protected void setMainLayout() {
        // Null when the extra is missing; the list is then empty and nothing can be chosen.
        List<StaffPositionInfo> positions = getIntent().getParcelableArrayListExtra("groupgoods");
        List<String> names = new ArrayList<>();
        if (positions != null) {
            for (StaffPositionInfo position : positions) {
                names.add(position.getName());
            }
        }
        ListView listView = new ListView(this);
        // Rows keep the order of the positions list, so the returned index points into the list
        // the caller sent.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index goes back, not the position object; the caller must map it to its
                // own list.
                setResult(RESULT_OK, new Intent().putExtra("group", position));
                finish();
            }
        });
        setContentView(listView);
        setTitle("选择职位");
    }
}
