/*
 * Shows an editable list of property values in a RecyclerView, one form row per bean with name,
 * third prop id, type value and sort code fields, plus an optional trailing row that appends a
 * blank bean. Text watchers in each row write every edit straight back into the bean at the row's
 * bound position, so getDatas() yields the edited list. Deletion goes through a confirmation
 * dialog and then the onDeleteOuter hook, and row taps on the business type call the
 * onTypeSelected hook, both meant for subclasses. hideDelete has to be called before rows are
 * created, because the editable flag is only read when a row holder is built.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.TypeSelectHelper;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性值添加适配器
 */
public class AttrValueAddAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Must be a FragmentActivity, because onDelete casts it to get the fragment manager for the
     * dialog.
     */
    private Context context;
    private List<FindPropTypeBean.GoodsPropListBean> listBeans;
    /**
     * When true, one extra "add" row is shown after the last bean.
     */
    private boolean isShowAdd;
    /**
     * Starts false, so rows are read-only until hideDelete(false) is called.
     */
    private boolean isEditable;

    /**
     * A null list is replaced by an empty one, so the size checks below never meet null.
     */
    public AttrValueAddAdapter(final Context context, List<FindPropTypeBean.GoodsPropListBean> listBeans, boolean isShowAdd) {
        this.context = context;
        this.isShowAdd = isShowAdd;
        this.listBeans = listBeans;
        if (this.listBeans == null) {
            this.listBeans = new ArrayList<>();
        }
    }

    /**
     * Returns the adapter's own list, the one the text watchers and deletes modify.
     */
    public List<FindPropTypeBean.GoodsPropListBean> getDatas() {
        return listBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the list are form rows (type 0); the one position equal to the size is
        // the add row (type 1), e.g. with 3 beans position 3 is the add row.
        if (position < listBeans.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 beans with isShowAdd true give 4 rows, the last being the add row.
        return listBeans.size() + (isShowAdd ? 1 : 0);
    }


    /**
     * 隐藏删除按钮
     */
    public void hideDelete(boolean hideDelete) {
        // Only holders created after this call see the new value, since the flag is read in the
        // StairattributeHolder constructor.
        isEditable = !hideDelete;
    }


    //删除确认
    private void onDelete(final int layoutPosition) {
        final ConfirmDialog deleteDialog = ConfirmDialog.newInstance();
        deleteDialog.setConfirm("删除");
        deleteDialog.setTitle("确定删除吗?");
        deleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // The index is checked again on confirm, because the list may have changed size
                // while the dialog was open.
                if (layoutPosition < listBeans.size()) {
                    FindPropTypeBean.GoodsPropListBean data = listBeans.get(layoutPosition);
                    // A true result means the subclass handled the delete itself, so the bean
                    // stays in the list.
                    if (!onDeleteOuter(data)) {
                        listBeans.remove(layoutPosition);
                        notifyItemRemoved(layoutPosition);
                        // Later rows are rebound so their "属性值(n)" labels and stored positions
                        // shift down; removing index 1 of 4 leaves 3 beans and rebinds positions 1
                        // to 2.
                        notifyItemRangeChanged(layoutPosition, listBeans.size() - layoutPosition);
                    }
                }
            }
        });
        // Throws ClassCastException if the context is not a FragmentActivity.
        deleteDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "deleteDialog");
    }

    /**
     * Default returns false, letting the adapter remove the bean and notify the view.
     */
    protected boolean onDeleteOuter(FindPropTypeBean.GoodsPropListBean data) {
        return false;
    }

    protected void onTypeSelected(int position) {
    }

    /**
     * Each id is compared with the bean id as text; only the first matching bean is removed per
     * id, and ids with no match are ignored.
     */
    public void removeIds(List<String> ids) {
        for (String id : ids) {
            for (FindPropTypeBean.GoodsPropListBean bean : listBeans) {
                if (id.equals(bean.getId() + "")) {
                    listBeans.remove(bean);
                    // Leaving the loop right after the removal keeps the iterator from running on
                    // over the changed list.
                    break;
                }
            }
        }
        // A full refresh is used because several scattered rows may have gone.
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a form row; any other type gets the add row.
        if (viewType == 0) {
            return new StairattributeHolder(parent, R.layout.item_stair_attribute);
        } else{
            return new AddHolder(parent, R.layout.item_edit_add_attr_layout);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The add row has no bean, so only form rows are bound.
        if (holder instanceof StairattributeHolder) {
            ((StairattributeHolder) holder).setData(listBeans.get(position), position);
        }
    }

    public class StairattributeHolder extends BaseViewHolder<FindPropTypeBean.GoodsPropListBean> {
        private EditText name;
        private EditText third_prop;
        private EditText type_value;
        private EditText sort_code;
        private TextView tvType;

        /**
         * Index into getDatas() that the text watchers write to; it is set in setData.
         */
        int mPosition;
        private TypeSelectHelper selectHelper = new TypeSelectHelper();

        public StairattributeHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            name = getView(R.id.stair_attribute_name);
            third_prop = getView(R.id.stair_attribute_third_prop);
            type_value = getView(R.id.stair_attribute_type_value);
            sort_code = getView(R.id.stair_attribute_sort_code);
            tvType = getView(R.id.stair_attribute_business_type);
            TextView tvDelete = getView(R.id.stair_attribute_delete);
            // The enabled state is fixed here from isEditable and not changed by setData.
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
                tvDelete.setVisibility(View.GONE);
            } else {
                // The delete button shows only when more than one bean exists at the moment this
                // holder is created.
                tvDelete.setVisibility(listBeans.size() > 1 ? View.VISIBLE : View.GONE);
                if (isEditable) {
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getLayoutPosition gives the row's current position, so the right
                            // bean is deleted even after earlier rows moved.
                            onDelete(getLayoutPosition());
                        }
                    });

                    getView(R.id.business_type_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onTypeSelected(getLayoutPosition());
                        }
                    });
                }
            }

            name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The range check keeps the watcher from writing when mPosition does not point
                    // into the list.
                    if (mPosition > -1 && getDatas().size() > mPosition) {
                        getDatas().get(mPosition).setName(s.toString());
                    }

                }
            });
            third_prop.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (mPosition > -1 && getDatas().size() > mPosition) {
                        getDatas().get(mPosition).setThird_prop_id(s.toString());
                    }

                }
            });
            type_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (mPosition > -1 && getDatas().size() > mPosition) {
                        // Empty or non-numeric text stores 0, e.g. "abc" gives 0 and "12.5" gives
                        // 12.5.
                        double value = 0;
                        if (!TextUtils.isEmpty(s.toString())) {
                            try {
                                value = Double.valueOf(s.toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        getDatas().get(mPosition).setType_value(value);
                    }

                }
            });
            sort_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mPosition > -1 && getDatas().size() > mPosition) {
                        // Only whole numbers parse: "7" stores 7, while "7.5" or empty text stores
                        // 0.
                        int value = 0;
                        if (!TextUtils.isEmpty(s.toString())) {
                            try {
                                value = Integer.valueOf(s.toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        getDatas().get(mPosition).setSort_code(value);
                    }

                }
            });
        }

        @Override
        public void setData(FindPropTypeBean.GoodsPropListBean data, final int position) {
            super.setData(data, position);
            // The type helper is re-initialised with this row's views on every bind, then told the
            // bean's type name below.
            selectHelper.init(this.holder.getView(R.id.ll_type_ext), (TextView) this.holder.getView(R.id.tvTypeName), (EditText) this.holder.getView(R.id.stair_attribute_type_value), (TextView) this.holder.getView(R.id.tv_unit), this.holder.getView(R.id.line));
            // Must be set before the setText calls below, since each one fires a watcher that
            // writes into getDatas().get(mPosition); set later, the new values would land in the
            // bean this holder showed before.
            mPosition = position;
            // The label is 1-based: position 0 shows "属性值(1)".
            this.holder.setText(R.id.stair_attribute_tv, "属性值(" + (position + 1) + ")");
            this.holder.setText(R.id.stair_attribute_name, data.getName());
            this.holder.setText(R.id.stair_attribute_third_prop, data.getThird_prop_id());
            this.holder.setText(R.id.stair_attribute_business_type, data.getType_name());
            selectHelper.selectTypeName(data.getType_name());

            // Numbers are shown by string concatenation, so a type value of 5 shows as "5.0" and
            // is parsed back by the watcher.
            this.holder.setText(R.id.stair_attribute_type_value, data.getType_value() + "");

            this.holder.setText(R.id.stair_attribute_sort_code, data.getSort_code() + "");

        }
    }

    public class AddHolder extends BaseViewHolder {

        public AddHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            TextView tvAdd = (TextView) getView(R.id.add_attr_tv);
            tvAdd.setText(R.string.add_attr_value_flag);

            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new bean goes in at index size-1, just before the add row, which moves
                    // down one place.
                    listBeans.add(new FindPropTypeBean.GoodsPropListBean());
                    notifyItemInserted(listBeans.size() - 1);
                }
            });
        }
    }

}
