/*
 * Turns a TextView's text changes into a stream. Each subscription creates its own Listener, which
 * is both the TextWatcher and the Disposable, so disposing it removes exactly that watcher.
 */
package com.norlarix.blibaomerchant.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * TextView 文字变化的 Observable (RxJava 2): 订阅时先发当前文字, 之后每次变化发一次; 取消订阅时移除监听
 */
public class TextViewTextObservable extends Observable<CharSequence> {

    private final TextView view;

    public TextViewTextObservable(TextView view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super CharSequence> observer) {
        Listener listener = new Listener(view, observer);
        // onSubscribe comes before the watcher is attached and before the first value, so the
        // observer can dispose before any emission.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
        // Sends the current text right after attaching, so a subscriber gets a value even if the
        // text never changes.
        observer.onNext(view.getText());
    }

    private static final class Listener extends MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super CharSequence> observer;

        Listener(TextView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks disposal because a change can still arrive between dispose and the removal of
            // the watcher.
            if (!isDisposed()) observer.onNext(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread, where the view may be touched.
            view.removeTextChangedListener(this);
        }
    }
}
