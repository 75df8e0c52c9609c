/*
 * Gson maps the JSON keys named in @SerializedName onto these fields, so the Java names can change
 * but the key strings must match the server's reply.
 */
package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of contact: status "1" with the stored query.
 */
public class ContactResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ContactResultResponse contactResponse;

    public String getStatus() {
        return status;
    }

    public ContactResultResponse getContactResponse() {
        return contactResponse;
    }
}
