/*
 * Lets the user add a network printer by IP. The add button is visible only while the given
 * printer switch is on, and it opens a text-entry dialog. A non-empty entry starts a background
 * probe of port 9100 at that address with a one-second connect timeout. On a successful connect
 * the IP is posted on the event bus under find_printer_ip. On failure a toast is shown on the UI
 * thread. isContinue is set before each probe and cleared in destrory, so a probe that has not
 * started yet does nothing.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.printer;

import android.os.AsyncTask;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.ui.view.dialog.ConfirmEtDialog;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import org.simple.eventbus.EventBus;

public class PrintNetAddHelper implements View.OnClickListener {

    private BaseActivity act;
    private ConfirmEtDialog etDialog;
    private String inputIp;         //输入的ip
    /**
     * Written on the UI thread and read on the background thread, hence volatile.
     */
    private volatile boolean isContinue;
    private Runnable checkNet = new Runnable() {
        @Override
        public void run() {
            if (isContinue) {
                try {
                    String IP = getIp();
                    int PORT = 9100;
                    SocketAddress sockaddr = new InetSocketAddress(IP, PORT);
                    Socket sock = new Socket();
                    int timeoutMs = 1000;
                    // connect blocks for at most timeoutMs. A refused connection, an unreachable
                    // or unresolvable host, or a timeout all throw IOException and lead to the
                    // failure toast.
                    sock.connect(sockaddr, timeoutMs);
                    if (sock.isConnected()) {
                        sock.close();
                    }
                    // Runs on the background thread. The event is posted from there without
                    // switching threads.
                    onConnectSuccess(IP);
                } catch (IOException e) {
                    onConnectError();
                }
            }
        }
    };

    /**
     * 网络连接成功
     */
    private void onConnectSuccess(String ip) {
        EventBus.getDefault().post(ip, "find_printer_ip");
    }


    /**
     * 网络打印机连接失败
     */
    private void onConnectError() {
        // After destrory the activity is null, so a late failure is dropped without a toast.
        if (null !=act){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort("连接网络打印机失败，请重新尝试");
                }
            });
        }
    }



    public PrintNetAddHelper(BaseActivity act, SwitchCompat printerSwitch) {
        this.act = act;
        TextView btnAddNet = act.findViewById(R.id.btn_add_net);
        // Visibility starts from the switch state at construction. The listener then keeps it in
        // step. A CompoundButton holds one change listener, so this replaces any listener set
        // earlier on the same switch.
        btnAddNet.setVisibility(printerSwitch.isChecked() ? View.VISIBLE : View.GONE);
        btnAddNet.setOnClickListener(PrintNetAddHelper.this);
        printerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnAddNet.setVisibility(printerSwitch.isChecked() ? View.VISIBLE : View.GONE);
        });
    }


    private String getIp() {
        return inputIp;
    }

    public void destrory() {
        if (null != etDialog) {
            if (etDialog.isVisible())
                etDialog.dismiss();
            etDialog = null;
        }
        this.act = null;
        // Clearing isContinue makes a probe still waiting in the queue return without connecting.
        isContinue = false;
        checkNet = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_net) {
            showDialog();
        }
    }

    private void showDialog() {
        // The dialog is built once and reused, and its click handler reads the entered text each
        // time.
        if (null == etDialog) {
            etDialog = ConfirmEtDialog.newInstance()
                    .setTitle("请输入网络打印机ip地址")
                    .setOnClickListener(v -> {
                        //校验ip地址
                        inputIp = etDialog.getEtText();
                        //校验
                        if (TextUtils.isEmpty(inputIp)) {
                            ToastUtil.showShort("请输入ip地址");
                            return;
                        }
                        // The flag is set before the task is queued so that the probe sees it.
                        // AsyncTask.execute runs the probe on the shared serial background
                        // executor, and the dialog closes without waiting for the result.
                        isContinue = true;
                        AsyncTask.execute(checkNet);
                        etDialog.dismiss();
                    });
        }
        etDialog.show(act.getSupportFragmentManager(), "showNetDialog");
    }
}
