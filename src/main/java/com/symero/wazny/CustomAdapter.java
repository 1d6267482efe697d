/*
 * Turns CustomItem rows into spinner rows: the base adapter inflates each row and sets its text
 * from the item's toString, then withIcon adds the item's drawable, in the closed spinner and in
 * the drop-down alike.
 */
package com.symero.wazny;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each CustomItem as its icon beside its text, in the closed spinner and in its drop-down.
 */
public class CustomAdapter extends ArrayAdapter<CustomItem> {

    public CustomAdapter(Context context, ArrayList<CustomItem> customList) {
        super(context, R.layout.custom_spinner_layout, customList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withIcon(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withIcon(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * Casts the row to a TextView, which the base ArrayAdapter also needs its layout root to be;
     * the relative start slot puts the icon on the right in right-to-left layouts.
     */
    private View withIcon(int position, View row) {
        ((TextView) row).setCompoundDrawablesRelativeWithIntrinsicBounds(getItem(position).getSpinnerItemImage(), 0, 0, 0);
        return row;
    }
}
