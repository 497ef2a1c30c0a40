/*
 * Drives the printer settings screen, where a network printer found by probing TCP port 9100 on
 * the local subnet, or a Bluetooth printer found by discovery, can be tied to a front slot, a back
 * slot or both. Network probes run as 256 tasks on a shared thread pool and report back through
 * EventBus tags. Bluetooth results arrive through a broadcast receiver that fills a name list and
 * a name-to-address map. Choosing a row opens PrinterDetailActivity_V2, and connect requests come
 * back here through the printer_ip, printer_ip_connect and printer_ip_bt subscribers. Slot
 * settings live in SpUtil keys such as printer_type_front, front_ip and front_paper, where type 1
 * means network and 2 means Bluetooth, and the layout methods read them back; print_type, written
 * on each row click, tells connectResult which row set to update.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.PrinterAdapter;
import com.norlarix.blibaomerchant.adapter.PrinterAdapter_v3;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.event.BluetoothEVent;
import com.norlarix.blibaomerchant.event.BooleanEvent;
import com.norlarix.blibaomerchant.event.PrinterEvent;
import com.norlarix.blibaomerchant.event.StringEvent;
import com.norlarix.blibaomerchant.service.bluetoot.BluetoothService;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.PrintCloudContract;
import com.norlarix.blibaomerchant.ui.activity.main.order.detail.PrintCloudPresenter;
import com.norlarix.blibaomerchant.ui.view.FixedHeightListView;
import com.norlarix.blibaomerchant.ui.view.dialog.MaterialDialog_V2;
import com.norlarix.blibaomerchant.utils.DialogLoadingUtils;
import com.norlarix.blibaomerchant.utils.IPUtils;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PrinterSettingActivity_V2 extends BaseActivity implements PrintCloudContract.IPrintView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_ll)
    LinearLayout title_right_ll;

    @BindView(R.id.printer_ip)
    TextView printer_ip;//第1台打印机IP
    @BindView(R.id.paper_front_tv)
    TextView paper_front_tv;//第1台打印机纸宽度
    @BindView(R.id.printer_ip_back)
    TextView printer_ip_back;//第2台打印机IP
    @BindView(R.id.paper_back_tv)
    TextView paper_back_tv;//第2台打印机纸宽度

    @BindView(R.id.search_progressbar)
    View search_progressbar;
    @BindView(R.id.listView)
    FixedHeightListView listView;
    /**
     * Static, so the instance outlives this screen and is shared with any other code reading the
     * field; initBeforeData fills it from the application only while it is still null.
     */
    public static BluetoothService mService;//蓝牙打印服务
    private BluetoothAdapter mBtAdapter;
    private PrinterAdapter adapter;//网络打印适配器
    private PrinterAdapter_v3 adapter_cloud;//云打印适配器
    @BindView(R.id.printer_ip_bt)
    TextView printer_ip_bt;//第1台蓝牙打印机名称
    @BindView(R.id.paper_front_tv_bt)
    TextView paper_front_tv_bt;//第1台打印机纸宽度
    @BindView(R.id.printer_ip_back_bt)
    TextView printer_ip_back_bt;//第2台蓝牙打印机名称
    @BindView(R.id.paper_back_tv_bt)
    TextView paper_back_tv_bt;//第2台打印机纸宽度
    @BindView(R.id.search_progressbar_bt)
    View search_progressbar_bt;
    @BindView(R.id.listView_bt)
    FixedHeightListView listView_bt;
    private ExecutorService fixedThreadPool;
    private PrinterAdapter adapter_bt;//蓝牙打印适配器
    /**
     * Subnet prefix from IPUtils, to which each probe task appends a number from 0 to 255 as text;
     * it is read again on every initNetPrinter call, so the refresh button picks up a changed
     * network.
     */
    private String locAddress;//本地IP地址
    /**
     * Backing list of the network adapter. Only the main-thread subscriber findPrinterIp adds to
     * it and searchNetPrinter clears it, while connectPrinter indexes it by the row position sent
     * back from the detail screen.
     */
    private List<String> allIp = new ArrayList<>();
    /**
     * Backing list of the Bluetooth adapter, holding each found device's name or, when the name is
     * null, its address; the same text is the key into btAddresses.
     */
    private List<String> btDeviceNames = new ArrayList<>();
    private Map<String, String> btAddresses = new HashMap<>();//key名称，value-address
    /**
     * Read by every probe task before it connects. Setting it true (list click, switch off,
     * destroy) makes the tasks still queued post find_finished and return without probing, and the
     * task for 255 sets it once it ends.
     */
    private boolean isSearchIpCompleted;
    /**
     * Text of the chosen Bluetooth row, kept until printer_ip_bt arrives so connectBT can pass it
     * to connect.
     */
    private String btName;
    /**
     * Created once in initBTPrinter and overwritten by each connect call with the slot type,
     * address, name and paper.
     */
    private BluetoothEVent mBlueEvent;
    /**
     * Address looked up in btAddresses for the chosen row; connectBT does nothing while it is
     * null.
     */
    private String address;
    @BindView(R.id.open_printer)
    SwitchCompat open_printer;
    @BindView(R.id.open_printer_bt)
    SwitchCompat open_printer_bt;
    @BindView(R.id.choose_printer_layout)
    LinearLayout choose_printer_layout;
    @BindView(R.id.choose_printer_layout_bt)
    LinearLayout choose_printer_layout_bt;
    @BindView(R.id.connected_printer_layout_front)
    LinearLayout connected_printer_layout_front;
    @BindView(R.id.connected_printer_layout_back)
    LinearLayout connected_printer_layout_back;
    @BindView(R.id.connected_printer_layout_front_bt)
    LinearLayout connected_printer_layout_front_bt;
    @BindView(R.id.connected_printer_layout_back_bt)
    LinearLayout connected_printer_layout_back_bt;

    private OptionsPickerView printPickerView;
    private PrintCloudPresenter presenter;
    private OptionsPickerView prinHeadtPickerView;

    /**
     * 蓝牙设备搜索广播
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered once per action in initBTPrinter and unregistered in onDestroy; it runs
            // on the main thread, so it can change the lists the adapters read.
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded and unbonded devices are listed the same way; a repeat ACTION_FOUND for
                // the same device adds another row, while its map entry is overwritten with the
                // same address.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    if (device.getName() == null) {
                        btDeviceNames.add(device.getAddress());
                    } else {
                        btDeviceNames.add(device.getName());
                    }
                } else {
                    if (device.getName() == null) {
                        btDeviceNames.add(device.getAddress());
                    } else {
                        btDeviceNames.add(device.getName());
                    }
                }
                // The map is keyed by the text shown in the list, which is the address when the name
                // is null. Lookups in the item click use the text shown in the list.
                btAddresses.put(device.getName() == null ? device.getAddress() : device.getName(), device.getAddress());
                // The tag only signals a change; findPrinterBT then refreshes the adapter, which
                // already reads btDeviceNames.
                EventBus.getDefault().post(new BooleanEvent(true), "find_printer_bt");
                // When discovery is finished, notify the search finished
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // findFinishedBt makes the refresh button clickable again and hides the Bluetooth
                // progress bar.
                EventBus.getDefault().post(new BooleanEvent(true), "find_finished_bt");
            }
        }
    };
    private MaterialDialog_V2 mMaterialDialog = null;
    private PrintCloudHelper cloudHelper;
    private PrintNetAddHelper netAddHelper;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_printer_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        // Registration comes before any search starts, so the find and connect tags posted later
        // reach the subscribers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        title_tv.setText("打印机设置");
        // The switches start from the saved flags, and initEvents then shows the saved slot rows
        // to match them.
        open_printer.setChecked(SpUtil.getBoolean("printerAble"));
        open_printer_bt.setChecked(SpUtil.getBoolean("printerAble_bt"));

        // Both adapters wrap the live lists, so the subscribers only need notifyDataSetChanged
        // after a list changes.
        adapter = new PrinterAdapter(this, allIp, R.layout.item_printer_v2);
        adapter_bt = new PrinterAdapter(this, btDeviceNames, R.layout.item_printer_v2);
        listView.setAdapter(adapter);
        listView_bt.setAdapter(adapter_bt);

        if (mService == null) {
            mService = MyApplicationLike.getService();
        }
        dialog = DialogLoadingUtils.createDialogWithText(this, "正在搜索打印机，请稍后~");
        mMaterialDialog = MaterialDialog_V2.getInstance(this);


        // initNetPrinter must run before any search, because searchNetPrinter uses fixedThreadPool
        // and the probes use locAddress; initBTPrinter sets mBtAdapter, which searchBTPrinter and
        // the Bluetooth list click use directly.
        initNetPrinter();
        initBTPrinter();
        // Both helpers get this activity; onDestroy calls destrory on each.
        cloudHelper = new PrintCloudHelper(PrinterSettingActivity_V2.this);
        netAddHelper = new PrintNetAddHelper(PrinterSettingActivity_V2.this, open_printer);

    }

    @Override
    protected void initEvents() {

        // Opening the screen starts no search; only the saved slot rows are shown for each enabled
        // kind.
        this.showLayout(SpUtil.getBoolean("printerAble"));
        this.showLayoutBT(SpUtil.getBoolean("printerAble_bt"));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the flag makes the probes still queued return without probing, so the
                // scan winds down once an address is picked.
                isSearchIpCompleted = true;
                // print_type 1 tells connectResult to update the network rows and the stored slot
                // types when the connect result arrives.
                SpUtil.putInt("print_type", 1);
                // The address is taken from the row's text view. The position is sent too, and
                // connectPrinter later reads allIp at that position, so the list must still hold
                // that row then.
                TextView printerIpTv = view.findViewById(R.id.printer_ip);
                String printIp = printerIpTv.getText().toString();
                Intent intent = new Intent(PrinterSettingActivity_V2.this, PrinterDetailActivity_V2.class);
                intent.putExtra("ip", printIp);
                intent.putExtra("position", position);
                openActivityByIntent(intent);
            }
        });

        listView_bt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // print_type 2 makes connectResult update the Bluetooth rows instead.
                SpUtil.putInt("print_type", 2);
                TextView printerIpTv = view.findViewById(R.id.printer_ip);
                btName = printerIpTv.getText().toString();
                mBtAdapter.cancelDiscovery();

                // The lookup uses the row text, which matches the key the receiver stored; btName
                // and address stay in fields for connectBT.
                address = btAddresses.get(btName);
                // isopen marks a live Bluetooth connection; while it is set, the user must drop it
                // first, and neither dialog button opens the detail screen.
                if (SpUtil.getBoolean("isopen")) {//当前已经有连接

                    mMaterialDialog.create(7);
                    mMaterialDialog.setTitle("提示")
                            .setMessage("已连接：" + SpUtil.getString("bluetooth_name") + ",是否断开当前连接的设备?");
                    mMaterialDialog
                            .setPositiveButton(view1 -> {
                                mMaterialDialog.dismiss();
                            })
                            .setNegativeButton(view12 -> {
                                //断开连接
                                mService.stop();
                                // Clearing isopen after stop lets the next tap on a row go
                                // straight to the detail screen.
                                SpUtil.putBoolean("isopen", false);
                                mMaterialDialog.dismiss();
                            })
                            .show();

                } else {//未连接
                    Intent intent = new Intent(PrinterSettingActivity_V2.this, PrinterDetailActivity_V2.class);
                    // The row text, a device name or address, travels under the ip key.
                    intent.putExtra("ip", btName);
                    intent.putExtra("position", position);
                    openActivityByIntent(intent);
                }


            }
        });
    }

    /**
     * A network slot row appears only if its ip and paper are both non-empty and its type is 1;
     * for example, front_ip and front_paper set with printer_type_front 2 hides the network front
     * row. The choose list is hidden in both branches and is shown again only when a search finds
     * a printer.
     */
    private void showLayout(boolean isOpen) {
        if (isOpen) {//打开连接窗口
            //第1台打印 “前台”
            if (!TextUtils.isEmpty(SpUtil.getString("front_ip")) && !TextUtils.isEmpty(SpUtil.getString("front_paper")) && SpUtil.getInt("printer_type_front") == 1) {
                this.connected_printer_layout_front.setVisibility(View.VISIBLE);
                this.printer_ip.setText(SpUtil.getString("front_ip"));
                this.paper_front_tv.setText("(前台打印纸宽度" + SpUtil.getString("front_paper") + ")");
            } else {
                this.connected_printer_layout_front.setVisibility(View.GONE);
            }
            //第2台打印 “后厨”
            if (!TextUtils.isEmpty(SpUtil.getString("back_ip")) && !TextUtils.isEmpty(SpUtil.getString("back_paper")) && SpUtil.getInt("printer_type_back") == 1) {
                this.connected_printer_layout_back.setVisibility(View.VISIBLE);
                this.printer_ip_back.setText(SpUtil.getString("back_ip"));
                this.paper_back_tv.setText("(后厨打印纸宽度" + SpUtil.getString("back_paper") + ")");
            } else {
                this.connected_printer_layout_back.setVisibility(View.GONE);
            }
            this.choose_printer_layout.setVisibility(View.GONE);
        } else {//关闭连接窗口

            this.connected_printer_layout_front.setVisibility(View.GONE);
            this.connected_printer_layout_back.setVisibility(View.GONE);
            this.choose_printer_layout.setVisibility(View.GONE);
        }
        this.search_progressbar.setVisibility(View.GONE);
    }

    /**
     * Mirrors showLayout for type 2. The shared front_ip and back_ip keys supply the text shown as
     * the Bluetooth printer name, since both printer kinds use the same slot keys and
     * printer_type_* tells which kind a slot holds.
     */
    private void showLayoutBT(boolean isOpen) {
        if (isOpen) {//打开连接窗口
            //第1台打印 “前台”
            if (!TextUtils.isEmpty(SpUtil.getString("front_ip")) && !TextUtils.isEmpty(SpUtil.getString("front_paper")) && SpUtil.getInt("printer_type_front") == 2) {
                this.connected_printer_layout_front_bt.setVisibility(View.VISIBLE);
                this.printer_ip_bt.setText(SpUtil.getString("front_ip"));
                this.paper_front_tv_bt.setText("(前台打印纸宽度" + SpUtil.getString("front_paper") + ")");
            } else {
                this.connected_printer_layout_front_bt.setVisibility(View.GONE);
            }
            //第2台打印 “后厨”
            if (!TextUtils.isEmpty(SpUtil.getString("back_ip")) && !TextUtils.isEmpty(SpUtil.getString("back_paper")) && SpUtil.getInt("printer_type_back") == 2) {
                this.connected_printer_layout_back_bt.setVisibility(View.VISIBLE);
                this.printer_ip_back_bt.setText(SpUtil.getString("back_ip"));
                this.paper_back_tv_bt.setText("(后厨打印纸宽度" + SpUtil.getString("back_paper") + ")");
            } else {
                this.connected_printer_layout_back_bt.setVisibility(View.GONE);
            }
            this.choose_printer_layout_bt.setVisibility(View.GONE);
        } else {//关闭连接窗口

            this.connected_printer_layout_front_bt.setVisibility(View.GONE);
            this.connected_printer_layout_back_bt.setVisibility(View.GONE);
            this.choose_printer_layout_bt.setVisibility(View.GONE);
        }
        this.search_progressbar_bt.setVisibility(View.GONE);
    }

    /**
     * Called at start and again by the refresh button, so the subnet prefix follows the current
     * network.
     */
    private void initNetPrinter() {
        fixedThreadPool = MyApplicationLike.getExecutorThreadPool();
        locAddress = IPUtils.getLocAddrIndex(IPUtils.getLocAddress());
    }

    private void initBTPrinter() {

        // When the service reports Bluetooth unavailable, only a toast is shown; the adapter and
        // receiver are still set up.
        if (mService != null) {
            if (!mService.isAvailable()) {
                ToastUtil.showShort("你的设备不支持蓝牙打印!");
            }
        }
        /*************  Get the local Bluetooth adapter  *************/
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        /*************  Register the BroadcastReceiver  *************/
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);     // Don't forget to unregister during onDestroy
        // The same receiver is registered once per action, so onDestroy needs a single
        // unregisterReceiver.
        this.registerReceiver(mReceiver, filter);

        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(mReceiver, filter);

         mBlueEvent = new BluetoothEVent();

    }


    /**
     * 搜索网络打印机
     */
    private void searchNetPrinter() {
        // The list is cleared and the adapter notified at once, so rows from an earlier scan
        // disappear before new probe results arrive.
        allIp.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        search_progressbar.setVisibility(View.VISIBLE);

        // One task per last number from 0 to 255, 256 in all; each waits up to one second, so how
        // long a scan lasts depends on the pool size.
        for (int i = 0; i < 256; i++) {
            fixedThreadPool.execute(new FindPrinterRunnable(i));
        }
        // The refresh button stays unclickable until find_finished or find_finished_bt makes it
        // clickable again.
        title_right_ll.setClickable(false);
    }

    private void searchBTPrinter() {
        //初始化原始数据
        btDeviceNames.clear();

        // Cancelling first lets startDiscovery begin a fresh scan over the just-cleared list.
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        if (adapter_bt != null) {
            adapter_bt.notifyDataSetChanged();
        }
        title_right_ll.setClickable(false);
        // When Bluetooth is off, request code 1 asks the user to enable it, and onActivityResult
        // starts discovery only after RESULT_OK.
        if (mService != null && mService.isBTopen()) {
            mBtAdapter.startDiscovery();
            search_progressbar_bt.setVisibility(View.VISIBLE);
        } else {//蓝牙没开
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }

    /**
     * The event is filled in before connecting. The slot type and the paper width travel with
     * it, and "setting_bt" marks that this connect came from the settings screen.
     */
    private void connect(String name, String address, int type, String paper) {

        mBlueEvent.setType(type);
        mBlueEvent.setAddress(address);
        mBlueEvent.setName(name);
        mBlueEvent.setPaper(paper);

        // Get the BluetoothDevice object
        BluetoothDevice device = mBtAdapter.getRemoteDevice(address);
        SpUtil.putBoolean("setting_bt",true);
        mService.connect(device);
    }

    /**
     * 初始化打印连接设置状态
     */
    private void initPrinterSetting() {
        // Slot state is read regardless of the switches. The type decides which of a slot's two
        // rows is shown; for example, printer_type_back 2 shows the Bluetooth back row with
        // back_ip as its text and hides the network one, while 0 hides both.
        int frontPrinter = SpUtil.getInt("printer_type_front");
        String frontIP = SpUtil.getString("front_ip");

        int backPrinter = SpUtil.getInt("printer_type_back");
        String backIP = SpUtil.getString("back_ip");

        String frontPaper = SpUtil.getString("front_paper");
        String backPaper = SpUtil.getString("back_paper");
        if (frontPrinter == 1) {
            connected_printer_layout_front.setVisibility(View.VISIBLE);
            connected_printer_layout_front_bt.setVisibility(View.GONE);
            printer_ip.setText(frontIP);
            paper_front_tv.setText("(前台打印纸宽度" + frontPaper + ")");
        } else if (frontPrinter == 2) {
            connected_printer_layout_front.setVisibility(View.GONE);
            connected_printer_layout_front_bt.setVisibility(View.VISIBLE);
            printer_ip_bt.setText(frontIP);
            paper_front_tv_bt.setText("(前台打印纸宽度" + frontPaper + ")");
        } else {
            connected_printer_layout_front.setVisibility(View.GONE);
            connected_printer_layout_front_bt.setVisibility(View.GONE);
        }

        if (backPrinter == 1) {
            connected_printer_layout_back.setVisibility(View.VISIBLE);
            connected_printer_layout_back_bt.setVisibility(View.GONE);
            printer_ip_back.setText(backIP);
            paper_back_tv.setText("(后厨打印纸宽度" + backPaper + ")");
        } else if (backPrinter == 2) {
            connected_printer_layout_back.setVisibility(View.GONE);
            connected_printer_layout_back_bt.setVisibility(View.VISIBLE);
            printer_ip_back_bt.setText(backIP);
            paper_back_tv_bt.setText("(后厨打印纸宽度" + backPaper + ")");
        } else {
            connected_printer_layout_back.setVisibility(View.GONE);
            connected_printer_layout_back_bt.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.line_back, R.id.title_right_ll, R.id.open_printer_view, R.id.open_printer_view_bt, R.id.connected_printer_layout_front, R.id.connected_printer_layout_back, R.id.connected_printer_layout_front_bt, R.id.connected_printer_layout_back_bt, R.id.btn_add_cloud})
    public void click(View view) {
        // ButterKnife binds every id in the annotation to this one method, so a new clickable view
        // needs its id added there and a case here.
        switch (view.getId()) {
            case R.id.line_back://返回
                closeActivity();
                break;
            case R.id.open_printer_view://网络打印
                // Turning network printing off clears each slot saved as a network printer (type 0,
                // empty ip), and stops pending probes.
                if (open_printer.isChecked()) {
                    isSearchIpCompleted = true;
                    // The switch state is set here rather than by the switch itself, since the
                    // click is handled on open_printer_view.
                    this.open_printer.setChecked(false);
                    SpUtil.putBoolean("print_connect", false);
                    SpUtil.putBoolean("printerAble", false);
                    this.search_progressbar.setVisibility(View.GONE);
                    this.connected_printer_layout_front.setVisibility(View.GONE);
                    this.connected_printer_layout_back.setVisibility(View.GONE);
                    this.choose_printer_layout.setVisibility(View.GONE);
                    // Only slots of type 1 are reset, so a Bluetooth printer in the other slot
                    // keeps its settings; the paper keys stay as saved.
                    if (SpUtil.getInt("printer_type_front") == 1) {
                        SpUtil.putInt("printer_type_front", 0);
                        SpUtil.putString("front_ip", "");
                    }

                    if (SpUtil.getInt("printer_type_back") == 1) {
                        SpUtil.putInt("printer_type_back", 0);
                        SpUtil.putString("back_ip", "");
                    }

                } else {
                    // Clearing the flag before searchNetPrinter lets the new probes run, and the
                    // choose list stays hidden until a find tag arrives.
                    isSearchIpCompleted = false;
                    open_printer.setChecked(true);
                    SpUtil.putBoolean("printerAble", true);
                    this.choose_printer_layout.setVisibility(View.GONE);
                    searchNetPrinter();

                }

                break;
            case R.id.open_printer_view_bt://蓝牙打印
                if (open_printer_bt.isChecked()) {//关闭
                    //断开连接
                    open_printer_bt.setChecked(false);
                    // Turning the switch off disables the device's Bluetooth adapter itself, not
                    // just this screen's discovery, and stops the shared service only when the
                    // adapter was enabled.
                    if (mBtAdapter != null && mBtAdapter.isEnabled()) {
                        if (mBtAdapter.isDiscovering()) {
                            mBtAdapter.cancelDiscovery();
                        }
                        mBtAdapter.disable();
                        if (mService != null && mService.isAvailable()) {
                            mService.stop();
                        }
                    }
                    // isopen and print_connect are cleared whether or not a connection existed.
                    SpUtil.putBoolean("isopen", false);

                    SpUtil.putBoolean("print_connect", false);
                    SpUtil.putBoolean("printerAble_bt", false);
                    this.search_progressbar_bt.setVisibility(View.GONE);
                    this.connected_printer_layout_front_bt.setVisibility(View.GONE);
                    this.connected_printer_layout_back_bt.setVisibility(View.GONE);
                    this.choose_printer_layout_bt.setVisibility(View.GONE);
                    // Each slot saved as a Bluetooth printer is cleared here too.
                    if (SpUtil.getInt("printer_type_front") == 2) {
                        SpUtil.putInt("printer_type_front", 0);
                        SpUtil.putString("front_ip", "");
                    }

                    if (SpUtil.getInt("printer_type_back") == 2) {
                        SpUtil.putInt("printer_type_back", 0);
                        SpUtil.putString("back_ip", "");
                    }
                } else {
                    open_printer_bt.setChecked(true);
                    SpUtil.putBoolean("printerAble_bt", true);
                    // The list may appear only after the enable request returns, as
                    // searchBTPrinter asks for it when Bluetooth is off.
                    this.choose_printer_layout_bt.setVisibility(View.GONE);
                    searchBTPrinter();
                }
                break;
            case R.id.title_right_ll://右上角刷新
                //刷新打印机列表
                if (open_printer.isChecked()) {
                    isSearchIpCompleted = false;
                    title_right_ll.setClickable(false);
                    this.choose_printer_layout.setVisibility(View.GONE);
                    // initNetPrinter runs again so that locAddress follows the current network
                    // before probing.
                    initNetPrinter();
                    searchNetPrinter();
                }
                if (open_printer_bt.isChecked()) {
                    title_right_ll.setClickable(false);
                    this.choose_printer_layout_bt.setVisibility(View.GONE);
                    searchBTPrinter();
                }
                break;
            case R.id.connected_printer_layout_front:
                // Unlike the list click, no position is sent here; connectedPrinter takes the ip
                // from its event rather than from allIp.
                SpUtil.putInt("print_type", 1);
                Intent intent = new Intent(PrinterSettingActivity_V2.this, PrinterDetailActivity_V2.class);
                intent.putExtra("ip", printer_ip.getText().toString());
                openActivityByIntent(intent);
                break;
            case R.id.connected_printer_layout_front_bt:
                SpUtil.putInt("print_type", 2);
                Intent intent2 = new Intent(PrinterSettingActivity_V2.this, PrinterDetailActivity_V2.class);
                intent2.putExtra("ip", printer_ip_bt.getText().toString());
                openActivityByIntent(intent2);
                break;
            case R.id.connected_printer_layout_back:
                SpUtil.putInt("print_type", 1);
                Intent intent3 = new Intent(PrinterSettingActivity_V2.this, PrinterDetailActivity_V2.class);
                intent3.putExtra("ip", printer_ip_back.getText().toString());
                openActivityByIntent(intent3);
                break;
            case R.id.connected_printer_layout_back_bt:
                SpUtil.putInt("print_type", 2);
                Intent intent4 = new Intent(PrinterSettingActivity_V2.this, PrinterDetailActivity_V2.class);
                intent4.putExtra("ip", printer_ip_back_bt.getText().toString());
                openActivityByIntent(intent4);
                break;

            case R.id.btn_add_cloud://添加云打印
                // Request code 3 is handled in onActivityResult.
                openActivityForResult(new Intent(PrinterSettingActivity_V2.this, PrinterAddCloudActivity_V2.class), 3);

        }
    }




    /********************事件 网络打印******************************************/
    /**
     * 找到网络中可用用IP
     */
    @Subscriber(tag = "find_printer")
    public void findPrinter(BooleanEvent event) {
        LogUtil.LE("搜索到网络打印机");
        // Fires after each found address and only refreshes and shows the list; nothing happens
        // while the network switch is off.
        if (open_printer.isChecked()) {
            if(adapter!=null){
                adapter.notifyDataSetChanged();
                choose_printer_layout.setVisibility(View.VISIBLE);
            }
        }

    }

    //实时更新打印机
    @Subscriber(tag = "find_printer_ip")
    public void findPrinterIp(String ip) {
        // Results that arrive after the switch was turned off are dropped.
        if (open_printer.isChecked()) {
            if(adapter!=null){
                // The duplicate check keeps an address once, whether pushed here directly or found
                // by scanning.
                if (!allIp.contains(ip)) {
                    allIp.add(ip);
                }
                adapter.notifyDataSetChanged();
                choose_printer_layout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Subscriber(tag = "find_printer_bt")
    public void findPrinterBT(BooleanEvent event) {
        // The same switch check applies to Bluetooth finds.
        if (open_printer_bt.isChecked()) {
            if (adapter_bt!=null) {
                LogUtil.LE("搜索到蓝牙打印机");
                adapter_bt.notifyDataSetChanged();
                choose_printer_layout_bt.setVisibility(View.VISIBLE);
            }
        }

    }
    @Subscriber(tag = "find_finished")
    public void findFinished(BooleanEvent event) {
        // Shared with findFinishedBt, so the first search to finish makes the refresh button
        // clickable; each probe task that finds the flag set posts this too, so it can arrive many
        // times.
        title_right_ll.setClickable(true);
        this.search_progressbar.setVisibility(View.GONE);
    }
    @Subscriber(tag = "find_finished_bt")
    public void findFinishedBt(BooleanEvent event) {
        title_right_ll.setClickable(true);
        this.search_progressbar_bt.setVisibility(View.GONE);
    }


    @Subscriber(tag = "printer_ip_bt")
    public void connectBT(StringEvent event) {
        // address is null until a Bluetooth row whose text is in btAddresses has been clicked; the
        // event's result string is passed on as the paper width.
        if (address != null) {
            connect(btName, address, event.getType(),event.getResult());
        }
    }

    /**
     * 每次连接一台打印机
     */
    @Subscriber(tag = "printer_ip")
    public void connectPrinter(PrinterEvent event) {
        Log.e("air", "connectPrinter: "+allIp.size()+"--position--"+event.getPosition()+event.getType()+event.getPaper());
        // The probe and the saving of slot keys run off the main thread in ConnectPrinterRunnable,
        // and the address is read from allIp by the position the list click sent.
        fixedThreadPool.execute(new ConnectPrinterRunnable(allIp.get(event.getPosition()), event.getType(),event.getPaper()));
    }

    /***
     * 打印机，切换打印机类型
     */
    @Subscriber(tag = "printer_ip_connect")
    public void connectedPrinter(PrinterEvent event) {
        // Used when the address is already known, as from a saved slot row, so allIp is not
        // consulted.
        fixedThreadPool.execute(new ConnectPrinterRunnable(event.getIp(), event.getType(),event.getPaper()));
    }

    /**
     * 云打印连接状态改变时，刷新相关按钮
     * @param refresh
     */

    @Subscriber(tag = "ClOUD_PRINT_STATE")
    public void refershCloudPrinter(boolean refresh) {

        //刷新云打印列表
        cloudHelper.refreshLv();
    }


    @Subscriber(tag = "set_printer")
    public void settingPrinter(BooleanEvent event) {
        // ConnectPrinterRunnable posts this after it saves a network slot, so both slots are
        // redrawn from the new keys.
        initPrinterSetting();
    }
    /**
     * print_type, set by the last row or slot click, picks between network and Bluetooth rows. For
     * example, type 3 with print_type 2 stores 2 for both slots and shows both Bluetooth rows with
     * front_ip and back_ip as their text. The address keys are only read here, so they must
     * already hold the new printer when this event arrives.
     */
    @Subscriber(tag = "connect")
    public void connectResult(BooleanEvent event) {
        //type 1:前 2:后 3:两个都是
        int type = event.getType();
        // On failure nothing stored changes and only a toast is shown; a type outside 1 to 3 skips
        // the switch but still sets print_connect and shows success.
        if (event.getResult()) {
            switch (type) {
                case 1:
                    if (SpUtil.getInt("print_type") == 1) {
                        SpUtil.putInt("printer_type_front", 1);
                        connected_printer_layout_front.setVisibility(View.VISIBLE);
                        printer_ip.setText(SpUtil.getString("front_ip"));
                        if (!TextUtils.isEmpty(SpUtil.getString("front_paper"))) {
                            paper_front_tv.setText("(前台打印纸宽度" + SpUtil.getString("front_paper") + ")");
                        }
                    }
                   if (SpUtil.getInt("print_type") == 2) {
                        SpUtil.putInt("printer_type_front", 2);
                        connected_printer_layout_front_bt.setVisibility(View.VISIBLE);
                        printer_ip_bt.setText(SpUtil.getString("front_ip"));
                        if (!TextUtils.isEmpty(SpUtil.getString("front_paper"))) {
                            paper_front_tv_bt.setText("(前台打印纸宽度" + SpUtil.getString("front_paper") + ")");
                        }
                  }
                    break;
               case 2:
                   if (SpUtil.getInt("print_type") == 1) {
                        SpUtil.putInt("printer_type_back", 1);
                        connected_printer_layout_back.setVisibility(View.VISIBLE);
                        printer_ip_back.setText(SpUtil.getString("back_ip"));
                        if (!TextUtils.isEmpty(SpUtil.getString("back_paper"))) {
                            paper_back_tv.setText("(后厨打印纸宽度" + SpUtil.getString("back_paper") + ")");
                        }
                    }
                    if (SpUtil.getInt("print_type") == 2) {
                        SpUtil.putInt("printer_type_back", 2);
                        connected_printer_layout_back_bt.setVisibility(View.VISIBLE);
                        printer_ip_back_bt.setText(SpUtil.getString("back_ip"));
                        if (!TextUtils.isEmpty(SpUtil.getString("back_paper"))) {
                            paper_back_tv_bt.setText("(后厨打印纸宽度" + SpUtil.getString("back_paper") + ")");
                        }
                    } break;
                    case 3:
                    if (SpUtil.getInt("print_type") == 1) {
                        SpUtil.putInt("printer_type_front", 1);
                        SpUtil.putInt("printer_type_back", 1);
    
                        connected_printer_layout_front.setVisibility(View.VISIBLE);
                        printer_ip.setText(SpUtil.getString("front_ip"));
                        connected_printer_layout_back.setVisibility(View.VISIBLE);
                        printer_ip_back.setText(SpUtil.getString("back_ip"));
                        if (!TextUtils.isEmpty(SpUtil.getString("front_paper"))) {
                            paper_front_tv.setText("(前台打印纸宽度" + SpUtil.getString("front_paper") + ")");
                        }
                        if (!TextUtils.isEmpty(SpUtil.getString("back_paper"))) {
                            paper_back_tv.setText("(后厨打印纸宽度" + SpUtil.getString("back_paper") + ")");
                        }
                    }
    
                    if (SpUtil.getInt("print_type") == 2) {
                        SpUtil.putInt("printer_type_front", 2);
                        SpUtil.putInt("printer_type_back", 2);
    
                        connected_printer_layout_front_bt.setVisibility(View.VISIBLE);
                        printer_ip_bt.setText(SpUtil.getString("front_ip"));
                        connected_printer_layout_back_bt.setVisibility(View.VISIBLE);
                        printer_ip_back_bt.setText(SpUtil.getString("back_ip"));
    
                        if (!TextUtils.isEmpty(SpUtil.getString("front_paper"))) {
                            paper_front_tv_bt.setText("(前台打印纸宽度" + SpUtil.getString("front_paper") + ")");
                        }
                        if (!TextUtils.isEmpty(SpUtil.getString("back_paper"))) {
                            paper_back_tv_bt.setText("(后厨打印纸宽度" + SpUtil.getString("back_paper") + ")");
                        }
                    }
                    break;
    
            }
            // Set after any successful result, whatever the slot type.
            SpUtil.putBoolean("print_connect",true);
            ToastUtil.showShort("连接打印机设备成功");

        } else {
            ToastUtil.showShort("连接打印机设备失败");
        }
    }

    /*************************************其它********************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the enable request from searchBTPrinter; discovery starts only when the
            // user has enabled Bluetooth.
            case 1:
                /** 当请求开启蓝牙结束后，判断是否开启了蓝牙 */
                if (resultCode == Activity.RESULT_OK) {
                    mBtAdapter.startDiscovery();       // Start discovery
                    this.search_progressbar_bt.setVisibility(View.VISIBLE);
                }
                break;
            case 3://添加云打印
                if (resultCode == Activity.RESULT_OK) {
                    data.getStringExtra("printerType");
                    data.getStringExtra("printerSN");
                    data.getStringExtra("printerName");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Setting the flag makes probe tasks still queued on the shared pool return early; the
        // find_finished they post reaches no subscriber once this activity is unregistered.
        super.onDestroy();
        cloudHelper.destrory();
        if(netAddHelper!=null){
            netAddHelper.destrory();
            netAddHelper =null;
        }
        EventBus.getDefault().unregister(this);
        isSearchIpCompleted = true;
        if (mBtAdapter != null) {
            mBtAdapter.cancelDiscovery();
        }
        // Pairs with the two registerReceiver calls in initBTPrinter.
        this.unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() { super.onResume();
        // The page start here and the page end in onPause use the same page name, so the analytics
        // agent can pair them.
        MobclickAgent.onPageStart("PrinterSettingActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() { super.onPause();
        MobclickAgent.onPageEnd("PrinterSettingActivity");
        MobclickAgent.onPause(this);
    }

    /***************************线程*********************************/
    private class FindPrinterRunnable implements Runnable {

        /**
         * Each task probes one address on TCP port 9100 and reports success through EventBus; a
         * refused or timed-out connect counts as no printer there.
         */
        private int lastOctet;
        private Socket socket;
        private InetSocketAddress address;

        public FindPrinterRunnable(int lastOctet) {
            this.lastOctet = lastOctet;
        }

        @Override
        public void run() {
            // The flag is checked only before connecting, so tasks already connecting run to the
            // end; every early return still posts find_finished.
            if (isSearchIpCompleted) {
                EventBus.getDefault().post(new BooleanEvent(true), "find_finished");
                return;
            }
            String ip;
            // The number is appended as text: with locAddress 192.168.1. and lastOctet 23, the
            // probe targets 192.168.1.23.
            ip = locAddress + lastOctet;

            try {
                LogUtil.LE("检测IP："+ip);
                address = new InetSocketAddress(ip, 9100);
                socket = new Socket();
                // A connect within 1000 ms counts as proof of a printer; the socket is closed at
                // once and no data is sent.
                socket.connect(address, 1000);
                if (socket.isConnected()) {
                    socket.close();
                }

                // Addresses are handed to the main thread, whose contains check keeps each address
                // once even when a refresh scans the same subnet again.
                EventBus.getDefault().post(ip, "find_printer_ip");
                EventBus.getDefault().post(new BooleanEvent(true), "find_printer");
                LogUtil.LI("找到可用IP："+ip);
            } catch (IOException e) {
                // 该IP不可连接，跳过
            } finally {
                // 最后一个IP检测完后结束搜索
                if (lastOctet == 255) {
                    isSearchIpCompleted = true;
                    EventBus.getDefault().post(new BooleanEvent(true), "find_finished");
                }
            }
        }
    }

    /***
     * 连接网络打印机
     */
    private class ConnectPrinterRunnable implements Runnable {
        private String ip;
        private Socket socket;
        private int type;
        private String paper;

        public ConnectPrinterRunnable(String ip, int type,String paper) {
            this.ip = ip;
            this.type = type;
            this.paper = paper;
        }

        @Override
        public void run() {
            // connected stays false on any IOException, and the finally block always posts it with
            // the slot type on the connect tag, so connectResult hears every outcome.
            boolean connected = false;
            try {
                InetSocketAddress address = new InetSocketAddress(ip, 9100);
                socket = new Socket();
                // A chosen printer gets up to 2000 ms, twice the scan probe's limit.
                socket.connect(address, 2000);
                if (socket.isConnected()) {
                    socket.close();
                }

                // Slot keys are written only after the probe succeeds, so a failed probe leaves
                // them as they were; type 3 writes the same ip and paper into both slots.
                if (type == 1) {//前台
                    SpUtil.putInt("printer_type_front", 1);//网络打印
                    SpUtil.putString("front_ip", ip);
                    SpUtil.putString("front_paper", paper);
                } else if (type == 2) {//后厨
                    SpUtil.putInt("printer_type_back", 1);
                    SpUtil.putString("back_ip", ip);
                    SpUtil.putString("back_paper", paper);
                } else if (type == 3) {//两个都是
                    SpUtil.putInt("printer_type_front", 1 );//网络打印
                    SpUtil.putInt("printer_type_back", 1 );

                    SpUtil.putString("front_ip", ip);
                    SpUtil.putString("back_ip", ip);
                    SpUtil.putString("front_paper", paper);
                    SpUtil.putString("back_paper", paper);
                }

               // The shared Bluetooth service is stopped only when neither slot still holds type
               // 2; for example, saving a network printer to the front while the back is Bluetooth
               // keeps that connection.
               if(SpUtil.getInt("printer_type_front")!=2 && SpUtil.getInt("printer_type_back")!=2 && mService!=null){
                   mService.stop();//  断开连接
               }
                EventBus.getDefault().post(new BooleanEvent(false), "alias");
                EventBus.getDefault().post(new BooleanEvent( true), "start_print_service");//重启打印服务
                // set_printer makes initPrinterSetting redraw both slots from the keys just
                // written.
                EventBus.getDefault().post(new BooleanEvent( true), "set_printer");//设置成功
                connected = true;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                EventBus.getDefault().post(new BooleanEvent(type, connected), "connect");
            }
        }
    }
}
