/*
 * Adds an input filter to an EditText that strips emoji-like characters as they are typed or
 * pasted, and passes the full text to one listener after every change. The filter goes after any
 * filters already set, for example from XML attributes, and the watcher sees the text only after
 * the filter has changed what is inserted.
 */
package com.norlarix.blibaomerchant.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * EditText that refuses emoji and other pictographs, and reports every text change as a String to
 * the listener set with setiTextChanged.
 */
public class FilterEditText extends AppCompatEditText {

    public interface ITextChanged {
        void textChanged(String text);
    }

    private ITextChanged iTextChanged;

    public FilterEditText(Context context) {
        this(context, null);
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (iTextChanged != null) {
                    iTextChanged.textChanged(s.toString());
                }
            }
        });
    }

    public void setiTextChanged(ITextChanged iTextChanged) {
        this.iTextChanged = iTextChanged;
    }

    /** Drops surrogate pairs and symbol characters (emoji) from typed or pasted text. */
    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null while every character is kept; returning null tells the framework to
            // insert the source as it is.
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Tests each UTF-16 char on its own, so both halves of any character outside the
                // basic plane are dropped, not only those of emoji.
                boolean emoji = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
                if (emoji && kept == null) {
                    // On the first rejected char, copies what came before it. Example: "a", an
                    // emoji's two surrogate chars and "b" give "a" here, skip both surrogates and
                    // then append "b", so "ab" is inserted.
                    kept = new StringBuilder(source.subSequence(start, i));
                } else if (!emoji && kept != null) {
                    kept.append(c);
                }
            }
            return kept == null ? null : kept;
        }
    }
}
