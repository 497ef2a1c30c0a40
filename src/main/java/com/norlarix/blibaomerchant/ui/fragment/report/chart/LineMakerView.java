/*
 * A chart marker that shows a highlighted point's label and value in two TextViews whose ids the
 * caller supplies. refreshContent reads the entry's LineMakerViewData; for a plain entry it shows
 * the title and value with its unit, and for a CustomEntry it shows one line per related label and
 * value instead. The point's x index is stored so getXOffset can keep the marker inside the chart
 * at the first and last positions.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.chart;

import android.content.Context;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;
import com.jn.chart.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class LineMakerView extends MarkerView {

    /**
     * Number of x positions in the chart; count - 1 is the index treated as the last point.
     */
    private int count;

    public LineMakerView(Context context, int main_layout, int num_title_tv, int num_content_tv, int count) {
        super(context, main_layout);
        tvContent1 = (TextView) findViewById(num_title_tv);
        tvContent2 = (TextView) findViewById(num_content_tv);
        this.count = count;
    }

    private TextView tvContent1;
    private TextView tvContent2;

    /**
     * The label and unit attached to a chart point; rel holds the labels for the values of a
     * CustomEntry's related entries, in the same order.
     */
    public static class LineMakerViewData {
        String title;
        String unit;

        private List<LineMakerViewData> rel;

        public LineMakerViewData(String title, String unit) {
            this.title = title;
            this.unit = unit;
        }

        public List<LineMakerViewData> getRel() {
            return rel;
        }

        /**
         * Reuses one list: it clears it and copies the given items in order, so a list returned
         * earlier changes too.
         */
        public List<LineMakerViewData> getRel(LineMakerViewData... datas) {
            if (rel == null) {
                rel = new ArrayList<>();
            }
            rel.clear();
            for (LineMakerViewData data : datas) {
                rel.add(data);
            }
            return rel;
        }

        public void setRel(List<LineMakerViewData> rel) {
            this.rel = rel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data must be a LineMakerViewData or null; any other type fails this cast.
        LineMakerViewData data = (LineMakerViewData) e.getData();
        if (data == null) {
            tvContent1.setText("data为空");
            tvContent2.setText("data为空");
        } else {
            // The title ends with a full-width colon, which the multi-line form below also uses.
            tvContent1.setText(data.getTitle() + "：");
            tvContent2.setText(e.getVal() + data.getUnit());
            // For a CustomEntry the related lines replace the single value set above; if the lists
            // are null or differ in size, both builders stay empty and both views are set to empty
            // text.
            if (e instanceof CustomEntry) {
                CustomEntry entry = (CustomEntry) e;
                StringBuilder sb1 = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                List<LineMakerViewData> dataList = data.getRel();
                List<Entry> entryList = entry.getRel();
                if (dataList != null && entryList != null && dataList.size() == entryList.size()) {
                    for (int i = 0, len = dataList.size(); i < len; i++) {
                        // With labels A and B, units x and y, and values 3.0 and 4.5, the first
                        // view gets "A：\nB：" and the second gets "3.0x\n4.5y".
                        sb1.append(dataList.get(i).getTitle()).append("：\n");
                        sb2.append(entryList.get(i).getVal())
                                .append(dataList.get(i).getUnit())
                                .append("\n");
                    }
                }
                // Drops the newline after the final line so no blank line is left at the end.
                if (sb1.length() > 0) {
                    sb1.deleteCharAt(sb1.length() - 1);
                }
                if (sb2.length() > 0) {
                    sb2.deleteCharAt(sb2.length() - 1);
                }
                tvContent1.setText(sb1.toString());
                tvContent2.setText(sb2.toString());
            }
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
