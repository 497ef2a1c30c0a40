/*
 * Screen for adding a cooking method by name, or for editing one and deleting it. initView reads
 * the launch extras to pick the mode and wires a text watcher. Button clicks build a parameter map
 * and hand it to AddCookingPresenter, which answers through saveGoodsCookingCallBack,
 * updateGoodsCookingCallBack, deleteGoodsCookingCallBack or onFailure. Each success callback shows
 * a toast, posts on the default EventBus under the "goodscooking" tag and closes the screen. The
 * activity registers with EventBus in initView and unregisters in onDestroy, so the two must stay
 * paired.
 */
package com.norlarix.blibaomerchant.ui.activity.main.practice.addCooking;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 新增做法
 */

public class AddCookingActivity extends MVPActivity<AddCookingPresenter> implements AddCookingContract.View {

    @BindView(R.id.tv_goods_name)
    EditText tvGoodsName;
    @BindView(R.id.delect_cooking)
    LinearLayout delectCooking;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bt_cooking_save)
    RadioButton btCookingSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Mode flag from the "type" extra: "1" means edit an existing method, and any other value
     * means add; initView and the save click both compare against "1".
     */
    private String type;
    /**
     * Identifier of the method being edited, set only in edit mode; it becomes the single element
     * of "cooking_uuids" when deleting.
     */
    private String uid;
    /**
     * Numeric id sent as "id" on update; it stays 0 in add mode, and in edit mode it falls back to
     * 0 if the "id" extra is absent.
     */
    private int id;
    private MaterialDialog_V2 myDialogBuilder = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_cooking);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        // Both controls start visible, and the branches below hide whatever the current mode does
        // not allow.
        btCookingSave.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.VISIBLE);

        // Edit mode fills in the name from the extras and applies the watcher's rule by hand,
        // because the watcher is added only after setText and would never see this first value.
        if (type.equals("1")) {//修改
            title_tv.setText(getResources().getString(R.string.zfxq));
            id = getIntent().getIntExtra("id", id);
            uid = getIntent().getStringExtra("uid");
            boolean enable = getIntent().getBooleanExtra("enable", true);
            tvGoodsName.setText(getIntent().getStringExtra("name"));
            if (tvGoodsName.getText().length() > 0) {
                btCookingSave.setChecked(true);
                delectCooking.setVisibility(View.VISIBLE);
                // Moves the cursor after the filled-in name, e.g. to position 5 for a
                // five-character name.
                tvGoodsName.setSelection(tvGoodsName.getText().toString().length());
            } else {
                btCookingSave.setChecked(false);
                delectCooking.setVisibility(View.GONE);
            }
            tvDelete.setVisibility(View.VISIBLE);
            // A false "enable" extra (default true) makes the screen read-only: save, delete and
            // the clear control are hidden and the field is disabled.
            if (!enable) {
                tvDelete.setVisibility(View.GONE);
                btCookingSave.setChecked(false);
                btCookingSave.setEnabled(false);
                btCookingSave.setVisibility(View.GONE);
                delectCooking.setVisibility(View.GONE);
                tvGoodsName.setEnabled(false);
            }
        } else {
            title_tv.setText(getResources().getString(R.string.tjzf));
            tvDelete.setVisibility(View.GONE);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text checks the save button and shows the clear control, and empty
                // text reverses both. Whitespace-only text counts as non-empty here but is
                // rejected on save after trimming.
                if (s.length() > 0) {
                    btCookingSave.setChecked(true);
                    delectCooking.setVisibility(View.VISIBLE);
                } else {
                    btCookingSave.setChecked(false);
                    delectCooking.setVisibility(View.GONE);
                }
            }
        };
        tvGoodsName.addTextChangedListener(watcher);

    }

    @Override
    protected AddCookingPresenter createPresenter() {
        return new AddCookingPresenter(this);
    }


    /**
     * Failure path from the presenter: the loading dialog is dismissed first so it does not stay
     * up behind the message.
     */
    @Override
    public void onFailure(String msg) {
        hideLoading();
        ToastUtil.showShort(msg);
    }

    /**
     * The dialog is shown only when it is not already showing, so repeated calls do nothing and a
     * null dialog is skipped.
     */
    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Same guard in reverse: dismiss is called only while the dialog is showing.
     */
    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @OnClick({R.id.back_img, R.id.bt_cooking_save, R.id.delect_cooking, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.bt_cooking_save:
                // Saving needs the edit permission, and without it the click does nothing. The
                // trimmed name must be non-empty, e.g. "  " only shows a toast and sends no
                // request.
                if (PermissionEnum.M05_002edit.checkPermission()) {
                    String name = tvGoodsName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShort(getResources().getString(R.string.nhmytjzf));
                        return;
                    }
                    Map<String, Object> maps = new ParamsMap<>();
                    maps.put("name", name);
                    // Both requests use the same map, with "id" added when editing, e.g. {name,
                    // id=12} goes to update and {name} alone goes to save.
                    if (type.equals("1")) {
                        maps.put("id", id);
                        presenter.updateGoodsCooking(maps);
                    } else {
                        presenter.saveGoodsCooking(maps);
                    }
                }

                break;
            case R.id.delect_cooking:
                // Emptying the field fires the watcher, which unchecks save and hides this clear
                // control.
                tvGoodsName.setText("");
                break;
            case R.id.tv_delete:
                // Deleting needs the delete permission and then a confirmation in the dialog.
                if (PermissionEnum.M05_003del.checkPermission()) {
                    showDelectDialog();
                }
                break;
        }
    }

    private void showDelectDialog() {
        // The confirmation title embeds the text currently in the name field.
        final ConfirmDialog deleteDialog = ConfirmDialog.newInstance().setTitle(String.format(Locale.getDefault(), "确定删除%s做法吗？", tvGoodsName.getText().toString()));
        deleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request takes a list of uuids; here it holds exactly one, this screen's uid.
                Map<String, Object> mapParams = new ParamsMap<>();
                List<String> strings = new ArrayList<>();
                strings.add(uid);
                mapParams.put("cooking_uuids", strings);
                presenter.deleteGoodsCooking(mapParams);
                // The dialog closes right after the request starts, and the outcome arrives later
                // through deleteGoodsCookingCallBack or onFailure.
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show(getSupportFragmentManager(), "delete");
    }

    @Override
    public void saveGoodsCookingCallBack(String name) {
        ToastUtil.showShort(getResources().getString(R.string.xzzfcg));
        // The new name goes out under "goodscooking_ADD", then the plain "goodscooking" signal
        // that update and delete also post.
        EventBus.getDefault().post(name, "goodscooking_ADD");
        EventBus.getDefault().post(true, "goodscooking");
        finish();
    }

    @Override
    public void updateGoodsCookingCallBack() {
        ToastUtil.showShort(getResources().getString(R.string.bjzfcg));
        EventBus.getDefault().post(true, "goodscooking");

        finish();
    }

    @Override
    public void deleteGoodsCookingCallBack() {
        ToastUtil.showShort(getResources().getString(R.string.zfsccg));
        EventBus.getDefault().post(true, "goodscooking");

        finish();
    }


    @Override
    protected void onDestroy() {
        // Matches the register call in initView, so this activity receives no EventBus posts after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
