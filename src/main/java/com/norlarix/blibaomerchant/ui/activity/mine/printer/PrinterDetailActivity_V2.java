/*
 * Shows and edits the details of one printer. The printer's list position and IP arrive in the
 * intent, and saved preferences decide whether that IP is the front-desk printer, the kitchen
 * printer or both, and which paper width to show. The location can be changed with an in-screen
 * picker or by an IntegerEvent tagged "printer_location", which is what PrinterLocationActivity_V2
 * posts. Paper width can be changed with a picker or by an int tagged "listviewpositions". On
 * save, the location code and the paper text are posted on EventBus under a tag chosen by the
 * saved print type and by whether a list position was given, and then the screen closes.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.event.IntegerEvent;
import com.norlarix.blibaomerchant.event.PrinterEvent;
import com.norlarix.blibaomerchant.event.StringEvent;
import com.norlarix.blibaomerchant.ui.goods.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 打印机详情
 */

public class PrinterDetailActivity_V2 extends BaseActivity {
    @BindView(R.id.printer_location_layout) LinearLayout ll_printer_type;
    @BindView(R.id.printer_location_tv)     TextView printer_location_tv;
    @BindView(R.id.paper_tv)                TextView paper_tv;
    @BindView(R.id.title_tv)                TextView title_tv;
    @BindView(R.id.ip)                      TextView ip;

    /**
     * Both pickers are rebuilt on every tap of their row, so these fields only hold the most
     * recently shown picker.
     */
    private OptionsPickerView prinHeadtPickerView;
    private OptionsPickerView prinPaperPickerView;
    private String paper,printerIP;
    /**
     * Picker or event index for the paper width: 0 goes with "57" and any other index goes with
     * "80".
     */
    private int isPaper;
    /**
     * List index taken from the intent, or -1 when the extra is missing; on save it decides
     * whether the position or the IP is posted.
     */
    private int position;
    private int printerSetup=0;//0未选择,1前台,2后厨,3前台和后厨

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_printer_detail_v2);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Registering before anything else lets both @Subscriber methods receive events while the
        // screen is open; onDestroy undoes it.
        EventBus.getDefault().register(this);
        title_tv.setText("打印机详情");
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", -1);
            printerIP = getIntent().getStringExtra("ip");
            ip.setText(printerIP);

            //判断当前ip是属于前台还是后台
            if (printerIP.equals(SpUtil.getString("front_ip")) && !printerIP.equals(SpUtil.getString("back_ip"))){//前台
                printer_location_tv.setText("前台");
                printerSetup = 1;
            }else if(!printerIP.equals(SpUtil.getString("front_ip")) && printerIP.equals(SpUtil.getString("back_ip"))){//后厨
                printer_location_tv.setText("后厨");
                printerSetup = 2;
            }else if(printerIP.equals(SpUtil.getString("front_ip")) && printerIP.equals(SpUtil.getString("back_ip"))){//前台和后厨
                printer_location_tv.setText("前台/后厨");
                printerSetup = 3;
            }else {//尚未设置过
                // Neither saved IP matches, so the label keeps its layout text and save posts
                // nothing until a location is picked.
                printerSetup = 0;
            }

            // The front-desk paper wins when the IP is saved as both front and back; for example,
            // an IP equal to both keys shows front_paper. An unknown IP shows "57".
            if (printerIP.equals(SpUtil.getString("front_ip"))){//前台ip匹配
                paper_tv.setText(SpUtil.getString("front_paper"));
            }else if (printerIP.equals(SpUtil.getString("back_ip"))){//后台ip匹配
                paper_tv.setText(SpUtil.getString("back_paper"));
            }else {
                paper_tv.setText("57");
            }
        }

    }

    /**
     * Receives the code posted by PrinterLocationActivity_V2 on save; a code outside 1 to 3 still
     * replaces printerSetup but leaves the label unchanged.
     */
    @Subscriber(tag = "printer_location")
    public void resultLoc(IntegerEvent event) {
        printerSetup = event.getMsg();
        if (printerSetup ==1){
            printer_location_tv.setText("前台");
        }else if (printerSetup ==2){
            printer_location_tv.setText("后厨");
        }else if (printerSetup ==3){
            printer_location_tv.setText("前台/后厨");
        }
    }

    /**
     * An index of 0 shows "57" and any other index shows "80", the same mapping the paper picker
     * uses.
     */
    @Subscriber(tag = "listviewpositions")
    public void resultPosition(int index) {
        paper_tv.setText(index == 0 ? "57" : "80");
        isPaper = index;
    }

    @OnClick({R.id.line_back, R.id.printer_location_layout, R.id.paper_layout,R.id.save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back://返回
                closeActivity();
                break;

            case R.id.printer_location_layout://前后厨设置
                // Picker row options1 becomes code options1 + 1, so rows 0, 1 and 2 give 1, 2 and
                // 3; picking the third row, for example, shows 前台/后厨 and sets code 3.
                prinHeadtPickerView = OptionsPickerUtil.getPrintHeadPickerView(this, (options1, options2, options3, v) -> {
                    printer_location_tv.setText(options1 == 0 ? "前台" : options1 == 1 ? "后厨" : "前台/后厨");
                    printerSetup = options1 + 1;
                });
                prinHeadtPickerView.show();
                break;

            case R.id.paper_layout://打印机纸张宽度设置
                // Row 0 shows "57" and any other row shows "80"; only the text on screen is sent
                // when saving.
                prinPaperPickerView = OptionsPickerUtil.getPrintPickerView(this, (options1, options2, options3, v) -> {
                    paper_tv.setText(options1 == 0 ? "57" : "80");
                    isPaper = options1;
                });
                prinPaperPickerView.show();
                break;

            case R.id.save:
                // The paper value is read back from the label rather than from isPaper, so the
                // event carries exactly the width the user sees.
                paper = paper_tv.getText().toString();
                // Network path: with a list position the event "printer_ip" carries the position,
                // and without one (-1) the event "printer_ip_connect" carries the IP; the screen
                // closes only after something has been posted.
                if (SpUtil.getInt("print_type") == 1) {
                    if (printerSetup != 0 && position != -1 && !TextUtils.isEmpty(paper)) {
                        EventBus.getDefault().post(new PrinterEvent(printerSetup, position,paper), "printer_ip");
                        closeActivity();
                    } else if (printerSetup != 0 && position == -1 && !TextUtils.isEmpty(paper)) {
                        EventBus.getDefault().post(new PrinterEvent(printerSetup, printerIP,paper), "printer_ip_connect");
                        closeActivity();
                    } else if (TextUtils.isEmpty(printer_location_tv.getText().toString())) {
                        ToastUtil.showShort("请选择前台/后厨打印机~");
                    } else if (TextUtils.isEmpty(paper)) {
                        ToastUtil.showShort("请选择打印机纸张宽度~");
                    }
                } else if (SpUtil.getInt("print_type") == 2) {//蓝牙
                    // Bluetooth path: the StringEvent carries only the location code and the
                    // paper, with no position or IP; any print_type other than 1 or 2 makes save
                    // do nothing.
                    if (printerSetup != 0 && !TextUtils.isEmpty(paper)) {
                        EventBus.getDefault().post(new StringEvent(printerSetup, paper), "printer_ip_bt");
                        closeActivity();
                    }else if(TextUtils.isEmpty(printer_location_tv.getText().toString())){
                        ToastUtil.showShort("请选择前台/后厨打印机~");
                    }else if(TextUtils.isEmpty(paper)){
                        ToastUtil.showShort("请选择打印机纸张宽度~");
                    }
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page and duration tracking for analytics; onPause ends it with the same page
        // name, and the two names must match.
        MobclickAgent.onPageStart("PrinterDetailActivity"); //统计页面，"PrinterDetailActivity"为页面名称
        MobclickAgent.onResume(this);          //统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PrinterDetailActivity");
        MobclickAgent.onPause(this);
    }
}
