/*
 * Shows the shop's property classes in a list and lets the user either manage them or pick one,
 * depending on the "type" intent extra. initView reads the extras, sets up the title bar, builds
 * the adapter over listBeans and asks NewHostClassPresenter for the list. findPropertyPageCallBack
 * then refills listBeans in place and marks the class whose id matches classId. Adding or renaming
 * goes through a MaterialDialog_V2 and presenter.upLoadPropertyType, and its success callback
 * reloads the list. In pick mode a tap posts the chosen class on EventBus under the "propertyType"
 * tag and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newhostclass;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.NewHostClassAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.NewClassInfo;
import com.norlarix.blibaomerchant.entity.PromotionClassListBean;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class NewHostClassActivity extends MVPActivity<NewHostClassPresenter> implements NewHostClassContract.View, LoadingView.OnOperateListener {
    @BindView(R.id.add_class_rv)
    RecyclerView rvAddClass;
    @BindView(R.id.rl_null_data)
    RelativeLayout rl_null_data;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_ll)
    LinearLayout llTitleRight;
    @BindView(R.id.btn_add_class)
    Button btn_add_class;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    private NewHostClassAdapter newHostClassAdapter;
    /**
     * Shared by reference with newHostClassAdapter, so it is only cleared and refilled, never
     * replaced; assigning a new list here would leave the adapter showing the old one.
     */
    private List<ProperManagerHostInfo.ListBean> listBeans;
    //为"1"时点击条目编辑分类，否则点击条目选中分类并返回
    private String type;
    //已选择分类属性，用于显示勾选状态
    private String classId;
    /**
     * Reassigned each time a dialog is opened. The button listeners and upLoadPropertyTypeCallBack
     * read this field when they run, so they act on the most recently opened dialog.
     */
    private MaterialDialog_V2 materialDialog;

    /**
     * Creates the list before initView runs, so initData can hand a non-null list to the adapter.
     */
    public NewHostClassActivity() {
        listBeans = new ArrayList<>();
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_new_host_class);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText("分类管理");
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        classId = intent.getStringExtra("classId");
        // Mode "1" shows the bottom add button. Any other value hides it and turns the title-bar
        // right text into the add entry instead, also hiding the refresh icon.
        if (type.equals("1")) {
            btn_add_class.setVisibility(View.VISIBLE);
            llTitleRight.setVisibility(View.GONE);
        } else {
            llTitleRight.setVisibility(View.VISIBLE);
            btn_add_class.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText("添加");
        }
        loadingView.setOnOperateListener(this);
        // The adapter must exist before the request is sent, because the callback calls
        // notifyDataSetChanged on it.
        initData();
        //显示加载数据动画
        loadingView.showLoading(1);
        presenter.getGoodsPropClass();
    }

    private void initData() {
        newHostClassAdapter = new NewHostClassAdapter(this, listBeans);
        rvAddClass.setLayoutManager(new LinearLayoutManager(this));
        rvAddClass.setAdapter(newHostClassAdapter);
        newHostClassAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In mode "1" a tap opens the dialog prefilled with the tapped class's name
                // instead of returning a result.
                if (type.equals("1")) {
                    synchronized (MaterialDialog_V2.class) {
                        materialDialog = MaterialDialog_V2.getInstance(NewHostClassActivity.this);
                        materialDialog.create(18)
                                .setTitle("编辑分类")
                                .setEtText(listBeans.get(position).getName());
                        // The negative button carries the submit action and the positive button
                        // only dismisses. Submit rejects an empty name and any name already in
                        // listBeans. The check covers every item, including the one being edited,
                        // so resubmitting its unchanged name also shows the duplicate toast.
                        materialDialog.setNegativeButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> list = new ArrayList<>();
                                        if (!TextUtils.isEmpty(materialDialog.getEtText())) {
                                            for (ProperManagerHostInfo.ListBean listBean : listBeans) {
                                                list.add(listBean.getName());
                                            }
                                            if (list.contains(materialDialog.getEtText())) {
                                                ToastUtil.showShort("该分类名称已存在，请重新输入！");
                                            } else {
                                                // Passing the item's id makes the presenter put "id"
                                                // into the request, unlike the add path, which sends
                                                // none.
                                                presenter.upLoadPropertyType(materialDialog.getEtText(), String.valueOf(listBeans.get(position).getId()));
                                            }

                                        } else {
                                            ToastUtil.showShort("属性名称不能为空");
                                        }
                                    }
                                })
                                .setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        materialDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } else {
                    // Copies the tapped item into a PromotionClassListBean, turning id, is_valid
                    // and shopper_id into strings. It posts the bean to EventBus subscribers of
                    // the "propertyType" tag, then closes the screen.
                    PromotionClassListBean bean = new PromotionClassListBean();
                    bean.setId(String.valueOf(listBeans.get(position).getId()));
                    bean.setIs_valid(String.valueOf(listBeans.get(position).getIs_valid()));
                    bean.setName(listBeans.get(position).getName());
                    bean.setShopper_id(String.valueOf(listBeans.get(position).getShopper_id()));
                    bean.setSort_code(listBeans.get(position).getSort_code());
                    bean.setType(listBeans.get(position).getType());
                    EventBus.getDefault().post(bean, "propertyType");
                    finish();
                }

            }
        });
    }

    /**
     * Both add entries lead to the same dialog: the button shown in mode "1" and the title-bar
     * text shown otherwise.
     */
    @OnClick({R.id.btn_add_class, R.id.line_back, R.id.title_right_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back://返回
                finish();
                break;
            case R.id.btn_add_class:  //添加分类
                addClass();
                break;
            case R.id.title_right_tv: //添加分类
                addClass();
                break;
        }

    }

    /**
     * Uses the same validation as the edit dialog but sends an empty id, so the presenter leaves
     * "id" out and the request carries only name and shopper_id.
     */
    private void addClass() {
        materialDialog = MaterialDialog_V2.getInstance(NewHostClassActivity.this);
        materialDialog.create(18).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(materialDialog.getEtText())) {
                    for (ProperManagerHostInfo.ListBean listBean : listBeans) {
                        list.add(listBean.getName());
                    }
                    if (list.contains(materialDialog.getEtText())) {
                        ToastUtil.showShort("该分类名称已存在，请重新输入！");
                    } else {
                        // The presenter also calls showLoading on subscribe; the isShowing check
                        // makes that second call do nothing.
                        showLoading();
                        presenter.upLoadPropertyType(materialDialog.getEtText(), "");
                    }

                } else {
                    ToastUtil.showShort("属性名称不能为空");
                }
            }
        })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected NewHostClassPresenter createPresenter() {
        return new NewHostClassPresenter(this);
    }

    /**
     * dialog is inherited. The isShowing checks keep repeated show or hide calls from acting
     * twice.
     */
    @Override
    public void showLoading() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    /**
     * The presenter calls this only with a non-null result. An empty list shows the empty-data
     * layout but leaves listBeans as it was, so earlier items stay in the adapter while the list
     * view is hidden.
     */
    @Override
    public void findPropertyPageCallBack(ProperManagerHostInfo properManagerHostInfo) {
        loadingView.showLoading(2);
        if (properManagerHostInfo != null && properManagerHostInfo.getList().size() > 0) {
            rl_null_data.setVisibility(View.GONE);
            rvAddClass.setVisibility(View.VISIBLE);
            listBeans.clear();
            listBeans.addAll(properManagerHostInfo.getList());
            //标记已选择的分类
            for (int i = 0; i < listBeans.size(); i++) {
                // Each item is given the current mode. It is checked when its id, as a string,
                // equals classId: id 7 matches classId "7", and a null classId matches nothing.
                listBeans.get(i).setType(type);
                if (String.valueOf(listBeans.get(i).getId()).equals(classId)) {
                    listBeans.get(i).setCheck(true);
                }
            }
            newHostClassAdapter.notifyDataSetChanged();
        } else {
            rl_null_data.setVisibility(View.VISIBLE);
            rvAddClass.setVisibility(View.GONE);
        }
    }

    /**
     * Reached after both adding and renaming, so an edit also shows the success toast. It posts a
     * true BooleanEvent under "refreshClass", closes the dialog and fetches the list again.
     */
    @Override
    public void upLoadPropertyTypeCallBack(NewClassInfo newClassInfo) {
        ToastUtil.showShort("分类添加成功");
        EventBus.getDefault().post(new BooleanEvent(true), "refreshClass");
        materialDialog.dismiss();
        loadingView.showLoading(1);
        presenter.getGoodsPropClass();

    }

    /**
     * loadingView calls this for its retry action. It fetches the list again without calling
     * showLoading first.
     */
    @Override
    public void reload() {
        presenter.getGoodsPropClass();
    }

    /**
     * Pairs with the register in initView.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
