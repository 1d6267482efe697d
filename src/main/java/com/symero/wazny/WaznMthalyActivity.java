/*
 * Computes an ideal weight from a height and a sex spinner. The height is divided by 100, squared,
 * multiplied by a per-sex factor, rounded to two decimals and shown in one text view. onCreate
 * binds the views and fills the spinner, whose row 0 is a placeholder. A click with empty height,
 * the placeholder selected or unparsable text only gets a toast, and every outcome ends by hiding
 * the keyboard.
 */
package com.symero.wazny;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public class WaznMthalyActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    TextView tvResult2;
    EditText etLength;
    Button btnResult2;
    Spinner customSpinner;
    ArrayList<CustomItem> customlist;
    /**
     * Overwritten on each valid click, because the spinner's only non-placeholder positions are 1
     * and 2, both handled below.
     */
    double result2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waznmthaly);

        View decorView = getWindow().getDecorView();
        ViewCompat.setLayoutDirection(decorView, ViewCompat.LAYOUT_DIRECTION_RTL);

        tvResult2 = findViewById(R.id.tvResult2);
        etLength = findViewById(R.id.etLength);
        btnResult2 = findViewById(R.id.btnResult2);
        customSpinner = findViewById(R.id.customIconSpinner);

        customlist = getCustomList();
        CustomAdapter customAdapter = new CustomAdapter(this, customlist);
        if (customSpinner != null) {
            customSpinner.setAdapter(customAdapter);
            customSpinner.setOnItemSelectedListener(this);
        }

        btnResult2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!etLength.getText().toString().isEmpty()) {
                    if (customSpinner.getSelectedItemPosition() != 0) {

                        double h;
                        try {
                            h = Double.parseDouble(etLength.getText().toString());
                        } catch (NumberFormatException e) {
                            // A lone "." or "-" is not a number, so it is asked for again.
                            Toast.makeText(WaznMthalyActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                            // Needed here because the return below skips the hideKeyboard at the
                            // end of onClick.
                            hideKeyboard();
                            return;
                        }
                        // An entry of 170 becomes 1.7 before squaring.
                        h = h / 100;


                        if (customSpinner.getSelectedItemPosition() == 1) {
                            // Scaling by 100, rounding and dividing by 100 keeps two decimals. For
                            // example, 1.7 * 1.7 * 22.4 = 64.736, which becomes 6473.6, then 6474
                            // (a long stored as double), then 64.74. With the factor 22.1 the same
                            // height gives 63.87.
                            result2 = Math.round((h * h * 22.4) * 100);
                            result2 = result2 / 100;
                        } else if (customSpinner.getSelectedItemPosition() == 2) {
                            result2 = Math.round((h * h * 22.1) * 100);
                            result2 = result2 / 100;
                        }


                        // String.valueOf of the double prints the rounded value, such as 64.74.
                        tvResult2.setText("وزنك المثالى هو "+String.valueOf(result2)+" كجم");

                    } else {Toast.makeText(WaznMthalyActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                    }
                } else {Toast.makeText(WaznMthalyActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                }

                hideKeyboard();
            }
        });

    }

    /**
     * Row order picks the factor: position 1 uses 22.4 and position 2 uses 22.1.
     */
    private ArrayList<CustomItem> getCustomList() {
        customlist = new ArrayList<>();
        customlist.add(new CustomItem("حدد النوع", R.drawable.ic_gender));
        customlist.add(new CustomItem("ذكر", R.drawable.ic_male));
        customlist.add(new CustomItem("انثى", R.drawable.ic_female));

        return customlist;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * Hides the soft keyboard through the focused view's window token. Without a focused view,
     * service or token it does nothing.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null && view.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }
}
