/*
 * Shows the user's cart and turns it into an order. onCreate shows a progress dialog and asks the
 * server for the cart. getCartItem copies the returned items into the static getAllData list,
 * fills the RecyclerView, and sets the total and the payment method from that list. The
 * place-order button then takes one of two routes. Above 3000 it saves the order in SavePrefrence
 * and opens PayUMoneyActivity. At or below 3000 it calls sendOrder, which on a non-null reply
 * calls DeleteProduct, which opens ConfirmOrderActivity. The progress dialog stays up from each
 * request until its callback closes it.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.Adapter.GetOrderAdapter;
import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.AddToCartResponse;
import com.ralrorex.indoredoorstep.Retrofit.CartList;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;
import com.ralrorex.indoredoorstep.Retrofit.SendOrderResponsee;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cart screen; getAllData must hold the fetched items before the price, name and area helpers are
 * called, and those helpers all read from that list.
 */
public class AddtoCartActivity extends AppCompatActivity {
    Button shop_now;
    /**
     * Static, so other classes can set the shown total through the class without a reference to
     * this activity.
     */
    public static TextView amount_price;
    RecyclerView cart_item_list;
    LinearLayout list_view,change_address_layout,address_layout,empty_cart,place_order;
    ImageView back;
    ProgressDialog pd;
    /**
     * Static lists: getAllData holds the copied cart items every helper reads, getLoginData holds
     * the raw server list, and getCartData is declared but never assigned here.
     */
    public static ArrayList<AddToCartResponse> getAllData,getLoginData,getCartData;
    /**
     * Static so the adapter created in getCartItem can be reached without a reference to this
     * activity.
     */
    public static GetOrderAdapter adapter;
    SavePrefrence savePrefrence;
    /**
     * Static address label, refreshed in onResume from the saved order address.
     */
    public static TextView address;
    RadioButton select_radio_button;
    TextView user_name,placeorder_text,method_text;

    /**
     * Cart total in whole units, set after the fetch and again by the adapter's change callback;
     * while it is 0, tapping place order does nothing.
     */
    int totalAmount = 0;
    /**
     * Either "PayUMoney" or "Cash on delivery", picked from the total with the same 3000
     * threshold; it is sent as the order's payment mode.
     */
    String paymentType = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addto_cart);

        shop_now = findViewById(R.id.shop_now);
        cart_item_list = findViewById(R.id.cart_item_list);
        address_layout = findViewById(R.id.address_layout);
        placeorder_text = findViewById(R.id.placeorder_text);
        select_radio_button = findViewById(R.id.select_radio_button);
        list_view = findViewById(R.id.list_view);
        change_address_layout = findViewById(R.id.change_address_layout);
        address = findViewById(R.id.address);
        empty_cart = findViewById(R.id.empty_cart);
        method_text = findViewById(R.id.method_text);
        place_order = findViewById(R.id.place_order);
        amount_price = findViewById(R.id.amount_price);


        pd = new ProgressDialog(this);
        pd.setMessage("Please wait.!");
        pd.setCanceledOnTouchOutside(false);
        // The dialog is shown before the cart request starts, and only getCartItem's callbacks
        // dismiss it.
        pd.show();

        back = findViewById(R.id.back);
        user_name = findViewById(R.id.user_name);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(AddtoCartActivity.this,R.anim.clickfile));
                finish();
            }
        });

        savePrefrence = new SavePrefrence(this);
        Log.e("User Id",".."+savePrefrence.getUserId());

        // Asynchronous; the list, total and payment method stay unset until the response arrives.
        getCartItem(savePrefrence.getUserId());


        change_address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(AddtoCartActivity.this,R.anim.clickfile));
                // onResume runs again when the user comes back, so the new address shows without
                // reloading the cart.
                startActivity(new Intent(AddtoCartActivity.this,OrderAddressActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }
        });

        shop_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(AddtoCartActivity.this,R.anim.clickfile));
                startActivity(new Intent(AddtoCartActivity.this,ProductCategory.class));
                // Finishing here means going back from the category screen does not return to this
                // cart.
                finish();
            }
        });



        place_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(AddtoCartActivity.this,R.anim.clickfile));
                Log.e("totalAmount","..."+totalAmount);

                // If the saved order address is empty, no order is sent and a toast asks for one.
                if(!savePrefrence.getOrderAddress().equalsIgnoreCase("")) {

                    if (totalAmount != 0) {


                        // The route comes from getTotalCost() over getAllData, but the amount sent
                        // is totalAmount, which the adapter callback may have changed. For
                        // example, prices 1200 and 2000 sum to 3200 and go to PayUMoney, while
                        // 1500 and 1500 sum to 3000 and go to cash on delivery.
                        if(getTotalCost() > 3000){
                            // These values are stored before leaving because ConfirmOrderActivity
                            // reads them back to send the order once its onlinePay extra is
                            // payumoney.
                            savePrefrence.saveAllProductPrice( getAllPrice());
                            savePrefrence.saveAllProductName(getAllName());
                            savePrefrence.saveAllProductArea(getAllArea());
                            savePrefrence.saveAllProductAmount(String.valueOf(totalAmount));
                            savePrefrence.saveAllProductPaymentType(paymentType);

                            Intent intent  = new Intent(AddtoCartActivity.this, PayUMoneyActivity.class);
                            intent.putExtra("pay_amount",String.valueOf(totalAmount));
                            intent.putExtra("first_name",savePrefrence.getOrderFulllName());
                            intent.putExtra("get_email",savePrefrence.getOrderEmailAddress());
                            intent.putExtra("mobileNo",savePrefrence.getMobileNo());
                            startActivity(intent);
                            // Finished so the cart screen is not on the back stack during payment.
                            finish();

                        }else {

                            Log.e("Get All Name..", "...." + getAllName());
                            Log.e("Get All Area..", "...." + getAllArea());
                            Log.e("Get All Price..", "...." + getAllPrice());

                            // Quantity is sent empty. Names, areas and prices go as
                            // space-separated strings built in the same item order, so their
                            // positions match.
                            sendOrder(savePrefrence.getUserId(), getAllName(), savePrefrence.getOrderMobileNo(), getAllArea(), "", getAllPrice(), savePrefrence.getOrderFulllName(), savePrefrence.getOrderOrderPinCode(), savePrefrence.getOrderAddress(),
                                    savePrefrence.getOrderRoad(), savePrefrence.getOrderCity(),
                                    paymentType, String.valueOf(totalAmount), getDateTime());
                        }


                    }

                }else {
                    Toast.makeText(AddtoCartActivity.this, "Please enter your address", Toast.LENGTH_SHORT).show();
                }

            }
        });




    }


    @Override
    protected void onResume() {
        super.onResume();

        Log.e("In On resume..","");

        // Runs after onCreate and after each return from the address screen, so the label always
        // shows the latest saved address.
        if(savePrefrence.getOrderAddress().equalsIgnoreCase("")){
            address.setTextColor(Color.RED);
            address.setText("Please Enter your address details");
        }else {
            address.setTextColor(Color.BLACK);
            address.setText(savePrefrence.getOrderAddress());
            user_name.setText(savePrefrence.getOrderFulllName());

        }

    }

    /**
     * Fetches the cart for user_id, rebuilds getAllData, fills the list, and sets totalAmount,
     * paymentType and the button texts. A null body shows a toast and leaves the previous screen
     * state unchanged.
     */
    public void getCartItem(String user_id){
        RetrofitClass.createAPI().getCartItemList(user_id).enqueue(new Callback<CartList>() {
            @Override
            public void onResponse(Call<CartList> call, Response<CartList> response) {
                pd.dismiss();
                CartList cartList=response.body();
                if(cartList == null){
                    Toast.makeText(AddtoCartActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("Response",".............."+cartList.getStatus());
                String status = cartList.getStatus();
                // Both lists are replaced on every fetch, so items from an earlier fetch never
                // carry over.
                getAllData = new ArrayList<>();
                getLoginData = new ArrayList<>();
                // Status "1" means the cart has items. Any other status shows the empty-cart view
                // instead.
                if(status.equalsIgnoreCase("1")){
                    list_view.setVisibility(View.VISIBLE);
                    empty_cart.setVisibility(View.GONE);
                    cart_item_list.setVisibility(View.VISIBLE);
                    getLoginData = cartList.getCartItemListREsponses();


                    // Each server item is copied into a new AddToCartResponse with only id, user
                    // id, date, area, name and price filled in.
                    for (int i = 0; i<getLoginData.size();i++){

                        AddToCartResponse addToCartResponse = new AddToCartResponse();
                        Log.e("ProductId","...."+getLoginData.get(i).getId());
                        addToCartResponse.setId(getLoginData.get(i).getId());
                        addToCartResponse.setUser_id(getLoginData.get(i).getUser_id());
                        addToCartResponse.setDate(getLoginData.get(i).getDate());
                        addToCartResponse.setSanitizer_area(getLoginData.get(i).getSanitizer_area());
                        addToCartResponse.setSanitizer_name(getLoginData.get(i).getSanitizer_name());
                        addToCartResponse.setSanitizer_price(getLoginData.get(i).getSanitizer_price());
                        // Integer.valueOf throws NumberFormatException if a price is not integer
                        // text, which stops this callback.
                        Log.e("Prize","...."+Integer.valueOf( getLoginData.get(i).getSanitizer_price()));
                        getAllData.add(addToCartResponse);
                    }

                    Log.e("Get Total Cost..","...."+getTotalCost());



                    adapter = new GetOrderAdapter(AddtoCartActivity.this,getAllData);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(AddtoCartActivity.this);
                    cart_item_list.setLayoutManager(mLayoutManager);
                    cart_item_list.setItemAnimator(new DefaultItemAnimator());
                    cart_item_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    amount_price.setText(String.valueOf(getTotalCost()));

                    totalAmount = getTotalCost();

                    // Same 3000 threshold as the place-order click, so the label matches the route
                    // the button will take.
                    if(getTotalCost() > 3000){


                        method_text.setText("PayUMoney");
                        paymentType = "PayUMoney";
                        placeorder_text.setText("Proceed to pay");

                    }else {
                        method_text.setText("Cash on delivery");
                        paymentType = "Cash on delivery";
                        placeorder_text.setText("Place order");

                    }

                    // When the adapter reports a change, the total comes from the adapter's static
                    // getTotalAmount instead of getTotalCost(), and the empty view and payment
                    // method are updated to match.
                    adapter.setOnDataChangeListener(new GetOrderAdapter.OnDataChangeListener() {
                        @Override
                        public void onDataChanged(int size) {
                            amount_price.setText(String.valueOf(GetOrderAdapter.getTotalAmount));

                            totalAmount = GetOrderAdapter.getTotalAmount;

                            // A total of 0 is treated as an emptied cart and switches to the
                            // empty-cart view.
                            if(totalAmount == 0){
                                empty_cart.setVisibility(View.VISIBLE);
                                list_view.setVisibility(View.GONE);

                            }

                            if(GetOrderAdapter.getTotalAmount > 3000){
                                method_text.setText("PayUMoney");
                                paymentType = "PayUMoney";
                                placeorder_text.setText("Proceed to pay");

                            }else {
                                method_text.setText("Cash on delivery");
                                paymentType = "Cash on delivery";
                                placeorder_text.setText("Place order");

                            }

                            // Resets the adapter's static getchangePrice to 0 after each change
                            // has been applied here.
                            GetOrderAdapter.getchangePrice = 0;

                        }
                    });




                }else {
                    empty_cart.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CartList> call, Throwable t) {
                pd.dismiss();
                Log.e("onFailure",".............."+t.toString());
                Toast.makeText(AddtoCartActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sums each item's price parsed as an int; an empty list gives 0. For example, "1200" and
     * "2000" give 3200. A non-integer price throws NumberFormatException.
     */
    public int getTotalCost() {
        int cost=0;
        for(AddToCartResponse item : getAllData){
            cost += Integer.parseInt(item.getSanitizer_price());
        }
        return cost;
    }

    /**
     * Joins item names with a space after each, including the last; names "A" and "B" give "A B ".
     * getAllPrice and getAllArea build their strings the same way.
     */
    public String getAllName() {
        String names= "";
        for(AddToCartResponse item : getAllData){
            names += item.getSanitizer_name()+" ";
        }
        return names;
    }

    public String getAllPrice() {
        String prices= "";
        for(AddToCartResponse item : getAllData){
            prices += item.getSanitizer_price()+" ";
        }
        return prices;
    }

    public String getAllArea() {
        String areas= "";
        for(AddToCartResponse item : getAllData){
            areas += item.getSanitizer_area()+" ";
        }
        return areas;
    }


    /**
     * Posts the order with these fields. The dialog shown here stays up on a non-null reply until
     * DeleteProduct's callback closes it. A null body or a network failure closes it and shows a
     * toast, and the user stays on the cart.
     */
    public void sendOrder(String user_id, String sanitizer_name, String sanitizer_contact_man_number, String area_squar_feet, String quantity,  String expected_price, String full_order_name,
                          String pin_code, String order_address, String order_road, String city, String payment_mode,  String amount, String date_selected){
        pd.show();

        RetrofitClass.createAPI().sendOrder(user_id,sanitizer_name,sanitizer_contact_man_number,area_squar_feet,quantity,expected_price,full_order_name,pin_code,order_address,order_road,city,payment_mode,amount,date_selected).enqueue(new Callback<SendOrderResponsee>() {
            @Override
            public void onResponse(Call<SendOrderResponsee> call, Response<SendOrderResponsee> response) {
                SendOrderResponsee sendOrderResponsee=response.body();
                Log.e("Response",".............."+sendOrderResponsee);
                if(sendOrderResponsee != null) {
                    Log.e("getAmount", ".............." + sendOrderResponsee.getAmount());
                    Log.e("getArea_squar_feet", ".............." + sendOrderResponsee.getArea_squar_feet());
                    Log.e("getCity", ".............." + sendOrderResponsee.getCity());
                    Log.e("getFull_address", ".............." + sendOrderResponsee.getFull_address());
                    Log.e("getMobile_number", ".............." + sendOrderResponsee.getMobile_number());
                    Log.e("getPin_code", ".............." + sendOrderResponsee.getPin_code());
                    Log.e("getQuantity", ".............." + sendOrderResponsee.getQuantity());
                    Log.e("getStreet", ".............." + sendOrderResponsee.getStreet());
                    Log.e("getUser_full_name", ".............." + sendOrderResponsee.getUser_full_name());
                    Log.e("getSanitization", "_process_name.............." + sendOrderResponsee.getSanitization_process_name());
                    Log.e("getUser_full_name", ".............." +  savePrefrence.getUserId());

                    // The cart is cleared on the server only after the order reply arrives, so a
                    // failed order leaves the cart as it was.
                    DeleteProduct( savePrefrence.getUserId());
                }else {
                    pd.dismiss();
                   Toast.makeText(AddtoCartActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendOrderResponsee> call, Throwable t) {
                pd.dismiss();
                Log.e("onFailure",".............."+t.toString());
                Toast.makeText(AddtoCartActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public String getDateTime(){
        Calendar c = Calendar.getInstance();

        // Gives a two-digit day, the full month name and a four-digit year, joined by hyphens in
        // the default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
        String formattedDate = df.format(c.getTime());
        Log.e("DAte","........."+formattedDate);
        return formattedDate;
    }

    /**
     * Empties the server cart for user_id. Only a status of "1" opens ConfirmOrderActivity, with
     * no onlinePay extra so it does not send the order again, and finishes this screen. Otherwise
     * the user stays here with a toast saying the order was placed.
     */
    public void DeleteProduct(String user_id){
        Log.e("In ","Delete product...");
        RetrofitClass.createAPI().getDeleteCartItem(user_id).enqueue(new Callback<CartList>() {
            @Override
            public void onResponse(Call<CartList> call, Response<CartList> response) {
                pd.dismiss();
                CartList cartList=response.body();
                if(cartList != null && cartList.getStatus().equalsIgnoreCase("1")){
                    startActivity(new Intent(AddtoCartActivity.this, ConfirmOrderActivity.class));
                    overridePendingTransition(R.anim.enter,R.anim.exit);
                    finish();
                    Toast.makeText(AddtoCartActivity.this, "Your order add successfully", Toast.LENGTH_SHORT).show();
                    Log.e("Response",".............."+cartList.getStatus());
                }else {
                    Toast.makeText(AddtoCartActivity.this, "Your order is placed, but your cart could not be emptied.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartList> call, Throwable t) {
                pd.dismiss();
                Log.e("onFailure",".............."+t.toString());
                Toast.makeText(AddtoCartActivity.this, "Your order is placed, but your cart could not be emptied.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
