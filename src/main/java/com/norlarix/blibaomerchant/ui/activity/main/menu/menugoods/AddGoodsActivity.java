/*
 * Screen for choosing goods to add to a menu group. It fetches the group's existing goods and the
 * full goods list for the group passed in the "obj" extra, then hands the goods already in the
 * group to managerView once both results have arrived. EventBus messages update the confirm
 * button's count and close the screen after a successful add. The confirm button forwards the
 * chosen goods and categories to FixPriceActivity.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsGroupList;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.ui.category.util.XSearchHelper;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ManagerContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.goods.widget.XGoodsManagerView;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.StringUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述 ：选择菜单商品
 */
public class AddGoodsActivity extends MVPActivity<ManagerPresenter> implements ManagerContract.View {

    @BindView(R.id.goods_manager_view)
    XGoodsManagerView managerView;
    @BindView(R.id.search)
    XSearchView vSearch;
    @BindView(R.id.title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tv_sure)
    Button btnSure;
    /**
     * Group passed in through the "obj" extra; it may be null, in which case 0 is used wherever a
     * group id is needed.
     */
    private GoodsGroupList preData;
    private XSearchHelper searchHelper;

    /**
     * Goods already in the group and the full goods list; each stays null until its own request
     * answers, and handlerData waits for both.
     */
    private List<GoodsMenuBean> groupDatas;
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> goodsAll;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add__goods);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscriber methods only receive
        // events while the screen exists.
        EventBus.getDefault().register(this);
        preData = (GoodsGroupList) getIntent().getSerializableExtra("obj");
        // Each search stores the text on managerView and reloads its categories, so the filtering
        // itself is left to managerView.
        searchHelper = new XSearchHelper(vSearch, "搜索商品", 8) {
            @Override
            public void search(String content) {
                managerView.setSearchName(content);
                managerView.refreshCategory();
            }
        };
        searchHelper.setColor(R.color.white, R.drawable.seach_menu);
        managerView.showViewType(3);
        managerView.setGroupId(preData != null ? preData.getId() : 0);
        managerView.setConvertView();
        managerView.refreshCategory();
        MenuGoodRequest request = new MenuGoodRequest();
        request.setGroup_id(preData != null ? preData.getId() : 0);
        request.setCategory_parent_id(-1);
        request.setCategory_id(-1);
        // These two requests run independently; whichever callback lands second triggers the merge
        // in handlerData.
        presenter.findGoodsListByGoodsGroupId(request);
        presenter.findPageGoodsListForGoodsGroup("", -1, preData != null ? preData.getId() : 0);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void findMenuGoodsCallback(int responseCode, List<GoodsMenuBean> datas) {
        groupDatas = datas;
        handlerData();
    }

    @Override
    public void findPageGoodsListForGoodsGroupCallback(int responseCode, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> datas) {
        goodsAll = datas;
        handlerData();
    }

    /**
     * Also fills goodsAll, here from a paged result, so it feeds the same merge as the callback
     * above.
     */
    @Override
    public void findPageGoodsListCallBack(int responseCode, GoodsBeanNew result) {
        goodsAll = result.getPage_store_goods().getList();
        handlerData();
    }

    /**
     * Matches each group entry to a good by id, in the group's order, copies the store id and
     * price data onto that good and passes the matches to managerView. Example: group ids 5, 9 and
     * goods ids 9, 5, 7 give [good 5, good 9]. A group entry with no matching good is skipped, and
     * only the first match per entry is taken.
     */
    private void handlerData() {
        if (groupDatas == null || goodsAll == null) {
            return;
        }
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> temp = new ArrayList<>(groupDatas.size());
        for (GoodsMenuBean bean : groupDatas) {
            for (GoodsBeanNew.PageStoreGoodsBean.ListBean good : goodsAll) {
                if (bean.getId() == good.getGoods_id()) {
                    good.setStore_id(bean.getStore_id());
                    good.handlerPrice(bean);
                    temp.add(good);
                    break;
                }
            }
        }
        if (managerView != null) {
            managerView.selectedGood(temp);
        }
    }

    /**
     * For chooseSize 3 the text is "确定(已选3)", 7 characters, and the range passed to setTextColor
     * runs from index 2 to 7, covering "(已选3)".
     */
    @Subscriber(tag = "goods_choose_num")
    private void refreshSureBtnNum(int chooseSize) {
        String str = "确定(已选" + chooseSize + ")";
        StringUtils.setTextColor(btnSure, 2, str.length(), getResources().getColor(R.color.color_cbcbcb), str, 0.875f);
    }

    /**
     * Closes the screen when a message is posted under this tag; the message text is not used.
     */
    @Subscriber(tag = "ADD_MENU_GOODS_SUCCESS")
    public void addSuccess(String msg) {
        finish();
    }

    @Override
    protected ManagerPresenter createPresenter() {
        return new ManagerPresenter(this);
    }



    /**
     * Only tv_sure is bound to this handler, so the id check passes for every call made by the
     * binding.
     */
    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            gotoFixPriceAct();
        }
    }

    /**
     * An empty selection only shows a toast. A selection of exactly 100 still travels in the
     * intent, while 101 or more is cloned into FixPriceActivity.cacheDatas and no "obj" extra is
     * set. Any exception while building the intent is printed and the screen stays open.
     */
    private void gotoFixPriceAct() {
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> chooseGoods = managerView.getChooseMenuGood();
        if (chooseGoods.size() == 0) {
            ToastUtil.showShort("请先选择商品");
            return;
        }
        try {
            Intent intent = new Intent(this, FixPriceActivity.class);
            intent.putExtra("groupId", preData != null ? preData.getId() : 0);//添加的所属分组
            intent.putExtra("category", (Serializable) managerView.myCategoryList);
            List<GoodsBeanNew.PageStoreGoodsBean.ListBean> list = new ArrayList<>(chooseGoods.size());
            // large selections are handed over through a static cache instead of the intent
            if (chooseGoods.size() > 100){
                for (GoodsBeanNew.PageStoreGoodsBean.ListBean bean:chooseGoods){
                    list.add(bean.clone());
                }
                FixPriceActivity.cacheDatas = list;
            }else {
                list.addAll(chooseGoods);
                intent.putExtra("obj", (Serializable) list);
            }
            openActivityByIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
