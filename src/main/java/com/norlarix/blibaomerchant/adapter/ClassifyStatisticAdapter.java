/*
 * A ranked list of category sales, sorted in descending order by buy price when type is 1 and by
 * buy count otherwise. The constructor and setType both sort the shared list in place. convert
 * numbers each row by position and gives the top three rows their own badge backgrounds. In count
 * mode the progress bar is the item's share of count, so setTotalCount has to be called before
 * those rows are drawn.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.ClassifyStatisticResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClassifyStatisticAdapter extends MyBaseAdapter<ClassifyStatisticResult.DatasBean> {
    /**
     * Total purchase count, used as the divisor for the bar in count mode; it is 0 until
     * setTotalCount is called.
     */
    private double count;
    /**
     * A value of 1 ranks and draws by buy price; any other value uses buy count.
     */
    private int type = 1;

    public ClassifyStatisticAdapter(Context context, List<ClassifyStatisticResult.DatasBean> list, int layoutId) {
        super(context, list, layoutId);
        sort();
    }

    @Override
    public void convert(ViewHolder holder, ClassifyStatisticResult.DatasBean item) {
        // The rank shown is position plus one, so the first row reads "1".
        holder.setText(R.id.tv_number, "" + (holder.getPosition() + 1));
        if (holder.getPosition() == 0) {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_one);

        } else if (holder.getPosition() == 1) {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_two);
        } else if (holder.getPosition() == 2) {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape_three);
        } else {
            holder.setBackgroundRes(R.id.tv_number, R.drawable.circle_shape
            );
        }
        holder.setText(R.id.cashName, item.getCategoryName());
        if (type == 1) {
            // Proportion is truncated to an int and floored at 1, so small shares still show a
            // sliver: 37.8 gives 37, and 0.4 gives 1.
            holder.setProgress(R.id.pb, item.getProportion() > 1 ? (int) item.getProportion() : 1);
            holder.setText(R.id.cashValue, String.format("%.2f", Double.valueOf(item.getBuyPrice())));
        } else {
            // The share is buyCount / count * 100, truncated and floored at 1. Example: 12 of 48
            // purchases gives a bar of 25.
            holder.setProgress(R.id.pb, item.getBuyCount() * 1.0 / count * 100.0 > 1 ?
                    (int) (item.getBuyCount() * 1.0 / count * 100.0) : 1);
            // The count is printed with two decimals, so 12 shows as "12.00".
            holder.setText(R.id.cashValue, String.format("%.2f", Double.valueOf(item.getBuyCount())));
        }

    }

    /**
     * Re-sorts the shared list for the new mode; rows are redrawn only once the adapter is told
     * its data changed.
     */
    public void setType(int type) {
        this.type = type;
        sort();
    }

    public void sort() {
        // Locks on the adapter so two sorts on this instance cannot interleave.
        synchronized (this) {
            if (type == 1) {
                Collections.sort(list, new Comparator<ClassifyStatisticResult.DatasBean>() {
                    @Override
                    public int compare(ClassifyStatisticResult.DatasBean t0, ClassifyStatisticResult.DatasBean t1) {
                        // t1 is compared before t0, so larger prices come first. Equal values
                        // return 0 and, since Collections.sort is stable, keep their current
                        // order.
                        return t1.getBuyPrice() == t0.getBuyPrice() ? 0 : t1.getBuyPrice() > t0.getBuyPrice() ? 1 : -1;
                    }
                });
            } else {
                Collections.sort(list, new Comparator<ClassifyStatisticResult.DatasBean>() {
                    @Override
                    public int compare(ClassifyStatisticResult.DatasBean t0, ClassifyStatisticResult.DatasBean t1) {
                        // Uses the same descending order as above, but by buy count.
                        return t1.getBuyCount() == t0.getBuyCount() ? 0 : t1.getBuyCount() > t0.getBuyCount() ? 1 : -1;
                    }
                });
            }
        }
    }


    public void setTotalCount(double count) {
        this.count = count;
    }
}
