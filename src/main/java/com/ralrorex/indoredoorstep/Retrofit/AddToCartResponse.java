/*
 * Holds the JSON body returned by the cart endpoint. Gson fills it through the converter that is
 * set up when the API is created. Each annotated field takes the key named in its annotation, and
 * every value stays a String, including the price.
 */
package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

public class AddToCartResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("sanitizer_name")
    private String sanitizer_name;
    @SerializedName("sanitizer_price")
    private String sanitizer_price;
    @SerializedName("sanitizer_area")
    private String sanitizer_area;
    @SerializedName("date")
    private String date;

    /**
     * This field has no annotation, so the default Gson fills it only from a key spelled exactly
     * getTotalAmount. Otherwise it stays null unless the setter is called.
     */
    String getTotalAmount;

    public String getGetTotalAmount() {
        return getTotalAmount;
    }

    public void setGetTotalAmount(String getTotalAmount) {
        this.getTotalAmount = getTotalAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSanitizer_name() {
        return sanitizer_name;
    }

    public void setSanitizer_name(String sanitizer_name) {
        this.sanitizer_name = sanitizer_name;
    }

    public String getSanitizer_price() {
        return sanitizer_price;
    }

    public void setSanitizer_price(String sanitizer_price) {
        this.sanitizer_price = sanitizer_price;
    }

    public String getSanitizer_area() {
        return sanitizer_area;
    }

    public void setSanitizer_area(String sanitizer_area) {
        this.sanitizer_area = sanitizer_area;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
