/*
 * Carries a sanitization process name and its amount as text, filled by Gson from the
 * sanitization_name and amount JSON keys. A key missing from the response leaves its field null.
 */
package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

public class PefixSenitizerDetails {
    @SerializedName("sanitization_name")
    private String sanitization_name;
    @SerializedName("amount")
    private String amount;

    public String getSanitization_name() {
        return sanitization_name;
    }

    public void setSanitization_name(String sanitization_name) {
        this.sanitization_name = sanitization_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
