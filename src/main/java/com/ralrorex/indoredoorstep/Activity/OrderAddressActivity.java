/*
 * Collects seven delivery fields and stores them in SavePrefrence, then closes. The save button
 * first plays the click animation, then runs validation. Only when validation finds no empty field
 * are the values written and the screen finished. Nothing is returned as an activity result, so
 * other screens read the saved values from SavePrefrence.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;

/**
 * The delivery details that the cart and the order read back through SavePrefrence.
 */
public class OrderAddressActivity extends AppCompatActivity {
    /**
     * validation checks these fields in this order, and only the first empty one gets an error.
     */
    EditText full_name,mobile_number,email,address,road,city,pin_code;
    SavePrefrence savePrefrence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_address);
        savePrefrence = new SavePrefrence(this);
        full_name = findViewById(R.id.full_name);
        mobile_number = findViewById(R.id.mobile_number);
        email = findViewById(R.id.email);
        address = findViewById(R.id.address);
        road = findViewById(R.id.road);
        city = findViewById(R.id.city);
        pin_code = findViewById(R.id.pin_code);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(OrderAddressActivity.this, R.anim.clickfile));
                // validation returns true when a field is missing, hence the negation.
                if (!validation()) {
                    savePrefrence.saveOrderFulllName(full_name.getText().toString());
                    savePrefrence.saveOrderMobileNo(mobile_number.getText().toString());
                    savePrefrence.saveOrderEmailAddress(email.getText().toString());
                    savePrefrence.saveOrderAddress(address.getText().toString());
                    savePrefrence.saveOrderRoad(road.getText().toString());
                    savePrefrence.saveOrderCity(city.getText().toString());
                    savePrefrence.saveOrderPinCode(pin_code.getText().toString());
                    // finish returns to the screen that opened this one, which then reads the
                    // values from SavePrefrence.
                    finish();
                }
            }
        });
    }

    /**
     * Returns true at the first empty field in form order and sets that field's error from its
     * hint. For example, an empty city whose hint is City shows "Please enter City". A field
     * holding only spaces is not empty and passes.
     */
    public boolean validation() {
        for (EditText field : new EditText[]{full_name, mobile_number, email, address, road, city, pin_code}) {
            if (field.getText().toString().equalsIgnoreCase("")) {
                field.setError("Please enter " + field.getHint());
                return true;
            }
        }
        return false;
    }
}
