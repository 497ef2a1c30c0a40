/*
 * Downloads a URL on a background thread with OkHttp into the Download/norlarix directory. The
 * body is written to a ".tmp" file and renamed to its final name only when the byte count matches
 * the declared length. The result is reported with a toast on the main thread: failure, the saved
 * path, or nothing when only the temporary file remains.
 */
package com.norlarix.blibaomerchant.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceManagerImpl;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into the Download/norlarix directory
 *
 */
public class WebDownloadHelper {
    private static final String DIR = "Download/norlarix";
    /**
     * Posting to the main looper makes the AsyncTask get created and executed on the UI thread
     * whatever thread calls asydownload.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    public void asydownload(final String url, String fileName, String name, String baseDirEnum, final long timeOut) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<String, String, File>() {
                    @Override
                    protected File doInBackground(String... url) {

                        if (url != null && url.length > 0) {

                            try {
                                // Any exception during the download becomes a null result, which
                                // shows the failure toast.
                                return download(url[0]);
                            } catch (Exception e) {
                                return null;
                            }
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(File file) {
                        if (null == file) {
                            ToastUtil.showShort("下载失败");
                            return;
                        }
                        // A file still ending in ".tmp" means the download was incomplete, so no
                        // toast is shown for it.
                        if (file != null && !file.getName().contains(".tmp")) {
                            ToastUtil.showShort("已下载到：" + DIR + "/" + file.getName());
                        }
                    }

                }.execute(url);
            }
        });
    }

    private OkHttpClient getClient() {
        // Created on first use and reused for later downloads by the same helper instance.
        if (null == client) {
            client = new OkHttpClient.Builder().addInterceptor(LocalServer.INTERCEPTOR).build();
        }
        return client;
    }

    private File download(String url) throws Exception {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The file name is everything after the last slash. For example, ".../files/report.pdf"
        // gives "report.pdf", and a query string stays part of the name.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File rootFile = ServiceManagerImpl.getSDKRootDir(MyApplicationLike.getInstance(), DIR);

        Request request = new Request.Builder().url(url).build();
        Response response = getClient().newCall(request).execute();
        // A non-success status closes the response and returns null, so no file is created.
        if (!response.isSuccessful()) {
            response.close();
            return null;
        }
        // OkHttp reports -1 when the length is unknown; the count check below then fails and the
        // temporary file is returned.
        long totalSize = response.body().contentLength();
        InputStream in = response.body().byteStream();
        File tmpFile = PhotoUtils.makeFilePath(rootFile.getAbsolutePath(), fileName + ".tmp");
        FileOutputStream fout = null;
        BufferedInputStream bufin = new BufferedInputStream(in);
        byte[] buffer = new byte[1024];
        int size;
        long downloadedTotal = 0;
        try {
            fout = new FileOutputStream(tmpFile);
            while ((size = bufin.read(buffer)) != -1) {
                fout.write(buffer, 0, size);
                downloadedTotal += size;
            }
        } finally {
            // The nested finally closes the response even if closing the streams throws.
            try {
                if (fout != null) {
                    fout.close();
                }
                bufin.close();
            } finally {
                response.close();
            }
        }


        File fp = new File(rootFile.getAbsolutePath(), fileName);
        // The file is renamed only when every declared byte arrived. For example, a declared
        // length of 2048 with 2048 bytes read is renamed; 1500 bytes read leaves the ".tmp" file
        // in place and returns it.
        if (totalSize == downloadedTotal && tmpFile.renameTo(fp)) {
            return fp;
        } else {
            return tmpFile;
        }
    }
}
