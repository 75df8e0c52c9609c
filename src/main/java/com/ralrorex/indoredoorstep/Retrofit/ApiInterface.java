/*
 * Declares the remote calls the app makes, and Retrofit generates an implementation when
 * RetrofitClass.createAPI passes this interface to its builder. Each method returns a Call that
 * does nothing until it is executed or enqueued. Gson converts the response body into the declared
 * class. Every path is relative to the base URL, so one setting redirects all of them.
 */
package com.ralrorex.indoredoorstep.Retrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Default server root, used when no override property is set. It ends in a slash so the
     * relative paths below are appended after its api segment instead of replacing it.
     */
    String BASE_URL="https://api.example/api/";

    @GET("PrefixAmount")
    Call<PrefixSenitizer> getSenitizerdetails();

    /**
     * Sends the five arguments as a form-encoded body. Retrofit leaves out any field whose
     * argument is null, so the server sees that field as absent rather than empty.
     */
    @FormUrlEncoded
    @POST("cart")
    Call<AddToCartResponse> addOrderProduct(@Field("user_id") String user_id, @Field("sanitizer_name") String sanitizer_name, @Field("sanitizer_price") String sanitizer_price,
                                            @Field("sanitizer_area") String sanitizer_area, @Field("date") String date);

    // Cart Listing api
    @FormUrlEncoded
    @POST("CartListing")
    Call<CartList> getCartItemList(@Field("user_id") String userId);

    // Delete Cart Item api

    @FormUrlEncoded
    @POST("Delete")
    Call<CartList> getDeleteItem(@Field("user_id") String userId, @Field("id") String id);

    // Delete Cart Full Item api

    @FormUrlEncoded
    @POST("Remove2")
    Call<CartList> getDeleteCartItem(@Field("user_id") String userId);

    // Login Api Call
    @FormUrlEncoded
    @POST("Login")
    Call<Loginuserdetails> getLogin(
            @Field("mobile_number") String emailId,
            @Field("password") String password

    );

    // Order Details

    @FormUrlEncoded
    @POST("orders")
    Call<SendOrderResponsee> sendOrder(
            @Field("user_id") String user_id,
            @Field("sanitization_process_name") String sanitization_process_name,
            @Field("mobile_number") String mobile_number,
            @Field("area_squar_feet") String area_squar_feet,
            @Field("quantity") String quantity,
            @Field("amount") String amount,
            @Field("user_full_name") String user_full_name,
            @Field("pin_code") String pin_code,
            @Field("full_address") String full_address,
            @Field("street") String street,
            @Field("city") String city,
            @Field("payment_type") String payment_type,
            @Field("total_amount") String total_amount,
            @Field("date") String date

    );

    //Contact Details
    @FormUrlEncoded
    @POST("contact")
    Call<ContactResponse> getContact(
            @Field("user_id") String user_id,
            @Field("user_name") String user_name,
            @Field("mobile_number") String mobile_number,
            @Field("email_id") String email_id,
            @Field("query") String query

    );

    /**
     * The trailing slash in this path stays in the request URL, which no other endpoint here has.
     */
    @FormUrlEncoded
    @POST("Registration/")
    Call<UserDetails> getRegistration(
            @Field("user_name") String user_name,
            @Field("mobile_number") String mobile_number,
            @Field("password") String password

    );

    // Order Details list Api

    @FormUrlEncoded
    @POST("Orderlist")
    Call<OrderList> getOrderList(
            @Field("user_id") String user_id

    );

}
