package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of PrefixAmount: the price list, with status "1", or status "0" when it is empty.
 */
public class PrefixSenitizer {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<PefixSenitizerDetails> prefixSenitizerDetails;

    public String getStatus() {
        return status;
    }

    public ArrayList<PefixSenitizerDetails> getPrefixSenitizerDetails() {
        return prefixSenitizerDetails;
    }
}
