// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): up to three linked wheels
// (the second and third lists follow the first's selection); submit hands the selected indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheels[0]) {
                    mPickerOptions.option1 = newVal;
                    if (mPickerOptions.isRestoreItem) {
                        mPickerOptions.option2 = 0;
                        mPickerOptions.option3 = 0;
                    }
                } else if (picker == wheels[1]) {
                    mPickerOptions.option2 = newVal;
                    if (mPickerOptions.isRestoreItem) {
                        mPickerOptions.option3 = 0;
                    }
                } else {
                    mPickerOptions.option3 = newVal;
                }
                refreshWheels();
            }
        };
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setWrapSelectorWheel(pickerOptions.cyclic);
            wheels[i].setOnValueChangedListener(relink);
            wheelsContainer.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (pickerOptions.textContentTitle != null) {
            setTitleText(pickerOptions.textContentTitle);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refreshWheels();
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        refreshWheels();
    }

    /** Fills each wheel from its list for the current selection, clamping indexes that fall outside. */
    private void refreshWheels() {
        PickerOptions o = mPickerOptions;
        List<T> l1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        o.option1 = clamp(o.option1, l1.size());
        List<T> l2 = options2Items == null || o.option1 >= options2Items.size() || options2Items.get(o.option1) == null
                ? Collections.<T>emptyList() : options2Items.get(o.option1);
        o.option2 = clamp(o.option2, l2.size());
        List<T> l3 = Collections.emptyList();
        if (options3Items != null && o.option1 < options3Items.size() && options3Items.get(o.option1) != null
                && o.option2 < options3Items.get(o.option1).size() && options3Items.get(o.option1).get(o.option2) != null) {
            l3 = options3Items.get(o.option1).get(o.option2);
        }
        o.option3 = clamp(o.option3, l3.size());
        fill(wheels[0], l1, o.option1, true);
        fill(wheels[1], l2, o.option2, options2Items != null);
        fill(wheels[2], l3, o.option3, options3Items != null);
    }

    private static int clamp(int index, int size) {
        // An index outside the list becomes 0 in this stub. When isRestoreItem is off, the library
        // instead keeps the old second- and third-wheel index and caps it at the last item. For
        // example, with old second index 5 and a new list of 3, this stub selects 0 and the
        // library selects 2.
        return index < 0 || index >= size ? 0 : index;
    }

    private void fill(WheelView wheel, List<T> items, int selected, boolean used) {
        wheel.setVisibility(used ? View.VISIBLE : View.GONE);
        List<String> texts = new ArrayList<>(items.size());
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        wheel.setItems(texts);
        wheel.setValue(selected);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mPickerOptions.option1,
                    mPickerOptions.option2, mPickerOptions.option3, contentContainer);
        }
    }
}
