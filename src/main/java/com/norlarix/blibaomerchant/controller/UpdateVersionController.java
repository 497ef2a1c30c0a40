/*
 * Checks a server for a newer app build, shows an update dialog, downloads the new APK and
 * launches the installer. chkGrayRelease first asks the API for a gray release over an RxJava
 * subscription. When its flag is "1" it runs CheckVersionTask on the returned URL; otherwise it
 * falls back to checkUpdateInfo, which runs the same task on a fixed XML address. The task runs on
 * its own thread and fills info; if the server's version code is newer, it sends UPDATA_CLIENT to
 * handler, which shows the dialog, whose update button calls downLoadApk to save the file, check
 * its signatures and start the installer. info, versionCode and forceUpdate are shared between the
 * check thread and the dialog, and mContext must be set by one of the two check methods before any
 * other call.
 */
package com.norlarix.blibaomerchant.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.UpdateAdapter;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.entity.AppUpdateInfo;
import com.norlarix.blibaomerchant.entity.GrayInfo;
import com.norlarix.blibaomerchant.event.UpdateEvent;
import com.norlarix.blibaomerchant.ui.view.dialog.UpdateProgressDialog;
import com.norlarix.blibaomerchant.utils.LogUtil;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;
import com.norlarix.blibaomerchant.utils.VersionUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UpdateVersionController {

    public static final int UPDATA_NONEED = 0;

    public static final int UPDATA_CLIENT = 1;

    /**
     * Static, so one dialog is shared by all controller instances. It is set to null when
     * dismissed through the buttons or closeDialog, so that creationDialog builds a new one.
     */
    private static Dialog dialog;
    /**
     * Every download is written to the same file in this folder, replacing the previous APK.
     */
    String filePath = Environment.getExternalStorageDirectory().getPath() + "/vendor/merchant/";
    String fileName = "easy_shop.apk";
    /* 进度条与通知ui刷新的handler和msg常量 */
    private UpdateProgressDialog pd;
    private int versionCode;
    private AppUpdateInfo info;
    private Activity activity;
    private Context mContext;
    private CheckVersionTask cv;
    /**
     * "1" forces the update. Only the gray-release path sets it, so a plain checkUpdateInfo keeps
     * whatever value an earlier gray check left.
     */
    private String forceUpdate;
    /**
     * Bound to the looper of the thread that constructs the controller. UPDATA_CLIENT opens the
     * dialog, what 2 carries the downloaded kilobytes for the progress bar, and UPDATA_NONEED does
     * nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATA_NONEED:
                    break;
                case UPDATA_CLIENT:
                    showUpdataDialog();
                    break;
                case 2:
                    int doneSize = (Integer) msg.obj;
                    pd.setProgress(doneSize);
                    break;
            }
        }
    };
    private OkHttpClient mOkHttpClient = new OkHttpClient.Builder().addInterceptor(LocalServer.INTERCEPTOR)
            .build();
    private CompositeSubscription mCompositeSubscription;

    /**
     * 创建Dialog
     */
    private void creationDialog() {
        // Builds the dialog only while none exists, using the current mContext; later calls reuse
        // the existing dialog.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog_noTitle);
            dialog.setContentView(R.layout.dialog_update);//设置布局（xml）
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置Dialog的背景透明显示
            dialog.setCanceledOnTouchOutside(false);//Dialog外部设置点击事件，不关闭
        }
    }

    /**
     * 检测版本信息
     */
    public void checkUpdateInfo(Context context) {
        // mContext is assigned before creationDialog because the dialog is built from it.
        this.mContext = context;
        creationDialog();

        // Read before the task starts, because its run method compares the server's code against
        // this value.
        versionCode = VersionUtils.getVerCode(mContext);
        String path = "http://update.vendor.example/app/easy_shop.xml";
        cv = new CheckVersionTask(path);
        new Thread(cv).start();
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        // Runs the request on the IO scheduler, delivers results on the main thread, and keeps the
        // subscription so unSubscribe can cancel it.
        addSubscription(observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it
            // later, so the field is cleared and the next add creates a fresh one.
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    /**
     * 检测灰度发布的新版本，无灰度更新时走常规版本检测
     *
     * @param context
     * @param activity
     */
    public void chkGrayRelease(final Context context, final Activity activity) {
        this.mContext = context;
        this.activity = activity;
        // Sends the app name from resources, the installed version name and the stored shopperId
        // as a string.
        addSubscription(ApiManager.getSyncInstance()
                .chkGrayRelease(context.getResources().getString(R.string.app_name),
                        VersionUtils.getVerName(context),
                        "" + SpUtil.getInt("shopperId")),
                new SubscriberCallBack<GrayInfo>() {
                    @Override
                    protected void onSuccess(GrayInfo info) {
                        LogUtil.LE(JSON.toJSONString(info));
                        // 接口正常
                        if (info != null && info.getData() != null) {
                            // 若有版本更新，则进行弹框推荐更新
                            if ("1".equals(info.getData().getIsUpdate())) {
                                // 提供给弹框的-判断是否强制最新版本
                                forceUpdate = info.getData().getForceUpdate();
                                // 要更新的url
                                String path = info.getData().getUrl();
                                creationDialog();

                                versionCode = VersionUtils.getVerCode(context);

                                // An empty URL ends the check here, with no fallback to the fixed
                                // address.
                                if (!TextUtils.isEmpty(path)) {
                                    cv = new CheckVersionTask(path);
                                    new Thread(cv).start();
                                }
                            }
                            // 若无更新，则进行自定义更新
                            else {
                                checkUpdateInfo(context);
                            }
                        } else {
                            checkUpdateInfo(context);
                        }
                    }

                    // A failed request does nothing, so neither check path runs.
                    @Override
                    protected void onFailure(String message) {
                    }

                    @Override
                    protected void onFinish() {
                        // Releases this request's subscription once the callback has finished.
                        closeSubscribe();
                    }
                });
    }

    /**
     * 监测新版本
     *
     */
    public class CheckVersionTask implements Runnable {
        /**
         * The private constructor lets only the enclosing controller create tasks. run writes
         * info, which showUpdataDialog later reads.
         */
        private String path;

        private CheckVersionTask(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                // The path goes through LocalServer.url first, and only the connect step has the
                // 5-second timeout.
                URL url = new URL(LocalServer.url(path));
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.setConnectTimeout(5000);
                is = conn.getInputStream();
                // An update is offered only when the parsed vercode, read as an integer, is
                // greater than the installed code. Server 12 against installed 11 opens the
                // dialog, while 11 against 11 posts the up-to-date event instead.
                info = VersionUtils.getUpdataInfo(is);
                // 服务器返回的版本号大于当前版本号时，连接到服务器并且显示升级界面
                if (info != null && Integer.valueOf(info.getVercode()) > versionCode) {
                    EventBus.getDefault().post(new UpdateEvent("有新版本可用"), "updateShow");
                    Message msg = new Message();
                    msg.what = UPDATA_CLIENT;
                    handler.sendMessage(msg);
                } else {
                    EventBus.getDefault().post(new UpdateEvent("已经是最新版本"), "update");
                }

            } catch (Exception e) {
                // Any failure, including a non-numeric vercode, is only printed, so no event is
                // posted and no dialog appears.
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * 显示更新提示框
     */
    protected void showUpdataDialog() {
        // If the dialog has already been released, nothing is shown.
        if (null != dialog) {
            TextView versionName = (TextView) dialog.findViewById(R.id.tv_versionName);//版本名称
            TextView tvUpdate = (TextView) dialog.findViewById(R.id.tv_upp);//更新
            ImageView ivCancel = (ImageView) dialog.findViewById(R.id.tv_cancel);//关闭Dialog
            ListView updateList = (ListView) dialog.findViewById(R.id.update_list);//更新内容由列表展示

            versionName.setText("V" + info.getVername());
            String uppcontent = info.getUppcontent();
            // Update notes are split on the full-width semicolon, one list row per part, so "a；b"
            // gives two rows.
            final String[] split = uppcontent.split("；");
            // 自定义ListViewAdapter
            UpdateAdapter adapter = new UpdateAdapter(mContext,  split);

            //绑定Adapter
            updateList.setAdapter(adapter);

            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed and released before downloading, so the next check
                    // builds a fresh one.
                    dialog.dismiss();
                    dialog = null;
                    //下载
                    downLoadApk();
                }
            });

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A forced update keeps the dialog open and only shows a toast.
                    if ("1".equals(forceUpdate)) {
                        ToastUtil.showShort("请更新到最新版本!");
                    } else {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });

            //强制更新时拦截返回键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // When the update is forced, a back key event with no repeats is consumed and
                    // a toast is shown; otherwise back keeps its default behaviour.
                    if ("1".equals(forceUpdate) && keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        ToastUtil.showShort("请更新到最新版本!");
                        return true;
                    }
                    return false;
                }
            });
        }
        // Calling show only when the dialog is not visible keeps a repeated UPDATA_CLIENT message
        // from showing it again.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 下载apk
     */
    private void downLoadApk() {
        pd = new UpdateProgressDialog(mContext);
        // During the download the back key is consumed and posts a wait message instead of closing
        // the progress dialog.
        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    EventBus.getDefault().post(new UpdateEvent("正在下载请稍后~"), "update");
                    return true;
                }
                return false;
            }
        });
        // Without mounted external storage, the method posts an event and returns before showing
        // progress or starting the thread.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            EventBus.getDefault().post(new UpdateEvent("SD卡不可用~"), "update");
            return;
        }
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // getFileFromServer returns null when storage is not mounted. The signature
                    // check then fails, and the thrown SecurityException takes the failure path.
                    File file = getFileFromServer(info.getUrl(), pd);
                    sleep(1000);
                    // The installer starts only after the signature check passes. Any exception
                    // posts the download-failed event and closes the progress dialog.
                    if (!isSignedLikeInstalledApp(file)) {
                        throw new SecurityException("APK signature does not match the installed app");
                    }
                    installApk(file);
                    pd.dismiss(); //结束掉进度条dialog
                } catch (Exception e) {
                    EventBus.getDefault().post(new UpdateEvent("文件下载失败了~"), "update");
                    pd.dismiss(); //结束掉进度条dialog
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private boolean isSignedLikeInstalledApp(File file) {
        // A missing file, an unreadable archive, no signatures, or a different package name all
        // reject the APK.
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Signatures are compared as sets, so order does not matter: archive {A} against
            // installed {A} matches, while {A, B} against {A} does not.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public File getFileFromServer(String path, UpdateProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            final Request request = new Request.Builder()
                    .url(path)
                    .build();
            // Blocks until the response arrives, which is why downLoadApk calls this method on its
            // own thread. The maximum is set in kilobytes: a 5,242,880-byte body gives 5120, and
            // an unknown length of -1 gives 0.
            Response response = mOkHttpClient.newCall(request).execute();
            //获取文件大小
            pd.setmMaxProgress(response.body().contentLength() / 1024);
            InputStream is = response.body().byteStream();
            // The target file is created or reused; FileOutputStream truncates it, so the older
            // content is replaced.
            File file = makeFilePath(filePath, fileName);
            FileOutputStream fos = null;
            BufferedInputStream bis = new BufferedInputStream(is);
            try {
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //通知当前下载量
                    Message msg = handler.obtainMessage();
                    // After each read of up to 1024 bytes, the running total is sent as whole
                    // kilobytes, so 3000 bytes so far reports 2.
                    msg.what = 2;
                    msg.obj = total / 1024;
                    handler.sendMessage(msg);
                }
            } finally {
                // The output stream is closed in the inner finally, so it closes even if closing
                // the input streams throws.
                try {
                    bis.close();
                    is.close();
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
            return file;
        }
        return null;
    }

    /**
     * 下载完成后的文件安装进行安装
     */
    protected void installApk(File file) {
        System.out.println(file.getPath());
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        // From Android N a file URI cannot be handed to another app, so a FileProvider content URI
        // with a read grant is used; older versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 第二个参数，要和AndroidManifest.xml中的authorities值相同，为[package_name].fileProvider，要和声明组件中的属性值相同
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.norlarix.blibaomerchant.fileProvider", file);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This only launches the installer, so the flag below is written whether or not the user
        // finishes the install.
        mContext.startActivity(i);
        // 若更新完成后，取消 "是否第一次运行本软件"
        SpUtil.putBoolean("isFirstRun",false);
    }

    /**
     * 关闭Dialog
     */
    public void closeDialog() {
        // Dismisses the shared dialog and drops the reference.
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference lets the next creationDialog build a new dialog.
            dialog = null;
        }
    }

    /**
     * 取消HTTP请求
     */
    public void closeSubscribe() {
        // Cancels only subscriptions added through addSubscription; the check and download threads
        // keep running.
        unSubscribe();
    }

    /**
     * 此方法新建文件
     *
     * @param Path     文件夹路径
     * @param fileName 文件名称
     * @return
     */
    public File makeFilePath(String Path, String fileName) {
        makeRootDirectory(Path);
        File file = null;
        // Errors are only printed, and the File object is returned once constructed, even if
        // creating it on disk failed.
        try {
            file = new File(Path + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 此方法新建文件夹
     *
     * @param Path 文件夹路径
     */
    public void makeRootDirectory(String Path) {
        File file = null;
        try {
            file = new File(Path);
            if (!file.exists()) {
                // mkdirs also creates any missing parent folders.
                file.mkdirs();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

}
