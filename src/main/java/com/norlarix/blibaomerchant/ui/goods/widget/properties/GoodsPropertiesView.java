/*
 * Inflates a titled section around a RecyclerView and fills it through one of three bind methods,
 * each backed by a PropertiesAdapter: groupGoodsBindView for group goods, bindSpecView for
 * specification rows and bindView for other property lists. Item clicks are handled inside the
 * view. They toggle the required or multi-select flags through a picker, delete rows, open the
 * group goods editor, or change a chosen count, handing the last-unit case to an IDialogCallBack.
 * The getters read back each adapter's items and return null for an empty list, so callers bind
 * first and read afterwards. Header text and visibility come from XML attributes and the show and
 * set methods.
 */
package com.norlarix.blibaomerchant.ui.goods.widget.properties;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.ui.goods.activity.EditMealGroupGoodsActivity;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.ui.goods.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsPropertiesView extends LinearLayout {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.add_tv)
    TextView addTv;

    @BindView(R.id.tv_sub_title)
    TextView subTitleTv;

    @BindView(R.id.ll_fast_visible)
    LinearLayout llFastVisible;

    @BindView(R.id.tv_little_title_sub)
    TextView subLittleTitleTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_text_xin)
    TextView tvTextXin;

    @BindView(R.id.add_multiple_tv)
    TextView tvMultipleAdd;

    @BindView(R.id.iv_delete_spec_fast)
    ImageView ivDelete;

    private OnClickListener listener;

    private Context context;

    /**
     * Receives the decrement-at-one event from bindView type 3. It must be set through
     * setConfirmDialogListener before such a click reaches it.
     */
    public IDialogCallBack dialogListener;

    /**
     * Holds the last list passed to bindSpecView or bindView. Spec deletion removes rows from this
     * same list, and the type 3 handler passes it on to dialogListener.
     */
    private List<? extends PropertiesBean> dataList;

    /**
     * goodsGroupAdapter is created once by groupGoodsBindView and then reused.
     * goodsGroupAdapterAdd is only read, by getGroupAddProperties. adapter is replaced on every
     * bindSpecView or bindView call.
     */
    PropertiesAdapter goodsGroupAdapter;
    PropertiesAdapter goodsGroupAdapterAdd;
    PropertiesAdapter adapter;


    public GoodsPropertiesView(Context context) {
        this(context, null);
    }

    /**
     * Passes R.attr.layout as the default style attribute, which the three-argument constructor
     * hands to obtainStyledAttributes.
     */
    public GoodsPropertiesView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.layout);
    }

    public GoodsPropertiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as root and attachToRoot true returns this, so ButterKnife binds the
        // @BindView fields against this view's own children. Those fields are null until this
        // runs.
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods_properties_layout, this, true);
        ButterKnife.bind(view);
        // Attributes are read after binding because initStatusFormAttr writes into the bound
        // views. The array is recycled as soon as it has been read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoodsProperties, defStyleAttr, 0);
        initStatusFormAttr(typedArray);
        typedArray.recycle();
    }


    public void showAddTitle(boolean isVisible) {
        if (isVisible) addTv.setVisibility(View.VISIBLE);
        else addTv.setVisibility(View.GONE);
    }

    /**
     * Multi mode hides the add button with INVISIBLE, so it keeps its layout space, and disables
     * its clicks. It then shows the second entry with a default prompt. Turning multi mode off
     * restores the add button and removes the second entry.
     */
    public void showMultiAddTitle(boolean isVisible) {
        if (isVisible) {
            addTv.setVisibility(View.INVISIBLE);
            addTv.setClickable(false);
            tvMultipleAdd.setVisibility(View.VISIBLE);
            tvMultipleAdd.setText("请输入");
        } else {
            addTv.setVisibility(View.VISIBLE);
            addTv.setClickable(true);
            tvMultipleAdd.setVisibility(View.GONE);
        }
    }

    public void setMultipleAddTitle(String condition) {
        tvMultipleAdd.setText(condition);
    }

    public void showSubTitle(boolean isVisible) {
        if (isVisible) subTitleTv.setVisibility(View.VISIBLE);
        else subTitleTv.setVisibility(View.GONE);
    }

    public void showLittleTitle(boolean isVisible) {
        if (isVisible) subLittleTitleTv.setVisibility(View.VISIBLE);
        else subLittleTitleTv.setVisibility(View.GONE);
    }

    public void setAddBtnName(String addBtnName) {
        addTv.setText(addBtnName);

    }

    public void setConfirmDialogListener(IDialogCallBack dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Returns the adapter from the last bindSpecView or bindView call, or null if neither has run.
     */
    public PropertiesAdapter getDataAdapter() {
        return adapter;
    }

    /**
     * Reads the GoodsProperties styleable by index. Index 1 is the title. Index 0 is the add
     * button text, which falls back to 添加 when missing or empty. Index 2 shows tvTextXin and
     * defaults to hidden.
     */
    private void initStatusFormAttr(TypedArray typedArray) {
        String title = typedArray.getString(1);
        String addBtnName = typedArray.getString(0);
        boolean targetBoolean = typedArray.getBoolean(2, false);

        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        addTv.setText(TextUtils.isEmpty(addBtnName) ? "添加" : addBtnName);
        if (targetBoolean) {
            tvTextXin.setVisibility(VISIBLE);
        } else {
            tvTextXin.setVisibility(GONE);
        }
    }

    /**
     * The first call creates the adapter, the layout manager and the click handling. Later calls
     * only swap the list into the existing adapter, so the type and handler from the first call
     * stay in effect.
     */
    public void groupGoodsBindView(List<? extends PropertiesBean> dataList, RecyclerArrayAdapter.OnRecyclerViewItemClickListener listener, int type) {
        if (goodsGroupAdapter == null) {
            this.goodsGroupAdapter = new PropertiesAdapter(getContext(), dataList, type);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(goodsGroupAdapter);
            goodsGroupAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    // Every click is cast to SuitGroupGoodsBean, so this adapter must hold only
                    // that type.
                    GroupChooseBeaan.SuitGroupGoodsBean goodsBean = (GroupChooseBeaan.SuitGroupGoodsBean) data;
                    switch (view.getId()) {
                        case R.id.rl_choose_state:
                        case R.id.choose_state:
                            // The row and its inner state view open the same picker. Type 0 edits
                            // is_requre and type 1 edits is_check.
                            chooseDialog(null, goodsBean, 0);//是否必选
                            break;
                        case R.id.rl_m_choose_state:
                        case R.id.m_choose_state:
                            chooseDialog(null, goodsBean, 1);//是否复选
                            break;
                        case R.id.tv_delete:
                            goodsGroupAdapter.remove(position);
                            break;
                        case R.id.tv_edit:
                            // Passes the whole list plus the clicked index, as a string extra, to
                            // EditMealGroupGoodsActivity. The cast requires getAllData to return
                            // an ArrayList.
                            ArrayList<GroupChooseBeaan.SuitGroupGoodsBean> dataListTemp = (ArrayList<GroupChooseBeaan.SuitGroupGoodsBean>) goodsGroupAdapter.getAllData();
                            Intent intent = new Intent(context, EditMealGroupGoodsActivity.class);
                            Bundle intentBundle = new Bundle();
                            intentBundle.putSerializable("dataList", dataListTemp);
                            intent.putExtras(intentBundle);
                            intent.putExtra("position", position + "");
                            context.startActivity(intent);
                            break;
                    }
                }
            });
        } else {
            goodsGroupAdapter.setmObjects(dataList);
        }

    }

    /**
     * 选择商品是否必选或可复选
     */
    private void chooseDialog(TextView tvChooseName, GroupChooseBeaan.SuitGroupGoodsBean chooseData, final int type) {
        // Option 0 stores 0 and any other option stores 1. For example, choosing option 1 with
        // type 0 marks the goods as required. The whole group list is then redrawn to show the new
        // flag.
        OptionsPickerUtil.getStateType(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 0) {
                    if (options1 == 0) {
                        chooseData.setIs_requre(0);
                    } else {
                        chooseData.setIs_requre(1);
                    }
                } else if (type == 1) {
                    if (options1 == 0) {
                        chooseData.setIs_check(0);
                    } else {
                        chooseData.setIs_check(1);
                    }
                }
                goodsGroupAdapter.notifyDataSetChanged();
            }
        }).show();
    }


    /**
     * Unlike groupGoodsBindView, each call builds a new adapter and handler. configType 0 shows
     * the fast section, and other values leave its visibility as it was. The outer delete icon is
     * INVISIBLE for more than one row and GONE for zero or one row.
     */
    public void bindSpecView(List<? extends PropertiesBean> data, int configType, RecyclerArrayAdapter.OnItemClickListener listener, int type) {
        this.dataList = data;
        if (configType == 0) {
            llFastVisible.setVisibility(VISIBLE);
        }
        if (dataList.size() > 1) {
            ivDelete.setVisibility(INVISIBLE);
        } else {
            ivDelete.setVisibility(GONE);
        }
        adapter = new PropertiesAdapter(getContext(), dataList, type);
        adapter.setModel(configType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                SpecificationListInfo.ListBean bean = (SpecificationListInfo.ListBean) data;
                switch (view.getId()) {
                    case R.id.iv_delete_spec:
                    case R.id.iv_delete_spec_fast:
                        // At least one spec row must remain. With two rows, a delete leaves one
                        // and hides the outer icon. With one row, the delete is refused with a
                        // toast. Removal changes the caller's list itself through dataList.
                        if (dataList.size() > 1) {
                            dataList.remove(bean);
                            adapter.setmObjects(dataList);
                        } else {
                            ToastUtil.showShort("商品规格为必填，不能删除");
                        }
                        if (dataList.size() == 1) {
                            ivDelete.setVisibility(GONE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Attaches the caller's listener, except for type 3, where an in-view handler replaces it and
     * adjusts each ListBean's chosen count.
     */
    public void bindView(List<? extends PropertiesBean> dataList, RecyclerArrayAdapter.OnItemClickListener listener, int type) {
        this.dataList = dataList;
        adapter = new PropertiesAdapter(getContext(), dataList, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);
        if (type == 3) {
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    GoodsChooseBean.ListBean bean = (GoodsChooseBean.ListBean) data;
                    switch (view.getId()) {
                        case R.id.choose_add_img:
                            bean.setChooseNum(bean.getChooseNum() + 1);
                            adapter.notifyDataSetChanged();
                            break;
                        case R.id.choose_sub_img:
                            // A count above 1 is decremented and redrawn, for example 3 becomes 2.
                            // At exactly 1 the count is left alone and the adapter, bound list and
                            // position go to dialogListener, which decides the row's fate.
                            if (bean.getChooseNum() == 1) {
                                dialogListener.showCustomCallBack(bean, adapter, GoodsPropertiesView.this.dataList, position);
                            } else {
                                bean.setChooseNum(bean.getChooseNum() - 1);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Each getter returns the adapter's current items, or null when the adapter does not exist or
     * holds no items, so an empty list is never returned.
     */
    public List<? extends PropertiesBean> getGroupAddProperties() {
        if (goodsGroupAdapterAdd != null) {
            List<? extends PropertiesBean> propertiesBeans = goodsGroupAdapterAdd.getAllData();
            if (propertiesBeans != null && propertiesBeans.size() > 0) {
                return propertiesBeans;
            }
        }
        return null;
    }

    public List<? extends PropertiesBean> getGroupProperties() {

        if (goodsGroupAdapter != null) {
            List<? extends PropertiesBean> propertiesBeans = goodsGroupAdapter.getAllData();
            if (propertiesBeans != null && propertiesBeans.size() > 0) {
                return propertiesBeans;
            }
        }
        return null;
    }

    public List<? extends PropertiesBean> getProperties() {
        if (adapter != null) {
            List<? extends PropertiesBean> propertiesBeans = adapter.getAllData();
            if (propertiesBeans != null && propertiesBeans.size() > 0) {
                return propertiesBeans;
            }
        }
        return null;
    }

    /**
     * One listener serves the add button, the subtitle and the multiple-add entry, so it must tell
     * them apart by the clicked view.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
        addTv.setOnClickListener(listener);
        subTitleTv.setOnClickListener(listener);
        tvMultipleAdd.setOnClickListener(listener);
    }

    /**
     * Needs a prior bindSpecView or bindView call, since adapter is used directly. Model 0 shows
     * the fast section and any other value hides it.
     */
    public void setModel(int model) {
        adapter.setModel(model);
        if (model == 0) {
            llFastVisible.setVisibility(VISIBLE);
        } else {
            llFastVisible.setVisibility(GONE);
        }
    }

    //回调
    public interface IDialogCallBack {
        /**
         * Called from bindView type 3 when the user lowers a count that is already 1. It receives
         * the row, its adapter, the bound list and the row position.
         */
        void showCustomCallBack(GoodsChooseBean.ListBean listBean, PropertiesAdapter listAdapter, List<? extends PropertiesBean> propertiesBeans, int position);

    }
}
