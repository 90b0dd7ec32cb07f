// Stand-in for the unserved library Android-PickerView (contrarywind): item text for picker wheels.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
