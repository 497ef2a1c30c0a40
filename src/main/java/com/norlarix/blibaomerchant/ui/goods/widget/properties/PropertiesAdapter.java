/*
 * Binds lists of PropertiesBean into RecyclerView rows for goods screens, with one row layout per
 * adapter chosen by the type given to the constructor. Every row in an adapter therefore uses the
 * same holder class. Spec-editing rows (type 0) write each EditText edit back into the adapter's
 * data through text watchers that look up the row by the holder's current bound position. setModel
 * switches those rows between a "fast" and a "normal" field group and rebinds everything. The
 * other holders display values and register themselves as click listeners, and group rows build a
 * nested GoodsItemAdapter for their goods.
 */
package com.norlarix.blibaomerchant.ui.goods.widget.properties;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.util.List;

public class PropertiesAdapter extends RecyclerArrayAdapter {
    /**
     * Set once in the constructor. It selects the holder class for every row: 0 spec edit, 1 and 2
     * plain properties, 3 and 6 goods with different layouts, 4 group goods, 5 group with nested
     * list.
     */
    int myType = 0;
    /**
     * The same list given to super. It is only read to count specs when deciding whether delete
     * icons show.
     */
    List<? extends PropertiesBean> infoBeans;
    /**
     * 0 shows the rl_fast group in spec rows, and any other value shows rl_normal.
     */
    int mModel = 0;

    public PropertiesAdapter(Context context, List<? extends PropertiesBean> infoBeans, int type) {
        super(context, infoBeans);
        this.infoBeans = infoBeans;
        this.myType = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so the holder depends only on myType, and a type outside 0–6 falls
        // through to null.
        if (myType == 0) {
            return new PropertiesSubHolder(parent, R.layout.item_sub_properties_spec_layout_new);
        }
        if (myType == 1 || myType == 2) {
            return new PropertiesHolder(parent, R.layout.item_properties_layout);
        }
        if (myType == 3) {
            return new GoodsHolder(parent, R.layout.item_choose_goods_layout);
        }
        if (myType == 4) {
            return new GroupGoodsHolder(parent, R.layout.item_choose_group_goods_layout);
        }
        if (myType == 5) {
            return new AddGroupGoodsHolder(parent, R.layout.item_add_group_good_layout);
        }
        if (myType == 6) {
            return new GoodsHolder(parent, R.layout.item_choose_goods_gone_layout);
        }
        return null;
    }

    /**
     * The full rebind is needed because each PropertiesSubHolder applies mModel only inside
     * setData.
     */
    public void setModel(int model) {
        mModel = model;
        notifyDataSetChanged();
    }

    /**
     * Shows a bean's name and value as plain text with no listeners.
     */
    public class PropertiesHolder extends BaseViewHolder<PropertiesBean> {

        public PropertiesHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(PropertiesBean data, int position) {
            super.setData(data, position);
            holder.setText(R.id.properties_name, data.getPropertiesName());
            holder.setText(R.id.properties_value, data.getPropertiesValue());
        }
    }

    public class GoodsHolder extends BaseViewHolder<PropertiesBean> {
        public GoodsHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(PropertiesBean data, int position) {
            super.setData(data, position);
            // This holder requires GoodsChooseBean.ListBean rows, and any other PropertiesBean
            // makes the cast throw. The name is shown with its size type, e.g. "Latte" and "Large"
            // give "Latte(Large)".
            GoodsChooseBean.ListBean bean = (GoodsChooseBean.ListBean) data;
            holder.setText(R.id.properties_name, data.getPropertiesName() + "(" + bean.getSize_type() + ")");
            holder.setText(R.id.properties_value, data.getPropertiesValue());
            // Both quantity buttons use this holder as their listener, so click handling is shared
            // across the two.
            holder.setOnClickListener(R.id.choose_sub_img, this);
            holder.setOnClickListener(R.id.choose_add_img, this);
        }
    }

    public class GroupGoodsHolder extends BaseViewHolder<PropertiesBean> {
        public GroupGoodsHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(PropertiesBean data, int position) {
            super.setData(data, position);
            // The cast requires SuitGroupGoodsBean rows. When state is 1, the bean itself is
            // changed to not required before display, and the required toggle is hidden and
            // disabled.
            GroupChooseBeaan.SuitGroupGoodsBean bean = (GroupChooseBeaan.SuitGroupGoodsBean) data;
            String price;
            if (bean.getState() == 1) {
                bean.setIs_requre(0);
                price = "(现价" + bean.getPrice() + "元)";
                holder.getView(R.id.iv_choose_state).setVisibility(View.INVISIBLE);
                holder.getView(R.id.rl_choose_state).setEnabled(false);
            } else {
                // A plus price is shown only when positive: 2 gives "(+2元)", and 0 or less gives
                // an empty suffix.
                price = bean.getPlus_price() > 0 ? "(+" + bean.getPlus_price() + "元)" : "";
                holder.getView(R.id.iv_choose_state).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_choose_state).setEnabled(true);
            }
            holder.setText(R.id.tv_goods_name, bean.getGoods_name() + "(" + bean.getSize_type() + ")" + price);
            // An is_requre value of 0 shows "否" and any other value shows "是"; is_check works the
            // same way below.
            holder.setText(R.id.choose_state, bean.getIs_requre() == 0 ? "否" : "是");
            holder.setText(R.id.m_choose_state, bean.getIs_check() == 0 ? "否" : "是");
            holder.setOnClickListener(R.id.tv_edit, this);
            holder.setOnClickListener(R.id.tv_delete, this);
            holder.setOnClickListener(R.id.rl_choose_state, this);
            holder.setOnClickListener(R.id.rl_m_choose_state, this);
        }
    }

    public class AddGroupGoodsHolder extends BaseViewHolder<PropertiesBean> {
        public AddGroupGoodsHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(PropertiesBean data, int position) {
            super.setData(data, position);
            // The header joins name, required label and range: name "Drinks", state 0, start 1 and
            // end 2 give "Drinks(必选1-2)". Any state other than 0 uses the other label.
            GroupChooseBeaan bean = (GroupChooseBeaan) data;
            RecyclerView recyclerView = (RecyclerView) getView(R.id.recycle_view);
            int start = bean.getStart_number();
            int end = bean.getEnd_number();
            String state = bean.getState() == 0 ? "必选" : "非必选";
            holder.setText(R.id.group_name, bean.getName() + "(" + state + start + "-" + end + ")");
            // A new GoodsItemAdapter and layout manager are created on every bind, so the nested
            // list always reflects the current bean's suit_group_goods.
            GoodsItemAdapter adapter = new GoodsItemAdapter(getContext(), bean.getSuit_group_goods());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * An editable spec row holding two parallel field groups (fast and normal) that are both
     * filled from the same bean, with watchers that write edits back into getAllData().
     */
    public class PropertiesSubHolder extends BaseViewHolder<PropertiesBean> {
        private EditText etPrice;
        private EditText etPriceFast;
        public EditText etMemberValue;
        public EditText bagPriceValue;
        public EditText eSortValue;
        public EditText eSortValueFast;
        /**
         * The adapter position the watchers write to. It is -1 while setData fills the fields, so
         * programmatic setText calls are not written back.
         */
        int mPosition;
        /**
         * Stops watchers from being added again when a recycled holder is rebound. They read
         * mPosition instead of capturing position, so one set serves every later bind.
         */
        boolean watchersAdded;

        public PropertiesSubHolder(ViewGroup parent, int res) {
            super(parent, res);
            etPrice = (EditText) getView(R.id.et_properties_spec_value);
            etPriceFast = (EditText) getView(R.id.et_properties_spec_value_fast);
            etMemberValue = (EditText) getView(R.id.e_member_value);
            bagPriceValue = (EditText) getView(R.id.e_bag_price_value);
            eSortValue = (EditText) getView(R.id.e_sort_value);
            eSortValueFast = (EditText) getView(R.id.e_sort_value_fast);
        }

        @Override
        public void setData(PropertiesBean data, int position) {
            super.setData(data, position);
            // The watchers below read this field, which stays -1 while the fields are filled.
            mPosition = -1;
            SpecificationListInfo.ListBean info = (SpecificationListInfo.ListBean) data;

            if (mModel == 0) {
                holder.setVisible(R.id.rl_normal, false);
                holder.setVisible(R.id.rl_fast, true);
            } else {
                holder.setVisible(R.id.rl_normal, true);
                holder.setVisible(R.id.rl_fast, false);
            }
            holder.setText(R.id.sub_properties_spec_name_fast, info.getSpecification_name());
            // Both groups get the same values, so switching mModel shows the same data. The two
            // sort fields both write sort_code, and the two price fields both write
            // goods_spec_price.
            holder.setText(R.id.e_sort_value_fast, info.getSort_code());
            holder.setText(R.id.e_sort_value, info.getSort_code());
            holder.setText(R.id.et_properties_spec_value_fast, info.getGoods_spec_price());
            holder.setText(R.id.et_properties_spec_value, info.getGoods_spec_price());
            holder.setText(R.id.sub_properties_spec_name, info.getSpecification_name());
            // An empty member price or the literal text "null" is shown as "0". This display value
            // is not written back, because mPosition is still -1.
            String member_price = (TextUtils.isEmpty(info.getMember_price()) || "null".equals(info.getMember_price())) ? "0" : info.getMember_price();
            holder.setText(R.id.e_member_value, member_price);
            String bag_price = (TextUtils.isEmpty(info.getBag_price()) || "null".equals(info.getBag_price())) ? "0" : info.getBag_price();
            holder.setText(R.id.e_bag_price_value, bag_price);
            holder.setOnClickListener(R.id.iv_delete_spec, this);
            holder.setOnClickListener(R.id.iv_delete_spec_fast, this);
            // Delete icons appear only when the stored flag is true and the list holds more than
            // one spec. A single remaining spec has no delete icon.
            if (SpUtil.getBoolean("item_delete_show") && infoBeans != null && infoBeans.size() > 1) {
                holder.setVisible(R.id.iv_delete_spec, View.VISIBLE);
                holder.setVisible(R.id.iv_delete_spec_fast, View.VISIBLE);
            } else {
                holder.setVisible(R.id.iv_delete_spec, View.GONE);
                holder.setVisible(R.id.iv_delete_spec_fast, View.GONE);
            }

            // When the stored parent_shop flag is true, the member price and bag price rows are
            // hidden.
            if (SpUtil.getBoolean("parent_shop")) {
                setVisible(R.id.rl_member, View.GONE);
                setVisible(R.id.rl_bag_price, View.GONE);
            }

            // Assigned only after every setText above, so only edits made after binding reach the
            // data.
            mPosition = position;
            // On a rebind the existing watchers already follow the new mPosition, so adding them
            // again would write each edit more than once.
            if (watchersAdded) {
                return;
            }
            watchersAdded = true;
            ((EditText) holder.getView(R.id.et_properties_spec_value_fast)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Text is set above while mPosition is -1, so the initial fill does not
                    // write. The bounds check skips writes when the list has shrunk below the
                    // bound position.
                    if (mPosition > -1 && getAllData().size() > mPosition) {
                        ((SpecificationListInfo.ListBean) getAllData().get(mPosition)).setGoods_spec_price(editable.toString());
                    }
                }
            });

            ((EditText) holder.getView(R.id.et_properties_spec_value)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // The normal-group price watcher. It updates the same goods_spec_price as the
                // fast-group watcher, so the later edit of either field wins.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (mPosition > -1 && getAllData().size() > mPosition) {
                        ((SpecificationListInfo.ListBean) getAllData().get(mPosition)).setGoods_spec_price(editable.toString());
                    }
                }
            });

            ((EditText) holder.getView(R.id.e_member_value)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // The member price is stored as typed, so clearing the field stores an empty
                // string, not the "0" shown on bind.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (mPosition > -1 && getAllData().size() > mPosition) {
                        ((SpecificationListInfo.ListBean) getAllData().get(mPosition)).setMember_price(editable.toString());
                    }
                }
            });

            ((EditText) holder.getView(R.id.e_bag_price_value)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // The bag price is stored raw as well, with the same position and size guard as
                // the other watchers.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (mPosition > -1 && getAllData().size() > mPosition) {
                        ((SpecificationListInfo.ListBean) getAllData().get(mPosition)).setBag_price(editable.toString());
                    }
                }
            });
            ((EditText) holder.getView(R.id.e_sort_value)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // The normal-group sort field updates sort_code.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (mPosition > -1 && getAllData().size() > mPosition) {
                        ((SpecificationListInfo.ListBean) getAllData().get(mPosition)).setSort_code(editable.toString());
                    }
                }
            });

            ((EditText) holder.getView(R.id.e_sort_value_fast)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // The fast-group sort field updates the same sort_code as the normal-group one.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (mPosition > -1 && getAllData().size() > mPosition) {
                        ((SpecificationListInfo.ListBean) getAllData().get(mPosition)).setSort_code(editable.toString());
                    }
                }
            });
        }
    }
}
