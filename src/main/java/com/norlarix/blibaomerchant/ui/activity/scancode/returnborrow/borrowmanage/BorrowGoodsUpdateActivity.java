/*
 * Loads one borrowable goods item by the id passed in the intent, shows its details in editable
 * fields, and submits the edited values back through ReturnBorrowGoodsController. initEvents
 * registers on EventBus and requests the details. The controller then answers through the view
 * callbacks: onSuccess fills the screen, onShopperNick stores the shop names, onFailure shows an
 * error, and updateBorrowGoods handles the save result. Edits come back by three routes: picker
 * positions and unit-rent changes arrive as EventBus events, and the rent description arrives
 * through onActivityResult. All of them write into the shared info and bInfo objects, which must
 * be filled by onSuccess before any click or event handler runs.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode.returnborrow.borrowmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PopupAdapter;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.BorrowRecordGoodsDetailInfo;
import com.norlarix.blibaomerchant.entity.BorrowRecordUnitRentInfo;
import com.norlarix.blibaomerchant.ui.activity.main.staff.StaffListActivity;
import com.norlarix.blibaomerchant.ui.activity.mine.store.StoreEditTextActivity_V2;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.WindowLoadingDialog;
import com.norlarix.blibaomerchant.ui.view.popupwindow.ManageTypePopup;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.EditTextUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the view side of the borrow-manage contract, and as the item listener for the
 * deadline-unit popup.
 */
public class BorrowGoodsUpdateActivity extends BaseActivity implements BorrowManageContract.IBorrowMagageUpdateView, AdapterView.OnItemClickListener {
  @BindView(R.id.loadingdialog) LoadingDialog loadingDialog;
  @BindView(R.id.title_right_ll) View title_right_ll;
  @BindView(R.id.title_tv) TextView title_tv;
  //物品详情
  @BindView(R.id.scancode_goodsupadte_img) ImageView goods_img;
  @BindView(R.id.scancode_goodsupadte_name) TextView goods_name;
  @BindView(R.id.scancode_goodsupadte_goodremark) TextView goods_remark;
  @BindView(R.id.scancode_borrowgoods_isStand) TextView borrowgoods_isStand;
  @BindView(R.id.scancode_goodsupadte_stock0) TextView goods_stock0;
  @BindView(R.id.scancode_goodsupadte_stock1) TextView goods_stock1;
  @BindView(R.id.scancode_goodsupadte_gooddeposit) EditText goodprice;
  @BindView(R.id.scancode_goodsupadte_isdeposit) TextView goods_isdeposit;
  @BindView(R.id.scancode_goodsupadte_unitrenttv) TextView goods_unitrenttv;
  @BindView(R.id.scancode_goodsupadte_renttv) TextView goods_renttv;
  @BindView(R.id.scancode_goodsupadte_type) TextView goods_type;
  @BindView(R.id.scancode_goodsupadte_store) TextView goods_store;
  @BindView(R.id.scancode_goodsupadte_storeView1) View goods_storeView;
  @BindView(R.id.scancode_goodsupadte_deadline) EditText goods_deadline;
  @BindView(R.id.scancode_goodsupadte_deadlineType) TextView goodsupadte_deadlineType;
  /**
   * Read from the intent with -1 as the default, and passed unchanged to selectBorrowGoodsDetails.
   */
  private long id;
  /**
   * Shared by both pickers and cleared before each launch, so one picker's options never carry
   * over into the other.
   */
  private ArrayList<String> list=new ArrayList<>();
  /**
   * Records which picker was opened last, because both pickers reply on the same EventBus tag and
   * resultPosition must know whether the position means shelf state or deposit state.
   */
  private boolean isStand=true;
  private ReturnBorrowGoodsController controller=null;
  private WindowLoadingDialog wDialog=null;
  /**
   * Stays 1 until details have loaded, then onSuccess changes it; onFailure uses it to choose the
   * full-page loading error or the window dialog error.
   */
  private int TYPE=1;
  private BorrowRecordGoodsDetailInfo.DataBean.GoodsBean info=null;
  private BorrowRecordUnitRentInfo bInfo=null;
  private ManageTypePopup typePopup=null;
  private PopupAdapter adapter=null;
  /**
   * Options are passed to StaffListActivity as a string list plus a preselected index, and the
   * chosen index comes back through resultPosition.
   */
  @OnClick({R.id.line_back, R.id.scancode_goodsupadte_isStand, R.id.scancode_goodsupadte_isdepositview
      , R.id.scancode_goodsupadte_rentview, R.id.scancode_goodsupadte_storeView
      , R.id.scancode_goodsupadte_unitrentview, R.id.save
      , R.id.scancode_goodsupadte_deadlineView}) public void onClick(View view){
    switch (view.getId()){
      case R.id.line_back:
        closeActivity();
        break;
      case R.id.scancode_goodsupadte_isStand:
        isStand=true;
        Intent standIntent=new Intent(this, StaffListActivity.class);
        list.clear();
        list.add("上架");
        list.add("下架");
        // is_shelves 0 preselects index 1 (下架); any other value preselects index 0. This is the
        // inverse of the mapping in resultPosition.
        standIntent.putExtra("selection", 0 == info.getIs_shelves() ? 1 : 0);
        standIntent.putExtra("title", "上/下架");
        standIntent.putStringArrayListExtra("list",list);
        openActivityByIntent(standIntent);
        break;
      case R.id.scancode_goodsupadte_isdepositview:
        isStand=false;
        Intent depositIntent=new Intent(this, StaffListActivity.class);
        list.clear();
        list.add("是");
        list.add("否");
        // Only "Y" preselects index 0; "N", null or any other value preselects index 1.
        depositIntent.putExtra("selection","Y".equals(info.getDeposit_state())?0:1);
        depositIntent.putExtra("title", "是/否");
        depositIntent.putStringArrayListExtra("list",list);
        openActivityByIntent(depositIntent);
        break;
      case R.id.scancode_goodsupadte_rentview:
        Intent intent=new Intent(this, StoreEditTextActivity_V2.class);
        intent.putExtra("maxlength",100);
        intent.putExtra("title", "租金描述");
        intent.putExtra("text",goods_renttv.getText());
        // Request code 6 is the only code onActivityResult acts on.
        startActivityForResult(intent,6);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        break;
      case R.id.scancode_goodsupadte_storeView:
        // The tag holds the shop-name string set by onShopperNick, and an empty string when there
        // are none.
        String store=goods_store.getTag().toString();
        if (!TextUtils.isEmpty(store)){
          Intent intentStoe=new Intent(this, BorrowGoodsShopperNickActivity.class);
          intentStoe.putExtra("store",store);
          openActivityByIntent(intentStoe);
        }else {
          showToastShort("该物品无适用门店~");
        }
        break;
      case R.id.scancode_goodsupadte_unitrentview:
        Intent unitRentIntent=new Intent(this, BorrowGoodsUnitRentActivity.class);
        Bundle bundle=new Bundle();
        // Sends the current bInfo to the editor; the edited copy returns through the
        // capture_table_refresh event.
        bundle.putParcelable("info",bInfo);
        unitRentIntent.putExtras(bundle);
        openActivityByIntent(unitRentIntent);
        break;
      case R.id.save:
        // An empty remaining stock is saved as 0 and an empty deposit as 0.0. Both are written
        // into info before the deadline check, so a save rejected below still leaves them changed
        // in info.
        String sstock1=goods_stock1.getText().toString();
        if (TextUtils.isEmpty(sstock1)){
          info.setSurplus_num(0L);
        }else {
          info.setSurplus_num(Long.valueOf(sstock1));
        }
        String sprice=goodprice.getText().toString();
        if (!TextUtils.isEmpty(sprice)){
          info.setDeposit_amount(Double.valueOf(sprice));
        }else {
          info.setDeposit_amount(0.0);
        }
        // The deadline is the only required field: "" or a value such as "0" shows a toast and
        // returns before the request is built.
        String sdeadline=goods_deadline.getText().toString();//借用期限
        if (TextUtils.isEmpty(sdeadline)){
          showToastShort("请输入最长借用期限");
          return;
        }else {
          int borrowCycle=Integer.valueOf(sdeadline);
          if (borrowCycle<=0){
            showToastShort("输入最长借用期限需大于0");
            return;
          }
          info.setBorrow_cycle(borrowCycle);
        }
        // Keys are the server field names. Values come from info, or from bInfo for the rent
        // settings; rentAmount is parsed back to a double from the string stored in bInfo.
        Map<String,Object> map=new HashMap<>();
        map.put("id", info.getId());//id
        map.put("isShelves", info.getIs_shelves());//上下架 是
        map.put("surplusNum",info.getSurplus_num());
        map.put("depositAmount",info.getDeposit_amount());
        map.put("depositState",info.getDeposit_state());
        map.put("rentAmount",Double.valueOf(bInfo.getRent_amount()));
        map.put("rentUnit",bInfo.getRent_unit());
        // The rent description is sent only when it is non-empty, so an empty one omits the key
        // instead of sending "".
        if (!TextUtils.isEmpty(goods_renttv.getText().toString()))
          map.put("rentInfo", goods_renttv.getText().toString());
        map.put("borrowCycle",info.getBorrow_cycle());
        map.put("borrowCycleUnit",info.getBorrow_cycle_unit());
        map.put("pricing",bInfo.getPricing());
        map.put("pricingUnit",bInfo.getPricingUnit());
        map.put("borrowTimeLower",bInfo.getBorrow_time_lower());
        map.put("borrowTimeLowerUnit",bInfo.getBorrowTimeLowerUnit());
        // Included only when DateUtil.resultTime is false for the rent unit. resultUnitRent uses
        // the same check, where false shows the rate per hour.
        if (!DateUtil.resultTime(bInfo.getRent_unit()))
          map.put("dailyRentCeiling", bInfo.getDailyRentCeiling());
        Log.i("dev","map--》"+map.toString());
        // Without a network, nothing is sent and the entered values stay on screen.
        if(CheckNetworkUtil.isNetworkAvailable(this)){
          controller.updateBorrowGoods(map);
        }else{
          showToastShort("网络不给力，请检查网络设置~");
        }
        break;
      case R.id.scancode_goodsupadte_deadlineView:
        popupWindowInitialize(view);
        break;
      default:
        break;
    }
  }
  /**
   * Position 0 means 上架 (is_shelves 1) or deposit "Y"; any other position means 下架 (0) or "N".
   */
  @Subscriber(tag = "listviewpositions") public void resultPosition(int position) {
    if (isStand){
      borrowgoods_isStand.setText(0 == position ? "上架" : "下架");
      info.setIs_shelves(0 == position ? 1 : 0);
    }
    else {
      goods_isdeposit.setText(0 == position ? "是" : "否");
      info.setDeposit_state(0 == position ? "Y" : "N");
    }
  }
  /**
   * Replaces bInfo with the edited object and rebuilds the summary text from it.
   */
  @Subscriber(tag = "capture_table_refresh") public void resultUnitRent(BorrowRecordUnitRentInfo bInfo) {
    this.bInfo=bInfo;
    goods_unitrenttv.setText(resultUnitRent());
  }
  /**
   * Only RESULT_OK replies for request 6 are applied, and they replace the description with the
   * "data" extra.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode==RESULT_OK){
      switch (requestCode){
        case 6:
          goods_renttv.setText(data.getStringExtra("data"));
          break;
        default:
          break;
      }
    }
  }
  @Override protected void setMainLayout() {
    setContentView(R.layout.scancode_borrow_goodsupdate_layout);
  }
  /**
   * A missing extra leaves id at -1; the type label is shown exactly as passed.
   */
  @Override protected void initBeforeData(Bundle savedInstanceState) {
    title_tv.setText("物品信息");
    title_right_ll.setVisibility(View.INVISIBLE);
    Intent intent=getIntent();
    if (intent!=null){
      id=intent.getLongExtra("id",-1);
      goods_type.setText(intent.getStringExtra("type"));
    }
  }
  /**
   * Registration happens here, before any picker can post a result. The controller and window
   * dialog are created only once. The loading view's retry button calls initializeData again, and
   * without a network no request is made and the loading view shows its error state.
   */
  @Override protected void initEvents() {
    EditTextUtils.setPricePoint(goodprice);
    EventBus.getDefault().register(this);
    if (null==controller){
      controller=ReturnBorrowGoodsController.getInstance(this);
      wDialog=WindowLoadingDialog.getInstance(this);
    }
    loadingDialog.loadingData(new View.OnClickListener() {
      @Override public void onClick(View v) {
        initializeData();
      }
    });
    if (!CheckNetworkUtil.isNetworkAvailable(this)) {
      showToastShort("网络不给力，请检查网络设置~");
      loadingDialog.showLoading(3);
    }else
      initializeData();
  }
  private void initializeData(){
    controller.selectBorrowGoodsDetails(id);
  }
  /**
   * A null result leaves the screen blank and TYPE at 1, so later failures keep using the
   * full-page error. bInfo is rebuilt here, storing the rent amount as text (5.0 becomes "5.0").
   * When the lower-time unit is empty it becomes HOUR_YUAN if DateUtil.resultTime is true, else
   * MINUTE_YUAN. An empty pricing unit falls back to the rent unit.
   */
  @Override public void onSuccess(BorrowRecordGoodsDetailInfo.DataBean.GoodsBean info) {
    this.info=info;
    if (null!=this.info){
      TYPE=16;
      goods_name.setText(this.info.getGoods_name());
      // The stored goods path is appended to a fixed base address.
      ImageLoader.getInstance().displayImage("http://img.example/"+this.info.getGoods_path(), goods_img, OptionsUtils.userOptions());
      goods_remark.setText(resultStr(this.info.getGoods_description()));
      borrowgoods_isStand.setText(1 == this.info.getIs_shelves() ? "上架" : "下架");
      // A total stock of 0 is shown as 未知 instead of "0".
      if (0L!=this.info.getGoods_num())
        goods_stock0.setText(this.info.getGoods_num() + "");
      else
        goods_stock0.setText("未知");
      goods_stock1.setText(this.info.getSurplus_num() + "");
      goodprice.setText(this.info.getDeposit_amount() + "");
      goods_isdeposit.setText(isDeposit_state(this.info.getDeposit_state())?"是":"否");
      bInfo=new BorrowRecordUnitRentInfo(this.info.getRent_amount()+"",
          this.info.getRent_unit(),this.info.getPricing(),this.info.getBorrow_time_lower());
      bInfo.setDailyRentCeiling(this.info.getDaily_rent_ceiling());
      if (TextUtils.isEmpty(this.info.getBorrow_time_lower_unit())) {
        boolean resultContent=DateUtil.resultTime(bInfo.getRent_unit());
        bInfo.setBorrowTimeLowerUnit(resultContent?"HOUR_YUAN":"MINUTE_YUAN");//单位
      }
      else bInfo.setBorrowTimeLowerUnit(this.info.getBorrow_time_lower_unit());
      bInfo.setPricingUnit(TextUtils.isEmpty(this.info.getPricing_unit())?
          this.info.getRent_unit():this.info.getPricing_unit());
      goods_unitrenttv.setText(resultUnitRent());
      goods_renttv.setText(resultStr(this.info.getRent_info()));
      goods_deadline.setText(this.info.getBorrow_cycle()+"");
      goodsupadte_deadlineType.setText(resultTime(this.info.getBorrow_cycle_unit())?"天":"小时");
    }
  }
  /**
   * The names go into the tag instead of the text, and the row is hidden when there are none so it
   * cannot be opened.
   */
  @Override public void onShopperNick(String nickname) {
    if (!TextUtils.isEmpty(nickname)){
      goods_store.setTag(nickname);
      goods_storeView.setVisibility(View.VISIBLE);
    }else {
      goods_store.setTag("");
      goods_storeView.setVisibility(View.GONE);
    }
  }
  /**
   * Only a true result acts: the screen closes after posting true on scancodemycodelistrefresh so
   * the list screen reloads. A false result leaves the window dialog as it is.
   */
  @Override public void updateBorrowGoods(boolean result) {
    if (result){
      showToastShort("修改成功~");
      hideWindowDialog();
      EventBus.getDefault().post(true, "scancodemycodelistrefresh");
      closeActivity();
    }
  }
  @Override public void onFailure(String message) {
    showToastShort(message);
    if (1==TYPE)
      showLoadDialog(3);
    else
      wDialog.errorAnimation(R.mipmap.login_error_v2,message);
  }
  @Override public void showLoadDialog(int type) {
    loadingDialog.showLoading(type);
  }
  @Override public void showWindowDialog() {
    wDialog.startAnimation(R.drawable.loading_frame,"信息提交中...");
  }
  /**
   * Checks for null because onDestroy clears wDialog.
   */
  @Override public void hideWindowDialog() {
    if (null!=wDialog && wDialog.isShowing()){
      wDialog.dismiss();
    }
  }
  /**
   * Unregisters first so no EventBus event reaches the activity after its controller is detached.
   */
  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    if (null!=controller){
      controller.detachModel();
      controller=null;
      wDialog=null;
    }
    super.onDestroy();
  }
  /**
   * "Y" is true and "N" is false; null or any other value also counts as true.
   */
  private boolean isDeposit_state(String state){
    if ("Y".equals(state))
      return true;
    else if ("N".equals(state))
      return false;
    return true;
  }
  /**
   * Maps null or empty to "" so the views never show the text "null".
   */
  private String resultStr(String name){
    return TextUtils.isEmpty(name)?"":name;
  }
  /**
   * Example: DateUtil.resultTime true, amount "5.0", pricing 2 with HOUR_YUAN, lower limit 30 with
   * MINUTE_YUAN gives "每天5.0元,2小时内免押金,超过30分钟,按1天收费.".
   */
  private String resultUnitRent(){
    boolean resultContent=DateUtil.resultTime(bInfo.getRent_unit());
    return "每"+(resultContent?"天":"小时")+bInfo.getRent_amount()+"元,"+
        bInfo.getPricing()+showPricing(bInfo.getPricingUnit())+"内免押金,"+"超过"+
        bInfo.getBorrow_time_lower()+showPricing(bInfo.getBorrowTimeLowerUnit())+",按1"+((!resultContent)?"小时":"天")+"收费.";
  }
  /**
   * Only DAY_YUAN and HOUR_YUAN have their own labels; null or any other unit shows 分钟.
   */
  private String showPricing(String info){
    if ("DAY_YUAN".equals(info))
      return "天";
    else if ("HOUR_YUAN".equals(info))
      return "小时";
    else
      return "分钟";
  }
  /**
   * Only "DAY" counts as days; "HOUR", null and any other value all show 小时.
   */
  private boolean resultTime(String unit){
    boolean isDay;
    if ("DAY".equals(unit)) isDay=true;
    else if ("HOUR".equals(unit)) isDay=false;
    else isDay=false;
    return isDay;
  }
  /**
   * The popup is created once and reused, but the adapter is rebuilt on each open with 小时 at
   * position 0 and 天 at 1, the order onItemClick depends on.
   */
  private void popupWindowInitialize(View view){
    if (null==typePopup){
      typePopup= ManageTypePopup.getInstance(this);
      typePopup.setListOnItemListener(this);
      typePopup.isVisibility(View.VISIBLE);
    }
    List<String> typelist = new ArrayList<>();
    typelist.add("小时");
    typelist.add("天");
    adapter = new PopupAdapter(typelist, this);
    typePopup.addListViewData(adapter);
    typePopup.showPopupWindow(view);
  }
  /**
   * Position 0 stores HOUR and any other position stores DAY. Save sends this value as
   * borrowCycleUnit.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    goodsupadte_deadlineType.setText(0==position?"小时":"天");
    info.setBorrow_cycle_unit(0==position?"HOUR":"DAY");
    typePopup.dismiss();
  }
  /**
   * The page-start and resume analytics calls are paired with the page-end and pause calls in
   * onPause.
   */
  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("BorrowGoodsUpdateActivity");
    MobclickAgent.onResume(this);
  }
  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("BorrowGoodsUpdateActivity");
    MobclickAgent.onPause(this);
  }
}
