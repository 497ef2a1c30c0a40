/*
 * Lets the user add a cloud printer, or edit one when a CloudPrintBean arrives in the intent, and
 * sends the result to the presenter. initView fills the form from that bean or from defaults: 57
 * mm paper, receipt type 2 and normal font sizes. Option pickers, created on first tap and reused,
 * update pageWidth, receiptType, printSizeFront and printSizeBack. A camera scan fills the serial
 * number through onActivityResult. Save checks the serial and name, builds a new CloudPrintBean
 * from these fields and passes it to presenter.bind. bindSuccess, part of the view contract, posts
 * an event and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.entity.CloudPrintBean;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.PrintCloudContract;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.PrintCloudPresenter;
import com.norlarix.blibaomerchant.ui.activity.scancode.ScanCodeActivity_v2;
import com.norlarix.blibaomerchant.ui.goods.util.OptionsPickerUtil;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;
import com.norlarix.blibaomerchant.utils.KeyboardTool;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Description:云打印机添加界面
 */

public class PrinterAddCloudActivity_V2 extends MVPActivity<PrintCloudPresenter> implements PrintCloudContract.IPrintView {


    @BindView(R.id.title_bar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.tv_printer_type)
    TextView mTvPrinterType;
    @BindView(R.id.rl_printer_type)
    RelativeLayout mRlPrinterType;
    @BindView(R.id.tv_printer_sn)
    TextView mTvPrinterSN;
    @BindView(R.id.rl_printer_sn)
    RelativeLayout mRlPrinterSn;
    @BindView(R.id.et_printer_name)
    FilterEditText mEtPrinterName;
    @BindView(R.id.rl_printer_name)
    RelativeLayout mRlPrinterName;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.tv_printer_size_back)
    TextView tvPrinterSizeBack;
    @BindView(R.id.tv_printer_size_front)
    TextView tvPrinterSizeFront;
    @BindView(R.id.rl_printer_size_front)
    RelativeLayout rlPrinterSizeFront;
    @BindView(R.id.rl_printer_size_back)
    RelativeLayout rlPrinterSizeBack;
    @BindView(R.id.tv_printer_use)
    TextView tvUse;
    /**
     * Paper-width picker, built on the first tap and then reused, so its listener is created only
     * once.
     */
    private OptionsPickerView mTypePicker;
    /**
     * Receipt-use picker, created lazily in showSelectPos and reused after that.
     */
    private OptionsPickerView prinHeadtPickerView;
    /**
     * Paper-width labels whose indexes match the picker mapping 0→57, 1→76, 2→80.
     */
    private List<String> printerTypeData;
    /**
     * Font-size labels: index 0 is normal (size 1) and index 1 is large (size 2).
     */
    private List<String> printerTySize;
    /**
     * Paper width in millimetres sent on save; the default 57 matches the first label in
     * printerTypeData.
     */
    private int pageWidth = 57;
    private OptionsPickerView mSizePicker;//设置后置打印机字体大小
    private OptionsPickerView mSizePickerFront;//设置前置打印机字体大小
    /**
     * Holds 1 for normal or 2 for large, as the size pickers set it; edit mode loads it from the
     * bean.
     */
    private int printSizeFront = 1;//前置打印机打印的大小
    private int printSizeBack = 1;//后置打印机打印的大小
    /**
     * Decides which font-size rows show: 1 shows only the front row, 2 only the back row, and any
     * other value both. A new printer starts at 2.
     */
    private int receiptType = 2;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_printer_add_cloud_v2);
    }

    @Override
    protected void initView() {
        // A bean in the intent means edit mode; without one the screen adds a new printer.
        CloudPrintBean cloudPrintBean = (CloudPrintBean) getIntent().getSerializableExtra("CloudPrintBean");
        if (cloudPrintBean != null) {
            mTitleBar.setTvTitle(getResources().getString(R.string.printer_edit_cloud));
            // Width and type are copied into fields so a save without reopening the pickers
            // resends the stored values; for example, width 76 gives the label "76mm热敏打印机".
            pageWidth = cloudPrintBean.getPaperWidth();
            receiptType = cloudPrintBean.getReceiptType();
            mTvPrinterType.setText(cloudPrintBean.getPaperWidth() + "mm热敏打印机");
            mTvPrinterSN.setText(cloudPrintBean.getSn());
            mEtPrinterName.setText(cloudPrintBean.getName());
            // The name field is locked in edit mode, so save always sends the name that was
            // loaded.
            mEtPrinterName.setEnabled(false);
            tvUse.setText(cloudPrintBean.getReceiptTypeName());
            // Both sizes are loaded even if one row is hidden, so switching the receipt type later
            // keeps the stored size.
            printSizeFront = cloudPrintBean.getFontSize();
            printSizeBack = cloudPrintBean.getFontSizeBack();
            tvPrinterSizeFront.setText(cloudPrintBean.isNormalFrontSize() ? "正常" : "大字体");
            tvPrinterSizeBack.setText(cloudPrintBean.isNormalBackSize() ? "正常" : "大字体");
            // Same visibility rule as the receipt-use picker listener, applied to the loaded type.
            if (receiptType == 1) {
                rlPrinterSizeFront.setVisibility(View.VISIBLE);
                rlPrinterSizeBack.setVisibility(View.GONE);
            } else if (receiptType == 2) {
                rlPrinterSizeFront.setVisibility(View.GONE);
                rlPrinterSizeBack.setVisibility(View.VISIBLE);
            } else {
                rlPrinterSizeFront.setVisibility(View.VISIBLE);
                rlPrinterSizeBack.setVisibility(View.VISIBLE);
            }
        } else {
            mTitleBar.setTvTitle(getResources().getString(R.string.printer_add_cloud));
            // Add mode shows the default 57 mm width and the use name for receipt type 2.
            mTvPrinterType.setText(pageWidth + "mm热敏打印机");
            tvUse.setText(CloudPrintBean.getReceiptTypeName(receiptType));
            tvPrinterSizeBack.setText("正常");
            tvPrinterSizeFront.setText("正常");
            // Only the back-size row shows, matching the default receiptType of 2.
            rlPrinterSizeFront.setVisibility(View.GONE);
            rlPrinterSizeBack.setVisibility(View.VISIBLE);

        }

        // These lists are read only inside picker listeners, which run after initView has built
        // them.
        printerTypeData = new ArrayList<>();
        printerTypeData.add("57mm热敏打印机");
        printerTypeData.add("76mm热敏打印机");
        printerTypeData.add("80mm热敏打印机");

        printerTySize = new ArrayList<>();
        printerTySize.add("正常");
        printerTySize.add("大字体");
    }

    @Override
    protected PrintCloudPresenter createPresenter() {
        return new PrintCloudPresenter(this);
    }

    @OnClick({R.id.rl_printer_type, R.id.rl_printer_sn, R.id.ll_save, R.id.rl_printer_size_back, R.id.rl_printer_use, R.id.rl_printer_size_front})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_printer_type:
                // Hides the keyboard from the name field so it does not cover the picker.
                KeyboardTool.hideKeyboard(this, mEtPrinterName);
                if (mTypePicker == null)
                    mTypePicker = OptionsPickerUtil.getCloudPrinterPicker(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int i1, int i2, View view) {
                            // Maps the picked index to a width, e.g. options1 = 1 gives 76; any
                            // index other than 0 or 1 gives 80.
                            pageWidth = options1 == 0 ? 57 : options1 == 1 ? 76 : 80;
                            mTvPrinterType.setText(printerTypeData.get(options1));
                        }
                    }, printerTypeData);
                mTypePicker.show();
                break;
            case R.id.rl_printer_sn:
                ScanCode();
                break;
            case R.id.rl_printer_size_back:
                if (mSizePicker == null) {
                    mSizePicker = OptionsPickerUtil.getCloudPrinterSizePicker(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int i1, int i2, View view) {
                            // Index 0 stores 1 (normal); any other index stores 2 (large).
                            printSizeBack = options1 == 0 ? 1 : 2;
                            tvPrinterSizeBack.setText(printerTySize.get(options1));
                        }
                    }, printerTySize);
                }
                mSizePicker.show();
                break;
            case R.id.rl_printer_size_front:
                if (mSizePickerFront == null) {
                    mSizePickerFront = OptionsPickerUtil.getCloudPrinterSizePicker(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int i1, int i2, View view) {
                            printSizeFront = options1 == 0 ? 1 : 2;
                            tvPrinterSizeFront.setText(printerTySize.get(options1));
                        }
                    }, printerTySize);
                }
                mSizePickerFront.show();
                break;
            case R.id.rl_printer_use:
                showSelectPos();
                break;
            case R.id.ll_save:
                // The serial comes from a text view filled by the scan result or by edit mode, not
                // from typing.
                String sn = mTvPrinterSN.getText().toString();
                if (TextUtils.isEmpty(sn)) {
                    ToastUtil.showShort("请输入打印机编号");
                    return;
                }
                String name = mEtPrinterName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShort("请输入打印机名称");
                    return;
                }
                // A new bean is built on each save, so fields of the bean passed in through the
                // intent are not carried over.
                CloudPrintBean cloudPrintBean = new CloudPrintBean();
                cloudPrintBean.setPaperWidth(pageWidth);
                cloudPrintBean.setSn(sn);
                cloudPrintBean.setName(name);
                cloudPrintBean.setReceiptType(receiptType);
                // Only the sizes for visible rows are set. Receipt type 3, for example, sets both,
                // and the unset size stays at the bean's default.
                if (receiptType == 1) {//前置
                    cloudPrintBean.setFontSize(printSizeFront);

                } else if (receiptType == 2) {//后置
                    cloudPrintBean.setFontSizeBack(printSizeBack);

                } else {
                    cloudPrintBean.setFontSize(printSizeFront);
                    cloudPrintBean.setFontSizeBack(printSizeBack);

                }
                // The screen stays open here; it closes only when bindSuccess is called.
                presenter.bind(cloudPrintBean);
                break;
        }
    }

    /**
     * Opens the receipt-use picker and keeps the type, its label and the row visibility in step.
     */
    private void showSelectPos() {
        if (prinHeadtPickerView == null) {
            prinHeadtPickerView = OptionsPickerUtil.getPrintHeadPickerView(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int i1, int i2, View view) {
                    // Picker indexes start at 0 but receipt types start at 1, so the third option
                    // (2) becomes type 3 and shows both size rows.
                    receiptType = options1 + 1;
                    tvUse.setText(CloudPrintBean.getReceiptTypeName(receiptType));
                    if (receiptType == 1) {//前置
                        rlPrinterSizeFront.setVisibility(View.VISIBLE);
                        rlPrinterSizeBack.setVisibility(View.GONE);

                    } else if (receiptType == 2) {//后置
                        rlPrinterSizeFront.setVisibility(View.GONE);
                        rlPrinterSizeBack.setVisibility(View.VISIBLE);
                    } else {
                        rlPrinterSizeFront.setVisibility(View.VISIBLE);
                        rlPrinterSizeBack.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
        prinHeadtPickerView.show();
    }

    /**
     * 扫一扫
     */
    private void ScanCode() {
        // Request code 1 and the capturetype extra of 8 go to the scanner; onActivityResult
        // accepts only request code 1.
        final Intent intent = new Intent(this, ScanCodeActivity_v2.class);
        intent.putExtra("capturetype", 8);
        // Camera permission is requested on every tap; the scanner opens only when permission is
        // granted, otherwise a toast explains why.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            openActivityForResult(intent, 1);
                            // Records an analytics event each time the scanner is launched.
                            MobclickAgent.onEvent(PrinterAddCloudActivity_V2.this, "scan_code_activate");
                        } else {
                            ToastUtil.showShort("因相机权限未开启，该功能无法使用，请去设置中开启。");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码回调
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The scanned text replaces whatever serial was shown before.
            String code = data.getStringExtra("code");
            mTvPrinterSN.setText(code);
        }
    }

    /**
     * Posts true under the tag "ClOUD_PRINT_STATE", which a subscriber must match exactly,
     * including case, then closes the screen.
     */
    @Override
    public void bindSuccess() {
        //绑定成功
        EventBus.getDefault().post(true, "ClOUD_PRINT_STATE");
        finish();
    }
}
