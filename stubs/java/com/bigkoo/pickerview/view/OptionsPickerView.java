/* Stand-in for Android-PickerView (not served here): one or two linked option columns in a bottom dialog. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/** The second column lists options2.get(i) for the item i chosen in the first column. */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private int selected1;
    private int selected2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected1 = options.option1;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        wheelsLayout.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2Items == null ? null : addWheel();
        setWheelValues(wheel1, labels(this.options1Items), selected1);
        refreshSecondColumn(selected2);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refreshSecondColumn(0));
    }

    /** Selects the given index in each column; the third index is ignored (there is no third column). */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected1 = option1;
        selected2 = option2;
        if (wheel1 != null) {
            setWheelValues(wheel1, labels(options1Items), option1);
            refreshSecondColumn(option2);
        }
    }

    private void refreshSecondColumn(int selected) {
        if (wheel2 == null) {
            return;
        }
        int index = wheel1.getValue();
        List<T> items = options2Items != null && index < options2Items.size() ? options2Items.get(index) : null;
        setWheelValues(wheel2, labels(items == null ? Collections.<T>emptyList() : items), selected);
    }

    @Override
    protected void onSubmit(View confirmButton) {
        if (options.optionsSelectListener == null || wheel1 == null || options1Items.isEmpty()) {
            return;
        }
        int option1 = wheel1.getValue();
        int option2 = wheel2 == null ? 0 : wheel2.getValue();
        selected1 = option1;
        selected2 = option2;
        // The third index passed on is always 0 in this stub, which has no third column; the
        // library's options picker can show a third linked column and reports its selected index
        // in this argument.
        options.optionsSelectListener.onOptionsSelect(option1, option2, 0, confirmButton);
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        return labels;
    }
}
