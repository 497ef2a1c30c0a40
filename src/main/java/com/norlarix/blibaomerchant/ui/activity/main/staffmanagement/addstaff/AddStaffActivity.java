/*
 * Shows a form for adding a staff member or, when the launching intent carries a user id, for
 * editing, stopping or enabling an existing one. Clicks go through onClick, which checks the form,
 * packs the fields into a ParamsMap and hands it to the presenter. The presenter answers through
 * the IView callbacks, which toast, post a "checkrefresh" event and close the screen. Sex and post
 * are picked on separate screens whose results return as EventBus events tagged "checksex" and
 * "checkpost", so the activity registers on the bus in initView and unregisters in onDestroy.
 * staffSex and operateCodeList carry those picks from the event handlers to the save step.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.addstaff;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ByUserIdInfo;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.SexBeanInfo;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checkpost.CheckPostActivity;
import com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.checksex.CheckSexActivity;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddStaffActivity extends MVPActivity<AddStaffPresenter> implements AddStaffContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.unfold_more_tv)
    TextView unfold_more_tv;
    @BindView(R.id.unfold_show)
    LinearLayout unfold_show;
    @BindView(R.id.unfold_more_ll)
    LinearLayout unfold_more_ll;
    @BindView(R.id.staff_add_name)
    EditText staffAddName;
    @BindView(R.id.staff_add_sex)
    TextView staff_add_sex;
    @BindView(R.id.staff_add_tel)
    EditText staff_add_tel;
    @BindView(R.id.staff_add_jobnumber)
    EditText staff_add_jobnumber;
    @BindView(R.id.staff_account_number)
    EditText staff_account_number;
    @BindView(R.id.staff_add_password)
    EditText staff_add_password;
    @BindView(R.id.staff_affirm_password)
    EditText staff_affirm_password;
    @BindView(R.id.staff_add_card)
    EditText staff_add_card;
    @BindView(R.id.staff_add_position)
    TextView staff_add_position;
    @BindView(R.id.bt_add_save)
    Button bt_add_save;

    /**
     * Empty or null means add mode; otherwise the screen edits this user and sends it as user_id.
     */
    private String userId;
    /**
     * Sex code sent as "sex"; it is set by the "checksex" event or from the loaded record, and a
     * save is refused while it is empty.
     */
    private String staffSex;
    private String isValid;//账号状态：1-可用、2不可用
    /**
     * Operate codes of the chosen posts, sent as "operate_code". It is only ever the ArrayList
     * created here, which the cast in the post-picker case relies on.
     */
    private List<String> operateCodeList = new ArrayList<>();
    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_staff);
    }

    @Override
    protected AddStaffPresenter createPresenter() {
        return new AddStaffPresenter(this);
    }

    @Override
    protected void initView() {
        // Registering here, before any picker can be opened, lets the "checksex" and "checkpost"
        // replies reach this instance.
        EventBus.getDefault().register(this);
        title_tv.setText("员工管理");
        userId = getIntent().getStringExtra("user_id");
        isValid = getIntent().getStringExtra("isValid");

        // Add mode hides the right-hand title action, since there is no existing account to stop
        // or enable.
        if (TextUtils.isEmpty(userId)) {
            title_tv.setText("员工管理");
            bt_add_save.setText("保存");
            title_right_ll.setVisibility(View.GONE);
        } else {
            title_right_ll.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            title_right_tv.setVisibility(View.VISIBLE);
            // The right action offers the opposite of the current state: "1" offers stopping, and
            // any other value offers enabling.
            if (isValid.equals("1")) {
                title_right_tv.setText("停用");
            } else {
                title_right_tv.setText("启用");
            }
            // Job number and account are locked when editing; their loaded values are still read
            // and sent on save.
            staff_add_jobnumber.setEnabled(false);
            staff_account_number.setEnabled(false);
            title_tv.setText("员工编辑");
            bt_add_save.setText("编辑保存");
            // Fetches the existing record; the form is filled later, in
            // findEmployeeAndOrgInfoByUserIdCallBack.
            Map<String, Object> map = new ParamsMap<>();
            map.put("type", "employee");
            map.put("user_id", userId);
            map.put("store_id", SpUtil.getInt("shopperId"));
            map.put("shopper_id", SpUtil.getInt("shopperPId"));
            presenter.findEmployeeAndOrgInfoByUserId(map);
        }
    }

    @OnClick({R.id.line_back, R.id.staff_add_sex_layout, R.id.bt_add_save, R.id.staff_add_position_layout,R.id.title_right_tv,R.id.unfold_more_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.staff_add_sex_layout:
                //性别选择
                Intent intent_sex = new Intent(this, CheckSexActivity.class);
                intent_sex.putExtra("staffSex", staffSex);
                startActivity(intent_sex);
                break;
            //保存
            case R.id.bt_add_save:
                // Fields are checked in form order: name, post, sex, phone, job number, account,
                // password, confirmation, then equality. Only the first failure is toasted, and
                // the method returns without sending a request.
                Map<String, Object> map = new ParamsMap<>();
                String name = staffAddName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请填写姓名～");
                    return;
                }
                String staffPosition = staff_add_position.getText().toString().trim();
                if (TextUtils.isEmpty(staffPosition)) {
                    ToastUtil.showShort("请选择员工岗位～");
                    return;
                }

                if (TextUtils.isEmpty(staffSex)) {
                    ToastUtil.showShort("请选择性别～");
                    return;
                }

                String phone = staff_add_tel.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("请填写手机号～");
                    return;
                }

                String job_num = staff_add_jobnumber.getText().toString().trim();
                if (TextUtils.isEmpty(job_num)) {
                    ToastUtil.showShort("请填写员工工号～");
                    return;
                }

                String username = staff_account_number.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.showShort("请填写员工账号～");
                    return;
                }

                String password = staff_add_password.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort("请填写密码～");
                    return;
                }

                String affirmPassword = staff_affirm_password.getText().toString().trim();
                if (TextUtils.isEmpty(affirmPassword)) {
                    ToastUtil.showShort("请填写确认密码～");
                    return;
                }

                // Both values are compared after trimming, so "abc " and "abc" count as matching.
                if (!password.equals(affirmPassword)) {
                    ToastUtil.showShort("您两次输入的密码不一致，请重新输入～");
                    return;

                }

                map.put("name",name);
                map.put("operate_code",operateCodeList);
                map.put("sex",staffSex);
                map.put("phone",phone);
                map.put("job_num",job_num);
                map.put("username",username);
                map.put("password",password);

                // The ID card number is optional. An empty field passes, but any length other than
                // 15 or 18 stops the save: 17 characters is rejected, while 18 goes through.
                // Entries already put in map are then simply discarded.
                String cardNum = staff_add_card.getText().toString().trim();
                if(cardNum !=null && cardNum.length()>0){
                    int cardLength = cardNum.length();
                    if(cardLength != 15 && cardLength != 18){
                        ToastUtil.showShort("身份证号不符合要求~");
                        return;
                    }
                }

                map.put("person_card",cardNum);
                // store_id comes from the stored "shopperId" value and shopper_id from
                // "shopperPId", the same pairing used by the load, save and stop requests built
                // here.
                map.put("store_id", SpUtil.getInt("shopperId"));
                map.put("shopper_id", SpUtil.getInt("shopperPId"));
                // Same user-id test as initView: without an id the map goes to saveEmployee; with
                // one it gains user_id and goes to updateEmployee.
                if (TextUtils.isEmpty(userId)) {
                    presenter.saveEmployee(map);
                } else {
                    map.put("user_id",userId);
                    presenter.updateEmployee(map);
                }
                break;
            case R.id.staff_add_position_layout:
                //岗位选择
                Intent intent = new Intent(this, CheckPostActivity.class);
                // The picker gets the codes already chosen and answers through checkPost.
                intent.putStringArrayListExtra("operate_code", (ArrayList<String>) operateCodeList);
                startActivity(intent);
                break;
            case R.id.title_right_tv:
                // Sends the opposite of the current state as is_valid: "1" sends "2", and any
                // other value sends "1". The old isValid is also handed to the presenter.
                Map<String, Object> stopMap = new ParamsMap<>();
                if(isValid.equals("1")){
                    //停用
                    stopMap.put("is_valid","2");
                }else{
                    //启用
                    stopMap.put("is_valid","1");
                }
                stopMap.put("type", "employee");
                stopMap.put("user_id",userId);
                stopMap.put("store_id", SpUtil.getInt("shopperId"));
                stopMap.put("shopper_id", SpUtil.getInt("shopperPId"));
                presenter.updateEmployeeValid(stopMap,isValid);
                break;
            case R.id.unfold_more_ll:
                // The tag records the panel state. "close" expands the extra-info panel, any other
                // tag collapses it, and the tag flips on each click.
                if (unfold_more_ll.getTag().equals("close")) {
                    unfold_more_ll.setTag("open");
                    unfold_show.setVisibility(View.VISIBLE);
                    unfold_more_tv.setText("收起");
                    unfold_more_tv.setSelected(true);
                } else {
                    unfold_more_ll.setTag("close");
                    unfold_show.setVisibility(View.GONE);
                    unfold_more_tv.setSelected(false);
                    unfold_more_tv.setText("更多信息");
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // The null and isShowing checks make a second show while visible, or a hide while hidden,
        // do nothing.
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

    @Subscriber(tag = "checksex")
    public void sendProper(SexBeanInfo event) {
        staff_add_sex.setText(event.getName());
        staffSex = event.getSex();
    }

    @Subscriber(tag = "checkpost")
    public void checkPost(List<CheckPostBeanInfo> list) {
        staff_add_position.setText(list.get(0).getName());
        operateCodeList.clear();
        for (int i = 0; i < list.size(); i++) {
            operateCodeList.add(list.get(i).getOperate_code());
        }
    }

    @Subscriber(tag = "hobbies")
    public void staffHobby(String event) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void saveEmployeeCallBack() {
        ToastUtil.showShort("新增员工成功～");
        // Posts true under "checkrefresh" before finishing so subscribers elsewhere can reload;
        // the update and valid-state callbacks post the same event.
        EventBus.getDefault().post(true,"checkrefresh");
        finish();
    }

    @Override
    public void updateEmployeeCallBack() {
        ToastUtil.showShort("编辑员工成功～");
        EventBus.getDefault().post(true,"checkrefresh");
        finish();
    }

    @Override
    public void findEmployeeAndOrgInfoByUserIdCallBack(ByUserIdInfo byUserIdInfo) {
        // A null record leaves the form blank. The first role names the post, and every role's
        // code is appended to operateCodeList. The numeric sex becomes a string, with "1" shown as
        // male and any other value as female. Both password fields get the stored password, so
        // saving without touching them passes the equality check.
        if (byUserIdInfo != null) {
            staffAddName.setText(byUserIdInfo.getName());
            if (byUserIdInfo.getRoles() != null) {
                staff_add_position.setText(byUserIdInfo.getRoles().get(0).getOperation_name());
                for(int i=0;i<byUserIdInfo.getRoles().size();i++){
                    operateCodeList.add(byUserIdInfo.getRoles().get(i).getOperate_code());
                }
            }
            staffSex = String.valueOf(byUserIdInfo.getSex());
            if (staffSex.equals("1")) {
                staff_add_sex.setText("男");
            } else {
                staff_add_sex.setText("女");
            }
            staff_add_tel.setText(byUserIdInfo.getPhone());
            staff_add_jobnumber.setText(byUserIdInfo.getJob_num());
            staff_account_number.setText(byUserIdInfo.getUsername());
            staff_add_password.setText(byUserIdInfo.getPassword());
            staff_affirm_password.setText(byUserIdInfo.getPassword());
            staff_add_card.setText(byUserIdInfo.getPerson_card());
        }
    }

    @Override
    public void updateEmployeeValidCallBack(String validState) {
        // onClick hands the presenter the pre-toggle isValid. Here "1" yields the stop message and
        // any other value yields the enable message.
        if(validState.equals("1")){
            ToastUtil.showShort("员工停用成功～");
        }else {
            ToastUtil.showShort("员工启用成功～");
        }
        EventBus.getDefault().post(true,"checkrefresh");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops bus events from reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
