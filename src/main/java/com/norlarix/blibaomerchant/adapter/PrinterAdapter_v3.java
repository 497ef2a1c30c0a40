/*
 * Lists cloud printers, showing each one's name, its receipt type, and a line that combines the
 * receipt type with the paper width. Taps on the row body and on its delete menu item go to the
 * empty hooks onClickBean and onDeleteBean, which a subclass overrides to act on that printer.
 * refresh swaps in a new list and redraws. delete removes one printer and redraws only when
 * something was removed.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.CloudPrintBean;
import com.norlarix.blibaomerchant.entity.Print;

import java.util.List;
import java.util.Locale;

public class PrinterAdapter_v3 extends MyBaseAdapter<CloudPrintBean> {

    private OnKeyValueListener mOnkeyValueListener;

    public PrinterAdapter_v3(Context context, List<CloudPrintBean> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(final ViewHolder holder, final CloudPrintBean print) {
        holder.setText(R.id.printer_ip, print.getName());
        String receiptTypeName = print.getReceiptTypeName();
        holder.setText(R.id.print_pos, receiptTypeName);

        // The default locale formats the width, so receipt type X with width 58 reads
        // "(X打印纸宽度58)".
        holder.setText(R.id.paper_front_tv, String.format(Locale.getDefault(),
                "(%s打印纸宽度%d)", receiptTypeName, print.getPaperWidth()));
        holder.setOnClickListener(R.id.swipe_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBean(print);
            }
        });
        holder.setOnClickListener(R.id.tv_menu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteBean(print);
            }
        });

    }

    /**
     * Does nothing by default. Override it to handle a tap on the whole row. onDeleteBean below
     * does the same for the delete menu item.
     */
    protected void onClickBean(CloudPrintBean print) {
    }

    protected void onDeleteBean(CloudPrintBean print) {
    }

    public interface OnKeyValueListener {
        void OnListenerPaper(Print e);

        void OnListenerLocal(Print e);
    }

    public void setOnKeyValueListener(OnKeyValueListener listenerLocal) {
        this.mOnkeyValueListener = listenerLocal;
    }

    public void refresh(List<CloudPrintBean> mData) {
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to mData show up here after the next redraw.
        this.list = mData;
        notifyDataSetChanged();
    }

    public void delete(CloudPrintBean print) {
        // List.remove matches by equals. When the list is null or holds no matching element,
        // nothing is redrawn.
        if (list != null && list.remove(print)) {
            notifyDataSetChanged();
        }
    }
}
