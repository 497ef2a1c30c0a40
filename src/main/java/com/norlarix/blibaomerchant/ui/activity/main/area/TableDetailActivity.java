/*
 * Shows one dining table either read-only or in edit mode, as chosen by the "isEdit" extra, which
 * is also stored as the bottom button's tag. In view mode the bottom button reopens the same
 * intent with isEdit set to true, and the title-bar action deletes the table after a confirmation.
 * In edit mode the area row opens AreaChooseActivity and the type row opens an action sheet, and
 * the bottom button builds a TableInfo from the fields for the presenter to save. When an AreaInfo
 * is passed in, the presenter loads its details into showTableInfo. Between the register in
 * initView and the unregister in onDestroy, the activity listens on EventBus for area picks under
 * "areaChoose" and for "DINING_UPDATE", the tag that saves and deletes are announced on.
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
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.TableInfo;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningContract;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningPresenter;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Shows the details of a dining table and lets it be created or edited.
 */
public class TableDetailActivity extends MVPActivity<DiningPresenter> implements DiningContract.View, ActionSheetDialog.OnSheetItemClickListener {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    private TableInfo detail;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_type)
    TextView tvType;
    @BindView(R.id.et_sort_code)
    EditText etSortcode;
    @BindView(R.id.et_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    View llArea;
    @BindView(R.id.tv_area_key)
    TextView tvAreaKey;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Item passed under "obj"; null means a new table is being added. Its id and puid seed the
     * saved TableInfo, and it is the item deleted.
     */
    private AreaInfo info;
    /**
     * Resolves positions posted under "areaChoose"; it is read from the intent only in edit mode,
     * so area picks are ignored in view mode.
     */
    private List<AreaInfo> areaInfoList;
    private ActionSheetDialog sheetDialog;
    private ConfirmDialog deleteDialog;
    private boolean isEdit;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_table_detail);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        info = (AreaInfo) intent.getSerializableExtra("obj");
        isEdit = intent.getBooleanExtra("isEdit", false);
        // The tag carries the mode to onClick, which casts it back to boolean to choose between
        // saving and opening edit mode.
        btnBottom.setTag(isEdit);
        if (isEdit) {
            areaInfoList = (List<AreaInfo>) intent.getSerializableExtra("areainfo");
            // In edit mode a null info means a new table, which gets the add title; otherwise the
            // screen edits an existing table.
            titleBarLayout.tvTitle.setText(info == null ? "新增餐台" : "编辑餐台");
            titleBarLayout.tvRight.setVisibility(View.GONE);
            btnBottom.setText("保存");
            setDefault(isEdit);
            // The area and type rows respond only in edit mode, and the trailing arrow icons mark
            // them as pickable.
            llArea.setOnClickListener(this::onClick);
            findViewById(R.id.ll_type).setOnClickListener(this::onClick);
            tvArea.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.arrow_more_icon, 0);
            tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.arrow_more_icon, 0);
        } else {
            titleBarLayout.tvTitle.setText("餐台详情");
            titleBarLayout.tvRight.setVisibility(View.VISIBLE);
            btnBottom.setText("编辑");
            // View mode disables the fields, clears the hints and the code text, and strips the
            // drawables from the labels.
            etName.setEnabled(false);
            etCode.setEnabled(false);
            setDefault(isEdit);
            tvArea.setHint("");
            etName.setHint("");
            etCode.setHint("");
            etCode.setText("");
            tvType.setHint("");
            etSortcode.setHint("");
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tvAreaKey.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tvNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // With an item, the presenter loads its details; for a new table, the type starts at the
        // default with tag 2.
        if (info != null) {
            etName.setText(info.getName());
            presenter.findTableDetailById(info);
        } else {
            defalueType();
        }
        // The right title-bar action (delete) shows only in view mode, and its click goes through
        // the same onClick switch.
        titleBarLayout.tvRight.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        titleBarLayout.tvRight.setOnClickListener(this::onClick);
        EventBus.getDefault().register(this);
    }

    private void setDefault(boolean isEdit) {
        etName.setEnabled(isEdit);
        etCode.setEnabled(isEdit);
        etNum.setEnabled(isEdit);
        tvType.setEnabled(isEdit);
        etSortcode.setEnabled(isEdit);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any "DINING_UPDATE" post, including the ones this screen sends after a save or delete,
     * closes the screen through back navigation.
     */
    @Subscriber(tag = "DINING_UPDATE")
    public void updateSucess(Object info) {
        onBackPressed();
    }

    @Subscriber(tag = "areaChoose")
    public void areaChoose(int pos) {
        // The position indexes areaInfoList. The tag keeps the area uid, which save later writes
        // as pid, while the text shows the area name.
        if (areaInfoList == null || tvArea == null) return;
        AreaInfo info = areaInfoList.get(pos);
        tvArea.setTag(info.getUid());
        tvArea.setText(info.getName());
    }

    /**
     * Only the bottom button is bound by annotation; the other ids reach this switch through
     * listeners set in initView.
     */
    @OnClick(R.id.btn_bottom)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                delete();
                break;
            case R.id.btn_bottom:
                boolean b = (boolean) view.getTag();
                if (b) {
                    save();
                } else {
                    gotoEditAct();
                }
                break;
            case R.id.ll_area:
                // Reuses this activity's intent, so the picker receives the same extras, including
                // the area list.
                Intent intent = getIntent();
                intent.setClass(this, AreaChooseActivity.class);
                openActivityByIntent(intent);
                break;
            case R.id.ll_type:
                getSheetDialog().show();
                break;
        }
    }

    private void delete() {
        // The dialog is created once and kept. Its confirm action dismisses it and asks the
        // presenter to delete the current info.
        if (deleteDialog == null) {
            deleteDialog = ConfirmDialog.newInstance();
            deleteDialog.setTitle("确定删除吗?");
            deleteDialog.setConfirm("删除");
            deleteDialog.setOnClickListener(v -> {
                deleteDialog.dismiss();
                presenter.onDeleteInfo(info);
            });
        }
        deleteDialog.show(getSupportFragmentManager(), "deleteTable");
    }

    @Override
    public void onDeleteSuccess(AreaInfo info) {
        ToastUtil.showShort("删除成功");
        // Listening screens are told of the change; this screen is subscribed to the same tag.
        EventBus.getDefault().post(info, "DINING_UPDATE");
        finish();
    }

    private void save() {
        // Id and pid start from the passed item, and an area picked into the tvArea tag then
        // overrides pid.
        TableInfo info = new TableInfo();
        if (this.info != null) {
            info.setId(this.info.getId());
            info.setPid(this.info.getPuid());
        }
        info.setName(etName.getText().toString());
        Object areaTag = tvArea.getTag();
        try {
            if (areaTag != null) {
                info.setPid((String) areaTag);
            }
            // A non-numeric person count jumps to the catch, and the save does not go ahead.
            info.setPerson_num(Integer.parseInt(etNum.getText().toString()));
            Object type = tvType.getTag();
            if (type != null) {
                // The tag is an Integer set by this screen (1 or 2) or the loaded table type; for
                // example tag 2 becomes "2" and then 2.
                info.setTable_type(Integer.parseInt(type.toString()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showShort("请输入正确的人数");
            return;
        }
        info.setSort_code(etSortcode.getText().toString());
        info.setThird_table_id(etCode.getText().toString());
        presenter.saveOrUpdateTable(info);
    }

    private void gotoEditAct() {
        // Sends the same intent, now with isEdit true, to openActivityByIntent, so the opened
        // screen gets every original extra.
        Intent intent = getIntent();
        intent.putExtra("isEdit", true);
        openActivityByIntent(intent);
    }

    @Override
    protected DiningPresenter createPresenter() {
        return new DiningPresenter(this);
    }

    @Override
    public void showTableInfo(TableInfo detail) {
        // Returns early once the bindings are cleared and the view fields are null, since the
        // presenter's result can arrive after that.
        if (tvArea == null) return;
        this.detail = detail;
        tvArea.setText(detail.getArea_name());
        etName.setText(detail.getName());
        etNum.setText(detail.getPerson_num() + "");
        tvType.setText(detail.getTyleName());
        tvType.setTag(detail.getTable_type());
        // An empty value shows as an empty field while editing and as a placeholder word in view
        // mode; otherwise the stored value is shown.
        etCode.setText(TextUtils.isEmpty(detail.getThird_table_id()) ? isEdit ? "" : "无" : detail.getThird_table_id());
        etSortcode.setText(TextUtils.isEmpty(detail.getSort_code()) ? isEdit ? "" : "无" : detail.getSort_code());
    }

    @Override
    public void onTableInfoCallback(TableInfo info) {
        // A successful save is converted back to AreaInfo and broadcast, and the subscription on
        // this tag then closes the screen.
        EventBus.getDefault().post(info.parseAreaInfo(), "DINING_UPDATE");
    }

    private ActionSheetDialog getSheetDialog() {
        if (sheetDialog == null) {
            // The item order must match the which values handled in onClick below: 1 for the first
            // item and 2 for the second.
            sheetDialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
            sheetDialog.addSheetItem("卡座", ActionSheetDialog.SheetItemColor.Blue, this).
                    addSheetItem("包间", ActionSheetDialog.SheetItemColor.Blue, this).
                    builder();
        }
        return sheetDialog;
    }

    @Override
    public void onClick(int which, String msg) {
        // The stored tag numbers run opposite to the item order: item 1 stores tag 2 and item 2
        // stores tag 1, and save parses this tag into table_type.
        switch (which) {
            case 1:
                defalueType();
                break;
            case 2:
                tvType.setText("包间");
                tvType.setTag(1);
                break;
        }
    }

    /**
     * Default type, used for new tables and for sheet item 1.
     */
    private void defalueType() {
        tvType.setText("卡座");
        tvType.setTag(2);
    }
}
