/*
 * Shows the shops that a set of attributes is assigned to, or can be assigned to, and sends a
 * batch assignment for the shops the user picks. When the intent carries a StoreRespList, the
 * screen only lists those shops. Without it, the screen fetches the shop list through the
 * presenter and lets the user tick shops one by one or all at once. selectList mirrors the ticked
 * rows, and change keeps isClicl and the button colour in step with it. The allocate button builds
 * one request from the GoodsPropList extra and the selection; a successful reply posts a
 * "succeedResh" event and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.checkshop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.CheckShopAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.PropertyDetailByIdInfo;
import com.norlarix.blibaomerchant.entity.SubShopperListInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/*选择店铺*/
public class CheckShopActivity extends MVPActivity<CheckShopPresenter> implements CheckShopContract.IView {
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_ll)
    LinearLayout llTitleRight;
    @BindView(R.id.check_shop_rv)
    RecyclerView check_shop_rv;
    @BindView(R.id.allocation_shop_number)
    TextView allocation_shop_number;
    @BindView(R.id.bt_allocation_shop)
    Button bt_allocation_shop;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;

    /**
     * This backing list is shared with the adapter, so it is changed in place and the adapter
     * notified, never replaced.
     */
    private List<SubShopperListInfo> list=new ArrayList<>();//店铺列表
    private CheckShopAdapter checkShopAdapter;
    /**
     * Holds the ticked objects from list; it is the only source of the store ids sent on
     * allocation.
     */
    private List<SubShopperListInfo> selectList=new ArrayList<>();//已选店铺
    private boolean isClicl;
    /**
     * Intent "type" value from "1" to "4"; it chooses both the operate_type and which endpoint
     * putaway_Or_soldOut calls.
     */
    private String type;
    private List<PropertyDetailByIdInfo.FindPropRelStoreRespTolistBean>storeResList=new ArrayList<>();
    private List<ProperManagerHostInfo.ListBean.GoodsPropListBean>goodsPropListBeans=new ArrayList<>();//属性列表
    private MaterialDialog_V2 materialDialog;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_check_shop);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        llTitleRight.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        goodsPropListBeans.clear();
        // The field is replaced by the intent's list, so the clear on the line above only empties
        // the initial empty list.
        goodsPropListBeans= (List<ProperManagerHostInfo.ListBean.GoodsPropListBean>) getIntent().getSerializableExtra("GoodsPropList");
        // Whether this extra is null decides the screen's mode: non-null means display only.
        storeResList= (List<PropertyDetailByIdInfo.FindPropRelStoreRespTolistBean>) getIntent().getSerializableExtra("StoreRespList");
        checkShopAdapter=new CheckShopAdapter(this,list);
        check_shop_rv.setLayoutManager(new LinearLayoutManager(this));
        check_shop_rv.setAdapter(checkShopAdapter);
        checkShopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ticking works only in selection mode; in display mode taps do nothing.
                if (storeResList==null) {
                    SubShopperListInfo info=checkShopAdapter.getAllData().get(position);
                    if (info.isCheck()) {
                        info.setCheck(false);
                        selectList.remove(info);
                    }else{
                        info.setCheck(true);
                        selectList.add(info);
                    }
                    change();
                    allocation_shop_number.setText("已分配"+selectList.size()+"家店铺");
                    // Passing info as the payload updates just this row instead of rebinding the
                    // whole list.
                    checkShopAdapter.notifyItemChanged(position,info);
                }
            }
        });
        if (storeResList!=null) {//已选店铺
            // A non-null but empty list runs neither branch's setup: the title and count keep
            // their layout values and no shop list is fetched.
            if (storeResList.size()>0) {
                tvTitle.setText("已分配店铺");
                allocation_shop_number.setText("已分配"+storeResList.size()+"家店铺");
                bt_allocation_shop.setVisibility(View.GONE);
                list.clear();
                for (int i=0;i<storeResList.size();i++) {
                    SubShopperListInfo info=new SubShopperListInfo();
                    info.setStore_name(storeResList.get(i).getStore_name());
                    // Display rows are tagged isShow "2"; selectable rows fetched in setResultData
                    // get "1".
                    info.setIsShow("2");
                    list.add(info);
                }
                checkShopAdapter.notifyDataSetChanged();
            }

        }else{//选择店铺
            allocation_shop_number.setText("已分配0家店铺");
            tvTitle.setText("选择店铺");
            bt_allocation_shop.setVisibility(View.VISIBLE);
            llTitleRight.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText("全选");
            change();
            presenter.getfindSubShopperList();
        }
    }

    @Override
    protected CheckShopPresenter createPresenter() {
        return new CheckShopPresenter(this);
    }


    @OnClick({R.id.line_back,R.id.title_right_ll,R.id.bt_allocation_shop})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.title_right_ll://全选
                // The toggle state lives in the label text: "全选" means the next tap selects all,
                // and any other text means the next tap clears all.
                if (title_right_tv.getText().toString().equals("全选")) {
                    // Clearing first keeps addAll from duplicating shops that were already ticked
                    // one by one.
                    selectList.clear();
                    title_right_tv.setText("取消");
                    for (SubShopperListInfo info : list) {
                        info.setCheck(true);
                    }
                    selectList.addAll(list);
                }else {
                    title_right_tv.setText("全选");
                    for (SubShopperListInfo info : list) {
                        info.setCheck(false);
                    }
                    selectList.clear();
                }
                change();
                allocation_shop_number.setText("已分配"+selectList.size()+"家店铺");
                checkShopAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_allocation_shop:
                // Taps are ignored while nothing is selected, because isClicl is false then.
                if (isClicl) {//批量分配
                    if (selectList!=null&&selectList.size()>0) {
                        // Types "1" and "3" send operate_type 1, and "2" and "4" send 2; any other
                        // type sends nothing.
                        if (type.equals("1")) {
                            putaway_Or_soldOut(1);
                        }else if (type.equals("2")) {
                            putaway_Or_soldOut(2);
                        }else if (type.equals("3")) {
                            putaway_Or_soldOut(1);
                        }else if (type.equals("4")) {
                            putaway_Or_soldOut(2);
                        }
                    }else {
                        ToastUtil.showShort("请先选择店铺～");
                    }
                }
                break;
        }
    }

    /**
     * 属性上下架
     * @param type 1上架 2下架
     */
    private void putaway_Or_soldOut(int type) {
        //第一步:根据goodsPropListBeans的class_id去除重.
        List<Integer>list=new ArrayList<>();
        List<Integer>storeIds=new ArrayList<>();

        // Collects each distinct class_id in first-seen order; inside this method the local list
        // hides the shops field.
        for (ProperManagerHostInfo.ListBean.GoodsPropListBean gp:goodsPropListBeans) {
            if (!list.contains(gp.getClass_id())) {
                list.add(gp.getClass_id());
            }
        }
        Map<String, Object> map = new ParamsMap<>();
        List<Object> maps = new ArrayList<>();
        // Groups prop ids by class. For props (class 5, id 11), (5, 12) and (7, 20) the loop
        // yields prop_shops [{class_id 5, prop_ids [11,12]}, {class_id 7, prop_ids [20]}].
        for (Integer classId:list) {
            List<Integer> propIds = new ArrayList<>();

            Map<String, Object> map2 = new HashMap<>();
            for (ProperManagerHostInfo.ListBean.GoodsPropListBean gp:goodsPropListBeans) {
                if (gp.getClass_id()==classId) {
                    map2.put("class_id", classId);
                    propIds.add(gp.getId());
                }
            }
            map2.put("prop_ids", propIds);
            maps.add(map2);
        }

        for (int i=0;i<selectList.size();i++) {
            storeIds.add(selectList.get(i).getStore_id());
        }


        map.put("prop_shops",maps);
        // Here type is the 1/2 parameter; this.type below is the intent string, which picks the
        // endpoint.
        map.put("operate_type",type);
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        map.put("store_ids",storeIds);

        // Types "1" and "2" go to the shelf up/down endpoint; every other type goes to the store
        // binding endpoint.
        if (this.type.equals("1") || this.type.equals("2")) {
            presenter.saveOrUpdatePropUpperLowerShelvesForBatch(map,this.type);
        } else {
            presenter.bindingPropStoreForBatch(map,this.type);
        }
    }

    /**
     * The single place that derives isClicl and the button colour from selectList; call it after
     * every selection change.
     */
    private void change() {
        if (selectList.size()<=0){
            isClicl=false;
            bt_allocation_shop.setBackgroundColor(getResources().getColor(R.color.area_seat_bg));
        }else{
            isClicl=true;
            bt_allocation_shop.setBackgroundColor(getResources().getColor(R.color.staff_names));
        }
    }

    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void setResultData(List<SubShopperListInfo> subShopperListInfo) {
        // Clearing first lets a repeat fetch replace the rows; the adapter is notified only when
        // shops arrived.
        list.clear();
        if (subShopperListInfo!=null&&subShopperListInfo.size()>0) {
            for (int i=0;i<subShopperListInfo.size();i++) {
                subShopperListInfo.get(i).setIsShow("1");
            }

            list.addAll(subShopperListInfo);
            checkShopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 属性上下架
     */
    @Override
    public void saveOrUpdatePropUpperLowerShelvesForBatchCallBack() {
        ToastUtil.showShort("分配成功～");
        // Posts true under the "succeedResh" tag for any subscribers before this screen closes.
        EventBus.getDefault().post(new BooleanEvent(true),"succeedResh");
        finish();
    }

    /**
     * 属性分配
     */
    @Override
    public void bindingPropStoreForBatchCallBack() {
        ToastUtil.showShort("分配成功～");
        EventBus.getDefault().post(new BooleanEvent(true),"succeedResh");
        finish();
    }

    @Override
    public void beDefeated(String msg) {
        // Locks on the dialog class while the shared MaterialDialog_V2 instance from getInstance
        // is set up and shown.
        synchronized (MaterialDialog_V2.class) {
            materialDialog = MaterialDialog_V2.getInstance(this);
            materialDialog.create(26).setTitle("提示").setMessage(msg);
            materialDialog.setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
