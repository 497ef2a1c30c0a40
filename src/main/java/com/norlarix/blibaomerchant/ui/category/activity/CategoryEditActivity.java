/*
 * Edits one existing category that arrives in the launching intent under "data", then saves it
 * through the presenter. initView fills the form from the bean and decides the level from whether
 * the bean has a parent name. onViewClicked validates the form and uses that same decision to pick
 * the top-level or sub-category save call. Both success callbacks run editScuuess, which copies
 * the form back into the bean, posts it with tag "edit_category" and closes the screen. The tvFlag
 * view's tag is shared state: it holds the image path, set from the bean and replaced when the
 * photo helper finishes uploading.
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

import com.bumptech.glide.Glide;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.category.CategoryBean;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerContract;
import com.norlarix.blibaomerchant.ui.category.mvp.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.component.XPhotoHelper;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CategoryEditActivity extends MVPActivity<ManagerPresenter> implements ManagerContract.AddView {
    @BindView(R.id.level_tv)
    TextView levelTv;
    /**
     * Category being edited; it is read from the intent in initView and updated in place on
     * success, so the posted event carries the new values.
     */
    CategoryBean bean;
    @BindView(R.id.root_cate_tv)
    TextView rootCateTv;
    @BindView(R.id.last_level_layout)
    LinearLayout lastLevelLayout;
    @BindView(R.id.name_et)
    TextView nameEt;
    @BindView(R.id.sort_et)
    TextView sortEt;
    @BindView(R.id.code_et)
    TextView codeEt;
    /**
     * Its hint text marks whether an image exists, while its tag, not its text, holds the image
     * path sent on save.
     */
    @BindView(R.id.tv_select_iv)
    TextView tvFlag;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_category_edit);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        bean = (CategoryBean) getIntent().getSerializableExtra("data");
        // An empty parent name marks a top-level category. The parent row is hidden, and
        // onViewClicked later reads that hidden state to choose the top-level save call.
        lastLevelLayout.setVisibility(TextUtils.isEmpty(bean.getParent_name()) ? View.GONE : View.VISIBLE);
        levelTv.setText(TextUtils.isEmpty(bean.getParent_name()) ? "一级分类" : "二级分类");
        nameEt.setText(bean.getName());
        rootCateTv.setText(bean.getParent_name());
        // Appending an empty string turns the numeric sort index into text, e.g. 5 becomes "5";
        // editScuuess parses it back.
        sortEt.setText(bean.getSort_index() + "");
        codeEt.setText(bean.getThird_category_id());
        handlerImage(bean.getImage_path());
        //原餐品信息分类不能编辑
        if (bean.isOldSpecData()) {
            nameEt.setEnabled(false);
        }
    }

    /**
     * Loads the stored image by prefixing the relative path with the image host, and seeds the tag
     * so an unchanged image is resent on save. With no path the tag stays unset and image_path is
     * left out of the request.
     */
    private void handlerImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            tvFlag.setHint("请选择");
        } else {
            tvFlag.setHint("");
            tvFlag.setTag(imagePath);
            Glide.with(this)
                    .load("http://img.merchant.example/" + imagePath)
                    .into(ivFlag);
        }
    }

    @Override
    protected ManagerPresenter createPresenter() {
        return new ManagerPresenter();
    }

    @OnClick({R.id.save_btn, R.id.icon_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn: {//保存
                // When the permission check returns false, the click does nothing further here.
                if (PermissionEnum.M02_002edit.checkPermission()) {
                    Map<String, Object> map = new HashMap<>();
                    String name = nameEt.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShort("请输入名称");
                        return;
                    }
                    map.put("name", name);

                    String index = sortEt.getText().toString();
                    if (TextUtils.isEmpty(index)) {
                        ToastUtil.showShort("请输入分类排序码");
                        return;
                    }
                    map.put("sort_index", index);
                    // The tag holds either the original path or the uploaded one. Picking a new
                    // photo changes it only once the upload callback arrives, so saving before
                    // then sends the previous path.
                    String path=(tvFlag.getTag()!=null?(String)tvFlag.getTag():"");
                    if (!TextUtils.isEmpty(path)){
                        map.put("image_path", path);
                    }

                    // The third-party code is always sent, even when empty, unlike image_path.
                    map.put("third_category_id", codeEt.getText().toString());

                    // Sub-categories use different keys (category_id, category_parent_id,
                    // category_deep) from top-level ones (id, deep), so the visibility set in
                    // initView must match the bean's level.
                    if (lastLevelLayout.getVisibility() == View.VISIBLE) {
                        map.put("category_deep", 2);
                        map.put("category_id", bean.getId());
                        map.put("category_parent_id", bean.getParent_id());
                        presenter.updateSubCategory(map, this);
                    } else {
                        map.put("id", bean.getId());
                        map.put("deep", 1);
                        presenter.saveOrUpdateCategory(map, this);
                    }
                }
                break;
            }
            case R.id.icon_layout: {//点击图标
                getPhotoHelper().show();
                break;
            }
        }
    }

    private XPhotoHelper photoHelper;

    /**
     * Creates the helper lazily, once per activity. onActivityResult also goes through here, so
     * results reach the same instance that opened the picker.
     */
    public XPhotoHelper getPhotoHelper() {
        if (photoHelper == null) {
            photoHelper = new XPhotoHelper(this) {
                @Override
                protected void onPictureCallback(File file) {
                    if (ivFlag != null) {
                        tvFlag.setHint("");
                        Glide.with(CategoryEditActivity.this)
                                .load(file)
                                .into(ivFlag);
                    }
                }

                @Override
                protected void onNetPictureCallback(UploadPicturesInfo info) {
                    if (tvFlag != null)
                        tvFlag.setTag(info.getImage_url_local());
                }
            };
        }
        return photoHelper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPhotoHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showShort(message);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // dialog comes from the base activity; checking isShowing keeps repeated calls from
        // showing or dismissing it twice.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void updateSubCategoryCallBack() {
        editScuuess();
    }

    /**
     * Shared success path for both save calls. It writes name, sort index and code back into bean
     * and posts it under "edit_category", which CategoryManagerActivity listens for to reload its
     * list. Integer.parseInt expects the sort text to be a whole number such as "12".
     */
    private void editScuuess() {
        bean.setName(nameEt.getText().toString());
        bean.setSort_index(Integer.parseInt(sortEt.getText().toString()));
        bean.setThird_category_id(codeEt.getText().toString());
        ToastUtil.showShort("编辑成功");
        EventBus.getDefault().post(bean, "edit_category");
        finish();
    }

    @Override
    public void saveOrUpdateCategoryCallBack() {
        editScuuess();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the photo helper before the base teardown and drops the reference, so a
        // later getPhotoHelper call would build a new one.
        if (photoHelper != null) {
            photoHelper.unSubscribe();
            photoHelper = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
