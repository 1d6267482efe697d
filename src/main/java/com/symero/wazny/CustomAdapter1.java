package com.symero.wazny;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each CustomItem1 as its text, in the closed spinner and in its drop-down.
 */
public class CustomAdapter1 extends ArrayAdapter<CustomItem1> {

    public CustomAdapter1(Context context, ArrayList<CustomItem1> customList) {
        // With no overrides, ArrayAdapter shows each item's toString() in this layout, both closed
        // and in the drop-down.
        super(context, R.layout.custom_spinner_layout1, customList);
    }
}
