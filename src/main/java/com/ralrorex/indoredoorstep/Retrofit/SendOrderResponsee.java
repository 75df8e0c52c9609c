package com.ralrorex.indoredoorstep.Retrofit;

/**
 * Reply of orders: the order as stored, of the same form as an order of Orderlist.
 */
public class SendOrderResponsee extends OrderListREsponse {
}
