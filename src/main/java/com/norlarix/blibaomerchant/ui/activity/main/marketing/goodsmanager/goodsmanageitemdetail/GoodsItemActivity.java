/*
 * Creates a new marketing goods item or edits an existing one, holding each field both in a
 * TextView and in parallel state lists. initView fills the form from an optional serialized
 * ItemDetailGoodsInfo and builds the category picker data. Each row click opens a child screen,
 * and those screens report back through EventBus events tagged "goodsItem", where the integer type
 * selects which field to update. On commit, initMap reads both labels and lists into one map,
 * which is serialized under "itemParameters" and sent to presenter.commitAdded or
 * commitChangeAdded. showMsg ends the screen once the presenter reports success.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AvailableFoot;
import com.norlarix.blibaomerchant.entity.AvailablePeriodsInfo;
import com.norlarix.blibaomerchant.entity.AvailableWeekTime;
import com.norlarix.blibaomerchant.entity.AvailableWeekTime_v2;
import com.norlarix.blibaomerchant.entity.BuyernotesInfo;
import com.norlarix.blibaomerchant.entity.DetailInfo;
import com.norlarix.blibaomerchant.entity.ItemDetailGoodsInfo;
import com.norlarix.blibaomerchant.entity.MerchantIntroduction;
import com.norlarix.blibaomerchant.entity.PurchaseInfo;
import com.norlarix.blibaomerchant.entity.ShopCategoryInfo;
import com.norlarix.blibaomerchant.entity.UnavailablePeriodsInfo;
import com.norlarix.blibaomerchant.entity.item_dishesInfo;
import com.norlarix.blibaomerchant.event.BodyEvent;
import com.norlarix.blibaomerchant.event.ContentOfGoodEvent;
import com.norlarix.blibaomerchant.event.ContentOfGoodUnitsEvent;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.event.DelBodyEvent;
import com.norlarix.blibaomerchant.event.FootEvent;
import com.norlarix.blibaomerchant.event.GroupEvent;
import com.norlarix.blibaomerchant.event.HeadEvent;
import com.norlarix.blibaomerchant.event.JsonBean;
import com.norlarix.blibaomerchant.ui.activity.main.goods.GoodsManageActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.PurchaseActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.VerificationActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity.FirstImageActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity.GoodsDetailActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity.GoodsPriceActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity.GoodsUnusablePeriodsActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity.GoodsUsablePeriodsActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity.PeriodValidityActivity;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity.ProvideCountActivity;
import com.norlarix.blibaomerchant.utils.DateUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GoodsItemActivity extends MVPActivity<GoodsItemPresenterImpl> implements GoodsItemContract.GoodsItemView {
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_code)
    TextView tv_goods_code;
    @BindView(R.id.tv_belong_to_category)
    TextView tv_belong_to_category;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_hexiao_way)
    TextView tv_hexiao_way;
    @BindView(R.id.tv_picture_number)
    TextView tv_picture_number;
    @BindView(R.id.tv_issued_number)
    TextView tv_issued_number;
    @BindView(R.id.tv_period_of_validity)
    TextView tv_period_of_validity;
    @BindView(R.id.tv_unavailable_time)
    TextView tv_unavailable_time;
    @BindView(R.id.tv_available_time)
    TextView tv_available_time;
    @BindView(R.id.tv_purchase_notes)
    TextView tv_purchase_notes;
    @BindView(R.id.tv_merchants_announcement)
    TextView tv_merchants_announcement;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.tv_num_one)
    TextView tv_num_one;
    @BindView(R.id.tv_num_two)
    TextView tv_num_two;
    @BindView(R.id.tv_num_three)
    TextView tv_num_three;
    @BindView(R.id.commit_added)
    TextView commit_added;
    @BindView(R.id.ll_basic_information_info)
    LinearLayout ll_basic_information_info;
    @BindView(R.id.ll_action_rules_info)
    LinearLayout ll_action_rules_info;
    @BindView(R.id.ll_more_setting_info)
    LinearLayout ll_more_setting_info;
    @BindView(R.id.iv_arrow_one)
    ImageView iv_arrow_one;
    @BindView(R.id.iv_arrow_two)
    ImageView iv_arrow_two;
    @BindView(R.id.iv_arrow_three)
    ImageView iv_arrow_three;
    /**
     * Open/closed flags for the three collapsible sections. For the first two, false means the
     * next click collapses the section, which matches the 90° arrows set in initView; for the
     * third, false means the next click expands it.
     */
    private boolean item_one_isShowOrNot = false;
    private boolean item_two_isShowOrNot = false;
    private boolean item_three_isShowOrNot = false;
    /**
     * Counts of filled fields per section, shown in tv_num_one..three. These defaults apply to a
     * new item; in edit mode initView replaces them with the intent extras and uses -1 if an extra
     * is absent.
     */
    private int num_one = 1;
    private int num_two = 2;
    private int num_three = 0;
    /**
     * Validity in days, kept as a string because it goes straight into the label and into
     * validity_period; setDada overrides it only when the item carries a non-empty value.
     */
    private String day = "90";
    /**
     * Stays empty until setDada copies the item's category or the picker selection sets it;
     * initMap sends whatever value it holds.
     */
    private String category_id = "";

    private String cover;
    /**
     * Index 0 is sent as cover and the rest as comma-joined picture_details; setDada builds it
     * from the item and event 11 replaces the whole list.
     */
    private List<String> coverList = new ArrayList<>();
    private String GoodsName;
    private String shopsNotice;
    private String name;
    /**
     * The full category list from the intent; setDada looks up the item's category name in it.
     */
    private List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> categoryList;
    /**
     * list1, list2 and list3 are the partition made by sendShopCategory; the picker callback maps
     * its selected indices and names back through list2 and list3.
     */
    private List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> list1;
    private List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> list2;
    private List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> list3;
    private String money;
    private String pid;
    private String ids;
    private String item_id;
    private String koubeiId;
    /**
     * Null means a new item and non-null means editing: it decides whether setDada runs, whether
     * id and item_id go into the map, and which presenter call commits.
     */
    private ItemDetailGoodsInfo result = null;
    /**
     * Flattened package rows handed to the detail screen: for each package, a HeadEvent, one
     * BodyEvent per unit, a DelBodyEvent and a FootEvent, in that order; getGoodDetails relies on
     * this order.
     */
    private List<GroupEvent> groupEvents = new ArrayList<>();
    private List<UnavailablePeriodsInfo> unavailablePeriodsInfos = new ArrayList<>();
    private List<ItemDetailGoodsInfo.ItemParametersBean.ItemDishesBean> item_dishes = new ArrayList<>();//接口返回值中的商品结构
    /**
     * Display form of the sale periods, alternating an AvailableWeekTime and an AvailableFoot per
     * period; availableWeekTimeV2s below holds the same periods in the form sent as
     * available_periods.
     */
    private List<AvailablePeriodsInfo> availablePeriodsInfos = new ArrayList<>();
    private List<AvailableWeekTime_v2> availableWeekTimeV2s = new ArrayList<>();
    /**
     * Package data sent as item_packages; it is rebuilt from groupEvents by setGoodDetails on load
     * and by getGoodDetails after the detail screen returns.
     */
    private List<ContentOfGoodEvent> goodEvents = new ArrayList<>();
    /**
     * Dish entries sent as item_dishes: the item's first dish on load, or the list returned by
     * event 10.
     */
    private List<item_dishesInfo> listphoto = new ArrayList<>();
    private BuyernotesInfo buyernotesInfo;
    private MerchantIntroduction merchantIntroductions;
    /**
     * Picker columns with parallel indices: options2Items.get(i) holds the second-level names
     * under options1Items.get(i), and options3Items.get(i).get(j) holds the third-level names
     * under that pair.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Lists returned by child screens (event 2 for urls, event 14 for firsturl) and passed back to
     * those screens when they are opened again.
     */
    private List<String> urls = new ArrayList<>();
    private List<String> firsturl = new ArrayList<>();
    /**
     * Snapshot of whether a label was already non-empty before an event overwrote it, so a counter
     * moves up only when a field goes from empty to filled and down only for the reverse.
     */
    private boolean one_icon = false;
    private boolean two_icon = false;
    private boolean three_icon = false;
    private boolean four_icon = false;
    private boolean hexiao_icon = false;
    /**
     * 1 selects ticket-code verification and 2 selects payment-code verification, as set by
     * setDada and by event 3; it is passed to VerificationActivity so that screen starts on the
     * current choice.
     */
    private int verificationtype;
    private int type;
    /**
     * Set by sendShopCategory once at least one top-level category was built; the category row
     * shows a toast instead of the picker while it is false.
     */
    private boolean loadingCompleted;
    private String price;
    private String details;
    private String originalPrice;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_item);
    }

    @Override
    protected void initView() {
        // Registered before any child screen can post, so "goodsItem" and "notselecttime" events
        // reach this instance; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tv_period_of_validity.setText("购买后" + day + "天内有效");
        tv_shop_name.setText(SpUtil.getString("shopName"));
        // The serialized item under "goodsInfo" is optional; when it is absent, the form stays in
        // new-item mode with the field defaults.
        result = (ItemDetailGoodsInfo) getIntent().getSerializableExtra("goodsInfo");
        // The title and button text depend only on the "type" extra: 2 selects the edit wording
        // and any other value, including the -1 default, selects the new-item wording.
        if (getIntent().getIntExtra("type", -1) == 2) {
            title_tv.setText("编辑信息");
            commit_added.setText("完成");
        } else {
            title_tv.setText("新建商品");
            commit_added.setText("提交上架");
        }
        // In edit mode the section counters, ids and category list come from the intent; the shop
        // id is read from "koubeiIdStar" here, and setDada later overwrites it with the item's
        // first shop id.
        if (result != null) {
            num_one = getIntent().getIntExtra("numOne", -1);
            num_two = getIntent().getIntExtra("numTwo", -1);
            num_three = getIntent().getIntExtra("numThree", -1);
            ids = getIntent().getStringExtra("id");
            item_id = getIntent().getStringExtra("item_id");
            koubeiId = getIntent().getStringExtra("koubeiIdStar");
            categoryList = (List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean>) getIntent().getSerializableExtra("categoryLists");
            // categoryList has to be assigned before setDada runs, because setDada scans it for
            // the category name; sendShopCategory also builds the picker columns here.
            sendShopCategory(categoryList);
        } else {
            koubeiId = getIntent().getStringExtra("koubeiId");
            categoryList = (List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean>) getIntent().getSerializableExtra("categoryLists");
            sendShopCategory(categoryList);
        }
        // The first two section arrows start rotated to match their flags being false; the third
        // arrow is left at its layout rotation.
        iv_arrow_one.setRotation(90);
        iv_arrow_two.setRotation(90);
        // These loaders append to the state lists rather than replacing them, so they are run
        // once, right after the category data is ready.
        if (result != null) {
            setDada();
            setGoodDetails();
            setaVailablePeriods();
            setaUnVailablePeriods();
        }
    }

    /**
     * Builds the raw request map from the current labels and state lists; any exception inside is
     * swallowed, which returns the map filled up to the failing step, and it is called only from
     * the commit branch after the empty-field checks.
     */
    private Map initMap() {
        Map map = new HashMap<String, String>();
        try {
            // Only an edit carries the existing id and item_id, which identify the item being
            // changed.
            if (result != null) {
                map.put("id", ids);
                map.put("item_id", item_id);
            }
            // The map is a raw HashMap, so shopper_id is stored as the int returned by
            // SpUtil.getInt while the other values are strings.
            map.put("shopper_id", SpUtil.getInt("shopperId"));
            // A null or empty shop id is sent as an empty string rather than left out.
            map.put("shop_ids", TextUtils.isEmpty(koubeiId) ? "" : koubeiId);
            map.put("subject", tv_goods_name.getText().toString());
            // The mode is chosen by comparing the label text, and sku_id is added only in
            // payment-code mode; the commit branch has already refused that mode when the code
            // label is empty.
            if ("付款码核销".equals(tv_hexiao_way.getText().toString())) {
                map.put("ticket_display_mode", "USER_PAY_CODE");
                map.put("sku_id", tv_goods_code.getText().toString());
            } else {
                map.put("ticket_display_mode", "TICKET_CODE");
            }
            // Both prices are set together with the non-empty tv_goods_price label, in setDada and
            // in event 8, so the commit check on that label ensures both are present.
            map.put("original_price", originalPrice);
            map.put("price", price);
            map.put("latest_notice", tv_merchants_announcement.getText().toString());
            // An inventory of "0" or an empty label is sent as "99999999", for example an
            // untouched label gives 99999999 while "500" is sent as 500.
            if ("0".equals(tv_issued_number.getText().toString()) || "".equals(tv_issued_number.getText().toString())) {
                map.put("inventory", "99999999");
            } else {
                map.put("inventory", tv_issued_number.getText().toString());
            }
            map.put("validity_period", day);
            // An empty list sends an empty string instead of "[]", and the same rule applies to
            // available_periods below.
            map.put("unavailable_periods", unavailablePeriodsInfos.size() == 0 ? "" : JSON.toJSONString(unavailablePeriodsInfos));
            // Buyer notes and the merchant introduction are sent as JSON only when they have a
            // non-empty title; otherwise an empty string is sent.
            if (buyernotesInfo != null && !TextUtils.isEmpty(buyernotesInfo.getTitle())) {
                map.put("buyer_notes", JSON.toJSONString(buyernotesInfo));
            } else {
                map.put("buyer_notes", "");
            }
            StringBuilder builder_one = new StringBuilder();
            // For example, coverList [a, b, c] sends cover a and picture_details "b,c", while a
            // single entry [a] sends cover a and an empty picture_details.
            if (coverList.size() > 1) {
                cover = coverList.get(0);
                map.put("cover", cover);
                for (int i = 1; i < coverList.size(); i++) {
                    if (i == coverList.size() - 1) {
                        builder_one.append(coverList.get(i));
                    } else {
                        builder_one.append(coverList.get(i));
                        builder_one.append(",");
                    }
                }
                map.put("picture_details", builder_one.toString());
            } else {
                map.put("cover", coverList.get(0));
                map.put("picture_details", builder_one.toString());
            }
            map.put("category_id", category_id);
            if (merchantIntroductions != null && !TextUtils.isEmpty(merchantIntroductions.getTitle())) {
                map.put("merchant_introduction", JSON.toJSONString(merchantIntroductions));
            } else {
                map.put("merchant_introduction", "");
            }
            map.put("gmt_start", DateUtil.getDayHms());//购买开始时间传入当前时间
            // Unlike the period lists, packages are serialized even when empty, so an empty list
            // is sent as "[]".
            map.put("item_packages", JSON.toJSONString(goodEvents));
            map.put("available_periods", availableWeekTimeV2s.size() == 0 ? "" : JSON.toJSONString(availableWeekTimeV2s));
            map.put("item_dishes", JSON.toJSONString(listphoto));//商品图文详情
        } catch (Exception e) {
        }
        return map;
    }

    /**
     * Copies result.getItemParameters() into labels and state fields. It requires non-empty
     * shop_ids, item_dishes and item_packages, and a first package with at least one unit, because
     * it reads element 0 of each without checking.
     */
    private void setDada() {
        ItemDetailGoodsInfo.ItemParametersBean itemParameters = result.getItemParameters();
        // The counters shown here are the values read from the intent in initView, not recomputed
        // from the item.
        tv_num_one.setText(num_one + "");
        tv_num_two.setText(num_two + "");
        tv_num_three.setText(num_three + "");
        String time = "";
        tv_shop_name.setText(SpUtil.getString("shopName"));
        tv_goods_name.setText(itemParameters.getSubject());
        tv_goods_code.setText(itemParameters.getSku_id());
        category_id = itemParameters.getCategory_id();

        List<ItemDetailGoodsInfo.ItemParametersBean.ShopIdsBean> shop_ids = itemParameters.getShop_ids();
        koubeiId = shop_ids.get(0).getShop_id();//初始化数据
        // Prices are taken only when both are non-empty; otherwise the price label stays empty and
        // commit is blocked until the price screen reports through event 8.
        if (!TextUtils.isEmpty(itemParameters.getOriginal_price()) && !TextUtils.isEmpty(itemParameters.getPrice())) {
            originalPrice = itemParameters.getOriginal_price();
            price = itemParameters.getPrice();
            tv_goods_price.setText("商品原价" + itemParameters.getOriginal_price() + "，商品现价" + result.getItemParameters().getPrice());
        }
        cover = itemParameters.getCover();
        // The cover goes first and the comma-split details follow, for example cover "a" with
        // details "b,c" gives [a, b, c] and the label shows 3 pictures; time is reused as a
        // scratch string below.
        coverList.add(cover);
        time = itemParameters.getPicture_details();
        if (!TextUtils.isEmpty(time)) {
            String[] strings = time.split("\\,");
            Collections.addAll(coverList, strings);
        }
        tv_picture_number.setText("共" + coverList.size() + "张图片");

        // Only the first dish is loaded. Its image_urls field is a JSON array string that fastjson
        // parses, and each element is cast to String, so a non-string element would throw here.
        item_dishesInfo item_dishesInfo = new item_dishesInfo();
        item_dishes = itemParameters.getItem_dishes();
        item_dishesInfo.setTitle(item_dishes.get(0).getTitle());
        item_dishesInfo.setDesc(item_dishes.get(0).getDesc());
        time = item_dishes.get(0).getImage_urls();
        ArrayList<String> list = new ArrayList<>();
        for (Object s : JSON.parseArray(time)) {
            list.add((String) s);
        }
        item_dishesInfo.setImage_urls(list);
        GoodsName = item_dishes.get(0).getTitle();
        listphoto.add(item_dishesInfo);
        // The detail label shows the title of the first unit of the first package; setGoodDetails
        // loads the full package list separately.
        tv_goods_detail.setText(itemParameters.getItem_packages().get(0).getItem_units().get(0).getTitle());

        time = itemParameters.getMerchant_introduction();

        // shopsNotice keeps the introduction title so the detail screen can be reopened with it.
        if (!TextUtils.isEmpty(time)) {
            merchantIntroductions = JSON.parseObject(time, MerchantIntroduction.class);
            shopsNotice = merchantIntroductions.getTitle();
        }

        // The category name is found by id in the intent's list; with no match the label stays
        // empty and the commit check asks for a category, and with several matches the last one
        // wins.
        for (int i1 = 0; i1 < categoryList.size(); i1++) {
            if (itemParameters.getCategory_id().equals(categoryList.get(i1).getCategory_id())) {
                tv_belong_to_category.setText(categoryList.get(i1).getName());
            }
        }

        // Any mode other than USER_PAY_CODE is shown as ticket-code verification.
        if (itemParameters.getTicket_display_mode().equals("USER_PAY_CODE")) {
            //付款码核销
            tv_hexiao_way.setText("付款码核销");
            verificationtype = 2;
        } else {
            tv_hexiao_way.setText("券码核销");
            verificationtype = 1;
        }

        tv_issued_number.setText(itemParameters.getInventory());

        // An empty validity period keeps the default of 90 days that initView already displayed.
        if (!TextUtils.isEmpty(itemParameters.getValidity_period())) {
            day = itemParameters.getValidity_period();
            tv_period_of_validity.setText("购买后" + itemParameters.getValidity_period() + "天内有效");
        }

        // Only the first period of each list is displayed; the full lists are loaded by
        // setaVailablePeriods and setaUnVailablePeriods. An empty periods array is skipped. A
        // JSONException skips the rest of this block, including buyer notes, but the notice below
        // is still set.
        try {
            if (!TextUtils.isEmpty(itemParameters.getUnavailable_periods())) {
                JSONArray jsonArray = new JSONArray(itemParameters.getUnavailable_periods());
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    tv_unavailable_time.setText(jsonObject.getString("start_day") + "至" + jsonObject.getString("end_day"));
                }
            }
            if (!TextUtils.isEmpty(itemParameters.getAvailable_periods())) {

                JSONArray jsonArray = new JSONArray(itemParameters.getAvailable_periods());
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    tv_available_time.setText(jsonObject.getString("time_start") + "至" + jsonObject.getString("time_end"));
                }

            }

            // The detail strings are joined with no separator, for example ["a", "b"] gives "ab",
            // and this text is what the purchase-notes screen receives as details.
            if (!TextUtils.isEmpty(itemParameters.getBuyer_notes())) {
                buyernotesInfo = JSON.parseObject(itemParameters.getBuyer_notes(), BuyernotesInfo.class);
                StringBuffer stringBuffer = new StringBuffer();
                List<String> lists = buyernotesInfo.getDetails();

                for (int i1 = 0; i1 < lists.size(); i1++) {
                    stringBuffer.append(lists.get(i1));
                }
                details = stringBuffer.toString();
                tv_purchase_notes.setText(buyernotesInfo.getTitle());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty notice leaves the label as it is, so the third section's counter from the
        // intent is not checked against it.
        if (!TextUtils.isEmpty(itemParameters.getLatest_notice())) {
            tv_merchants_announcement.setText(itemParameters.getLatest_notice());
        }
    }

    @Override
    protected GoodsItemPresenterImpl createPresenter() {
        // The presenter is given this activity as its view, and it reports back through showMsg or
        // showMsgOther.
        return new GoodsItemPresenterImpl(GoodsItemActivity.this);
    }


    /**
     * One handler serves every row. The Intent and Bundle built at the top are shared by the cases
     * that use setClass, while other cases build their own Intent.
     */
    @OnClick({R.id.commit_added, R.id.ll_more_setting, R.id.ll_action_rules, R.id.ll_basic_information, R.id.line_back,
            R.id.ll_merchants_announcement, R.id.ll_purchase_notes, R.id.ll_goods_picture,
            R.id.ll_goods_detail, R.id.ll_goods_price, R.id.ll_issued_number, R.id.tv_issued_number,
            R.id.ll_period_of_validity, R.id.ll_hexiao_way, R.id.ll_available_time, R.id.ll_unavailable_time,
            R.id.ll_belong_to_category, R.id.ll_goods_name})
    public void click(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            // The product chooser gets the current pid only when a name is shown; pid is set only
            // by event 6, so after loading an existing item it is still null.
            case R.id.ll_goods_name:
                if (!TextUtils.isEmpty(tv_goods_name.getText().toString())) {
                    Intent intent2 = new Intent(this, GoodsManageActivity.class);
                    intent2.putExtra("type", 1);
                    intent2.putExtra("id", pid);
                    startActivity(intent2);

                } else {
                    Intent intent2 = new Intent(this, GoodsManageActivity.class);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                }
                break;
            case R.id.line_back:
                closeActivity();
                break;

            // The third section is the reverse of the other two: false here means it is collapsed,
            // so the first click expands it.
            case R.id.ll_more_setting: {
                if (!item_three_isShowOrNot) {
                    iv_arrow_three.animate().rotation(90);
                    ll_more_setting_info.setVisibility(View.VISIBLE);
                    item_three_isShowOrNot = true;
                } else {
                    iv_arrow_three.animate().rotation(0);
                    ll_more_setting_info.setVisibility(View.GONE);
                    item_three_isShowOrNot = false;
                }
                break;
            }
            // The first click collapses this section and sets the flag to true, because initView
            // shows it as expanded.
            case R.id.ll_action_rules: {
                if (!item_two_isShowOrNot) {
                    iv_arrow_two.animate().rotation(0);
                    ll_action_rules_info.setVisibility(View.GONE);
                    item_two_isShowOrNot = true;
                } else {
                    iv_arrow_two.animate().rotation(90);
                    ll_action_rules_info.setVisibility(View.VISIBLE);
                    item_two_isShowOrNot = false;
                }
                break;
            }
            case R.id.ll_basic_information:
                if (!item_one_isShowOrNot) {
                    iv_arrow_one.animate().rotation(0);
                    ll_basic_information_info.setVisibility(View.GONE);
                    item_one_isShowOrNot = true;
                } else {
                    iv_arrow_one.animate().rotation(90);
                    ll_basic_information_info.setVisibility(View.VISIBLE);
                    item_one_isShowOrNot = false;
                }
                break;

            // The type field tells PurchaseActivity which text it edits: 1 for the merchant
            // announcement and 2 for the purchase notes.
            case R.id.ll_merchants_announcement://商家公告
                intent.setClass(this, PurchaseActivity.class);
                type = 1;
                intent.putExtra("type", type);
                intent.putExtra("merchants_announcement", tv_merchants_announcement.getText().toString());
                openActivityByIntent(intent);
                break;

            case R.id.ll_purchase_notes://购买须知
                intent.setClass(this, PurchaseActivity.class);
                type = 2;
                intent.putExtra("type", type);
                // details holds the concatenated buyer-note detail text from setDada or event 13,
                // and it is null until one of them has run.
                intent.putExtra("details", details);
                intent.putExtra("purchase_notes", tv_purchase_notes.getText().toString());
                openActivityByIntent(intent);
                break;

            // With no price yet, the screen gets money, which is the third part of the event 6
            // data; otherwise it gets the current prices to edit.
            case R.id.ll_goods_price://商品价格
                if (TextUtils.isEmpty(tv_goods_price.getText().toString())) {
                    Intent intent1 = new Intent(this, GoodsPriceActivity.class);
                    intent1.putExtra("money", money);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, GoodsPriceActivity.class);
                    intent1.putExtra("originalPrice", originalPrice);
                    intent1.putExtra("price", price);
                    openActivityByIntent(intent1);
                }
                break;

            // The row and its label both open the inventory screen with the current label text.
            case R.id.ll_issued_number:
            case R.id.tv_issued_number://商品发行量
                Intent intent_one = new Intent(this, ProvideCountActivity.class);
                intent_one.putExtra("inventory", tv_issued_number.getText().toString());
                openActivityByIntent(intent_one);
                break;

            case R.id.ll_period_of_validity://商品有效期
                Intent intent_two = new Intent(this, PeriodValidityActivity.class);
                intent_two.putExtra("day", day);
                openActivityByIntent(intent_two);
                break;

            // The child screen gets the alternating display list; its result returns as event 9,
            // which rebuilds both period lists.
            case R.id.ll_available_time://可用时段
                intent.setClass(this, GoodsUsablePeriodsActivity.class);
                bundle.putSerializable("availablePeriodsInfo", (ArrayList<AvailablePeriodsInfo>) availablePeriodsInfos);
                intent.putExtras(bundle);
                openActivityByIntent(intent);
                break;

            case R.id.ll_unavailable_time://不可用时段
                intent.setClass(this, GoodsUnusablePeriodsActivity.class);
                bundle.putSerializable("time", (ArrayList<UnavailablePeriodsInfo>) unavailablePeriodsInfos);
                intent.putExtras(bundle);
                openActivityByIntent(intent);
                break;

            // The picker needs the columns from sendShopCategory; the toast appears when no
            // top-level category was found.
            case R.id.ll_belong_to_category://选择所属类目
                if (loadingCompleted) {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // A null area list means the chosen second-level entry has no
                            // children. In that case its third column only holds the ""
                            // placeholder from sendShopCategory, so the id is taken from the
                            // second level instead.
                            List<String> strings = options1Items.get(options1).getCityList().get(option2).getArea();
                            if (strings == null) {
                                // Row 0 of options2Items works for any first column, because
                                // sendShopCategory gives every top-level entry the same
                                // second-level list; option2 also indexes list2 directly, since
                                // that list was built in list2 order.
                                String str_two = options2Items.get(0).get(option2);
                                category_id = list2.get(option2).getCategory_id();
                                // IsEmptyOne has to run before the label is overwritten, so that
                                // num_one goes up only when the category was empty before.
                                IsEmptyOne(tv_belong_to_category.getText().toString());
                                tv_belong_to_category.setText(str_two);

                            } else {
                                // The third-level id is found by name, so if two third-level
                                // categories share a name, the last one in list3 wins.
                                String str = options3Items.get(options1).get(option2).get(options3);
                                for (int i = 0; i < list3.size(); i++) {
                                    if (str.equals(list3.get(i).getName())) {
                                        category_id = list3.get(i).getCategory_id();
                                    }
                                }

                                IsEmptyOne(tv_belong_to_category.getText().toString());
                                tv_belong_to_category.setText(str);
                            }
                        }
                    }).setTitleText("所属类目")
                            .setDividerColor(Color.GRAY)
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(17)
                            .setLineSpacingMultiplier((float) 2.3)//设置间距
                            .setTitleSize(17)
                            .isDialog(true)
                            .build();
                    pvOptions.setPicker(options1Items, options2Items, options3Items);
                    pvOptions.show();
                } else {
                    ToastUtil.showShort("请重新进入营销中心请求数据...");
                }
                break;


            // Both the current image list and the URL list from event 14 are passed, so the image
            // screen can show what was already chosen.
            case R.id.ll_goods_picture://商品首图
                intent.setClass(this, FirstImageActivity.class);
                bundle.putSerializable("Firstlist", (ArrayList<String>) coverList);
                bundle.putSerializable("firsturl", (ArrayList<String>) firsturl);
                intent.putExtras(bundle);
                openActivityByIntent(intent);
                break;

            // The detail screen gets the flattened package rows, the dishes and the event 2 URLs;
            // its result comes back as event 10.
            case R.id.ll_goods_detail://商品详情
                intent.setClass(this, GoodsDetailActivity.class);
                intent.putExtra("GoodsName", GoodsName);
                intent.putExtra("shopsNotice", shopsNotice);
                bundle.putSerializable("groupEvent", (ArrayList<GroupEvent>) groupEvents);
                bundle.putSerializable("listphoto", (ArrayList<item_dishesInfo>) listphoto);
                bundle.putSerializable("urls", (ArrayList<String>) urls);
                intent.putExtras(bundle);
                openActivityByIntent(intent);
                break;

            // The screen gets the current verification type; its choice comes back as event 3.
            case R.id.ll_hexiao_way://选择核销方式
                intent.setClass(this, VerificationActivity.class);
                intent.putExtra("verificationtype", verificationtype);
                openActivityByIntent(intent);
                break;

            //商品新建或编辑完成后提交事件
            case R.id.commit_added:
                // Checks run in display order and stop at the first empty field with its own
                // toast. The picture check also tests coverList, because the label alone does not
                // prove the list has an entry for initMap's get(0).
                if (TextIsEmpty(tv_goods_name, "商品名称不能为空")) {
                    return;
                }
                if (TextIsEmpty(tv_goods_price, "商品价格不能为空")) {
                    return;
                }
                if (TextIsEmpty(tv_picture_number, "商品首图不能为空")) {
                    return;
                }
                if (coverList.isEmpty()) {
                    ToastUtil.showShort("商品首图不能为空");
                    return;
                }
                if (TextIsEmpty(tv_goods_detail, "商品详情不能为空")) {
                    return;
                }
                if (TextIsEmpty(tv_belong_to_category, "所属类目不能为空")) {
                    return;
                }
                if (TextIsEmpty(tv_hexiao_way, "核销方式不能为空")) {
                    return;
                }
                // && binds tighter than ||, so this reads as: payment-code mode with a non-empty
                // product code, or ticket-code mode.
                if (tv_hexiao_way.getText().toString().equals("付款码核销") && !TextUtils.isEmpty(tv_goods_code.getText().toString()) || tv_hexiao_way.getText().toString().equals("券码核销")) {
                    // The whole map is serialized into a single JSON string under
                    // "itemParameters", so the request has just one parameter.
                    Map map = initMap();
                    Map<String, String> params = new HashMap<>();
                    params.put("itemParameters", JSON.toJSONString(map));
                    // The dialog is shown before the request and hidden in showMsg or
                    // showMsgOther; result decides between creating a new item and changing the
                    // existing one.
                    if (result != null) {
                        showDialog();
                        presenter.commitChangeAdded(params);
                    } else {
                        showDialog();
                        presenter.commitAdded(params);
                    }
                } else {
                    ToastUtil.showShort("核销方式为付款码时，商品编码是必填的");
                }
                break;
        }
    }

    /**
     * Returns true and shows msg when the label is empty, so each caller can return right after
     * the call.
     */
    private boolean TextIsEmpty(TextView v, String msg) {
        if (TextUtils.isEmpty(v.getText().toString())) {
            ToastUtil.showShort(msg);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the unavailable periods and shows the unrestricted hint; the boolean payload is
     * ignored, and unlike event 4 it does not adjust tv_num_two.
     */
    @Subscriber(tag = "notselecttime")
    public void getSelect(boolean notselect) {
        tv_unavailable_time.setText("");
        tv_unavailable_time.setHint("不限制");
        unavailablePeriodsInfos.clear();
    }

    /**
     * Applies results posted by child screens; event.getType() selects the field, and the payload
     * is cast to the type that field expects.
     */
    @Subscriber(tag = "goodsItem")
    public void getGoodsItem(DataEvent event) {
        switch (event.getType()) {
            //商品首图
            case 14:
                // The list is copied into the existing firsturl rather than stored by reference.
                firsturl.clear();
                List<String> strings = (List<String>) event.getData();
                firsturl.addAll(strings);
                break;

            //商品详情
            case 2:
                urls.clear();
                List<String> strings2 = (List<String>) event.getData();
                urls.addAll(strings2);
                break;

            // Payment-code or ticket-code choice. The counter is read from the label, and the
            // label state is saved before and compared after the update: empty to filled adds 1 up
            // to 5, and filled to empty subtracts 1 down to 0.
            case 3://核销方式
                verificationtype = (int) event.getData();
                // This local is declared for the rest of the switch block, so cases 4 and 9 assign
                // it too and leave the num_two field unchanged.
                int num_two = Integer.parseInt(tv_num_two.getText().toString());
                if (!TextUtils.isEmpty(tv_hexiao_way.getText().toString())) {
                    hexiao_icon = true;
                } else {
                    hexiao_icon = false;
                }
                if (verificationtype == 1) {
                    tv_hexiao_way.setText("券码核销");
                } else {
                    tv_hexiao_way.setText("付款码核销");
                }
                if (!TextUtils.isEmpty(tv_hexiao_way.getText().toString()) && !hexiao_icon) {//数量在变化时才做处理
                    if (num_two < 5) {
                        tv_num_two.setText((num_two + 1) + "");
                    }
                } else if (TextUtils.isEmpty(tv_hexiao_way.getText().toString()) && hexiao_icon) {
                    if (num_two > 0) {
                        tv_num_two.setText((num_two - 1) + "");
                    }
                }
                break;

            // After this event the field refers to the list carried by the event; the old list is
            // cleared first.
            case 4://不可用时段
                unavailablePeriodsInfos.clear();
                unavailablePeriodsInfos = (List<UnavailablePeriodsInfo>) event.getData();
                // This assigns the switch-scoped local declared in case 3, not the field.
                num_two = Integer.parseInt(tv_num_two.getText().toString());
                if (!TextUtils.isEmpty(tv_unavailable_time.getText().toString())) {
                    one_icon = true;
                } else {
                    one_icon = false;
                }
                // An empty result clears the label and shows the unrestricted hint, and a
                // non-empty one shows its first period, for example "start_day至end_day".
                if (unavailablePeriodsInfos.size() == 0) {
                    tv_unavailable_time.setText("");
                    tv_unavailable_time.setHint("不限制");
                    unavailablePeriodsInfos.clear();
                }
                if (unavailablePeriodsInfos.size() != 0) {
                    tv_unavailable_time.setText(unavailablePeriodsInfos.get(0).getStart_day()
                            + "至" + unavailablePeriodsInfos.get(0).getEnd_day());
                }
                if (!TextUtils.isEmpty(tv_unavailable_time.getText().toString()) && !one_icon) {//数量在变化时才做处理
                    if (num_two < 5) {
                        tv_num_two.setText((num_two + 1) + "");
                    }
                } else if (TextUtils.isEmpty(tv_unavailable_time.getText().toString()) && one_icon) {
                    if (num_two > 0) {
                        tv_num_two.setText((num_two - 1) + "");
                    }
                }
                break;

            // The new validity string replaces day and the label; it does not change any counter.
            case 5://有效期
                day = (String) event.getData();
                tv_period_of_validity.setText("购买后" + day + "天内有效");
                break;

            // The payload must have at least three "~"-separated parts: id, name and money. For
            // example "A1~Tea~12" gives pid A1, name Tea and money 12. Each empty label before the
            // update adds 1 to num_one, so two empty labels add 2.
            case 6:// 获取商品名称和ID
                IsEmptyOne(tv_goods_name.getText().toString());
                IsEmptyOne(tv_goods_code.getText().toString());
                String[] goodsParts = ((String) event.getData()).split("\\~");
                pid = goodsParts[0];
                name = goodsParts[1];
                money = goodsParts[2];
                tv_goods_name.setText(name);
                tv_goods_code.setText(pid);
                break;

            case 7:// 商品发行量

                // IsEmptyTwo reloads the num_two field from the label before it increments,
                // because the cases above change the label through a local.
                IsEmptyTwo(tv_issued_number.getText().toString());
                String num = (String) event.getData();
                tv_issued_number.setText(num);
                break;

            case 8://设置商品原价和现价
                IsEmptyOne(tv_goods_price.getText().toString());
                // The payload is "original~current", for example "20~15" gives originalPrice 20,
                // price 15 and the label "商品原价20，商品现价15".
                String[] priceParts = ((String) event.getData()).split("\\~");
                originalPrice = priceParts[0];
                price = priceParts[1];
                tv_goods_price.setText("商品原价" + priceParts[0] + "，商品现价" + priceParts[1]);
                break;

            case 9://售卖时间
                num_two = Integer.parseInt(tv_num_two.getText().toString());
                // The label is checked before getAvailablePeriods rewrites it, and the result is
                // then compared with the label after the rewrite to move the counter.
                if (!TextUtils.isEmpty(tv_available_time.getText().toString())) {
                    two_icon = true;
                } else {
                    two_icon = false;
                }
                getAvailablePeriods(event);

                if (!TextUtils.isEmpty(tv_available_time.getText().toString()) && !two_icon) {//数量在变化时才做处理
                    if (num_two < 5) {
                        tv_num_two.setText((num_two + 1) + "");
                    }
                } else if (TextUtils.isEmpty(tv_available_time.getText().toString()) && two_icon) {
                    if (num_two > 0) {
                        tv_num_two.setText((num_two - 1) + "");
                    }
                }
                break;

            // Detail screen result: the dishes are replaced, the merchant introduction is rebuilt
            // with shopsNotice as its title and one empty image URL, and getGoodDetails rebuilds
            // the package data from the returned rows.
            case 10://商品详情
                IsEmptyOne(tv_goods_detail.getText().toString());
                listphoto.clear();
                DetailInfo detailInfo = (DetailInfo) event.getData();
                List<GroupEvent> events = detailInfo.getEvents();
                List<item_dishesInfo> datas = detailInfo.getDatas();
                GoodsName = detailInfo.getGoodsName();
                shopsNotice = detailInfo.getShop_recommend();
                ArrayList<String> classifyInfos_two = new ArrayList<>();
                classifyInfos_two.add("");
                tv_goods_detail.setText(GoodsName);
                merchantIntroductions = new MerchantIntroduction();
                merchantIntroductions.setTitle(shopsNotice);
                merchantIntroductions.setImage_urls(classifyInfos_two);
                listphoto.addAll(datas);
                getGoodDetails(events);
                break;

            // After this event the field refers to the event's list, and the label shows its size,
            // for example 4 images gives "共4张图片".
            case 11:// 商品首图
                IsEmptyOne(tv_picture_number.getText().toString());
                coverList.clear();
                coverList = (List<String>) event.getData();
                tv_picture_number.setText("共" + coverList.size() + "张图片");
                break;

            case 12://商家公告
                String announcement = (String) event.getData();//商家公告
                // A new local shared with case 13; this section's counter is capped at 2 instead
                // of 5.
                int num_three = Integer.parseInt(tv_num_three.getText().toString());
                if (!TextUtils.isEmpty(tv_merchants_announcement.getText().toString())) {
                    four_icon = true;
                } else {
                    four_icon = false;
                }
                tv_merchants_announcement.setText(announcement);
                if (!TextUtils.isEmpty(tv_merchants_announcement.getText().toString()) && !four_icon) {//数量在变化时才做处理
                    if (num_three < 2) {
                        tv_num_three.setText((num_three + 1) + "");
                    }
                } else if (TextUtils.isEmpty(tv_merchants_announcement.getText().toString()) && four_icon) {
                    if (num_three > 0) {
                        tv_num_three.setText((num_three - 1) + "");
                    }
                }
                break;

            case 13://购买须知
                PurchaseInfo classifyInfos = (PurchaseInfo) event.getData();//购买须知
                // Assigns the local declared in case 12, so the num_three field is not changed
                // here.
                num_three = Integer.parseInt(tv_num_three.getText().toString());
                if (!TextUtils.isEmpty(tv_purchase_notes.getText().toString())) {
                    three_icon = true;
                } else {
                    three_icon = false;
                }
                tv_purchase_notes.setText(classifyInfos.getData());
                if (!TextUtils.isEmpty(tv_purchase_notes.getText().toString()) && !three_icon) {//数量在变化时才做处理
                    if (num_three < 2) {
                        tv_num_three.setText((num_three + 1) + "");
                    }
                } else if (TextUtils.isEmpty(tv_purchase_notes.getText().toString()) && three_icon) {
                    if (num_three > 0) {
                        tv_num_three.setText((num_three - 1) + "");
                    }
                }

                // The buyer notes are rebuilt with the title from getData and a single detail
                // string from getData_two, which is also stored in details for reopening the notes
                // screen.
                ArrayList<String> classifyInfos_one = new ArrayList<>();
                buyernotesInfo = new BuyernotesInfo();
                buyernotesInfo.setTitle(classifyInfos.getData());
                classifyInfos_one.add(classifyInfos.getData_two());
                buyernotesInfo.setDetails(classifyInfos_one);
                details = classifyInfos.getData_two();
                break;
        }
    }

    /**
     * Adds 1 to num_one and shows it only when the passed label text is empty, so callers pass the
     * label before they overwrite it.
     */
    private void IsEmptyOne(String num) {
        if (TextUtils.isEmpty(num)) {
            num_one++;
            tv_num_one.setText(num_one + "");
        }
    }

    /**
     * Reloads the field num_two from the label, which cases 3, 4 and 9 update through a local,
     * then increments it.
     */
    private void IsEmptyTwo(String num) {
        // Only an empty label changes anything; for example, with tv_num_two showing 3 and an
        // empty inventory label, the field becomes 4 and the label shows 4.
        if (TextUtils.isEmpty(num)) {
            num_two = Integer.parseInt(tv_num_two.getText().toString());
            num_two++;
            tv_num_two.setText(num_two + "");
        }
    }

    /**
     * Same pattern as IsEmptyOne for num_three, incrementing the field without first reloading it
     * from tv_num_three.
     */
    private void IsEmptyThree(String num) {
        if (TextUtils.isEmpty(num)) {
            num_three++;
            tv_num_three.setText(num_three + "");
        }
    }

    /**
     * Loads the item's unavailable periods into unavailablePeriodsInfos, copying start_day and
     * end_day into new objects appended after any existing entries; an empty string leaves the
     * list untouched.
     */
    private void setaUnVailablePeriods() {
        String unavailable_periods = result.getItemParameters().getUnavailable_periods();
        if (TextUtils.isEmpty(unavailable_periods)) {
            return;
        } else {
            List<UnavailablePeriodsInfo> unavailablePeriodsInfoList = JSON.parseArray(unavailable_periods, UnavailablePeriodsInfo.class);
            for (int i = 0; i < unavailablePeriodsInfoList.size(); i++) {
                UnavailablePeriodsInfo info = new UnavailablePeriodsInfo();
                info.setStart_day(unavailablePeriodsInfoList.get(i).getStart_day());
                info.setEnd_day(unavailablePeriodsInfoList.get(i).getEnd_day());
                unavailablePeriodsInfos.add(info);
            }
        }
    }

    /**
     * Loads the item's sale periods twice: the parsed records go unchanged into
     * availableWeekTimeV2s for submission, and each record is turned into a display pair of
     * AvailableWeekTime and AvailableFoot.
     */
    private void setaVailablePeriods() {
        String available_periods = result.getItemParameters().getAvailable_periods();
        if (TextUtils.isEmpty(available_periods)) {
            return;
        } else {
            List<AvailableWeekTime_v2> availablePeriodsInfoList = JSON.parseArray(available_periods, AvailableWeekTime_v2.class);
            availableWeekTimeV2s.addAll(availablePeriodsInfoList);
            AvailableWeekTime weekTime;
            String timesplit[];
            for (int i = 0; i < availablePeriodsInfoList.size(); i++) {
                weekTime = new AvailableWeekTime();
                Map<String, String> pattern = new HashMap<>();
                AvailableWeekTime_v2 weekTime_v2 = availablePeriodsInfoList.get(i);
                String time = weekTime_v2.getAvailable_week_days();
                // The day codes are split on commas into a map keyed by the code, for example
                // "1,3" gives keys 1 and 3 with their weekday names. Code 8 is stored as the
                // unrestricted entry, and codes outside 1 to 8 are skipped.
                timesplit = time.split(",");
                weekTime.setStartTime(weekTime_v2.getTime_start());
                weekTime.setEndTime(weekTime_v2.getTime_end());
                weekTime.setItemType(1);
                for (String s : timesplit) {
                    if ("1".equals(s)) {
                        pattern.put("1", "星期一");
                    } else if ("2".equals(s)) {
                        pattern.put("2", "星期二");
                    } else if ("3".equals(s)) {
                        pattern.put("3", "星期三");
                    } else if ("4".equals(s)) {
                        pattern.put("4", "星期四");
                    } else if ("5".equals(s)) {
                        pattern.put("5", "星期五");
                    } else if ("6".equals(s)) {
                        pattern.put("6", "星期六");
                    } else if ("7".equals(s)) {
                        pattern.put("7", "星期日");
                    } else if ("8".equals(s)) {
                        pattern.put("8", "不限制");
                    }
                    // The same map object is set on each pass, so the pair ends up with the map
                    // holding every parsed day.
                    weekTime.setAvailableWeekDays(pattern);
                }
                AvailableFoot foot = new AvailableFoot();
                foot.setItemType(2);
                availablePeriodsInfos.add(weekTime);
                availablePeriodsInfos.add(foot);
            }
        }
    }

    /**
     * @Description 商品详情的展示
     */
    private void setGoodDetails() {
        // Turns the item's packages into two forms: the flattened groupEvents rows for the detail
        // screen and goodEvents for submission. For example, one package with two units gives the
        // rows Head, Body, Body, DelBody, Foot.
        List<GroupEvent> children = new ArrayList<>();
        List<ItemDetailGoodsInfo.ItemParametersBean.ItemPackagesBean> item_packages = result.getItemParameters().getItem_packages();
        for (int i = 0; i < item_packages.size(); i++) {
            ContentOfGoodEvent event = new ContentOfGoodEvent();
            HeadEvent head = new HeadEvent();
            head.setItemType(1);
            head.setText(item_packages.get(i).getTitle());
            children.add(head);
            List<ItemDetailGoodsInfo.ItemParametersBean.ItemPackagesBean.ItemUnitsBean> item_units = item_packages.get(i).getItem_units();
            event.setTitle(item_packages.get(i).getTitle());
            List<ContentOfGoodUnitsEvent> events = new ArrayList<>();
            for (int j = 0; j < item_units.size(); j++) {
                ContentOfGoodUnitsEvent itemEvent = new ContentOfGoodUnitsEvent();
                BodyEvent body = new BodyEvent();
                body.setItemType(2);
                // The first unit of a package gets add false and later units get true, so the row
                // type can tell the first unit of a group from added ones.
                if (j == 0) {
                    body.setAdd(false);
                } else {
                    body.setAdd(true);
                }
                body.setName(item_units.get(j).getTitle());
                // Unit price and amount are parsed as a double and an int here, so a non-numeric
                // value from the item throws out of initView.
                body.setPrice(Double.parseDouble(item_units.get(j).getPrice()));
                body.setSpecification(item_units.get(j).getSpec());
                body.setUnit(item_units.get(j).getUnit());
                body.setCopies(Integer.parseInt(item_units.get(j).getAmount()));
                children.add(body);
                itemEvent.setTitle(item_units.get(j).getTitle());
                itemEvent.setPrice(item_units.get(j).getPrice());
                itemEvent.setSpec(item_units.get(j).getSpec());
                itemEvent.setUnit(item_units.get(j).getUnit());
                itemEvent.setAmount(item_units.get(j).getAmount());
                events.add(itemEvent);
            }
            event.setItem_units(events);
            goodEvents.add(event);
            DelBodyEvent delBodyEvent = new DelBodyEvent();
            // The first package's delete row is hidden, and every later package's delete row is
            // visible.
            if (i == 0) {
                delBodyEvent.setVisibility(false);
            } else {
                delBodyEvent.setVisibility(true);
            }
            delBodyEvent.setItemType(3);
            children.add(delBodyEvent);
            FootEvent foot = new FootEvent();
            foot.setItemType(4);
            children.add(foot);
        }
        groupEvents.addAll(children);
    }

    /**
     * @param list
     * @Description 根据分组列表重建提交用的商品套餐数据
     */
    private void getGoodDetails(List<GroupEvent> list) {
        // Rebuilds goodEvents from the rows returned by the detail screen. It expects the layout
        // made by setGoodDetails: each HeadEvent is followed by BodyEvent rows and then its own
        // DelBodyEvent, and the j-th head is paired with the j-th DelBodyEvent.
        groupEvents.clear();
        groupEvents.addAll(list);
        goodEvents.clear();
        List<Integer> headNum = new ArrayList<>();
        List<Integer> footNum = new ArrayList<>();
        int headCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof HeadEvent) {
                // Head positions are stored plus one, so they mark the first body row, while
                // DelBodyEvent positions mark the end, exclusive. For example, the rows [Head,
                // Body, Body, Del, Foot, Head, Body, Del, Foot] give headNum [1, 6] and footNum
                // [3, 7].
                headNum.add(i + 1);
                headCount++;
            } else if (list.get(i) instanceof DelBodyEvent) {
                footNum.add(i);
            }
        }
        for (int j = 0; j < headCount; j++) {
            ContentOfGoodEvent event = new ContentOfGoodEvent();
            List<ContentOfGoodUnitsEvent> contentOfGoodUnitsEvents = new ArrayList<>();
            event.setTitle(((HeadEvent) list.get(headNum.get(j) - 1)).getText());
            // The rows between the markers are cast to BodyEvent; a package with no body rows
            // never calls setItem_units, so its unit list is left unset.
            for (int k = headNum.get(j); k < footNum.get(j); k++) {
                ContentOfGoodUnitsEvent unitsEvent = new ContentOfGoodUnitsEvent();
                BodyEvent body = (BodyEvent) list.get(k);
                unitsEvent.setTitle(body.getName());
                unitsEvent.setSpec(body.getSpecification());
                unitsEvent.setUnit(body.getUnit());
                // Numbers are turned back into strings by concatenation, so a price of 12 becomes
                // "12.0" while the amount stays an integer string.
                unitsEvent.setPrice("" + body.getPrice());
                unitsEvent.setAmount("" + body.getCopies());
                contentOfGoodUnitsEvents.add(unitsEvent);
                event.setItem_units(contentOfGoodUnitsEvents);
            }
            goodEvents.add(event);
        }
    }

    /**
     * @param event
     * @Description 售卖时段的数据修改
     */
    private void getAvailablePeriods(DataEvent event) {
        // Stores the list from the sale-time screen as the display list and rebuilds
        // availableWeekTimeV2s from its AvailableWeekTime entries, skipping the AvailableFoot
        // entries between them.
        List<AvailablePeriodsInfo> list = (List<AvailablePeriodsInfo>) event.getData();
        availablePeriodsInfos.clear();
        availablePeriodsInfos.addAll(list);
        availableWeekTimeV2s.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof AvailableWeekTime) {
                AvailableWeekTime_v2 weekTime = new AvailableWeekTime_v2();
                StringBuffer weekDays = new StringBuffer();
                AvailableWeekTime withTime = (AvailableWeekTime) list.get(i);
                String startTime = withTime.getStartTime();
                String endTime = withTime.getEndTime();
                // An empty start time becomes "00:00" and an empty end time becomes "23:59", so a
                // period with no times covers the whole day.
                weekTime.setTime_start(TextUtils.isEmpty(startTime) ? "00:00" : startTime);
                weekTime.setTime_end(TextUtils.isEmpty(endTime) ? "23:59" : endTime);
                Map<String, String> pattern = withTime.getAvailableWeekDays();
                // counts the days written for this period only
                int i1 = 0;
                for (String s : pattern.keySet()) {
                    // Key 8 stands for all seven days. Any other keys are joined afterwards and
                    // replace that value, so 8 applies alone only when it is the only key.
                    if ("8".equals(s)) {
                        weekTime.setAvailable_week_days("1,2,3,4,5,6,7");
                    } else {
                        // The last key that is not 8 is written without a trailing comma; its
                        // position is the map size minus 1, or minus 2 when 8 is present. For
                        // example, keys {8, 2, 5} give "2,5". The order follows the map's key
                        // iteration.
                        if (i1 == pattern.size() - (pattern.containsKey("8") ? 2 : 1)) {
                            weekDays.append(s);
                        } else {
                            weekDays.append(s);
                            weekDays.append(",");
                        }
                        i1++;
                    }
                }
                if (i1 != 0) {
                    weekTime.setAvailable_week_days(weekDays.toString());
                }
                availableWeekTimeV2s.add(weekTime);
            }
        }
        // The label is set to the restricted text even when the list is empty, which case 9 then
        // compares with its earlier state.
        tv_available_time.setText("有限制");
    }


    /**
     * Success callback: flag 1 shows the new-item toast and any other value shows the update
     * toast. It posts true under "dataRefresh" before closing the screen, and msg is not shown.
     */
    @Override
    public void showMsg(String msg, int flag) {
        EventBus.getDefault().post(true, "dataRefresh");
        if (flag == 1) {
            ToastUtil.showShort("上架成功！");
        }else {
            ToastUtil.showShort("修改成功！");
        }
        hideDialog();
        finish();

    }

    /**
     * Failure callback: it shows the presenter's message and keeps the screen open, so the user
     * can correct fields and commit again.
     */
    @Override
    public void showMsgOther(String msg) {
        hideDialog();
        ToastUtil.showShort(msg);
    }

    /**
     * @Description 初始化类目数据集，渲染前操作
     */
    public void sendShopCategory(List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> shopCategoryInfo) {
        // Sorts the categories into three levels using a fixed category id: the entry with that id
        // goes to list1, entries whose parent is that id go to list2, and all other entries go to
        // list3. The list must be non-null.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();

        for (int i = 0; i < shopCategoryInfo.size(); i++) {
            if (TextUtils.equals(shopCategoryInfo.get(i).getCategory_id(), "2017082200193305")) {//一级分类
                list1.add(shopCategoryInfo.get(i));
            } else if (TextUtils.equals(shopCategoryInfo.get(i).getParent_id(), "2017082200193305")) {//二级分类
                list2.add(shopCategoryInfo.get(i));
            } else {//三级分类
                list3.add(shopCategoryInfo.get(i));
            }
        }

        List<JsonBean> categoryItem = new ArrayList<>();
        for (int p = 0; p < list1.size(); p++) {//一级分类
            JsonBean itemMode = new JsonBean();//按一级分类放入数据模板
            List<JsonBean.CityBean> list_one = new ArrayList<>();
            itemMode.setName(list1.get(p).getName());//设置一级分类
            // Every top-level entry gets every list2 entry as a child, and third-level names are
            // attached by matching parent_id against the second-level category id.
            for (int j = 0; j < list2.size(); j++) {//二级分类
                JsonBean.CityBean cityBean = new JsonBean.CityBean();//设置二级分类
                cityBean.setName(list2.get(j).getName());

                ArrayList<String> list = new ArrayList<>();
                for (int k = 0; k < list3.size(); k++) {//三级分类
                    if (list2.get(j).getCategory_id().equals(list3.get(k).getParent_id())) {
                        list.add(list3.get(k).getName());
                        // setArea is called only after a child matches, so a second-level entry
                        // with no children keeps a null area, which the picker callback checks
                        // for.
                        cityBean.setArea(list);
                    }
                }
                list_one.add(cityBean);
            }
            itemMode.setCityList(list_one);
            categoryItem.add(itemMode);
        }

        // A JSON round trip through fastjson replaces the tree with newly parsed JsonBean objects
        // before it is used as the first picker column.
        categoryItem = (List<JsonBean>) JSON.parseArray(JSON.toJSONString(categoryItem), JsonBean.class);
        options1Items = categoryItem;

        for (int i = 0; i < categoryItem.size(); i++) {
            ArrayList<String> province_two = new ArrayList<>();//放二级分类
            ArrayList<ArrayList<String>> Cityonly = new ArrayList<>();//放三级分类
            for (int j = 0; j < categoryItem.get(i).getCityList().size(); j++) {
                String cityname = categoryItem.get(i).getCityList().get(j).getName();
                province_two.add(cityname);
                ArrayList<String> areaNames = new ArrayList<>();
                //如果三级分类为空
                if (categoryItem.get(i).getCityList().get(j).getArea() == null || categoryItem.get(i).getCityList().get(j).getArea().size() == 0) {
                    areaNames.add("");
                } else {
                    areaNames.addAll(categoryItem.get(i).getCityList().get(j).getArea());
                }
                Cityonly.add(areaNames);
            }
            // The columns are appended, not cleared, so they stay aligned with options1Items only
            // because this runs once, from initView.
            options2Items.add(province_two);

            options3Items.add(Cityonly);
            // Set inside the loop, so it becomes true only when list1 has at least one entry.
            loadingCompleted = true;
        }
    }

    /**
     * dialog comes from the base class; the null and isShowing checks avoid a second show or a
     * dismiss of a dialog that is not showing.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later "goodsItem" events from reaching this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


}
