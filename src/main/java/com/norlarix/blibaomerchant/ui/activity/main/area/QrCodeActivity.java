/*
 * Loads the list of QR code styles from the server and shows it in a list view that is stretched
 * to fit every row. The row whose title equals the "QrCode" intent extra starts out marked. Taps
 * on rows reach this activity through the adapter's click callback and update Position. The
 * confirm button posts the chosen title on the EventBus with tag "qrcode" and closes the screen.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.QeCodeAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.QrCodeInfo;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 二维码选择
 */

public class QrCodeActivity extends BaseActivity {
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.position_code_listview)
    ListView listview;
    @BindView(R.id.loadingdialog)
    LoadingDialog loadingdialog;
    /**
     * The adapter is created around areaList itself, so rows added to that list in onSuccess are
     * what the adapter shows.
     */
    private QeCodeAdapter adapter;
    /**
     * Starts at 0 and follows the row pre-marked from the intent once the styles have loaded.
     */
    private int Position;
    private List<QrCodeInfo.DataBean> areaList = new ArrayList<>();
    /**
     * Replaced by the "QrCode" intent extra in initBeforeData. If the extra is missing this
     * becomes null, and the equals check in onSuccess never matches.
     */
    private  String Code="";


    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_qr_code);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        title_right_ll.setVisibility(View.INVISIBLE);
        title_tv.setText("二维码样式");
        Code=getIntent().getStringExtra("QrCode");
        // The adapter is built here while the list is still empty, and initEvents dereferences it
        // to attach the row click callback.
        adapter = new QeCodeAdapter(this,areaList);
        loadingdialog.showLoading(0);
        initData();
    }

    private void initData() {
        // onFinish runs hideLoading, and the dialog is switched to a state that depends on whether
        // the request succeeded.
        addSubscription(ApiManager.getSyncInstance().getQrCode(), new SubscriberCallBack<QrCodeInfo>() {
            @Override
            protected void onSuccess(QrCodeInfo info) {
                if (info.isSuccess()) {
                    loadingdialog.showLoading(1);
                    areaList.addAll(info.getData());
                    // Every row is compared, so if several titles match the last one wins. For
                    // titles A, B, A with Code "A", both the highlight and Position end on index
                    // 2.
                    for (int i = 0; i <areaList.size() ; i++) {
                        if (areaList.get(i).getTitle().equals(Code)){
                            adapter.setSelection(i);
                            Position=i;
                        }
                    }
                    // The adapter is attached only after the list is filled, and the height pass
                    // reads it back through getAdapter. Calling the height method first would
                    // return early.
                    listview.setAdapter(adapter);
                    setListViewHeightBasedOnChildren(listview);

                } else {
                    // A reply that is not successful reuses the failure path, so the server
                    // message is shown as a toast.
                    onFailure(info.getMsg());
                }
            }

            @Override
            protected void onFailure(String e) {
                ToastUtil.showShort(e);
                loadingdialog.showLoading(3);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void initEvents() {
    adapter.setOnClickListener(new QeCodeAdapter.AreaChooseOnClickListener() {
        @Override
        public void setOnClickListener(int position) {
            // Only the index is kept; the title is looked up from areaList when the user confirms.
            Position=position;
        }
    });
    }


        @OnClick({ R.id.line_back, R.id.activity_add_Area})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.line_back:
                    closeActivity();
                    break;
                case R.id.activity_add_Area:
                    // the list is empty until the styles have been loaded
                    String s=Position < areaList.size() ? areaList.get(Position).getTitle() : null;
                    // A null or empty title shows a hint instead of posting. Before the styles
                    // load, areaList is empty and Position is 0, so 0 < 0 fails and s is null.
                    if (!TextUtils.isEmpty(s)){
                        EventBus.getDefault().post(s,"qrcode");
                        closeActivity();
                    }else {
                        ToastUtil.showShort("您还没有选择二维码样式~");
                    }
                    break;
            }
        }

    /**
     * Sums the measured height of every row and adds one divider between each pair, then writes
     * that total into the layout params. For example, 3 rows of 100 px with a 2 px divider give
     * 300 + 2 × 2 = 304.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is inflated fresh with a null convertView, so the height comes from a real
            // view for every item.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }
    }
