/*
 * An Android screen that creates or edits a sellable item or a set meal, with the mode taken from
 * the integer "type" intent extra and kept in flag. Form fields are filled by hand, by pickers
 * built when the presenter returns categories, units and statistics categories, and, when editing,
 * by findGoodsDetailCallback. Specs, attributes, cooking options and chosen package contents come
 * back from other screens through EventBus subscribers. Each is turned into a list of maps held in
 * a field. dealGoods checks the form, puts everything into one parameter map and sends it to the
 * presenter method that matches flag. EventBus registration in initView is paired with the
 * unregister call in onDestroy.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseUrl;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CookingTypeBean;
import com.norlarix.blibaomerchant.entity.GoodsCookingInfo;
import com.norlarix.blibaomerchant.entity.LoginInfo;
import com.norlarix.blibaomerchant.entity.PermissionEnum;
import com.norlarix.blibaomerchant.entity.ProperManagerHostInfo;
import com.norlarix.blibaomerchant.entity.ShopDetail;
import com.norlarix.blibaomerchant.entity.SpecificationListInfo;
import com.norlarix.blibaomerchant.entity.UploadPicturesInfo;
import com.norlarix.blibaomerchant.ui.activity.main.menu.menugoods.GoodBindMenuHelper;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsBeanNew;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsChooseBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCookingBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsDetailBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsLabelBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsProNewBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsSizeBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsSizeListBean;
import com.norlarix.blibaomerchant.ui.goods.bean.GroupChooseBeaan;
import com.norlarix.blibaomerchant.ui.goods.bean.StatisticsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.bean.UnitBean;
import com.norlarix.blibaomerchant.ui.goods.mvp.contract.AddGoodsContract;
import com.norlarix.blibaomerchant.ui.goods.mvp.presenter.AddGoodsPresenter;
import com.norlarix.blibaomerchant.ui.goods.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.GoodsPropertiesView;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesAdapter;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesBean;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.PropertiesHelper;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.dialog.ActionSheetDialog;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmDialog;
import com.norlarix.blibaomerchant.ui.view.image.RoundRectImageView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.ACacheUtils;
import com.norlarix.blibaomerchant.utils.DecimalUtils;
import com.norlarix.blibaomerchant.utils.DipPxUtils;
import com.norlarix.blibaomerchant.utils.HiddenAnimUtils;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.OptionsUtils;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as the presenter's view, as the listener for the photo action sheet through onClick(which,
 * position), and as the delete-confirmation callback of the package contents list through
 * showCustomCallBack.
 */
public class AddGoodsActivity extends MVPActivity<AddGoodsPresenter> implements AddGoodsContract.View,
        ActionSheetDialog.OnSheetItemClickListener, GoodsPropertiesView.IDialogCallBack {


    /**
     * Request code for the crop step. It has to differ from FLAG_CHOOSE_IMG (273) and
     * FLAG_CHOOSE_CAMERA (274), because onActivityResult tells the three steps apart only by this
     * number.
     */
    private static final int FLAG_MODIFY_FINISH = 7;
    @BindView(R.id.activity_tv_add_goods_title)
    TitleBarLayout addGoodsTitle;
    @BindView(R.id.goods_img)
    RoundRectImageView goodsImg;
    @BindView(R.id.goods_ping_img)
    RoundRectImageView goodsPingImg;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.fl_parent_good_view)
    FrameLayout fl_parent_good_view;

    @BindView(R.id.goods_cls_tv)
    TextView goodsClsTv;
    @BindView(R.id.goods_type_tv)
    TextView goodsTypeTv;
    @BindView(R.id.goods_type_str)
    TextView goodsTypeStr;
    @BindView(R.id.rl_goods_member_price)
    RelativeLayout rlGoodsMemberPrice;
    @BindView(R.id.rl_goods_package_price)
    RelativeLayout rlGoodsPackagePrice;
    @BindView(R.id.rl_goods_price)
    RelativeLayout rlGoodsPrice;
    @BindView(R.id.rl_goods_name)
    RelativeLayout rlGoodsName;
    @BindView(R.id.rl_goods_sort)
    RelativeLayout rlGoodsSort;

    @BindView(R.id.goods_tj_cls_layout)
    RelativeLayout rlGoodsTjCls;
    @BindView(R.id.goods_tj_cls_tv)
    TextView goodsTjClsTv;
    @BindView(R.id.goods_unit_layout)
    RelativeLayout rlGoodsUnit;

    /**
     * The "_fast" rows repeat the statistics category, unit and screen image rows for model 0.
     * rb_fast shows these and hides the plain rows, and rb_normal does the reverse. Every picker
     * callback writes the text and tag of both copies, so switching layouts keeps the same
     * selection visible.
     */
    @BindView(R.id.goods_tj_cls_layout_fast)
    RelativeLayout rlGoodsTjClsFast;
    @BindView(R.id.goods_tj_cls_tv_fast)
    TextView goodsTjClsTvFast;
    @BindView(R.id.goods_unit_tv_fast)
    TextView goodsUnitTvFast;
    @BindView(R.id.goods_unit_layout_fast)
    RelativeLayout rlGoodsUnitFast;
    @BindView(R.id.goods_ping_layout)
    RelativeLayout rlGoodsPing;
    @BindView(R.id.goods_ping_layout_fast)
    RelativeLayout rlGoodsPingFast;
    @BindView(R.id.view_diver1)
    View viewDiver1;
    @BindView(R.id.view_diver2)
    View viewDiver2;
    @BindView(R.id.view_divide_15dp)
    View viewDivide;
    @BindView(R.id.view_diver1_fast)
    View viewDiver1Fast;
    @BindView(R.id.view_diver2_fast)
    View viewDiver2Fast;
    @BindView(R.id.goods_ping_img_fast)
    RoundRectImageView goodsPingImgFast;


    /**
     * Four list widgets: specs (bound with index 0), attributes (1), cooking options (2), and
     * package contents (3 or 6 for goods lists, 5 for combo groups). The index passed to
     * properHelper is the only thing that separates their roles.
     */
    @BindView(R.id.spec_pro_view)
    GoodsPropertiesView specProView;
    @BindView(R.id.attr_pro_view)
    GoodsPropertiesView attrProView;
    @BindView(R.id.cooking_view)
    GoodsPropertiesView cookingView;
    @BindView(R.id.multiple_goods_view)
    GoodsPropertiesView multipleGoodsView;
    @BindView(R.id.shou_tv)
    TextView shouTv;
    @BindView(R.id.min_count_tv)
    TextView minCountTv;
    @BindView(R.id.goods_name_et)
    FilterEditText goodsNameEt;
    @BindView(R.id.goods_price_et)
    FilterEditText priceEt;
    @BindView(R.id.rl_multiple_goods_view)
    RelativeLayout rlMultipleGoodsView;
    @BindView(R.id.more_img)
    ImageView moreImg;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;


    /**
     * Widgets of the restricted sub-account area. dealGoods reads price from et_goodsPrice_sub
     * instead of priceEt when llSubAccount is visible. It also lets the sub member and bag prices
     * override the main ones.
     */
    @BindView(R.id.check_box)
    CheckBox subCheckBox;
    @BindView(R.id.goods_name_sub_tv)
    TextView tv_goodsName_sub;
    @BindView(R.id.goods_price_sub_et)
    FilterEditText et_goodsPrice_sub;
    @BindView(R.id.goods_package_sub_et)
    FilterEditText et_goodsPackage_sub;
    @BindView(R.id.goods_member_sub_et)
    FilterEditText et_goodsMember_sub;
    @BindView(R.id.sub_goods_sort_et)
    FilterEditText et_goodsSort_sub;
    @BindView(R.id.ll_edit_sub_account)
    LinearLayout llSubAccount;
    @BindView(R.id.tv_goods_type_sub)
    TextView tvGoodsTypeSub;
    @BindView(R.id.tv_price_xing)
    TextView tvPriceXing;
    @BindView(R.id.goods_member_price_et)
    FilterEditText et_member_price;
    @BindView(R.id.goods_package_price_et)
    FilterEditText et_package_price;
    @BindView(R.id.tv_goods_cls_str)
    TextView tvGoodsClsStr;
    @BindView(R.id.tv_goods_cls_sub)
    TextView tvGoodsClsSub;
    @BindView(R.id.tv_tongji_cls)
    TextView tvTongjiCls;
    @BindView(R.id.tv_tongji_cls_sub)
    TextView tvTongjiClsSub;
    @BindView(R.id.tv_goods_unit_str)
    TextView tvGoodsUnitStr;
    @BindView(R.id.tv_goods_unit_sub)
    TextView tvGoodsUnitSub;

    @BindView(R.id.tv_shop_code)
    TextView tvShopCode;
    @BindView(R.id.tv_shop_code_sub)
    TextView tvShopCodeSub;
    @BindView(R.id.tv_goods_tag)
    TextView tvGoodsTag;
    @BindView(R.id.tv_goods_tag_sub)
    TextView tvGoodsTagSub;
    @BindView(R.id.tv_goods_jianjie_sub)
    TextView tvGoodsJianjieSub;
    @BindView(R.id.tv_goods_jianjie)
    TextView tvGoodsJianjie;
    @BindView(R.id.tv_shou_count)
    TextView tvShouCount;
    @BindView(R.id.tv_shou_count_sub)
    TextView tvShouCountSub;
    @BindView(R.id.tv_min_add_count)
    TextView tvMinAddCount;
    @BindView(R.id.tv_min_add_count_sub)
    TextView tvMinAddCountSub;
    @BindView(R.id.tv_three_code)
    TextView tvThreeCode;
    @BindView(R.id.tv_three_code_sub)
    TextView tvThreeCodeSub;

    @BindView(R.id.tv_goods_img)
    TextView tvGoodsImg;
    @BindView(R.id.tv_goods_img_sub)
    TextView tvGoodsImgSub;
    @BindView(R.id.tv_goods_ping_str)
    TextView tvGoodspingStr;
    @BindView(R.id.tv_goods_ping_sub)
    TextView tvGoodsPingSub;


    @BindView(R.id.goods_sort_et)
    FilterEditText goodsSortEt;
    @BindView(R.id.goods_code_et)
    FilterEditText goodsCodeEt;
    @BindView(R.id.goods_tag_tv)
    TextView goodsTagTv;
    @BindView(R.id.goods_detail_tv)
    TextView goodsDetailTv;
    @BindView(R.id.goods_three_code_et)
    FilterEditText threeCodeEt;
    @BindView(R.id.goods_unit_tv)
    TextView goodsUnitTv;
    @BindView(R.id.layout_01)
    LinearLayout showLayoutO1;
    @BindView(R.id.layout_02)
    LinearLayout showLayout02;
    @BindView(R.id.layout_03)
    LinearLayout showLayout03;

    @BindView(R.id.ll_cover_color)
    LinearLayout ll_cover_color;
    @BindView(R.id.layout_sub_01)
    LinearLayout layout_sub_01;

    /**
     * Kept in a field because the click listener built in showCustomCallBack dismisses this same
     * instance after deleting a row.
     */
    public ConfirmDialog confirmDialog;

    /**
     * Pixel size of the cropped image. It is passed to the crop call together with a 1:1 aspect
     * ratio, so both image slots get a 320 by 320 picture.
     */
    private static final int OUTPUT_X = 320;
    private static final int OUTPUT_Y = 320;

    /**
     * Request codes for the album picker and the camera. They are not final, but nothing shown
     * here reassigns them.
     */
    private static int FLAG_CHOOSE_IMG = 273;
    private static int FLAG_CHOOSE_CAMERA = 274;

    /**
     * mUri is the camera output location set in takePicture and later used as the crop source.
     * destUri points at fileCropUri and is read back once the crop returns.
     */
    private Uri mUri;
    private Uri destUri;
    /**
     * Fixed files at the root of external storage. Each capture or crop overwrites the previous
     * one, so only one image can be in progress at a time.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    /**
     * A picker field stays null until its data callback arrives. The click handlers check for null
     * and show a "loading, try later" toast instead of opening the picker.
     */
    private ActionSheetDialog sheetDialog;
    private OptionsPickerView categoryPicker;
    private OptionsPickerView goodsTypePicker;
    private OptionsPickerView multipleGoodsTypePicker;
    private OptionsPickerView unitPicker;
    private OptionsPickerView staticsPicker;

    /**
     * Kept so that the picker listeners can map a selected position back to the bean.
     */
    List<GoodsCategoryBean> categoryList;
    List<UnitBean> unitList;
    List<StatisticsCategoryBean.ListBean> statisticsCategoryBeanList;
    /**
     * focusId is the id of the view that opened the category picker and decides which text view
     * the selection fills. selectId is the image slot that started the upload, and
     * uploadPicturesCallBack branches on it.
     */
    private long focusId;
    private long selectId;
    /**
     * Relative image paths returned by the upload or loaded from the detail. They are sent as
     * min_image_path and screen_image_path, and stay empty strings when no image was chosen.
     */
    String imgUrl = "";
    String imgpingUrl = "";

    PropertiesHelper properHelper;
    private GoodBindMenuHelper menuHelper;

    /**
     * Request payload lists. Each one is cleared and refilled only by its own deal method, and
     * dealGoods puts the list itself into the parameter map.
     */
    private List<Object> specParamsBeans = new ArrayList<>();
    private List<Object> goodsParamBeans = new ArrayList<>();
    private List<Object> goodsGroupParamBeans = new ArrayList<>();
    private List<Object> goodsCookingParams = new ArrayList<>();
    private List<Object> propInfoParams = new ArrayList<>();
    /**
     * Zero when adding. When editing it is set from the "simple" extra before the detail request,
     * and it is sent as "id" by dealGoods.
     */
    private int goodsId = 0;
    /**
     * Mode from the intent: 0 add item, 1 add package, 2 edit item, 3 edit plain package, 4 edit
     * combo package, 5 edit virtual package. It picks the title, the visible rows, the validation
     * and the presenter call.
     */
    private int flag = 0;
    private String description;
    /**
     * Content model for packages. With 0, contents come from goodsParamBeans as size_list. With 1,
     * they come from goodsGroupParamBeans as suit_groups.
     */
    private int subFlag = 0;
    private ShopDetail detail;
    /**
     * 规格模式 0 为快餐   1为中餐
     */
    private int model = 0;

    /**
     * Spec rows shown in specProView. They start as the single standBean "标准" row, priced 0.00
     * with sort code 0, and addSpec or the item detail replace them later.
     */
    List<SpecificationListInfo.ListBean> specList = new ArrayList<>();

    SpecificationListInfo.ListBean standBean = new SpecificationListInfo.ListBean();

    /**
     * Starts true. Set to false by the restricted sub-account layouts. While false, each gated
     * click shows a "not editable" toast instead of acting.
     */
    private boolean editBl = true;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_add_goods);
    }

    @Override
    protected void initView() {

        // The steps below run in order. initPropertiesViews must run before the switch, because
        // case 4 already calls properHelper. Registration must happen before other screens post
        // the tagged events handled below.
        menuHelper = new GoodBindMenuHelper(this);
        EventBus.getDefault().register(this);
        // Shop settings read from the cache. They are used only by the save button's permission
        // check.
        detail = (ShopDetail) ACacheUtils.getInstance().getObject("SHOP_DETAIL");

        // Reset to true on every open, so a false stored by subGoodsEditGoodsView02 on an earlier
        // screen is replaced.
        SpUtil.putBoolean("item_delete_show", true);
        flag = getIntent().getIntExtra("type", 0);
        multipleGoodsView.setConfirmDialogListener(this);
        addGoodsTitle.enableBack(false);
        initPropertiesViews();
        multipleGoodsView.showMultiAddTitle(false);

        // Parent shops never see the fast or normal model choice, so model keeps its starting
        // value 0.
        if (SpUtil.getBoolean("parent_shop")) {
            radioGroup.setVisibility(View.GONE);
        }

        // Add modes 0 and 1 only set up the layout. Edit modes 2 to 5 also call initEditGoods to
        // request the detail. For case 4, subFlag becomes 1 and the contents list is switched to
        // group mode before the detail arrives.
        switch (flag) {
            case 1:
                addGoodsTitle.setTvTitle("添加套餐");
                goodsTypeTv.setText("普通套餐");
                multipleGoodsView.showMultiAddTitle(true);
                rlMultipleGoodsView.setVisibility(View.VISIBLE);
                tvPriceXing.setVisibility(View.VISIBLE);
                cookingView.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
                break;
            case 0:
                addGoodsTitle.setTvTitle("添加商品");
                specProView.setVisibility(View.VISIBLE);
                break;
            case 4:
                addGoodsTitle.setTvTitle("编辑套餐");
                goodsTypeTv.setText("组合套餐");
                radioGroup.setVisibility(View.GONE);
                tvPriceXing.setVisibility(View.VISIBLE);
                cookingView.setVisibility(View.GONE);
                rlMultipleGoodsView.setVisibility(View.VISIBLE);
                subFlag = 1;
                multipleGoodsView.showSubTitle(true);
                multipleGoodsView.setAddBtnName("添加套餐分组");
                properHelper.addMultipleGoodsViewClick(multipleGoodsView, 1);
                initEditGoods();
                // 继续执行下面虚拟套餐的设置
            case 5:
                radioGroup.setVisibility(View.GONE);
                addGoodsTitle.setTvTitle("编辑套餐");
                goodsTypeTv.setText("虚拟套餐");
                tvPriceXing.setVisibility(View.VISIBLE);
                cookingView.setVisibility(View.GONE);
                multipleGoodsView.showMultiAddTitle(true);
                rlMultipleGoodsView.setVisibility(View.VISIBLE);
                initEditGoods();
                break;
            case 2:
                addGoodsTitle.setTvTitle("编辑商品");

                specProView.setVisibility(View.VISIBLE);
                initEditGoods();
                break;
            case 3:

                addGoodsTitle.setTvTitle("编辑套餐");
                goodsTypeTv.setText("普通套餐");
                tvPriceXing.setVisibility(View.VISIBLE);
                cookingView.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);

                multipleGoodsView.showMultiAddTitle(true);
                rlMultipleGoodsView.setVisibility(View.VISIBLE);
                initEditGoods();
                break;
        }
    }

    //子账号不能编辑商品状态
    private void subGoodsEditGoodsView02() {
        // Restricted layout for an item this account may not edit. The main sections are collapsed
        // and editBl is cleared. The checkbox switches between the compact sub-account view when
        // checked and the full form when unchecked, with its inputs disabled.
        showLayoutO1.setVisibility(View.GONE);
        showLayout02.setVisibility(View.GONE);
        showLayout03.setVisibility(View.GONE);
        llSubAccount.setVisibility(View.VISIBLE);

        layout_sub_01.setVisibility(View.GONE);
        specProView.showAddTitle(false);
        SpUtil.putBoolean("item_delete_show", false);
        editBl = false;
        subCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking only disables fields. No branch re-enables them, so once the full
                // form is shown it stays read-only.
                if (isChecked) {
                    showLayoutO1.setVisibility(View.GONE);
                    showLayout02.setVisibility(View.GONE);
                    showLayout03.setVisibility(View.GONE);
                    llSubAccount.setVisibility(View.VISIBLE);
                    layout_sub_01.setVisibility(View.GONE);
                } else {
                    showLayoutO1.setVisibility(View.VISIBLE);
                    showLayout02.setVisibility(View.VISIBLE);
                    showLayout03.setVisibility(View.VISIBLE);
                    llSubAccount.setVisibility(View.VISIBLE);
                    attrProView.setEnabled(false);
                    goodsNameEt.setEnabled(false);
                    threeCodeEt.setEnabled(false);
                    priceEt.setEnabled(false);
                    goodsSortEt.setEnabled(false);
                    goodsCodeEt.setEnabled(false);
                    attrProView.showAddTitle(false);
                    cookingView.showAddTitle(false);
                    properHelper.setEnable(false);
                    layout_sub_01.setVisibility(View.GONE);
                }
            }
        });
    }

    //子账号不能编辑套餐状态
    private void subGoodsEditGoodsView() {
        // Restricted layout for packages and weighed items. Labels are greyed, the "sub" markers
        // are shown, and the name, price and sort rows are hidden in favour of the sub-account
        // fields. The advanced section is then toggled and the whole form frame hidden. The
        // checkbox brings the frame back when unchecked.
        llSubAccount.setVisibility(View.VISIBLE);
        ll_cover_color.setVisibility(View.VISIBLE);
        goodsTypeStr.setTextColor(getResources().getColor(R.color.text_888));
        tvGoodsTypeSub.setVisibility(View.VISIBLE);
        rlGoodsPrice.setVisibility(View.GONE);
        rlGoodsName.setVisibility(View.GONE);
        tvGoodsClsStr.setTextColor(getResources().getColor(R.color.text_888));
        tvGoodsClsSub.setVisibility(View.VISIBLE);
        tvTongjiCls.setTextColor(getResources().getColor(R.color.text_888));
        tvTongjiClsSub.setVisibility(View.VISIBLE);
        tvGoodsUnitStr.setTextColor(getResources().getColor(R.color.text_888));
        tvGoodsUnitSub.setVisibility(View.VISIBLE);
        rlGoodsSort.setVisibility(View.GONE);
        tvGoodsImg.setTextColor(getResources().getColor(R.color.text_888));
        tvGoodsImgSub.setVisibility(View.VISIBLE);
        tvGoodspingStr.setTextColor(getResources().getColor(R.color.text_888));
        tvGoodsPingSub.setVisibility(View.VISIBLE);
        tvShopCode.setTextColor(getResources().getColor(R.color.text_888));
        tvShopCodeSub.setVisibility(View.VISIBLE);
        tvGoodsTag.setTextColor(getResources().getColor(R.color.text_888));
        tvGoodsTagSub.setVisibility(View.VISIBLE);
        tvGoodsJianjie.setTextColor(getResources().getColor(R.color.text_888));
        tvGoodsJianjieSub.setVisibility(View.VISIBLE);
        tvShouCount.setTextColor(getResources().getColor(R.color.text_888));
        tvShouCountSub.setVisibility(View.VISIBLE);
        tvMinAddCount.setTextColor(getResources().getColor(R.color.text_888));
        tvMinAddCountSub.setVisibility(View.VISIBLE);

        tvThreeCode.setTextColor(getResources().getColor(R.color.text_888));
        tvThreeCodeSub.setVisibility(View.VISIBLE);
        //更多配置
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        seniorLayout.measure(w, h);
        int height = seniorLayout.getMeasuredHeight();
        int heightDp = DipPxUtils.px2dip(this, height);
        HiddenAnimUtils newInstance = HiddenAnimUtils.newInstance(this, seniorLayout, moreImg, heightDp,
                moreTv, moreLayout);
        newInstance.setText("展开高级配置", "收起高级配置");
        newInstance.toggle();

        fl_parent_good_view.setVisibility(View.GONE);
        llSubAccount.setVisibility(View.VISIBLE);
        subCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fl_parent_good_view.setVisibility(View.GONE);
                    llSubAccount.setVisibility(View.VISIBLE);
                } else {

                    fl_parent_good_view.setVisibility(View.VISIBLE);
                    llSubAccount.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sets goodsId before asking the presenter, so a save after the detail arrives carries the
     * right id. Without a "simple" extra no detail is loaded, and the screen behaves as an add
     * with id 0.
     */
    private void initEditGoods() {
        Intent intent = getIntent();
        if (intent != null) {
            GoodsBeanNew.PageStoreGoodsBean.ListBean simple = (GoodsBeanNew.PageStoreGoodsBean.ListBean) intent.getSerializableExtra("simple");
            if (simple != null) {
                goodsId = simple.getGoods_id();
                presenter.findGoodsByGoodsIdForDetails(simple);
            }
        }
    }

    /**
     * Gets the helper instance tied to this activity, which is released in onDestroy. It wires
     * click handling for all four lists. The contents list uses handler mode 3 for virtual
     * packages (flag 5) and 0 otherwise. case 4 in initView later rewires it with mode 1.
     */
    private void initPropertiesViews() {

        properHelper = PropertiesHelper.getInstance(this);
        properHelper.addSpecClick(specProView);
        properHelper.addAttrClick(attrProView);
        properHelper.addCookingViewClick(cookingView);
        if (flag == 5) {
            properHelper.addMultipleGoodsViewClick(multipleGoodsView, 3);
        } else {
            properHelper.addMultipleGoodsViewClick(multipleGoodsView, 0);
        }

        // The same standBean object is re-added after clearing, so price edits made through the
        // watcher change this field's bean.
        specList.clear();
        standBean.setSpecification_name("标准");
        standBean.setGoods_spec_price("0.00");
        standBean.setSort_code("0");
        standBean.setPrice_rate(1);
        specList.add(standBean);

        // model is still 0 here unless rb_normal is clicked later, which calls setModel on the
        // view directly.
        properHelper.bindSpecView(specProView, specList, 0, model);


        initMemberView();

        initGoodsPrice();
    }

    /**
     * Keeps the standard spec price in step with the main price field. It runs on every edit,
     * including the setText done by findGoodsDetailCallback.
     */
    private void initGoodsPrice() {
        //监听价格改变了
        priceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With exactly one spec, its price is overwritten whatever its name. With several,
                // only rows named "标准" change. For example, specs [标准, 大] with price "9" give 标准
                // "9" and leave 大 as it was.
                if (specList != null && specList.size() == 1) {
                    specList.get(0).setGoods_spec_price(s.toString());
                } else {
                    for (SpecificationListInfo.ListBean listBean : specList) {
                        if (listBean.getSpecification_name() != null && listBean.getSpecification_name().equals("标准")) {
                            listBean.setGoods_spec_price(s.toString());
                        }
                    }
                }


                properHelper.bindSpecView(specProView, specList, 0, model);


            }
        });
    }

    /**
     * Member and bag price rows are shown only for package modes 1, 3 and 4, and only outside a
     * parent shop. For items they are toggled later by showGoodsType or by the detail callback.
     */
    private void initMemberView() {
        if ((flag == 1 || flag == 3 || flag == 4) && (!SpUtil.getBoolean("parent_shop"))) {
            rlGoodsMemberPrice.setVisibility(View.VISIBLE);
            rlGoodsPackagePrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a blank sort code with "0" and a blank price with "0.00". Ids are matched by exact
     * name, and the first match wins. For example, existing [标准 id 12] and incoming [标准, 大] give
     * 标准 id 12 and 大 id 0. The defaults and id matching run only when specList already has rows.
     * The list then replaces specList's contents in place.
     */
    @Subscriber(tag = "edit_spec_save")
    public void addSpec(List<SpecificationListInfo.ListBean> goodsSpecs) {
        //按名称沿用已有规格的id，新规格id置0
        if (goodsSpecs != null && goodsSpecs.size() > 0) {
            if (specList.size() > 0) {
                for (SpecificationListInfo.ListBean listBean : goodsSpecs) {
                    if (TextUtils.isEmpty(listBean.getSort_code())) {
                        listBean.setSort_code("0");
                    }
                    if (TextUtils.isEmpty(listBean.getGoods_spec_price())) {
                        listBean.setGoods_spec_price("0.00");
                    }
                    boolean isEq = false;
                    for (SpecificationListInfo.ListBean exitBean : specList) {
                        if (listBean.getSpecification_name() != null && listBean.getSpecification_name().equals(exitBean.getSpecification_name())) {
                            listBean.setId(exitBean.getId());
                            isEq = true;
                            break;
                        }
                    }
                    if (!isEq) {
                        listBean.setId(0);
                    }
                }
            }
        }


        specList.clear();
        specList.addAll(goodsSpecs);
        properHelper.bindSpecView(specProView, specList, 0, model);
    }

    /**
     * Turns each spec into a request map with price, type (the spec name), sort_code and
     * disabled=true. Member and bag prices are added only when non-empty. id and is_system_record
     * are added only for a non-zero id, so new specs go out without an id.
     */
    public void dealSpecParams(List<SpecificationListInfo.ListBean> goodsSpecs) {
        specParamsBeans.clear();
        if (goodsSpecs != null && goodsSpecs.size() > 0) {
            for (SpecificationListInfo.ListBean listBean : goodsSpecs) {
                Map<String, Object> params = new HashMap<>();
                params.put("price", listBean.getGoods_spec_price());
                params.put("type", listBean.getSpecification_name());
                if (!TextUtils.isEmpty(listBean.getMember_price())) {
                    params.put("member_price", listBean.getMember_price());
                }

                if (!TextUtils.isEmpty(listBean.getBag_price())) {
                    params.put("bag_price", listBean.getBag_price());
                }
                params.put("sort_code", listBean.getSort_code());
                params.put("disabled", true);
                if (listBean.getId() != 0) { // 只有编辑后的规格才有id。
                    params.put("id", listBean.getId());
                    params.put("is_system_record", listBean.getIs_system_record());
                }
                specParamsBeans.add(params);
            }
        }
    }

    /**
     * Receives the attribute list saved on the attribute screen. The request payload is rebuilt
     * before the list is bound for display.
     */
    @Subscriber(tag = "edit_attr_save")
    public void addAttr(List<ProperManagerHostInfo.ListBean.GoodsPropListBean> goodsAttrs) {
        dealAttrParams(goodsAttrs);
        properHelper.bindAttrView(attrProView, goodsAttrs, 1);
    }


    /**
     * Sends is_default as the string "1" or "0", not as a boolean, together with prop_id.
     */
    public void dealAttrParams(List<ProperManagerHostInfo.ListBean.GoodsPropListBean> goodsAttrs) {
        propInfoParams.clear();
        if (goodsAttrs != null && goodsAttrs.size() > 0) {
            for (ProperManagerHostInfo.ListBean.GoodsPropListBean propertiesAddGoodBean : goodsAttrs) {
                Map<String, Object> params = new HashMap<>();
                if (propertiesAddGoodBean.isDefAttr()) {
                    params.put("is_default", "1");
                } else {
                    params.put("is_default", "0");
                }
                params.put("prop_id", propertiesAddGoodBean.getId());
                propInfoParams.add(params);
            }
        }
    }

    /**
     * After binding, the advanced section is measured and opened with open() rather than toggle(),
     * so it ends expanded whatever its state was before.
     */
    @Subscriber(tag = "edit_cooking_save")
    public void addCooking(List<GoodsCookingInfo.ListBean> cookingInfo) {
        dealCookingParams(cookingInfo);
        properHelper.bindCookingView(cookingView, cookingInfo, 2);
        //展开高级配置
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        seniorLayout.measure(w, h);
        int height = seniorLayout.getMeasuredHeight();
        int heightDp = DipPxUtils.px2dip(this, height);
        HiddenAnimUtils newInstance = HiddenAnimUtils.newInstance(this, seniorLayout, moreImg, heightDp, moreTv, moreLayout);
        newInstance.setText("展开高级配置", "收起高级配置").open();

    }


    /**
     * A missing type bean or a type id of 0 becomes cooking_type 2. A missing bean also gives the
     * name "不加价" and price 0. For example, a bean with type id 0 and name X is sent as type 2 with
     * name X and its parsed price.
     */
    public void dealCookingParams(List<GoodsCookingInfo.ListBean> cookingInfo) {
        goodsCookingParams.clear();
        if (cookingInfo != null && cookingInfo.size() > 0) {
            for (GoodsCookingInfo.ListBean listBean : cookingInfo) {
                Map<String, Object> params = new HashMap<>();
                CookingTypeBean typeBean = listBean.getTypeBean();
                params.put("cooking_type", (typeBean == null ? 2 : typeBean.getType_id() == 0 ? 2 : listBean.getTypeBean().getType_id()));
                params.put("cooking_type_name", (typeBean == null ? "不加价" : typeBean.getType_name()));
                params.put("cooking_uuid", listBean.getUuid());
                params.put("price", (typeBean == null ? 0 : DecimalUtils.parseString(typeBean.getPrice())));
                goodsCookingParams.add(params);
            }
        }
    }

    /**
     * The display text and the tag both hold the raw description. dealGoods reads the tag as
     * "description", and detail_layout passes it back to DescribeActivity for further editing.
     */
    @Subscriber(tag = "goods_tag")
    public void goodsDes(String content) {
        //编辑中 点击详情进来又保存
        goodsDetailTv.setText(TextUtils.isEmpty(content) ? "" : content);
        goodsDetailTv.setTag(content);
    }


    /**
     * Only "已选择" is displayed. The chosen label uuid lives in the tag and is sent as label_uuid,
     * and SelectTagActivity receives it as "code".
     */
    @Subscriber(tag = "edit_goods_tag_uuid")
    public void goodsTag(String code) {
        goodsTagTv.setText(TextUtils.isEmpty(code) ? "" : "已选择");
        goodsTagTv.setTag(code);
    }

    /**
     * Plain package contents use binding mode 3. The title shows the count, such as "2个", or "请选择"
     * when the list is empty.
     */
    @Subscriber(tag = "goods_choose_data")
    public void addChooseGoods(List<GoodsChooseBean.ListBean> goodsChooses) {
        dealChooseGoodsParams(goodsChooses);
        if (goodsChooses.size() > 0) {
            multipleGoodsView.setMultipleAddTitle(goodsChooses.size() + "个");
        } else {
            multipleGoodsView.setMultipleAddTitle("请选择");
        }
        properHelper.bindMultipleGoodsViewClick(multipleGoodsView, goodsChooses, 3);
    }

    /**
     * Same as addChooseGoods, but binds with mode 6, which is the mode used for virtual package
     * contents.
     */
    @Subscriber(tag = "goods_choose_xu_data")
    public void addXuChooseGoods(List<GoodsChooseBean.ListBean> goodsChooses) {
        dealChooseGoodsParams(goodsChooses);


        if (goodsChooses.size() > 0) {
            multipleGoodsView.setMultipleAddTitle(goodsChooses.size() + "个");
        } else {
            multipleGoodsView.setMultipleAddTitle("请选择");
        }
        properHelper.bindMultipleGoodsViewClick(multipleGoodsView, goodsChooses, 6);
    }


    /**
     * Combo groups are kept as bean objects, not maps, and sent as suit_groups.
     */
    @Subscriber(tag = "goods_group_add_data")
    public void addChooseGoodsGroup(List<GroupChooseBeaan> goodsChooses) {
        dealChooseGroupGoodsParams(goodsChooses);
        properHelper.bindAddGroupGoodsViewClick(multipleGoodsView, goodsChooses, 5);
    }

    /**
     * Copies the element references, so the later edits to a group bean made elsewhere are seen by
     * dealGoods.
     */
    public void dealChooseGroupGoodsParams(List<GroupChooseBeaan> goodsChooses) {
        goodsGroupParamBeans.clear();
        goodsGroupParamBeans.addAll(goodsChooses);
    }

    /**
     * Builds one map per chosen goods row. num comes from the chosen count and goods_props is
     * passed through unchanged. An empty list leaves goodsParamBeans empty.
     */
    public void dealChooseGoodsParams(List<GoodsChooseBean.ListBean> goodsChooses) {
        goodsParamBeans.clear();
        for (GoodsChooseBean.ListBean listBean : goodsChooses) {
            Map<String, Object> params = new HashMap<>();
            params.put("goods_id", listBean.getGoods_id());
            params.put("size_id", listBean.getSize_id());
            params.put("size_type", listBean.getSize_type());
            params.put("goods_name", listBean.getName());
            params.put("num", listBean.getChooseNum());
            params.put("goods_props", listBean.getGoods_props());
            goodsParamBeans.add(params);
        }

    }

    @Override
    protected AddGoodsPresenter createPresenter() {
        return new AddGoodsPresenter(this);
    }


    /**
     * All clicks go through one ButterKnife handler. Every action that changes data is gated by
     * editBl. The advanced-section toggle, the model radio buttons and save are not gated.
     */
    @OnClick({R.id.goods_img_layout, R.id.goods_cls_layout, R.id.detail_layout, R.id.shou_sub_img, R.id.shou_add_img,
            R.id.more_layout, R.id.min_count_sub_img, R.id.min_count_add_img, R.id.save_tv, R.id.rb_normal,
            R.id.rb_fast, R.id.goods_type_layout, R.id.goods_tj_cls_layout, R.id.goods_unit_layout, R.id.goods_ping_layout_fast,
            R.id.goods_unit_layout_fast, R.id.goods_tj_cls_layout_fast, R.id.goods_tag_layout, R.id.goods_ping_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shou_add_img:
                if (editBl) {
                    updateCount(shouTv, 1);
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            case R.id.shou_sub_img:
                if (editBl) {
                    updateCount(shouTv, -1);
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            case R.id.goods_tag_layout:
                if (editBl) {
                    Intent intent1 = new Intent(this, SelectTagActivity.class);
                    intent1.putExtra("code", goodsTagTv.getTag() == null ? "" : goodsTagTv.getTag().toString());
                    startActivity(intent1);
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            case R.id.more_layout:
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // The height is measured again on every click, because the section's content can
                // change size after lists are bound.
                seniorLayout.measure(w, h);
                int height = seniorLayout.getMeasuredHeight();
                int heightDp = DipPxUtils.px2dip(this, height);
                HiddenAnimUtils newInstance = HiddenAnimUtils.newInstance(this, seniorLayout, moreImg, heightDp, moreTv, moreLayout);
                newInstance.setText("展开高级配置", "收起高级配置");
                newInstance.toggle();
                break;
            case R.id.min_count_add_img:
                if (editBl) {
                    updateCount(minCountTv, 1);
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            case R.id.min_count_sub_img:
                if (editBl) {
                    updateCount(minCountTv, -1);
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            case R.id.detail_layout:
                if (editBl) {
                    Intent intent = new Intent(this, DescribeActivity.class);
                    if (goodsDetailTv.getTag() != null && !TextUtils.isEmpty(goodsDetailTv.getTag().toString())) {
                        intent.putExtra("content", (String) goodsDetailTv.getTag());
                    }
                    openActivityByIntent(intent);
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }

                break;
            case R.id.save_tv:
                // Saving needs either the cached shop flag or the edit permission. With neither,
                // the click does nothing and shows no message.
                if (detail.getCTR_APP_IS_UPDATE_GOODS_EDIT() || PermissionEnum.M01_004edit.checkPermission()) {
                    dealGoods(flag);
                }
                break;
            case R.id.goods_cls_layout:
                if (editBl) {
                    KeyboardTool.hideKeyboard(this, priceEt);
                    selectCategory(view);
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            // Each image slot records its id before the shared action sheet opens.
            // uploadPicturesCallBack treats goods_img_layout as the thumbnail and every other id
            // as the screen image.
            case R.id.goods_img_layout:
                if (editBl) {
                    selectId = view.getId();
                    initSheetDialog();
                    sheetDialog.show();
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            case R.id.goods_ping_layout:  //屏幕图片点击
                if (editBl) {
                    selectId = view.getId();
                    initSheetDialog();
                    sheetDialog.show();
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            case R.id.goods_ping_layout_fast:
                if (editBl) {
                    selectId = view.getId();
                    initSheetDialog();
                    sheetDialog.show();
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            // Both the plain and fast statistics rows open the same picker, whose listener updates
            // both rows.
            case R.id.goods_tj_cls_layout:
            case R.id.goods_tj_cls_layout_fast:
                if (editBl) {
                    KeyboardTool.hideKeyboard(this, priceEt);
                    if (staticsPicker == null) {
                        ToastUtil.showShort("统计分类加载中,请稍候再试");
                    } else {
                        staticsPicker.show();
                    }
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }

                break;
            // Fast mode (0) shows the "_fast" rows and hides their plain copies. rb_normal
            // reverses this with model 1. Only the spec view is told the model; the other lists
            // are not.
            case R.id.rb_fast:
                model = 0;
                specProView.setModel(0);
                rlGoodsTjCls.setVisibility(View.GONE);
                rlGoodsUnit.setVisibility(View.GONE);
                rlGoodsPing.setVisibility(View.GONE);
                viewDiver1.setVisibility(View.GONE);
                viewDiver2.setVisibility(View.GONE);
                rlGoodsTjClsFast.setVisibility(View.VISIBLE);
                rlGoodsUnitFast.setVisibility(View.VISIBLE);
                rlGoodsPingFast.setVisibility(View.VISIBLE);
                viewDiver1Fast.setVisibility(View.VISIBLE);
                viewDiver2Fast.setVisibility(View.VISIBLE);

                break;
            case R.id.rb_normal:
                model = 1;
                specProView.setModel(1);
                rlGoodsTjCls.setVisibility(View.VISIBLE);
                rlGoodsUnit.setVisibility(View.VISIBLE);
                rlGoodsPing.setVisibility(View.VISIBLE);
                viewDiver1.setVisibility(View.VISIBLE);
                viewDiver2.setVisibility(View.VISIBLE);
                rlGoodsTjClsFast.setVisibility(View.GONE);
                rlGoodsUnitFast.setVisibility(View.GONE);
                rlGoodsPingFast.setVisibility(View.GONE);
                viewDiver1Fast.setVisibility(View.GONE);
                viewDiver2Fast.setVisibility(View.GONE);
                break;
            case R.id.goods_type_layout:
                if (editBl) {
                    showGoodsType(flag);
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
            case R.id.goods_unit_layout:
            case R.id.goods_unit_layout_fast:
                if (editBl) {
                    // Only items (flags 0 and 2) may change unit. Packages keep the default unit
                    // set in findUnitListCallBack.
                    if (flag == 2 || flag == 0) {
                        KeyboardTool.hideKeyboard(this, priceEt);
                        if (unitPicker == null) {
                            ToastUtil.showShort("单位加载中,请稍候再试");
                        } else {
                            unitPicker.show();
                        }
                    } else {
                        ToastUtil.showShort("套餐默认单位，不可修改");
                    }
                } else {
                    ToastUtil.showShort(this, "不可编辑");
                }
                break;
        }
    }

    /**
     * Only the two add modes can change type; edit modes do nothing here. Each picker is created
     * once and reused. For items, option 0 is a normal item and 1 a weighed item. Choosing weighed
     * hides specProView, which sends dealGoods into the weighed branch.
     */
    private void showGoodsType(int flag) {
        if (flag == 0) {
            if (goodsTypePicker == null) {
                goodsTypePicker = OptionsPickerUtil.getGoodsTypePicker(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        goodsTypeTv.setText(options1 == 0 ? "普通商品" : "称重商品");
                        if (options1 == 0) {
                            tvPriceXing.setVisibility(View.INVISIBLE);
                            specProView.setVisibility(View.VISIBLE);
                            rlGoodsMemberPrice.setVisibility(View.GONE);
                            rlGoodsPackagePrice.setVisibility(View.GONE);
                        } else {
                            tvPriceXing.setVisibility(View.VISIBLE);
                            specProView.setVisibility(View.GONE);
                            if (!SpUtil.getBoolean("parent_shop")) {
                                rlGoodsMemberPrice.setVisibility(View.VISIBLE);
                                rlGoodsPackagePrice.setVisibility(View.VISIBLE);
                            } else {
                                rlGoodsMemberPrice.setVisibility(View.GONE);
                                rlGoodsPackagePrice.setVisibility(View.GONE);
                            }

                        }
                    }
                });
            }
            goodsTypePicker.show();

        } else if (flag == 1) {
            if (!SpUtil.getBoolean("parent_shop")) {
                rlGoodsMemberPrice.setVisibility(View.VISIBLE);
                rlGoodsPackagePrice.setVisibility(View.VISIBLE);
            }
            if (multipleGoodsTypePicker == null) {
                multipleGoodsTypePicker = OptionsPickerUtil.getMultipleGoodsTypePicker(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Switching package type resets the contents list to an empty one and
                        // rewires its handler. Options 0 and 2 both set subFlag 0, so a virtual
                        // group chosen here is still saved with is_package 1.
                        goodsTypeTv.setText(options1 == 0 ? "普通套餐" : (options1 == 1 ? "组合套餐" : "虚拟分组"));
                        switch (options1) {
                            case 0:
                                subFlag = 0;
                                multipleGoodsView.showMultiAddTitle(true);
                                multipleGoodsView.showSubTitle(false);
                                multipleGoodsView.setAddBtnName("添加");
                                tvPriceXing.setVisibility(View.VISIBLE);
                                properHelper.bindMultipleGoodsViewClick(multipleGoodsView, new ArrayList<GoodsChooseBean.ListBean>(), 3);
                                properHelper.addMultipleGoodsViewClick(multipleGoodsView, 0);
                                break;
                            case 1:
                                subFlag = 1;
                                multipleGoodsView.showMultiAddTitle(false);
                                multipleGoodsView.showSubTitle(true);
                                tvPriceXing.setVisibility(View.VISIBLE);
                                multipleGoodsView.setAddBtnName("添加套餐分组");
                                properHelper.bindAddGroupGoodsViewClick(multipleGoodsView, new ArrayList<GroupChooseBeaan>(), 5);
                                properHelper.addMultipleGoodsViewClick(multipleGoodsView, 1);
                                break;
                            case 2:
                                subFlag = 0;
                                multipleGoodsView.showSubTitle(false);
                                multipleGoodsView.setAddBtnName("添加");
                                properHelper.bindMultipleGoodsViewClick(multipleGoodsView, new ArrayList<GoodsChooseBean.ListBean>(), 3);
                                properHelper.addMultipleGoodsViewClick(multipleGoodsView, 0);
                                break;

                        }
                    }
                });
            }
            multipleGoodsTypePicker.show();
        }
    }


    /**
     * Only goods_cls_layout calls this in the code shown. The statistics branches of the category
     * listener need focusId to hold some other id.
     */
    private void selectCategory(View view) {
        focusId = view.getId();
        if (categoryPicker == null) {
            ToastUtil.showShort("分类加载中,请稍候再试");
        } else {
            categoryPicker.show();
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without sending
     * anything. The order is name, price for non-normal types, category, package contents or
     * specs, and combo groups. The map key names match what the presenter sends, and is_package
     * and the presenter call are chosen by flag.
     */
    private void dealGoods(int flag) {
        Map<String, Object> params = new HashMap<>();
        // For items, the weighed flag follows the type label text. Anything other than "普通商品" is
        // sent as 1. Packages always send 0.
        if (flag == 0 || flag == 2) {
            //0是 普通商品
            params.put("is_weight", goodsTypeTv.getText().toString().equals("普通商品") ? 0 : 1);
        } else {
            params.put("is_weight", 0);
        }

        String name = goodsNameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入商品名称");
            goodsNameEt.requestFocus();
            return;
        }
        params.put("name", name);
        String price;
        // In edit modes outside a parent shop, a visible sub-account area means the price comes
        // from its own field instead of priceEt.
        if (flag == 2 || flag == 3 || flag == 4 || flag == 5) {
            if (!SpUtil.getBoolean("parent_shop")) {
                if (llSubAccount.getVisibility() == View.VISIBLE) {
                    price = et_goodsPrice_sub.getText().toString();
                } else {
                    price = priceEt.getText().toString();
                }
            } else {
                price = priceEt.getText().toString();
            }
        } else {
            price = priceEt.getText().toString();
        }


        // Price is required unless the type label reads "普通商品". Normal items may leave it blank
        // because their spec rows carry prices.
        if (!goodsTypeTv.getText().toString().equals("普通商品")) {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.showShort("请输入商品价格");
                return;
            }
        }

        params.put("price", price);
        // The category tag is set only by the category picker or the loaded detail, so a fresh
        // form cannot be saved until a category is picked.
        if (goodsClsTv.getTag() == null) {
            ToastUtil.showShort("请选择商品分类");
            return;
        }
        String category_id = goodsClsTv.getTag().toString();


        params.put("category_id", category_id == null ? "" : goodsClsTv.getTag().toString());
        params.put("statistics_uuid", goodsTjClsTv.getTag() == null ? "" : goodsTjClsTv.getTag().toString());
        params.put("unit_id", goodsUnitTv.getTag() == null ? "" : goodsUnitTv.getTag().toString());
        params.put("sort_code", goodsSortEt.getText().toString() == null ? "" : goodsSortEt.getText().toString());
        params.put("min_image_path", imgUrl);
        params.put("screen_image_path", imgpingUrl);

        // For flags 1, 3 and 5 with subFlag 0, goodsParamBeans must be non-empty. It is then
        // rebuilt from the adapter's current rows, so deletions made through showCustomCallBack
        // are included.
        if (flag == 1 || flag == 3 || flag == 5) {
            if (subFlag == 0) {

                if (goodsParamBeans.size() == 0) {
                    ToastUtil.showShort("请添加套餐商品");
                    return;
                }
                if (multipleGoodsView.getDataAdapter() != null) {
                    List<GoodsChooseBean.ListBean> allData = multipleGoodsView.getDataAdapter().getAllData();
                    dealChooseGoodsParams(allData);
                }
                params.put("size_list", goodsParamBeans);
            }
        } else if (flag == 0 || flag == 2) {
            // A visible spec view means a spec-based item. Rows are validated and converted from
            // the adapter's current data, and at least one spec map must remain.
            if (specProView.getVisibility() == View.VISIBLE) {
                if (specProView.getDataAdapter() != null) {
                    List<SpecificationListInfo.ListBean> allData = specProView.getDataAdapter().getAllData();
                    boolean isNoNull = checkSpecNoNull(allData);
                    if (isNoNull) {
                        return;
                    }
                    dealSpecParams(allData);

                }
                if (specParamsBeans.size() == 0) {
                    ToastUtil.showShort("请添加规格");
                    return;
                }
                params.put("size_list", specParamsBeans);
            } else {
                //不管是编辑 还是添加 都是一个规格值  也传给后台
                if (goodsTypeTv.getText().toString().equals("称重商品")) {
                    // size_list holds the list itself, so the single weighed spec map added by
                    // addWeightSize below is still what gets sent. The id is reused from the first
                    // earlier spec map.
                    params.put("size_list", specParamsBeans);
                    // A new item has no spec yet and a new spec has no id: both are sent with id "".
                    Object obj = specParamsBeans.isEmpty() ? null : ((Map<?, ?>) specParamsBeans.get(0)).get("id");
                    String id = obj == null ? "" : obj.toString();
                    addWeightSize(specParamsBeans, price, goodsUnitTv.getText().toString(), params.get("sort_code"), id);
                }
            }
        }
        // The sub-account member and bag prices are checked after the main ones. When both are
        // visible and filled, the sub values replace the main values in the map.
        if (et_member_price.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(et_member_price.getText().toString())) {
                params.put("member_price", et_member_price.getText().toString());
            }
        }

        if (et_package_price.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(et_package_price.getText().toString())) {
            params.put("bag_price", et_package_price.getText().toString());
        }

        if (et_goodsPackage_sub.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(et_goodsPackage_sub.getText().toString())) {
            params.put("bag_price", et_goodsPackage_sub.getText().toString());
        }

        if (et_goodsMember_sub.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(et_goodsMember_sub.getText().toString())) {
            params.put("member_price", et_goodsMember_sub.getText().toString());
        }

        params.put("prop_infos", propInfoParams);
        params.put("rel_goods_cooking", goodsCookingParams);
        params.put("in_code", goodsCodeEt.getText().toString() == null ? "" : goodsCodeEt.getText().toString());
        params.put("label_uuid", goodsTagTv.getTag() == null ? "" : goodsTagTv.getTag().toString());
        params.put("description", goodsDetailTv.getTag() == null ? "" : goodsDetailTv.getTag().toString());
        // Counter texts are sent as strings. They start at "1" from the detail or the layout, and
        // updateCount keeps them at 1 or more.
        params.put("min_sell", shouTv.getText().toString() == null ? 1 : shouTv.getText().toString());
        params.put("min_add_unit", minCountTv.getText().toString() == null ? 1 : minCountTv.getText().toString());
        params.put("third_goods_id", threeCodeEt.getText().toString() == null ? "" : threeCodeEt.getText().toString());
        // The save or update is decided by flag, not by this id.
        params.put("id", goodsId);  //添加商品为0 编辑不会传0
        // is_package is set from flag: 0 for an item edit, 1 for plain packages, 2 for combo
        // packages (which need at least one group), 3 for virtual packages. Adding an item (flag
        // 0) sends no is_package key.
        if (flag == 1) {
            if (subFlag == 0) {
                params.put("is_package", 1);
            } else if (subFlag == 1) {
                if (goodsGroupParamBeans.size() == 0) {
                    ToastUtil.showShort("请添加套餐");
                    return;
                }
                params.put("is_package", 2);
                params.put("suit_groups", goodsGroupParamBeans);
            }
        }

        if (flag == 2) {
            params.put("is_package", 0);
        }

        if (flag == 3) {  //编辑套餐
            params.put("is_package", 1);
        } else if (flag == 4) { //组合套餐
            if (goodsGroupParamBeans.size() == 0) {
                ToastUtil.showShort("请添加套餐");
                return;
            }
            params.put("is_package", 2);
            params.put("suit_groups", goodsGroupParamBeans);
        } else if (flag == 5) {//编辑虚拟套餐
            params.put("is_package", 3);
        }

        // Adds and edits, and items and packages, go to four different presenter calls. flag
        // values outside 0 to 5 build the map but send nothing.
        if (flag == 0) {
            //添加 普通商品
            presenter.saveGoods(params);
        } else if (flag == 1) {

            //添加套餐
            presenter.savePackageGoods(params);
        } else if (flag == 2) {
            //编辑 普通商品
            presenter.updateGoods(params);
        } else if (flag == 3 || flag == 4 || flag == 5) {
            //编辑套餐
            presenter.updatePackageGoods(params);
        }
    }

    //称重的时候 放入特殊对象
    private void addWeightSize(List<Object> specParamsBeans, String bean, Object name, Object code, String id) {
        // Clears the passed list and puts in one map. The unit text is used as the spec name, and
        // the same id is used for both size_id and id. For example, price "12.5", unit "kg", sort
        // "3" and id "" give one map {price 12.5, type kg, sort_code 3, size_id "", id ""}.
        specParamsBeans.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("price", bean);
        params.put("type", name);
        params.put("sort_code", code);
        params.put("size_id", id);
        params.put("id", id);
        specParamsBeans.add(params);
    }

    /**
     * Returns true when a problem is found, so the caller returns on true. Only the first blank
     * sort code or price triggers a toast.
     */
    private boolean checkSpecNoNull(List<SpecificationListInfo.ListBean> specifications) {
        //规格排序码 规格价格
        for (SpecificationListInfo.ListBean bean : specifications) {
            if (TextUtils.isEmpty(bean.getSort_code())) {
                ToastUtil.showShort("请填写规格排序码");
                return true;
            }
            if (TextUtils.isEmpty(bean.getGoods_spec_price())) {
                ToastUtil.showShort("请填写规格价格");
                return true;
            }
        }
        return false;
    }

    /**
     * Assumes the counter text is an integer, since parseInt throws otherwise. Decrementing is
     * blocked only at exactly 1, so "3" with -1 gives "2", and "1" with -1 gives the toast.
     */
    private void updateCount(TextView countTv, int count) {
        int anInt = Integer.parseInt(countTv.getText().toString());
        if (anInt == 1 && count < 0) {
            ToastUtil.showShort("不能再少了呢~");
        } else {
            countTv.setText(String.valueOf(anInt + count));
        }

    }

    @Override
    public void findCategoryListCallBack(final List<GoodsCategoryBean> categoryList) {
        this.categoryList = categoryList;
        // Two-level picker. When the chosen parent has subcategories, option2 indexes its
        // children. Otherwise the parent itself is used. focusId decides whether the goods
        // category or the statistics category fields receive the name and id.
        categoryPicker = OptionsPickerUtil.getGoodsCategoryPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                GoodsCategoryBean categoryBean;
                if (categoryList.get(options1).getSub_category_list().size() > 0) {
                    categoryBean = categoryList.get(options1);
                    if (focusId == R.id.goods_cls_layout) {
                        goodsClsTv.setText(categoryBean.getSub_category_list().get(option2).getName());
                        goodsClsTv.setTag(categoryBean.getSub_category_list().get(option2).getId());
                    } else {
                        goodsTjClsTv.setText(categoryBean.getSub_category_list().get(option2).getName());
                        goodsTjClsTvFast.setText(categoryBean.getSub_category_list().get(option2).getName());
                        goodsTjClsTv.setTag(categoryBean.getSub_category_list().get(option2).getId());
                        goodsTjClsTvFast.setTag(categoryBean.getSub_category_list().get(option2).getId());
                    }
                } else {
                    categoryBean = categoryList.get(options1);
                    if (focusId == R.id.goods_cls_layout) {
                        goodsClsTv.setText(categoryBean.getName());
                        goodsClsTv.setTag(categoryBean.getId());
                    } else {
                        goodsTjClsTv.setText(categoryBean.getName());
                        goodsTjClsTvFast.setText(categoryBean.getName());
                        goodsTjClsTv.setTag(categoryBean.getId());
                        goodsTjClsTvFast.setTag(categoryBean.getId());
                    }
                }
            }
        }, categoryList);
    }

    @Override
    public void findUnitListCallBack(final List<UnitBean> unitList) {
        this.unitList = unitList;
        // The list is reversed in place before the picker is built. The picker, the listener and
        // the default below therefore all see the same reversed order.
        Collections.reverse(this.unitList);
        unitPicker = OptionsPickerUtil.getGoodsUnitPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                goodsUnitTv.setText(AddGoodsActivity.this.unitList.get(options1).getName());
                goodsUnitTvFast.setText(AddGoodsActivity.this.unitList.get(options1).getName());
                goodsUnitTv.setTag(AddGoodsActivity.this.unitList.get(options1).getId());
                goodsUnitTvFast.setTag(AddGoodsActivity.this.unitList.get(options1).getId());
            }
        }, unitList);

        // Only the add modes (0 and 1) get a default unit. For edits, the unit comes from the
        // loaded detail.
        if (flag == 0 || flag == 1) {
            goodsUnitTv.setText(this.unitList.get(0).getName());
            goodsUnitTvFast.setText(this.unitList.get(0).getName());
            goodsUnitTv.setTag(this.unitList.get(0).getId());
            goodsUnitTvFast.setTag(this.unitList.get(0).getId());
        }


    }

    @Override
    public void uploadPicturesCallBack(UploadPicturesInfo uploadPicturesInfo) {
        hideLoading();
        // A thumbnail upload updates only goodsImg. Any other slot updates both screen image
        // views, so the plain and fast layouts show the same picture.
        if (selectId == R.id.goods_img_layout) {
            imgUrl = uploadPicturesInfo.getImage_url_local();

            ImageLoader.getInstance().displayImage("http://img.merchant-cdn.example/" + imgUrl, goodsImg, OptionsUtils.goodsOptions());
        } else {
            imgpingUrl = uploadPicturesInfo.getImage_url_local();
            ImageLoader.getInstance().displayImage("http://img.merchant-cdn.example/" + imgpingUrl, goodsPingImg, OptionsUtils.goodsOptions());
            ImageLoader.getInstance().displayImage("http://img.merchant-cdn.example/" + imgpingUrl, goodsPingImgFast, OptionsUtils.goodsOptions());
        }
    }

    @Override
    public void findGoodsDetailCallback(GoodsDetailBean bean) {
        if (bean != null) {
            // The type label is set from is_package and is_weight. This label text later drives
            // is_weight and price validation in dealGoods, so it must match the strings used
            // there.
            if (bean.getIs_package() == 0) {
                goodsTypeTv.setText(bean.getIs_weight() == 0 ? "普通商品" : "称重商品");
                if (bean.getIs_weight() == 0) {
                    specProView.setVisibility(View.VISIBLE);
                } else {
                    specProView.setVisibility(View.GONE);
                }

            } else if (bean.getIs_package() == 1) {
                goodsTypeTv.setText("普通套餐");
            } else if (bean.getIs_package() == 2) {
                goodsTypeTv.setText("组合套餐");
            } else if (bean.getIs_package() == 3) {
                goodsTypeTv.setText("虚拟套餐");
            }
            if (flag == 2) {
                // Item edits outside a parent shop with no store id split by weight. Non-weighed
                // items get the collapsible read-only view. Weighed items get the sub-account
                // price view with editBl cleared. Weighed items that have a store id get the
                // member and bag rows.
                if (!SpUtil.getBoolean("parent_shop") && bean.getStore_id() == null && bean.getIs_weight() != 1) {
                    //不是总部仓库 && bean为仓库商品  && 普通商品  子账号隐藏内容
                    subGoodsEditGoodsView02();
                } else if (!SpUtil.getBoolean("parent_shop") && bean.getStore_id() == null && bean.getIs_weight() == 1) {
                    //称重商品
                    editBl = false;
                    subGoodsEditGoodsView();
                    tv_goodsName_sub.setText(bean.getName());
                    et_goodsPrice_sub.setText(filiterNull(bean.getPrice() + ""));
                    et_goodsMember_sub.setText(filiterNull(bean.getMember_price()));
                    et_goodsPackage_sub.setText(filiterNull(bean.getBag_price() + ""));
                    et_goodsSort_sub.setText(bean.getSort_code());

                } else if (!SpUtil.getBoolean("parent_shop") && bean.getStore_id() != null && bean.getIs_weight() == 1) {
                    rlGoodsMemberPrice.setVisibility(View.VISIBLE);
                    rlGoodsPackagePrice.setVisibility(View.VISIBLE);
                }
            } else if (flag == 3 || flag == 4 || flag == 5) {
                // Packages with no store id, outside a parent shop, get the sub-account view with
                // the name, prices and sort filled into its fields.
                if (!SpUtil.getBoolean("parent_shop")) {
                    //是否为仓库商品
                    if (bean.getStore_id() == null) {
                        //套餐
                        if (bean.getIs_package() != 0) {
                            subGoodsEditGoodsView();
                            tv_goodsName_sub.setText(bean.getName());
                            et_goodsPrice_sub.setText(filiterNull(bean.getPrice() + ""));
                            et_goodsMember_sub.setText(filiterNull(bean.getMember_price()));
                            et_goodsPackage_sub.setText(filiterNull(bean.getBag_price() + ""));
                            et_goodsSort_sub.setText(bean.getSort_code());
                        }
                    }

                }

            }

            // Prices that come back as null turn into the text "null" after string concatenation.
            // filiterNull turns that into an empty field.
            et_member_price.setText(filiterNull(bean.getMember_price()));
            et_package_price.setText(filiterNull(bean.getBag_price() + ""));

            goodsNameEt.setText(bean.getName());
            // The main price shows store_price, formatted to two decimals in the device locale, so
            // 8 becomes "8.00" and null becomes "0.00". This setText also fires the price watcher.
            double price = bean.getStore_price() == null ? 0 : bean.getStore_price().doubleValue();
            priceEt.setText(String.format(Locale.getDefault(), "%.2f", price));
            goodsClsTv.setText(bean.getCategory().getName());
            goodsClsTv.setTag(bean.getCategory().getId());
            goodsTjClsTv.setText(bean.getStatistics_name());
            goodsTjClsTvFast.setText(bean.getStatistics_name());
            goodsTjClsTv.setTag(bean.getStatistics_uuid());
            goodsTjClsTvFast.setTag(bean.getStatistics_uuid());
            goodsUnitTv.setText(bean.getGoods_unit().getName());
            goodsUnitTvFast.setText(bean.getGoods_unit().getName());

            goodsUnitTv.setTag(bean.getGoods_unit().getId());
            goodsUnitTvFast.setTag(bean.getGoods_unit().getId());
            goodsSortEt.setText(bean.getSort_code());
            goodsCodeEt.setText(bean.getIn_code());
            List<GoodsLabelBean> goods_label_list = bean.getGoods_label_list();
            // Only the first label is shown and stored, even when the detail has several.
            if (goods_label_list != null && goods_label_list.size() > 0) {
                goodsTagTv.setText(goods_label_list.get(0).getLabel_name());
                goodsTagTv.setTag(goods_label_list.get(0).getLabel_uuid());
            }

            // The label shows "已填写" when a description exists. The full text goes into the tag,
            // which dealGoods and DescribeActivity read.
            description = bean.getDescription();
            goodsDetailTv.setText(TextUtils.isEmpty(description) ? "" : "已填写");
            if (!TextUtils.isEmpty(description)) {
                goodsDetailTv.setTag(description);
            }
            // Missing counters default to "1". Present values are cut to their integer part.
            shouTv.setText(bean.getMin_sell() == null ? "1" : bean.getMin_sell().intValue() + "");
            minCountTv.setText(bean.getMin_add_unit() == null ? "1" : bean.getMin_add_unit().intValue() + "");
            threeCodeEt.setText(bean.getThird_goods_id());

            imgUrl = bean.getMin_image_path();
            imgpingUrl = bean.getScreen_image_path();

            ImageLoader.getInstance().displayImage("http://img.merchant-cdn.example/" + bean.getMin_image_path(), goodsImg, OptionsUtils.goodsOptions());
            ImageLoader.getInstance().displayImage("http://img.merchant-cdn.example/" + bean.getScreen_image_path(), goodsPingImg, OptionsUtils.goodsOptions());
            ImageLoader.getInstance().displayImage("http://img.merchant-cdn.example/" + bean.getScreen_image_path(), goodsPingImgFast, OptionsUtils.goodsOptions());

            //1、规格集合
            List<GoodsSizeBean> size_list = bean.getSize_list();
            //2、属性集合
            List<GoodsProNewBean> goods_prop_class_list = bean.getGoods_prop_class_list();
            //3、扩展组
            List<GoodsCookingBean> rel_goods_cooking = bean.getRel_goods_cooking();
            //4、分组
            List<GoodsSizeListBean> goods_size_list = bean.getGoods_size_list();

            List<SpecificationListInfo.ListBean> listBeans = new ArrayList<>();
            List<ProperManagerHostInfo.ListBean.GoodsPropListBean> properlist = new ArrayList<>();
            List<GoodsCookingInfo.ListBean> cookinglist = new ArrayList<>();
            List<GoodsChooseBean.ListBean> chooseListBeans = new ArrayList<>();
            List<GroupChooseBeaan> groupChooseBeaanList = new ArrayList<>();
            // Converts server sizes into spec rows. Prices become double text, so 12 becomes
            // "12.0", and a null is_system_record becomes 0. The row id comes from the server,
            // which lets addSpec and dealSpecParams keep it.
            if (size_list != null && size_list.size() > 0) {
                for (GoodsSizeBean goodsSizeBean : size_list) {
                    SpecificationListInfo.ListBean listBean = new SpecificationListInfo.ListBean();
                    listBean.setSpecification_code(goodsSizeBean.getSize_code());
                    listBean.setGoods_spec_price(goodsSizeBean.getPrice().doubleValue() + "");
                    listBean.setId(goodsSizeBean.getId().intValue());
                    listBean.setSpecification_name(goodsSizeBean.getType());
                    listBean.setMember_price(goodsSizeBean.getMember_price() == null ? "" : goodsSizeBean.getMember_price() + "");
                    listBean.setBag_price(goodsSizeBean.getBag_price() == null ? "" : goodsSizeBean.getBag_price() + "");
                    listBean.setSort_code(goodsSizeBean.getSort_code() + "");
                    listBean.setIs_system_record(goodsSizeBean.getIs_system_record() == null ? 0 : goodsSizeBean.getIs_system_record());
                    listBeans.add(listBean);
                }
            }

            // Flattens attribute classes into one list. Each item points back to a class bean
            // built here that holds the class id and name.
            if (goods_prop_class_list != null && goods_prop_class_list.size() > 0) {
                for (GoodsProNewBean goodsProNewBean : goods_prop_class_list) {
                    ProperManagerHostInfo.ListBean listBean = new ProperManagerHostInfo.ListBean();
                    listBean.setId(goodsProNewBean.getClass_id());
                    listBean.setName(goodsProNewBean.getClass_name());
                    for (GoodsProNewBean.GoodsPropListBean goodsPropListBean : goodsProNewBean.getGoods_prop_list()) {
                        ProperManagerHostInfo.ListBean.GoodsPropListBean ng = new ProperManagerHostInfo.ListBean.GoodsPropListBean();
                        ng.setDefAttr("1".equals(goodsPropListBean.getIs_default()));
                        ng.setName(goodsPropListBean.getName());
                        ng.setType_name(goodsProNewBean.getClass_name());
                        ng.setId(goodsPropListBean.getId());
                        ng.setRootAttr(listBean);
                        properlist.add(ng);
                    }
                }
                // Marks the first item of each consecutive run with the same class id, so the
                // class header is drawn once per run. For example, classes A, A, B give true,
                // false, true.
                for (int i = 0; i < properlist.size(); i++) {
                    if (i == 0) {
                        properlist.get(i).setShowRoot(true);
                    } else {
                        if (properlist.get(i - 1).getRootAttr().getId() != properlist.get(i).getRootAttr().getId()) {
                            properlist.get(i).setShowRoot(true);
                        } else {
                            properlist.get(i).setShowRoot(false);
                        }
                    }
                }
            }

            // Cooking rows get a name and a price but no type id. When they are sent again,
            // dealCookingParams therefore treats them as cooking_type 2.
            if (rel_goods_cooking != null && rel_goods_cooking.size() > 0) {
                for (GoodsCookingBean goodsCookingBean : rel_goods_cooking) {
                    GoodsCookingInfo.ListBean goodsCookInfo = new GoodsCookingInfo.ListBean();
                    CookingTypeBean typeBean = new CookingTypeBean();
                    typeBean.setType_name(goodsCookingBean.getCooking_type_name());
                    typeBean.setPrice(goodsCookingBean.getPrice() == null ? "" : "" + goodsCookingBean.getPrice().doubleValue());
                    goodsCookInfo.setTypeBean(typeBean);
                    goodsCookInfo.setName(goodsCookingBean.getCooking_name());
                    goodsCookInfo.setUuid(goodsCookingBean.getCooking_uuid());
                    cookinglist.add(goodsCookInfo);
                }
            }
            // Plain packages read their contents only from the first size group. Counts come from
            // the server.
            if (bean.getIs_package() == 1) { //普通套餐
                if (goods_size_list != null && goods_size_list.size() > 0 && goods_size_list.get(0).getSize_list().size() > 0) {
                    List<GoodsSizeListBean.SizeListBean> tempList = goods_size_list.get(0).getSize_list();
                    for (GoodsSizeListBean.SizeListBean listBean : tempList) {
                        GoodsChooseBean.ListBean c = new GoodsChooseBean.ListBean();
                        c.setGoods_id(listBean.getGoods_id());
                        c.setSize_id(listBean.getSize_id());
                        c.setSize_type(listBean.getSize_type());
                        c.setName(listBean.getName());
                        c.setChooseNum(listBean.getNum());
                        c.setGoods_props(listBean.getGoods_props());
                        c.setCategory_name(listBean.getCategory_name());
                        c.setCategory_id(listBean.getCategory_id());
                        c.setParent_category_name(listBean.getCategory_parent_name());
                        c.setCategory_parent_id(listBean.getCategory_parent_id());
                        chooseListBeans.add(c);
                    }
                }
                dealChooseGoodsParams(chooseListBeans);
                if (chooseListBeans.size() > 0) {
                    multipleGoodsView.setMultipleAddTitle(chooseListBeans.size() + "个");
                } else {
                    multipleGoodsView.setMultipleAddTitle("请选择");
                }
                properHelper.bindMultipleGoodsViewClick(multipleGoodsView, chooseListBeans, 3);
            }

            // Each server size group becomes one combo group, and the group's state is copied onto
            // every goods row in it.
            if (bean.getIs_package() == 2) { //组合套餐

                if (goods_size_list != null && goods_size_list.size() > 0) {
                    for (GoodsSizeListBean sizeListBean : goods_size_list) {
                        GroupChooseBeaan b = new GroupChooseBeaan();
                        b.setName(sizeListBean.getSuit_group_name());
                        b.setStart_number(sizeListBean.getStart_number());
                        b.setEnd_number(sizeListBean.getEnd_number());
                        b.setState(sizeListBean.getState());
                        b.setSort(sizeListBean.getSort());
                        List<GroupChooseBeaan.SuitGroupGoodsBean> list = new ArrayList<>();
                        for (GoodsSizeListBean.SizeListBean one : sizeListBean.getSize_list()) {
                            GroupChooseBeaan.SuitGroupGoodsBean suitGroupGoodsBean = new GroupChooseBeaan.SuitGroupGoodsBean();
                            suitGroupGoodsBean.setGoods_id(one.getGoods_id());
                            suitGroupGoodsBean.setSize_id(one.getSize_id());
                            suitGroupGoodsBean.setSize_type(one.getSize_type());
                            suitGroupGoodsBean.setGoods_name(one.getName());
                            suitGroupGoodsBean.setGoods_num(one.getNum());
                            suitGroupGoodsBean.setIs_check(one.getIs_check());
                            suitGroupGoodsBean.setIs_requre(one.getIs_requre());
                            suitGroupGoodsBean.setPrice(one.getPrice());
                            suitGroupGoodsBean.setAdd_price(one.getAdd_price());
                            suitGroupGoodsBean.setState(sizeListBean.getState());
                            list.add(suitGroupGoodsBean);
                        }
                        b.setSuit_group_goods(list);
                        groupChooseBeaanList.add(b);
                    }
                }
                dealChooseGroupGoodsParams(groupChooseBeaanList);
                properHelper.bindAddGroupGoodsViewClick(multipleGoodsView, groupChooseBeaanList, 5);
            }
            // Virtual packages read the first size group like plain ones, but each row's count is
            // forced to 1 and the list is bound with mode 6.
            if (bean.getIs_package() == 3) { //虚拟套餐
                if (goods_size_list != null && goods_size_list.size() > 0 && goods_size_list.get(0).getSize_list().size() > 0) {
                    List<GoodsSizeListBean.SizeListBean> tempList = goods_size_list.get(0).getSize_list();
                    for (GoodsSizeListBean.SizeListBean listBean : tempList) {
                        GoodsChooseBean.ListBean c = new GoodsChooseBean.ListBean();
                        c.setGoods_id(listBean.getGoods_id());
                        c.setSize_id(listBean.getSize_id());
                        c.setSize_type(listBean.getSize_type());
                        c.setName(listBean.getName());
                        c.setChooseNum(1); //虚拟商品 规格数量固定为1
                        c.setGoods_props(listBean.getGoods_props());
                        c.setCategory_name(listBean.getCategory_name());
                        c.setCategory_id(listBean.getCategory_id());
                        c.setParent_category_name(listBean.getCategory_parent_name());
                        c.setCategory_parent_id(listBean.getCategory_parent_id());
                        chooseListBeans.add(c);
                    }
                }
                dealChooseGoodsParams(chooseListBeans);
                if (chooseListBeans.size() > 0) {
                    multipleGoodsView.setMultipleAddTitle(chooseListBeans.size() + "个");
                } else {
                    multipleGoodsView.setMultipleAddTitle("请选择");
                }
                properHelper.bindMultipleGoodsViewClick(multipleGoodsView, chooseListBeans, 6);
            }
            // Replacing specList with the loaded rows means the price watcher and addSpec work on
            // the server specs from now on, not on the starting standBean.
            if (bean.getIs_package() == 0) {
                specList = listBeans;
                dealSpecParams(listBeans);
                properHelper.bindSpecView(specProView, listBeans, 0, model);
            }

            // Attribute and cooking payloads are rebuilt and bound for every kind of item, even
            // when the lists are empty.
            dealAttrParams(properlist);
            properHelper.bindAttrView(attrProView, properlist, 1);
            dealCookingParams(cookinglist);
            properHelper.bindCookingView(cookingView, cookinglist, 2);

        }
    }

    @Override
    public void findPageStatisticsCategoryListCallback(StatisticsCategoryBean bean) {
        statisticsCategoryBeanList = bean.getList();
        // The selected statistics category's uuid, not its name, goes into the tag that dealGoods
        // sends as statistics_uuid.
        staticsPicker = OptionsPickerUtil.getGoodsStatisticsPicker(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                goodsTjClsTv.setText(statisticsCategoryBeanList.get(i).getName());
                goodsTjClsTvFast.setText(statisticsCategoryBeanList.get(i).getName());
                goodsTjClsTv.setTag(statisticsCategoryBeanList.get(i).getUuid());
                goodsTjClsTvFast.setTag(statisticsCategoryBeanList.get(i).getUuid());
            }
        }, statisticsCategoryBeanList);

    }

    private void initSheetDialog() {
        // The sheet is built once. Album is the first item and camera the second, which onClick
        // relies on: which == 1 opens the album and any other value opens the camera.
        if (sheetDialog == null) {
            sheetDialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
            sheetDialog.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, this).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, this).builder();
        }
    }

    private void almbus() {
        // Matisse with a single selection. The result comes back to onActivityResult under
        // FLAG_CHOOSE_IMG.
        Matisse.from(this).choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(FLAG_CHOOSE_IMG);
    }

    private void takePicture() {
        // The camera opens only after RxPermissions grants CAMERA. On Android N and later, a
        // FileProvider content URI replaces the file URI, because file URIs cannot be shared with
        // other apps there. The authority string must match the provider declared for the app.
        new RxPermissions(this).request("android.permission.CAMERA").subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    mUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mUri = FileProvider.getUriForFile(AddGoodsActivity.this, "com.norlarix.blibaomerchant.fileProvider", fileUri);
                    }
                    PhotoUtils.takePicture(AddGoodsActivity.this, mUri, FLAG_CHOOSE_CAMERA);
                } else {
                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                }
            }
        });
    }


    /**
     * The loading dialog shows at once, but compression and upload start only after the 5-second
     * timer fires. The compressed copy, not the crop file, is the one sent. Compression runs off
     * the main thread; when it fails the dialog is dismissed and the user is told.
     */
    private void upLoadGoodsPictures(final File destFile) {
        showLoading();
        addSubscription(Observable.timer(5, TimeUnit.SECONDS).map(new Func1<Long, File>() {
            @Override
            public File call(Long aLong) {
                try {
                    // Compression errors become a null result, which the subscriber below handles.
                    return new Compressor(AddGoodsActivity.this).compressToFile(destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }), new Action1<File>() {
            @Override
            public void call(File file) {
                if (file == null) {
                    hideLoading();
                    ToastUtil.showShort("图片处理失败");
                    return;
                }
                    Map<String, RequestBody> map = new HashMap<>();
                    // Text parts of the multipart request are the shop id from preferences and two
                    // fixed values. The image itself goes in a separate part named "file".
                    map.put("shopperId", getParamsRequestBody(SpUtil.getInt("shopperId")));
                    map.put("imgName", getParamsRequestBody("yhbc.jpg"));
                    map.put("isReplace", getParamsRequestBody("0"));
                    Map<String, MultipartBody> fileMap = new HashMap<>();
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.addFormDataPart("file", "foodImg.jpg", RequestBody.create(MultipartBody.FORM, file));
                    fileMap.put("file", builder.build());
                    presenter.uploadPictures(BaseUrl.getInstance().getApiUpload() + "img/uploadImgFile", map, fileMap);
            }
        });
    }


    private RequestBody getParamsRequestBody(Object value) {
        // Every value is sent as its String.valueOf text, so an int id becomes its decimal digits.
        return RequestBody.create(MediaType.parse("form-data"), String.valueOf(value));
    }


    @Override
    public void saveGoodsCallBack(Map<String, Object> params, int masterLinkType) {
        ToastUtil.showShort("商品添加成功");
        if (LoginInfo.isChildAccout()) {
            if (!menuHelper.showMenuDialog(params, masterLinkType)) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void updateGoodsCallBack() {
        ToastUtil.showShort("编辑商品成功");
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // Failures of any presenter call, including the picture upload, land here, which is why
        // the loading dialog is hidden.
        ToastUtil.showShort(msg);
        hideLoading();
    }

    @Override
    public void showLoading() {
        // dialog is checked for null and for its current state, so repeated calls neither fail nor
        // stack.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(int which, String position) {
        if (which == 1) {
            almbus();
        } else {
            takePicture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLAG_CHOOSE_CAMERA && resultCode == RESULT_OK) {
            // The camera output in mUri becomes the crop source, and the result is written to
            // fileCropUri.
            destUri = Uri.fromFile(fileCropUri);
            PhotoUtils.cropImageUri(this, mUri, destUri, 1, 1, OUTPUT_X, OUTPUT_Y, FLAG_MODIFY_FINISH);
        } else if (requestCode == FLAG_CHOOSE_IMG && resultCode == RESULT_OK) {
            if (data != null) {
                destUri = Uri.fromFile(fileCropUri);
                // 选择完后返回的路径
                String selectPath = Matisse.obtainPathResult(data).get(0);
                Uri sourceUri = Uri.fromFile(new File(selectPath));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sourceUri = FileProvider.getUriForFile(this, "com.norlarix.blibaomerchant.fileProvider", new File(sourceUri.getPath()));
                }
                PhotoUtils.cropImageUri(this, sourceUri, destUri, 1, 1, OUTPUT_X, OUTPUT_Y, FLAG_MODIFY_FINISH);
            }
        } else if (requestCode == FLAG_MODIFY_FINISH && resultCode == RESULT_OK) {
            // The crop result is read back from destUri as a file path and handed to the delayed
            // compress and upload.
            String sourceUri = PhotoUtils.getRealFilePath(this, destUri);
            upLoadGoodsPictures(new File(sourceUri));
        }
    }


    @Override
    protected void onDestroy() {
        // The helpers tied to this activity are released and the EventBus registration from
        // initView is removed, so later tagged events do not reach a finished screen.
        super.onDestroy();
        if (menuHelper != null) {
            menuHelper.clean();
            menuHelper = null;
        }
        properHelper.propListBeans = null;
        PropertiesHelper.release(this);

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCustomCallBack(final GoodsChooseBean.ListBean data, final PropertiesAdapter dataAdapter, final List<? extends PropertiesBean> list, final int myPosition) {
        confirmDialog = ConfirmDialog.newInstance();
        confirmDialog.setConfirm("删除");
        confirmDialog.setTitle("确定要删除\"" + data.getName() + "\"吗?");
        confirmDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(myPosition);
                data.setChooseNum(data.getChooseNum() - 1);
                dataAdapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    multipleGoodsView.setMultipleAddTitle(list.size() + "个");
                } else {
                    multipleGoodsView.setMultipleAddTitle("请选择");
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 监听点击返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation instead of leaving directly, and only its
        // confirm button finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitConfirmDialog();
        }
        return false;
    }

    @Subscriber(tag = "FINISH_TAG")
    public void getFinishTag(String survey) {
        exitConfirmDialog();
    }

    public void exitConfirmDialog() {
        // A new dialog is created on every call. Its confirm listener only finishes this activity.
        ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setTitle("内容未保存，是否确定退出？");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    private String filiterNull(String value) {
        // Empty text and the literal "null", such as the text made by concatenating a null price,
        // both become an empty string, so inputs never show "null".
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return "";
        }
        return value;
    }

}
