/*
 * Builds and fills the daily business panel on the home page. onCreateView inflates the
 * home_day_data layout and caches its text views and progress bar, and updateValue later writes
 * one BusinessData.DataBean into them. Because updateValue returns early while those views are
 * missing, it does nothing until onCreateView has run. Amounts and counts are formatted with the
 * default locale, and part of most labels is restyled through StringUtils.setTextColor.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.main.BusinessData;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.Locale;

public class BusDataHelper {

    /**
     * Supplies the Context used both to inflate the layout and to resolve the colour resources in
     * updateValue.
     */
    private MainFragment_v2 frag;
    private TextView tvTime;
    private TextView tvShopImcome;
    private TextView tvShouPay;
    private TextView tvShouPayThreeDday;
    private TextView tvTime2;
    private ProgressBar pbTable;
    private TextView tvRate;
    private TextView tvOrderNum;
    private TextView tvOpenTbNum;
    private TextView tvIdleNum;


    /**
     * Only stores the fragment; every view field stays null until onCreateView runs.
     */
    public BusDataHelper(MainFragment_v2 mainFragment_v2) {
        this.frag = mainFragment_v2;
    }


    /**
     * Inflates with no parent, so the caller has to attach the returned view itself.
     */
    public View onCreateView(ViewGroup container) {

        View inflate = View.inflate(frag.getContext(), R.layout.home_day_data, null);

        tvTime = (TextView) inflate.findViewById(R.id.tv_cal_time);
        tvShopImcome = (TextView) inflate.findViewById(R.id.tv_shop_incom);
        tvShouPay = (TextView) inflate.findViewById(R.id.tv_should_pay);
        tvShouPayThreeDday = (TextView) inflate.findViewById(R.id.tv_should_pay_threeday);
        tvTime2 = (TextView) inflate.findViewById(R.id.tv_cal_time2);
        tvRate = (TextView) inflate.findViewById(R.id.tv_rate);
        tvOrderNum = (TextView) inflate.findViewById(R.id.tv_order_num);
        tvOpenTbNum = (TextView) inflate.findViewById(R.id.tv_table_num);
        tvIdleNum = (TextView) inflate.findViewById(R.id.tv_idle_num);
        pbTable = (ProgressBar) inflate.findViewById(R.id.pb_rate);


        return inflate;
    }


    public void updateValue(BusinessData.DataBean data) {
        // tvTime is null only before onCreateView, so this one check guards every view field used
        // below.
        if (tvTime == null) return;

        String time;
        // TextUtils.isEmpty treats null and "" alike, so a missing deadline falls back to the
        // current time from DateUtil.getMDHm.
        if (TextUtils.isEmpty(data.getDeadline())) {
            time = DateUtil.getMDHm();
        } else {
            time = data.getDeadline();
        }

        tvTime.setText(time);

        String format = String.format(Locale.getDefault(), "商家实收(元)\n%.2f", data.getChecked_order_amount());

        // Offset 8 is the length of the label "商家实收(元)\n" (4 + 3 + 1 characters), so the range
        // starts at the amount and runs to the end of the text.
        StringUtils.setTextColor(tvShopImcome, 8, format.length(), frag.getContext().getResources().getColor(R.color.text494ba3), format, 2f);

        String s = String.format(Locale.getDefault(), "未结(元)\n%.1f", data.getNo_checked_order_amount());
        String s2 = String.format(Locale.getDefault(), "三日未结(元)\n%.1f", data.getThird_no_checked_order_amount());

        // Offsets 6 and 8 again count the label plus newline: "未结(元)\n" has 6 characters and
        // "三日未结(元)\n" has 8.
        StringUtils.setTextColor(tvShouPay, 6, s.length(), frag.getContext().getResources().getColor(R.color.text22), s, 1.5f);
        StringUtils.setTextColor(tvShouPayThreeDday, 8, s2.length(), frag.getContext().getResources().getColor(R.color.text22), s2, 1.5f);


        tvTime2.setText(time);

        // The cast drops any fraction, so the bar shows the whole-number part of the rate while
        // the label below shows its full string form.
        pbTable.setProgress((int) data.getOpen_table_rate());
        String format1 = data.getOpen_table_rate() + "%";

        // The range from length-1 to length covers only the trailing percent sign. For a string
        // such as "45%", that is offsets 2 to 3.
        StringUtils.setTextColor(tvRate, format1.length() - 1, format1.length(), 0, format1, 7 / 12f);

        tvOrderNum.setText(String.format(Locale.getDefault(), "已下单(%d)", data.getPlace_orders()));
        tvOpenTbNum.setText(String.format(Locale.getDefault(), "已开台(%d)", data.getOpen_table_count()));
        tvIdleNum.setText(String.format(Locale.getDefault(), "空闲(%d)", data.getNot_open_table_counts()));
    }

}
