/*
 * Screen for editing a text description. It is prefilled from the `content` extra and shows a live
 * "length/120" counter. The save button posts the text on the `goods_tag` EventBus tag and closes
 * the screen. The counter updates through a debounced text-change stream delivered on the main
 * thread.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.mvp.BasePresenter;
import com.norlarix.blibaomerchant.base.mvp.MVPActivity;
import com.norlarix.blibaomerchant.utils.TextViewTextObservable;
import com.norlarix.blibaomerchant.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class DescribeActivity extends MVPActivity {

    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.input_count_tv)
    TextView inputCountTv;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_describe);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The counter starts at the prefilled length only when `content` is present. For example,
        // a 15-character text shows "15/120".
        if (getIntent()
                .getStringExtra("content") != null) {
            contentEt.setText(getIntent().getStringExtra("content"));
            inputCountTv.setText(String.format(Locale.getDefault(), "%d/120", contentEt.getText().toString().length()));
        }
        // Text changes are debounced by 10 ms and the first emitted value is skipped. Results then
        // move back to the main thread, because the timed `debounce` emits on RxJava's computation
        // scheduler and the views must be updated on the main thread.
        new TextViewTextObservable(contentEt)
                .debounce(10, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) {
                        int length = contentEt.getText().toString().length();
                        // Past 120 characters the counter is left at its last value and only a
                        // toast is shown.
                        if (length > 120) {
                            ToastUtil.showShort("最多只能输入120个字符");
                        } else {
                            inputCountTv.setText(String.format(Locale.getDefault(), "%d/120", length));
                        }

                    }
                });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // Posts the field's text exactly as it stands, with no length check here.
        EventBus.getDefault().post(contentEt.getText().toString(), "goods_tag");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Balances the `register` call in `initView`.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
