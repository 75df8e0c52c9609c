/*
 * Gson fills these four strings from the reply. RegistrationActivity stores id, user_name and
 * mobile_number only when status equals "1", ignoring case. Loginuserdetails adds no fields, so
 * login and registration replies parse the same way.
 */
package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Registration and Login: status "1" with the user, or "0" when refused.
 */
public class UserDetails {
    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private String id;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("mobile_number")
    private String mobile_number;

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_number() {
        return mobile_number;
    }
}
