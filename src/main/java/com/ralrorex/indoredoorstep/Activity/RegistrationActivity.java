/*
 * Validates the sign-up or login form, calls the server, and on success stores the user in
 * SavePrefrence and opens HomeActivity. onClick takes the mode from the tapped button, runs
 * validation in that mode, shows the progress dialog and enqueues the matching request. Both
 * requests share UserCallback, which dismisses the dialog and reads the status and user fields
 * from the reply. The same three EditTexts serve both modes, and login ignores the name.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;
import com.ralrorex.indoredoorstep.Retrofit.UserDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen before login: Register sends name, mobile number and password, Login sends mobile
 * number and password. An accepted user is saved and the home screen opens.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    EditText user_name,mobile,password;
    SavePrefrence savePrefrence;
    /**
     * Shared by both requests: onClick shows it and either callback method dismisses it.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        savePrefrence = new SavePrefrence(this);
        user_name = findViewById(R.id.user_name);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        findViewById(R.id.register).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait.!");
        // Taps outside the dialog do not close it while a request is in flight.
        pd.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns true when the form is invalid, after marking the first failing field. The checks run
     * in order: name (register only), mobile empty, mobile not ten digits, password empty. For
     * example, a login with mobile "98765" stops at the ten-digit rule and never checks the
     * password.
     */
    public boolean validation(boolean register){
        if (register && user_name.getText().toString().equalsIgnoreCase("")){
            user_name.setError("Please enter name");
            return true;
        } else if (mobile.getText().toString().equalsIgnoreCase("")){
            mobile.setError("Please enter mobile no");
            return true;
        } else if (!mobile.getText().toString().matches("[0-9]{10}")){
            mobile.setError("Please enter valid mobile no");
            return true;
        } else if (password.getText().toString().equalsIgnoreCase("")){
            password.setError("Please enter password");
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Any view other than the register button, which here is the login button, means login
        // mode.
        boolean register = view.getId() == R.id.register;
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.clickfile));
        if (!validation(register)) {
            pd.show();
            if (register) {
                RetrofitClass.createAPI().getRegistration(user_name.getText().toString(), mobile.getText().toString(),
                        password.getText().toString()).enqueue(new UserCallback<>());
            } else {
                // Login sends only mobile and password, and the name field is not read.
                RetrofitClass.createAPI().getLogin(mobile.getText().toString(), password.getText().toString())
                        .enqueue(new UserCallback<>());
            }
        }
    }

    /**
     * Saves the user that the server accepted and opens the home screen.
     */
    class UserCallback<T extends UserDetails> implements Callback<T> {
        /**
         * Retrofit on Android runs this on the main thread for both calls. T is the reply type of
         * whichever call was enqueued.
         */
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            pd.dismiss();
            UserDetails userDetails = response.body();
            // A null body, which comes from a non-success HTTP reply, is treated like status "0"
            // and gives the same toast.
            if (userDetails != null && userDetails.getStatus().equalsIgnoreCase("1")) {
                // Saves the login flag "1" plus the id, name and mobile from the reply. The
                // password comes from the field, because the reply carries none.
                savePrefrence.saveLoginValue("1");
                savePrefrence.saveUserId(userDetails.getId());
                savePrefrence.saveUserName(userDetails.getUser_name());
                savePrefrence.saveMobileNo(userDetails.getMobile_number());
                savePrefrence.saveUserPassword(password.getText().toString());
                startActivity(new Intent(RegistrationActivity.this, HomeActivity.class));
                // Finishing keeps Back on the home screen from returning to this form.
                finish();
            } else {
                Toast.makeText(RegistrationActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A network failure only closes the dialog and logs; the user sees no toast.
            pd.dismiss();
            Log.e("onFailure", ".............." + t.toString());
        }
    }
}
