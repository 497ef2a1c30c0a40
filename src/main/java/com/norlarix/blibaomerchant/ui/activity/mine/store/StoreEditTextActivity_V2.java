/*
 * A single-field editor sized by the caller. The limit comes from the "maxlength" extra and is
 * enforced as the user types and on the starting text. An "n/max" counter follows the field. Back
 * closes without setting any result.
 */
package com.norlarix.blibaomerchant.ui.activity.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.base.BaseActivity;

/**
 * Edits one text ("title", starting "text", at most "maxlength" characters) and returns it as the
 * "data" extra with RESULT_OK.
 */
public class StoreEditTextActivity_V2 extends BaseActivity {

    private EditText et;
    private TextView currentLength;
    private int maxLength;

    @Override
    protected void setMainLayout() {
        setContentView(R.layout.activity_store_edit_text_v2);
    }

    @Override
    protected void initBeforeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Falls back to 50 characters when the caller gives no limit.
        maxLength = intent.getIntExtra("maxlength", 50);
        ((TextView) findViewById(R.id.title_tv)).setText(intent.getStringExtra("title"));
        et = (EditText) findViewById(R.id.et);
        currentLength = (TextView) findViewById(R.id.currentLength);
        // The filter stops typing past maxLength and also cuts text set later through setText, so
        // a 60-character "text" under the default limit opens as its first 50 characters.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentLength.setText(s.length() + "/" + maxLength);
            }
        });
        CharSequence text = intent.getCharSequenceExtra("text");
        // A missing extra starts the field empty rather than passing null.
        et.setText(text == null ? "" : text);
        // Puts the cursor after the existing text.
        et.setSelection(et.getText().length());
        // Sets the counter explicitly for the starting text, e.g. "12/50".
        currentLength.setText(et.getText().length() + "/" + maxLength);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only save sets a result; after back the caller gets the default RESULT_CANCELED
                // with no data.
                if (v.getId() == R.id.save) {
                    Intent data = new Intent();
                    // Trimmed, so leading and trailing spaces are not returned.
                    data.putExtra("data", et.getText().toString().trim());
                    setResult(RESULT_OK, data);
                }
                closeActivity();
            }
        };
        findViewById(R.id.line_back).setOnClickListener(listener);
        findViewById(R.id.save).setOnClickListener(listener);
    }
}
