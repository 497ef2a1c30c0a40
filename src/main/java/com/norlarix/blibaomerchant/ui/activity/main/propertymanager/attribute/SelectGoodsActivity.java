/*
 * Screen that lets the user pick goods and then binds or unbinds all of them in one batch request,
 * chosen by the isBind extra. initView links the search box to the goods manager view's category
 * refresh and installs a menu request and an adapter whose taps toggle items in the manager view's
 * chosen list. The confirm button sends that list, with preDatas, to the presenter, and
 * callbackOfbindingProp shows a toast and closes. EventBus subscribers keep the confirm label's
 * count current and close the screen on an add-success event, so registration in initView must be
 * matched by the unregister in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.MenuGoodRequest;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.goods.adapter.ChooseGoodMenuAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ManagerContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.goods.widget.XGoodsManagerView;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 选择商品界面
 */
public class SelectGoodsActivity extends MVPActivity<ManagerPresenter> implements ManagerContract.View {


    @BindView(R.id.goods_manager_view)
    XGoodsManagerView managerView;
    @BindView(R.id.search)
    XSearchView vSearch;
    private XSearchHelper searchHelper;
    /**
     * 1 绑定商品，否则解绑商品
     */
    private int isBind;

    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tv_sure)
    Button btnSure;
    List<ProperManagerHostInfo.ListBean.GoodsPropListBean> preDatas;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add__goods);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // With no extra the default is 1, so the screen binds.
        isBind = intent.getIntExtra("isBind", 1);
        // getSerializableExtra returns null when "obj" is absent, and that null is passed on
        // unchanged to the batch request.
        preDatas = (List<ProperManagerHostInfo.ListBean.GoodsPropListBean>) intent.getSerializableExtra("obj");
        // Each search first stores the term in the manager view so that the refresh and findGoods
        // below use it.
        searchHelper = new XSearchHelper(vSearch, "搜索商品", 8) {
            @Override
            public void search(String searchName) {
                managerView.setSearchName(searchName);
                managerView.refreshCategory();
            }
        };
        searchHelper.setColor(R.color.white, R.drawable.seach_menu);

        MenuGoodRequest menuRequest = new MenuGoodRequest() {
            @Override
            public boolean findGoods(ManagerPresenter presenter) {
                // Loads goods for the manager view's current category, filtered by the latest
                // search term.
                presenter.findGoodsListForIndex(getSpecCategoryId(), managerView.getSearchName());
                return true;
            }
        };
        managerView.setConvertView();
        ChooseGoodMenuAdapter adapter = new ChooseGoodMenuAdapter(this, null);
        // A tap flips the item's check flag and adds or removes it from the chosen list, so the
        // list mirrors the checked items; tapping an item twice adds it and then removes it,
        // leaving the count unchanged.
        adapter.setOnItemClickListener(position -> {
            GoodsBeanNew.PageStoreGoodsBean.ListBean data = adapter.getItem(position);
            data.setCheck(!data.isCheck());
            if (data.isCheck()) {
                managerView.getChooseData().add(data);
            } else {
                managerView.getChooseData().remove(data);
            }
            adapter.notifyItemChanged(position);
            managerView.refreshSureNum(managerView.getChooseData());
        });
        managerView.showViewType(Integer.MAX_VALUE, menuRequest, adapter);
        managerView.refreshCategory();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no tagged event reaches the finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 确定框的数量
     */
    @Subscriber(tag = "goods_choose_num")
    private void refreshSureBtnNum(int count) {
        // For a count of 3 the text is "确定(已选3)", seven characters, so the range passed is 2 to 7.
        String text = "确定(已选" + count + ")";
        StringUtils.setTextColor(btnSure, 2, text.length(), getResources().getColor(R.color.color_cbcbcb), text, 0.875F);
    }

    /**
     * Any event on this tag closes the screen; the state string is ignored.
     */
    @Subscriber(tag = "ADD_MENU_GOODS_SUCCESS")
    public void addSuccess(String state) {
        finish();
    }

    @Override
    protected ManagerPresenter createPresenter() {
        return new ManagerPresenter(this);
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_sure) {
            handleData();
        }
    }

    /**
     * 确认了数据
     */
    private void handleData() {
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> chooseData = managerView.getChooseData();
        // With nothing chosen, no request is made and the user gets a prompt instead.
        if (chooseData.size() == 0) {
            ToastUtil.showShort("请先选择商品");
            return;
        }
        presenter.bindingPropGoodForBatch(isBind, chooseData, preDatas);
    }

    @Override
    public void callbackOfbindingProp(String result) {
        // The result string is ignored; the toast depends only on isBind, so any value other than
        // 1 reports an unbind.
        ToastUtil.showShort(isBind == 1 ? "绑定成功" : "解绑成功");
        finish();
    }
}
