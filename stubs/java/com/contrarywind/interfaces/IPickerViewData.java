/* Stand-in for Android-PickerView's wheel view (not served here): an option item that supplies its own label. */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    /** Label shown for this item in an options picker; items without this interface show toString(). */
    String getPickerViewText();
}
