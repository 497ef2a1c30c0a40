/*
 * A chart marker that shows a highlighted point's details as title/value rows in a ListView.
 * refreshContent builds the rows from the entry's LineMakerViewData: one row per related pair when
 * the entry is a CustomEntry whose related lists match, otherwise one row for the point itself, or
 * a placeholder row when there is no data. It also records the point's x index, which getXOffset
 * uses to keep the marker inside the chart at the first and last positions.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.chart;

import android.content.Context;
import android.widget.ListView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.MyBaseAdapter;
import com.norlarix.blibaomerchant.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineMakerListView extends MarkerView {
    /**
     * Number of x positions in the chart; count - 1 is the index treated as the last point.
     */
    private int count;
    private ListAdapter adapter;
    /**
     * The list the adapter displays; it is changed in place and then passed to updateListView.
     */
    List<Map<String, String>> datas;

    public LineMakerListView(Context context, int count) {
        super(context, R.layout.makerview_listview);
        ListView listView = ((ListView) findViewById(R.id.listView));
        datas = new ArrayList<>();
        adapter = new ListAdapter(context, datas, R.layout.makerview_item);
        listView.setAdapter(adapter);
        this.count = count;
    }

    /**
     * values are read as title/value pairs, so callers pass an even count; clearing first lets a
     * refresh replace the previous rows instead of adding to them.
     */
    private void addData(boolean isClear, String... values) {
        if (isClear) {
            datas.clear();
        }
        for (int i = 0, len = values.length; i < len; i += 2) {
            Map<String, String> map = new HashMap<>(4);
            map.put("title", values[i]);
            map.put("value", values[i+1]);
            datas.add(map);
        }

    }


    static class ListAdapter extends MyBaseAdapter<Map<String, String>> {

        public ListAdapter(Context context, List<Map<String, String>> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Map<String, String> item) {
            holder.setText(R.id.tvContent1, item.get("title"));
            holder.setText(R.id.tvContent2, item.get("value"));
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data must be a LineMakerViewData or null; any other type fails this cast.
        LineMakerView.LineMakerViewData data = (LineMakerView.LineMakerViewData) e.getData();
        if (data == null) {
            addData(true, "data为空", "data为空");
            adapter.updateListView(datas);
        } else {
            boolean isMore = false;
            if (e instanceof CustomEntry){
                CustomEntry entry = (CustomEntry) e;
                List<LineMakerView.LineMakerViewData> dataList = data.getRel();
                List<Entry> entryList = entry.getRel();
                // Rows are built only when the entry's related values and the data's related
                // labels line up one for one.
                if (dataList != null && entryList != null && dataList.size() == entryList.size()) {
                    for (int i = 0, len = dataList.size(); i < len; i++) {
                        // Only the first pair clears the list, so one row per pair remains; for
                        // example, labels A and B with units x and y and values 3.0 and 4.5 give
                        // rows "A:" "3.0x" and "B:" "4.5y".
                        addData(i == 0,
                                dataList.get(i).getTitle() + ":",
                                entryList.get(i).getVal() + dataList.get(i).getUnit());
                        isMore = true;
                    }
                }
            }
            // Also covers related lists that are empty, since the loop then adds nothing.
            if (!isMore) {
                addData(true, data.getTitle(), e.getVal() + data.getUnit());
            }
            adapter.updateListView(datas);
        }

        // Saved for getXOffset, which is called after this method when the marker is placed.
        position = e.getXIndex();
    }

    private int position;

    @Override
    public int getXOffset(float xpos) {
        // With width 200: the first point gives -50, the last gives -150, and any other point
        // gives -100, centring the marker.
        if (position == 0) {
            return -50;
        }
        if (position == count - 1) {
            return -getWidth() + 50;
        }
        return -getWidth() / 2;
    }

    @Override
    public int getYOffset(float ypos) {
        // Places the marker above the point with a 10-pixel gap.
        return -(getHeight() + 10);
    }
}
