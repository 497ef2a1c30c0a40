/*
 * Fetches category statistics for the presenter, which it keeps as its listener through
 * attachModel. getClassifyStatistics hands the parameter map to the API client and returns the
 * resulting Observable for the presenter to subscribe to.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.classifystatistics;

import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.HttpResultFunc;
import com.norlarix.blibaomerchant.base.mvp.BaseModel;
import com.norlarix.blibaomerchant.entity.ClassifyStatisticResult;

import java.util.Map;

import rx.Observable;

public class ClassifyStatisticFragmentModel extends BaseModel<ClassifyStatisticFragmentContract.IListener> implements ClassifyStatisticFragmentContract.IModel {
    public ClassifyStatisticFragmentModel(ClassifyStatisticFragmentContract.IListener listener) {
        super();
        attachModel(listener);
    }

    @Override
    public Observable<ClassifyStatisticResult> getClassifyStatistics(Map<String, Object> params) {
        // Each raw response is flatMapped through HttpResultFunc, so the Observable carries
        // ClassifyStatisticResult values.
        return ApiManager.getSyncInstanceStatic().getClassifyStatistics(params).flatMap(new HttpResultFunc<>());
    }
}
