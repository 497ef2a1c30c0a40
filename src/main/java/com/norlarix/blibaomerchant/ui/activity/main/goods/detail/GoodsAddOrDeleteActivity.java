/*
 * Builds the goods form from intent extras and fills it from "goodsInfo" when editing. On save it
 * validates the fields and sends a map through GoodsAddOrDeletePresenter to saveGoods,
 * isOneShopupdateGoods or updateGoods. The photo panel starts the gallery or camera.
 * onActivityResult writes the picked bitmap to a file and uploads it, and uploadPicturesCallBack
 * keeps the returned URL in imagePath for the next save. findSpecificationListCallBack fills
 * specifications, the multi-choice dialog copies the ticked ones into chosenSpecs, and both
 * SpecAdapter and save() read that list. Successful writes post "goodsRefresh" so list screens can
 * reload.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.HttpResult;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;
import com.norlarix.blibaomerchant.entity.Sizes;
import com.norlarix.blibaomerchant.entity.SpecificationInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.AttributeActivity;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 新增商品 (type "1") or 编辑商品 (type "2", the item in "goodsInfo") of the older goods list
 * (GoodsManageActivity, GoodsSearchActivity): name, category, picture, codes, price or specs,
 * weighing, shelf and sell status.
 */
public class GoodsAddOrDeleteActivity extends MVPActivity<GoodsAddOrDeletePresenter> implements GoodsAddOrDeleteContract.View {
    /**
     * These request codes tell gallery results from camera results in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;

    TextView title;
    TextView goodsType;
    TextView goodsDescribe;
    TextView goodsRemark;
    ImageView goodsImg;
    EditText goodsName;
    EditText goodsCoding;
    EditText goodsCode;
    RelativeLayout rlAddGoodsPullDown;
    LinearLayout rlPullDownShow;
    TextView add_goods_pull_down;
    Switch check_box_weigh;
    Switch check_box_isStand;
    Switch check_box_status;
    TextView add_property;
    RecyclerView specification_rv;
    RelativeLayout goods_add_price_rl;
    LinearLayout add_specification_rl;
    EditText goods_add_price;
    RelativeLayout check_box_status_rl;
    TextView add_specification;
    LinearLayout title_right_ll;

    private boolean isEdit;
    private boolean isShop;
    /**
     * 0 means no category chosen; save() refuses to continue while it is 0.
     */
    private int classId;
    private List<GoodsTypeInfo> typeList;
    private GoodsSearch.GoodListBean goods;
    /**
     * URL of the current picture, either from the edited item or from the last upload. It is sent
     * as minImagePath and may be null.
     */
    private String imagePath;
    /**
     * Kept in a field because onActivityResult uses it, not the returned intent, for
     * REQUEST_CAMERA results.
     */
    private Uri cameraUri;
    /**
     * Replaced as a whole by findSpecificationListCallBack, so it is not final.
     */
    private List<SpecificationInfo> specifications = new ArrayList<>();
    /**
     * Final and refilled in place, so SpecAdapter, which reads it directly, always sees the
     * current choice.
     */
    private final List<SpecificationInfo> chosenSpecs = new ArrayList<>();
    private SpecAdapter specAdapter;
    /**
     * True while an edited item's own sizes are to be resent unchanged. It is set only when that
     * item has more than one size and cleared by any spec confirmation.
     */
    private boolean keepSizes;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_add_or_delete);
    }

    @Override
    protected GoodsAddOrDeletePresenter createPresenter() {
        return new GoodsAddOrDeletePresenter(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Any type other than "2", including a missing one, means add.
        isEdit = "2".equals(intent.getStringExtra("type"));
        isShop = intent.getBooleanExtra("isShop", false);
        classId = intent.getIntExtra("classId", 0);
        typeList = intent.getParcelableArrayListExtra("typeList");
        title.setText(isEdit ? "编辑商品" : "新增商品");
        title_right_ll.setVisibility(View.INVISIBLE);
        rlPullDownShow.setVisibility(View.GONE);
        photoPanel().setVisibility(View.GONE);
        specAdapter = new SpecAdapter();
        specification_rv.setLayoutManager(new LinearLayoutManager(this));
        specification_rv.setAdapter(specAdapter);
        // Looks the intent's classId up in typeList and falls back to the "className" extra when
        // there is no match.
        goodsType.setText(categoryName(classId, intent.getStringExtra("className")));
        if (isEdit) {
            // goods stays null when adding; goods != null is the edit check used here and in
            // save().
            goods = (GoodsSearch.GoodListBean) intent.getSerializableExtra("goodsInfo");
        }
        if (goods != null) {
            // When editing, the item's own category overrides the classId from the intent.
            classId = goods.categoryId;
            goodsType.setText(categoryName(classId, null));
            goodsName.setText(goods.name);
            goodsCoding.setText(goods.barCode);
            goodsCode.setText(String.valueOf(goods.sortCode));
            goodsDescribe.setText(goods.description);
            check_box_weigh.setChecked(goods.isWeight == 1);
            check_box_isStand.setChecked(goods.isShelf == 1);
            check_box_status.setChecked(goods.status == 1);
            imagePath = goods.minImagePath;
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(this).load(imagePath).into(goodsImg);
            }
            if (goods.sizes != null && !goods.sizes.isEmpty()) {
                goods_add_price.setText(goods.sizes.get(0).getPrice());
                // For example, an item with sizes 大 and 小 sets keepSizes and hides the single
                // price row. The price field still shows 大's price, but save() resends both sizes
                // unless specs are chosen.
                keepSizes = goods.sizes.size() > 1;
                if (keepSizes) {
                    goods_add_price_rl.setVisibility(View.GONE);
                }
            }
            // 售罄/在售 of an existing item is saved at once.
            check_box_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener is registered only after setChecked above, so filling the form
                    // posts nothing. Each later toggle sends id and status 1/0 straight to
                    // boxStatus, separately from save.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", goods.id);
                    map.put("status", isChecked ? 1 : 0);
                    presenter.boxStatus(map, isChecked);
                }
            });
        } else {
            // New goods default to on shelf and on sale.
            check_box_isStand.setChecked(true);
            check_box_status.setChecked(true);
        }
        // When "addOrUpdate" is false the save button is disabled; the default is true, so a
        // missing extra leaves saving on.
        if (!getIntent().getBooleanExtra("addOrUpdate", true)) {
            findViewById(R.id.activity_add_save).setEnabled(false);
        }
    }

    private View photoPanel() {
        // The photo panel has no id used here; it is reached as the parent of the select_photo
        // button.
        return (View) findViewById(R.id.select_photo).getParent();
    }

    /**
     * Linear search by id. It returns the fallback, which may be null, when typeList is null or
     * has no matching entry.
     */
    private String categoryName(int id, String fallback) {
        if (typeList != null) {
            for (GoodsTypeInfo type : typeList) {
                if (type.getId() == id) {
                    return type.getName();
                }
            }
        }
        return fallback;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.goods_add_type:
                chooseCategory();
                break;
            case R.id.goods_add_img:
            case R.id.goods_add_img_layout:
                photoPanel().setVisibility(View.VISIBLE);
                break;
            case R.id.cancel:
                photoPanel().setVisibility(View.GONE);
                break;
            case R.id.select_photo:
                photoPanel().setVisibility(View.GONE);
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
                break;
            case R.id.select_camera:
                photoPanel().setVisibility(View.GONE);
                // Each shot gets a new file name from the current millisecond in the external
                // cache dir, so earlier shots are not overwritten.
                cameraUri = Uri.fromFile(new File(getExternalCacheDir(), "goods_" + System.currentTimeMillis() + ".jpg"));
                PhotoUtils.takePicture(this, cameraUri, REQUEST_CAMERA);
                break;
            case R.id.big_picture:
                photoPanel().setVisibility(View.GONE);
                if (!TextUtils.isEmpty(imagePath)) {
                    // Opens the current picture URL with ACTION_VIEW; without a picture nothing
                    // happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(imagePath)));
                }
                break;
            case R.id.add_goods_pull_down_rl:
                boolean show = rlPullDownShow.getVisibility() != View.VISIBLE;
                rlPullDownShow.setVisibility(show ? View.VISIBLE : View.GONE);
                add_goods_pull_down.setText(show ? "收起" : "更多设置");
                break;
            case R.id.ll_add_goods_describe:
                editDescription();
                break;
            case R.id.property_setting_ll:
                openActivity(AttributeActivity.class);
                break;
            case R.id.add_specification:
                chooseSpecifications();
                break;
            case R.id.activity_add_save:
                save();
                break;
        }
    }

    private void chooseCategory() {
        if (typeList == null || typeList.isEmpty()) {
            ToastUtil.showShort("请先添加分类");
            return;
        }
        String[] names = new String[typeList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = typeList.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("选择分类").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes names, which was built in typeList order, so the chosen row maps
                // to the same entry.
                classId = typeList.get(which).getId();
                goodsType.setText(typeList.get(which).getName());
            }
        }).show();
    }

    private void editDescription() {
        final EditText et = new EditText(this);
        et.setText(goodsDescribe.getText());
        new AlertDialog.Builder(this).setTitle("商品描述").setView(et)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goodsDescribe.setText(et.getText().toString().trim());
                    }
                }).show();
    }

    private void chooseSpecifications() {
        // Stays empty until findSpecificationListCallBack delivers a list.
        if (specifications.isEmpty()) {
            ToastUtil.showShort("暂无规格");
            return;
        }
        String[] names = new String[specifications.size()];
        final boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = specifications.get(i).getSpecification_name();
            // Pre-ticks specs already in chosenSpecs, so reopening the dialog shows the earlier
            // choice.
            checked[i] = chosenSpecs.contains(specifications.get(i));
        }
        new AlertDialog.Builder(this).setTitle("选择规格")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Ticks only change this array. chosenSpecs is untouched unless 确定 is
                        // pressed.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any confirmation, even with nothing ticked, drops keepSizes, so save()
                        // then builds sizes from the form instead of the item.
                        keepSizes = false;
                        chosenSpecs.clear();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                chosenSpecs.add(specifications.get(i));
                            }
                        }
                        // With specs each one carries its price; the single price row goes away.
                        goods_add_price_rl.setVisibility(chosenSpecs.isEmpty() ? View.VISIBLE : View.GONE);
                        specAdapter.notifyDataSetChanged();
                    }
                }).show();
    }

    private void save() {
        String name = goodsName.getText().toString().trim();
        String price = goods_add_price.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入商品名称");
            return;
        }
        if (classId == 0) {
            ToastUtil.showShort("请选择商品分类");
            return;
        }
        List<Sizes> sizes = new ArrayList<>();
        // Without specs, one "默认" size is made from the price field, and that price is required.
        if (chosenSpecs.isEmpty()) {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.showShort("请输入商品价格");
                return;
            }
            Sizes size = new Sizes();
            size.setType("默认");
            size.setPrice(price);
            sizes.add(size);
        } else {
            // Each chosen spec becomes one size with its own name and price, and the price field
            // is ignored. For example, 大 ¥12 and 小 ¥8 give two sizes: 大 at 12 and 小 at 8.
            for (SpecificationInfo spec : chosenSpecs) {
                Sizes size = new Sizes();
                size.setType(spec.getSpecification_name());
                size.setPrice(spec.getPrice());
                sizes.add(size);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopper_id", SpUtil.getInt("shopperPId"));
        map.put("shopId", SpUtil.getInt("shopperId"));
        map.put("name", name);
        map.put("categoryId", classId);
        map.put("barCode", goodsCoding.getText().toString().trim());
        map.put("sortCode", goodsCode.getText().toString().trim());
        map.put("description", goodsDescribe.getText().toString().trim());
        map.put("remark", goodsRemark.getText().toString().trim());
        map.put("isWeight", check_box_weigh.isChecked() ? 1 : 0);
        map.put("isShelf", check_box_isStand.isChecked() ? 1 : 0);
        map.put("status", check_box_status.isChecked() ? 1 : 0);
        map.put("minImagePath", imagePath);
        // keepSizes is only set when an edited item with more than one size was loaded, so goods
        // is non-null when goods.sizes is read here.
        map.put("sizes", keepSizes ? JSON.toJSONString(goods.sizes) : JSON.toJSONString(sizes));
        // A null goods means create. Otherwise the id is added, and isShop picks the per-shop
        // update over the general one.
        if (goods == null) {
            presenter.saveGoods(true, map);
        } else {
            map.put("id", goods.id);
            if (isShop) {
                presenter.isOneShopupdateGoods(true, map);
            } else {
                presenter.updateGoods(true, map);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A camera result uses the uri stored before launch; a gallery result uses the intent's
        // data, which may be absent.
        Uri uri = requestCode == REQUEST_CAMERA ? cameraUri : (data == null ? null : data.getData());
        if (uri == null) {
            return;
        }
        Bitmap bitmap = PhotoUtils.getBitmapFromUri(uri, this);
        if (bitmap == null) {
            return;
        }
        // The bitmap is saved under a goods folder in the external cache. The upload then sends
        // that file's name, the shop id and isReplace "0" as form parts.
        File file = PhotoUtils.saveBitmapFile(bitmap, getExternalCacheDir() + "/goods/");
        Map<String, RequestBody> params = new HashMap<>();
        params.put("shopperId", RequestBody.create(MultipartBody.FORM, String.valueOf(SpUtil.getInt("shopperId"))));
        params.put("imgName", RequestBody.create(MultipartBody.FORM, file.getName()));
        params.put("isReplace", RequestBody.create(MultipartBody.FORM, "0"));
        Map<String, MultipartBody> files = new HashMap<>();
        files.put("file", new MultipartBody.Builder().addFormDataPart("file", file.getName(), RequestBody.create(MultipartBody.FORM, file)).build());
        presenter.uploadPictures(BaseUrl.getInstance().getApiUpload() + "img/uploadImgFile", params, files);
    }

    private void refreshList() {
        // Sent after each successful save, update or status change so listening list screens
        // reload.
        EventBus.getDefault().post(new BooleanEvent(true), "goodsRefresh");
    }

    @Override
    public void OnshopupdateGoodsCallBack(HttpResult httpResult) {
        refreshList();
    }

    @Override
    public void boxStatusCallBack(HttpResult httpResult) {
        ToastUtil.showShort("状态已更新");
        refreshList();
    }

    @Override
    public void findSpecificationListCallBack(List<SpecificationInfo> list) {
        // A null result becomes an empty list, so chooseSpecifications shows its "暂无规格" toast
        // rather than failing.
        specifications = list == null ? new ArrayList<SpecificationInfo>() : list;
    }

    @Override
    public void killMyself() {
        closeActivity();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void saveGoodsCallBack(HttpResult httpResult) {
        refreshList();
    }

    @Override
    public void showMessage(String str) {
        ToastUtil.showShort(str);
    }

    @Override
    public void updateGoodsCallBack(HttpResult httpResult) {
        refreshList();
    }

    @Override
    public void uploadPicturesCallBack(UploadPicturesInfo info) {
        // A null result keeps the previous imagePath and picture.
        if (info != null) {
            imagePath = info.getImage_url();
            Glide.with(this).load(imagePath).into(goodsImg);
        }
    }

    /**
     * The chosen specifications with their prices.
     */
    private class SpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setPadding(30, 20, 30, 20);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds straight from chosenSpecs, so the notifyDataSetChanged call after the list is
            // refilled is enough to redraw.
            SpecificationInfo spec = chosenSpecs.get(position);
            ((TextView) holder.itemView).setText(spec.getSpecification_name() + "  ¥" + spec.getPrice());
        }

        @Override
        public int getItemCount() {
            return chosenSpecs.size();
        }
    }
}
