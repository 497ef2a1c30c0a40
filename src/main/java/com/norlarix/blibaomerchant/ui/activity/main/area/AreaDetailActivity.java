/*
 * Shows one dining area read-only, or edits or creates one, depending on the "isEdit" extra. A
 * missing "obj" extra means a new area. The bottom button's tag carries the mode. In read-only
 * mode it reopens the same Intent with isEdit set to true; in edit mode it saves through
 * DiningPresenter. The presenter reports back through showAreaDetail, onInfoCallback and
 * onDeleteSucess. Saves and deletes are posted on the EventBus tag "DINING_UPDATE", and each
 * instance also listens on that tag to close itself.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AreaDetail;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningContract;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningPresenter;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AreaDetailActivity extends MVPActivity<DiningPresenter> implements DiningContract.View {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * A null value means a new area is being created.
     */
    private AreaInfo info;
    private boolean isEdit;
    private ConfirmDialog deleteDialog;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_detail);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        info = (AreaInfo) intent.getSerializableExtra("obj");
        isEdit = intent.getBooleanExtra("isEdit", false);
        // onClick reads this Boolean tag to choose between saving and opening edit mode.
        btnBottom.setTag(isEdit);

        if (isEdit) {
            titleBarLayout.tvTitle.setText(info == null ? "新增餐区" : "编辑餐区");
            titleBarLayout.tvRight.setVisibility(View.GONE);
            btnBottom.setText("保存");
            etName.setEnabled(true);
            etCode.setEnabled(true);

        } else {
            // Read-only mode disables input, clears hints and shows "/" until the presenter
            // returns the detail.
            titleBarLayout.tvTitle.setText("餐区详情");
            titleBarLayout.tvRight.setVisibility(View.VISIBLE);
            btnBottom.setText("编辑");
            etName.setEnabled(false);
            etCode.setEnabled(false);
            etName.setHint("");
            etCode.setHint("");
            etCode.setText("/");
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The name is shown at once, and the rest comes from the presenter.
        if (info != null) {
            etName.setText(info.getName());
            presenter.findDiningAreaDetail(info);
        }

        titleBarLayout.tvRight.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // Title-bar clicks share onClick, which starts deletion for the tv_title_bar_right id.
        titleBarLayout.tvRight.setOnClickListener(this::onClick);

        // Registration is paired with the unregister in onDestroy, which runs before super.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "DINING_UPDATE")
    public void updateSucess(Object o) {
        onBackPressed();
    }

    @OnClick(R.id.btn_bottom)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                delete();
                break;
            case R.id.btn_bottom:
                // Unboxes the Boolean set in initView.
                boolean isEdit = (boolean) view.getTag();
                if (isEdit) {
                    save();
                } else {
                    gotoEditAct();
                }
                break;
        }
    }

    private void delete() {
        // The dialog is built once and reused, and its confirm button runs deleteData.
        if (deleteDialog == null) {
            deleteDialog = ConfirmDialog.newInstance();
            deleteDialog.setTitle("确定删除该餐区吗?");
            deleteDialog.setConfirm("删除");
            deleteDialog.setOnClickListener(view -> {
                deleteDialog.dismiss();
                deleteData();
            });
        }
        deleteDialog.show(getSupportFragmentManager(), "deleteArea");
    }

    private void deleteData() {
        // Sends the id and uid from info. When info is null, an empty AreaDetail goes to the
        // presenter.
        AreaDetail data = new AreaDetail();
        if (info != null) {
            data.setId(info.getId());
            data.setUid(info.getUid());
        }
        presenter.onDeleteDetail(data);
    }

    @Override
    public void onDeleteSucess(AreaDetail result) {
        ToastUtil.showShort("删除成功");
        // Posts an empty AreaInfo on DINING_UPDATE, which notifies every subscriber, then
        // finishes.
        EventBus.getDefault().post(new AreaInfo(), "DINING_UPDATE");
        finish();
    }

    private void save() {
        // The id is set only for an existing area. A new area is sent without one.
        AreaDetail data = new AreaDetail();
        if (info != null) {
            data.setId(info.getId());
        }
        data.setName(etName.getText().toString());
        data.setSort_code(etCode.getText().toString());

        presenter.saveOrUpdateDiningArea(data);
    }

    private void gotoEditAct() {
        // Reuses the launching Intent so the "obj" extra carries over. The new instance opens in
        // edit mode while this one stays beneath it.
        Intent intent = getIntent();
        intent.putExtra("isEdit", true);
        openActivityByIntent(intent);
    }

    @Override
    protected DiningPresenter createPresenter() {
        return new DiningPresenter(this);
    }

    @Override
    public void showAreaDetail(AreaDetail result) {
        // The name comes from info, not from the result. An empty sort code shows "" when editing
        // and "无" when read-only.
        etName.setText(info.getName());
        etCode.setText(TextUtils.isEmpty(result.getSort_code()) ? (isEdit ? "" : "无") : result.getSort_code());
    }

    @Override
    public void onInfoCallback(AreaInfo info) {
        EventBus.getDefault().post(info, "DINING_UPDATE");
    }
}
