/*
 * Lets a user bind a staff member to a position. initView reads a StaffNoBindInfo.DataBean and the
 * position list from the launching Intent and pre-fills the name and phone. Tapping the position
 * text opens StaffTypeActivity_V2 with that list, and onActivityResult turns the returned index
 * into the shown name and positionId. Save collects four trimmed inputs and, only when all are
 * non-empty, shows the dialog and calls bindStaff through ApiManager. On success it posts a
 * BooleanEvent under the "close" tag on EventBus and closes this screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.StaffNoBindInfo;
import com.norlarix.blibaomerchant.entity.StaffPositionInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class StaffBindOperateActivity extends MVPActivity {

    @BindView(R.id.title_tv)
    TextView titletv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.area_add_aretv)
    TextView areaAddAretv;
    @BindView(R.id.activity_add_save)
    TextView activityAddSave;
    @BindView(R.id.staff_name)
    EditText staffName;
    @BindView(R.id.staff_phone)
    EditText staffPhone;
    @BindView(R.id.staff_job_number)
    EditText staffJobNumber;
    /**
     * Set only by a position pick in onActivityResult; it holds the chosen entry's getValue() as a
     * string.
     */
    private String positionId;
    /**
     * The record id of the staff entry being bound, copied from the intent's DataBean and sent
     * with the request.
     */
    private int id;
    private StaffNoBindInfo.DataBean data;
    private ArrayList<StaffPositionInfo> positions;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network call goes straight through addSubscription.
        return null;
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_staff_binding_operate);
    }

    @Override
    protected void initView() {
        // Both extras are needed: data is dereferenced right below, and positions is indexed when
        // a pick returns.
        data = getIntent().getParcelableExtra("staffBind");
        positions = getIntent().getParcelableArrayListExtra("positions");
        titletv.setText("员工绑定");
        // INVISIBLE rather than GONE hides the right title area while keeping its space in the
        // title bar.
        title_right_ll.setVisibility(View.INVISIBLE);
        // Only non-empty values are written into the inputs, so an empty name or phone leaves
        // whatever the layout shows.
        if (!TextUtils.isEmpty(data.getName()))
            staffName.setText(data.getName());
        if (!TextUtils.isEmpty(data.getPhone()))
            staffPhone.setText(data.getPhone());
        id = data.getId();
    }

    @OnClick({R.id.line_back, R.id.area_add_aretv, R.id.activity_add_save})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.line_back: // 返回
                hideKeyboard();
                closeActivity();
                break;
            case R.id.area_add_aretv: // 选择职位
                Intent intent = new Intent(this, StaffTypeActivity_V2.class);
                Bundle bundle = new Bundle();
                // The list travels under the key "groupgoods", and the result comes back with
                // request code 1, which onActivityResult matches.
                bundle.putParcelableArrayList("groupgoods", positions);
                intent.putExtras(bundle);
                openActivityForResult(intent, 1);
                break;
            case R.id.activity_add_save:
                String stName = staffName.getText().toString().trim();
                String phone = staffPhone.getText().toString().trim();
                String jobnumber = staffJobNumber.getText().toString().trim();
                String group = areaAddAretv.getText().toString().trim();
                // All four values must be non-empty after trimming, or the click does nothing and
                // shows no message. The position check reads the displayed text, so it passes
                // whenever that view shows any text.
                if (!TextUtils.isEmpty(stName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(jobnumber) && !TextUtils.isEmpty(group)) {
                    // The dialog shown here is dismissed by the request's onFinish or onFailure
                    // callback.
                    dialog.show();
                    toBindStaffInfo(stName, phone, jobnumber);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The picker returns the chosen index under "group". For example, index 2
                    // shows positions.get(2)'s name and stores its value, say 7, as "7".
                    int group = data.getIntExtra("group", -1);
                    areaAddAretv.setText(positions.get(group).getName());
                    positionId = positions.get(group).getValue() + "";
                    break;
            }
        }
    }

    /**
     * 绑定员工
     */
    private void toBindStaffInfo(String stName, String phone, String jobNumber) {
        // Sends the shopperId read from SpUtil together with the job number, positionId, staff id,
        // name and phone.
        addSubscription(ApiManager.getUploadInstance().bindStaff(SpUtil.getInt("shopperId"),
                jobNumber, positionId, id, stName, phone), new SubscriberCallBack<StaffNoBindInfo>() {
            @Override
            protected void onSuccess(StaffNoBindInfo staffNoBindInfo) {
                // The server message is shown for both outcomes, but only a success flag triggers
                // the close event and finishes the screen.
                ToastUtil.showShort(staffNoBindInfo.getMsg());
                if (staffNoBindInfo.isSuccess()) {
                    // Subscribers registered for the "close" tag receive a true BooleanEvent
                    // before this screen closes.
                    EventBus.getDefault().post(new BooleanEvent(true), "close");
                    StaffBindOperateActivity.this.closeActivity();
                }
            }

            @Override
            protected void onFailure(String errormsg) {
                // The dialog is dismissed here as well as in onFinish.
                StaffBindOperateActivity.this.dialog.dismiss();
                ToastUtil.showShort(errormsg);
            }

            @Override
            protected void onFinish() {
                StaffBindOperateActivity.this.dialog.dismiss();
            }
        });
    }

}
