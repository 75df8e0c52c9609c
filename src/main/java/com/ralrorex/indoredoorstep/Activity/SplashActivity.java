/*
 * Shows the splash layout, then after a four-second delay opens either the registration screen or
 * the home screen and closes itself. The choice depends on whether the stored login value is
 * empty.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;

public class SplashActivity extends AppCompatActivity {
    SavePrefrence savePrefrence;
    private static final int SPLASH_DELAY = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        savePrefrence=new SavePrefrence(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty login value sends the user to registration. Any other value skips
                // straight to the home screen.
                if (savePrefrence.getLoginValue().equalsIgnoreCase("")){
                    startActivity(new Intent(SplashActivity.this, RegistrationActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }

                finish();
            }
        }, SPLASH_DELAY);
    }
}
