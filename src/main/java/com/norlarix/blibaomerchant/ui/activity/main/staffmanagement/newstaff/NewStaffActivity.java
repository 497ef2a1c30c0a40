/*
 * Creates a new position by copying an existing role's permissions. The presenter loads the
 * copyable roles into listBeans. Picking one in the options picker stores its operate_code and id
 * and asks the presenter for that role's permissions, which end up in navsBeanList. The confirm
 * button checks that a name was entered and a role was picked. It then sends the name, a new
 * random code and the copied permission entries. On success it posts true under the "newstaff" tag
 * and closes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.newstaff;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;
import com.norlarix.blibaomerchant.entity.FindControlByOperateIdInfo;
import com.norlarix.blibaomerchant.utils.ParamsMap;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.simple.eventbus.EventBus;

public class NewStaffActivity extends MVPActivity<NewStaffPresenter> implements NewStaffContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.staff_add_name)
    EditText staff_add_name;
    @BindView(R.id.staff_add_sex)
    TextView staff_add_sex;
    /**
     * Rebuilt on every tap of the copy row, so it shows the current contents of listBeans.
     */
    private OptionsPickerView pvOptions;
    /**
     * Filled by findRolesCallBack; while it is empty, the copy row only shows a toast.
     */
    private List<CheckPostBeanInfo> listBeans = new ArrayList<>();
    private String operate_code; //用于复制权限
    /**
     * Permissions of the most recently picked role. Each one becomes a gu_code/is_checked entry in
     * the create request.
     */
    private List<FindControlByOperateIdInfo.NavsBean> navsBeanList = new ArrayList<>();
    /**
     * Id of the picked role, sent as create_sys_user_id when the position is created.
     */
    private int userId;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_new_staff);
    }

    @Override
    protected void initView() {
        title_tv.setText("添加岗位");
        title_right_ll.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
    }

    @Override
    protected NewStaffPresenter createPresenter() {
        return new NewStaffPresenter(this);
    }

    @Override
    public void showLoading() {
        // Checks both null and the showing state, so overlapping requests do not show the dialog
        // twice.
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
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }


    @OnClick({R.id.line_back, R.id.bt_ok_staff, R.id.staff_add_sex_layout})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.line_back) {
            closeActivity();

        } else if (id == R.id.staff_add_sex_layout) {//复制权限

            // The size check keeps the picker from opening with no items.
            if (listBeans != null && listBeans.size() > 0) {
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the picked index in listBeans, because the picker is given a
                        // single list.
                        staff_add_sex.setText(listBeans.get(options1).getName());
                        operate_code = listBeans.get(options1).getOperate_code();
                        userId = listBeans.get(options1).getId();
                        final Map<String, Object> map = new ParamsMap<>();
                        map.put("operate_code", operate_code);
                        map.put("user_id", listBeans.get(options1).getId());
                        map.put("type", "SHOP");
                        // The reply arrives in findControlByOperateIdCallBack, which replaces
                        // navsBeanList.
                        presenter.findControlByOperateId(map);
                    }
                })
                        .setTitleText("选择岗位")
                        .setSubCalSize(15)
                        .setTitleSize(15)
                        .setContentTextSize(15)
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleBgColor(Color.WHITE)
                        .setLineSpacingMultiplier(2.5f)
                        .setTextColorCenter(Color.BLACK)
                        .isRestoreItem(false)
                        .build();
                pvOptions.setPicker(listBeans);
                pvOptions.show();
            } else {
                ToastUtil.showShort("您没有可以复制的岗位权限~");
            }
        } else if (id == R.id.bt_ok_staff) {//新建
            String trim = staff_add_name.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtil.showShort("请输入岗位名称~");
                return;
            }
            // operate_code is set only by a picker selection, so this checks that a role was
            // chosen.
            if (TextUtils.isEmpty(operate_code)) {
                ToastUtil.showShort("请选择要复制的权限~");
                return;
            }

            final Map<String, Object> map = new ParamsMap<>();
            map.put("name", trim);
            // The new position gets a fresh 32-digit random code, not the copied role's
            // operate_code.
            map.put("operate_code", getSmallLetter(32));
            map.put("store_id", SpUtil.getInt("shopperId"));
            map.put("type", "2");
            map.put("create_sys_user_id", userId);

            List<Object> list = new ArrayList<>();
            for (int i = 0; i < navsBeanList.size(); i++) {
                Map<String, Object> innerMap = new HashMap<>();
                innerMap.put("gu_code", navsBeanList.get(i).getNavigate_gu_code());
                // is_checked is stored as a double in the request map; for example, 1 becomes 1.0.
                innerMap.put("is_checked", (double) navsBeanList.get(i).getIs_checked());
                list.add(innerMap);
            }
            // If the picked role had no permissions, this is an empty list.
            map.put("nav_ids", list);

            presenter.addJobs(map);
        }
    }

    //查询岗位
    @Override
    public void findRolesCallBack(List<CheckPostBeanInfo> data) {
        if (data != null) {
            // Appends rather than replaces, so a second call would show duplicate roles in the
            // picker.
            listBeans.addAll(data);
        }
    }

    //查询岗位权限
    @Override
    public void findControlByOperateIdCallBack(FindControlByOperateIdInfo data) {
        // The picked role's permissions replace the earlier pick's. An empty list only shows a
        // toast and leaves operate_code set.
        navsBeanList.clear();
        if (data != null && data.getNavs().size() > 0) {
            navsBeanList.addAll(data.getNavs());
        } else {
            ToastUtil.showShort("你选择的岗位下没有权限~");
        }
    }

    //新建岗位
    @Override
    public void addJobsCallBack() {
        ToastUtil.showShort("岗位新建成功~");
        // Posted before finish, so listeners on "newstaff" hear of the new position only after the
        // server reports success.
        EventBus.getDefault().post(true, "newstaff");
        finish();
    }

    /**
     * 生成由数字1-9组成的随机字符串
     * length表示生成字符串的长度
     */
    public static String getSmallLetter(int length) {
        // Each digit is nextInt(9)+1, which shifts 0..8 to 1..9, so 0 never appears. A length of
        // 32 gives 32 characters, and a length of 0 or less gives an empty string.
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(9) + 1;
            sb.append("" + number);
        }
        return String.valueOf(sb);
    }

    @Override
    protected void onDestroy() {
        // Balances the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
