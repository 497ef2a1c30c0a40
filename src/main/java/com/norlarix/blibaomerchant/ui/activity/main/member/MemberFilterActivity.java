/*
 * Collects up to ten optional range bounds, sends them in one member-filter request, and hands the
 * returned members on through the event bus before closing. The typed fields hold amounts and
 * counts, while the four date fields are filled only through pickDate. click dispatches every
 * button by view id, and filter runs the request with the loading indicator shown until the call
 * finishes.
 */
package com.norlarix.blibaomerchant.ui.activity.main.member;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.api.ApiManager;
import com.norlarix.blibaomerchant.api.SubscriberCallBack;
import com.norlarix.blibaomerchant.base.BaseActivity;
import com.norlarix.blibaomerchant.entity.MemberInfo;
import com.norlarix.blibaomerchant.entity.MemberResult;
import com.norlarix.blibaomerchant.event.MemberEvent;
import com.norlarix.blibaomerchant.utils.MD5;
import com.norlarix.blibaomerchant.utils.SpUtil;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * 会员筛选: balance, last-visit date, order amount, order count and join date ranges. 确定 asks
 * getMemberFilterData and hands the members to the member list ("operation" event).
 */
public class MemberFilterActivity extends BaseActivity {
    TextView title_tv;
    LinearLayout title_right_ll;
    EditText price_from;
    EditText price_to;
    /**
     * The date bounds are TextViews rather than EditTexts, so they change only through pickDate or
     * reset.
     */
    TextView arrivalStart;
    TextView arrivalEnd;
    EditText orderPricesStart;
    EditText orderPricesEnd;
    EditText orderPricesCountsStart;
    EditText orderPricesCountsEnd;
    TextView createdStart;
    TextView createdEnd;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_member_filter);
    }

    @Override
    protected void initEvents() {
        title_tv.setText("会员筛选");
        title_right_ll.setVisibility(View.GONE);
    }

    /**
     * Handles clicks by view id, and ids not listed do nothing. Reset empties all ten bounds, so
     * each one is later sent as null in the request.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                closeActivity();
                break;
            case R.id.reset:
                for (TextView tv : new TextView[]{price_from, price_to, arrivalStart, arrivalEnd, orderPricesStart,
                        orderPricesEnd, orderPricesCountsStart, orderPricesCountsEnd, createdStart, createdEnd}) {
                    tv.setText("");
                }
                break;
            case R.id.save:
                filter();
                break;
            case R.id.createdStart_ll:
                pickDate(createdStart);
                break;
            case R.id.createdEnd_ll:
                pickDate(createdEnd);
                break;
            case R.id.arrivalStart_ll:
                pickDate(arrivalStart);
                break;
            case R.id.arrivalEnd_ll:
                pickDate(arrivalEnd);
                break;
        }
    }

    /**
     * Opens a date picker on today's date and writes the chosen day as year-month-day. The
     * picker's month is zero-based, hence month + 1: month 2 and day 5 become "-03-05".
     * Locale.CHINA keeps the digits ASCII whatever the device locale is.
     */
    private void pickDate(final TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                target.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Turns a blank or whitespace-only field into null, so an untouched bound is passed as null
     * rather than as an empty string. A field holding "  12 " is sent as "12".
     */
    private static String text(TextView tv) {
        String s = tv.getText().toString().trim();
        return s.isEmpty() ? null : s;
    }

    /**
     * Signs the request with the MD5 of shopperId placed between two fixed strings. It asks only
     * for page 1 with a page size of 20; no further pages are requested here.
     */
    private void filter() {
        int shopperId = SpUtil.getInt("shopperId");
        String sign = MD5.md5crypt("YOUR_SIGNATURE_PREFIX" + shopperId + "YOUR_SIGNATURE_SUFFIX");
        showLoading();
        addSubscription(ApiManager.getMemberServiceInstance().getMemberFilterData(shopperId, 1, 20, sign,
                text(price_from), text(price_to), text(arrivalStart), text(arrivalEnd),
                text(orderPricesStart), text(orderPricesEnd), text(orderPricesCountsStart), text(orderPricesCountsEnd),
                text(createdStart), text(createdEnd)), new SubscriberCallBack<MemberResult>() {
            @Override
            protected void onSuccess(MemberResult data) {
                // Only a non-null, successful response posts the members, tagged "operation", and
                // closes the screen. A null response shows a fixed message and a failed one shows
                // the server's message; in both cases the filter stays open for another try.
                if (data != null && data.isSuccess()) {
                    List<MemberInfo> list = data.getResult();
                    EventBus.getDefault().post(new MemberEvent(true, list), "operation");
                    closeActivity();
                } else {
                    ToastUtil.showShort(data == null ? "筛选失败" : data.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }

            @Override
            protected void onFinish() {
                // Hides the indicator shown before the request; it is not hidden in onSuccess or
                // onFailure.
                hideLoading();
            }
        });
    }
}
