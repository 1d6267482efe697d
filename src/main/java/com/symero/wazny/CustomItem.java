package com.symero.wazny;

/**
 * One row of a gender spinner: its text and the drawable id of its icon.
 */
public class CustomItem {

    private final String spinnerItemName;
    /**
     * A drawable resource id for the row's start icon; 0 leaves the row without one.
     */
    private final int spinnerItemImage;

    public CustomItem(String spinnerItemName, int spinnerItemImage) {
        this.spinnerItemName = spinnerItemName;
        this.spinnerItemImage = spinnerItemImage;
    }

    public int getSpinnerItemImage() {
        return spinnerItemImage;
    }

    /** The text that the row shows. */
    @Override
    public String toString() {
        return spinnerItemName;
    }
}
