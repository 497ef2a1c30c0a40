/*
 * Bottom-anchored dialog for adding a dish by voice. The user holds a button to record, and the
 * recognized text becomes a name followed by an Arabic-digit price ending in 元, shown in an
 * editable field. On save, that text is split into name and price and posted with the chosen
 * category. Touch handling starts and stops the recognizer through voiceToText, and results come
 * back through onEvent or uiCallback, which both end in handlerData and handlerError. The shared
 * flags isStart and isAdd track whether a recording is running and whether a result is ready to
 * save.
 */
package com.norlarix.blibaomerchant.ui.goods.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.speech.EventListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.retrofitbuild.BaseObserver;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceFactory;
import com.norlarix.blibaomerchant.api.service.GoodsServiceApi;
import com.norlarix.blibaomerchant.api.token.TokenUtils;
import com.norlarix.blibaomerchant.api.token.bean.CommonResult;
import com.norlarix.blibaomerchant.entity.RecogResult;
import com.norlarix.blibaomerchant.service.speak.IVoiceToText;
import com.norlarix.blibaomerchant.service.speak.IflyIat;
import com.norlarix.blibaomerchant.ui.goods.bean.GoodsCategoryBean;
import com.norlarix.blibaomerchant.ui.goods.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.view.dialog.BaseDialogFragment;
import com.norlarix.blibaomerchant.utils.CheckNetworkUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class SpeechDialog extends BaseDialogFragment implements View.OnTouchListener, EventListener,
        IflyIat.IUICallback{

    /**
     * Told when the category picker closes and after a successful save; it may be null, so every
     * use checks it first.
     */
    private OnPickerCloseListener closeListener;
    /**
     * Built on the first tap of the category row and reused after that.
     */
    private OptionsPickerView categoryPicker;
    private View.OnClickListener listener;
    @BindView(R.id.category_name)
    TextView categoryTv;
    @BindView(R.id.goods_name_et)
    EditText nameEt;
    @BindView(R.id.tv_hint)
    TextView hintTv;
    @BindView(R.id.speech_layout)
    LinearLayout speechLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.tv_speech)
    TextView tvSpeech;
    @BindView(R.id.ll_save)
    LinearLayout saveLayout;
    @BindView(R.id.ll_speech)
    LinearLayout llSpeech;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.cancel)
    Button cancel;

    /**
     * Supplied by the caller; when it is null or empty, classId stays 0 and the category row does
     * nothing.
     */
    List<GoodsCategoryBean> categoryList;

    /**
     * 0 means no category has been chosen, and save refuses to post while it is 0.
     */
    private int classId;    //当前选择的菜品分类id
    /**
     * isStart is true from starting a recording until its release or its result, which blocks a
     * second start. isAdd is true once recognized text is in the name field, and it decides
     * whether the save layout or the talk button is shown.
     */
    private boolean isStart, isAdd = false;
    private IVoiceToText voiceToText;
    public Dialog mDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built once and cached, so later calls return the same instance with its
        // views and recognizer already set up.
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.dialog_bottom_in);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_goods_speech, null);
            mDialog.setContentView(contentView);
            mDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, android.R.drawable.ic_dialog_alert);
            // Binding must come before initCategory and initSpeech, because both use the bound
            // views.
            ButterKnife.bind(this, contentView);
            Window window = mDialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Pinned to the bottom edge at full width, with the height following the content.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            initCategory();
            initSpeech();
        }

        return mDialog;
    }

    /**
     * Picks a default: the first subcategory of the first category when it has subcategories,
     * otherwise the first category itself.
     */
    private void initCategory() {
        if (categoryList != null && categoryList.size() > 0) {
            GoodsCategoryBean bean = categoryList.get(0);
            if (bean.getSub_category_list().size() > 0) {
                categoryTv.setText(((GoodsCategoryBean.SubCategoryListBean) bean.getSub_category_list().get(0)).getName());
                classId = ((GoodsCategoryBean.SubCategoryListBean) bean.getSub_category_list().get(0)).getId();
            } else {
                categoryTv.setText(bean.getName());
                classId = bean.getId();
            }
        }
    }

    private void initSpeech() {
        // The dialog is passed in as the result callback. The same touch listener on the talk area
        // and the cancel button drives recording through onTouch.
        voiceToText = IVoiceToText.Factory.getInstance(getActivity(), null,this);
        voiceToText.init();
        llSpeech.setOnTouchListener(this);
        cancel.setOnTouchListener(this);
    }

    public static SpeechDialog newInstance() {
        return new SpeechDialog();
    }

    public SpeechDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The default category is taken from this list only when the dialog is first built.
     */
    public SpeechDialog setCategoryList(List<GoodsCategoryBean> list) {
        categoryList = list;
        return this;
    }

    public SpeechDialog setCloseListener(OnPickerCloseListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, "speech");
    }

    @OnClick({R.id.category_layout, R.id.close_img, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.category_layout:
                // The picker needs a non-empty list. The dialog is dismissed before the picker
                // shows, and the picker's own dismissal notifies closeListener.onClose.
                if (categoryList != null && categoryList.size() > 0) {
                    if (categoryPicker == null) {
                        categoryPicker = OptionsPickerUtil.getGoodsCategoryPicker(getContext(), new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options1 picks the category; options2 is read as a subcategory
                                // index only when that category has subcategories.
                                GoodsCategoryBean bean = categoryList.get(options1);
                                if (bean.getSub_category_list().size() > 0) {
                                    categoryTv.setText(((GoodsCategoryBean.SubCategoryListBean) bean.getSub_category_list().get(options2)).getName());
                                    classId = ((GoodsCategoryBean.SubCategoryListBean) bean.getSub_category_list().get(options2)).getId();
                                } else {
                                    categoryTv.setText(bean.getName());
                                    classId = bean.getId();
                                }
                            }
                        }, categoryList);
                        categoryPicker.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(Object o) {
                                if (closeListener != null)
                                    closeListener.onClose();
                            }
                        });
                    }
                    dismiss();
                    categoryPicker.show();
                }
                break;
            case R.id.save:
                isAdd = false;
                // Example: "鱼香肉丝13.5元" gives price "13.5" from the decimal pattern. "鱼香肉丝13元" has
                // no decimal, so the first digit run, "13", is used. Only the first match counts.
                String priceName = nameEt.getText().toString();//价格+菜名
                String price = "";
                Pattern p = Pattern.compile("(\\d+\\.\\d+)");//提取中间的数字
                Matcher m = p.matcher(priceName);
                if (m.find()) {
                    if (m.group(1) != null)
                        price = m.group(1);//价格
                } else {
                    p = Pattern.compile("(\\d+)");//提取中间的数字
                    m = p.matcher(priceName);
                    if (m.find()) {
                        if (m.group(1) != null)
                            price = m.group(1);//价格
                    }
                }
                priceName = priceName.replace("元", "");//先将元去掉
                priceName = priceName.replace("分", "");//再将分去掉
                // Once 元 and 分 are gone, stripping digits and dots from "鱼香肉丝13.5" leaves the name
                // "鱼香肉丝".
                String name = Pattern.compile("[\\d.]").matcher(priceName).replaceAll("");//将剩余的数字或可能会录入的小数点去掉，剩下的就是菜名
                // If either part is empty, for example text with no digits, nothing is sent and no
                // message is shown.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(price))
                    return;
                if (!CheckNetworkUtil.isNetworkAvailable(getContext())) {
                    ToastUtil.showShort("网络不给力，请检查网络设置~");
                    return;
                }
                if (classId != 0) {
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("name", name);
                    paramMap.put("price", price);
                    paramMap.put("category_id", classId);
                    // The goods are posted with a single size entry labelled 标准 that carries the
                    // same price.
                    List<Map<String, String>> list = new ArrayList<Map<String, String>>(1);
                    Map<String, String> map = new HashMap<>(4);
                    map.put("type", "标准");
                    map.put("price", price);
                    list.add(map);
                    paramMap.put("size_list", list);
                    // The request runs on the IO scheduler, and its result is handled on the main
                    // thread, where the toast and dismiss must run.
                    saveGoods(TokenUtils.parseMap2Body(paramMap))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    ToastUtil.showShort("添加成功!");
                                    SpeechDialog.this.dismiss();
                                    // The dialog is dismissed first, then the host is told through
                                    // closeListener.onSuccess.
                                    SpeechDialog.this.onSuccess();
                                }

                                @Override
                                public void onFailed(String msg) {
                                    ToastUtil.showShort(msg);
                                }
                            });
                } else
                    ToastUtil.showShort("请先选择菜品分类～");
                break;
        }
    }

    /**
     * Forwards a successful save to closeListener.onSuccess, which does nothing by default in the
     * interface.
     */
    protected void onSuccess() {
        if (closeListener != null) closeListener.onSuccess();
    }

    /**
     * Looks up the goods API through ServiceFactory and returns its save request as an observable
     * for the caller to subscribe to.
     */
    public Observable<CommonResult<String>> saveGoods(RequestBody paramBody) {
        return ServiceFactory.findApiService(GoodsServiceApi.class).saveGoods(paramBody);
    }

    /**
     * Press-and-hold recording for both the talk area and the cancel button. ACTION_DOWN starts
     * recording unless one is already running, and it returns true so the view keeps getting the
     * gesture through ACTION_UP, which stops recording. Every other case returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.ll_speech:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!isStart) {
                            // While held, the talk area also swaps to the recording panel, and it
                            // swaps back to the content panel on release.
                            speechLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            startSpeech();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        isStart = false;
                        stop();
                        speechLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case R.id.cancel:
                // restart runs on every touch event of the cancel button, before the action is
                // checked. It clears the ready-to-save state so that a new recording replaces the
                // old text.
                restart();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!isStart)
                            startSpeech();
                        return true;
                    case MotionEvent.ACTION_UP:
                        isStart = false;
                        stop();
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * Returns to the not-yet-recognized state: the name field can't be edited, and the labels and
     * hint colour go back to their defaults.
     */
    private void restart() {
        isAdd = false;
        cancel.setText("松开识别");
        nameEt.setFocusable(false);
        nameEt.setFocusableInTouchMode(false);
        save.setText("保存");
        hintTv.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * isStart is set before starting, so repeated ACTION_DOWN events cannot start a second
     * recording.
     */
    private void startSpeech() {
        isStart = true;
        start();
        tvSpeech.setText("松开识别");
    }

    //开始录音
    private void start() {
        voiceToText.start();
    }

    //停止录音
    private void stop() {
        voiceToText.stop();
    }

    @Override
    public void onEvent(String name, String json, byte[] data,
                        int offset, int length) { //百度
        // Only a partial event flagged as final carries usable text, and its first candidate is
        // taken. isAdd is reset here, and handlerData then sets it again.
        if (name.equals("asr.partial")) {
            RecogResult recogResult = RecogResult.parseJson(json);
            String[] results_recognition = recogResult.getResultsRecognition(); //识别文字结果，取第一个元素
            if (recogResult.isFinalResult()) {
                isAdd = false;
                handlerData(results_recognition[0]);
            }
        }
        // The finish event decides the UI outcome: with no error, the isAdd value left by
        // handlerData selects the save layout.
        if (name.equals("asr.finish")) {
            RecogResult recogResult = RecogResult.parseJson(json);
            handlerError(recogResult.hasError());
        }
    }

    /**
     * Shared end of every recognition. On error, the name field shows a retry message and the hint
     * repeats the example. isAdd then picks either the save layout, with the cancel button
     * relabelled for re-recording, or the talk button. Finally the recording state is cleared and
     * the recognizer is cancelled.
     */
    private void handlerError(boolean hasError) {
        if (hasError) {
            isAdd = false;
            nameEt.setText("没听清，请再说一遍~");
            hintTv.setText("请说出菜品和价格，如鱼香肉丝 13元");
        }
        if (isAdd) { //录入成功
            saveLayout.setVisibility(View.VISIBLE);
            llSpeech.setVisibility(View.GONE);
            cancel.setText("按住重说");
        } else { //录入失败
            saveLayout.setVisibility(View.GONE);
            llSpeech.setVisibility(View.VISIBLE);
        }
        isStart = false;
        cancel();
        tvSpeech.setText("按住说话");
    }

    /**
     * Turns spoken Chinese numerals in the recognized text into Arabic digits and keeps other
     * characters as they are. It then appends 元 and puts the result in the editable name field
     * with the cursor at the end. Example: "鱼香肉丝十三块五" becomes "鱼香肉丝13.5元".
     */
    private void handlerData(String result) {
        isAdd = true;
        hintTv.setText("保存后可以继续添加，点击可以修改名称和价格");
        nameEt.setFocusable(true);
        nameEt.setFocusableInTouchMode(true);
        nameEt.requestFocus();
        ArrayList<String> digitList = new ArrayList<>();
        int jiaoIndex = 0, fenIndex = 0; //角/分位置
        boolean isHasPoint = false;
        //去掉字符串中的空格
        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) != ' ') {
                digitList.add(new String() + result.charAt(i));
            }
        }
        String priceName = "";
        for (int i = 0; i < digitList.size(); i++) {
            if (digitList.get(i).matches("[零]")) {
                priceName += "0";
            } else if (digitList.get(i).matches("[点块元]")) {
                // A trailing 点, 块 or 元 adds no dot but still marks the price as having a point.
                // For example, "鱼五元" gives "鱼5", which is shown as "鱼5元".
                if (i == digitList.size() - 1) {     //在最后一个字符发现 点字，不加小数点
                    priceName = "" + priceName;
                } else {
                    priceName += ".";      //有小数点
                }
                isHasPoint = true;
            } else if (digitList.get(i).matches("[毛角]")) {
                if (isHasPoint) {
                    priceName = "" + priceName;
                } else {
                    priceName += "0.";            //前面没有点，补 0.
                }
                jiaoIndex = i;               //收集角位置
            } else if (digitList.get(i).matches("[分]")) {
                // With neither 角 nor a point, 分 appends "0.0", which is later moved in front of
                // the digit.
                if (jiaoIndex <= 0 && !isHasPoint) {       //没有角也没有点，补 0.0
                    priceName += "0.0";
                } else {
                    priceName = "" + priceName;
                }
                fenIndex = i;    //收集分位置
            } else if (digitList.get(i).matches("[一]")) {
                priceName += "1";
            } else if (digitList.get(i).matches("[二两]")) {
                priceName += "2";
            } else if (digitList.get(i).matches("[三]")) {
                priceName += "3";
            } else if (digitList.get(i).matches("[四]")) {
                priceName += "4";
            } else if (digitList.get(i).matches("[五]")) {
                priceName += "5";
            } else if (digitList.get(i).matches("[六]")) {
                priceName += "6";
            } else if (digitList.get(i).matches("[七]")) {
                priceName += "7";
            } else if (digitList.get(i).matches("[八]")) {
                priceName += "8";
            } else if (digitList.get(i).matches("[九]")) {
                priceName += "9";
            } else if (digitList.get(i).matches("[十]")) {
                // The output for 十 depends on its neighbours: 二十 gives "20", 二十五 gives "25", 十五
                // gives "15", and a lone 十 gives "10".
                boolean hasTens = i > 0 && digitList.get(i - 1).matches("[一二两三四五六七八九]");
                boolean hasUnits = i < digitList.size() - 1 && digitList.get(i + 1).matches("[一二两三四五六七八九]");
                priceName += hasTens ? (hasUnits ? "" : "0") : (hasUnits ? "1" : "10");
            } else {
                priceName += digitList.get(i);
            }
        }
        // Swaps around jiaoIndex, which is a list position used as a string position. This holds
        // only if every character before 毛/角 added exactly one character; 十 may add none or two.
        if (!isHasPoint && jiaoIndex > 0) {  //毛前面的点没有识别出来，数字往后错了一位
            // Example "茶五毛": the loop yields "茶50." with jiaoIndex 2, and rotating the three
            // characters around that position gives "茶0.5".
            StringBuilder sb = new StringBuilder(priceName);
            char afterJiao = sb.charAt(jiaoIndex + 1);
            char beforeJiao = sb.charAt(jiaoIndex - 1);
            sb.setCharAt(jiaoIndex - 1, sb.charAt(jiaoIndex));
            sb.setCharAt(jiaoIndex, afterJiao);
            sb.setCharAt(jiaoIndex + 1, beforeJiao);
            priceName = sb.toString();
            nameEt.setText(priceName + "元");
        } else if (!isHasPoint && jiaoIndex == 0 && fenIndex > 0) {
            //只有分时，把补上的 0.0 移到数字前面
            StringBuilder sb = new StringBuilder(priceName);
            // Example "茶五分": the loop yields "茶50.0" with fenIndex 2, and rotating the four
            // characters starting at fenIndex - 1 gives "茶0.05".
            char beforeFen = sb.charAt(fenIndex - 1);
            char atFen = sb.charAt(fenIndex);
            char afterFen = sb.charAt(fenIndex + 1);
            char secondAfterFen = sb.charAt(fenIndex + 2);
            sb.setCharAt(fenIndex - 1, atFen);
            sb.setCharAt(fenIndex, afterFen);
            sb.setCharAt(fenIndex + 1, secondAfterFen);
            sb.setCharAt(fenIndex + 2, beforeFen);
            priceName = sb.toString();
            nameEt.setText(priceName + "元");
        } else {
            nameEt.setText(priceName + "元");
        }
        nameEt.setSelection(nameEt.getText().length());
    }

    //取消本次识别
    private void cancel() {
        voiceToText.cancel();
    }

    @Override
    public void uiCallback(String recognition, int state) {
        if (state == 1) { //识别完成
            if (TextUtils.isEmpty(recognition)) {
                handlerError(true);
            } else {
                handlerData(recognition);
                handlerError(false);
            }
        } else if (state == -1) {//录音失败
            handlerError(true);
        }
    }

    /**
     * Host callbacks: only onClose must be implemented, and onSuccess does nothing by default.
     */
    public interface OnPickerCloseListener {
        void onClose();

        default void onSuccess() {

        }
    }
}
