package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of CartListing, Delete and Remove2: status "1" on success (CartListing: with the user's
 * items), else "0".
 */
public class CartList {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<AddToCartResponse> cartItemListREsponses;

    public String getStatus() {
        return status;
    }

    public ArrayList<AddToCartResponse> getCartItemListREsponses() {
        return cartItemListREsponses;
    }
}
