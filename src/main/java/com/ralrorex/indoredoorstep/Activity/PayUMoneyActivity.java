package com.ralrorex.indoredoorstep.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import stubs.payumoney.PayUMoney;

/**
 * Hands the cart's amount and the payer to the payment service. Paid, the order is sent from
 * ConfirmOrderActivity; not paid, the cart opens again with its items.
 */
public class PayUMoneyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (PayUMoney.pay(intent.getStringExtra("pay_amount"), intent.getStringExtra("first_name"),
                intent.getStringExtra("get_email"), intent.getStringExtra("mobileNo"))) {
            startActivity(new Intent(this, ConfirmOrderActivity.class).putExtra("onlinePay", "payumoney"));
        } else {
            Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, AddtoCartActivity.class));
        }
        finish();
    }
}
