/*
 * Connects goods property views (spec, attribute, cooking and meal goods lists) to the screens
 * that pick or edit those values. One shared helper comes from getInstance. The bind methods fill
 * a GoodsPropertiesView and set its item clicks, and the add…Click methods set the listener for
 * its add and edit controls. Each handler takes the view's current properties, or the attribute
 * list saved by the last bindAttrView, and puts them in a Bundle as a Serializable under "list",
 * "dataList" or "chooseData" before starting the target Activity. setEnable only affects the
 * attribute and cooking item clicks.
 */
package com.norlarix.blibaomerchant.ui.goods.widget.properties;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.ui.goods.activity.AddSetMealGroupActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.EditGoodsAttrActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.EditGoodsCookingActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.GoodsManagerActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.MealGroupActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.SelectAttrActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.SelectCookingActivity;
import com.norlarix.blibaomerchant.ui.goods.activity.SelectSpecActivity;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.utils.DecimalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
* 商品，添加商品业务逻辑帮助类
*/
public class PropertiesHelper {
    /**
     * Every Intent is built from this Context and started with it. getInstance replaces it on each
     * call, and release compares against it.
     */
    private Context context;
    /**
     * Checked only in the item clicks set by bindAttrView and bindCookingView. When false, tapping
     * a bound attribute or cooking row does nothing, but the add listeners still work.
     */
    private boolean enable=true;

    /**
     * Set by bindAttrView to the list it was given, uncollapsed. While it is null, the attribute
     * add click opens SelectAttrActivity with no extras.
     */
    public ArrayList<ProperManagerHostInfo.ListBean.GoodsPropListBean> propListBeans;
    private PropertiesHelper(Context context) {
        this.context = context;
    }

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a
     * reference before construction has finished.
     */
    private static volatile PropertiesHelper helper;

    /**
     * Later calls, until release, return the same helper and replace its Context with their
     * argument, so every launch below starts from the most recently passed Context.
     */
    public static PropertiesHelper getInstance(Context context){
        if (helper==null){
            synchronized (PropertiesHelper.class){
                if (helper==null){
                    helper=new PropertiesHelper(context);
                }
            }
        }
        helper.context=context;
        return  helper;
    }

    /**
     * Called by a goods screen at its destroy: if the helper still holds that screen, it is let go,
     * so the static keeps no finished Activity and the next screen gets a fresh helper.
     */
    public static void release(Context context){
        if (helper!=null&&helper.context==context){
            helper=null;
        }
    }

//----------------------------------------------SpecProperties---------------------------------
    public void addSpecClick(final GoodsPropertiesView specProView){
        // A non-null property list means specs are already chosen, so the picker reopens with
        // them. Otherwise it opens empty.
        specProView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击添加规格
                if (specProView.getProperties()!=null){ //编辑规格
                    addSpec((ArrayList) specProView.getProperties());
                }else{//添加规格
                    openActivity(SelectSpecActivity.class);
                }
            }
        });
    }
    /**
     * openState and flag go unchanged to the view. The item click registered here has an empty
     * body, so spec rows react to taps only as far as the view itself does.
     */
    public void bindSpecView(GoodsPropertiesView specProView, List<SpecificationListInfo.ListBean> list, int openState,int flag){
        //有多个规格且“标准”规格有价格时，按价格比例补全其余规格的价格
        if (list!=null&&list.size()>1){
            SpecificationListInfo.ListBean ls=null;
            for (SpecificationListInfo.ListBean item:list) {
                if ("标准".equals(item.getSpecification_name())){
                    ls=item;
                    break;
                }
            }
            // Prices are filled only when there are two or more specs, one is named "标准", and its
            // price parses to a non-zero value. The parse goes through DecimalUtils.parseString.
            if (ls!=null&&0D!=DecimalUtils.parseString(ls.getGoods_spec_price())){
                for (SpecificationListInfo.ListBean bean : list) {
                    // Only non-standard specs with an empty price and a non-zero price_rate are
                    // changed, so prices the user typed are kept. For example, rate 0.5 and a
                    // standard price of "20" give the multiply result of 0.5 × 20 = 10, stored as
                    // a string. The beans in the caller's list are changed in place.
                    if (!"标准".equals(bean.getSpecification_name())&&TextUtils.isEmpty(bean.getGoods_spec_price())&&bean.getPrice_rate()!=0d) {
                        bean.setGoods_spec_price(""+DecimalUtils.multiply(String.valueOf(bean.getPrice_rate()),ls.getGoods_spec_price()));
                    }
                }
            }
        }

        specProView.bindSpecView(list, flag, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        },openState);
    }
    public void setEnable(boolean enable){
        this.enable=enable;
    }


    /**
     * Marks every passed spec as checked before sending it, so the selection screen opens with
     * them all selected. This changes the caller's beans.
     */
    private void addSpec(ArrayList<SpecificationListInfo.ListBean> list) {
        Intent intent = new Intent(context, SelectSpecActivity.class);
        Bundle bundle = new Bundle();
        for (SpecificationListInfo.ListBean ss: list) {
            ss.setCheck(true);
        }
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        openActivityByIntent(intent);
    }

//-----------------------------------------------------AttrPropertiesView----------------------------------------
    /**
     * 添加属性
     */
    public void addAttrClick(final GoodsPropertiesView attrView){
        attrView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full attribute list is sent, not the collapsed per-root rows shown in the
                // view, so the selector sees each attribute separately.
                if (propListBeans!=null){
                    Intent intent = new Intent(context, SelectAttrActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataList", propListBeans);
                    intent.putExtras(bundle);
                    openActivityByIntent(intent);
                }else {
                    openActivity(SelectAttrActivity.class);
                }
            }
        });
    }
    /**
     * The view shows one row per root attribute, built by unitAttrPro. Tapping any row opens
     * EditGoodsAttrActivity with the whole original list, whichever row was tapped. The list must
     * be an ArrayList, because it is cast when stored in propListBeans.
     */
    public void bindAttrView(GoodsPropertiesView attrView,List<ProperManagerHostInfo.ListBean.GoodsPropListBean> list, int openState){
        //过滤list<GoodsPropListBean>，筛选出根目录，同一根目录下的属性组成字符串为一条数据，放入新的集合
        List<ProperManagerHostInfo.ListBean.GoodsPropListBean> fList=unitAttrPro(list);
        propListBeans=(ArrayList<ProperManagerHostInfo.ListBean.GoodsPropListBean>)list;
        attrView.bindView(fList, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (enable) {
                    addAttr((ArrayList) list);
                }
            }
        },openState);
    }

    /**
     * listBean中的数据，按根属性重新组装（属性名以“、”拼接）
     */
    public List<ProperManagerHostInfo.ListBean.GoodsPropListBean> unitAttrPro(List<ProperManagerHostInfo.ListBean.GoodsPropListBean> list) {
        ArrayList<ProperManagerHostInfo.ListBean.GoodsPropListBean> fList=new ArrayList<>();//装筛选出来的数据
        fList.clear();
        // Keyed by root id. If several attributes share a root, the name from the last one seen
        // wins. HashMap iteration order is unspecified, so the output rows need not follow the
        // input order.
        HashMap<Integer, String> map=new HashMap<>(); //key=rootattr 的id,value=rootattr 的name
        for (ProperManagerHostInfo.ListBean.GoodsPropListBean bean:list ) {
            ProperManagerHostInfo.ListBean attrBean = bean.getRootAttr();
            map.put(attrBean.getId(),attrBean.getName());
        }
        Set<Integer> keys=map.keySet();
        for (Integer key : keys) {
            ProperManagerHostInfo.ListBean.GoodsPropListBean goodsPropListBean=new ProperManagerHostInfo.ListBean.GoodsPropListBean();
            // The new root bean gets only a name, not an id. Callers of the collapsed list
            // therefore cannot look roots up by id.
            ProperManagerHostInfo.ListBean attrBean=new ProperManagerHostInfo.ListBean();
            String value=map.get(key);
            StringBuilder nameList=new StringBuilder();
            //rootattr的name
            nameList.append(value);
            nameList.append("");
            StringBuilder showList=new StringBuilder(); //显示字段
            // Scans the whole input once for each root and gathers every attribute under that
            // root. For example, two attributes A and B under root 1 and C under root 2 give two
            // rows: A、B and C.
            for (ProperManagerHostInfo.ListBean.GoodsPropListBean gb:list ) {//属性的name
                if (gb.getRootAttr().getId()==key){
                    showList.append(gb.getName()+"、");
                }
            }
            //rootattr 的name
            attrBean.setName(""+nameList);
            goodsPropListBean.setRootAttr(attrBean);
            //拼接后的属性
            goodsPropListBean.setName(showList.toString().substring(0,showList.length()-1));
            fList.add(goodsPropListBean);
        }
        return fList;
    }
    private void addAttr(ArrayList<ProperManagerHostInfo.ListBean.GoodsPropListBean> list) {
        Intent intent = new Intent(context, EditGoodsAttrActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        openActivityByIntent(intent);
    }

//-----------------------------------CookingProperties----------------------------------------------------------------
    /**
     * 添加烹饪方式
     */
    public void addCookingViewClick(final GoodsPropertiesView cookingView){
        cookingView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑已经选择了方法
                if (cookingView.getProperties()!=null){
                    addNewCooking((ArrayList) cookingView.getProperties());
                }else{
                    //添加烹饪
                    openActivity(SelectCookingActivity.class);
                }
            }
        });
    }
    /**
     * A tap sends the view's current properties if it has any. Otherwise it sends the list bound
     * here, so edits made since binding take priority.
     */
    public void bindCookingView(GoodsPropertiesView cookingView, List<GoodsCookingInfo.ListBean> list, int openState){
        cookingView.bindView(list, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (enable) {
                    if (cookingView.getProperties()!=null){
                        addCooking((ArrayList) cookingView.getProperties());
                    }else{
                        addCooking((ArrayList) list);
                    }
                }
            }
        },openState);
    }

    /**
     * The edit screen for chosen cooking methods. addNewCooking, further down, sends the same
     * "list" extra to the selection screen instead.
     */
    private void addCooking(ArrayList<GoodsCookingInfo.ListBean> list) {
        Intent intent = new Intent(context, EditGoodsCookingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        openActivityByIntent(intent);
    }

    /**
     * 添加单品商品（套餐商品）
     */
    public void addMealGoodsViewClick(final GoodsPropertiesView cookingView){
        // The meal goods path launches with context.startActivity directly, not
        // openActivityByIntent, so it gets no slide transition.
        cookingView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加商品（编辑是List<GroupChooseBeaan.SuitGroupGoodsBean>）
                if (cookingView.getGroupProperties()!=null){
                    addGoods( (ArrayList<GroupChooseBeaan.SuitGroupGoodsBean>) cookingView.getGroupProperties());
                }else{
                    Intent intent=new Intent(context, GoodsManagerActivity.class);
                    // type 2 tells GoodsManagerActivity which mode to use. The same value is sent
                    // whether or not goods are already chosen. The only difference is the
                    // "dataList" extra.
                    intent.putExtra("type",2);
                    context.startActivity(intent);
                }
            }
        });
    }

    private void addGoods(ArrayList<GroupChooseBeaan.SuitGroupGoodsBean> list) {
        Intent intent = new Intent(context, GoodsManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataList", list);
        intent.putExtras(bundle);
        intent.putExtra("type",2);
        context.startActivity(intent);
    }

    /**
     * 单品商品（套餐）
     * 绑定组内商品
     */
    public void bindGroupGoodsViewClick(final GoodsPropertiesView cookingView, List<GroupChooseBeaan.SuitGroupGoodsBean> list, int openState){
        // The view is bound with a fixed state of 4, and openState is not used. The item listener
        // has an empty body.
        cookingView.groupGoodsBindView(list, new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

            }
        },4);
    }

    /**
     * 添加商品：点击添加按钮时按类型打开对应页面，点击副标题时编辑套餐分组
     *
     * @param goodsView
     * @param type      添加类型（0、1、2、3）
     */
    public void addMultipleGoodsViewClick(final GoodsPropertiesView goodsView,final int type){

        goodsView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves several controls, so the clicked view's id picks the branch.
                // add_multiple_tv and add_tv both add, and tv_sub_title edits meal groups.
                int id = v.getId();
                if (id == R.id.add_multiple_tv||id==R.id.add_tv) {//添加
                    if (goodsView.getProperties()!=null){
                          // When items exist: type 0 reopens the goods picker in mode 1 with
                          // "chooseData", type 1 opens the meal group editor with "dataList", and
                          // type 3 opens the picker in mode 3. Type 2 does nothing here.
                          if (type==0){
                              ArrayList<GoodsChooseBean.ListBean> dataList = (ArrayList) goodsView.getProperties();
                              toAddMultipleGoods(dataList);
                          }else if (type==1){
                              Intent intent = new Intent(context, AddSetMealGroupActivity.class);
                              Bundle bundle = new Bundle();
                              bundle.putSerializable("dataList", (ArrayList) goodsView.getProperties());
                              intent.putExtras(bundle);
                              context.startActivity(intent);
                          }else if (type==3){
                              Intent intent = new Intent(context, GoodsManagerActivity.class);
                              Bundle bundle = new Bundle();
                              bundle.putSerializable("chooseData", (ArrayList) goodsView.getProperties());
                              intent.putExtras(bundle);
                              intent.putExtra("type", 3);
                              context.startActivity(intent);
                          }
                    }else{
                         // When nothing is chosen yet: type 0 opens picker mode 1, type 1 opens an
                         // empty group editor, and type 2 opens picker mode 2. Type 3 does nothing
                         // here.
                         if (type==0){
                             Intent intent=new Intent(context, GoodsManagerActivity.class);
                             intent.putExtra("type",1);
                             context.startActivity(intent);
                         }else if (type==1){
                             Intent intent = new Intent(context, AddSetMealGroupActivity.class);
                             context.startActivity(intent);
                         }else if (type==2){
                             Intent intent=new Intent(context, GoodsManagerActivity.class);
                             intent.putExtra("type",2);
                             context.startActivity(intent);
                         }
                    }
                }else if (id==R.id.tv_sub_title){//编辑
                    //编辑套餐分组
                    Intent intent = new Intent(context, MealGroupActivity.class);
                    Bundle bundle = new Bundle();
                    // Sent as is, with no null check. If the view has no properties, the extra
                    // holds null.
                    ArrayList<GroupChooseBeaan> dataList = (ArrayList) goodsView.getProperties();
                    bundle.putSerializable("dataList",dataList);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * default goods 绑定数据
     *
     * @param goodsView
     * @param openState
     */
    public void bindMultipleGoodsViewClick(GoodsPropertiesView goodsView, List<GoodsChooseBean.ListBean> list, int openState) {
        // The item listener has an empty body, so tapping a bound goods row starts nothing from
        // here.
        goodsView.bindView(list, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        },openState);
    }

    /**
     * 添加套餐商品
     */
    public void bindAddGroupGoodsViewClick(final GoodsPropertiesView goodsView,List<GroupChooseBeaan> list, int i){
        goodsView.bindView(list, new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //获取当前项list
                if (goodsView.getProperties()!=null){
                    ArrayList<GroupChooseBeaan> dataList = (ArrayList) goodsView.getProperties();
                    Intent intent = new Intent(context, AddSetMealGroupActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataList", dataList);
                    intent.putExtras(bundle);
                    // The tapped index is sent as a String extra, not an int, so the receiving
                    // screen must read it as a string. Nothing is launched while the view has no
                    // properties.
                    intent.putExtra("position",""+position);
                    context.startActivity(intent);
                }
            }
        },i);
    }

    private void toAddMultipleGoods(ArrayList<GoodsChooseBean.ListBean>dataList) {
        Intent intent=new Intent(context,GoodsManagerActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("chooseData",dataList);
        intent.putExtras(bundle);
        intent.putExtra("type",1);
        context.startActivity(intent);
    }
    /**
     * Goes through openActivityByIntent, so these launches also get the slide transition.
     */
    protected void openActivity(Class<?> pClass) {
        Intent lIntent = new Intent();
        lIntent.setClass(context, pClass);
        openActivityByIntent(lIntent);
    }

    protected void openActivityByIntent(Intent pIntent) {
        // overridePendingTransition has to follow startActivity to affect that launch. That is why
        // the transition is set after starting the Activity.
        context.startActivity(pIntent);
        // If context is not an Activity, the cast throws, the exception is swallowed, and the
        // Activity starts without the slide animation.
        try {
            ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }catch(Exception e){}
    }

    /**
     * Opens the cooking selection screen with the already chosen methods under "list", so the user
     * can add to them.
     */
    private void addNewCooking(ArrayList<GoodsCookingInfo.ListBean> list) {
        Intent intent = new Intent(context, SelectCookingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        openActivityByIntent(intent);
    }
}
