package com.norlarix.blibaomerchant.service.bluetoot;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.norlarix.blibaomerchant.command.MyEsc;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 蓝牙打印机连接。
 * <p>
 * 状态通过 Handler 报告 (MyApplication 的 handler 按此处理):
 * what {@link #MESSAGE_STATE_CHANGE} 带 arg1 = 新状态 ({@link #STATE_CONNECTED} 为已连接),
 * {@link #MESSAGE_CONNECTION_LOST} 连接断开, {@link #MESSAGE_UNABLE_CONNECT} 无法连接。
 * <p>
 * 传输是替身: 蓝牙是设备, 这里不开 RFCOMM 通道; connect 直接连上, 连上后 write/sendMessage 的
 * 字节按顺序存进缓冲, {@link #getSentBytes()} 可读出 (测试用)。未连接时写入的字节丢弃, 与真机一样。
 */
public class BluetoothService {

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_CONNECTION_LOST = 5;
    public static final int MESSAGE_UNABLE_CONNECT = 6;

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /**
     * 小票排版命令, 下标为打印代码用到的位置:
     * 0 初始化 (ESC @), 1 居左 (ESC a 0), 2 居中 (ESC a 1), 3 居右 (ESC a 2),
     * 4 居左、正常字号 (ESC a 0, GS ! 0x00), 5 标题: 居左、倍宽倍高 (GS ! 0x11, 调用方自己补空格居中),
     * 6 居左、倍高 (GS ! 0x01, 宽度不变, 列对齐不变)。
     */
    public static final byte[][] byteCommands = {
            {0x1b, 0x40},
            {0x1b, 0x61, 0x00},
            {0x1b, 0x61, 0x01},
            {0x1b, 0x61, 0x02},
            {0x1b, 0x61, 0x00, 0x1d, 0x21, 0x00},
            {0x1b, 0x61, 0x00, 0x1d, 0x21, 0x11},
            {0x1b, 0x61, 0x00, 0x1d, 0x21, 0x01},
    };

    private final Handler mHandler;
    private final BluetoothAdapter mAdapter;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private int mState = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        mHandler = handler;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /** 设备支持蓝牙 */
    public boolean isAvailable() {
        return mAdapter != null;
    }

    /** 蓝牙已打开 */
    public boolean isBTopen() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    /** 连接打印机: 先报 CONNECTING, 再报 CONNECTED; device 为 null 时报无法连接 */
    public synchronized void connect(BluetoothDevice device) {
        if (device == null) {
            mHandler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
            setState(STATE_NONE);
            return;
        }
        setState(STATE_CONNECTING);
        setState(STATE_CONNECTED);
    }

    /** 断开连接 */
    public synchronized void stop() {
        setState(STATE_NONE);
    }

    /** 发送命令字节 */
    public synchronized void write(byte[] out) {
        if (mState != STATE_CONNECTED || out == null) return;
        sent.write(out, 0, out.length);
    }

    /** 按 charset (如 "GBK") 编码后发送一行文字, 末尾加换行 */
    public void sendMessage(String message, String charset) {
        if (message == null) return;
        try {
            write((message + "\n").getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /** 打印图片: 转成光栅位图命令 (MyEsc.addRastBitImage) 后发送; charset 不用 */
    public void sendMessage(Bitmap bitmap, String charset) {
        Vector<Byte> command = new MyEsc().addRastBitImage(bitmap);
        byte[] bytes = new byte[command.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = command.get(i);
        }
        write(bytes);
    }

    /** 替身: 连接后已发出的全部字节 */
    public synchronized byte[] getSentBytes() {
        return sent.toByteArray();
    }
}
