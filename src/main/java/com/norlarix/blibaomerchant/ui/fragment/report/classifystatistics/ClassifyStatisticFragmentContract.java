/*
 * Defines the roles of the category statistics screen: IModel turns a parameter map into an
 * Observable of results, IView receives results, errors and dialog calls, and IListener declares
 * no methods.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.classifystatistics;

import com.norlarix.blibaomerchant.entity.ClassifyStatisticResult;

import java.util.Map;

import rx.Observable;

public interface ClassifyStatisticFragmentContract {
    interface IModel {
        Observable<ClassifyStatisticResult> getClassifyStatistics(Map<String, Object> map);
    }

    interface IView {
        void initListView();

        void showMsg(String msg);

        void setClassifyStatistics(ClassifyStatisticResult classifyStatisticResult);

        void showDialog();

        void hideDialog();
    }

    interface IListener {
    }
}
