/*
 * Lets the user pick a table-code style and then either save the codes through the presenter or
 * send them to an email address. The tables arrive as a serialized list extra. The image,
 * description and radio views for each style set the style key in qrCode. The photo and email
 * radio buttons show or hide the email row, and that row's visibility decides what the download
 * button does. For email, the selected tables are grouped by area, serialized to JSON and handed
 * to the presenter with the address and style, and the presenter's completion callbacks close the
 * screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AreaDeriveInfo;
import com.norlarix.blibaomerchant.entity.IAreaType;
import com.norlarix.blibaomerchant.entity.QrCodeInfo;
import com.norlarix.blibaomerchant.entity.TableInfo;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.CodeContract;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.CodePresenter;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TableCodeActivity extends MVPActivity<CodePresenter> implements CodeContract.View {
    @BindView(R.id.tv_desc_common)
    TextView tv_desc_common;
    @BindView(R.id.tv_desc_scan)
    TextView tv_desc_scan;
    @BindView(R.id.tv_table)
    TextView tv_table;
    @BindView(R.id.tv_table_save)
    TextView tv_table_save;
    @BindView(R.id.rbtn_scan_common)
    RadioButton rbtn_scan_common;
    @BindView(R.id.rbtn_scan)
    RadioButton rb_scan;
    @BindView(R.id.iv_code_common)
    ImageView ivCommon;
    @BindView(R.id.iv_code_scan)
    ImageView ivCodeScan;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.rl_email)
    View v_email_bottom;


    /**
     * Items passed in under the "obj" extra; the whole list goes to the presenter for saving,
     * while grouping for email uses only its TableInfo entries.
     */
    private List<IAreaType> list;
    /**
     * Current style key; it starts as TITLES[0], the key paired with the scan radio button, and is
     * replaced only through setQrCode.
     */
    private String qrCode = TITLES[0];
    /**
     * Index 0 is the scan style's key and index 1 the common style's key, matching the positions
     * passed to setQrCode and getSpecView.
     */
    public static final String[] TITLES = {"zhuanyong", "tongyong"};
    /**
     * Area grouping, built once by getInfo and reused on later email attempts.
     */
    private AreaDeriveInfo info;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_table_code);
    }

    @Override
    protected void initView() {
        // Assumes the caller put a serializable List of IAreaType under "obj"; the cast is
        // unchecked.
        list = (List<IAreaType>) getIntent().getSerializableExtra("obj");

        // Recolors characters 0 up to the given end offset, which here is only the leading
        // asterisk of each label.
        StringUtils.setTextColor(tv_table, 0, 1, getResources().getColor(R.color.color_ff5959), "*选择桌码风格", 1f);
        StringUtils.setTextColor(tv_table_save, 0, 1, getResources().getColor(R.color.color_ff5959), "*桌码存储方式", 1f);
        // The ranges 0–5 and 0–3 cover just the name before the newline, so the size line below it
        // keeps its default look.
        StringUtils.setTextColor(tv_desc_scan, 0, 5, getResources().getColor(R.color.color_1a1a1a), "桌台专用码\n规格11*8CM", 1.3333334f);
        StringUtils.setTextColor(tv_desc_common, 0, 3, getResources().getColor(R.color.color_1a1a1a), "通用码\n规格4*4CM", 1.3333334f);

        presenter.getQrCode();
    }

    @Override
    public ImageView getSpecView(int pos) {
        if (0 == pos) {
            return ivCodeScan;
        } else {
            return ivCommon;
        }
    }

    @Override
    public void callbackOfQrCode(List<QrCodeInfo.DataBean> data) {
    }

    @OnClick({R.id.btn_download, R.id.iv_code_scan, R.id.tv_desc_scan, R.id.iv_code_common, R.id.tv_desc_common, R.id.rbtn_scan, R.id.rbtn_scan_common, R.id.rbtn_email, R.id.rbtn_photo})
    public void onClick(View view) {
        // An image or description click checks its radio button through performClick. Because that
        // radio id is also bound here, performClick runs this handler again, so setQrCode can run
        // twice with the same value.
        switch (view.getId()) {
            case R.id.iv_code_scan:
                rb_scan.performClick();
                setQrCode(0);
                break;
            case R.id.iv_code_common:
                rbtn_scan_common.performClick();
                setQrCode(1);
                break;
            case R.id.tv_desc_scan:
                setQrCode(0);
                rb_scan.performClick();
                break;
            case R.id.tv_desc_common:
                rbtn_scan_common.performClick();
                setQrCode(1);
                break;
            case R.id.btn_download:
                // The email row's visibility is the delivery choice: visible means email,
                // otherwise the codes are saved. The last argument is "1" when the scan style is
                // checked and "0" otherwise.
                if (v_email_bottom.getVisibility() == View.VISIBLE) {
                    sendToEmail();
                    return;
                }
                presenter.createAndSaveQrcode(qrCode, list, rb_scan.isChecked() ? "1" : "0");
                break;
            case R.id.rbtn_scan:
                setQrCode(0);

                break;
            case R.id.rbtn_scan_common:
                setQrCode(1);
                break;
            case R.id.rbtn_photo:
                v_email_bottom.setVisibility(View.GONE);
                break;
            case R.id.rbtn_email:
                v_email_bottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setQrCode(int pos) {
        this.qrCode = TITLES[pos];
    }

    // Groups the selected tables by area; consecutive tables of the same area share one entry
    private AreaDeriveInfo getInfo() {
        // Built only on the first call and then cached in info.
        if (info == null) {
            info = new AreaDeriveInfo();
            List<AreaDeriveInfo.DataBean> groups = new ArrayList<>();
            info.setData(groups);
            int s = list.size();
            for (int i = 0; i < s; i++) {
                IAreaType type = list.get(i);
                if (type instanceof TableInfo) {
                    TableInfo table = (TableInfo) type;
                    if (groups.size() > 0) {
                        AreaDeriveInfo.DataBean last = groups.get(groups.size() - 1);
                        // Only the last group is compared, so the result depends on order: areas
                        // A, A, B, A give three groups, A[1,2], B[3] and A[4], not two.
                        if (last.getArea().equals(table.getArea_name())) {
                            last.getTableIds().add(table.getId() + "");
                            last.getTableNames().add(table.getName());
                        } else {
                            addNewData(groups, table);
                        }
                    } else {
                        addNewData(groups, table);
                    }
                }
            }
        }
        return info;
    }

    /**
     * Starts a new group holding one table; the numeric id is stored as a string by concatenating
     * it with an empty string.
     */
    private void addNewData(List<AreaDeriveInfo.DataBean> groups, TableInfo table) {
        AreaDeriveInfo.DataBean data = new AreaDeriveInfo.DataBean();
        data.setArea(table.getArea_name());
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add(table.getName());
        ids.add(table.getId() + "");
        data.setTableIds(ids);
        data.setTableNames(names);
        groups.add(data);
    }


    private void sendToEmail() {
        AreaDeriveInfo info = getInfo();
        // The JSON string, not the info object, is what reaches the presenter, and it is produced
        // before any check runs.
        String s = JSON.toJSONString(info);
        // Checks run in this order: no grouped tables, no style, blank email, malformed email. The
        // first failure shows a toast and stops the send.
        if (info.getData() == null || info.getData().isEmpty()) {
            ToastUtil.showShort("您还没有选择区域和桌台~");
            return;
        }
        if (TextUtils.isEmpty(qrCode)) {
            ToastUtil.showShort("您还没有选择二维码样式~");
            return;
        }
        String email = et_email.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showShort("您还没有填写邮箱账号~");
            return;
        }
        if (!isEmail(email)) {
            ToastUtil.showShort("您输入的邮箱不正确~");
            return;
        }
        deriveCode(s);
    }

    private void deriveCode(String s) {
        // Reads the address from the field again instead of receiving the value validated in
        // sendToEmail.
        presenter.sendEmai(et_email.getText().toString(), qrCode, s);
    }

    @Override
    public void callbackOfSavePhoto() {
        // Posting to the main looper keeps the loading, toast and close calls on the UI thread
        // even when the presenter calls back from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtil.showShort("二维码已导出，请在相册查看~");
                closeActivity();
            }
        });
    }

    @Override
    public void callbackOfsendEmailSuccess() {
        closeActivity();

    }


    public boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }
    }

    @Override
    protected CodePresenter createPresenter() {
        return new CodePresenter(this);
    }

}
