/*
 * Shows a two-level goods catalogue: a category list, an optional sub-category tab strip, and a
 * goods list whose adapter depends on viewType (0 shows an action menu per row, 1 shows quantity
 * counters, 2 shows check toggles). Call showViewType and the preselection setters first, then
 * setConvertView, which builds the presenter, caches and adapters and fixes the goods adapter from
 * viewType. Category and goods data arrive through the ManagerContract callbacks after
 * ManagerPresenter requests. Choice beans are cached per class id so edits survive category
 * switches, and totals are posted on EventBus under "goods_choose_num".
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

import android.app.Dialog;
import android.content.Context;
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
import com.norlarix.blibaomerchant.ui.goods.adapter.ChooseGoodGroupAdapter;
import com.norlarix.blibaomerchant.ui.goods.adapter.ChooseGoodsAdapter;
import com.norlarix.blibaomerchant.ui.goods.adapter.GoodsAdapter;
import com.norlarix.blibaomerchant.ui.goods.adapter.GoodsResClsAdapter;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.ManagerContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.ManagerPresenter;
import com.norlarix.blibaomerchant.ui.view.EmptyHintView;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Serves as both the presenter's view and the action sheet's item listener, so taps on sheet
 * entries come back through onClick in this class.
 */
public class GoodsManagerView extends LinearLayout implements ManagerContract.View, ActionSheetDialog.OnSheetItemClickListener {

    /**
     * Sheet labels double as the type string handed to GoodsItemClickListener.onMoreClick, so a
     * receiver can tell actions apart by comparing against these public constants.
     */
    public static final String SHEET_EDIT_ITEM = "编辑";
    public static final String SHEET_UP_ITEM = "上架并分配到店铺";
    public static final String SHEET_DOWN_ITEM = "从店铺下架并取消分配";
    public static final String SHEET_DETAIL_ITEM = "详情";
    public static final String SHEET_LOCK_ITEM = "锁菜";
    public static final String SHEET_DEL_LOCK_ITEM = "取消锁菜";
    public static final String SHEET_DEL_ITEM = "删除";
    public static final String SHEET_GUQ_ITEM = "估清";
    public static final String SHEET_DEL_GUQ_ITEM = "取消估清";
    public static final String STORE_TO_GROUP = "转为集团商品";

    /**
     * Two title pairs for the shelf entries; initSheetDialog picks the "group" pair or the plain
     * pair per shopper from a stored flag.
     */
    public static final String SUB_UP_SHELF = "上架";
    public static final String SUB_DOWN_SHELF = "下架";
    public static final String SUB_SHEET_UP_ITEM = "加入菜谱"; //集团商品
    public static final String SUB_SHEET_DOWN_ITEM = "从菜谱移除"; //集团商品

    /**
     * Built on first use in initSheetDialog and reused for every later row tap.
     */
    private ActionSheetDialog sheetDialog;

    GoodsResClsAdapter resClsAdapter;

    public GoodsAdapter goodsAdapter;
    public ChooseGoodsAdapter goodsChooseAdapter;
    public ChooseGoodGroupAdapter goodsGroupChooseAdapter;


    public GoodsManagerView(Context context) {
        this(context, null);
    }

    public GoodsManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.layout);
    }

    public GoodsManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    GoodsItemClickListener moreClickListener;
    ManagerPresenter presenter;

    @BindView(R.id.empty_view)
    EmptyHintView emptyHintView;

    @BindView(R.id.res_cls_recycler)
    RecyclerView resRecycler;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;

    /**
     * Class id of the category whose goods are shown; -1 means none is chosen yet, and
     * findCategoryListCallBack then falls back to the first category or sub-category.
     */
    private int indexCategoryId = -1;

    List<GoodsCategoryBean> myCategoryList = new ArrayList<>();
    private Dialog loadingDialog;

    /**
     * Last non-empty goods page for viewType 0.
     */
    private List<GoodsBeanNew.PageStoreGoodsBean.ListBean> dataList;

    private int viewType = 0; //0-正常的状态 1-数量选择样式 2-勾选选择样式

    /**
     * Full, unfiltered list from the last size-list response, package goods included; checkDiff_1
     * and checkDiff_2 mark beans in this list.
     */
    private List<GoodsChooseBean.ListBean> dataChooseList;
    /**
     * Goods chosen earlier, passed in for viewType 1; they are matched by goods id and size id to
     * restore quantities.
     */
    private List<GoodsChooseBean.ListBean> goodsChooseBeans;
    /**
     * Goods chosen earlier for viewType 2; a match marks the bean checked with quantity 1.
     */
    private List<GroupChooseBeaan.SuitGroupGoodsBean> groupGoodsBeans;

    /**
     * Goods list per class id for viewType 0, filled by findPageGoodsListCallBack.
     */
    HashMap<Integer, List<GoodsBeanNew.PageStoreGoodsBean.ListBean>> cacheMap;
    /**
     * Filtered choice lists per class id. The adapters edit these bean objects in place, so
     * reusing a cached list on a category switch keeps the counts and checks the user already set.
     */
    private HashMap<Integer, List<GoodsChooseBean.ListBean>> chooseCacheMap;

    //右边tab
    @BindView(R.id.sub_cls_tab)
    GoodsTabView subClsTab;

    /**
     * Row that the action sheet and detail click act on; onClick forwards it to the listener.
     */
    GoodsBeanNew.PageStoreGoodsBean.ListBean clickGood;

    private GoodsChooseBean.ListBean chooseChild;

    private TextView chooseTv;

    /**
     * Index of the last tapped top-level category, kept so a category reload reselects it.
     */
    private int resPosition;

    /**
     * Index of the last tapped sub-category tab, reset to 0 whenever a top-level category is
     * tapped, and passed to bindData after a reload.
     */
    private int subTabPosition = 0;

    /**
     * Read from SpUtil in setConvertView; true selects the fuller action sheet in initSheetDialog.
     */
    private boolean isParent = false;
    /**
     * Merged choice list, rebuilt by refreshSureNum and refreshOnlySureNum, and read by
     * getChooseGoodsList.
     */
    private List<GoodsChooseBean.ListBean> myGoodsChooseList;
    private List<GroupChooseBeaan.SuitGroupGoodsBean> myGroupChooseList;

    /**
     * Must be called before setConvertView, since setConvertView reads viewType to pick the goods
     * adapter and the category tag.
     */
    public void showViewType(int viewType){
        this.viewType = viewType;
    }

    /**
     * Preselection for viewType 1; set before categories load so findCategoryListCallBack can fill
     * the per-category counts.
     */
    public void setViewType1Data(List<GoodsChooseBean.ListBean> data){
        this.goodsChooseBeans = data;
    }

    /**
     * Preselection for viewType 2, matched by category name in findCategoryListCallBack.
     */
    public void setViewType2Data(List<GroupChooseBeaan.SuitGroupGoodsBean> data){
        this.groupGoodsBeans = data;
    }

    /**
     * One-time setup: calling it again registers with EventBus again and replaces the caches,
     * presenter and adapters.
     */
    public void setConvertView(){
        isParent = SpUtil.getBoolean("parent_shop");
        loadingDialog= DialogLoadingUtils.createDialog(getContext());
        presenter = new ManagerPresenter(this);
        EventBus.getDefault().register(this);
        cacheMap = new HashMap<>();
        chooseCacheMap = new HashMap<>();

        myGoodsChooseList = new ArrayList<>();
        myGroupChooseList = new ArrayList<>();

        // Inflates into this layout before ButterKnife.bind, so the bound views exist when bind
        // looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.view_goods_manager_layout, this, true);

        ButterKnife.bind(this);
        resClsAdapter = new GoodsResClsAdapter(getContext(), myCategoryList);
        resRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        resRecycler.setAdapter(resClsAdapter);

        goodsAdapter = new GoodsAdapter(getContext(), null);
        goodsChooseAdapter = new ChooseGoodsAdapter(getContext(), null);
        goodsGroupChooseAdapter = new ChooseGoodGroupAdapter(getContext(), null);

        // viewType 2 toggle: a checked bean becomes unchecked with quantity 0, any other becomes
        // checked with quantity 1, then refreshSureNum recounts the categories and the total.
        goodsGroupChooseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                GoodsChooseBean.ListBean child = goodsGroupChooseAdapter.getItem(index);
                if (child.isChecked()){
                    child.setChooseNum(0);
                    child.setChecked(false);
                }else {
                    child.setChooseNum(1);
                    child.setChecked(true);
                }
                goodsGroupChooseAdapter.notifyDataSetChanged();
                refreshSureNum();
            }
        });

        // viewType 1 counters: plus adds one (2 becomes 3), minus subtracts one but stops at 0 (0
        // stays 0); each change recounts through refreshSureNum.
        goodsChooseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object itemBean, int position) {
                chooseChild = (GoodsChooseBean.ListBean) itemBean;
                switch (view.getId()){
                    case R.id.choose_add_img:
                        //加号
                        Integer chooseNum = chooseChild.getChooseNum();
                        chooseChild.setChooseNum(chooseNum+1);
                        goodsChooseAdapter.notifyDataSetChanged();
                        refreshSureNum();
                        break;
                    case R.id.choose_sub_img:
                        //减号
                        Integer subNum = chooseChild.getChooseNum();
                        chooseChild.setChooseNum(subNum > 0 ? subNum - 1: 0);

                        goodsChooseAdapter.notifyDataSetChanged();
                        refreshSureNum();
                        break;
                }
            }
        });

        // The view-click listener opens the action sheet built for the tapped bean and keeps that
        // bean in clickGood for onClick.
        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object itemBean, int position) {
                clickGood = (GoodsBeanNew.PageStoreGoodsBean.ListBean) itemBean;

                initSheetDialog(clickGood).show();
            }
        });

        // The row-click listener sends the tapped row to the listener as a detail request with
        // which 0.
        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                clickGood = goodsAdapter.getItem(index);
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick(clickGood, 0, SHEET_DETAIL_ITEM);
                }
            }
        });

        goodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is chosen once here; a later showViewType call does not swap it.
        if (viewType == 0){
            //正常样式
            resClsAdapter.setAdapterTag(true);
            goodsRecycler.setAdapter(goodsAdapter);
        }else if (viewType == 1){
            //搭配样式
            goodsRecycler.setAdapter(goodsChooseAdapter);
            resClsAdapter.setAdapterTag(false);
        }else if (viewType == 2) {
            resClsAdapter.setAdapterTag(false);
            goodsRecycler.setAdapter(goodsGroupChooseAdapter);
        }

        // Top-level category tap: selects the row, resets the tab index, and loads the first
        // sub-category when one exists, otherwise the category itself.
        resClsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                resClsAdapter.setSelectItem(index);
                //一级分类
                resPosition = index;
                subTabPosition = 0;
                GoodsCategoryBean parentItem = myCategoryList.get(index);
                int clickId = parentItem.getId();
                List<GoodsCategoryBean.SubCategoryListBean> subList = parentItem.getSub_category_list();
                if (subList != null && subList.size() > 0) {
                    clickId = subList.get(0).getId();
                    subClsTab.setVisibility(VISIBLE);
                    subClsTab.bindData(subList, 0);
                    // Leaves 50dp at the top of the goods list for the tab strip; the branch
                    // without sub-categories clears the padding again.
                    goodsRecycler.setPadding(0, DensityUtil.dp2px(50), 0, 0);
                }else {
                    subClsTab.setVisibility(GONE);
                    goodsRecycler.setPadding(0, 0, 0, 0);
                }
                if (viewType == 0) presenter.findPageGoodsList(clickId);
                else if (viewType == 1 || viewType == 2) {
                    // Choice modes fetch a class id only once; a cached list is shown in both
                    // choice adapters so edits made earlier stay visible.
                    if (chooseCacheMap.get(clickId) == null) {
                        presenter.findPageGoodsSizeList(clickId);
                    }else {
                        goodsChooseAdapter.setmObjects(chooseCacheMap.get(clickId));
                        goodsGroupChooseAdapter.setmObjects(chooseCacheMap.get(clickId));
                        emptyHintView.setVisibility(GONE);
                    }
                }
                // Recorded whether the data came from the cache or a request, so refreshData and a
                // category reload reuse this id.
                indexCategoryId = clickId;
            }
        });

        // Sub-category tap: same cache-or-request path as a top-level tap, keeping the tab index
        // for later rebinding.
        subClsTab.setTabClickListener(new TabClickListener() {

            @Override
            public void onTabItemClick(GoodsCategoryBean.SubCategoryListBean item, int index) {
                int clickId = item.getId();
                subTabPosition = index;
                if (viewType == 0) presenter.findPageGoodsList(clickId);
                else if (viewType == 1 || viewType == 2 ) {
                    if (chooseCacheMap.get(clickId) == null) {
                        presenter.findPageGoodsSizeList(clickId);
                    }else {
                        goodsChooseAdapter.setmObjects(chooseCacheMap.get(clickId));
                        goodsGroupChooseAdapter.setmObjects(chooseCacheMap.get(clickId));
                        emptyHintView.setVisibility(GONE);
                    }
                }
                indexCategoryId = clickId;
            }
        });

    }

    /**
     * Builds the entries for one row; the dialog itself is shared and returned for the caller to
     * show.
     */
    private ActionSheetDialog initSheetDialog(GoodsBeanNew.PageStoreGoodsBean.ListBean goods) {
        if (sheetDialog == null) {
            sheetDialog = new ActionSheetDialog(getContext()).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        }
        List<ActionSheetDialog.SheetItem> sheetList = new ArrayList<>();
        sheetList.clear();
        ActionSheetDialog.SheetItem itemUp = new ActionSheetDialog.SheetItem(SHEET_UP_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem itemDown = new ActionSheetDialog.SheetItem(SHEET_DOWN_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem itemDetail = new ActionSheetDialog.SheetItem(SHEET_DETAIL_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem itemEdit = new ActionSheetDialog.SheetItem(SHEET_EDIT_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem itemStoreToGroup = new ActionSheetDialog.SheetItem(STORE_TO_GROUP, ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem itemDel = new ActionSheetDialog.SheetItem(SHEET_DEL_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);
        // The flag key joins the stored shopper id with "group", so shopper 12 reads "12group";
        // true swaps in the group titles.
        String groupKey = SpUtil.getInt("shopperId") + "group";
        String itemUpTitle = SpUtil.getBoolean(groupKey) ? SUB_SHEET_UP_ITEM : SUB_UP_SHELF;
        ActionSheetDialog.SheetItem itemSubUp = new ActionSheetDialog.SheetItem(itemUpTitle, ActionSheetDialog.SheetItemColor.Blue, this);
        String itemDownTitle = SpUtil.getBoolean(groupKey) ? SUB_SHEET_DOWN_ITEM : SUB_DOWN_SHELF;
        ActionSheetDialog.SheetItem itemSubDown = new ActionSheetDialog.SheetItem(itemDownTitle, ActionSheetDialog.SheetItemColor.Blue, this);

        ActionSheetDialog.SheetItem itemGuQ = new ActionSheetDialog.SheetItem(SHEET_GUQ_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem itemFind = new ActionSheetDialog.SheetItem(SHEET_LOCK_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem itemDelGuQ = new ActionSheetDialog.SheetItem(SHEET_DEL_GUQ_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);
        ActionSheetDialog.SheetItem itemDelFind = new ActionSheetDialog.SheetItem(SHEET_DEL_LOCK_ITEM, ActionSheetDialog.SheetItemColor.Blue, this);

        // Parent shops get up, down, detail, edit, convert-to-group only when store_id > 0, and
        // delete. Other shops get detail, edit, delete only for a single shop or store_id > 0, the
        // two shelf entries, then one entry from each toggle pair.
        if (isParent) {
            sheetList.add(itemUp);
            sheetList.add(itemDown);
            sheetList.add(itemDetail);
            sheetList.add(itemEdit);
            if (goods.getStore_id()>0) sheetList.add(itemStoreToGroup);
            sheetList.add(itemDel);
        }else {
            sheetList.add(itemDetail);
            sheetList.add(itemEdit);
            if (SpUtil.getBoolean("is_single_shop") || goods.getStore_id()>0) sheetList.add(itemDel);
            sheetList.add(itemSubUp);
            sheetList.add(itemSubDown);
            // is_empty 1 offers the cancel entry of the first pair, any other value offers the set
            // entry; is_sellout 2 does the same for the lock pair.
            if (goods.getIs_empty() == 1) sheetList.add(itemDelGuQ);
            else sheetList.add(itemGuQ);
            if (goods.getIs_sellout() == 2) sheetList.add(itemDelFind);
            else sheetList.add(itemFind);
        }
        sheetDialog.addSheetItemList(sheetList);
        return sheetDialog;
    }

    public void setMoreClickListener(GoodsItemClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void findCategoryListCallBack(List<GoodsCategoryBean> response) {
        myCategoryList.clear();
        myCategoryList.addAll(response);
        resClsAdapter.setmObjects(myCategoryList);
        if (response!=null && response.size()>0){
            // resPosition is the last clicked top-level index, starting at 0. When it is past the
            // end of the new list, the first category is chosen again.
            if (resPosition >= response.size()) {
                resPosition = 0;
                subTabPosition = 0;
                indexCategoryId = -1;
            }
            GoodsCategoryBean resItem = response.get(resPosition);
            List<GoodsCategoryBean.SubCategoryListBean> subList = resItem.getSub_category_list();
            if (subList!=null && subList.size()>0){
                // Both branches request the same id; the -1 branch first picks the first
                // sub-category's id.
                if (indexCategoryId == -1) {
                    indexCategoryId = subList.get(0).getId();
                    if (viewType == 0) presenter.findPageGoodsList(indexCategoryId);
                    else if (viewType == 1 || viewType == 2) presenter.findPageGoodsSizeList(indexCategoryId);
                }else {
                    if (viewType == 0) presenter.findPageGoodsList(indexCategoryId);
                    else if (viewType == 1 || viewType == 2) presenter.findPageGoodsSizeList(indexCategoryId);
                }
                subClsTab.setVisibility(VISIBLE);
                subClsTab.bindData(subList, subTabPosition);
                goodsRecycler.setPadding(0, DensityUtil.dp2px(50), 0, 0);
            }else {
                // Without sub-categories, an unset id falls back to the first top-level category's
                // id.
                if (indexCategoryId == -1) {
                    indexCategoryId = response.get(0).getId();
                    if (viewType == 0) presenter.findPageGoodsList(indexCategoryId);
                    else if (viewType == 1 || viewType == 2) presenter.findPageGoodsSizeList(indexCategoryId);
                }else {
                    if (viewType == 0) presenter.findPageGoodsList(indexCategoryId);
                    else if (viewType == 1 || viewType == 2) presenter.findPageGoodsSizeList(indexCategoryId);
                }
                subClsTab.setVisibility(GONE);
                goodsRecycler.setPadding(0, 0, 0, 0);
            }
            // Counts, per category, the preselected beans with goods_num above 0, matching on the
            // parent category name when present, otherwise on the category name; each bean counts
            // once.
            if (groupGoodsBeans != null && groupGoodsBeans.size() > 0) {
                //设置选中数量
                for (GoodsCategoryBean resItemCls : myCategoryList) {
                    int totalSize = 0;
                    for (GroupChooseBeaan.SuitGroupGoodsBean bigGood : groupGoodsBeans) {
                        if (bigGood.getParent_category_name() != null) {
                            if (bigGood.getParent_category_name().equals(resItemCls.getName()) && bigGood.getGoods_num() > 0) {
                                totalSize++;
                            }
                        }else {
                            if (bigGood.getCategory_name().equals(resItemCls.getName()) && bigGood.getGoods_num() > 0) {
                                totalSize++;
                            }
                        }
                    }
                    resItemCls.setChooseCount(totalSize);
                }
                resClsAdapter.notifyDataSetChanged();
            }
            // Matches by id instead: category_parent_id when a parent name exists, otherwise
            // category_id. viewType 1 sums quantities, viewType 2 counts beans; for example
            // quantities 2 and 3 give 5 or 2.
            if (goodsChooseBeans != null && goodsChooseBeans.size() > 0) {
                //设置选中数量
                for (GoodsCategoryBean resItemCls : myCategoryList) {
                    int totalSize = 0;
                    for (GoodsChooseBean.ListBean bigGood : goodsChooseBeans) {
                        if (bigGood.getParent_category_name() !=null) {
                            if (bigGood.getCategory_parent_id() == resItemCls.getId() && bigGood.getChooseNum() > 0) {
                                if (viewType == 1) totalSize+=bigGood.getChooseNum();
                                else if (viewType == 2) totalSize++;
                            }
                        } else {
                            if (bigGood.getCategory_id() == resItemCls.getId() && bigGood.getChooseNum() > 0) {
                                if (viewType == 1) totalSize+=bigGood.getChooseNum();
                                else if (viewType == 2) totalSize++;
                            }
                        }
                    }
                    resItemCls.setChooseCount(totalSize);
                }
                resClsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void findPageGoodsListCallBack(int classId, GoodsBeanNew response) {
        //返回的某个分类id的商品列表
        if (response.getPage_store_goods().getList()!=null && response.getPage_store_goods().getList().size()>0){
            dataList = response.getPage_store_goods().getList();
            cacheMap.put(classId,dataList);
            goodsAdapter.setmObjects(dataList);
            emptyHintView.setVisibility(GONE);
        }else {
            goodsAdapter.setmObjects(null);
            emptyHintView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void findPageGoodsSizeListCallBack(int classId, GoodsChooseBean response) {
        if (response.getList()!=null && response.getList().size()>0) {
            dataChooseList = response.getList();
            //只保留非套餐商品
            ArrayList<GoodsChooseBean.ListBean> dataList = new ArrayList<>();
            for (GoodsChooseBean.ListBean itemGood : dataChooseList) {
                if (itemGood.getIs_package() == 0)
                    dataList.add(itemGood);
            }
            // When both preselections are set, the second pass clears every checked flag first, so
            // only matches in goodsChooseBeans stay checked, while quantities of 1 set by the
            // first pass remain.
            if (groupGoodsBeans != null && groupGoodsBeans.size()>0)
                checkDiff_2(groupGoodsBeans);
            if (goodsChooseBeans != null && goodsChooseBeans.size()>0)
                checkDiff_1(goodsChooseBeans);

            // Caching before display means later category switches reuse these edited beans
            // instead of fetching again.
            chooseCacheMap.put(classId, dataList);

            goodsChooseAdapter.setmObjects(chooseCacheMap.get(classId));
            goodsGroupChooseAdapter.setmObjects(dataList);

            emptyHintView.setVisibility(GONE);
            // Only the total is posted here; the per-category counts were set in
            // findCategoryListCallBack.
            refreshOnlySureNum();
        }else {
            goodsChooseAdapter.setmObjects(null);
            goodsGroupChooseAdapter.setmObjects(null);
            emptyHintView.setVisibility(VISIBLE);
        }
    }

    /**
     * Each bean is unchecked first, then checked with quantity 1 when a preselected entry has the
     * same goods id and size id.
     */
    private void checkDiff_2(List<GroupChooseBeaan.SuitGroupGoodsBean> groupGoodsBeans) {
        //设置选中
        for (GoodsChooseBean.ListBean smallGood : dataChooseList) {
            smallGood.setChecked(false);
            for (GroupChooseBeaan.SuitGroupGoodsBean bigGood : groupGoodsBeans) {
                if ((smallGood.getId() == bigGood.getGoods_id()) && (smallGood.getSize_id() == bigGood.getSize_id())) {
                    smallGood.setChecked(true);
                    smallGood.setChooseNum(1);
                }
            }
        }
    }

    /**
     * Same matching as checkDiff_2, but copies the preselected quantity into the bean.
     */
    private void checkDiff_1(List<GoodsChooseBean.ListBean> goodsChooseBeans) {
        //设置选中
        for (GoodsChooseBean.ListBean smallGood : dataChooseList) {
            smallGood.setChecked(false);
            for (GoodsChooseBean.ListBean bigGood : goodsChooseBeans) {
                if ((smallGood.getId() == bigGood.getGoods_id()) && (smallGood.getSize_id() == bigGood.getSize_id())) {
                    smallGood.setChecked(true);
                    smallGood.setChooseNum(bigGood.getChooseNum());
                }
            }
        }
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showShort(error);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The isShowing checks keep show and dismiss from running twice on the one dialog.
        if (loadingDialog!=null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * 动作菜单项点击*/
    @Override
    public void onClick(int which, String type) {
        if (moreClickListener != null) {
            moreClickListener.onMoreClick(clickGood, which, type);
        }
    }

    /**
     * Reads the merged list, so it only reflects edits after refreshSureNum or refreshOnlySureNum
     * has run; beans with quantity 0 are left out.
     */
    public List<GoodsChooseBean.ListBean> getChooseGoodsList(){
        List<GoodsChooseBean.ListBean> resList = new ArrayList<>();
        for (GoodsChooseBean.ListBean item : myGoodsChooseList) {
            if (item.getChooseNum()>0)
                resList.add(item);
        }
        return resList;
    }

    //只更新最外面总和 不会更新右边分类数量
    public void refreshOnlySureNum() {
        // Merge rule: preselected beans not found in any cached list by contains are kept,
        // followed by every cached bean, so a loaded bean replaces its preselected entry.
        myGoodsChooseList.clear();

        List<GoodsChooseBean.ListBean> chooseCacheList = new ArrayList<>();
        for (List<GoodsChooseBean.ListBean> item : chooseCacheMap.values()) {
            chooseCacheList.addAll(item);
        }

        if (goodsChooseBeans != null && goodsChooseBeans.size()>0){
            for (GoodsChooseBean.ListBean item : goodsChooseBeans) {
                if (!chooseCacheList.contains(item)) {
                    myGoodsChooseList.add(item);
                }
            }
        }
        myGoodsChooseList.addAll(chooseCacheList);

        // viewType 1 adds quantities, viewType 2 counts beans with quantity above 0; other types
        // post 0.
        int currentTotal = 0;
        for (GoodsChooseBean.ListBean chooseItemBean : myGoodsChooseList) {
            if (chooseItemBean.getChooseNum() > 0){
                if (viewType == 1)
                    currentTotal += chooseItemBean.getChooseNum();
                else if (viewType == 2)
                    currentTotal++;
            }
        }
        // Subscribers registered for the tag "goods_choose_num" receive the new total.
        EventBus.getDefault().post(currentTotal, "goods_choose_num");
    }

    //刷新底部菜单数量
    public void refreshSureNum() {
        // Uses the same merge as refreshOnlySureNum, then also rewrites each category's count.
        myGoodsChooseList.clear();

        List<GoodsChooseBean.ListBean> chooseCacheList = new ArrayList<>();
        for (List<GoodsChooseBean.ListBean> item : chooseCacheMap.values()) {
            chooseCacheList.addAll(item);
        }

        if (goodsChooseBeans != null && goodsChooseBeans.size()>0){
            for (GoodsChooseBean.ListBean item : goodsChooseBeans) {
                if (!chooseCacheList.contains(item)) {
                    myGoodsChooseList.add(item);
                }
            }
        }
        myGoodsChooseList.addAll(chooseCacheList);

        int currentTotal = 0;
        // A bean counts for a category when its category_id equals the category id or its parent
        // category name equals the category name; the running total is reset after each category.
        for (GoodsCategoryBean goodsCate : myCategoryList) {
            for (GoodsChooseBean.ListBean goodsItem : myGoodsChooseList) {
                if ((goodsItem.getCategory_id() == goodsCate.getId() ||
                        (goodsItem.getParent_category_name() != null && goodsItem.getParent_category_name().equals(goodsCate.getName())))
                        && goodsItem.getChooseNum() > 0) {
                    if (viewType == 1)
                        currentTotal += goodsItem.getChooseNum();
                    else if (viewType == 2)
                        currentTotal++;
                }
            }
            goodsCate.setChooseCount(currentTotal);
            currentTotal = 0;
        }
        resClsAdapter.notifyDataSetChanged();

        //总共
        int total = 0;
        // The grand total runs over the merged list, so beans whose category matches none of the
        // loaded categories still count here.
        for (GoodsChooseBean.ListBean chooseItemBean : myGoodsChooseList) {
            if (chooseItemBean.getChooseNum() > 0){
                if (viewType == 1)
                    total += chooseItemBean.getChooseNum();
                else if (viewType == 2)
                    total++;
            }
        }
        EventBus.getDefault().post(total, "goods_choose_num");
    }

    /**
     * Returns the live list that the category adapter shows, not a copy.
     */
    public List<GoodsCategoryBean> getCategoryList(){
        return myCategoryList;
    }

    /**
     * Refetches the current class id for viewType 0 and 1 only; any other viewType requests
     * nothing.
     */
    public void refreshData() {
        //刷新数据
        if (viewType == 0) {
            presenter.findPageGoodsList(indexCategoryId);
        }else if (viewType == 1) {
            presenter.findPageGoodsSizeList(indexCategoryId);
        }
    }

    /**
     * Reloading categories leads to findCategoryListCallBack, which keeps the remembered positions
     * while they are still in range.
     */
    public void refreshCategory() {
        presenter.findCategoryList();
    }
}
