/*
 * Provides the form for adding dining tables, either one at a time or as a batch. The intent
 * supplies a preselected area, the area list and an index. The area, the creation mode and the
 * table type are chosen in pickers that are built on first use, and each choice stores its value
 * in a view's tag. Choosing a mode rewires the name field and shows or hides the inflated batch
 * section. save turns the tags and texts into a TableInfo for the presenter. onTableInfoCallback
 * shows a toast, broadcasts "DINING_UPDATE" and closes. EventBus registration lasts from initView
 * to onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.AreaInfo;
import com.norlarix.blibaomerchant.entity.TableInfo;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningContract;
import com.norlarix.blibaomerchant.ui.activity.main.area.mvp.DiningPresenter;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 添加桌台
 */
public class TableAddActivity extends MVPActivity<DiningPresenter> implements DiningContract.View {

    @BindView(R.id.ll_area)
    View llArea;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.ll_createType)
    View llCreateType;
    @BindView(R.id.tv_create_type)
    TextView tvCreateType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.et_type)
    TextView tvType;
    @BindView(R.id.vs_batch)
    ViewStub vsBatch;
    @BindView(R.id.ll_code)
    View llCode;
    @BindView(R.id.ll_sort_code)
    View llSortCode;
    @BindView(R.id.et_sort_code)
    TextView etSortCode;
    @BindView(R.id.et_code)
    TextView etCode;

    /**
     * Preselected area from the "obj" extra. Only its name, and its uid as etArea's tag, are
     * copied into the form.
     */
    private AreaInfo areaInfo;
    private ActionSheetDialog sheetDialog;
    private List<AreaInfo> areaInfoList;
    /**
     * Index into areaInfoList, set from the "group" extra (default -1), the "areaChoose" event or
     * the area picker. save never reads it; the chosen area reaches the save through etArea's tag
     * instead.
     */
    private int selectPos;
    private ActionSheetDialog createTypeDialog;
    private OptionsPickerView<AreaInfo> areaOption;
    private OptionsPickerView<String> typeOption;
    private OptionsPickerView<String> tabletypeOption;
    /**
     * Root of the batch section. It stays null until batch mode is first chosen, and save reads
     * the batch fields from it.
     */
    private View rootBath;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_table_add);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        areaInfo = (AreaInfo) intent.getSerializableExtra("obj");
        areaInfoList = (List<AreaInfo>) intent.getSerializableExtra("areainfo");
        selectPos = intent.getIntExtra("group", -1);
        etArea.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.arrow_more_icon, 0);
        tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.arrow_more_icon, 0);
        if (areaInfo != null) {
            etArea.setText(areaInfo.getName());
            // save reads this tag back with a String cast and uses it as the table's parent id.
            etArea.setTag(areaInfo.getUid());
        }
        EventBus.getDefault().register(this);
        // Tags carry the codes that save sends. The mode tag is 1 for single and 2 for batch. The
        // type tag is 2 for "卡座" and 1 for "包间", matching the values the table type picker sets.
        tvCreateType.setText("单个创建");
        tvCreateType.setTag(1);
        tvType.setText("卡座");
        tvType.setTag(2);
        // The same watcher is also added to etName while batch mode is shown.
        etNum.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Only warns and never blocks input. Empty text is skipped. Text that does not parse
        // leaves num at 0, so "abc" and "0" both show the greater-than-zero hint.
        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            if (text.length() == 0) {
                return;
            }
            int num = 0;
            try {
                num = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (num == 0) {
                ToastUtil.showShort("请输入大于0的数量");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters first so no tagged event reaches the activity after it starts tearing down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected DiningPresenter createPresenter() {
        return new DiningPresenter(this);
    }

    @Subscriber(tag = "areaChoose")
    public void areaChoose(int selectPos) {
        this.selectPos = selectPos;
        if (areaInfoList != null && etArea != null) {
            AreaInfo info = areaInfoList.get(selectPos);
            etArea.setTag(info.getUid());
            etArea.setText(info.getName());
        }
    }

    @OnClick({R.id.ll_area, R.id.ll_createType, R.id.ll_type, R.id.btn_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                getAreaOption().show();
                break;
            case R.id.ll_createType:
                getTypeOption().show();
                break;
            case R.id.ll_type:
                getTableTypeOption().show();
                break;
            case R.id.btn_bottom:
                save();
                break;
        }
    }

    private void save() {
        TableInfo info = new TableInfo();
        // The mode tag is only ever set to an Integer of 1 or 2, so the cast unboxes the mode
        // code.
        int type = (int) tvCreateType.getTag();
        Object tag = etArea.getTag();
        // With no area tag, pid stays unset on the outgoing TableInfo.
        if (tag != null) {
            info.setPid((String) tag);
        }
        // A person count that does not parse stops the save with a message.
        try {
            info.setPerson_num(Integer.parseInt(etNum.getText().toString()));
            tag = tvType.getTag();
            if (tag != null) {
                // Calling toString lets the Integer tag go through the same parse as text.
                info.setTable_type(Integer.parseInt(tag.toString()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showShort("请输入正确的人数");
            return;
        }
        // Single mode copies the name, sort code and third-party id as plain text. Batch mode
        // fills an Ext instead: the count comes from etName, which is numeric in batch mode, and
        // the start code, prefix and filter come from the batch section.
        if (type == 1) {
            info.setName(etName.getText().toString());
            info.setSort_code(etSortCode.getText().toString());
            info.setThird_table_id(etCode.getText().toString());
        } else {
            TableInfo.Ext ext = new TableInfo.Ext();
            info.setExt(ext);
            // Both parses share one try. A bad count therefore also skips the start code, and the
            // save still goes ahead with whatever Ext holds by default.
            try {
                ext.setTotal(Integer.parseInt(etName.getText().toString()));
                ext.setStartCode(Integer.parseInt(((EditText) rootBath.findViewById(R.id.et_start_code)).getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ext.setPre(((EditText) rootBath.findViewById(R.id.et_pre)).getText().toString());
            // The filter is sent as typed; the label asks for numbers separated by "/", as in
            // "3/4".
            ext.setFilter(((EditText) rootBath.findViewById(R.id.et_filter_num)).getText().toString());
        }
        // The flag is true only for single creation.
        presenter.saveOrUpdateTable(info, type == 1);
    }

    @Override
    public void onTableInfoCallback(TableInfo info) {
        ToastUtil.showShort("添加成功");
        // An empty AreaInfo on tag "DINING_UPDATE" tells subscribers to refresh before this screen
        // finishes.
        EventBus.getDefault().post(new AreaInfo(), "DINING_UPDATE");
        finish();
    }

    /**
     * Built once, on the first tap. The picker shows the areaInfoList that exists at that time. A
     * selection sets selectPos, etArea's uid tag and its text.
     */
    public OptionsPickerView<AreaInfo> getAreaOption() {
        if (areaOption == null) {
            areaOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    selectPos = options1;
                    if (areaInfoList != null && etArea != null) {
                        AreaInfo info = areaInfoList.get(options1);
                        etArea.setTag(info.getUid());
                        etArea.setText(info.getName());
                    }
                }
            }).setSubCalSize(15).setTitleSize(15).setContentTextSize(15)
                    .setSubmitText("确定").setCancelText("取消")
                    .setTitleBgColor(Color.WHITE)
                    .setLineSpacingMultiplier(2.5f)
                    .setTextColorCenter(Color.BLACK)
                    .isRestoreItem(false)
                    .build();
            areaOption.setTitleText("选择餐区");
            areaOption.setPicker(areaInfoList);
        }
        return areaOption;
    }

    /**
     * Picker index 0 maps to tag 2 and index 1 maps to tag 1, the reverse of the list order.
     */
    public OptionsPickerView<String> getTableTypeOption() {
        if (tabletypeOption == null) {
            final List<String> data = new ArrayList<>(2);
            data.add("卡座");
            data.add("包间");
            tabletypeOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    switch (options1) {
                        case 0:
                            tvType.setText("卡座");
                            tvType.setTag(2);
                            break;
                        case 1:
                            tvType.setText("包间");
                            tvType.setTag(1);
                            break;
                    }
                }
            }).setSubCalSize(15).setTitleSize(15).setContentTextSize(15)
                    .setSubmitText("确定").setCancelText("取消")
                    .setTitleBgColor(Color.WHITE)
                    .setLineSpacingMultiplier(2.5f)
                    .setTextColorCenter(Color.BLACK)
                    .isRestoreItem(false)
                    .build();
            tabletypeOption.setTitleText("选择餐台类型");
            tabletypeOption.setPicker(data);
        }
        return tabletypeOption;
    }

    /**
     * Besides the mode tag, each choice switches the form layout through showSingle or showBatch.
     */
    public OptionsPickerView<String> getTypeOption() {
        if (typeOption == null) {
            final List<String> data = new ArrayList<>(2);
            data.add("单个创建");
            data.add("批量创建");
            typeOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    switch (options1) {
                        case 0:
                            tvCreateType.setText("单个创建");
                            tvCreateType.setTag(1);
                            showSingle();
                            break;
                        case 1:
                            tvCreateType.setText("批量创建");
                            tvCreateType.setTag(2);
                            showBatch();
                            break;
                    }
                }
            }).setSubCalSize(15).setTitleSize(15).setContentTextSize(15)
                    .setSubmitText("确定").setCancelText("取消")
                    .setTitleBgColor(Color.WHITE)
                    .setLineSpacingMultiplier(2.5f)
                    .setTextColorCenter(Color.BLACK)
                    .isRestoreItem(false)
                    .build();
            typeOption.setTitleText("选择创建方式");
            typeOption.setPicker(data);
        }
        return typeOption;
    }

    /**
     * Hides the batch section if it was ever inflated and shows the code and sort rows again. The
     * name field returns to free text and is cleared, and the count watcher is taken off it.
     */
    private void showSingle() {
        if (rootBath != null && rootBath.getVisibility() == View.VISIBLE) {
            rootBath.setVisibility(View.GONE);
        }
        llCode.setVisibility(View.VISIBLE);
        llSortCode.setVisibility(View.VISIBLE);
        tvName.setText("餐台名称");
        etName.setInputType(InputType.TYPE_CLASS_TEXT);
        etName.setText("");
        etName.removeTextChangedListener(textWatcher);
    }

    /**
     * Inflates the stub only the first time, because a ViewStub is replaced in its parent once
     * inflated. Later calls reuse rootBath. On inflation, two labels are recolored from character
     * 4 onward: the description to its end, and the filter label up to index 23 of its text.
     */
    private void showBatch() {
        if (rootBath == null) {
            rootBath = vsBatch.inflate();
            TextView tvNameDesc = (TextView) rootBath.findViewById(R.id.tv_name_desc);
            String content = tvNameDesc.getText().toString();
            StringUtils.setTextColor(tvNameDesc, 4, content.length(), getResources().getColor(R.color.text99), content, 0.70588237f);
            TextView tvFilterNum = (TextView) rootBath.findViewById(R.id.tv_filter_num);
            StringUtils.setTextColor(tvFilterNum, 4, 23, getResources().getColor(R.color.text99)
                    , "过滤数字\n多个数字请用符号\"/\"隔开,如3/4", 0.70588237f);
        }
        tvName.setText("餐台数量");
        etName.setText("");
        etName.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Removing the watcher before adding it keeps repeated batch selections from stacking
        // several copies on etName.
        etName.removeTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);
        rootBath.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);
        llSortCode.setVisibility(View.GONE);
    }
}
