/*
 * Fetches the recognition result for an uploaded goods photo and polls until the server finishes
 * analysing it. initData shows the loading dialog and sends the first request through
 * GoodsSaveModel, which reports back through onSuccess or onFailure. While the reply status is 0,
 * a background thread waits one second and requests again, counting attempts in times. Status 1
 * hands the result to the view; any other status, an unsuccessful reply or the 20th pending reply
 * ends with anaylzeFail.
 */
package com.norlarix.blibaomerchant.ui.activity.main.anaylzegoods;

import com.norlarix.blibaomerchant.base.Constant;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.entity.SaveGoodsIndex;

public class GoodSavePresenter extends BasePresenter<GoodsSaveContract.IView, GoodsSaveModel>implements GoodsSaveContract.IListener{
     /**
      * Number of pending replies seen in the current polling run. It is reset only in initData and
      * is read and written from the polling threads.
      */
     private int times;

    /**
     * 构造方法
     *
     * @param view
     */
    public GoodSavePresenter(GoodsSaveContract.IView view) {
        attachView(view);
    }

    @Override
    protected GoodsSaveModel createModel() {
        return new GoodsSaveModel(this);
    }

    @Override
    protected void initData() {
        // The dialog stays up across every poll; only a final outcome in onSuccess hides it.
        view.showLoadingDialog();
        times = 0;//解析次数置0
        anaylyzeGoodData(Constant.REQUESTID_IMG);
    }

    public void anaylyzeGoodData(String data) {
        model.analyzeGoodData(data);
    }


    @Override
    public void onFailure(String msg) {
        if (view != null) {
            view.anaylzeFail(msg);
        }
    }

    @Override
    public void onSuccess(final SaveGoodsIndex data) {
        if (view != null) {
            if (data.isSuccess()){
                if (data.getStatus() == 0){
                    // Status 0 means the analysis is still running. Each pending reply starts one
                    // thread, and that thread issues the next request after a one-second pause.
                    final Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(1000);
                                times++;
                                // Trace: the first pending reply makes times 1 and requests again.
                                // The 20th makes times 20 and ends with the timeout message, so at
                                // most 20 requests go out, roughly 20 seconds apart in total.
                                if (times < 20){
                                    anaylyzeGoodData(Constant.REQUESTID_IMG);
                                }else {
                                    view.hideLoadindDialog();
                                    view.anaylzeFail("解析超时!");
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    };
                    thread.start();
                }else if (data.getStatus() == 1){
                    view.hideLoadindDialog();
                    view.anaylzeSuccess(data);
                }else {
                    view.hideLoadindDialog();
                    view.anaylzeFail(data.getMsg());
                }
            }else {
                view.hideLoadindDialog();
                view.anaylzeFail(data.getMsg());
            }

        }
    }

    @Override
    public void onFinish() {

    }
}
