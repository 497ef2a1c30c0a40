/*
 * Edits a list of goods property values in a RecyclerArrayAdapter. Each row has editable name,
 * third-party id, type value and sort code fields. Text watchers on each field write the debounced
 * input back into mObjects at the holder's current position. Deletion of rows by id is done
 * through removeIds. Whether rows can be edited is read when each holder is created.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.TypeSelectHelper;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StairattributeAdapter extends RecyclerArrayAdapter<FindPropTypeBean.GoodsPropListBean> {


    /**
     * Read only in the holder constructor, so hideDelete must be called before holders are
     * created; rows that already exist keep their old state.
     */
    private boolean isEditable;

    public StairattributeAdapter(Context context, List<FindPropTypeBean.GoodsPropListBean> list) {
        super(context, list);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StairattributeHolder(parent, R.layout.item_stair_attribute);
    }

    public void hideDelete(boolean hide) {
        isEditable = !hide;
    }

    public void removeIds(List<String> findPropTypeSelectBeans) {
        for (String id : findPropTypeSelectBeans) {
            // Ids are compared as strings, so entry id 7 matches "7".
            for (FindPropTypeBean.GoodsPropListBean listBean : mObjects) {
                if (id.equals(listBean.getId() + "")) {
                    mObjects.remove(listBean);
                    // Stops scanning as soon as one match is removed: continuing the for-each
                    // after remove would throw ConcurrentModificationException, and only the first
                    // entry with that id is dropped.
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public class StairattributeHolder extends BaseViewHolder<FindPropTypeBean.GoodsPropListBean> {
        private EditText name, third_prop, type_value, sort_code;
        private TextView tvType;
        private TypeSelectHelper selectHelper = new TypeSelectHelper();

        public StairattributeHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            name = (EditText) getView(R.id.stair_attribute_name);
            third_prop = (EditText) getView(R.id.stair_attribute_third_prop);
            type_value = (EditText) getView(R.id.stair_attribute_type_value);
            sort_code = (EditText) getView(R.id.stair_attribute_sort_code);
            tvType = (TextView) getView(R.id.stair_attribute_business_type);
            // Turns the delete button and all four fields on or off together; in read-only mode
            // the type arrow is removed and empty fields show "无".
            setVisible(R.id.stair_attribute_delete, isEditable);
            name.setEnabled(isEditable);
            third_prop.setEnabled(isEditable);
            type_value.setEnabled(isEditable);
            sort_code.setEnabled(isEditable);
            if (!isEditable) {
                tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                name.setHint("无");
                third_prop.setHint("无");
                type_value.setHint("无");
                sort_code.setHint("无");

            }

            // Each watcher drops its first emission and then waits for 1 second of no typing
            // before writing the text into the item at mPosition, so a rebound holder writes to
            // its new item.
            new TextViewTextObservable(name).debounce(1, TimeUnit.SECONDS).skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) {
                    mObjects.get(mPosition).setName(charSequence.toString());
                }
            });
            new TextViewTextObservable(third_prop).debounce(1, TimeUnit.SECONDS).skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) {
                    mObjects.get(mPosition).setThird_prop_id(charSequence.toString());
                }
            });
            // Uses a shorter 400ms debounce; "3.456" fails the two-decimal check and is rewritten
            // to "3.46" with the cursor moved to the end, and the value is stored only on a later
            // emission that passes the check.
            new TextViewTextObservable(type_value).debounce(400, TimeUnit.MILLISECONDS).skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) {
                    try {
                        if (DecimalUtils.isDoubleOverTwo(charSequence.toString())) {
                            type_value.setText(String.format(Locale.US, "%.2f", Double.valueOf(charSequence.toString())));
                            type_value.setSelection(type_value.getText().toString().length());
                        } else {
                            mObjects.get(mPosition).setType_value(Double.valueOf(charSequence.toString()));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // Text that is not a number, including an empty field, stores a type value
                        // of 0.
                        mObjects.get(mPosition).setType_value(0d);
                    }
                }
            });
            new TextViewTextObservable(sort_code).debounce(1, TimeUnit.SECONDS).skip(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) {
                    // Text that is not an integer, such as "" or "1.5", stores 0; "12" stores 12.
                    int code = 0;
                    try {
                        code = Integer.valueOf(charSequence.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mObjects.get(mPosition).setSort_code(code);
                }
            });

        }

        /**
         * Written by setData and read by the field watchers when they fire.
         */
        int mPosition;

        @Override
        public void setData(FindPropTypeBean.GoodsPropListBean item, int position) {
            super.setData(item, position);
            // The type selector is given its views again on every bind before the row's type name
            // is applied to it.
            selectHelper.init(holder.getView(R.id.ll_type_ext), (TextView) holder.getView(R.id.tvTypeName), (EditText) holder.getView(R.id.stair_attribute_type_value), (TextView) holder.getView(R.id.tv_unit), holder.getView(R.id.line));

            mPosition = position;
            // Rows are labelled from 1, so position 0 shows "属性值(1)".
            holder.setText(R.id.stair_attribute_tv, "属性值(" + (position + 1) + ")");
            holder.setText(R.id.stair_attribute_name, item.getName());
            holder.setText(R.id.stair_attribute_third_prop, item.getThird_prop_id());
            holder.setText(R.id.stair_attribute_business_type, item.getType_name());
            holder.setText(R.id.stair_attribute_type_value, item.getType_value() + "");
            holder.setText(R.id.stair_attribute_sort_code, item.getSort_code() + "");
            selectHelper.selectTypeName(item.getType_name());
            // The delete and business type clicks are wired only when editable, and the holder
            // itself is the listener.
            if (isEditable) {
                setOnClickListener(R.id.stair_attribute_delete, this);
                setOnClickListener(R.id.business_type_ll, this);
            }
        }


    }
}
