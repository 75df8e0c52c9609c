/*
 * Lists the fields of one order as text lines built from the starting intent's extras, in the
 * fixed order of DETAILS. The back button closes the screen.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrorex.indoredoorstep.R;

/**
 * One order of the history, from the values that OrderHistoryAdapter puts in the intent.
 */
public class ShowConfirmOrderDEtails extends AppCompatActivity {
    /**
     * Each key is both the intent extra name and, with underscores turned into spaces, the label.
     * For example, "Pin_code" with extra "452001" shows as "Pin code: 452001". The array order is
     * the display order.
     */
    static final String[] DETAILS = {"Sanitization_process_name", "Amount", "Area_squar_feet", "Quantity", "Date",
            "User_full_name", "Mobile_number", "Full_address", "Street", "City", "Pin_code"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_confirm_order_details);
        LinearLayout details = findViewById(R.id.details);
        for (String key : DETAILS) {
            TextView textView = new TextView(this);
            // A missing extra prints as the text null after the label.
            textView.setText(key.replace('_', ' ') + ": " + getIntent().getStringExtra(key));
            details.addView(textView);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
