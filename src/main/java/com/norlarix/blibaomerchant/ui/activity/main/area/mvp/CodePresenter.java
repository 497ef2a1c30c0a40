/*
 * Drives the QR-code screen: it fetches the shop's table QR codes, asks the server to email a
 * code, and renders table-code images to storage. Network calls go through addSubscription with
 * callbacks that check the attached view before using it. Image generation first collects a scan
 * URL and a name for each table, then hands them to a background runnable. The runnable draws each
 * code onto the background artwork, writes a JPEG, registers it with the media store and then
 * notifies the view.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area.mvp;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.api.retrofitbuild.ServiceManagerImpl;
import com.norlarix.blibaomerchant.base.app.MyApplicationLike;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.IAreaType;
import com.norlarix.blibaomerchant.entity.QrCodeInfo;
import com.norlarix.blibaomerchant.entity.TableInfo;
import com.norlarix.blibaomerchant.ui.activity.main.area.TableCodeActivity;
import com.norlarix.blibaomerchant.utils.BitmapUtil;
import com.norlarix.blibaomerchant.utils.ImageUtils;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CodePresenter extends BasePresenter<CodeContract.View, BaseModel> implements CodeContract.Presenter {


    public CodePresenter(CodeContract.View view) {

        attachView(view);
    }

    public void getQrCode() {
        view.showLoading();
        addSubscription(ApiManager.getSyncInstance().getQrCode(), new SubscriberCallBack<QrCodeInfo>() {
            @Override
            protected void onSuccess(QrCodeInfo o) {
                // The view may have been detached while the request was in flight, so the callback
                // checks it first.
                if (view != null) {
                    if (o.isSuccess()) {
                        view.callbackOfQrCode(o.getData());
                    } else {
                        // A response whose success flag is false reuses the failure path, so the
                        // server message shows as a toast.
                        onFailure(o.getMsg());
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    ToastUtil.showShort(errorMsg);
                }
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
    /**
     * Asks the server to email a code, sending the shop id read from SpUtil as a string along with
     * the email, path and name.
     */
    public void sendEmai(String email, String path, String name) {
        view.showLoading();
        addSubscription(ApiManager.getSendQRcode().getSendQRcode(email, path, name, SpUtil.getInt("shopperId") + ""), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String o) {
                if (view != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(o);
                        // Only a success field reading "false" counts as failure. optString turns
                        // a boolean false into "false", while a missing field yields an empty
                        // string and is treated as success.
                        if ("false".equals(jsonObject.optString("success"))) {
                            ToastUtil.showShort(jsonObject.optString("msg") + ",请检查信息是否有误");
                        } else {
                            view.callbackOfsendEmailSuccess();
                            ToastUtil.showShort("二维码已导出，请在邮箱查看~");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showShort("导出失败,请稍后重试");
                    }

                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                ToastUtil.showShort(errorMsg);
            }

            @Override
            protected void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }


    /**
     * Keeps only TableInfo entries, skipping any other IAreaType, so datas and names stay
     * index-aligned. An empty list still starts the task, which then writes no files but still
     * reports callbackOfSavePhoto. userId becomes the file-name suffix.
     */
    public void createAndSaveQrcode(String title, List<IAreaType> data, String userId) {
        List<String> datas = new ArrayList<>(data.size());
        List<String> names = new ArrayList<>(data.size());
        int shopperId = SpUtil.getInt("shopperId");
        for (IAreaType typeInfo : data) {
            if (typeInfo instanceof TableInfo) {
                TableInfo tableInfo = (TableInfo) typeInfo;
                // Each URL carries the shop id and the table id; for example, shopperId 7 and
                // table 42 end in shopperId=7&tableInfoId=42.
                datas.add("http://qr.example/sweep/alipayWxAuth/auth.htm?shopperId=" + shopperId + "&tableInfoId=" + tableInfo.getId());
                names.add(tableInfo.getName());
            }
        }

        view.showLoading();
        // Drawing and file writing run off the UI thread through AsyncTask. The runnable never
        // calls hideLoading and reports completion through callbackOfSavePhoto on that background
        // thread.
        AsyncTask.execute(new QrCreateRunnable(title, datas, names, view,userId));
    }
    @Override
    protected BaseModel createModel() {
        return null;
    }

    private static class QrCreateRunnable implements Runnable {
        private String qrCode;
        private List<String> datas, names;
        /**
         * Held weakly so that a finished screen can be collected while images are still being
         * written.
         */
        private WeakReference<CodeContract.View> ref;
        private String postfix;

        public QrCreateRunnable(String qrCode, List<String> datas, List<String> names, CodeContract.View view, String postfix) {
            this.qrCode = qrCode;
            this.datas = datas;
            this.names = names;
            ref = new WeakReference<>(view);
            this.postfix = postfix;
        }

        @Override
        public void run() {
            Context context = MyApplicationLike.getInstance();
            int resId = 0;
            // The title picks the background artwork. A title matching neither TITLES entry leaves
            // resId at 0.
            if (TableCodeActivity.TITLES[0].equals(qrCode)) {
                resId = R.mipmap.ic_scan_bg2;
            } else if (TableCodeActivity.TITLES[1].equals(qrCode)) {
                resId = R.mipmap.ic_scan_common_bg;
            }
            Bitmap bg = BitmapUtil.getBitmapForImgResourse(context, resId, 1);

            Paint paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(context.getResources().getColor(R.color.contents_text));
            paint.setTextSize(20);

            int size = datas.size();
            for (int i = 0; i < size; i++) {
                String name = names.get(i);
                String data = datas.get(i);
                createBitmap(name, data, 20, 10, bg, paint, postfix);
            }
            // The background is recycled only after the loop, since each createBitmap call draws
            // from it.
            bg.recycle();
            CodeContract.View view = ref.get();
            if (view != null) {
                view.callbackOfSavePhoto();
            }
        }

        /**
         * Copies src into a new ARGB_8888 bitmap, writes the table name above a square QR code
         * fitted into a frame rectangle, saves the result and frees both bitmaps.
         */
        private void createBitmap(String tableName, String data, int textHeight, int padingLeft, Bitmap src, Paint paint, String postfix) {
            int w = src.getWidth();
            int h = src.getHeight();
            Bitmap destBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(destBitmap);
            canvas.drawBitmap(src, 0, 0, null);

            Rect rect = new Rect();
            paint.getTextBounds(tableName, 0, tableName.length(), rect);
            int textWidth = rect.right - rect.left;
            RectF frect;
            if (TableCodeActivity.TITLES[0].equals(qrCode)) {
                // For the first style the frame is scaled from the artwork's proportions. With
                // w=290 and h=224, temp spans left 20, top 24, right 124 and bottom about 153.7.
                // After padding and the label band, frect becomes about (30, 64, 114, 143.7).
                RectF temp = new RectF(w * 20 / 290f, h * 24 / 224f, w * 124 / 290f, h * 151 / 220f);
                frect = new RectF(temp.left + padingLeft, temp.top + 10 + textHeight + padingLeft,
                        temp.right - padingLeft, temp.bottom - padingLeft);
                // The label is centred within temp rather than across the whole image, with its
                // baseline 30px below temp's top.
                canvas.drawText(tableName, (int) (temp.left + (temp.width() - textWidth) / 2), temp.top + 10
                        + 20, paint);

            } else {
                // Other styles use the whole image minus padding, leaving a 40px band at the top
                // for the label drawn at baseline 30.
                frect = new RectF(0 + padingLeft, 10 + textHeight + padingLeft, w - padingLeft, h - padingLeft);
                canvas.drawText(tableName, (w - textWidth) / 2
                        , 30, paint);
            }

            Bitmap qr;
            // Start from the truncated corner, then center the square code inside the rectangle
            float left = (int) frect.left;
            float top = (int) frect.top;
            // The code is a square sized to the shorter side and centred along the longer one. For
            // frect (10, 40, 290, 390), width 280 is less than height 350, so top moves down by 35
            // to 75 and a 280px code is created.
            if (frect.width() > frect.height()) {
                left += ((frect.width() - frect.height()) / (float) 2);
                qr = ImageUtils.Create2DCode(data, (int) frect.height(), (int) frect.height());
            } else {
                top += ((frect.height() - frect.width()) / (float) 2);
                qr = ImageUtils.Create2DCode(data, (int) frect.width(), (int) frect.width());
            }
            // If Create2DCode returns null, the image is saved with only the background and the
            // label.
            if (qr != null) {
                canvas.drawBitmap(qr, left, top, paint);
            }
            canvas.save();
            canvas.restore();

            saveBitmap(destBitmap, tableName, postfix);
            destBitmap.recycle();
            if (qr != null && !qr.isRecycled()) {
                qr.recycle();
            }
        }

        /**
         * Writes a quality-100 JPEG named tableName + postfix + ".jpg" under Downloads/code,
         * deleting any existing file of that name first. Two tables with the same name therefore
         * overwrite each other.
         */
        private void saveBitmap(Bitmap destBitmap, String tableName, String postfix) {
            Context context = MyApplicationLike.getInstance();
            File dir = ServiceManagerImpl.getSDKRootDir(context, "Downloads/code");
            File file = new File(dir, tableName + postfix + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                destBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // On a write error the method returns before registering the file, while finally
                // still closes the stream.
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The saved path is inserted into the MediaStore images table, and a scan broadcast is
            // sent so the image shows up in the gallery.
            ContentValues localContentValues = new ContentValues();
            localContentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            localContentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            Uri localUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(file));

            context.sendBroadcast(localIntent);
        }
    }
}
