/*
 * Holds the five strings of one stored query, each read from the JSON key in its annotation. With
 * no setters, Gson fills the fields by reflection and callers only read them.
 */
package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * A query stored by contact.
 */
public class ContactResultResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("mobile_number")
    private String mobile_number;
    @SerializedName("email_id")
    private String email_id;
    @SerializedName("query")
    private String query;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getQuery() {
        return query;
    }
}
