/*
 * Contact form fragment. It collects a name, mobile number, email and query, checks them, and
 * posts them with the saved user id through a Retrofit call. A click on the submit view runs
 * validation first and sends only when validation reports no error. The fields are then cleared at
 * once, without waiting for the reply. While the request runs a progress dialog is shown. A reply
 * with status "1" opens HomeActivity and finishes the host activity; any other outcome shows a
 * retry toast and leaves the user on the form.
 */
package com.ralrorex.indoredoorstep.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrorex.indoredoorstep.Activity.HomeActivity;
import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.ContactResponse;
import com.ralrorex.indoredoorstep.Retrofit.ContactResultResponse;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener, so onClick dispatches on the view id. Only the submit
 * view is handled.
 */
public class ContactUs_Fragemnt extends Fragment implements View.OnClickListener {
    LinearLayout submitbutton;
    EditText username,mobile,email,query;
    SavePrefrence savePrefrence;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout used is add_post_fragement; all five views are looked up from it by id.
        View view = inflater.inflate(R.layout.add_post_fragement,container,false);
        // If any lookup or listener setup throws, the stack trace is printed and the view is still
        // returned. In that case savePrefrence, which is created last, stays unset.
        try {

            submitbutton = view.findViewById(R.id.submitbutton);
            username = view.findViewById(R.id.username);
            mobile = view.findViewById(R.id.mobile);
            email = view.findViewById(R.id.email);
            query = view.findViewById(R.id.query);
            submitbutton.setOnClickListener(this);
            savePrefrence = new SavePrefrence(getContext());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Returns true when a field is invalid, the reverse of the usual meaning. Checks stop at the
     * first failure, so only one error is marked per click. The order is username, email, mobile
     * empty, mobile length, then query.
     */
    public boolean validation(){
        // equalsIgnoreCase("") only matches an empty string. A field of only spaces passes the
        // check.
        if (username.getText().toString().equalsIgnoreCase("")){
            username.setError("Please enter username");
            return true;
        } else if (email.getText().toString().equalsIgnoreCase("")){
            email.setError("Please enter email");
            return true;
        } else if (mobile.getText().toString().equalsIgnoreCase("")){
            mobile.setError("Please enter mobile no");
            return true;
        } else if (mobile.getText().toString().length() != 10){
            mobile.setError("Please enter valid mobile no");
            return true;
        } else if (query.getText().toString().equalsIgnoreCase("")){
            query.setError("Please enter query");
            return true;
        }


        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submitbutton:
                // The click animation starts before validation, so it plays even when the form is
                // rejected.
                view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.clickfile));
                if (!validation()) {
                    Log.e("User Id",".........." + savePrefrence.getUserId());
                    Log.e("User name",".........." + username.getText().toString());
                    Log.e("Mobile no",".........." + mobile.getText().toString());
                    Log.e("Email",".........." + email.getText().toString());
                    Log.e("query",".........." + query.getText().toString());
                    // The user id comes from SavePrefrence and is "" when none has been saved.
                    userContact(savePrefrence.getUserId(), username.getText().toString(), mobile.getText().toString(),
                            email.getText().toString(),query.getText().toString());
                    // The field values have already been read into the request arguments, so
                    // clearing them here does not affect what is sent. If the request then fails,
                    // the form is already empty.
                    username.setText("");
                    mobile.setText("");
                    email.setText("");
                    query.setText("");
                }
                break;
        }

    }

    public void userContact(String userId, String userName, String mobileNo, String emailId, String query) {
        // The dialog is final so the anonymous callback can dismiss it on either outcome.
        final ProgressDialog pd = new ProgressDialog(getContext());
        pd.setMessage("Please wait.!");
        pd.show();
        // enqueue runs the request in the background. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which is why the callbacks can touch views and dialogs
        // directly.
        RetrofitClass.createAPI().getContact(userId,userName,mobileNo,emailId,query).enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                pd.dismiss();
                // Retrofit gives a null body for non-success HTTP codes or an empty reply. Both
                // cases fall to the retry branch below.
                ContactResponse  contactResponse = response.body();
                Log.e("Response", ".............." + contactResponse);
                // The null check comes first, so getStatus is only called on a real body. Status
                // "1" is the success case and is compared ignoring case.
                if (contactResponse != null && contactResponse.getStatus().equalsIgnoreCase("1")){
                    pd.dismiss();
                    ContactResultResponse contactResultResponse =contactResponse.getContactResponse();
                    String userName = contactResultResponse.getUser_name();
                    String emailId = contactResultResponse.getEmail_id();
                    String mobileNo = contactResultResponse.getMobile_number();
                    String id = contactResultResponse.getId();
                    String query = contactResultResponse.getQuery();
                    Log.e("Email", ".............." + emailId);
                    Log.e("mobileNo", ".............." + mobileNo);
                    Log.e("id", ".............." + id);
                    Log.e("query", ".............." + query);
                    Log.e("UserName", ".............." + userName);

                    Toast.makeText(getContext(),"your query submitted successfully",Toast.LENGTH_SHORT).show();
                    // Success navigates to HomeActivity with the enter/exit animations. It then
                    // finishes the hosting activity, so Back does not return to this form.
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    getActivity().overridePendingTransition( R.anim.enter,R.anim.exit);
                    getActivity().finish();
                }else{
                    pd.dismiss();
                    Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                pd.dismiss();
                Log.e("onFailure", ".............." + t.toString());
                Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
