/*
 * Shows property classes in one list and the properties of the tapped class in a second list, and
 * works either as an editor or as a picker depending on the "source" extra. The presenter feeds
 * data through two view callbacks: getParentGoodsProp supplies the classes and setPromotionDetail
 * supplies every property. Each of them regroups the properties by class_id, so whichever arrives
 * last leaves every class with its matching list. In picker mode, taps toggle check flags and
 * collect beans in selectList, which the confirm button posts on the event bus under "property"
 * before closing.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.seedstore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AttributeAdapter;
import com.norlarix.blibaomerchant.adapter.PropertyAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.entity.GoodsPropType;
import com.norlarix.blibaomerchant.entity.PromotionClassListBean;
import com.norlarix.blibaomerchant.entity.PromotionDetailEntity;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.addproperty.AddPropertyActivity_V2;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newclass.NewClassActivity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Function：属性管理界面
 */
public class PropermanagerActivity_V2 extends MVPActivity<PropertyManagerPresenter> implements LoadingView.OnOperateListener, PropertyManagerContract.IView {

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_ll)
    LinearLayout llTitleRight;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.property_Rv)
    RecyclerView rvProperty;
    @BindView(R.id.commodity_Rv)
    RecyclerView rvCommodity;
    @BindView(R.id.rl_null_data)
    RelativeLayout rl_null_data;
    @BindView(R.id.btn_check_property)
    Button btn_check_property;
    @BindView(R.id.btn_add_property)
    Button btn_add_property;

    private PropertyAdapter adapter;
    private AttributeAdapter attributeAdapter;
    /**
     * Every property returned by the presenter, whatever its class; it is also passed whole to
     * AddPropertyActivity_V2 as the "list" extra.
     */
    private List<PromotionDetailEntity.PromotionListBean> listPromotionTypeBeans = new ArrayList<>();
    /**
     * Beans checked in picker mode, kept in tap order; its size is shown on the confirm button,
     * and it is the payload posted on confirm.
     */
    private List<PromotionDetailEntity.PromotionListBean> selectList=new ArrayList<>();
    //接收商品属性分类
    private List<GoodsPropClass.PromotionClassListBean> promotionClassList = new ArrayList<>();

    private List<PromotionDetailEntity.PromotionListBean> listBeanList = new ArrayList<>();
    private PromotionClassListBean promotionClassListBean;
    private MaterialDialog_V2 materialDialog;
    /**
     * Value of the "source" extra: "1" selects editor mode and any other value selects picker
     * mode, which decides button visibility and what a property tap does.
     */
    private String sourceType;
    /**
     * Property ids preselected by the caller; it is null when the extra is absent, which
     * setPromotionDetail checks before matching.
     */
    private List<String> selectIdList=new ArrayList<>();
    /**
     * Together with propertyClassId, names the class shown on the right; it defaults to the first
     * class and changes on each class tap, and the add button passes both values on.
     */
    private String propertyName;
    private String propertyClassId;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_propermanager__v2);
    }

    @Override
    protected void initView() {

        // Registering here and unregistering in onDestroy keeps the @Subscriber methods active
        // only for the activity's lifetime.
        EventBus.getDefault().register(this);
        tvTitle.setText("属性管理");
        sourceType = getIntent().getStringExtra("source");
        selectIdList=(List) getIntent().getParcelableArrayListExtra("selectList");

        llTitleRight.setVisibility(View.GONE);

        loadingView.setOnOperateListener(this);
        loadingView.showLoading(1);

        rvProperty.setLayoutManager(new LinearLayoutManager(this));

        // Only one of the two bottom buttons is visible: add in editor mode, confirm selection in
        // picker mode.
        if(sourceType.equals("1")){
            btn_check_property.setVisibility(View.GONE);
            btn_add_property.setVisibility(View.VISIBLE);
        }else{
            btn_check_property.setVisibility(View.VISIBLE);
            btn_add_property.setVisibility(View.GONE);
        }

        // Starts empty and is filled only from the class groups built in setPromotionDetail and
        // getParentGoodsProp.
        attributeAdapter = new AttributeAdapter(this, new ArrayList<>());
        rvCommodity.setLayoutManager(new LinearLayoutManager(this));
        rvCommodity.setAdapter(attributeAdapter);
        attributeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转到新建属性界面
                if(sourceType.equals("1")){
                    Intent intent = new Intent(PropermanagerActivity_V2.this, AddPropertyActivity_V2.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) listPromotionTypeBeans);
                    intent.putExtra("type","2");//用来区分是修改还是新增
                    intent.putExtra("className",attributeAdapter.getAllData().get(position).getClass_name());
                    intent.putExtra("classId",attributeAdapter.getAllData().get(position).getClass_id());
                    intent.putExtra("propertyName",attributeAdapter.getAllData().get(position).getName());
                    intent.putExtra("propertyId",attributeAdapter.getAllData().get(position).getId());
                    intent.putExtra("typeValue",attributeAdapter.getAllData().get(position).getType_value());
                    intent.putExtra("typeId",attributeAdapter.getAllData().get(position).getType_id());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    // The same bean object sits in listPromotionTypeBeans, in its class group and
                    // in selectList, so flipping its check flag shows everywhere without copying.
                    PromotionDetailEntity.PromotionListBean selectBean = attributeAdapter.getAllData().get(position);
                    //在这里根据当前是否被选中 判断进行相关操作。。。
                    if (selectBean.isCheck()){
                        selectBean.setCheck(false);
                        //删除数据
                        selectList.remove(selectBean);
                    }else{
                        selectBean.setCheck(true);
                        //添加数据
                        selectList.add(selectBean);
                    }
                    btn_check_property.setText("(已选"+selectList.size()+")");
                    // Passing the bean as a payload refreshes just this row instead of rebinding
                    // the whole list.
                    attributeAdapter.notifyItemChanged(position,selectBean);
                }
            }

        });


    }

    @Override
    protected PropertyManagerPresenter createPresenter() {
        return new PropertyManagerPresenter(this);
    }


    @OnClick({R.id.line_back, R.id.property_modification,R.id.btn_check_property,R.id.btn_add_property})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.property_modification:
                // Opens the class editor with type "1"; classRefresh reloads the classes when a
                // "refreshClass" event arrives.
                Intent intent = new Intent(this, NewClassActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.btn_check_property:
                //选择完毕，发送选中的属性
                EventBus.getDefault().post(selectList,"property");
                finish();
                break;
            case R.id.btn_add_property:
                Intent intent3 = new Intent(this, AddPropertyActivity_V2.class);
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("list", (Serializable) listPromotionTypeBeans);
                intent3.putExtra("type","1");//用来区分是修改还是新增
                // These hold the class that was tapped last, or the first class if none was
                // tapped, so the new property is placed in that class.
                intent3.putExtra("className",propertyName);
                intent3.putExtra("classId",propertyClassId);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;

        }
    }

    @Override
    public void showDialog() {
        // dialog comes from the base activity; the null and isShowing checks make repeated show
        // and hide calls harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void upDateView(int flag) {
        // The presenter sends 1 after a load, 2 for no data, 3 for a load failure and 4 for a
        // refresh that also hides the empty placeholder; flags 1 and 4 use the class adapter,
        // which getParentGoodsProp creates.
        if (1 == flag) {
            //更新列表
            loadingView.showLoading(2);
            //更新属性分类列表
            adapter.notifyDataSetChanged();

        } else if (2 == flag) {
            //无数据
            loadingView.showLoading(2);
            rl_null_data.setVisibility(View.VISIBLE);

        } else if (3 == flag) {
            //数据获取失败
            loadingView.showLoading(3);
        } else if (4 == flag) {
            //更新列表
            rl_null_data.setVisibility(View.GONE);
            //更新属性分类列表
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closePop() {
        materialDialog.dismiss();
        ToastUtil.showShort("添加成功");
    }

    @Override
    public void reload() {
        // Retry from the loading view: shows loading again and asks the presenter to reload
        // everything.
        loadingView.showLoading(1);
        presenter.reLoad();
    }

    /**
     * 属性分类变化后的刷新
     */
    @Subscriber(tag = "refreshClass")
    public void classRefresh(BooleanEvent event) {
        // Only the classes are fetched again here, while goodsRefresh below reloads everything
        // through reLoad.
        loadingView.showLoading(1);
        presenter.getGoodsPropClass();
    }

    @Subscriber(tag = "addPropertRefresh")
    public void goodsRefresh(BooleanEvent event) {
        loadingView.showLoading(1);
        presenter.reLoad();
    }

    @Override
    public void reGetPropType() {

    }

    @Override
    public void setGoodsPropTypeList(List<GoodsPropType.PromotionTypeListBean> typeList) {
    }

    @Override
    public void getParentGoodsProp(List<GoodsPropClass.PromotionClassListBean> promotionClassListBeanList,int defPosition) {

        // Regrouping uses whatever properties are already loaded, so if setPromotionDetail has not
        // run yet each class gets an empty list until it does.
        promotionClassList.clear();
        promotionClassList.addAll(promotionClassListBeanList);
        // Regroups the already loaded properties under the new class objects.
        for (GoodsPropClass.PromotionClassListBean classBean : promotionClassList) {
            List<PromotionDetailEntity.PromotionListBean> groupList = new ArrayList<>();
            for (PromotionDetailEntity.PromotionListBean bean : listPromotionTypeBeans) {
                if (classBean.getId().equals(bean.getClass_id())) {
                    groupList.add(bean);
                }
            }
            classBean.setPromotionList(groupList);
        }
        // Assumes at least one class, because get(0) throws IndexOutOfBoundsException on an empty
        // list; the first class becomes the default target for the add button.
        propertyName=promotionClassList.get(0).getName();
        propertyClassId=promotionClassList.get(0).getId();

        // A new adapter and click listener replace the old ones on every call.
        adapter = new PropertyAdapter(this, promotionClassList);
        rvProperty.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //设置选中状态
                adapter.setSelectItem(position);
                adapter.notifyDataSetChanged();

                //记录选中的分类，并显示其属性
                propertyName= promotionClassList.get(position).getName();
                propertyClassId = promotionClassList.get(position).getId();
                // Shows the beans grouped under the tapped class; for example, tapping position 2
                // lists the beans whose class_id equals that class's id.
                attributeAdapter.clear();
                attributeAdapter.addAll(adapter.getAllData().get(position).getPromotionList());
            }
        });
    }

    @Override
    public void setPromotionDetail(List<PromotionDetailEntity.PromotionListBean> list) {
        // Clearing and then refilling keeps the same list object that the editor extras and the
        // class groups read from.
        listPromotionTypeBeans.clear();
        listPromotionTypeBeans.addAll(list);

        selectList.clear();
        // Marks each bean whose id appears in selectIdList as checked and adds it to selectList;
        // for example, ids [a, c] against beans a, b and c check a and c, and the button reads
        // (已选2).
        if(selectIdList!=null){
            for(int i=0;i<selectIdList.size();i++){
                for(int j=0;j<listPromotionTypeBeans.size();j++){
                    if(selectIdList.get(i).equals(listPromotionTypeBeans.get(j).getId())){
                        listPromotionTypeBeans.get(j).setCheck(true);
                        selectList.add(listPromotionTypeBeans.get(j));
                    }
                }
            }
        }

        // Rebuilds each class's list by matching class_id; sourceType is stamped inside this loop,
        // so beans receive it only when at least one class exists, once per class.
        for (int i = 0; i < promotionClassList.size(); i++) {
            List<PromotionDetailEntity.PromotionListBean> promotionDetailsList = new ArrayList<>();
            for (int k = 0; k < listPromotionTypeBeans.size(); k++) {
                //设置来源类型
                listPromotionTypeBeans.get(k).setSourceType(sourceType);
                if (promotionClassList.get(i).getId().equals(listPromotionTypeBeans.get(k).getClass_id())) {
                    promotionDetailsList.add(listPromotionTypeBeans.get(k));
                }
            }
            promotionClassList.get(i).setPromotionList(promotionDetailsList);
        }
        attributeAdapter.clear();
        // The right-hand list resets to the first class here, even if another class was tapped
        // before the reload.
        attributeAdapter.addAll(promotionClassList.get(0).getPromotionList());
        attributeAdapter.notifyDataSetChanged();
        btn_check_property.setText("(已选"+selectList.size()+")");
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops event-bus deliveries to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
