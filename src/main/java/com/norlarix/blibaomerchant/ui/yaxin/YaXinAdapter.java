/*
 * Renders one order as a flat list whose row type comes only from the position and the number of
 * goods items. Each holder gets the whole YaxinBean with its position and picks its own field, so
 * refresh and arrived just swap or change the bean and notify. Taps on the header phone number go
 * to the ICallBack given to setListener.
 */
package com.norlarix.blibaomerchant.ui.yaxin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaxinBean;
import com.norlarix.blibaomerchant.ui.yaxin.bean.YaxinOrder;
import com.norlarix.blibaomerchant.utils.StringUtils;

import java.util.List;
import java.util.Locale;

public class YaXinAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View-type ids; only their distinctness matters to the adapter.
     */
    private final int FLAG_HEAD = 0;
    private final int FLAG_TITLE = 1;
    private final int FLAG_ITEMS = 2;
    private final int FLAG_ORDER_DESC = 3;
    private final int FLAG_SPEC = 4;

    private Context context;
    private YaxinBean bean;
    /**
     * Null until setListener is called; phone taps are ignored meanwhile.
     */
    private ICallBack callBack;

    public YaXinAdapter(YaxinBean bean, Context context) {
        this.bean = bean;
        this.context = context;
    }

    public void refresh(YaxinBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return FLAG_HEAD;
        }
        int size = 0;
        if (bean != null && bean.getItems() != null) {
            List<YaxinOrder.ItemsBean> items = bean.getItems();
            size = items.size();
        }
        // With size items the rows run: 0 header, 1 menu title, 2..size+1 items, size+2 spec,
        // size+3 order title, then details. For size 2, rows 2 and 3 are items, 4 is spec and 5 is
        // a title. Testing position 1 first keeps it a title when size is 0.
        if (position == 1 || position == size + 3) {
            return FLAG_TITLE;
        } else if (position <= size + 1) {
            return FLAG_ITEMS;
        } else if (position == size + 2) {
            return FLAG_SPEC;
        } else {
            return FLAG_ORDER_DESC;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FLAG_HEAD) {
            return new HeadHolder(parent, R.layout.item_yaxin_head);
        } else if (viewType == FLAG_TITLE) {
            return new TitleHolder(parent, R.layout.item_yaxin_title);
        } else if (viewType == FLAG_ITEMS) {
            return new ItemHolder(parent, R.layout.item_yaxin_content);
        } else if(viewType == FLAG_SPEC){
            // The spec row uses an anonymous BaseViewHolder subclass with no overrides.
            return new BaseViewHolder(parent,R.layout.item_yaxin_spec){};
        }else {
            return new OrderDescHolder(parent, R.layout.item_yaxin_content);
        }

    }

    public void setListener(ICallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The bean may still be null before the first refresh.
        holder.setData(bean, position);
    }

    @Override
    public int getItemCount() {
        // Nine fixed rows (header, two titles, spec and five details) plus one per item, so with
        // no bean the nine rows still show.
        return (bean != null && bean.getItems() != null ? bean.getItems().size() : 0) + 9;
    }

    /**
     * Sets status 3 locally and rebinds only the header so it shows the arrival suffix; ignored
     * before data has loaded.
     */
    public void arrived() {
        if (bean != null) {
            bean.setDeliveryStatus(3);
            notifyItemChanged(0);
        }
    }

    class HeadHolder extends BaseViewHolder {

        public HeadHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(Object mData, int position) {
            YaxinBean item = (YaxinBean) mData;
            if (item != null) {
                TextView tv_appointment = (TextView) getView(R.id.tv_appointment);
                // The appended suffix is four characters, a space plus three, so the range
                // length-4..length colours exactly that suffix.
                if (item.getDeliveryStatus() == 3) {
                    String appTime = item.getReachTime() + " 已到达";
                    StringUtils.setTextColor(tv_appointment, appTime.length() - 4, appTime.length(), tv_appointment.getResources().getColor(R.color.blue_0a96ff), appTime, 1);
                } else {
                    tv_appointment.setText(item.getReachTime());
                }
                setText(R.id.tv_bed, item.getTableNum());
                setText(R.id.tv_phone, item.getBuyerPhone());
                setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.callPhone(item.getBuyerPhone());
                        }
                    }
                });
            }
        }
    }

    class TitleHolder extends BaseViewHolder {

        public TitleHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(Object mData, int position) {
            YaxinBean data = (YaxinBean) mData;
            // Row 1 shows the summed quantity; the other title row has an empty value.
            if (position == 1) {
                if (data != null) {
                    // Starts as an Integer, so no items show 0; any addition makes it a Double, so
                    // counts 1 and 2 show 3.0.
                    Number number = 0;
                    List<YaxinOrder.ItemsBean> items = data.getItems();
                    if (items != null) {
                        for (YaxinOrder.ItemsBean bean : items) {
                            number = number.doubleValue() + bean.getBuyConut().doubleValue();
                        }
                    }
                    setValue("菜单信息", String.format(Locale.getDefault(), "共%s份", number.toString()));
                } else {
                    setValue("菜单信息", "");
                }

            } else {
                setValue("订单信息", "");
            }
        }

        public void setValue(String key, String value) {
            this.setText(R.id.tv_name, key);
            this.setText(R.id.tv_value, value);
        }
    }

    class ItemHolder extends TitleHolder {

        public ItemHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // Item rows reuse TitleHolder.setValue and differ only in the darker colours set once
            // here.
            setTextColorRes(R.id.tv_name, R.color.text33);
            setTextColorRes(R.id.tv_value, R.color.text33);
        }

        @Override
        public void setData(Object mData, int position) {

            YaxinBean yb = (YaxinBean) mData;
            List<YaxinOrder.ItemsBean> items = yb.getItems();
            // Items begin at row 2; this row type exists only when items are present, so yb is
            // non-null here.
            YaxinOrder.ItemsBean bean = items.get(position - 2);
            setValue(bean.getGoodsName(), "×" + bean.getBuyConut());

        }
    }

    class OrderDescHolder extends TitleHolder {
        public OrderDescHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            setTextColorRes(R.id.tv_name, R.color.text99);
            setTextColorRes(R.id.tv_value, R.color.text99);
        }

        @Override
        public void setData(Object mData, int position) {
            YaxinBean yb = (YaxinBean) mData;
            // Details count back from the last row, size+8. With two items count is 10: rows 10,
            // 9, 8 and 7 get paid amount, discount, order amount and order time, and row 6 falls
            // through to the order number.
            int count = YaXinAdapter.this.getItemCount() - 1;
            if (count == position) {
                setValue("实付金额", yb != null ? "" + yb.getTotalPay() : "");
            } else if (position == count - 1) {
                setValue("优惠金额", yb != null ? "" + yb.getPromotionPrice() : "");
            } else if (position == count - 2) {
                setValue("订单金额", yb != null ? "" + yb.getOriginalPrice() : "");
            } else if (position == count - 3) {
                setValue("订单时间", yb != null ? yb.getCreateTime() : "");
            } else {
                setValue("订单编号", yb != null ? yb.getOrderNum() : "");
            }

        }
    }
}
