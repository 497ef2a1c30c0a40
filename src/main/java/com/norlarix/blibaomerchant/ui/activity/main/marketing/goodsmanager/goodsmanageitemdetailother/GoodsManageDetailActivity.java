/*
 * Activity that shows one goods item's details in three collapsible sections (basic information,
 * action rules, more settings), each headed by a count of its filled-in fields. The id, item_id,
 * type and category list come from the launching intent in initView. The item itself arrives
 * through setData, which fills the text views, builds the comma-joined shop id string and then
 * counts non-empty views per section. A title-bar popup, chosen by type, either asks the presenter
 * to switch the item between EFFECTIVE and PAUSE or opens GoodsItemActivity for editing, passing
 * the item, counts, shop ids and categories. EventBus is registered in initView and unregistered
 * in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetailother;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.BuyernotesInfo;
import com.norlarix.blibaomerchant.entity.ItemDetailGoodsInfo;
import com.norlarix.blibaomerchant.entity.ShopCategoryInfo;
import com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetail.GoodsItemActivity;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.popupwindow.StaffPopupWindow_v2;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * MVP view for GoodsItemOtherPresenterImpl; as LoadingView's listener, its reload re-requests the
 * item detail.
 */
public class GoodsManageDetailActivity extends MVPActivity<GoodsItemOtherPresenterImpl> implements GoodsItemOtherContract.GoodsItemOtherView, LoadingView.OnOperateListener {
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_code)
    TextView tv_goods_code;
    @BindView(R.id.tv_picture_number)
    TextView tv_picture_number;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.tv_belong_to_category)
    TextView tv_belong_to_category;
    @BindView(R.id.tv_hexiao_way)
    TextView tv_hexiao_way;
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
    @BindView(R.id.iv_more)
    ImageView iv_more;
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
    @BindView(R.id.tv_number_one)
    TextView tv_number_one;
    @BindView(R.id.tv_number_two)
    TextView tv_number_two;
    @BindView(R.id.tv_number_three)
    TextView tv_number_three;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Loading dialog shared by showDilog/hideDilog and the contract's showDialog/hideDialog; every
     * show or hide is guarded so it never double-shows or dismisses a hidden dialog.
     */
    private Dialog dialog;
    /**
     * Popup shown when type is EFFECTIVE; its add_area action sends PAUSE, so it takes an on-sale
     * item off sale.
     */
    private StaffPopupWindow_v2 pop;
    /**
     * Per-section counts of non-empty fields, written into tv_number_one/two/three and later
     * parsed back as ints for the edit screen.
     */
    private int num_one = 0;
    private int num_two = 0;
    private int num_three = 0;
    /**
     * False while a section is open, which matches the 90-degree arrows set in initView; a click
     * on the header flips it.
     */
    private boolean item_one_isShowOrNot = false;
    private boolean item_two_isShowOrNot = false;
    private boolean item_three_isShowOrNot = false;

    private String id;
    /**
     * Expected to be EFFECTIVE or PAUSE; it picks the popup and whether the title button shows. It
     * is compared with type.equals, so it must be non-null when setData or a title click runs.
     */
    private String type;
    /**
     * Comma-joined shop ids, passed to the edit screen as koubeiIdStar.
     */
    private String shopIds;

    private ItemDetailGoodsInfo goodsInfo = null;
    private StaffPopupWindow_v2 pop_two;
    /**
     * Loop counter for the shop-id join in initView; it is a field, so it starts from wherever an
     * earlier run left it.
     */
    int pos = 0;
    /**
     * Must be non-null before setData, which loops over it to resolve the category name.
     */
    private List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean> categoryList = null;
    /**
     * Cover image first, then each picture_details entry; its size gives the picture count.
     */
    private List<String> coverList = new ArrayList<>();
    private String cover;
    private String item_id;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_manage_detail);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadingView.setOnOperateListener(this);
        dialog = DialogLoadingUtils.createDialog(this);
        // All three arrows start at 90 degrees, the open position the toggles in click return to.
        iv_arrow_one.setRotation(90);
        iv_arrow_two.setRotation(90);
        iv_arrow_three.setRotation(90);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        item_id = intent.getStringExtra("item_id");
        type = intent.getStringExtra("type");
        // Unchecked cast of the serialized list the caller put under categoryLists.
        categoryList = (List<ShopCategoryInfo.RetDataBean.KoubeiItemCategoryChildrenBatchqueryResponseBean.CategoryListBean>) getIntent().getSerializableExtra("categoryLists");

        // goodsInfo is only assigned in setData, so this runs only if setData already ran. The
        // join puts a comma after every id except when pos reaches size-1: ids A,B,C give "A,",
        // "B,", then "C", which makes "A,B,C".
        if (goodsInfo != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < goodsInfo.getItemParameters().getShop_ids().size(); i++) {
                if (pos == goodsInfo.getItemParameters().getShop_ids().size() - 1) {
                    buffer.append(goodsInfo.getItemParameters().getShop_ids().get(i).getShop_id());
                } else {
                    buffer.append(goodsInfo.getItemParameters().getShop_ids().get(i).getShop_id());
                    buffer.append(",");
                }
                pos++;
            }

            shopIds = buffer.toString();
        }
    }

    @Override
    protected GoodsItemOtherPresenterImpl createPresenter() {
        return new GoodsItemOtherPresenterImpl(this);
    }

    @Override
    public void initPop() {
        // Popup for type PAUSE: add_area sends EFFECTIVE to put the item back on sale, and
        // title_derive opens the edit screen.
        pop_two = new StaffPopupWindow_v2(R.layout.activity_title_pup_other_two, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.add_area:
                        //上架商品
                        showDilog();
                        // The dialog shows before the request; on success refreshHomePage closes
                        // this screen.
                        presenter.soldOut("EFFECTIVE");
                        pop_two.dismiss();
                        break;
                    case R.id.title_derive:
                        //编辑
                        Intent intent = new Intent(GoodsManageDetailActivity.this, GoodsItemActivity.class);
                        intent.putExtra("goodsInfo", goodsInfo);
                        // Integer.parseInt throws NumberFormatException unless the counter text is
                        // an integer, so these extras rely on setData having written the counts.
                        intent.putExtra("numOne", Integer.parseInt(tv_number_one.getText().toString()));
                        intent.putExtra("numTwo", Integer.parseInt(tv_number_two.getText().toString()));
                        intent.putExtra("numThree", Integer.parseInt(tv_number_three.getText().toString()));
                        intent.putExtra("koubeiIdStar", shopIds);
                        intent.putExtra("categoryLists", (Serializable) categoryList);
                        intent.putExtra("id", id);
                        intent.putExtra("item_id", item_id);
                        startActivity(intent);
                        pop_two.dismiss();
                        // Finishing after startActivity drops this detail screen from the back
                        // stack, so returning from the edit screen does not land on the old
                        // detail.
                        finish();
                        break;
                }

            }
        });
        pop = new StaffPopupWindow_v2(R.layout.activity_title_pup_other, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.add_area:
                        //下架商品
                        showDilog();
                        presenter.soldOut("PAUSE");
                        pop.dismiss();
                        break;
                    case R.id.title_derive:
                        //编辑
                        Intent intent = new Intent(GoodsManageDetailActivity.this, GoodsItemActivity.class);
                        intent.putExtra("goodsInfo", goodsInfo);
                        // Only the EFFECTIVE-state menu adds type 2; the PAUSE menu leaves it out.
                        intent.putExtra("type", 2);
                        intent.putExtra("numOne", Integer.parseInt(tv_number_one.getText().toString()));
                        intent.putExtra("numTwo", Integer.parseInt(tv_number_two.getText().toString()));
                        intent.putExtra("numThree", Integer.parseInt(tv_number_three.getText().toString()));
                        intent.putExtra("koubeiIdStar", shopIds);
                        intent.putExtra("id", id);
                        intent.putExtra("categoryLists", (Serializable) categoryList);
                        intent.putExtra("item_id", item_id);
                        startActivity(intent);
                        pop.dismiss();
                        finish();
                        break;
                }

            }
        });
    }

    private void showDilog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDilog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Joins the two ids with a dot, e.g. id "12" and item_id "34" give "12.34".
     */
    @Override
    public String getParams_2() {
        return id + "." + item_id;
    }

    @Override
    public void setData(ItemDetailGoodsInfo itemInfo) {

        // Kept for the edit intents built in initPop.
        this.goodsInfo = itemInfo;
        ItemDetailGoodsInfo.ItemParametersBean data = itemInfo.getItemParameters();
        StringBuffer idsBuffer = new StringBuffer();
        // A comma goes before every id after the first, so [A,B] gives "A,B" and an empty list
        // gives "".
        for (int i = 0; i < data.getShop_ids().size(); i++) {
            if (i > 0) {
                idsBuffer.append(",");
            }
            idsBuffer.append(data.getShop_ids().get(i).getShop_id());
        }
        shopIds = idsBuffer.toString();
        // The shop name comes from the stored preference, not from the item.
        tv_shop_name.setText(SpUtil.getString("shopName"));
        tv_goods_name.setText(data.getSubject());
        tv_goods_code.setText(data.getSku_id());
        // The price line is set only when both prices are present; otherwise the view keeps its
        // earlier text.
        if (!TextUtils.isEmpty(data.getOriginal_price()) && !TextUtils.isEmpty(data.getPrice())) {
            tv_goods_price.setText("商品原价" + data.getOriginal_price() + "，商品现价" + data.getPrice());
        }
        cover = data.getCover();
        // The cover is always added, so the count includes it: a cover plus "a.jpg,b.jpg" gives 3
        // images.
        coverList.add(cover);
        String picture_details = data.getPicture_details();
        if (!TextUtils.isEmpty(picture_details)) {
            // "\\," matches a literal comma; String.split drops trailing empty strings, so "a,b,"
            // adds two entries.
            String[] s = picture_details.split("\\,");
            Collections.addAll(coverList, s);
        }
        tv_picture_number.setText("共" + coverList.size() + "张图片");

        //商品详情
        List<ItemDetailGoodsInfo.ItemParametersBean.ItemPackagesBean.ItemUnitsBean> item_units = data.getItem_packages().get(0).getItem_units();
        if (item_units.size() > 0) {
            tv_goods_detail.setText(item_units.get(0).getTitle());
        }


        // The loop does not break, so when category ids repeat, the last match's name is shown;
        // getCategory_id must be non-null.
        for (int i = 0; i < categoryList.size(); i++) {
            if (data.getCategory_id().equals(categoryList.get(i).getCategory_id())) {
                tv_belong_to_category.setText(categoryList.get(i).getName());
            }
        }

        // USER_PAY_CODE gets the payment-code label; every other mode gets the coupon-code label.
        if (data.getTicket_display_mode().equals("USER_PAY_CODE")) {
            tv_hexiao_way.setText("付款码核销");
        } else {
            tv_hexiao_way.setText("券码核销");
        }


        tv_issued_number.setText(data.getInventory());
        tv_period_of_validity.setText("购买后" + data.getValidity_period() + "天内有效");
        // Every parse shares one try block. An empty periods array is skipped. Only the first
        // period of each array is shown.
        try {
            if (!TextUtils.isEmpty(data.getUnavailable_periods())) {
                JSONArray unavailable_periods = new JSONArray(data.getUnavailable_periods());
                if (unavailable_periods.length() > 0) {
                    JSONObject jsonObject = unavailable_periods.getJSONObject(0);
                    String start_day = jsonObject.getString("start_day");
                    String end_day = jsonObject.getString("end_day");
                    tv_unavailable_time.setText(start_day + "至" + end_day);
                }
            }
            if (!TextUtils.isEmpty(data.getAvailable_periods())) {
                JSONArray available_periods = new JSONArray(data.getAvailable_periods());
                if (available_periods.length() > 0) {
                    JSONObject jsonObject = available_periods.getJSONObject(0);
                    String time_start = jsonObject.getString("time_start");
                    String time_end = jsonObject.getString("time_end");
                    tv_available_time.setText(time_start + "至" + time_end);
                }
            }


            if (!TextUtils.isEmpty(data.getBuyer_notes())) {
                BuyernotesInfo buyernotesInfo = JSON.parseObject(data.getBuyer_notes(), BuyernotesInfo.class);
                tv_purchase_notes.setText(buyernotesInfo.getTitle());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tv_merchants_announcement.setText(data.getLatest_notice());


        // Counting reads what the views now hold, so labels built from fixed text (picture count,
        // validity period, redemption way) always count. Section one checks seven views, section
        // two five and section three two. A counter view is written only when its count rises, so
        // a section with nothing filled keeps its layout text.
        if (!TextUtils.isEmpty(tv_shop_name.getText().toString())) {
            ++num_one;
            tv_number_one.setText(num_one + "");
        }
        if (!TextUtils.isEmpty(tv_goods_name.getText().toString())) {
            ++num_one;
            tv_number_one.setText(num_one + "");
        }
        if (!TextUtils.isEmpty(tv_goods_code.getText().toString())) {
            ++num_one;
            tv_number_one.setText(num_one + "");
        }
        if (!TextUtils.isEmpty(tv_goods_price.getText().toString())) {
            ++num_one;
            tv_number_one.setText(num_one + "");
        }
        if (!TextUtils.isEmpty(tv_picture_number.getText().toString())) {
            ++num_one;
            tv_number_one.setText(num_one + "");
        }
        if (!TextUtils.isEmpty(tv_goods_detail.getText().toString())) {
            ++num_one;
            tv_number_one.setText(num_one + "");
        }
        if (!TextUtils.isEmpty(tv_belong_to_category.getText().toString())) {
            ++num_one;
            tv_number_one.setText(num_one + "");
        }
        if (!TextUtils.isEmpty(tv_hexiao_way.getText().toString())) {
            ++num_two;
            tv_number_two.setText(num_two + "");
        }
        if (!TextUtils.isEmpty(tv_issued_number.getText().toString())) {
            ++num_two;
            tv_number_two.setText(num_two + "");
        }
        if (!TextUtils.isEmpty(tv_period_of_validity.getText().toString())) {
            ++num_two;
            tv_number_two.setText(num_two + "");
        }
        if (!TextUtils.isEmpty(tv_unavailable_time.getText().toString())) {
            ++num_two;
            tv_number_two.setText(num_two + "");
        }
        if (!TextUtils.isEmpty(tv_available_time.getText().toString())) {
            ++num_two;
            tv_number_two.setText(num_two + "");
        }
        if (!TextUtils.isEmpty(tv_purchase_notes.getText().toString())) {
            ++num_three;
            tv_number_three.setText(num_three + "");
        }
        if (!TextUtils.isEmpty(tv_merchants_announcement.getText().toString())) {
            ++num_three;
            tv_number_three.setText(num_three + "");
        }

        // EFFECTIVE and PAUSE show the menu button; any other type hides it but keeps its space
        // (INVISIBLE).
        if (type.equals("EFFECTIVE")) {
            //设置title_right_ll的显示
            title_right_ll.setVisibility(View.VISIBLE);

        } else if (type.equals("PAUSE")) {
            title_right_ll.setVisibility(View.VISIBLE);

        } else {
            title_right_ll.setVisibility(View.INVISIBLE);

        }

    }

    @OnClick({R.id.title_right_ll, R.id.line_back, R.id.ll_basic_information, R.id.ll_action_rules, R.id.ll_more_setting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.title_right_ll:
                // For any type other than EFFECTIVE or PAUSE, a title click opens no popup.
                if (type.equals("EFFECTIVE")) {
                    if (pop.isShowing()) {
                        pop.dismiss();
                    } else {
                        pop.showAsDropDown(iv_more);
                    }
                } else if (type.equals("PAUSE")) {
                    if (pop_two.isShowing()) {
                        pop_two.dismiss();
                    } else {
                        pop_two.showAsDropDown(iv_more);

                    }
                }
                break;
            case R.id.ll_basic_information:


                // Collapsing rotates the arrow to 0 and hides the section; the next click rotates
                // it back to 90 and shows it.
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
            case R.id.ll_action_rules:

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


            case R.id.ll_more_setting:


                if (!item_three_isShowOrNot) {
                    iv_arrow_three.animate().rotation(0);
                    ll_more_setting_info.setVisibility(View.GONE);
                    item_three_isShowOrNot = true;

                } else {
                    iv_arrow_three.animate().rotation(90);
                    ll_more_setting_info.setVisibility(View.VISIBLE);
                    item_three_isShowOrNot = false;
                }

                break;
        }
    }

    @Override
    public void showLoading(int loadingType) {
        loadingView.showLoading(loadingType);
    }

    @Override
    public void setVisibles(int state) {
        // Only state 1 shows the title button; every other value makes it invisible.
        if (state == 1) {
            title_right_ll.setVisibility(View.VISIBLE);
        } else {
            title_right_ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void refreshHomePage(String status) {
        // Posts true under the tag dataRefresh so listening screens can reload before this one
        // closes. EFFECTIVE gets the on-sale toast; any other status gets the off-sale toast.
        EventBus.getDefault().post(true, "dataRefresh");
        if ("EFFECTIVE".equals(status)) {
            ToastUtil.showShort("上架成功!");
        } else {
            ToastUtil.showShort("下架成功!");
        }
        closeActivity();
    }

    @Override
    public void modificationFail(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void showDialog() {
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
    public void reload() {
        // Re-requests the detail with the ids read from the intent in initView.
        presenter.getGoodsDetailIfo(id, item_id);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
