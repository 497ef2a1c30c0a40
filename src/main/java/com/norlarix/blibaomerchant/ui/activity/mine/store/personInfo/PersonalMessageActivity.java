/*
 * Shows the signed-in staff member's profile and lets them edit it. initView fills the avatar from
 * a stored image path and the job line from the cached login info. Every onResume asks the
 * presenter for fresh employee data, which comes back through staffMsgCallBack and is kept in
 * staffMsgBean. The name and card-number rows open EditInfoMsgActivity with that bean, and the sex
 * row opens a picker whose choice is sent straight back through presenter.updateStaffInfo. Both
 * edit paths do nothing until staffMsgBean has been loaded.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store.personInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.category.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.component.XPhotoHelper;
import com.norlarix.blibaomerchant.ui.mine.activity.EditInfoMsgActivity;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 */
public class PersonalMessageActivity extends MVPActivity<PersonalPresenter> implements PersonalMsgContract.View {

    @BindView(R.id.shop_name)
    TextView tvShopName;
    @BindView(R.id.nume_staff)
    TextView tvNumeStaff;
    @BindView(R.id.station_shop)
    TextView tvStationShop;
    @BindView(R.id.sex_staff)
    TextView tvSexStaff;
    @BindView(R.id.people_num_staff)
    TextView tvPeopelNum;
    @BindView(R.id.account_head)
    RoundedImageView account_head;
    @BindView(R.id.account_head_layout)
    LinearLayout account_head_layout;
    @BindView(R.id.ll_staff_name)
    LinearLayout ll_staff_name;
    @BindView(R.id.ll_staff_sex)
    LinearLayout ll_staff_sex;
    @BindView(R.id.ll_card_num)
    LinearLayout ll_card_num;
    /**
     * Login data read from the cache under "login_info"; only its roles are used on this screen.
     */
    private LoginInfo userInfo;
    /**
     * Set to the uploaded image's image_url_local when the photo helper reports an upload.
     */
    private String imgUrl;
    private XPhotoHelper photoHelper;

    private OptionsPickerView typePicker;
    /**
     * Picker labels: index 0 is 男 and index 1 is 女, so the picker's options1 index selects the
     * label directly.
     */
    private ArrayList<String> pickDatas;

    private String roleStr = "";//职位组合字符串
    /**
     * Null until the first staffMsgCallBack; editValue and the sex picker callback both return
     * early while it is null.
     */
    private StaffMsgBean staffMsgBean = null;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.staff_personalmsg_layout_v2);
    }

    @Override
    protected void initView() {
        ImageLoader.getInstance().displayImage("http://img.example/" + SpUtil.getString("imgUrl"), account_head, OptionsUtils.getPersonOptions2());
        userInfo = ((LoginInfo) ACacheUtils.getInstance().getObject("login_info"));

        // getRoles may be null or empty, in which case the job line keeps its layout text.
        List<LoginInfo.RolesBean> roles = userInfo.getRoles();
        if (roles != null && roles.size() > 0) {

            // Each role name is appended with a 、 separator after it.
            for (LoginInfo.RolesBean bean : roles) {
                roleStr += bean.getOperation_name() + "、";
            }
            // Drops the trailing 、; for example, roles A and B build "A、B、", which is shown as
            // "A、B".
            tvStationShop.setText(roleStr.substring(0, roleStr.length()-1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than in initView means that returning from EditInfoMsgActivity
        // shows the values saved there.
        presenter.findEmployeeAndOrgInfoByUserId();
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    /**
     * All four rows share this handler, and the clicked view's id picks the action.
     */
    @OnClick({R.id.account_head_layout, R.id.ll_staff_name, R.id.ll_staff_sex, R.id.ll_card_num})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_staff_name://名字
                // The item key tells EditInfoMsgActivity which field to edit: staff_0 comes from
                // the name row and staff_1 from the card-number row.
                editValue("staff_0");
                break;
            case R.id.ll_staff_sex://性别
                showPickView();
                break;
            case R.id.ll_card_num:

                editValue("staff_1");

                break;
            case R.id.account_head_layout://头像
                break;
        }
    }

    /**
     * Passes the whole loaded bean as the Serializable extra "employInfo", together with the item
     * key.
     */
    private void editValue(String item) {

        if (staffMsgBean != null) {
            Intent intent = new Intent(this, EditInfoMsgActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("employInfo",staffMsgBean);
            intent.putExtras(bundle);
            intent.putExtra("item", item);
            startActivity(intent);
        }
    }

    private void showPickView() {
        // The picker is built on the first tap and reused on later taps.
        if (typePicker == null) {
            typePicker = OptionsPickerUtil.getBaseBuilder(PersonalMessageActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    if (staffMsgBean == null) {
                        return;
                    }
                    // options1 indexes pickDatas, which setPicker has filled before the picker is
                    // first shown.
                    String str = pickDatas.get(options1);

                    tvSexStaff.setText(str);

                    // Maps the label to a code: 女 gives sex 2 and 男 gives 1, which matches how
                    // staffMsgCallBack decodes it.
                    if ("女".equals(str)) {
                        staffMsgBean.setSex(2);
                    } else  if ("男".equals(str)) {
                        staffMsgBean.setSex(1);
                    }

                    // The update request carries the operate_code of every role in the bean, along
                    // with the unchanged username and job number.
                    List<String> roleIds = new ArrayList<>();
                    for (StaffMsgBean.RolesBean rolesBean : staffMsgBean.getRoles()) {
                        roleIds.add(rolesBean.getOperate_code());
                    }

                    Map<String, Object> maps = new HashMap<String, Object>();
                    maps.put("sex", staffMsgBean.getSex());
                    maps.put("user_id", SpUtil.getInt("user_id"));
                    maps.put("username", staffMsgBean.getUsername());
                    maps.put("job_num", staffMsgBean.getJob_num());
                    maps.put("operate_code", roleIds);
                    maps.put("type","2");
                    presenter.updateStaffInfo(maps);
                }
            }).setTitleText("选择性别").setSubmitText(getString(R.string.confirm)).setCancelText(getString(R.string.cancel)).build();
        }
        // The list is filled on first use only, but setPicker is called with it on every show.
        if (pickDatas == null) {
            pickDatas = new ArrayList<>();
            pickDatas.add("男");
            pickDatas.add("女");
        }

        typePicker.setPicker(pickDatas);
        typePicker.show();
    }

    /**
     * Stores the bean for the edit paths and fills the name, sex and card-number rows.
     */
    @Override
    public void staffMsgCallBack(StaffMsgBean staffMsgBean) {

        this.staffMsgBean = staffMsgBean;

        tvShopName.setText(staffMsgBean.getUsername());
        tvNumeStaff.setText(staffMsgBean.getName());
        int sex = staffMsgBean.getSex();
        // 2 shows 女, and any other value shows 男.
        tvSexStaff.setText(sex == 2 ? "女" : "男");
        tvPeopelNum.setText(staffMsgBean.getPerson_card());
    }

    private void selectPhoto() {
        getPhotoHelper().show();
    }

    /**
     * Creates the helper lazily. A picked local file is shown at once through Glide, and the
     * uploaded image's local URL is kept in imgUrl.
     */
    public XPhotoHelper getPhotoHelper() {
        if (photoHelper == null) {
            photoHelper = new XPhotoHelper(this) {
                @Override
                protected void onPictureCallback(File file) {
                    if (account_head != null) {
                        //取本地图片
                        Glide.with(PersonalMessageActivity.this)
                                .load(file)
                                .into(account_head);
                    }
                }

                @Override
                protected void onNetPictureCallback(UploadPicturesInfo info) {
                    if (account_head != null) {
                        imgUrl = info.getImage_url_local();
                    }
                }
            };
        }
        return photoHelper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the photo helper, which is created here if it does not
        // exist yet.
        getPhotoHelper().onActivityResult(requestCode, resultCode, data);
    }
}
