/*
 * Lets the user pick attribute groups and their values in bulk and act on them: delete them, list
 * or delist them, bind or unbind goods, or set and clear the sellout state. It loads up to 1000
 * groups that match the search text through AttrManagerPresenter, and findPropertyPageCallBack
 * rebuilds attrList as groups that each hold their value rows. Taps toggle check flags on those
 * beans. The action buttons read the checked items back from BatchAttrAdapter, then either send a
 * request through the presenter or open another screen with the selected ids. Sub-account logins
 * get a reduced set of buttons.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.UpDownAttrInfo;
import com.norlarix.blibaomerchant.ui.goods.adapter.BatchAttrAdapter;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.utils.AnimationTool;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AttrBatchManagerActivity extends MVPActivity<AttrManagerPresenter> implements AttrManagerContract.IView {
    @BindView(R.id.del_attr_layout)
    LinearLayout delAttrLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.bind_good_layout)
    View llBindGoods;
    @BindView(R.id.unbind_good_layout)
    View llUnbindGoods;
    @BindView(R.id.batch_attr_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.batch_attr_title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.ll_guqing)
    View llGuqing;
    @BindView(R.id.ll_cancel_guqing)
    View llGuqingCancel;
    @BindView(R.id.search_attr_ed)
    EditText searchEt;
    @BindView(R.id.recycler_attr_view)
    RecyclerView recyclerView;
    @BindView(R.id.left_attr_tv)
    TextView selectTv;
    /**
     * Holds the ListBean groups and is rebuilt in place by findPropertyPageCallBack; item clicks
     * read rows from it by position and cast each one to a group or a value bean.
     */
    private ArrayList<MultiItemEntity> attrList = new ArrayList<>();
    BatchAttrAdapter mAdapter;
    /**
     * Search text sent as name_like on every load; only a non-empty search sets it, and cancel
     * clears it.
     */
    String nameLike ="";
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_batch_attr_manager);
    }

    @Override
    protected void initView() {
        // Sub-accounts lose delete and goods binding and get the two sellout buttons instead;
        // other accounts keep the layout's default visibility.
        if(LoginInfo.isChildAccout()){
            delAttrLayout.setVisibility(View.GONE);
            llGuqing.setVisibility(View.VISIBLE);
            llGuqingCancel.setVisibility(View.VISIBLE);
            llBindGoods.setVisibility(View.GONE);
            llUnbindGoods.setVisibility(View.GONE);
        }
        // The request goes out before the adapter exists, but its result is posted to the main
        // thread, so it is handled only after initView has returned and mAdapter is set.
        initData();
        mAdapter = new BatchAttrAdapter(attrList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Child-view clicks toggle a group's expansion; the cast assumes such clicks come only
        // from group rows.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(((ProperManagerHostInfo.ListBean) attrList.get(position)).isExpanded()){
                adapter.collapse(position);
            }else {
                adapter.expand(position);
            }
        });

        // A row click toggles check flags, and the select-all label is recomputed from the
        // adapter's isAllSelect after each change so the two stay in step.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity multiItemEntity = attrList.get(position);
            if (multiItemEntity instanceof ProperManagerHostInfo.ListBean){
                ProperManagerHostInfo.ListBean listBean = (ProperManagerHostInfo.ListBean) multiItemEntity;
                if (listBean.getGoods_prop_list() != null) {
                    for (ProperManagerHostInfo.ListBean.GoodsPropListBean propListBean : listBean.getGoods_prop_list()){
                        // Children take the group's new state because they are set to the negation
                        // before the group itself flips; for example, an unchecked group checks
                        // all its values and then becomes checked.
                        propListBean.setCheck(!listBean.isCheck());
                    }
                }
                listBean.setCheck(!listBean.isCheck());
                selectTv.setText(mAdapter.isAllSelect() ? "取消全选" : "全选");
            }else {
                ProperManagerHostInfo.ListBean.GoodsPropListBean propListBean = (ProperManagerHostInfo.ListBean.GoodsPropListBean) multiItemEntity;
                propListBean.setCheck(!propListBean.isCheck());
                // Counts the checked siblings under the same group through rootAttr, and the group
                // counts as checked only when all of them are; for example, 2 of 3 checked leaves
                // the group unchecked.
                int chickSize = 0;
                for (ProperManagerHostInfo.ListBean.GoodsPropListBean childBean : propListBean.getRootAttr().getGoods_prop_list()) {
                    if(childBean.isCheck()){
                        chickSize++;
                    }
                }
                propListBean.getRootAttr().setCheck(chickSize == propListBean.getRootAttr().getGoods_prop_list().size());
                selectTv.setText(mAdapter.isAllSelect() ? "取消全选" : "全选");
            }
            // Full refresh, since a group toggle changes several rows at once.
            mAdapter.notifyDataSetChanged();
        });
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Empty search text only shows a prompt and keeps both the current list and
                    // nameLike.
                    if(!TextUtils.isEmpty(searchEt.getText().toString())){
                        nameLike = searchEt.getText().toString();
                        initData();
                        KeyboardTool.hideSoftInput(AttrBatchManagerActivity.this,searchEt);
                    }else {
                        ToastUtil.showShort("请输入属性名称");
                    }
                    // Returning true consumes the search action; other IME actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }
    //按名称分页查询属性
    private void initData(){
        // Requests page 1 with a page size of 1000, so one call loads at most 1000 groups, and the
        // result replaces the list in findPropertyPageCallBack.
        Map<String,Object> map = new HashMap<>();
        map.put("page_num","1");
        map.put("page_size","1000");
        map.put("name_like",nameLike);
        presenter.findPropertyPage(map);
    }
    @Override
    protected AttrManagerPresenter createPresenter() {
        return new AttrManagerPresenter(this);
    }
    @OnClick({R.id.search_attr_tv,R.id.left_attr_tv,R.id.right_attr_tv,R.id.up_attr_layout,R.id.unbind_good_layout,R.id.cancel_attr_tv,
            R.id.bind_good_layout,R.id.down_attr_layout,R.id.del_attr_layout,R.id.ll_guqing,R.id.ll_cancel_guqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_good_layout:
                // 1 binds and 2 unbinds; the code reaches SelectGoodsActivity as the isBind extra.
                gotoGoodsPage(1);
                break;
            case R.id.unbind_good_layout:
                gotoGoodsPage(2);
                break;
            case R.id.ll_guqing:
                if(!PermissionEnum.M03_008clear.checkPermission()) return;
                if(mAdapter.getSelectList().size() == 0){
                    ToastUtil.showShort("请先选属性");
                    return;
                }
                // The empty check uses getSelectList, while the request is built from
                // getSelectSubList.
                saveGoodsPropSellout(true, mAdapter.getSelectSubList());
                break;
            case R.id.ll_cancel_guqing:
                if(!PermissionEnum.M03_009unclear.checkPermission()) return;
                if(mAdapter.getSelectList().size() == 0){
                    ToastUtil.showShort("请先选属性");
                    return;
                }
                saveGoodsPropSellout(false, mAdapter.getSelectSubList());
                break;
            case R.id.search_attr_tv:
                // Swaps the title bar for the search bar and focuses the input.
                AnimationTool.topOut(titleLayout,this);
                AnimationTool.topIn(searchLayout,this);
                searchEt.requestFocus();
                break;
            case R.id.cancel_attr_tv:
                AnimationTool.topOut(searchLayout,this);
                AnimationTool.topIn(titleLayout,this);
                // Reloads with an empty name_like, which drops the last search instead of keeping
                // it.
                searchEt.setText("");
                nameLike = "";
                initData();
                KeyboardTool.hideSoftInput(AttrBatchManagerActivity.this,searchEt);
                break;
            case R.id.left_attr_tv:
                // The label text doubles as the select-all state, so these comparisons and setText
                // calls must use exactly the same two strings.
                if(selectTv.getText().equals("全选")){
                    selectTv.setText("取消全选");
                    mAdapter.selectAll();
                }else {
                    selectTv.setText("全选");
                    mAdapter.unSelectAll();
                }
                break;
            case R.id.right_attr_tv:
                finish();
                break;
            case R.id.del_attr_layout:
                if(!PermissionEnum.M03_003del.checkPermission()) return;
                if(mAdapter.getSelectList().size() == 0){
                    ToastUtil.showShort("请先选属性");
                    return;
                }
                // Nothing is deleted until the dialog's button is tapped.
                ConfirmDialog mConfirmDialog = ConfirmDialog.newInstance().setTitle("确定要删除选择的属性?");
                mConfirmDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String,Object> map = new HashMap<>();
                        List<String> idList = new ArrayList<>();
                        List<String> propIdList = new ArrayList<>();
                        // Selected groups go to class_ids and selected values go to prop_ids, both
                        // as string arrays; for example, group 5 and value 11 give class_ids ["5"]
                        // and prop_ids ["11"].
                        for (MultiItemEntity mutiEntity : mAdapter.getSelectList()){
                            if(mutiEntity instanceof ProperManagerHostInfo.ListBean){
                               idList.add(((ProperManagerHostInfo.ListBean) mutiEntity).getId()+"");
                            }else {
                                propIdList.add(((ProperManagerHostInfo.ListBean.GoodsPropListBean) mutiEntity).getId()+"");
                            }
                        }
                        String[] classIds = new String[idList.size()];
                        idList.toArray(classIds);
                        String[] propIds = new String[propIdList.size()];
                        propIdList.toArray(propIds);
                        map.put("class_ids",classIds);
                        map.put("prop_ids",propIds);
                        // On success, deletePropertyForBatch reloads the list.
                        presenter.deletePropForBatch(map);
                        mConfirmDialog.dismiss();
                    }
                });
                mConfirmDialog.show(getSupportFragmentManager(),"confirm");
                break;
            case R.id.up_attr_layout:
                if(!PermissionEnum.M03_006top.checkPermission()) return;
                if(mAdapter.getSelectList().size() == 0){
                    ToastUtil.showShort("请先选属性");
                    return;
                }
                todoShop(1, mAdapter.getSelectSubList());
                break;
            case R.id.down_attr_layout:
                if(!PermissionEnum.M03_007lower.checkPermission()) return;
                if(mAdapter.getSelectList().size() == 0){
                    ToastUtil.showShort("请先选属性");
                    return;
                }
                todoShop(2, mAdapter.getSelectSubList());
                break;
            default:
                break;
        }
    }

    // cType 1绑定，2解绑
    private void gotoGoodsPage(int cType){
        // Only the selected value rows are passed on, and with none selected the screen does not
        // open.
        List<ProperManagerHostInfo.ListBean.GoodsPropListBean> propList = mAdapter.getSelectSubList();
        if(propList.size() == 0){
            ToastUtil.showShort("请先选择属性");
            return;
        }
        Intent intent = new Intent(this, SelectGoodsActivity.class);
        intent.putExtra("isBind",cType);
        // The list is cast to Serializable for the extra, so the list instance must implement it.
        intent.putExtra("obj",(Serializable) propList);
        openActivityByIntent(intent);
    }

    /**
     * 批量保存属性沽清状态
     * @param selloutStatus 是否沽清 : true为沽清，false为取消沽清
     */
    private void saveGoodsPropSellout(boolean selloutStatus, List<ProperManagerHostInfo.ListBean.GoodsPropListBean> propList){

        Map<String, Object> requestMap = new HashMap<>(2);
        List<Integer> propIdList = new ArrayList<>(propList.size());
        for (ProperManagerHostInfo.ListBean.GoodsPropListBean goodsPropListBean : propList){
            propIdList.add(goodsPropListBean.getId());
        }
        // Only one key is sent: goods_prop_ids to set sellout, or un_goods_prop_ids to clear it.
        if (selloutStatus){
            requestMap.put("goods_prop_ids", propIdList);
        } else {
            requestMap.put("un_goods_prop_ids", propIdList);
        }
        presenter.saveGoodsPropSellout(requestMap);
    }

    // type:1上架， 2下架
    private void todoShop(int type,List<ProperManagerHostInfo.ListBean.GoodsPropListBean> propList){
        // The map keys act as a set of distinct group ids; the values are unused.
        HashMap<Integer,String> map = new HashMap<>();
        List<UpDownAttrInfo> attrsInfos = new ArrayList<>();
        for (ProperManagerHostInfo.ListBean.GoodsPropListBean bean : propList){
            map.put(bean.getRootAttr().getId(),"");
        }
        // Builds one UpDownAttrInfo per group with the ids of its selected values; for example,
        // values 11 and 12 under group 5 and 21 under group 7 give {5:[11,12]} and {7:[21]}, in
        // HashMap key order.
        for (Integer integer : map.keySet()){
            UpDownAttrInfo attrsBean = new UpDownAttrInfo();
            attrsBean.setClass_id(integer);
            List<Integer> propIds = new ArrayList<>();
            for (ProperManagerHostInfo.ListBean.GoodsPropListBean bean : propList){
                if(bean.getRootAttr().getId() == integer){
                    propIds.add(bean.getId());
                }
            }
            attrsBean.setProp_ids(propIds);
            attrsInfos.add(attrsBean);
        }
        // AttrsCheckShopActivity receives the grouped ids and the type code.
        Intent intent = new Intent(this,AttrsCheckShopActivity.class);
        intent.putExtra("attrs_bean",(Serializable) attrsInfos);
        intent.putExtra("type",type);
        openActivityByIntent(intent);
    }

    private void showConfirm(ProperManagerHostInfo.ListBean bean){
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
        confirmDialog.setTitle(String.format(Locale.getDefault(),"确认将所选择的分类迁移到\"%s\"分类下吗?",bean.getName()))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager(),"showConfirm");
    }
    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // dialog comes from the base activity, and the isShowing guard stops back-to-back requests
        // from showing it twice.
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void findPropertyPageCallBack(ProperManagerHostInfo manageHostBean) {
        List<ProperManagerHostInfo.ListBean> list = manageHostBean.getList();
        // Clears before refilling, so a new search replaces the rows instead of adding to them.
        attrList.clear();
        for (ProperManagerHostInfo.ListBean bean : list){
            if (bean.getGoods_prop_list() != null) {
                for (ProperManagerHostInfo.ListBean.GoodsPropListBean propListBean : bean.getGoods_prop_list()){
                    bean.addSubItem(propListBean);
                    propListBean.setRootAttr(bean);
                }
            }
            attrList.add(bean);
        }
        mAdapter.notifyDataSetChanged();
        // All groups start expanded after each load, so value rows show without a tap.
        mAdapter.expandAll();
    }

    @Override
    public void deletePropertyForBatch(String msg) {
        ToastUtil.showShort("属性删除成功");
        // Reloads with the current nameLike so the deleted items drop out of the list.
        initData();
        hideLoading();
    }

    @Override
    public void saveGoodsPropSelloutCallback(String message) {
        ToastUtil.showShort("更新属性沽清状态成功");
        // Closes the screen on success instead of reloading.
        finish();
    }
}
