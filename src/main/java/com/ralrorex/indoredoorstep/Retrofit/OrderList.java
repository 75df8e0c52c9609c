package com.ralrorex.indoredoorstep.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of Orderlist: status "1" with the user's orders, or "0" when there are none.
 */
public class OrderList {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private ArrayList<OrderListREsponse> orderListREsponses;

    public String getStatus() {
        return status;
    }

    public ArrayList<OrderListREsponse> getOrderListREsponses() {
        return orderListREsponses;
    }
}
