/*
 * Collects what to export for a table QR-code mailing: the areas, the tables in them, a QR style
 * and an email address. The area, table and QR-style screens opened from here send their results
 * back on the EventBus tags "areaChoose", "areadesk" and "qrcode". Registration in initEvents and
 * unregistration in onDestroy bound when those results can arrive. The area choice must come
 * before the table choice, because tables are mapped to areas through the stored area list. Save
 * checks each input and then sends everything, with the selection as JSON, to the send-QR-code
 * API.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.entity.AreaDeriveInfo;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.AreaInfo2;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AreaDeriveActivity extends BaseActivity {

    @BindView(R.id.Area_derive_View)
    View Area_derive_View;
    @BindView(R.id.TextView_AreaDerive)
    TextView TextView_AreaDerive;
    @BindView(R.id.TextView_QrCode)
    TextView TextView_QrCode;
    @BindView(R.id.activity_add_save)
    TextView activity_add_save;
    private List<AreaInfo> areaInfoList;
    private List<AreaInfo> tableInfoList;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rl_Area_derive)
    RelativeLayout rl_Area_derive;  //区域
    @BindView(R.id.rl_area_add)
    RelativeLayout rl_area_add;   //桌台
    @BindView(R.id.rl_QrCode)
    RelativeLayout rl_QrCode;       //二维码
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingdialog;
    @BindView(R.id.area_add_aretv)
    TextView area_add_aretv;
    @BindView(R.id.area_add_tableet)
    FilterEditText area_add_tableet;

    private Intent intent;
    private String QrCode;//二维码样式
    private String Deskname = "", AreaAddname = "";
    private int group;

    /**
     * Tables parsed from the children of the chosen areas; these are the choices offered by the
     * table screen as "tableList".
     */
    private List<AreaInfo> list = new ArrayList<>();
    private boolean addordelete = true;
    /**
     * Holds the grouped area-to-tables selection. Its data stays null until a table choice has
     * been processed, and save uses that to see that nothing was chosen yet.
     */
    private AreaDeriveInfo areaDeriveInfo;
    private AreaDeriveInfo.DataBean dataBean = new AreaDeriveInfo.DataBean();
    private List<AreaDeriveInfo.DataBean> data = new ArrayList<>();
    private ArrayList<String> tableIds = new ArrayList<>();
    private ArrayList<String> tableNames = new ArrayList<>();

    /**
     * The last area choice, passed back to the area screen as "areaDerive" and used to map each
     * chosen table to its area.
     */
    private List<AreaInfo> areaDerivelist = new ArrayList<>();
    /**
     * The last table choice, passed back to the table screen as "tableList_two".
     */
    private List<AreaInfo> tableList = new ArrayList<>();
    private ExecutorService threadPool;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_area_derive);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_right_ll.setVisibility(View.INVISIBLE);
        title_tv.setText("桌台导出");
        // Sets the email variation so the keyboard suits typing an address.
        area_add_tableet.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        intent = getIntent();
        if (intent != null) {
            areaInfoList = (List<AreaInfo>) intent.getSerializableExtra("areainfo");
            tableInfoList = (List<AreaInfo>) intent.getSerializableExtra("tableList");
        }
    }


    @Override
    protected void initEvents() {
        EventBus.getDefault().register(this);
        areaDeriveInfo = new AreaDeriveInfo();
        threadPool = MyApplicationLike.getExecutorThreadPool();

    }

    @OnClick({R.id.line_back, R.id.rl_Area_derive, R.id.rl_area_add, R.id.rl_QrCode, R.id.activity_add_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.rl_Area_derive:    //区域
                intent = new Intent(this, AreaAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("areainfo", (ArrayList<AreaInfo>) areaInfoList);
                bundle.putSerializable("areaDerive", (ArrayList<AreaInfo>) areaDerivelist);
                intent.putExtras(bundle);
                openActivityByIntent(intent);
                break;

            case R.id.rl_area_add:    //桌台
                // The area summary text is empty until an area choice has arrived, so this blocks
                // picking tables before areas.
                if (!TextUtils.isEmpty(TextView_AreaDerive.getText())) {
                    intent = new Intent(this, AreaDeskActivity.class);
                    intent.putExtra("group", group);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("tableList", (ArrayList<AreaInfo>) list);
                    bundle2.putSerializable("tableList_two", (ArrayList<AreaInfo>) tableList);
                    intent.putExtras(bundle2);
                    openActivityByIntent(intent);
                } else {
                    ToastUtil.showShort("请先选择区域");
                }
                break;
            case R.id.rl_QrCode:    //二维码

                intent = new Intent(this, QrCodeActivity.class);
                intent.putExtra("QrCode", QrCode);
                openActivityByIntent(intent);
                break;

            case R.id.activity_add_save:    //保存
                // The JSON is built before the checks and is sent only if all four checks pass,
                // tested in order: selection, QR style, empty email, email format.
                final String data = JSON.toJSONString(areaDeriveInfo);
                if (areaDeriveInfo.getData() == null) {
                    ToastUtil.showShort("您还没有选择区域和桌台~");
                } else if (TextUtils.isEmpty(QrCode)) {
                    ToastUtil.showShort("您还没有选择二维码样式~");
                } else if (TextUtils.isEmpty(area_add_tableet.getText().toString())) {
                    ToastUtil.showShort("您还没有填写邮箱账号~");
                } else if (!isEmail(area_add_tableet.getText().toString())) {
                    ToastUtil.showShort("您输入的邮箱不正确~");
                } else {
                    dialog.show();
                    DeriveCode(data);
                }
                break;
        }
    }


    public boolean isEmail(String string) {
        String regEx1 = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        Pattern p;
        Matcher m;
        p = Pattern.compile(regEx1);
        m = p.matcher(string);
        return m.matches();

    }


    private void DeriveCode(String data) {
        // The shop id is read as an int from SpUtil and sent as a string.
        addSubscription(ApiManager.getSendQRcode().getSendQRcode(area_add_tableet.getText().toString(), QrCode, data, SpUtil.getInt("shopperId") + ""), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optString gives an empty string when "success" is missing, so only an
                    // explicit "false" counts as a refusal and any other value closes the screen.
                    if ("false".equals(jsonObject.optString("success"))) {
                        ToastUtil.showShort(jsonObject.optString("msg")+",请检查信息是否有误");
                    } else {
                        closeActivity();
                        ToastUtil.showShort("二维码已导出，请在邮箱查看~");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort("导出失败,请稍后重试");
                }

            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }

            @Override
            protected void onFinish() {
                // Runs after both success and failure, so the loading dialog shown before the call
                // is always hidden.
                hideLoading();
            }
        });

    }


    @Subscriber(tag = "areaChoose")
    public void areaResult(List<AreaInfo> data) {
        list.clear();
        areaDerivelist.clear();
        areaDerivelist.addAll(data);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                buffer.append(data.get(i).getName());
            } else {
                buffer.append(data.get(i).getName());
                buffer.append("、");
            }
            String[] children = data.get(i).getChildren();
            for (String c : children) {
                // Each child is a JSON string that is parsed into an AreaInfo for one table.
                AreaInfo tableInfo = JSON.parseObject(c, AreaInfo.class);
                list.add(tableInfo);
            }

            TextView_AreaDerive.setText(buffer.toString());
        }
    }

    @Subscriber(tag = "areadesk")
    public void areaDerive(final List<AreaInfo> tableInfo) {
        tableIds.clear();
        tableNames.clear();
        data.clear();
        tableList.clear();
        tableList.addAll(tableInfo);
        final StringBuffer buffer = new StringBuffer();
        final List<String> name = new ArrayList<>();
        final List<AreaInfo2> areaInfos = new ArrayList<>();

        // The matching runs on the pool, and it reads a copy of areaDerivelist taken here.
        final List<AreaInfo> areaDerivelist = new ArrayList<>(this.areaDerivelist);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < tableInfo.size(); i++) {

                    if (tableInfo.size() - 1 == i) {
                        buffer.append(tableInfo.get(i).getName());
                    } else {
                        buffer.append(tableInfo.get(i).getName());
                        buffer.append("、");
                    }

                    // Searches every child of every chosen area for the table's id; a table found
                    // in no chosen area still appears in the summary text but in no DataBean.
                    for (int j = 0; j < areaDerivelist.size(); j++) {
                        String[] children = areaDerivelist.get(j).getChildren();
                        for (String string : children) {
                            AreaInfo tableInfo1 = JSON.parseObject(string, AreaInfo.class);
                            if (tableInfo1.getId() == tableInfo.get(i).getId()) {
                                areaInfos.add(new AreaInfo2(tableInfo.get(i).getId(), areaDerivelist.get(j).getName(), tableInfo.get(i).getName()));
                                name.add(areaDerivelist.get(j).getName());
                            }
                        }
                    }
                }

                // Removes duplicate area names and keeps each first occurrence. j runs down from
                // the end, so a removal never shifts an index still to be visited; [A, B, A]
                // becomes [A, B].
                for (int i = 0; i < name.size(); i++) {
                    for (int j = name.size() - 1; j > i; j--) {
                        if (name.get(i).equals(name.get(j))) {
                            name.remove(j);
                        }
                    }
                }
                final List<AreaDeriveInfo.DataBean> data = new ArrayList<>();
                for (int i = 0; i < name.size(); i++) {
                    AreaDeriveInfo.DataBean bean = new AreaDeriveInfo.DataBean();
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    bean.setArea(name.get(i));
                    // Groups tables in the order they were chosen. For example, t1 in A, t2 in B
                    // and t3 in A give beans A:[t1, t3] and B:[t2].
                    for (int j = 0; j < areaInfos.size(); j++) {
                        AreaInfo2 info2 = areaInfos.get(j);
                        if (name.get(i).equals(info2.areaName)) {
                            ids.add(info2.id + "");
                            names.add(info2.tableNames);
                        }
                    }
                    bean.setTableIds(ids);
                    bean.setTableNames(names);
                    data.add(bean);

                }
                // The result is handed to the UI thread, which owns the views and also reads
                // areaDeriveInfo when saving.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        areaDeriveInfo.setData(data);
                        area_add_aretv.setText(buffer.toString());
                    }
                });

            }
        });

    }


    @Subscriber(tag = "qrcode")
    public void getQrCode(String result) {
        // Only the style value is stored; the label just confirms that a style was set.
        QrCode = result;
        TextView_QrCode.setText("设置成功");
    }

    @Override
    public void closeActivity() {
        finish();
        // The slide animation is applied here and is used by every exit that calls closeActivity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initEvents, so results posted after destroy
        // are not delivered to this activity.
        EventBus.getDefault().unregister(this);
    }
}
