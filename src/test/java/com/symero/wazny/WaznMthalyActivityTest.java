/*
 * Tests the ideal-weight screen under Robolectric and holds the static helpers that
 * So3ratActivityTest also imports. launch resolves the activity through the package manager before
 * building it, so a screen starts only if it is registered as a launcher entry. showKeyboard
 * imitates a tapped field, which lets tests check that the keyboard is hidden afterwards. The
 * tests cover the right-to-left layout, the spinner rows, the result for each gender and the toast
 * for incomplete input.
 */
package com.symero.wazny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaznMthalyActivityTest {

    /**
     * Shared with the calorie test, so both screens must show exactly this toast text when input
     * is missing or unreadable.
     */
    static final String FILL_FIELDS = "رجاء املاء الحقول المطلوبه اولا";

    /** Starts the activity as the launcher does: only if its MAIN/LAUNCHER filter resolves to it. */
    static <T extends Activity> T launch(Class<T> type) {
        // setPackage limits the query to this app, so activities from other installed packages
        // cannot match.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.symero.wazny");
        // The calorie and ideal-weight screens both start through this query, so it can return
        // more than one entry; the first entry whose class name equals the requested type is used.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo.name.equals(type.getName())) {
                // setClassName points the intent at the resolved activity. setup then drives it
                // through create, start and resume until it is visible, so its views are ready.
                return Robolectric.buildActivity(type, intent.setClassName(info.activityInfo.packageName, type.getName())).setup().get();
            }
        }
        // Fails the test rather than build an activity that the launcher could not reach.
        throw new AssertionError(type.getName() + " has no launcher entry");
    }

    /** Focuses the field and shows the soft keyboard for it, as a tap on the field would. */
    static InputMethodManager showKeyboard(Activity activity, View field) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is set on the shadow because a headless test has no real tap to focus the field.
        shadowOf(activity).setCurrentFocus(field);
        // After this the shadow reports the soft input as visible, so a later false check shows
        // that the click hid it.
        imm.showSoftInput(field, 0);
        return imm;
    }

    @Test
    public void startsRightToLeftWithIconRows() {
        WaznMthalyActivity activity = launch(WaznMthalyActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        assertNotNull(activity.getSupportActionBar());
        Spinner spinner = activity.customSpinner;
        // Row 0 is the prompt row, and rows 1 and 2 are the two genders, in drop-down order.
        String[] rows = {"حدد النوع", "ذكر", "انثى"};
        assertEquals(rows.length, spinner.getCount());
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes the adapter inflate a fresh row, so each check sees only
            // that row.
            TextView row = (TextView) spinner.getAdapter().getDropDownView(i, null, spinner);
            assertEquals(rows[i], row.getText().toString());
            // Index 0 of the relative drawables is the start slot that CustomAdapter fills; every
            // row, including the prompt row, must carry an icon.
            assertNotNull(row.getCompoundDrawablesRelative()[0]);
        }
    }

    @Test
    public void idealWeightDependsOnGenderAndHidesKeyboard() {
        WaznMthalyActivity activity = launch(WaznMthalyActivity.class);
        InputMethodManager imm = showKeyboard(activity, activity.etLength);
        activity.etLength.setText("170");
        // With height 170, row 1 gives 64.74 and row 2 gives 63.87, so the result must depend on
        // the selected gender and is shown to two decimals.
        activity.customSpinner.setSelection(1);
        activity.btnResult2.performClick();
        assertEquals("وزنك المثالى هو 64.74 كجم", activity.tvResult2.getText().toString());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // Only the spinner changes; clicking again replaces the earlier text in the same view.
        activity.customSpinner.setSelection(2);
        activity.btnResult2.performClick();
        assertEquals("وزنك المثالى هو 63.87 كجم", activity.tvResult2.getText().toString());
        // No toast at all, because both clicks had complete, valid input.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void emptyOrUnreadableHeightOrPromptRowOnlyAsks() {
        WaznMthalyActivity activity = launch(WaznMthalyActivity.class);
        // The gender is set but the height is still empty, the first incomplete case.
        activity.customSpinner.setSelection(1);
        activity.btnResult2.performClick();
        assertEquals(FILL_FIELDS, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.etLength.setText("170");
        // The height is filled but the prompt row is selected, the second case.
        activity.customSpinner.setSelection(0);
        activity.btnResult2.performClick();
        assertEquals(FILL_FIELDS, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A lone dot is non-empty but not a number, so it gets the same toast.
        activity.etLength.setText(".");
        activity.customSpinner.setSelection(1);
        activity.btnResult2.performClick();
        assertEquals(FILL_FIELDS, ShadowToast.getTextOfLatestToast());
        // The result text was never set in this test, so it is still empty after all three
        // rejected clicks.
        assertEquals("", activity.tvResult2.getText().toString());
    }
}
