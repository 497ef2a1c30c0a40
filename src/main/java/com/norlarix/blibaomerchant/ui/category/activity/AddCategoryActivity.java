/*
 * Screen for creating a new goods category at level one or level two. On start it calls
 * findCategoryList with "1", and the callback builds the parent picker whose selection sets
 * parentId. Choosing the second option in the level picker reveals the parent row. On save, that
 * row's visibility decides whether the sub-category request or the top-level request is sent. An
 * optional icon goes through XPhotoHelper, whose network callback fills imgUrl before save. Either
 * save callback posts a refresh event and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.category.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerContract;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.category.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.component.XPhotoHelper;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AddCategoryActivity extends MVPActivity<ManagerPresenter> implements ManagerContract.AddView {

    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.last_level_layout)
    LinearLayout rootLayout;
    @BindView(R.id.root_cate_tv)
    TextView rootCateTv;
    @BindView(R.id.name_et)
    FilterEditText nameEt;
    @BindView(R.id.sort_et)
    FilterEditText sortEt;
    @BindView(R.id.code_et)
    FilterEditText codeEt;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.tv_select_iv)
    TextView tvSelectIv;

    /**
     * Both pickers are built lazily. levelPicker is created on the first tap. categoryPicker
     * exists only after the category list arrives, so until then tapping the parent row does
     * nothing.
     */
    private OptionsPickerView levelPicker, categoryPicker;
    List<GoodsCategoryBean> categoryList;
    /**
     * -1 means no parent chosen yet, and save refuses a level-two category while it is still -1.
     */
    int parentId = -1;
    /**
     * Stays empty until the photo helper's network callback reports a URL; save sends image_path
     * only when this is non-empty.
     */
    private String imgUrl = "";

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_category);
    }

    @Override
    protected void initView() {
        // Sent before the user can pick a parent, because the parent picker is created only in
        // findCategoryListCallBack.
        presenter.findCategoryList("1");
        EventBus.getDefault().register(this);
    }

    @Override
    protected ManagerPresenter createPresenter() {
        return new ManagerPresenter(this);
    }

    @OnClick({R.id.level_layout, R.id.last_level_layout, R.id.save_btn, R.id.icon_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.level_layout:
                if (levelPicker == null) {
                    levelPicker = OptionsPickerUtil.getCategoryLevelPicker(AddCategoryActivity.this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Index 0 is treated as level one and any other index as level
                                // two. Hiding the parent row switches save to the top-level
                                // request.
                                levelTv.setText(options1 == 0 ? "一级分类" : "二级分类");
                                rootLayout.setVisibility(options1 == 0 ? View.GONE : View.VISIBLE);
                            }
                        });
                }

                levelPicker.show();
                break;
            case R.id.last_level_layout:

                if (categoryPicker != null) {
                    categoryPicker.show();
                }

                break;
            case R.id.save_btn:

                // Name is checked first, then the sort code. The first empty field shows a toast
                // and returns without sending anything.
                Map<String, Object> map = new HashMap<>();

                String name = nameEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入名称");
                    return;
                }

                map.put("name", name);

                String sort = sortEt.getText().toString();
                if (TextUtils.isEmpty(sort)) {
                    ToastUtil.showShort("请输入分类排序码");
                    return;
                }

                map.put("sort_index", sort);
                // The code field is optional and is sent even when empty.
                map.put("third_category_id", codeEt.getText().toString());

                if (!TextUtils.isEmpty(imgUrl)) {
                    map.put("image_path", imgUrl);
                }

                // The level is not stored anywhere else; the parent row's visibility alone chooses
                // which request is sent.
                if (rootLayout.getVisibility() == View.VISIBLE) {

                    if (parentId == -1) {
                        ToastUtil.showShort("请先选择上级分类");
                        return;
                    }

                    // The level-two request uses the category_deep and category_parent_id keys
                    // plus the shopper id from preferences. The level-one branch sends a plain
                    // deep key instead.
                    map.put("category_deep", 2);
                    map.put("category_parent_id", parentId);
                    map.put("shopper_id", SpUtil.getInt("shopperId"));

                    presenter.saveSubCategory(map, this);

                } else {

                    map.put("deep", 1);

                    presenter.saveOrUpdateCategory(map, this);
                }

                break;
            case R.id.icon_layout:
                selectPhoto();

                break;
        }
    }

    private void selectPhoto() {
        getPhotoHelper().show();
    }

    private XPhotoHelper photoHelper;

    /**
     * Created on first use and then reused, so the same helper receives onActivityResult for the
     * request it started. onDestroy unsubscribes it and drops it.
     */
    public XPhotoHelper getPhotoHelper() {
        if (photoHelper == null){
            photoHelper = new XPhotoHelper(this) {
                @Override
                protected void onPictureCallback(File file) {
                    // ivFlag is nulled when the bindings are released, so a callback arriving
                    // after that is skipped.
                    if (ivFlag != null) {
                        tvSelectIv.setVisibility(View.GONE);
                        Glide.with(AddCategoryActivity.this)
                                .load(file)
                                .into(ivFlag);
                    }
                }

                @Override
                protected void onNetPictureCallback(UploadPicturesInfo pictureInfo) {
                    if (ivFlag != null) {
                        // Only the URL is kept for saving; the preview shown earlier came from the
                        // local file.
                        imgUrl = pictureInfo.getImage_url_local();
                    }
                }
            };
        }
        return photoHelper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the photo helper can process the result of the picture request it launched.
        getPhotoHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> categoryList) {

        this.categoryList = categoryList;

        // Rebuilt on each callback. The listener reads the same list passed to the picker, so
        // options1 maps directly to an entry, for example options1 = 2 selects the third category.
        categoryPicker = OptionsPickerUtil.getCategoryPicker(AddCategoryActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                parentId = categoryList.get(options1).getId();
                rootCateTv.setText(categoryList.get(options1).getName());
            }
        }, categoryList);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
        // Also hides the loading dialog, so it does not stay on screen after an error.
        hideLoading();
    }

    @Override
    public void showLoading() {
        // dialog comes from the base activity; the null check covers the case where it was never
        // created.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void saveSubCategoryCallBack() {
        ToastUtil.showShort("添加分类成功");
        // Posted on the "refreshShopClass" tag so subscribers to that tag can reload. Both save
        // callbacks behave identically.
        EventBus.getDefault().post(new BooleanEvent(true), "refreshShopClass");
        finish();
    }

    @Override
    public void saveOrUpdateCategoryCallBack() {
        ToastUtil.showShort("添加分类成功");
        EventBus.getDefault().post(new BooleanEvent(true), "refreshShopClass");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the helper and clears it so a later getPhotoHelper call would build a fresh
        // one.
        if (photoHelper != null){
            photoHelper.unSubscribe();
            photoHelper = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
