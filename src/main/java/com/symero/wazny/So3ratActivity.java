/*
 * Computes a daily calorie estimate from weight, height, age, a sex spinner and an activity
 * spinner, all bound in onCreate. Each spinner's first row is a placeholder, so the result button
 * only computes when every text field is filled and neither spinner is at position 0. Otherwise a
 * toast asks for the fields. The base value depends on sex and is scaled by an activity factor
 * picked by position. It is then truncated to an int and shown in two text views. Every click
 * outcome ends in hideKeyboard.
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

public class So3ratActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    EditText etWeight2, etHeight2, etAge;
    Button btnResult3;
    TextView tvResult3, tvResultDesc;
    ArrayList<CustomItem> customlist;
    ArrayList<CustomItem1> customlist1;
    Spinner customSpinner1, customSpinner2;
    /**
     * Last computed estimate. The sex and activity lists have no real rows beyond the positions
     * tested below, so a click that gets past validation always overwrites it.
     */
    double result3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so3rat);

        View decorView = getWindow().getDecorView();
        // Forces right-to-left layout on the whole window whatever the device locale is.
        ViewCompat.setLayoutDirection(decorView, ViewCompat.LAYOUT_DIRECTION_RTL);

        etWeight2 = findViewById(R.id.etWeight2);
        etAge = findViewById(R.id.etAge);
        tvResult3 = findViewById(R.id.tvResult3);
        tvResultDesc = findViewById(R.id.tvResultDesc);
        etHeight2 = findViewById(R.id.etHeight2);
        btnResult3 = findViewById(R.id.btnResult3);
        customSpinner1 = findViewById(R.id.customIconSpinner2);
        customSpinner2 = findViewById(R.id.customIconSpinner4);

        // The builder also stores the new list in the field itself, so this assignment reassigns
        // the same list.
        customlist = getCustomList();
        CustomAdapter customAdapter = new CustomAdapter(this, customlist);

        if (customSpinner1 != null) {
            customSpinner1.setAdapter(customAdapter);
            customSpinner1.setOnItemSelectedListener(this);}

        customlist1 = getCustomlist1();
        CustomAdapter1 customAdapter1 = new CustomAdapter1(this, customlist1);

        if (customSpinner2 != null) {
            customSpinner2.setAdapter(customAdapter1);
            customSpinner2.setOnItemSelectedListener(this);
        }

        btnResult3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in this order: weight, height, age, sex, activity. Each failure
                // falls to its own else with the same toast. isEmpty does not trim, so text made
                // only of spaces passes here and is rejected by the parse below instead.
                if (!etWeight2.getText().toString().isEmpty()) {
                    if (!etHeight2.getText().toString().isEmpty()) {
                        if (!etAge.getText().toString().isEmpty()) {
                            // Position 0 is the placeholder row of getCustomList, so the user must
                            // pick a real row.
                            if (customSpinner1.getSelectedItemPosition() != 0) {
                                if (customSpinner2.getSelectedItemPosition() !=0) {

                                    double w, h, a;
                                    try {
                                        w = Double.parseDouble(etWeight2.getText().toString());
                                        h = Double.parseDouble(etHeight2.getText().toString());
                                        a = Double.parseDouble(etAge.getText().toString());
                                    } catch (NumberFormatException e) {
                                        // A lone "." or "-" is not a number, so it is asked for again.
                                        Toast.makeText(So3ratActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                                        hideKeyboard();
                                        // The early return skips the hideKeyboard call at the end
                                        // of onClick, which is why it is called just above.
                                        return;
                                    }


                                    // For position 1 with w=70, h=175, a=30: 700 + 1093.75 - 150 +
                                    // 5 = 1648.75. Position 2 uses -161 in place of +5.
                                    if (customSpinner1.getSelectedItemPosition()==1){
                                        result3=(10*w)+(6.25*h)-(5*a)+5;

                                        // Positions 1 to 5 map in order to factors 1.2, 1.375,
                                        // 1.55, 1.725 and 1.9. getCustomlist1 has exactly five
                                        // rows after the placeholder, so one branch always
                                        // applies. For example, 1648.75 * 1.55 = 2555.5625.
                                        if (customSpinner2.getSelectedItemPosition()==1){
                                            result3=result3*1.2;
                                        }else if (customSpinner2.getSelectedItemPosition()==2){
                                            result3=result3*1.375;
                                        }else if (customSpinner2.getSelectedItemPosition()==3){
                                            result3=result3*1.55;
                                        }else if (customSpinner2.getSelectedItemPosition()==4){
                                            result3=result3*1.725;
                                        }else if (customSpinner2.getSelectedItemPosition()==5){
                                            result3=result3*1.9;
                                        }

                                    }else if (customSpinner1.getSelectedItemPosition()==2){
                                        result3=(10*w)+(6.25*h)-(5*a)-161;

                                        if (customSpinner2.getSelectedItemPosition()==1){
                                            result3=result3*1.2;
                                        }else if (customSpinner2.getSelectedItemPosition()==2){
                                            result3=result3*1.375;
                                        }else if (customSpinner2.getSelectedItemPosition()==3){
                                            result3=result3*1.55;
                                        }else if (customSpinner2.getSelectedItemPosition()==4){
                                            result3=result3*1.725;
                                        }else if (customSpinner2.getSelectedItemPosition()==5){
                                            result3=result3*1.9;
                                        }


                                    }


                                    // The int cast truncates rather than rounds, so 2555.5625 is
                                    // shown as 2555.
                                    String s = String.valueOf((int) result3);

                                    tvResult3.setText(s+" سعر حرارى");
                                    // The same truncated value fills the sentence. The description
                                    // view becomes visible only after the first successful result.
                                    tvResultDesc.setText(String.format("النتيجة : أنت تحتاج أن تستهلك بمعدل %s سعرات حرارية في اليوم" , s));
                                    tvResultDesc.setVisibility(View.VISIBLE);


                                } else {Toast.makeText(So3ratActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                                }
                            } else {Toast.makeText(So3ratActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                            }
                        } else {Toast.makeText(So3ratActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                        }
                    } else {Toast.makeText(So3ratActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                    }
                } else {Toast.makeText(So3ratActivity.this, "رجاء املاء الحقول المطلوبه اولا", Toast.LENGTH_LONG).show();
                }

                hideKeyboard();
            }
        });

    }

    /**
     * Left empty because the click handler reads the selected positions straight from the
     * spinners.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Row order is meaningful: position 1 selects the +5 formula and position 2 the -161 formula
     * in onClick.
     */
    private ArrayList<CustomItem> getCustomList() {
        customlist = new ArrayList<>();
        customlist.add(new CustomItem("حدد النوع", R.drawable.ic_gender));
        customlist.add(new CustomItem("ذكر", R.drawable.ic_male));
        customlist.add(new CustomItem("انثى", R.drawable.ic_female));

        return customlist;
    }

    /**
     * Six rows: the placeholder at 0, then positions 1 to 5, which select the increasing activity
     * factors in onClick.
     */
    private ArrayList<CustomItem1> getCustomlist1() {

        customlist1 = new ArrayList<>();
        customlist1.add(new CustomItem1("اختر نوع النشاط"));
        customlist1.add(new CustomItem1("خامل او كثير الجلوس"));
        customlist1.add(new CustomItem1("نشاط خفيف 1-3 مرات فى الاسبوع"));
        customlist1.add(new CustomItem1("نشاط متوسط 3-5 مرات فى الاسبوع"));
        customlist1.add(new CustomItem1("نشاط عالى 6-7 مرات فى الاسبوع"));
        customlist1.add(new CustomItem1("نشاط عالى جداً أو ممارسة رياضية يومياً"));

        return customlist1;
    }

    /**
     * Hides the soft keyboard using the focused view's window token. It does nothing when no view
     * has focus or the service or token is unavailable.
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
