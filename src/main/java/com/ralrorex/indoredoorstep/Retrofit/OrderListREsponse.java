/*
 * Carries one order as fourteen string fields, each filled by Gson from the JSON key in its
 * annotation, with a getter and setter for every field. Every value stays text, amounts and dates
 * included, so any arithmetic or date handling needs parsing by the caller. Gson writes the fields
 * directly and does not call the setters.
 */
package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * An order as stored by orders and listed by Orderlist.
 */
public class OrderListREsponse {
    /**
     * The server's order id. It is not among the values ShowConfirmOrderDEtails displays.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String user_id;
    /**
     * Holds the raw process name, such as "Home". The history list adds " Sanitizer" when
     * displaying it, while the details screen shows the name unchanged.
     */
    @SerializedName("sanitization_process_name")
    private String sanitization_process_name;
    /**
     * Returned exactly as sent: the history test sends "150" and the details screen shows "Area
     * squar feet: 150".
     */
    @SerializedName("area_squar_feet")
    private String area_squar_feet;
    /**
     * May be empty. The history test sends "" and the details line ends right after "Quantity: ".
     */
    @SerializedName("quantity")
    private String quantity;
    /**
     * ShowConfirmOrderDEtails shows this amount only; total_amount is not one of its extras.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("user_full_name")
    private String user_full_name;
    @SerializedName("mobile_number")
    private String mobile_number;
    @SerializedName("pin_code")
    private String pin_code;
    @SerializedName("full_address")
    private String full_address;
    @SerializedName("street")
    private String street;
    @SerializedName("city")
    private String city;
    /**
     * Text as the server returns it, shown unparsed after "Order on " in the history list.
     */
    @SerializedName("date")
    private String date;
    /**
     * A separate string from amount. Nothing here derives one from the other.
     */
    @SerializedName("total_amount")
    private String total_amount;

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

    public String getSanitization_process_name() {
        return sanitization_process_name;
    }

    public void setSanitization_process_name(String sanitization_process_name) {
        this.sanitization_process_name = sanitization_process_name;
    }

    public String getArea_squar_feet() {
        return area_squar_feet;
    }

    public void setArea_squar_feet(String area_squar_feet) {
        this.area_squar_feet = area_squar_feet;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getPin_code() {
        return pin_code;
    }

    public void setPin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
