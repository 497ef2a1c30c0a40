/*
 * Shows goods categories on the left and the goods of the selected category on the right, and lets
 * the user add goods by hand, by photo or by voice, or, when started with type 1, pick one goods
 * item and post it back. The presenter answers through the View callbacks: setResultData fills and
 * sorts the categories, setGoodsByCategory fills the goods, and setJurisdiction or
 * showPopupWindow(boolean) store the add/update permission and then act on it. Voice input is
 * press-to-talk: onTouch starts and stops the recognizer, onEvent turns the final text into a name
 * and a price in tvPopup, and the save click sends an add or update to the presenter. Camera and
 * gallery images are compressed with Luban and then handed to presenter.startUploading. Much of
 * this relies on shared fields: id and className for the current category, classId for the
 * category used by voice saves, Classifypostion and Commodityposition for the last taps, and
 * isStart, isAdd, isShop and addOrUpdate as flags.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.ClassifyAdapter;
import com.norlarix.blibaomerchant.adapter.CommodityAdapter;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.GoodsInfo;
import com.norlarix.blibaomerchant.entity.GoodsSearch;
import com.norlarix.blibaomerchant.entity.GoodsTypeInfo;
import com.norlarix.blibaomerchant.entity.GroupGoods;
import com.norlarix.blibaomerchant.entity.RecogResult;
import com.norlarix.blibaomerchant.entity.ShopListInfo;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.ConfirmEvent;
import com.norlarix.blibaomerchant.event.DataEvent;
import com.norlarix.blibaomerchant.ui.activity.main.goods.detail.GoodsAddOrDeleteActivity;
import com.norlarix.blibaomerchant.ui.category.activity.CategoryManagerActivity;
import com.norlarix.blibaomerchant.ui.activity.main.goods.search.GoodsSearchActivity;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.PhotoUtils;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 商品管理及点菜
 */
public class GoodsManageActivity extends MVPActivity<GoodsManagePresenter> implements GoodsManageContract.View, PopupWindow.OnDismissListener, EventListener, View.OnTouchListener {
    /**
     * 添加商品
     */
    @BindView(R.id.btn_add_product)
    Button btnAddProduct;
    /**
     * 语音输入
     */
    @BindView(R.id.ll_speech)
    LinearLayout llSpeech;

    /**
     * Button in the speech popup used for both clicks and touches. A click dismisses the popups,
     * and its touch events run the same press-to-talk flow as ll_speech. Its label switches
     * between "松开识别" (set by restart) and "按住重说" (set when a priced result arrives).
     */
    @BindView(R.id.cancel)
    Button cancel;
    /**
     * 显示标题
     */
    @BindView(R.id.title_tv)
    TextView titletv;

    /**
     * Holds the prompt, the recognised text and the parsed price. The save click re-parses
     * whatever it holds. It becomes focusable, and so editable, only after a recognition that
     * contains a price unit.
     */
    @BindView(R.id.popup_item_tv)
    EditText tvPopup;

    /**
     * Hint line under tvPopup. updateView turns it orange when the server reports a duplicate
     * name. initializeSpeech and restart set it back to grey.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Its label decides the request on save: "保存" sends "add", and any other label, such as "更新"
     * from updateView, sends "update".
     */
    @BindView(R.id.save)
    Button save;

    /**
     * Shown again when the finger leaves ll_speech, and hidden while it is held so that
     * llFrequency can take its place.
     */
    @BindView(R.id.ll_pop_text)
    LinearLayout llPopText;

    /**
     * Row with the save action. It is visible only after an asr.finish event whose result set
     * isAdd, and llSpeech is hidden at the same time.
     */
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    /**
     * Visible only while ll_speech is pressed.
     */
    @BindView(R.id.ll_frequency)
    LinearLayout llFrequency;

    /**
     * Category list backed by typeList through classifyAdapter.
     */
    @BindView(R.id.classify_listView)
    RecyclerView classifyListView;

    /**
     * Goods list backed by list through commodityAdapter.
     */
    @BindView(R.id.commodity_listView)
    RecyclerView commodityListView;

    /**
     * Label of the talk area. It reads "松开识别" during a session and "按住说话" after asr.finish.
     */
    @BindView(R.id.tv_speech)
    TextView tvSpeech;

    @BindView(R.id.add_classify)
    TextView addClassify;


    /**
     * In picking mode (type 1), initView replaces its layout params with wrap-content params and a
     * fixed top margin.
     */
    @BindView(R.id.goods_manage_ll)
    LinearLayout llGoodsManage;

    /**
     * Bound to the refresh id, but initView gives it the search icon.
     */
    @BindView(R.id.refresh)
    ImageView icom;


    /**
     * Shows the category that voice-added goods will go into. initializeSpeech sets it from
     * className, and the category picker changes it.
     */
    @BindView(R.id.good_class_name)
    TextView good_class_name;

    /**
     * Built lazily on the first good_class_rl click, with typeList given to setPicker at that
     * time.
     */
    private OptionsPickerView pvOptions;
    /**
     * Categories sorted by ascending id. The same list object is given to classifyAdapter, so it
     * is refilled in place and the adapter is then notified. It is created as an ArrayList, which
     * the Parcelable casts in the intents depend on.
     */
    private List<GoodsTypeInfo> typeList = new ArrayList<>();
    /**
     * Goods of the selected category, sorted by sortCode. The same list object is shared with
     * commodityAdapter, and Commodityposition indexes into it.
     */
    private List<GoodsSearch.GoodListBean> list = new ArrayList<>();
    private ClassifyAdapter classifyAdapter;
    private CommodityAdapter commodityAdapter;
    /**
     * Set to true when the last final recognition contained a price unit. asr.finish reads it to
     * choose between the save row and the talk area. restart, the save click and errors reset it.
     */
    private boolean isAdd = false;
    /**
     * Camera folder on external storage. takePicture builds a timestamped "osc_" jpg path in it
     * and stores that path in file.
     */
    private String FILE_SAVEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/Camera";
    /**
     * Folder where onActivityResult saves the captured bitmap before compressing it.
     */
    private String SAVE_LOCAL_PATH = Environment.getExternalStorageDirectory().getPath() + "/Goods/";

    /**
     * Fixed capture target. mUri is built from it, passed to PhotoUtils.takePicture and read back
     * in onActivityResult.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File file;
    /**
     * Request codes that route onActivityResult: 17 for a gallery pick and 23 for the camera.
     */
    private static final int FLAG_CHOOSE_IMG = 17;
    private static final int FLAG_CHOOSE_CAMERA = 23;
    /**
     * String "id" extra from the starting intent. It is passed to CommodityAdapter and, in picking
     * mode, to GoodsSearchActivity.
     */
    private String ClassifyId;
    //选分类,选商品
    private int type;
    /**
     * URI of fileUri. It is a FileProvider content URI on API 24 and above and a file URI below
     * that.
     */
    private Uri mUri;
    /**
     * Id of the current category. setResultData sets it to the first category after sorting, and a
     * category tap changes it. Every goods reload uses it.
     */
    private int id;
    /**
     * Category for voice-saved goods. initializeSpeech resets it to id, and the picker sets it. A
     * value of 0 blocks saving with a toast.
     */
    private int classId;
    /**
     * Name of the current category, kept next to id. It is shown in good_class_name and passed to
     * the hand-entry screen.
     */
    private String className;

    //扫描
    private PopupWindow mPopupWindowScan;
    //语音
    private PopupWindow mPopupWindowSpeech;
    /**
     * Photo-source popup opened from img_camera. Like the other two popups, it calls onDismiss
     * when it closes.
     */
    private PopupWindow mPopupWindow;
    /**
     * Index of the last tapped category. setJurisdiction reads the category name and id at this
     * index. Until a tap it stays 0, which is also the category that setResultData selects.
     */
    private int Classifypostion;
    /**
     * Set by findSubShopperListCallBack to true when the shop list has at most one entry. It is
     * forwarded to the category, search and edit screens. When it is true, a goods tap opens the
     * edit screen even in picking mode.
     */
    private boolean isShop = false;
    /**
     * Index of the tapped goods item, stored before the permission check so that setJurisdiction
     * can read it when the answer arrives.
     */
    private int Commodityposition;

    /**
     * Handles press-to-talk for the cancel button and ll_speech. ACTION_DOWN returns true so that
     * the rest of the gesture is delivered here. isStart stops a second start while a session is
     * running. ACTION_UP clears isStart and sends asr.stop, and the final text then arrives in
     * onEvent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.cancel:
                // For the cancel button, restart runs on every event of the gesture, including
                // moves and the release. It clears isAdd and returns the labels and the focus
                // state to recording mode before the start check.
                restart();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!isStart) {
                            startSpeech();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        return false;
                    case MotionEvent.ACTION_UP:
                        isStart = false;
                        stop();
                        return false;
                    default:
                        return false;
                }
            case R.id.ll_speech:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!isStart) {
                            // While the finger is down, llFrequency takes the place of the text
                            // area. ACTION_UP swaps them back.
                            llFrequency.setVisibility(View.VISIBLE);
                            llPopText.setVisibility(View.GONE);
                            startSpeech();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        return false;
                    case MotionEvent.ACTION_UP:
                        isStart = false;
                        stop();
                        llFrequency.setVisibility(View.GONE);
                        llPopText.setVisibility(View.VISIBLE);
                        return false;
                    default:
                        return false;
                }
        }
        return false;
    }

    /**
     * Handles clicks from the activity layout and from the three popups. init*PopWindow binds each
     * popup's views to this activity through ButterKnife.
     */
    @OnClick({R.id.line_back, R.id.add_classify, R.id.btn_add_product, R.id.good_class_rl, R.id.rl_cancle,
            R.id.ll_close, R.id.cancel, R.id.img_camera, R.id.img_hand, R.id.img_voice, R.id.select_camera, R.id.select_photo, R.id.save, R.id.title_right_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.add_classify:
                // 分类管理: the category manager of the goods module
                Intent intent = new Intent(this, CategoryManagerActivity.class);
                Bundle bundle = new Bundle();
                // The cast works because typeList is created as an ArrayList. The category screen
                // receives the current sorted categories.
                bundle.putParcelableArrayList("groupGoods", (ArrayList<? extends Parcelable>) typeList);
                intent.putExtras(bundle);
                intent.putExtra("isShop", isShop);
                openActivityByIntent(intent);
                break;
            case R.id.btn_add_product:
                //添加商品
                presenter.checkPermissionGoods(1);
                break;
            case R.id.rl_cancle:
            case R.id.ll_close:
            case R.id.cancel:
                onDismiss();
                break;
            case R.id.img_camera:
                onDismiss();
                showPopupWindow(mPopupWindow);
                break;
            case R.id.img_hand:
                // addOrUpdate is the permission flag last stored by showPopupWindow(boolean) or
                // setJurisdiction.
                if (addOrUpdate) {
                    Intent intent2 = new Intent(this, GoodsAddOrDeleteActivity.class);
                    intent2.putExtra("addOrUpdate", addOrUpdate);
                    // The hand-entry screen opens with the current category (id) preselected and
                    // receives the whole category list.
                    intent2.putExtra("classId", id);
                    intent2.putExtra("className", className);
                    intent2.putExtra("type", "1");
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelableArrayList("typeList", (ArrayList<? extends Parcelable>) typeList);
                    intent2.putExtras(bundle2);
                    openActivityByIntent(intent2);
                    onDismiss();
                } else {
                    ToastUtil.showShort("您没有添加商品的权限～");
                }
                break;
            case R.id.img_voice:
                onDismiss();
                // Microphone permission is requested on every tap. When it is granted,
                // initializeSpeech resets the popup to its prompt before it is shown.
                RxPermissions rxPermissions1 = new RxPermissions(this);
                rxPermissions1.request(Manifest.permission.RECORD_AUDIO).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            initializeSpeech();
                            showPopupWindow(mPopupWindowSpeech);
                        } else {
                            ToastUtil.showShort("因录音权限未开启，该功能无法使用，请去设置中开启。");
                        }
                    }
                });
                break;
            case R.id.select_camera:
                onDismiss();
                takePicture();
                break;
            case R.id.select_photo:
                onDismiss();
                almbus();
                break;
            // The price is the first decimal number in tvPopup, or else the first integer. The
            // name is the text with 元 and 分 removed and all digits and dots stripped. For "鱼香肉丝
            // 13.5元", the price is "13.5" and the name is "鱼香肉丝". For "可乐 3元", the decimal search
            // fails, the integer search gives "3", and the name is "可乐".
            case R.id.save:
                isAdd = false;
                String price;
                String content = tvPopup.getText().toString();
                String regEx = "(\\d+\\.\\d+)";
                Pattern p1 = Pattern.compile(regEx);
                Matcher m1 = p1.matcher(content);
                if (m1.find()) {
                    if (m1.group(1) != null) {
                        price = m1.group(1);
                    } else {
                        price = "";
                    }
                } else {
                    regEx = "(\\d+)";
                    p1 = Pattern.compile(regEx);
                    m1 = p1.matcher(content);
                    if (m1.find() && m1.group(1) != null) {
                        price = m1.group(1);
                    } else {
                        price = "";
                    }
                }
                // Only 元 and 分 are removed before digits and dots are stripped. Any other
                // character, including a unit such as 块, stays in the name.
                String main = content.replace("元", "").replace("分", "");
                regEx = "[\\d\\.]";
                p1 = Pattern.compile(regEx);
                m1 = p1.matcher(main);
                String goodsName = m1.replaceAll("");
                // If the name or the price is empty, the method returns without feedback and the
                // popup stays open.
                if (TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(price)) {
                    return;
                }
                List<GoodsInfo> goodsList = new ArrayList<>();
                GoodsInfo goods = new GoodsInfo();
                goods.setGoodsName(goodsName.trim());
                goods.setPrice(price);
                goods.setCategoryId(classId);
                goodsList.add(goods);
                // The request carries a JSON array with exactly one GoodsInfo.
                String goodsInfo = com.alibaba.fastjson.JSONObject.toJSONString(goodsList);
                if (CheckNetworkUtil.isNetworkAvailable(this)) {
                    if (classId != 0) {
                        // A duplicate-name answer from updateView has relabelled the button "更新",
                        // so the next save sends an update.
                        if ("保存".equals(save.getText().toString())) {
                            presenter.saveGoods("add", goodsInfo);
                        } else {
                            presenter.saveGoods("update", goodsInfo);
                        }
                    } else {
                        ToastUtil.showShort("请先选择菜品分类～");
                    }
                } else {
                    ToastUtil.showShort("网络不给力，请检查网络设置~");
                }
                break;
            case R.id.good_class_rl:
                // The speech popup is closed while the picker is open, and a selection reopens it
                // with the chosen category.
                mPopupWindowSpeech.dismiss();
                if (pvOptions == null) {
                    pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            showPopupWindow(mPopupWindowSpeech);
                            // options1 indexes typeList. Only good_class_name and classId change,
                            // so id and the goods list on screen stay as they are.
                            good_class_name.setText(typeList.get(options1).getName());
                            classId = typeList.get(options1).getId();
                        }
                    })
                            .setTitleText("选择商品分类")
                            .setSubCalSize(15)
                            .setTitleSize(15)
                            .setContentTextSize(15)
                            .setSubmitText("保存")
                            .setCancelText("关闭")
                            .setTitleBgColor(0xFFFFFFFF)
                            .setLineSpacingMultiplier(2.5f)
                            .setTextColorCenter(0xFF000000)
                            .isRestoreItem(false)
                            .build();
                    pvOptions.setPicker(typeList);
                }
                pvOptions.show();
                break;
            case R.id.title_right_ll:
                // In picking mode the search screen receives the "id" extra and isShop. The second
                // putExtra for "type" replaces the int 1 with the string "2", so the search screen
                // gets "2".
                if (type == 1) {
                    Intent intent1 = new Intent(this, GoodsSearchActivity.class);
                    intent1.putExtra("type", 1);
                    intent1.putExtra("id", ClassifyId);
                    intent1.putExtra("type", "2");
                    intent1.putExtra("isShop", isShop);
                    startActivity(intent1);
                } else {
                    openActivity(GoodsSearchActivity.class);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Resets the speech popup to its prompt state. tvPopup is made non-editable, the save label is
     * reset to "保存", and classId falls back to the current category, so each voice session starts
     * in the category shown on the left.
     */
    private void initializeSpeech() {
        tvPopup.setText("请说出菜品和价格");
        tvHint.setText("例如：鱼香肉丝 13元");
        llSave.setVisibility(View.GONE);
        llSpeech.setVisibility(View.VISIBLE);
        tvPopup.setFocusable(false);
        tvPopup.setFocusableInTouchMode(false);
        save.setText("保存");
        good_class_name.setText(className);
        classId = id;
        tvHint.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Resets the same recording-mode state as initializeSpeech, but keeps the recognised text and
     * the chosen category.
     */
    private void restart() {
        isAdd = false;
        cancel.setText("松开识别");
        tvPopup.setFocusable(false);
        tvPopup.setFocusableInTouchMode(false);
        save.setText("保存");
        tvHint.setTextColor(Color.parseColor("#999999"));
    }


    private boolean isStart;

    /**
     * Sets isStart before sending asr.start, so that later ACTION_DOWN events of the same hold do
     * not start a second session.
     */
    private void startSpeech() {
        isStart = true;
        start();
        tvSpeech.setText("松开识别");
    }


    /**
     * Opens the system image picker. The result comes back under FLAG_CHOOSE_IMG.
     */
    private void almbus() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, FLAG_CHOOSE_IMG);
    }

    /**
     * Asks for camera permission and then launches the camera with mUri as the output. On API 24
     * and above a FileProvider content URI is used. Its authority string must match the provider
     * declared in the manifest.
     */
    private void takePicture() {
        DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String time = df.format(new Date());
        String fileName = "osc_" + time + ".jpg";
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(FILE_SAVEPATH, fileName);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    mUri = Uri.fromFile(fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mUri = FileProvider.getUriForFile(GoodsManageActivity.this, "com.norlarix.blibaomerchant.fileProvider", fileUri);
                    }
                    PhotoUtils.takePicture(GoodsManageActivity.this, mUri, FLAG_CHOOSE_CAMERA);
                } else {
                    ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                }
            }
        });
    }

    @Override
    protected GoodsManagePresenter createPresenter() {
        return new GoodsManagePresenter(this);
    }

    /**
     * Both refresh events reload the goods of the current category id. The tag strings must match
     * the ones used by the posting screens.
     */
    @Subscriber(tag = "goodsRefresh")
    public void goodsRefresh(BooleanEvent event) {
        presenter.getGoodsByCategory(id);
    }

    @Subscriber(tag = "refreshGoodsData")
    public void refreshGoodsData(BooleanEvent event) {
        presenter.getGoodsByCategory(id);
    }

    /**
     * An "operation" event reloads the category list, which arrives again in setResultData.
     */
    @Subscriber(tag = "operation")
    public void initializeData(ConfirmEvent event) {
        presenter.getAllCategorys();
    }

    @Subscriber(tag = "closeActivity")
    public void closeActivity(BooleanEvent event) {
        closeActivity();
    }

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_goods_manage);
    }

    /**
     * A missing "type" extra gives 0, which is manage mode. Type 1 is picking mode: the add
     * buttons are hidden and a goods tap returns the item. EventBus registration here is paired
     * with the unregister call in onDestroy.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        ClassifyId = intent.getStringExtra("id");
        if (type == 1) {
            titletv.setText("选择商品");
            addClassify.setVisibility(View.GONE);
            btnAddProduct.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 148, 0, 0);
            llGoodsManage.setLayoutParams(layoutParams);
        } else {
            titletv.setText("商品管理");
            addClassify.setVisibility(View.VISIBLE);
            btnAddProduct.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
        icom.setImageResource(R.mipmap.icon_goods_search);
        initData();
    }


    /**
     * dialog is created in initData, so the null check covers calls that arrive before that.
     */
    @Override
    public void showLoading() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        openActivityByIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The popups are created before mPopupWindowSpeech is configured below, and the recognizer is
     * created before the touch listeners that drive it are attached.
     */
    private void initData() {
        dialog = DialogLoadingUtils.createDialogWithText(this, "加载中...");
        initScanPopWindow();
        initSpeechPopWindow();
        initPopWindow();
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);
        llSpeech.setOnTouchListener(this);
        cancel.setOnTouchListener(this);
        mPopupWindowSpeech.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindowSpeech.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The adapters receive typeList and list themselves. Later updates refill these lists and
        // then call notifyDataSetChanged.
        classifyAdapter = new ClassifyAdapter(this, typeList);
        classifyListView.setLayoutManager(new LinearLayoutManager(this));
        classifyListView.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                classifyAdapter.setSelectItem(position);
                Classifypostion = position;
                classifyAdapter.notifyDataSetChanged();
                id = typeList.get(position).getId();
                className = typeList.get(position).getName();
                presenter.getGoodsByCategory(id);
            }
        });
        commodityAdapter = new CommodityAdapter(this, list, type, ClassifyId);
        commodityListView.setLayoutManager(new LinearLayoutManager(getContext()));
        commodityListView.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tap position is stored first, because the permission answer comes back later
                // in setJurisdiction.
                Commodityposition = position;
                presenter.checkPermissionGoods(2);
            }
        });

    }


    /**
     * Builds the photo-source popup: full width, focusable, with a background drawable set and
     * outside touches off. Its dismiss listener is this activity.
     */
    private void initPopWindow() {
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        View view = getLayoutInflater().inflate(R.layout.layout_alret_dialog, null);
        mPopupWindow.setContentView(view);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setOnDismissListener(this);
        ButterKnife.bind(view, this);
    }

    /**
     * Same setup as the other popups, with the add-method layout. showPopupWindow(boolean) opens
     * it.
     */
    private void initScanPopWindow() {
        //商品管理
        mPopupWindowScan = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindowScan.setFocusable(true);
        mPopupWindowScan.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowScan.setOutsideTouchable(false);
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_add_product, null);
        mPopupWindowScan.setContentView(view);
        mPopupWindowScan.setAnimationStyle(R.style.AnimBottom);
        mPopupWindowScan.setOnDismissListener(this);
        ButterKnife.bind(view, this);
    }

    /**
     * Same setup, with the voice layout. initData also makes it resize for the soft keyboard so
     * that tvPopup stays visible while editing.
     */
    private void initSpeechPopWindow() {
        //商品管理
        mPopupWindowSpeech = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindowSpeech.setFocusable(true);
        mPopupWindowSpeech.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowSpeech.setOutsideTouchable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_goods_speech, null);
        mPopupWindowSpeech.setContentView(view);
        mPopupWindowSpeech.setAnimationStyle(R.style.AnimBottom);
        mPopupWindowSpeech.setOnDismissListener(this);
        ButterKnife.bind(view, this);
    }



    /**
     * Builds the same popup as initPopWindow and replaces mPopupWindow.
     */
    private void initPopWindowClass() {
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        View view = getLayoutInflater().inflate(R.layout.layout_alret_dialog, null);
        mPopupWindow.setContentView(view);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setOnDismissListener(this);
        ButterKnife.bind(view, this);
    }

    @Override
    public void setResultData(List<GoodsTypeInfo> data) {
        // An empty result returns early, so the current categories and goods stay on screen.
        if (data.size() == 0) return;
        typeList.clear();
        // The goods list is cleared along with the categories. It is refilled when the goods
        // request for the new first category returns.
        list.clear();
        typeList.addAll(data);
        // Sorts by ascending id. Ids 7, 3 and 5 become 3, 5 and 7, and category 3 becomes current.
        Collections.sort(typeList, new Comparator<GoodsTypeInfo>() {
            public int compare(GoodsTypeInfo t1, GoodsTypeInfo t2) {
                int compareTo = 0;
                try {
                    compareTo = t1.getId() < t2.getId() ? -1 : (t1.getId() == t2.getId() ? 0 : 1);
                } catch (Exception e) {
                }
                return compareTo;
            }
        });
        // id and className are read after the sort. They refer to the first category as shown, and
        // that category's goods are loaded.
        this.id = typeList.get(0).getId();
        this.className = typeList.get(0).getName();
        presenter.getGoodsByCategory(id);
        classifyAdapter.notifyDataSetChanged();
    }
    /**
     * Replaces the goods with the server result, sorted by ascending sortCode. Collections.sort is
     * stable, so items with equal codes keep their server order.
     */
    @Override
    public void setGoodsByCategory(List<GoodsSearch.GoodListBean> data) {
        list.clear();
        list.addAll(data);
        Collections.sort(list, new Comparator<GoodsSearch.GoodListBean>() {
            public int compare(GoodsSearch.GoodListBean t1, GoodsSearch.GoodListBean t2) {
                int compareTo = 0;
                try {
                    compareTo = t1.sortCode < t2.sortCode ? -1 : (t1.sortCode == t2.sortCode ? 0 : 1);
                } catch (Exception e) {
                }
                return compareTo;
            }
        });

        commodityAdapter.notifyDataSetChanged();
    }
    private boolean addOrUpdate = false;
    @Override
    public void setJurisdiction(boolean addOrUpdate) {
        this.addOrUpdate = addOrUpdate;
        if (isShop) {
            GoodsSearch goodsSearch = new GoodsSearch();
            goodsSearch.goodList = list;
            // The group sent to the edit screen uses the category at Classifypostion together with
            // the goods list currently shown.
            goodsSearch.name = typeList.get(Classifypostion).getName();
            goodsSearch.id = typeList.get(Classifypostion).getId();
            GroupGoods groupGoods = new GroupGoods();
            groupGoods.type = 1;
            groupGoods.goodsSearch = goodsSearch;
            Intent intent1 = new Intent(this, GoodsAddOrDeleteActivity.class);
            intent1.putExtra("type", "2");
            intent1.putExtra("addOrUpdate", addOrUpdate);
            intent1.putExtra("groupGoods", groupGoods);
            intent1.putExtra("goodsInfo", list.get(Commodityposition));
            intent1.putExtra("classId", id);
            intent1.putExtra("isShop", isShop);
            Bundle bundle1 = new Bundle();
            bundle1.putParcelableArrayList("typeList", (ArrayList<? extends Parcelable>) typeList);
            intent1.putExtras(bundle1);
            startActivity(intent1);
        } else {
            if (type == 1) {
                // The posted string is id, name and first size price joined by "~". Id 12, name 可乐
                // and first price 3.5 give "12~可乐~3.5". The item needs at least one size.
                String goodsItem = list.get(Commodityposition).id + "~" + list.get(Commodityposition).name + "~"
                        + list.get(Commodityposition).sizes.get(0).getPrice();
                EventBus.getDefault().post(new DataEvent(6, goodsItem), "goodsItem");
                closeActivity();
            } else {
                GoodsSearch goodsSearch = new GoodsSearch();
                goodsSearch.goodList = list;
                goodsSearch.name = typeList.get(Classifypostion).getName();
                goodsSearch.id = typeList.get(Classifypostion).getId();
                GroupGoods groupGoods = new GroupGoods();
                groupGoods.type = 1;
                groupGoods.goodsSearch = goodsSearch;
                Intent intent1 = new Intent(this, GoodsAddOrDeleteActivity.class);
                intent1.putExtra("addOrUpdate", this.addOrUpdate);
                intent1.putExtra("groupGoods", groupGoods);
                intent1.putExtra("goodsInfo", list.get(Commodityposition));
                intent1.putExtra("classId", id);
                intent1.putExtra("type", "2");
                intent1.putExtra("isShop", isShop);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelableArrayList("typeList", (ArrayList<? extends Parcelable>) typeList);
                intent1.putExtras(bundle1);
                startActivity(intent1);

            }
        }
    }

    @Override
    public void findSubShopperListCallBack(List<ShopListInfo> data) {
        if (data.size() > 1 || data == null) {
            isShop = false;
        } else {
            isShop = true;
        }
    }

    @Override
    public void showPopupWindow(boolean addOrUpdate) {
        //添加商品
        this.addOrUpdate = addOrUpdate;
        if (addOrUpdate) {
            showPopupWindow(mPopupWindowScan);
        } else {
            ToastUtil.showShort("您没有开启添加商品的权限～");
        }
    }

    @Override
    public void updateView(int data) {
        if (data > 0) {
            tvHint.setText("商品名称重复啦,需要更新吗？");
            tvHint.setTextColor(Color.parseColor("#FF6231"));
            save.setText("更新");
        } else {
            initializeSpeech();
            presenter.getGoodsByCategory(id);
        }
    }




    /**
     * Dims the window to 0.4 before showing, even if the popup is already showing or is null.
     * onDismiss restores it to 1.
     */
    private void showPopupWindow(PopupWindow popupWindow) {
        backgroundAlpha(0.4f);
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(titletv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1);
        if (mPopupWindowSpeech.isShowing()) {
            mPopupWindowSpeech.dismiss();
        }
        if(mPopupWindowScan.isShowing()){
            mPopupWindowScan.dismiss();
        }
        if(mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }


    //语音
    private EventManager asr;

    /**
     * @param name:        回调event的name
     * data       状态码/语义解析结果
     * byte[]     音频数据
     * offset     offset & length 需要一起使用， 表示数据起始位置和长度
     * length     offset & length 需要一起使用， 表示数据起始位置和长度
     */
    @Override
    public void onEvent(String name, String data, byte[] byteArray, int offset, int length) {
        //语音
        if ((name.equals("asr.partial"))) {
            // Only asr.partial events that carry the final-result flag are handled. Earlier
            // partial hypotheses are ignored. The first candidate is used as the recognised text.
            RecogResult recogResult = RecogResult.parseJson(data);
            String[] results = recogResult.getResultsRecognition();
            if (recogResult.isFinalResult()) {
                isAdd = false;
                String text = results[0];
                // The price parse runs only if the text ends with 元 or contains 块, 毛, 角 or 分.
                // Otherwise the raw text is shown and isAdd stays false.
                if (text.endsWith("元") || text.contains("块") || text.contains("毛") || text.contains("角") || text.contains("分")) {
                    isAdd = true;
                    tvHint.setText("保存后可以继续添加，点击可以修改名称和价格");
                    tvPopup.setFocusable(true);
                    tvPopup.setFocusableInTouchMode(true);
                    tvPopup.requestFocus();
                    // Spaces are dropped here, so jiaoIndex and fenIndex count non-space
                    // characters.
                    ArrayList<String> characters = new ArrayList<String>();
                    for (int i = 0; i < text.length(); i++) {
                        if (text.charAt(i) != ' ') {
                            characters.add(new String() + text.charAt(i));
                        }
                    }
                    String price = "";
                    boolean hasDecimalPoint = false;
                    // A value of 0 means "not seen". A unit in the first position therefore counts
                    // as absent.
                    int fenIndex = 0;
                    int jiaoIndex = 0;
                    // Each recognised character adds its own digit or unit marker to price. 零 adds
                    // "0", 十 supplies the tens place (十五 gives 15, 二十 gives 20), 两 counts as 2, and other characters, including digits the
                    // recogniser already wrote, are copied unchanged. For example, 三块五 gives "3"
                    // then "3." then "3.5".
                    for (int i = 0; i < characters.size(); i++) {
                        if (characters.get(i).matches("[零]")) {
                            price += "0";
                        } else if (characters.get(i).matches("[点块元]")) {
                            // 点, 块 and 元 add a decimal point unless they are the last character.
                            // For example, 十三元 gives "13", and 三块五 gives "3.5".
                            hasDecimalPoint = true;
                            if (i == characters.size() - 1)
                                price = price;
                            else
                                price = price + ".";
                        } else if (characters.get(i).matches("[毛角]")) {
                            // Without an earlier point, 毛 or 角 appends "0.", which the swap below
                            // moves into place.
                            jiaoIndex = i;
                            if (hasDecimalPoint) {
                                price = price;
                            } else
                                price = price + "0.";
                        } else if (characters.get(i).matches("[分]")) {
                            // 分 appends "0.0" only when neither 毛/角 nor a point came before it.
                            fenIndex = i;
                            if (!(jiaoIndex > 0) && !hasDecimalPoint) {
                                price = price + "0.0";
                            } else
                                price = price;

                        } else if (characters.get(i).matches("[一]")) {
                            price = price + "1";
                        } else if (characters.get(i).matches("[二两]")) {
                            price = price + "2";
                        } else if (characters.get(i).matches("[三]")) {
                            price = price + "3";
                        } else if (characters.get(i).matches("[四]")) {
                            price = price + "4";
                        } else if (characters.get(i).matches("[五]")) {
                            price = price + "5";
                        } else if (characters.get(i).matches("[六]")) {
                            price = price + "6";
                        } else if (characters.get(i).matches("[七]")) {
                            price = price + "7";
                        } else if (characters.get(i).matches("[八]")) {
                            price = price + "8";
                        } else if (characters.get(i).matches("[九]")) {
                            price = price + "9";
                        } else if (characters.get(i).matches("[十]")) {
                            boolean hasTens = i > 0 && characters.get(i - 1).matches("[一二两三四五六七八九]");
                            boolean hasUnits = i < characters.size() - 1 && characters.get(i + 1).matches("[一二两三四五六七八九]");
                            price = price + (hasTens ? "" : "1") + (hasUnits ? "" : "0");
                        } else {
                            price = price + characters.get(i);
                        }
                    }
                    // The swap treats jiaoIndex, an index into characters, as an index into price.
                    // This holds only if every character before 毛/角 added exactly one char to
                    // price. For 五毛, "50." with jiaoIndex 1 becomes "0.5". For 可乐五毛, "可乐50." with
                    // jiaoIndex 3 becomes "可乐0.5".
                    if (hasDecimalPoint == false && jiaoIndex > 0) {
                        StringBuilder sb = new StringBuilder(price);
                        char s1 = sb.charAt(jiaoIndex + 1);
                        char s2 = sb.charAt(jiaoIndex - 1);
                        sb.setCharAt(jiaoIndex - 1, sb.charAt(jiaoIndex));
                        sb.setCharAt(jiaoIndex, s1);
                        sb.setCharAt(jiaoIndex + 1, s2);
                        price = sb.toString();
                        tvPopup.setText(price + "元");
                    } else if (hasDecimalPoint == false && jiaoIndex == 0 && fenIndex > 0) {
                        StringBuilder sb = new StringBuilder(price);
                        char s1 = sb.charAt(fenIndex - 1);
                        char s2 = sb.charAt(fenIndex);
                        char s3 = sb.charAt(fenIndex + 1);
                        char s4 = sb.charAt(fenIndex + 2);
                        sb.setCharAt(fenIndex - 1, sb.charAt(fenIndex));
                        sb.setCharAt(fenIndex, s3);
                        sb.setCharAt(fenIndex + 1, s4);
                        sb.setCharAt(fenIndex + 2, s1);
                        price = sb.toString();
                        tvPopup.setText(price + "元");
                    } else {
                        // A price that needs no rearranging is shown as is, for example "可乐3.5元"
                        // from 可乐三块五.
                        tvPopup.setText(price + "元");
                    }
                    // The cursor is moved to the end so that the user can correct the price
                    // directly.
                    tvPopup.setSelection(tvPopup.getText().length());
                } else {
                    // With no unit, the reminder is shown and the raw text stays in tvPopup. isAdd
                    // stays false, so asr.finish keeps the talk area visible.
                    tvHint.setText("请说出菜品和价格，如鱼香肉丝 13元");
                    tvPopup.setText(text);
                }
            }
        }
        // asr.finish ends each session. An error replaces the text and forces isAdd false. isAdd
        // then chooses between the save row and the talk area, and asr.cancel closes the session
        // before the label is reset.
        if (name.equals("asr.finish")) {
            RecogResult recogResult = RecogResult.parseJson(data);
            if (recogResult.hasError()) {
                isAdd = false;
                tvPopup.setText("没听清，请再说一遍~");
                tvHint.setText("请说出菜品和价格，如鱼香肉丝 13元");
            }
            if (isAdd) {
                llSave.setVisibility(View.VISIBLE);
                llSpeech.setVisibility(View.GONE);
                cancel.setText("按住重说");
            } else {
                llSave.setVisibility(View.GONE);
                llSpeech.setVisibility(View.VISIBLE);
            }
            isStart = false;
            cancel();
            tvSpeech.setText("按住说话");
        }
    }


    /**
     * Both branches hand the image to Luban with a filter that leaves empty and .gif paths
     * uncompressed. The compressed file goes to startUploading, and a failed compression shows a
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the camera writes to the URI passed as output, it typically returns no data Intent,
        // so the image is read back from mUri.
        if (requestCode == FLAG_CHOOSE_CAMERA && resultCode != RESULT_CANCELED && data == null) {
            //拍照
            Bitmap bitmap = PhotoUtils.getBitmapFromUri(mUri, this);
            // The captured image is first saved as a file under SAVE_LOCAL_PATH, and that file is
            // what Luban compresses.
            File file = PhotoUtils.saveBitmapFile(bitmap, SAVE_LOCAL_PATH);
            Luban.with(this)
                    .load(file)
                    .ignoreBy(5000)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            //图片不压缩的文件格式设置
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            startUploading(file);
                        }

                        // A failed compression uploads nothing and shows a message.
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            ToastUtil.showShort("图片处理失败，请重试～");
                        }
                    }).launch();

        } else if (requestCode == FLAG_CHOOSE_IMG && data != null && resultCode != RESULT_CANCELED && data.getData() != null) {
            //选择相册或者文件
            String imagePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? handleImageOnKitKat(data) : handleImageBeforeKitKat(data);
            // If the selected item cannot be resolved to a file path, only a toast is shown and
            // nothing is uploaded.
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.showShort("无法读取该图片，请重新选择～");
                return;
            }
            File file = new File(imagePath);

            Luban.with(this)
                    .load(file)
                    .ignoreBy(4100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            //图片不压缩的文件格式设置
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            startUploading(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            ToastUtil.showShort("图片处理失败，请重试～");
                        }
                    }).launch();
        }
    }

    /**
     * Both the camera path and the gallery path end here with the compressed file.
     */
    private void startUploading(File file) {
        presenter.startUploading(file);
    }

    /**
     * Resolves the picked URI to a file path. Media documents are looked up by their numeric id,
     * downloads documents follow the rule below, other content URIs are queried directly, and file
     * URIs give their path. Any other URI returns null.
     */
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The document id has the form "image:42". The part after the colon gives the
                // selection "_id=42" on external images. The id must contain a colon.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" downloads document id carries the file path. A numeric id is parsed as a
                // long and appended to the public downloads URI. Other ids leave imagePath null.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    /**
     * Before KitKat the picker returns a content URI that can be queried directly.
     */
    private String handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        return getImagePath(uri, null);
    }

    /**
     * Returns the DATA column of the first row. It returns null when the query gives no cursor, no
     * rows or no such column. The cursor is closed whenever it exists.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Cancels any running recognition, detaches this activity from the recognizer and unregisters
     * it from EventBus, matching the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancel();
        asr.unregisterListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sent after every asr.finish and in onDestroy.
     */
    private void cancel() {
        String json = "{}";
        asr.send("asr.cancel", json, null, 0, 0);
    }

    /**
     * Sent when the finger is lifted. The final text then arrives through onEvent.
     */
    private void stop() {
        asr.send("asr.stop", "{}", null, 0, 0);
    }

    /**
     * The "touch" vad setting matches press-to-talk, where asr.stop ends the recording.
     * Punctuation is disabled so that none ends up in tvPopup or in the goods name.
     */
    private void start() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pid", 15372);
        params.put("vad", "touch");
        params.put("accept-audio-volume", false);
        params.put("disable-punctuation", true);
        String json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0);
    }
}
