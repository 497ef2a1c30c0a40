/*
 * Screen for adding, viewing or editing one product specification (name, material rate, price
 * rate). The "type" intent extra picks the mode: "1" edits, FLAG_Detail shows read-only details,
 * and anything else adds. Debounced field watchers toggle the checked state of the save button,
 * and onClick uses that state as a completeness flag before building a parameter map for the
 * presenter. Each presenter success callback shows a toast, posts the "refreshspecification"
 * EventBus tag and finishes. Every instance registered for that tag finishes too, including a
 * detail page that opened an edit copy of itself.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost.addspecification;

import android.content.Intent;
import android.text.TextUtils;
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
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 添加规格
 * Detail= 2 详情编辑带删除
 */
public class AddSpecificationActivity extends MVPActivity<AddSpecificationPresenter> implements AddSpecificationContract.View {

    /**
     * Value of the "type" extra that opens read-only detail mode; "1" opens edit mode, and any
     * other value, including a missing extra, means add.
     */
    public static final String FLAG_Detail = "2";

    @BindView(R.id.staff_add_name)
    EditText staff_add_name;
    @BindView(R.id.ingredient_multiplying)
    EditText ingredient_multiplying;
    @BindView(R.id.price_multiplying)
    EditText price_multiplying;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.bt_add_save)
    RadioButton btAddSave;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.tv_system_desc)
    View tvSystemDesc;

    /**
     * Server id of the specification; read from the "id" extra in edit and detail modes, left at 0
     * in add mode, where it is never put into the request.
     */
    private int id;
    /**
     * Mode read from the intent in initView; it decides the title, which views show, and which
     * presenter call onClick makes.
     */
    private String type;

    /**
     * Comes from the caller's extra, or is set to "0" in add mode; "1" removes the save and delete
     * controls, and the value is sent in save requests and forwarded to the edit screen.
     */
    private String is_system_record;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_specification);
    }


    /***
     * 收到刷新通知后关闭当前页面
     */
    @Subscriber(tag = "refreshspecification")
    public void refresh(Object o){
        // Every instance registered for this tag finishes, so after an edit saved from a detail
        // page, both the edit page and the detail page beneath it close.
        finish();
    }

    @Override
    protected void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);

        // Read once; null or any value other than "1" and FLAG_Detail falls through to the add
        // branch.
        type = getIntent().getStringExtra("type");
        // Both start visible and each branch narrows them: edit hides delete but keeps its space,
        // detail keeps it, add removes it entirely.
        bottomLayout.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.VISIBLE);
        if ("1".equals(type)) {
            titleTv.setText(getResources().getString(R.string.bjgg));
            //编辑
            tvDelete.setVisibility(View.INVISIBLE);
            staff_add_name.setText( getIntent().getStringExtra("name"));
            ingredient_multiplying.setText( getIntent().getStringExtra("material_rate"));
            price_multiplying.setText( getIntent().getStringExtra("price_rate"));
            is_system_record = getIntent().getStringExtra("is_system_record");
            // The default is the field's current value, 0 on a fresh page.
            id =  getIntent().getIntExtra("id",id);
            // Fields are prefilled here, so the button starts checked; the debounced watchers
            // change it only after later typing.
            btAddSave.setChecked(true);
        } else if(FLAG_Detail.equals(type)){
            titleTv.setText(getResources().getString(R.string.ggDetail));
            tvDelete.setVisibility(View.VISIBLE);
            staff_add_name.setText( getIntent().getStringExtra("name"));
            ingredient_multiplying.setText( getIntent().getStringExtra("material_rate"));
            price_multiplying.setText( getIntent().getStringExtra("price_rate"));
            is_system_record = getIntent().getStringExtra("is_system_record");
            id =  getIntent().getIntExtra("id",id);
            btAddSave.setChecked(true);
            // In detail mode the same button acts as an edit button, and onClick sends it to
            // gotoEditAct instead of saving.
            btAddSave.setText("编辑");
            canEditable(false);
            // Must run after is_system_record is read above, because it tests that value.
            handlerSystemSize();
        }else {
            //添加
            tvDelete.setVisibility(View.GONE);
            titleTv.setText(getResources().getString(R.string.tjguige));
            // New specifications are always sent as non-system records.
            is_system_record="0";
        }

        // System records get no save or delete controls in any mode; in detail mode
        // handlerSystemSize has already also shown tvSystemDesc.
        if("1".equals(is_system_record)){
            bottomLayout.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }

        // Each watcher fires 300 ms after its field stops changing and tests only the other two
        // fields. Example: typing a name while the material rate is blank leaves the button
        // unchecked.
        final TextViewTextObservable textViewTextObservable = new TextViewTextObservable(staff_add_name);
        textViewTextObservable.debounce(300, TimeUnit.MILLISECONDS)//延迟
                .skip(1)//跳过首次发射
                .observeOn(AndroidSchedulers.mainThread())//在主线程中操作
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) {
                        if (TextUtils.isEmpty(ingredient_multiplying.getText() .toString()) ||
                                TextUtils.isEmpty(price_multiplying.getText() .toString())) {
                            btAddSave.setChecked(false);
                        } else {
                            btAddSave.setChecked(true);
                        }
                    }
                });
        // Same pattern for the material rate field, checking name and price rate.
        final   TextViewTextObservable textViewTextObservable2 = new  TextViewTextObservable(ingredient_multiplying);
        textViewTextObservable2.debounce(300, TimeUnit.MILLISECONDS)//延迟
                .skip(1)//跳过首次发射
                .observeOn(AndroidSchedulers.mainThread())//在主线程中操作
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) {
                        if (TextUtils.isEmpty(staff_add_name.getText() .toString()) ||
                                TextUtils.isEmpty(price_multiplying.getText() .toString())) {
                            btAddSave.setChecked(false);
                        } else {
                            btAddSave.setChecked(true);
                        }
                    }
                });
        // Same pattern for the price rate field, checking material rate and name.
        final  TextViewTextObservable textViewTextObservable3 = new  TextViewTextObservable(price_multiplying);
        textViewTextObservable3.debounce(300, TimeUnit.MILLISECONDS)//延迟
                .skip(1)//跳过首次发射
                .observeOn(AndroidSchedulers.mainThread())//在主线程中操作
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) {
                        if (TextUtils.isEmpty(ingredient_multiplying.getText() .toString()) ||
                                TextUtils.isEmpty(staff_add_name.getText() .toString())) {
                            btAddSave.setChecked(false);
                        } else {
                            btAddSave.setChecked(true);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from holding this activity and from calling refresh on it
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 如果是系统规格则隐藏 底部按钮
     */
    private void handlerSystemSize() {
        if("1".equals(is_system_record)){
            bottomLayout.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvSystemDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置edt是否可编辑
     */
    private void canEditable(boolean enable){
        // Name and material rate follow the argument; price rate is set disabled whatever the
        // argument is.
        staff_add_name.setEnabled(enable);
        ingredient_multiplying.setEnabled(enable);
        price_multiplying.setEnabled(false);
    }

    @OnClick({R.id.back_img, R.id.bt_add_save , R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.bt_add_save://保存
                // The checked state maintained by initView and the watchers gates the whole save
                // path; when it is unchecked, only the fill-in toast shows.
                if(btAddSave.isChecked()) {
                    // Detail mode never saves from here. It opens an edit copy only when the edit
                    // permission check passes, and returns in either case.
                    if(FLAG_Detail.equals(type)){// 详情页则跳转编辑页面
                        if(PermissionEnum.M04_002edit.checkPermission()) {
                            gotoEditAct();
                        }
                        return;
                    }
                    // Fields are trimmed and checked in order name, material rate, price rate, so
                    // the first blank one picks the toast; a name of only spaces counts as blank.
                    String name = staff_add_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShort(getResources().getString(R.string.nhmytxggmc));
                        return;
                    }
                    String ingredientMulti = ingredient_multiplying.getText().toString().trim();
                    if (TextUtils.isEmpty(ingredientMulti)) {
                        ToastUtil.showShort(getResources().getString(R.string.nhmytxylbl));
                        return;
                    }
                    String priceMulti = price_multiplying.getText().toString().trim();
                    if (TextUtils.isEmpty(priceMulti)) {
                        ToastUtil.showShort(getResources().getString(R.string.nhmytxjgbl));
                        return;
                    }
                    // Rates are sent as the trimmed strings the user typed, not as parsed numbers.
                    Map<String,Object> params = new ParamsMap<>();
                    params.put("specification_name",name);
                    params.put("is_system_record",is_system_record);
                    params.put("material_rate",ingredientMulti);
                    params.put("price_rate",priceMulti);
                    // Only edit mode adds the id and calls update; add mode calls save. Each path
                    // needs its own permission, and a failed check sends nothing.
                    if ("1".equals(type)) {
                        params.put("id",id);
                        if(PermissionEnum.M04_002edit.checkPermission()) {
                            presenter.updateSpecification(params);
                        }
                    }else {
                        if(PermissionEnum.M04_001add.checkPermission()) {
                            presenter.saveSpecificationList(params);
                        }
                    }
                }else {
                    ToastUtil.showShort("请先填写完必填选项～");
                }

                break;
            case R.id.tv_delete:
                // Delete needs its own permission; the confirm dialog appears only when that check
                // passes.
                if(PermissionEnum.M04_003del.checkPermission()) {
                    showDelectDialog();
                }
                break;
        }
    }

    /**
     * 跳转到编辑页面
     */
    private void gotoEditAct(){
        // Starts a new instance of this same activity in edit mode, carrying the current field
        // values. This page stays underneath until the refresh event closes it.
        Intent intent = new Intent(AddSpecificationActivity.this, AddSpecificationActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("id", id);
        intent.putExtra("name", staff_add_name.getText() .toString());
        intent.putExtra("material_rate", ingredient_multiplying.getText() .toString());
        intent.putExtra("price_rate", price_multiplying.getText() .toString());
        intent.putExtra("is_system_record", is_system_record);
        startActivity(intent);
    }

    private void showDelectDialog(){
        final ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle("确定要删除选择的规格?");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除当前选项
                Map<String, Object> params = new ParamsMap<>();
                // Only the id is sent; the page stays open until deleteSpecificationCallBack or a
                // failure toast.
                params.put("id",id);
                presenter.deleteSpecification(params);
                // The dialog closes as soon as the request is issued, before the server answers.
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    @Override
    protected AddSpecificationPresenter createPresenter() {
        return new AddSpecificationPresenter(this);
    }


    @Override
    public void onFailure(String tip) {
        // Failure path for every presenter call; it hides the loading dialog itself because the
        // presenter's failure branches do not.
        hideLoading();
        ToastUtil.showShort(tip);
    }

    @Override
    public void showLoading() {
        // dialog is inherited from MVPActivity; the isShowing checks turn repeated show or hide
        // calls into no-ops.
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
    public void saveSpecificationCallBack() {
        ToastUtil.showShort(getResources().getString(R.string.xzggcg));
        // Posting true to this tag reaches refresh in every registered instance, and any other
        // subscriber of the tag, before this page finishes.
        EventBus.getDefault().post(true, "refreshspecification");
        finish();
    }

    @Override
    public void updateSpecificationCallBack() {
        ToastUtil.showShort(getResources().getString(R.string.bjggcg));
        EventBus.getDefault().post(true, "refreshspecification");
        finish();
    }

    @Override
    public void deleteSpecificationCallBack() {
        ToastUtil.showShort(getResources().getString(R.string.ggsccg));
        EventBus.getDefault().post(true, "refreshspecification");
        finish();
    }
}
