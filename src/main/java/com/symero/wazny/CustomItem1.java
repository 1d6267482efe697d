package com.symero.wazny;

/**
 * One row of the activity-level spinner: just its text.
 */
public class CustomItem1 {

    /**
     * There is no getter; the name is read only through toString(), which ArrayAdapter uses.
     */
    private final String spinnerItemName;

    public CustomItem1(String spinnerItemName) {
        this.spinnerItemName = spinnerItemName;
    }

    /** The text that the row shows. */
    @Override
    public String toString() {
        return spinnerItemName;
    }
}
