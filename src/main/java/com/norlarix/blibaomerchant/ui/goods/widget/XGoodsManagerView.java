/*
 * Shows a two-pane goods picker: a category list on the left, an optional sub-category tab row,
 * and a goods list on the right, fed by ManagerPresenter through the ManagerContract.View
 * callbacks. Picking a category or tab resolves one id (the first sub-category when any exist,
 * otherwise the category itself) and either asks the presenter or reuses a cached list. In mode 3
 * the view shows goodsMenuChooseAdapter, caches lists in cacheMap by id and search text, and
 * tracks toggled goods in chooseData; with a MenuGoodRequest it shows the caller's customAdapter
 * and caches in customMap by category id. Callers set the mode, request and group id, call
 * setConvertView, then refreshCategory, whose category list comes back through
 * findCategoryListCallBack and chooses what to load. After selection changes, per-category counts
 * are recomputed and the total is posted on EventBus under the "goods_choose_num" tag.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.GoodsMenuBean;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.MenuGoodRequest;
import com.norlarix.blibaomerchant.ui.goods.adapter.ChooseGoodMenuAdapter;
import com.norlarix.blibaomerchant.ui.goods.adapter.GoodsResClsAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ManagerContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Also serves as the ActionSheetDialog listener, passing the chosen sheet entry on to
 * moreClickListener.
 */
public class XGoodsManagerView extends LinearLayout implements ManagerContract.View, ActionSheetDialog.OnSheetItemClickListener {

    @BindView(R.id.res_cls_recycler)
    RecyclerView resRecycler;
    @BindView(R.id.sub_cls_tab)
    GoodsTabView subClsTab;
    @BindView(R.id.empty_view)
    EmptyHintView emptyHintView;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;

    GoodsResClsAdapter resClsAdapter;
    public ChooseGoodMenuAdapter goodsMenuChooseAdapter;

    ManagerPresenter presenter;

    private int groupId;

    public RecyclerArrayAdapter customAdapter;

    /**
     * With the empty default, cache keys are the category id followed by the ':' separator.
     */
    private String searchName = "";

    /**
     * Mode 3 cache of goods lists; it is read by the category and tab click handlers and written
     * by the page-goods callbacks. Empty results are never stored, so an empty category is
     * requested again on every click.
     */
    HashMap<String, List<GoodsBeanNew.PageStoreGoodsBean.ListBean>> cacheMap;
    /**
     * Custom-mode cache keyed by the sub-category id, or by the parent id when there is no
     * sub-category; it is cleared by refreshData and both refreshCategory overloads so the next
     * lookup reloads.
     */
    HashMap<Integer, List> customMap;
    private HashMap<Integer, List<GoodsChooseBean.ListBean>> chooseCacheMap;

    /**
     * Filled in place by findCategoryListCallBack and handed to resClsAdapter, so the adapter
     * positions match indices into this list.
     */
    public List<GoodsCategoryBean> myCategoryList = new ArrayList<>();
    /**
     * 选中的数据
     */
    private final List<GoodsBeanNew.PageStoreGoodsBean.ListBean> chooseData = new LinkedList<>();
    /**
     * -1 means no category has been chosen yet, which makes findCategoryListCallBack start from
     * the first entries; afterwards it holds the id whose goods are shown (the sub-category id
     * when one exists).
     */
    private int indexCategoryId = -1;

    /**
     * Index into the current category's sub-category list; it is clamped back to 0 when a reload
     * returns fewer sub-categories.
     */
    private int subTabPosition = 0;

    /**
     * Last non-empty goods list from a callback, or null after an empty one; selectedGood uses it
     * to sync displayed rows with chooseData.
     */
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> dataList;

    private boolean isParent = false;

    /**
     * 3 selects the choose-list mode; findCustomGoodsListCallBack also routes lists to
     * customAdapter when this is Integer.MAX_VALUE.
     */
    private int viewType = 0;

    private Dialog loadingDialog;

    GoodsItemClickListener moreClickListener;

    GoodsBeanNew.PageStoreGoodsBean.ListBean clickGood;

    /**
     * Position of the selected left-hand category, kept across reloads and clamped to 0 if the new
     * list is shorter.
     */
    private int resPosition;

    /**
     * Goods to mark as chosen, kept from the last selected() call.
     */
    private List<GoodsMenuBean> preSelected;

    public XGoodsManagerView(Context context) {
        this(context, null);
    }

    /**
     * Bottom padding read from the first XGoodsManagerView styleable attribute, 0 when absent;
     * setConvertView applies it to both lists.
     */
    private float childClipBottom;

    public XGoodsManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.layout);
    }

    public XGoodsManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.XGoodsManagerView);
        if (ta != null) {
            // Index 0 is the first attribute declared in the XGoodsManagerView styleable;
            // recycling the TypedArray right after the read returns it to the pool.
            childClipBottom = ta.getDimension(0, 0);
            ta.recycle();
        }
    }

    /**
     * 自定义数据
     */
    private MenuGoodRequest request;

    /**
     * The view only reads this list; it is handed out by reference through getMyGoodsChooseList
     * and drives category counts outside mode 3.
     */
    private final List<GoodsChooseBean.ListBean> myGoodsChooseList = new LinkedList<>();

    public List<GoodsChooseBean.ListBean> getMyGoodsChooseList() {
        return myGoodsChooseList;
    }

    /**
     * Must be called before setConvertView to affect which adapter goodsRecycler receives there.
     */
    public void showViewType(int type) {
        this.viewType = type;
    }

    public void setGroupId(int id) {
        this.groupId = id;
    }

    /**
     * Before setConvertView the views are not yet bound, so this only stores the values and
     * setConvertView installs the adapter later (unless type is 3); afterwards goodsRecycler is
     * non-null and the adapter is swapped in at once.
     */
    public void showViewType(int type, MenuGoodRequest request, RecyclerArrayAdapter adapter) {
        this.viewType = type;
        this.request = request;
        this.customAdapter = adapter;
        if (goodsRecycler != null) {
            resClsAdapter.setAdapterTag(false);
            goodsRecycler.setAdapter(adapter);
        }
    }

    /**
     * Only changes the cache key for later lookups and requests; it does not reload by itself.
     */
    public void setSearchName(String name) {
        this.searchName = name;
    }

    public String getSearchName() {
        return this.searchName;
    }

    /**
     * Must run once before any other call that touches presenter, the caches or the bound views,
     * because all of them are created here; viewType and request must already be set, since the
     * adapter choice below reads them.
     */
    public void setConvertView() {
        isParent = SpUtil.getBoolean("parent_shop");
        loadingDialog = DialogLoadingUtils.createDialog(getContext());
        presenter = new ManagerPresenter(this);
        // Registers this view as an EventBus subscriber.
        EventBus.getDefault().register(this);
        cacheMap = new HashMap<>();
        chooseCacheMap = new HashMap<>();
        customMap = new HashMap<>();
        LayoutInflater.from(getContext()).inflate(R.layout.view_goods_manager_layout, this, true);
        // Binding comes after inflation so the BindView fields resolve to the children of the
        // layout just added.
        ButterKnife.bind(this);

        resClsAdapter = new GoodsResClsAdapter(getContext(), myCategoryList);
        resRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        resRecycler.setAdapter(resClsAdapter);

        goodsMenuChooseAdapter = new ChooseGoodMenuAdapter(getContext(), null);
        goodsMenuChooseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsBeanNew.PageStoreGoodsBean.ListBean bean = goodsMenuChooseAdapter.getItem(position);
                // A good that is already checked and has store id 0 cannot be unchecked: the toast
                // is shown and the toggle is skipped.
                if (bean.isCheck()) {
                    if (bean.getStore_id() == 0) {
                        ToastUtil.showShort("集团商品无法取消");
                        return;
                    }
                }
                /**
                 * 修改商品的所属门店id  （选中商品）
                 */
                if (bean.getStore_id() == 0) {
                    // An unchecked good with store id 0 takes the current shop id from SpUtil
                    // before it is checked.
                    bean.setStore_id(SpUtil.getInt("shopperId"));
                }
                bean.setCheck(!bean.isCheck());
                if (bean.isCheck()) {
                    chooseData.add(bean);
                } else {
                    // Removal relies on the bean's equals, the same match
                    // findPageGoodsListForGoodsGroupCallback uses when swapping instances into
                    // chooseData.
                    chooseData.remove(bean);
                }
                goodsMenuChooseAdapter.notifyItemChanged(position);
                // Recomputes the per-category badges and posts the new total.
                refreshSureNum();
            }
        });
        goodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        if (viewType == 3) {
            resClsAdapter.setAdapterTag(false);
            goodsRecycler.setAdapter(goodsMenuChooseAdapter);
        } else {
            if (request != null) {
                resClsAdapter.setAdapterTag(false);
                goodsRecycler.setAdapter(customAdapter);
            }
        }
        resClsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                resClsAdapter.setSelectItem(position);
                resPosition = position;
                GoodsCategoryBean categoryBean = myCategoryList.get(position);
                int id = categoryBean.getId();

                // For example, a category with sub-categories [45, 46] loads 45 and shows the tab
                // on position 0, while a category with no sub-categories loads its own id.
                List<GoodsCategoryBean.SubCategoryListBean> list =
                        categoryBean.getSub_category_list();
                if (list != null && list.size() > 0) {
                    subTabPosition = 0;
                    id = list.get(subTabPosition).getId();
                    subClsTab.setVisibility(View.VISIBLE);
                    subClsTab.bindData(list, subTabPosition);
                    // The goods list gets 50dp of top padding while the tab row is visible and
                    // loses it when the tab is hidden.
                    goodsRecycler.setPadding(0, DensityUtil.dp2px(50), 0, 0);
                    if (request != null) {
                        // The parent id is passed as 0, so addRequestArg uses the sub-category id
                        // as its cache key.
                        addRequestArg(0, id);
                    }
                } else {
                    subClsTab.setVisibility(View.GONE);
                    goodsRecycler.setPadding(0, 0, 0, 0);
                    if (request != null) {
                        addRequestArg(id, 0);
                    }
                }
                if (viewType == 3) {
                    // Cache key is the category id, a ':' separator and the search text. For example,
                    // id 12 with search "tea" gives "12:tea", and with an empty search it gives "12:".
                    if (cacheMap.get(id + ":" + searchName) == null) {
                        presenter.findPageGoodsListForGoodsGroup(searchName, id, groupId);
                    } else {
                        goodsMenuChooseAdapter.setmObjects(cacheMap.get(id + ":" + searchName));
                        emptyHintView.setVisibility(GONE);
                    }
                }
                // Stored even on a cache hit, so refreshData later reloads this same id.
                indexCategoryId = id;
            }
        });
        subClsTab.setTabClickListener(new TabClickListener() {

            @Override
            public void onTabItemClick(GoodsCategoryBean.SubCategoryListBean data, int position) {
                int id = data.getId();
                subTabPosition = position;
                if (viewType == 3) {
                    // Same cache-or-request rule as the category click, keyed by the tapped
                    // sub-category's id and the current search text.
                    if (cacheMap.get(id + ":" + searchName) == null) {
                        presenter.findPageGoodsListForGoodsGroup(searchName, id, groupId);
                    } else {
                        goodsMenuChooseAdapter.setmObjects(cacheMap.get(id + ":" + searchName));
                        emptyHintView.setVisibility(GONE);
                    }
                } else if (request != null) {
                    addRequestArg(0, id);
                }
                indexCategoryId = id;
            }
        });

        // With clipToPadding off, the list content scrolls into the bottom padding area instead of
        // being cut off at it.
        if (0 != childClipBottom) {
            resRecycler.setPadding(resRecycler.getPaddingLeft(), resRecycler.getPaddingTop(), resRecycler.getPaddingRight(), (int) childClipBottom);
            goodsRecycler.setPadding(goodsRecycler.getPaddingLeft(), goodsRecycler.getPaddingTop(), goodsRecycler.getPaddingRight(), (int) childClipBottom);
            resRecycler.setClipToPadding(false);
            goodsRecycler.setClipToPadding(false);
        }
    }

    public void setMoreClickListener(GoodsItemClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> categoryList) {
        // The list is cleared and refilled in place because resClsAdapter was built on this same
        // instance.
        myCategoryList.clear();
        for (GoodsCategoryBean categoryBean : categoryList) {
            // Only categories with bound goods are shown; sub-categories without goods are pruned
            // from every category, including those left out.
            if (categoryBean.getBind_goods_num() > 0) {
                myCategoryList.add(categoryBean);
            }
            List<GoodsCategoryBean.SubCategoryListBean> subList = categoryBean.getSub_category_list();
            if (subList != null) {
                // Walks backwards so removing index i does not shift the entries still to be
                // checked.
                for (int i = subList.size() - 1; i > -1; i--) {
                    GoodsCategoryBean.SubCategoryListBean bean = subList.get(i);
                    if (bean.getBind_goods_num() == 0) {
                        subList.remove(i);
                    }
                }
            }
        }
        resClsAdapter.setmObjects(myCategoryList);
        if (myCategoryList.size() > 0) {
            // For example, a saved position 5 against a new list of 3 categories falls back to 0.
            resPosition = resPosition < myCategoryList.size() ? resPosition : 0;
            List<GoodsCategoryBean.SubCategoryListBean> list =
                    myCategoryList.get(resPosition).getSub_category_list();
            if (list != null && list.size() > 0) {
                // Both branches load the sub-category at subTabPosition: on the first load it is
                // reset to 0, on later loads a stale position past the end also becomes 0.
                if (indexCategoryId == -1) {
                    subTabPosition = 0;
                    indexCategoryId = list.get(subTabPosition).getId();
                    // Parent id 0 with a sub-category id makes requestGoodsDatas query the
                    // sub-category.
                    requestGoodsDatas(0, indexCategoryId);
                } else {
                    subTabPosition = subTabPosition < list.size() ? subTabPosition : 0;
                    indexCategoryId = list.get(subTabPosition).getId();
                    requestGoodsDatas(0, indexCategoryId);

                }
                subClsTab.setVisibility(View.VISIBLE);
                subClsTab.bindData(list, subTabPosition);
                goodsRecycler.setPadding(0, DensityUtil.dp2px(50), 0, 0);
            } else {
                // On the first load the first category is used; on later loads the saved position,
                // clamped, is kept.
                if (indexCategoryId == -1) {
                    resPosition = 0;
                    indexCategoryId = myCategoryList.get(resPosition).getId();
                    requestGoodsDatas(indexCategoryId, 0);

                } else {
                    resPosition = resPosition < myCategoryList.size() ? resPosition : 0;
                    indexCategoryId = myCategoryList.get(resPosition).getId();
                    requestGoodsDatas(indexCategoryId, 0);
                }
                subClsTab.setVisibility(View.GONE);
                goodsRecycler.setPadding(0, 0, 0, 0);
            }
            // Counts here match chosen goods by category name, using the parent category name when
            // present, whereas refreshSureNum matches by id through isContainId.
            if (myGoodsChooseList.size() > 0) {
                for (GoodsCategoryBean goodsCategoryBean : myCategoryList) {
                    int num = 0;
                    for (GoodsChooseBean.ListBean bean : myGoodsChooseList) {
                        if (bean.getParent_category_name() != null) {
                            if (bean.getParent_category_name().equals(goodsCategoryBean.getName())) {
                                // addNum returns the updated running total for this category.
                                num = bean.addNum(num);
                            }
                        } else {
                            if (bean.getCategory_name().equals(goodsCategoryBean.getName())) {
                                num = bean.addNum(num);
                            }
                        }
                    }
                    goodsCategoryBean.setChooseCount(num);
                }
                resClsAdapter.notifyDataSetChanged();
            }
            // The callback learns whether any category with bound goods exists, so the owner can
            // show an empty state.
            if (callback != null) {
                callback.doEmptyCategory(false);
            }
        } else {
            if (callback != null) {
                callback.doEmptyCategory(true);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Chooses the sub-category id when it is non-zero, else the parent id: (0, 45) queries 45 and
     * (12, 0) queries 12. In mode 3 this always hits the presenter and skips cacheMap.
     */
    private void requestGoodsDatas(int parentCategoryId, int indexCategoryId) {
        if (viewType == 3) {
            presenter.findPageGoodsListForGoodsGroup(searchName, indexCategoryId != 0 ? indexCategoryId : parentCategoryId, groupId);
        } else if (request != null) {
            addRequestArg(parentCategoryId, indexCategoryId);
        }
    }

    private void addRequestArg(int parentCategoryId, int categoryId) {
        // For example, (12, 0) uses key 12 and (0, 45) uses key 45.
        int key = categoryId == 0 ? parentCategoryId : categoryId;
        List myData = customMap.get(key);
        // Both request fields are updated even on a cache hit, so a later refreshData repeats the
        // query for the category now shown.
        request.setCategory_id(categoryId);
        request.setCategory_parent_id(parentCategoryId);
        if (myData == null) {
            // findGoods gets the first try with the presenter; only when it returns false does the
            // group-id query run instead.
            if (!request.findGoods(presenter)) {
                presenter.findGoodsListByGoodsGroupId(request);
            }
        } else {
            if (customAdapter != null) {
                customAdapter.setmObjects(myData);
                emptyHintView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void findMenuGoodsCallback(int goodsId, List<GoodsMenuBean> menuList) {
        // Nothing happens until the empty view and a custom adapter both exist.
        if (emptyHintView != null && customAdapter != null) {
            if (menuList != null && menuList.size() > 0) {
                // The list is cached under the id passed in, which addRequestArg later looks up as
                // its category key.
                customMap.put(goodsId, menuList);
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable r = new Runnable() {
                    public void run() {
                        emptyHintView.setVisibility(GONE);
                        customAdapter.setmObjects(menuList);
                    }
                };
                // Posting to the main looper runs the adapter update as a message on the UI
                // thread; the empty branch below updates right away on the calling thread.
                handler.post(r);

            } else {
                customAdapter.setmObjects(null);
                emptyHintView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void findPageGoodsListForGoodsGroupCallback(int categoryId, List<GoodsBeanNew.PageStoreGoodsBean.ListBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            this.dataList = dataList;
            for (GoodsBeanNew.PageStoreGoodsBean.ListBean bean : dataList) {
                // A fresh bean equal to a chosen one takes over its store id, check state and
                // price, then replaces it in chooseData, so the displayed row and the selection
                // share one object and later toggles change both.
                int index = chooseData.indexOf(bean);
                if (index != -1) {
                    GoodsBeanNew.PageStoreGoodsBean.ListBean tmp = chooseData.get(index);
                    bean.setStore_id(tmp.getStore_id());
                    bean.setCheck(tmp.isCheck());
                    bean.parsePrice(tmp);
                    chooseData.set(index, bean);
                }
            }
            // The key uses searchName as it is when the response arrives, so changing the search
            // text while a request is pending files the result under the new text.
            cacheMap.put(categoryId + ":" + searchName, this.dataList);
            if (viewType == 3) {
                goodsMenuChooseAdapter.setmObjects(this.dataList);
            }
            emptyHintView.setVisibility(GONE);
        } else {
            this.dataList = null;
            if (viewType == 3) {
                goodsMenuChooseAdapter.setmObjects(null);
            }
            // Empty results clear dataList and show the empty view, and are not cached.
            emptyHintView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void findCustomGoodsListCallBack(int key, String cName, GoodsBeanNew goodsBean) {
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> dataList = goodsBean.getPage_store_goods().getList();
        if (dataList != null && dataList.size() > 0) {
            this.dataList = goodsBean.getPage_store_goods().getList();
            // Unlike the page-goods callbacks, displayed entries are replaced by the chosen
            // instances instead of copying their state onto the fresh beans.
            for (int i = 0, size = dataList.size(); i < size; i++) {
                GoodsBeanNew.PageStoreGoodsBean.ListBean bean = dataList.get(i);
                int index = chooseData.indexOf(bean);
                if (index != -1) {
                    dataList.set(i, chooseData.get(index));
                }
            }
            customMap.put(key, this.dataList);
            if (viewType == 3) {
                goodsMenuChooseAdapter.setmObjects(this.dataList);
            } else if (viewType == Integer.MAX_VALUE) {
                customAdapter.setmObjects(this.dataList);
            }
            emptyHintView.setVisibility(GONE);
            // Recounts the category badges from chooseData and posts the total.
            refreshSureNum(chooseData);
        } else {
            this.dataList = null;
            if (viewType == 3) {
                goodsMenuChooseAdapter.setmObjects(null);
            } else if (viewType == Integer.MAX_VALUE) {
                customAdapter.setmObjects(null);
            }
            emptyHintView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void findPageGoodsListCallBack(int key, GoodsBeanNew goodsBean) {
        List<GoodsBeanNew.PageStoreGoodsBean.ListBean> dataList = goodsBean.getPage_store_goods().getList();
        if (dataList != null && dataList.size() > 0) {
            this.dataList = goodsBean.getPage_store_goods().getList();
            for (GoodsBeanNew.PageStoreGoodsBean.ListBean bean : dataList) {
                int index = chooseData.indexOf(bean);
                if (index != -1) {
                    GoodsBeanNew.PageStoreGoodsBean.ListBean tmp = chooseData.get(index);
                    bean.setStore_id(tmp.getStore_id());
                    bean.setCheck(tmp.isCheck());
                    bean.parsePrice(tmp);
                    chooseData.set(index, bean);
                }
            }
            // Same merge and caching as findPageGoodsListForGoodsGroupCallback, keyed by the id
            // given with the response.
            cacheMap.put(key + ":" + searchName, this.dataList);
            if (viewType == 3) {
                goodsMenuChooseAdapter.setmObjects(this.dataList);
            }
            emptyHintView.setVisibility(GONE);
        } else {
            this.dataList = null;
            if (viewType == 3) {
                goodsMenuChooseAdapter.setmObjects(null);
            }
            emptyHintView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShort(msg);
        // Any open loading dialog is closed after the message is shown.
        hideLoading();
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(int position, String title) {
        if (moreClickListener != null) {
            // Passes the sheet choice along with whichever good is held in clickGood at that
            // moment.
            moreClickListener.onMoreClick(clickGood, position, title);
        }
    }

    /**
     * Returns the live selection list, not a copy, so the caller sees later toggles.
     */
    public List<GoodsBeanNew.PageStoreGoodsBean.ListBean> getChooseMenuGood() {
        return chooseData;
    }

    @Override
    public void findPageGoodsSizeListCallBack(int categoryId, GoodsChooseBean goodsBean) {
        if (goodsBean.getList() != null && goodsBean.getList().size() > 0) {
            List<GoodsChooseBean.ListBean> dataList = goodsBean.getList();
            ArrayList<GoodsChooseBean.ListBean> list = new ArrayList<>();
            for (GoodsChooseBean.ListBean bean : dataList) {
                // Only goods with is_package 0 are listed; all others are dropped before caching
                // and display.
                if (bean.getIs_package() == 0) {
                    list.add(bean);
                }
            }
            // Swaps in the instances already in myGoodsChooseList, so their state carries over to
            // the displayed rows.
            checkDiff_1(list);
            customMap.put(categoryId, list);
            if (customAdapter != null) {
                customAdapter.setmObjects(list);
            }
            emptyHintView.setVisibility(GONE);
            refreshSureNum();
        } else {
            if (customAdapter != null) {
                customAdapter.setmObjects(null);
            }
            emptyHintView.setVisibility(VISIBLE);
        }
    }

    public List<GoodsBeanNew.PageStoreGoodsBean.ListBean> getChooseData() {
        return chooseData;
    }

    /**
     * For each category, counts the given goods whose category id it contains; the total is the
     * sum of those per-category counts. Example: three chosen goods, two in category A and one in
     * B, give badges 2 and 1 and post 3.
     */
    public void refreshSureNum(List<GoodsBeanNew.PageStoreGoodsBean.ListBean> chooseData) {
        int count = 0;
        for (GoodsCategoryBean bean : myCategoryList) {
            int num = 0;
            for (GoodsBeanNew.PageStoreGoodsBean.ListBean tmp : chooseData) {
                if (bean.isContainId(tmp.getCategory_id())) {
                    count++;
                    num++;
                }
            }
            bean.setChooseCount(num);
        }
        resClsAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(count, "goods_choose_num");
    }

    /**
     * Mode 3 counts chooseData; other modes count myGoodsChooseList, by the same category-id rule
     * as the overload above.
     */
    public void refreshSureNum() {
        if (viewType == 3) {
            int count = 0;
            for (GoodsCategoryBean bean : myCategoryList) {
                int num = 0;
                for (GoodsBeanNew.PageStoreGoodsBean.ListBean tmp : chooseData) {
                    if (bean.isContainId(tmp.getCategory_id())) {
                        count++;
                        num++;
                    }
                }
                bean.setChooseCount(num);
            }
            resClsAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(count, "goods_choose_num");
        } else {
            int count = 0;
            for (GoodsCategoryBean categoryBean : myCategoryList) {
                int num = 0;
                for (GoodsChooseBean.ListBean bean : myGoodsChooseList) {
                    if (categoryBean.isContainId(bean.getCategory_id())) {
                        count++;
                        num++;
                    }
                }
                categoryBean.setChooseCount(num);
            }
            resClsAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(count, "goods_choose_num");
        }
    }

    public List<GoodsCategoryBean> getCategoryList() {
        return this.myCategoryList;
    }


    /**
     * Mode 3 re-queries the current id without clearing cacheMap, and the callback overwrites that
     * entry; custom mode clears customMap and repeats the last request.
     */
    public void refreshData() {
        if (viewType == 3) {
            presenter.findPageGoodsListForGoodsGroup(searchName, indexCategoryId, groupId);
        } else if (request != null) {
            customMap.clear();
            presenter.findGoodsListByGoodsGroupId(request);
        }
    }

    /**
     * For each already-chosen item, the first equal entry in the new list is replaced by the
     * chosen instance; items with no match are left alone.
     */
    private void checkDiff_1(List<GoodsChooseBean.ListBean> dataList) {
        for (GoodsChooseBean.ListBean newBean : myGoodsChooseList) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                if (newBean.equals(dataList.get(i))) {
                    dataList.set(i, newBean);
                    break;
                }
            }
        }
    }

    /**
     * Clearing customMap first makes the goods of the category picked after the reload come from
     * the presenter, not from stale cache entries.
     */
    public void refreshCategory() {
        customMap.clear();
        presenter.findCategoryList();
    }

    public void refreshCategory(int type) {
        customMap.clear();
        presenter.findMenuCategoryList(type);
    }

    public void selected(List<GoodsMenuBean> goodsIds) {
        // The list is kept in preSelected and applied to chooseData at once.
        this.preSelected = goodsIds;
        doSelected();
    }

    private void doSelected() {
        if (preSelected != null && preSelected.size() > 0) {
            for (GoodsMenuBean menuBean : preSelected) {
                GoodsBeanNew.PageStoreGoodsBean.ListBean bean = new GoodsBeanNew.PageStoreGoodsBean.ListBean();
                // Each menu bean is converted into a goods bean and matched against chooseData by
                // equals: new ones are appended as checked, existing ones are just re-checked.
                bean.parse(menuBean);
                bean.setCheck(true);
                int index = chooseData.indexOf(bean);
                if (index == -1) {
                    chooseData.add(bean);
                } else {
                    GoodsBeanNew.PageStoreGoodsBean.ListBean tmp = chooseData.get(index);
                    tmp.setCheck(true);
                }
            }
            goodsMenuChooseAdapter.notifyDataSetChanged();
            refreshSureNum();
        }
    }

    public void selectedGood(List<GoodsBeanNew.PageStoreGoodsBean.ListBean> ids) {
        for (GoodsBeanNew.PageStoreGoodsBean.ListBean menuBean : ids) {
            menuBean.setCheck(true);
            // An existing entry takes the incoming store id and price; a new one is appended,
            // which puts it at the last index.
            int indexOf = chooseData.indexOf(menuBean);
            if (indexOf == -1) {
                chooseData.add(menuBean);
            } else {
                GoodsBeanNew.PageStoreGoodsBean.ListBean tmp = chooseData.get(indexOf);
                tmp.setCheck(true);
                tmp.setStore_id(menuBean.getStore_id());
                tmp.parsePrice(menuBean);
            }
            if (dataList != null) {
                for (GoodsBeanNew.PageStoreGoodsBean.ListBean bean : dataList) {
                    // Rows are matched by goods id here rather than equals. A matching displayed
                    // row takes the same state and then replaces the chooseData entry, at its old
                    // index or, for a new entry, at the last index where it was just appended.
                    // Example: with 2 chosen goods, a new good goes to index 2 and is then
                    // replaced there by the displayed row.
                    if (bean.getGoods_id() == menuBean.getGoods_id()) {
                        bean.setCheck(true);
                        bean.setStore_id(menuBean.getStore_id());
                        bean.parsePrice(menuBean);
                        if (indexOf != -1) {
                            chooseData.set(indexOf, bean);
                        } else {
                            chooseData.set(chooseData.size() - 1, bean);
                        }
                    }
                }
            }
        }
        goodsMenuChooseAdapter.notifyDataSetChanged();
        refreshSureNum();
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    private ICallback callback;

    /**
     * Told by findCategoryListCallBack whether the filtered category list came back empty.
     */
    public interface ICallback {
        void doEmptyCategory(boolean isEmpty);
    }
}
