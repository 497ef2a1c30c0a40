/*
 * Shows the shop's property classes in a list and runs in one of two modes chosen by the type
 * intent extra: in mode "1" tapping a row opens a name-edit dialog and an add button is shown,
 * otherwise tapping a row posts that class on the event bus and closes the screen. Add and edit
 * both check the name locally, then call the presenter, which uploads it and answers through
 * addClassSuccess or showMessage. Loaded data arrives through newClassInfoCallBack and is copied
 * into classList, the same list instance the adapter was given. The activity registers with the
 * event bus in initView and unregisters in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newclass;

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
import com.norlarix.blibaomerchant.adapter.NewClassAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsPropClass;
import com.norlarix.blibaomerchant.entity.PromotionClassListBean;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class NewClassActivity extends MVPActivity<NewClassPresenter> implements NewClassContrct.View, LoadingView.OnOperateListener {


    /**
     * Backing list shared with newClassAdapter; it is only cleared and refilled, never reassigned,
     * so the adapter keeps seeing the current rows.
     */
    private List<GoodsPropClass.PromotionClassListBean> classList = new ArrayList<>();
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
    private NewClassAdapter newClassAdapter;

    private MaterialDialog_V2 materialDialog;
    /**
     * Intent extra: "1" means edit mode, any other value means pick mode.
     */
    private String type;
    /**
     * Id of the class to show as checked when the list loads; if it is absent, no row gets
     * checked.
     */
    private String classId;


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_new_class);
    }

    @Override
    protected NewClassPresenter createPresenter() {
        return new NewClassPresenter(this);
    }


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        tvTitle.setText("分类管理");

        Intent intent = getIntent();
        // The type extra is compared without a null check, so callers must always supply it.
        type = intent.getStringExtra("type");
        classId = intent.getStringExtra("classId");
        // Edit mode shows the bottom add button; pick mode hides it and instead turns the title
        // bar's right text into an add action, hiding the refresh icon.
        if (type.equals("1")){
            btn_add_class.setVisibility(View.VISIBLE);
            llTitleRight.setVisibility(View.GONE);
        }else {
            llTitleRight.setVisibility(View.VISIBLE);
            btn_add_class.setVisibility(View.GONE);

            refresh.setVisibility(View.GONE);
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText("添加");
        }

        // Lets the loading view trigger reload().
        loadingView.setOnOperateListener(this);

        // The adapter must exist before any data callback, since newClassInfoCallBack notifies it.
        initData();

        // Puts the loading view in state 1, as reload and addClassSuccess also do before a fetch.
        loadingView.showLoading(1);
    }


    /**
     * 初始化列表及条目点击
     */
    private void initData() {
        newClassAdapter = new NewClassAdapter(this, classList);
        rvAddClass.setLayoutManager(new LinearLayoutManager(this));
        rvAddClass.setAdapter(newClassAdapter);
        newClassAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                if (type.equals("1")){
                    // The edit dialog is prefilled with the tapped class name; its negative-button
                    // handler submits, and the positive one only closes the dialog.
                    synchronized (MaterialDialog_V2.class) {
                        materialDialog = MaterialDialog_V2.getInstance(NewClassActivity.this);
                        materialDialog.create(18)
                                .setTitle("编辑分类")
                                .setEtText(classList.get(position).getName());
                        materialDialog.setNegativeButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The duplicate check compares against every loaded name,
                                        // including the row being edited: editing A in [A, B] and
                                        // submitting A unchanged is rejected with the duplicate
                                        // toast.
                                        List<String> nameList = new ArrayList();
                                        if (!TextUtils.isEmpty(materialDialog.getEtText())){
                                            for (GoodsPropClass.PromotionClassListBean pcb : classList){
                                                nameList.add(pcb.getName());
                                            }
                                            if (nameList.contains(materialDialog.getEtText())) {
                                                ToastUtil.showShort("该分类名称已存在，请重新输入！");
                                                return;
                                            }
                                            // Shows the progress dialog before the upload;
                                            // addClassSuccess hides it.
                                            showDialog();
                                            // Passing the row id makes the presenter include an id
                                            // in the request, unlike addClass, which passes an
                                            // empty id.
                                            presenter.upLoadPropertyType(materialDialog.getEtText(),classList.get(position).getId());
                                        }else {
                                            ToastUtil.showShort("属性名称不能为空");
                                        }


                                    }
                                })
                                .setPositiveButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        materialDialog.dismiss();
                                    }
                                }).show();
                    }
                }else {
                    // Pick mode copies the chosen row into a PromotionClassListBean, posts it
                    // under the propertyType tag and closes the screen.
                    PromotionClassListBean promotionClassListBean = new PromotionClassListBean();
                    promotionClassListBean.setId(classList.get(position).getId());
                    promotionClassListBean.setIs_valid(classList.get(position).getIs_valid());
                    promotionClassListBean.setName(classList.get(position).getName());
                    promotionClassListBean.setShopper_id(classList.get(position).getShopper_id());
                    promotionClassListBean.setSort_code(classList.get(position).getSort_code());
                    promotionClassListBean.setType(classList.get(position).getType());
                    EventBus.getDefault().post(promotionClassListBean,"propertyType");
                    finish();
                }


            }
        });
    }


    /**
     * The add button and the title-bar add text both open the same add dialog; line_back closes
     * the screen.
     */
    @OnClick({R.id.btn_add_class,R.id.line_back,R.id.title_right_tv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_add_class://新增属性
                addClass();
                break;
            case R.id.title_right_tv:
                addClass();
                break;
            case R.id.line_back:
                finish();
                break;
        }

    }

    /**
     * Same name checks as the edit dialog, but the field starts empty and the id passed is empty,
     * so the request carries no id.
     */
    private void addClass() {
        materialDialog = MaterialDialog_V2.getInstance(NewClassActivity.this);
        materialDialog.create(18)
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> nameList = new ArrayList();
                        if (!TextUtils.isEmpty(materialDialog.getEtText())){
                            for (GoodsPropClass.PromotionClassListBean pcb : classList){
                                nameList.add(pcb.getName());
                            }
                            if (nameList.contains(materialDialog.getEtText())) {
                                ToastUtil.showShort("该分类名称已存在，请重新输入！");
                                return;
                            }
                            showDialog();
                            presenter.upLoadPropertyType(materialDialog.getEtText(),"");
                        }else {
                            ToastUtil.showShort("属性名称不能为空");
                        }


                    }
                })
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                }).show();
    }


    public void reLoad() {
        presenter.initData();
    }

    @Override
    public void showDialog() {
        // dialog is an inherited progress dialog; the isShowing checks make repeated show and hide
        // calls harmless.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void hideDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void newClassInfoCallBack(GoodsPropClass goodsPropClass) {
        // A non-empty result replaces the list contents in place, tags each row with the current
        // type and checks the row whose id equals classId: for ids [3, 7] and classId "7" only the
        // second row is checked. A null or empty result shows the empty view instead.
        if (goodsPropClass != null && goodsPropClass.getPromotion_class_list().size() > 0) {
            classList.clear();
            loadingView.showLoading(2);
            rl_null_data.setVisibility(View.GONE);
            rvAddClass.setVisibility(View.VISIBLE);
            classList.addAll(goodsPropClass.getPromotion_class_list());
            for (int i = 0; i < classList.size(); i++){
                classList.get(i).setType(type);
                if (classList.get(i).getId().equals(classId)){
                    classList.get(i).setCheck(true);
                }
            }
            newClassAdapter.notifyDataSetChanged();
        } else {
            loadingView.showLoading(2);
            rl_null_data.setVisibility(View.VISIBLE);
            rvAddClass.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        // Failures from either request end here: the input dialog closes, the loading view goes to
        // state 3 and the message is toasted.
        if (materialDialog != null){
            materialDialog.dismiss();
        }
        loadingView.showLoading(3);
        ToastUtil.showShort(message);
    }

    @Override
    public void initListData() {
        presenter.initData();
    }

    /**
     * Runs after an add or an edit succeeds; it posts BooleanEvent(true) on the refreshClass tag,
     * closes both dialogs and fetches the list again.
     */
    @Override
    public void addClassSuccess() {
        ToastUtil.showShort("分类添加成功");
        EventBus.getDefault().post(new BooleanEvent(true),"refreshClass");
        hideDialog();
        materialDialog.dismiss();
        loadingView.showLoading(1);
        presenter.initData();
    }

    @Override
    public void reload() {
        loadingView.showLoading(1);
        reLoad();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
