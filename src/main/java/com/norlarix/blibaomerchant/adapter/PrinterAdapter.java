package com.norlarix.blibaomerchant.adapter;

import android.content.Context;

import com.norlarix.blibaomerchant.R;

import java.util.List;

/**
 * Found printers (network IPs or Bluetooth names), one per row in printer_ip.
 */
public class PrinterAdapter extends MyBaseAdapter<String> {

    public PrinterAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        holder.setText(R.id.printer_ip, item);
    }
}
