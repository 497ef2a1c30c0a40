/*
 * Screen for adding value rows to a property, where each row takes a business type chosen from a
 * picker list the presenter loads. initView reads the property and mode extras, locks the name
 * field when either one asks for it, requests the types, and starts the adapter with one empty
 * row. Choosing a type in a row opens a picker over the loaded types and writes the chosen id and
 * name into that row. Save, if the permission check passes, sends the property, all rows and the
 * deletes list to the presenter, and the update callback closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute.addatribute;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.AttrValueAddAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.FindPropTypeBean;
import com.norlarix.blibaomerchant.entity.FindPropTypeInfo;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.KeyboardTool;

import java.util.ArrayList;
import java.util.List;

public class AddAttrValueActivity extends MVPActivity<AddAttributePresenter> implements AddAttributeContract.IView {

    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;

    @BindView(R.id.ll_add_save)
    View llAddSave;
    @BindView(R.id.bt_add_save)
    Button btnSave;
    private AttrValueAddAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_attr_name)
    TextView tvAttrName;
    /**
     * Type options for the picker, filled only by findPropType; until that callback runs, the
     * picker has nothing to show.
     */
    private List<FindPropTypeInfo> list = new ArrayList<>();
    /**
     * 删除的行存保存下来
     */
    private List<String> deletes = new ArrayList<>();

    @BindView(R.id.et_attr_name_value)
    EditText etAttrNameValue;
    private ProperManagerHostInfo.ListBean preData;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_attr_value);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        preData = (ProperManagerHostInfo.ListBean) intent.getSerializableExtra("obj");
        // Type 1 only locks the name field; it doesn't fill it.
        int getType = intent.getIntExtra("type", 0);
        titleBarLayout.tvRight.setVisibility(View.GONE);
        titleBarLayout.setTvTitle("添加属性值");
        if (getType == 1) {
            etAttrNameValue.setEnabled(false);
        }
        // A passed-in property sets the name field from its name and locks it, whatever the type
        // extra was.
        if (preData != null) {
            etAttrNameValue.setText(preData.getName());
            etAttrNameValue.setEnabled(false);

        }
        presenter.findPropType();
        // The save area is shown only when the add permission check passes at startup; onClick
        // checks again before saving.
        llAddSave.setVisibility(PermissionEnum.M03_001add.checkPermission(false) ? View.VISIBLE : View.GONE);
        List<FindPropTypeBean.GoodsPropListBean> rows = new ArrayList<>();
        // One blank row is shown, so the user starts with a single value to fill.
        rows.add(new FindPropTypeBean.GoodsPropListBean());
        adapter = new AttrValueAddAdapter(this, rows, true) {
            @Override
            protected void onTypeSelected(int selectItem) {
                KeyboardTool.hideKeyboard(AddAttrValueActivity.this, recyclerView);
                OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Guards the index against the loaded list; if no types have loaded, size
                        // 0 rejects every selection and no row changes.
                        if (options1 < 0 || options1 >= AddAttrValueActivity.this.list.size()) {
                            return;
                        }
                        List<FindPropTypeBean.GoodsPropListBean> datas = adapter.getDatas();
                        // The id string is parsed with Integer.parseInt, which throws
                        // NumberFormatException if it is not numeric.
                        datas.get(selectItem).setType_id(Integer.parseInt(AddAttrValueActivity.this.list.get(options1).getId()));
                        datas.get(selectItem).setType_name(AddAttrValueActivity.this.list.get(options1).getName());
                        adapter.notifyDataSetChanged();
                    }
                };
                OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAttrValueActivity.this, listener).setTitleText("选择业务类型").setSubCalSize(15).setTitleSize(15).setContentTextSize(15).setSubmitText("确定").setCancelText("取消").setTitleBgColor(Color.WHITE).setLineSpacingMultiplier(2.5f).setTextColorCenter(Color.BLACK).isRestoreItem(false).build();
                // selectItem is captured per call, so the picked type goes to the row that opened
                // this picker.
                pvOptions.setPicker(AddAttrValueActivity.this.list);//一级选择器
                pvOptions.show();
            }
        };
        adapter.hideDelete(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected AddAttributePresenter createPresenter() {
        return new AddAttributePresenter(this);
    }

    @OnClick({R.id.bt_add_save})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bt_add_save) {
            // The permission is checked again at tap time, so a lost permission blocks saving even
            // when the button is visible.
            if (!PermissionEnum.M03_001add.checkPermission(true)) {
                return;
            }
            // Sends every adapter row, including rows with no type chosen, because no filtering
            // happens here.
            presenter.updateProperty(preData, adapter.getDatas(), deletes);
        }
    }

    @Override
    public void findPropType(List<FindPropTypeInfo> list) {
        // Appends without clearing, so a second callback would add the same types again.
        if (list.size() > 0) {
            this.list.addAll(list);
        }
    }


    @Override
    public void updatePropertyCallBack() {
        finish();
    }
}
