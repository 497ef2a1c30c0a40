/*
 * Builds the form for adding or editing a headquarters goods item and turns it into the request
 * maps the presenter sends. In edit mode initView asks findPackageGoodsById for the item, and
 * findPackageGoodsByIdCallBack fills the fields, chosenSpecs and props. Category and attribute
 * choices come back from other screens through the "transmit" and "sendproper" EventBus tags. A
 * picked photo is uploaded in onActivityResult so that upLoadSuccessCallBack can store its URL in
 * imagePath. save reads all of this shared state into one map, and each successful save, update or
 * delete ends in savedAndClose; the EventBus registration made in initView is removed in
 * onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsdetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ClassBean;
import com.norlarix.blibaomerchant.entity.GoodsDetailsInfo;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.goods.CheckShop.GoodsCheckShopActivity;
import com.norlarix.blibaomerchant.ui.activity.main.goods.goodsaddclass.GoodsAddClassActivity;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.hoststore.ProperManagerHostActivity;
import com.norlarix.blibaomerchant.ui.view.image.RoundImageView;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 总店商品详情 of the older HQ goods list (GoodsHostManageActivity, HostSearchActivity): "type" "1"
 * adds a goods item, "2" edits the one in "goods_id" (loaded by findPackageGoodsById), where the
 * title-right 删除 removes it and 已分配店铺 lists the shops it is allocated to.
 */
public class GoodsHostDetailsActivity extends MVPActivity<GoodsHostDetailsPresenter> implements GoodsHostDetailsContract.IView {
    /**
     * Request codes for the gallery and the camera; onActivityResult uses REQUEST_CAMERA to decide
     * whether the image sits at cameraUri or in the returned intent's data.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;

    TextView title;
    TextView goodsAddType;
    TextView addProperty;
    Switch check_box_weigh;
    LinearLayout add_specification_rl;
    RelativeLayout goods_add_price_rl;
    RecyclerView specification_rv;
    EditText goodsName;
    EditText goods_add_price;
    EditText goodsCoding;
    EditText goodsCode;
    TextView goodsRemark;
    RoundImageView goodsImg;
    LinearLayout allocation_shop_ll;
    TextView allocation_shop_number;
    ImageView refresh;
    TextView title_right_tv;

    /**
     * True only when the intent's "type" extra is "2"; any other or missing value opens the add
     * form. It also decides whether save calls updateGoods or saveGoods.
     */
    private boolean isEdit;
    /**
     * Goods id from the intent, 0 when absent; save sends it as "id" in both modes, and delete
     * sends it as the single entry of "goods_ids".
     */
    private int goodsId;
    /**
     * Set by onCategory or by the loaded item; 0 means no category yet, and save stops while it is
     * 0.
     */
    private int categoryId;
    /**
     * URL of the goods picture, from the upload result or the loaded item; save sends an empty
     * string while it is null.
     */
    private String imagePath;
    /**
     * File URI handed to the camera, kept so that onActivityResult can read the shot from it,
     * since the camera request's result intent is not read.
     */
    private Uri cameraUri;
    /**
     * Last item loaded in edit mode; the allocated-shops row does nothing until it is set.
     */
    private GoodsDetailsInfo detail;
    /**
     * Specifications offered in the picker; replaced by findSpecificationListCallBack, with null
     * turned into an empty list.
     */
    private List<SpecificationInfo> specifications = new ArrayList<>();
    /**
     * Specifications attached to the goods; SpecAdapter reads this list directly, so every change
     * must be followed by showSpecs.
     */
    private final List<SpecificationInfo> chosenSpecs = new ArrayList<>();
    /**
     * Selected attributes; sent to the attribute screen as "selectList" and turned into prop_infos
     * on save.
     */
    private ArrayList<ProperManagerHostInfo.ListBean.GoodsPropListBean> props = new ArrayList<>();
    private SpecAdapter specAdapter;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_host_details);
    }

    @Override
    protected GoodsHostDetailsPresenter createPresenter() {
        return new GoodsHostDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        // Registering here lets onCategory and onProperties receive what the category and
        // attribute screens post.
        EventBus.getDefault().register(this);
        isEdit = "2".equals(getIntent().getStringExtra("type"));
        goodsId = getIntent().getIntExtra("goods_id", 0);
        title.setText(isEdit ? "编辑商品" : "新增商品");
        refresh.setVisibility(View.GONE);
        // Delete and the allocated-shops row only apply to an existing item, so both are hidden in
        // add mode.
        title_right_tv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        title_right_tv.setText("删除");
        allocation_shop_ll.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        specAdapter = new SpecAdapter();
        specification_rv.setLayoutManager(new LinearLayoutManager(this));
        specification_rv.setAdapter(specAdapter);
        if (isEdit) {
            Map<String, Object> map = new HashMap<>();
            map.put("goods_id", goodsId);
            // The item arrives asynchronously, and findPackageGoodsByIdCallBack then overwrites
            // the form fields.
            presenter.findPackageGoodsById(map);
        }
    }

    /**
     * Routes taps on the form's controls by view id; ids not listed are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.goods_add_type:
                openActivity(GoodsAddClassActivity.class);
                break;
            case R.id.property_setting_ll:
                Intent prop = new Intent(this, ProperManagerHostActivity.class);
                // The attribute screen gets source "2" and the current selection, and its result
                // comes back through the "sendproper" tag handled by onProperties.
                prop.putExtra("source", "2");
                prop.putParcelableArrayListExtra("selectList", props);
                startActivity(prop);
                break;
            case R.id.add_specification:
                chooseSpecifications();
                break;
            case R.id.goods_add_img_layout:
                choosePicture();
                break;
            case R.id.allocation_shop_ll:
                // Works only once the item is loaded with a shop list; the list goes out under
                // "StoreRespList" as a Serializable extra, so its runtime class must implement
                // Serializable.
                if (detail != null && detail.getRel_goods_shop_list() != null) {
                    Intent shops = new Intent(this, GoodsCheckShopActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("StoreRespList", (Serializable) detail.getRel_goods_shop_list());
                    shops.putExtras(bundle);
                    startActivity(shops);
                }
                break;
            case R.id.title_right_tv:
                new AlertDialog.Builder(this).setMessage("确定删除该商品？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, Object> map = new HashMap<>();
                                // The delete request takes a list of ids, here only this item's
                                // id; success arrives in updateGoodsByIdsCallBack.
                                map.put("goods_ids", Collections.singletonList(goodsId));
                                presenter.updateGoodsByIds(map);
                            }
                        }).show();
                break;
            case R.id.activity_add_save:
                save();
                break;
        }
    }

    /**
     * The category chosen in GoodsAddClassActivity.
     */
    @Subscriber(tag = "transmit")
    public void onCategory(ClassBean bean) {
        // Stores the id that save requires and shows the category name.
        categoryId = bean.getId();
        goodsAddType.setText(bean.getName());
    }

    /**
     * The attributes picked in ProperManagerHostActivity ("source" 2).
     */
    @Subscriber(tag = "sendproper")
    public void onProperties(List<ProperManagerHostInfo.ListBean.GoodsPropListBean> list) {
        // Copies the posted list into props, then joins the names with "、", so 辣 and 冰 become
        // "辣、冰"; an empty list clears the label.
        props = new ArrayList<>(list);
        StringBuilder names = new StringBuilder();
        for (ProperManagerHostInfo.ListBean.GoodsPropListBean p : props) {
            names.append(names.length() > 0 ? "、" : "").append(p.getName());
        }
        addProperty.setText(names);
    }

    private void choosePicture() {
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Each shot gets a new timestamped file in the external cache, so an earlier
                    // photo is not overwritten.
                    cameraUri = Uri.fromFile(new File(getExternalCacheDir(), "goods_" + System.currentTimeMillis() + ".jpg"));
                    PhotoUtils.takePicture(GoodsHostDetailsActivity.this, cameraUri, REQUEST_CAMERA);
                } else {
                    // The gallery returns the picked image's URI in the result intent's data.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
                }
            }
        }).show();
    }

    /**
     * Shows a multi-choice dialog of the specifications, pre-checking those whose name matches an
     * entry in chosenSpecs.
     */
    private void chooseSpecifications() {
        if (specifications.isEmpty()) {
            ToastUtil.showShort("暂无规格");
            return;
        }
        String[] names = new String[specifications.size()];
        final boolean[] checked = new boolean[names.length];
        // Example: specifications 大, 中, 小 with chosenSpecs holding 小 give checked false, false,
        // true; the |= keeps a match once any chosen entry has the same name, and a null name
        // never matches.
        for (int i = 0; i < names.length; i++) {
            names[i] = specifications.get(i).getSpecification_name();
            for (SpecificationInfo chosen : chosenSpecs) {
                checked[i] |= names[i] != null && names[i].equals(chosen.getSpecification_name());
            }
        }
        new AlertDialog.Builder(this).setTitle("选择规格")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Taps only update the local array, so chosenSpecs changes only if the
                        // dialog is confirmed.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rebuilds the selection in the order of specifications, taking those
                        // objects and their prices rather than the previously chosen ones.
                        chosenSpecs.clear();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                chosenSpecs.add(specifications.get(i));
                            }
                        }
                        showSpecs();
                    }
                }).show();
    }

    private void showSpecs() {
        // With specs each one carries its price; the single price row goes away.
        goods_add_price_rl.setVisibility(chosenSpecs.isEmpty() ? View.VISIBLE : View.GONE);
        specAdapter.notifyDataSetChanged();
    }

    /**
     * Checks name and category first, then the price only when no specification is chosen, and
     * builds one request map for either add or edit.
     */
    private void save() {
        String name = goodsName.getText().toString().trim();
        String price = goods_add_price.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入商品名称");
            return;
        }
        if (categoryId == 0) {
            ToastUtil.showShort("请选择商品分类");
            return;
        }
        List<Map<String, Object>> sizes = new ArrayList<>();
        // Without specifications, a single size named "默认" carries the typed price. With them,
        // each chosen spec becomes a size with its own price, so 大 ¥10 and 小 ¥8 give two size_list
        // entries.
        if (chosenSpecs.isEmpty()) {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.showShort("请输入商品价格");
                return;
            }
            Map<String, Object> size = new HashMap<>();
            size.put("type", "默认");
            size.put("price", price);
            sizes.add(size);
        } else {
            for (SpecificationInfo spec : chosenSpecs) {
                Map<String, Object> size = new HashMap<>();
                size.put("type", spec.getSpecification_name());
                size.put("price", spec.getPrice());
                sizes.add(size);
            }
        }
        List<Map<String, Object>> propInfos = new ArrayList<>();
        for (ProperManagerHostInfo.ListBean.GoodsPropListBean p : props) {
            Map<String, Object> prop = new HashMap<>();
            prop.put("prop_id", p.getId());
            // Every attribute is sent with is_default "0".
            prop.put("is_default", "0");
            propInfos.add(prop);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("category_id", categoryId);
        // The top-level price is the typed one, or else the first chosen spec's price, which is 10
        // in the example above.
        map.put("price", chosenSpecs.isEmpty() ? price : chosenSpecs.get(0).getPrice());
        map.put("bar_code", goodsCoding.getText().toString().trim());
        map.put("sort_code", goodsCode.getText().toString().trim());
        map.put("description", goodsRemark.getText().toString().trim());
        map.put("is_weight", check_box_weigh.isChecked() ? 1 : 0);
        map.put("min_image_path", imagePath == null ? "" : imagePath);
        map.put("size_list", sizes);
        map.put("prop_infos", propInfos);
        map.put("id", goodsId);
        if (isEdit) {
            presenter.updateGoods(map);
        } else {
            presenter.saveGoods(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current picture unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera writes to cameraUri while the gallery returns a URI in data; with no URI or
        // no decodable bitmap, nothing is uploaded.
        Uri uri = requestCode == REQUEST_CAMERA ? cameraUri : (data == null ? null : data.getData());
        Bitmap bitmap = uri == null ? null : PhotoUtils.getBitmapFromUri(uri, this);
        if (bitmap == null) {
            return;
        }
        // The bitmap is saved again under the cache's goods folder, and that file is uploaded as
        // the multipart "file" part along with the shopper id from SpUtil, its file name and
        // isReplace "0". The URL comes back in upLoadSuccessCallBack.
        File file = PhotoUtils.saveBitmapFile(bitmap, getExternalCacheDir() + "/goods/");
        Map<String, RequestBody> params = new HashMap<>();
        params.put("shopperId", RequestBody.create(MultipartBody.FORM, String.valueOf(SpUtil.getInt("shopperId"))));
        params.put("imgName", RequestBody.create(MultipartBody.FORM, file.getName()));
        params.put("isReplace", RequestBody.create(MultipartBody.FORM, "0"));
        Map<String, MultipartBody> files = new HashMap<>();
        files.put("file", new MultipartBody.Builder().addFormDataPart("file", file.getName(), RequestBody.create(MultipartBody.FORM, file)).build());
        presenter.uploadPictures(BaseUrl.getInstance().getApiUpload() + "img/uploadImgFile", params, files);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Shared end of a successful add, edit or delete: posts true under "refreshGoodsData" so a
     * listening list can reload, then closes this screen.
     */
    private void savedAndClose(String msg) {
        ToastUtil.showShort(msg);
        EventBus.getDefault().post(new BooleanEvent(true), "refreshGoodsData");
        closeActivity();
    }

    @Override
    public void saveGoodsCallBack() {
        savedAndClose("添加成功");
    }

    @Override
    public void updateGoodsCallback() {
        savedAndClose("修改成功");
    }

    @Override
    public void updateGoodsByIdsCallBack() {
        savedAndClose("删除成功");
    }

    @Override
    public void upLoadSuccessCallBack(UploadPicturesInfo info) {
        // Only a non-null result replaces imagePath, which save later sends as min_image_path.
        if (info != null) {
            imagePath = info.getImage_url();
            Glide.with(this).load(imagePath).into(goodsImg);
        }
    }

    @Override
    public void findPackageGoodsByIdCallBack(GoodsDetailsInfo info) {
        // A null item leaves the form as it is.
        if (info == null) {
            return;
        }
        detail = info;
        goodsName.setText(info.getName());
        // The bar code goes through String.valueOf, and null is shown as empty.
        goodsCoding.setText(info.getBar_code() == null ? "" : String.valueOf(info.getBar_code()));
        goodsCode.setText(info.getSort_code());
        goodsRemark.setText(info.getDescription());
        // Only is_weight 1 turns the weigh switch on.
        check_box_weigh.setChecked(info.getIs_weight() == 1);
        if (info.getCategory() != null) {
            categoryId = info.getCategory().getId();
            goodsAddType.setText(info.getCategory().getName());
        }
        imagePath = info.getMin_image_path();
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this).load(imagePath).into(goodsImg);
        }
        // A missing shop list counts as 0, which shows "已分配0家店铺".
        int shops = info.getRel_goods_shop_list() == null ? 0 : info.getRel_goods_shop_list().size();
        allocation_shop_number.setText("已分配" + shops + "家店铺");
        chosenSpecs.clear();
        List<GoodsDetailsInfo.SizeListBean> sizes = info.getSize_list();
        // More than one size means specifications, and each becomes a chosenSpecs entry whose rows
        // replace the price field. Exactly one size fills the price field with its price, and no
        // sizes fall back to the item's own price.
        if (sizes != null && sizes.size() > 1) {
            for (GoodsDetailsInfo.SizeListBean size : sizes) {
                SpecificationInfo spec = new SpecificationInfo();
                spec.setSpecification_name(size.getType());
                spec.setPrice(size.getPrice());
                chosenSpecs.add(spec);
            }
        } else {
            goods_add_price.setText(sizes != null && sizes.size() == 1 ? sizes.get(0).getPrice() : String.valueOf(info.getPrice()));
        }
        showSpecs();
        // Loaded attributes are copied into the picker's bean type with only id and name, so they
        // can be sent back as selectList and saved as prop_infos.
        props.clear();
        if (info.getGoods_prop_list() != null) {
            StringBuilder names = new StringBuilder();
            for (GoodsDetailsInfo.GoodsPropListBean p : info.getGoods_prop_list()) {
                ProperManagerHostInfo.ListBean.GoodsPropListBean prop = new ProperManagerHostInfo.ListBean.GoodsPropListBean();
                prop.setId(p.getId());
                prop.setName(p.getName());
                props.add(prop);
                names.append(names.length() > 0 ? "、" : "").append(p.getName());
            }
            addProperty.setText(names);
        }
    }

    @Override
    public void findSpecificationListCallBack(List<SpecificationInfo> list) {
        // Until this arrives the list is empty, and chooseSpecifications only shows 暂无规格.
        specifications = list == null ? new ArrayList<SpecificationInfo>() : list;
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The chosen specifications with their prices.
     */
    private class SpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, padded 30 by 20 pixels.
            TextView tv = new TextView(parent.getContext());
            tv.setPadding(30, 20, 30, 20);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row shows the name, two spaces, ¥ and the price, for example "大  ¥10".
            SpecificationInfo spec = chosenSpecs.get(position);
            ((TextView) holder.itemView).setText(spec.getSpecification_name() + "  ¥" + spec.getPrice());
        }

        @Override
        public int getItemCount() {
            // The row count follows chosenSpecs, which showSpecs refreshes after each change.
            return chosenSpecs.size();
        }
    }
}
