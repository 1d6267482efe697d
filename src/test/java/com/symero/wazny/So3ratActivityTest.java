/*
 * Tests the calorie screen under Robolectric, reusing the launch, keyboard and toast helpers from
 * WaznMthalyActivityTest. Each test launches a fresh activity, so no field or spinner state
 * carries over between tests. fill writes every input and clicks the result button, and the
 * assertions then read the result views.
 */
package com.symero.wazny;

import static com.symero.wazny.WaznMthalyActivityTest.FILL_FIELDS;
import static com.symero.wazny.WaznMthalyActivityTest.launch;
import static com.symero.wazny.WaznMthalyActivityTest.showKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class So3ratActivityTest {

    /**
     * Sets both spinners before performClick so the click handler reads the new rows; position 0
     * on either spinner is the prompt row.
     */
    private static void fill(So3ratActivity activity, String w, String h, String a, int gender, int level) {
        activity.etWeight2.setText(w);
        activity.etHeight2.setText(h);
        activity.etAge.setText(a);
        activity.customSpinner1.setSelection(gender);
        activity.customSpinner2.setSelection(level);
        activity.btnResult3.performClick();
    }

    @Test
    public void startsRightToLeftWithBothSpinners() {
        So3ratActivity activity = launch(So3ratActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        assertEquals(3, activity.customSpinner1.getCount());
        // Row 5 is the last of six; reading it through getDropDownView checks the drop-down text
        // without opening the popup.
        TextView row = (TextView) activity.customSpinner2.getAdapter().getDropDownView(5, null, activity.customSpinner2);
        assertEquals("نشاط عالى جداً أو ممارسة رياضية يومياً", row.getText().toString());
        assertEquals(6, activity.customSpinner2.getCount());
    }

    @Test
    public void caloriesFollowGenderAndActivityLevel() {
        So3ratActivity activity = launch(So3ratActivity.class);
        // Gender row 1 at level row 1 gives 1978, shown in the result and repeated in the
        // description, which becomes visible.
        fill(activity, "70", "175", "30", 1, 1);
        assertEquals("1978 سعر حرارى", activity.tvResult3.getText().toString());
        assertEquals(View.VISIBLE, activity.tvResultDesc.getVisibility());
        assertEquals("النتيجة : أنت تحتاج أن تستهلك بمعدل 1978 سعرات حرارية في اليوم",
                activity.tvResultDesc.getText().toString());
        // A second fill on the same activity replaces the earlier result, here for gender row 2 at
        // the top level, row 5.
        fill(activity, "60", "165", "25", 2, 5);
        assertEquals("2555 سعر حرارى", activity.tvResult3.getText().toString());
    }

    @Test
    public void emptyOrUnreadableFieldOrPromptRowOnlyAsksAndHidesKeyboard() {
        So3ratActivity activity = launch(So3ratActivity.class);
        // The keyboard is shown first, so the check below proves the click hides it even when the
        // input is rejected.
        InputMethodManager imm = showKeyboard(activity, activity.etAge);
        fill(activity, "70", "175", "", 1, 1);
        assertEquals(FILL_FIELDS, ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        ShadowToast.reset();
        // Every field is filled, but level row 0 still counts as incomplete.
        fill(activity, "70", "175", "30", 1, 0);
        assertEquals(FILL_FIELDS, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A lone dot is non-empty but not a number, and it gets the same toast.
        fill(activity, "70", ".", "30", 1, 1);
        assertEquals(FILL_FIELDS, ShadowToast.getTextOfLatestToast());
        // No input in this test was ever valid, so the result stays empty and the description
        // stays hidden.
        assertEquals("", activity.tvResult3.getText().toString());
        assertEquals(View.GONE, activity.tvResultDesc.getVisibility());
    }
}
