/*
 * Shows the order-placed screen. On a first launch whose onlinePay extra equals payumoney,
 * ignoring case, it also submits the order. The order fields come from the values
 * AddtoCartActivity saved in SavePrefrence before payment, sent through sendOrder, and then
 * DeleteProduct empties the server cart. Launched with no extra, as it is from the
 * cash-on-delivery route, it only shows the screen with a button back to home.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.CartList;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;
import com.ralrorex.indoredoorstep.Retrofit.SendOrderResponsee;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOrderActivity extends AppCompatActivity {
    ImageView back;
    LinearLayout orderplace;
    ProgressDialog pd;
    SavePrefrence savePrefrence;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);

        back = findViewById(R.id.back);
        orderplace = findViewById(R.id.orderplace);


        // Built here but given its message only in sendOrder, because only the online-payment
        // route shows it.
        pd = new ProgressDialog(this);

        savePrefrence = new SavePrefrence(this);


        Intent i = getIntent();
        // Skipped when savedInstanceState is non-null, so recreating the activity, for example on
        // rotation, does not submit the same order twice.
        if(i != null && savedInstanceState == null){
            String paymentType = i.getStringExtra("onlinePay");

            if(paymentType != null){

                if(paymentType.equalsIgnoreCase("payumoney")){

                    // The amount and payment type are the ones saved before payment, not
                    // recomputed from a cart.
                    sendOrder(savePrefrence.getUserId(), savePrefrence.getAllProductName(), savePrefrence.getOrderMobileNo(), savePrefrence.getAllProductArea(), "", savePrefrence.getAllProductPrice(), savePrefrence.getOrderFulllName(), savePrefrence.getOrderOrderPinCode(), savePrefrence.getOrderAddress(), savePrefrence.getOrderRoad(), savePrefrence.getOrderCity(),
                            savePrefrence.getAllProductPaymentType(), savePrefrence.getAllProductAmount(), getDateTime());
                }

            }else {
                Log.e("Else","...");
            }

        }



        // Opens home and finishes this screen so going back does not return to the confirmation.
        orderplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(ConfirmOrderActivity.this,R.anim.clickfile));
                startActivity(new Intent(ConfirmOrderActivity.this,HomeActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.exit);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Posts the order. A non-null reply closes the dialog and goes on to clear the cart. A null
     * body or a network failure shows a toast and finishes this screen, so the cart on the server
     * keeps its items.
     */
    public void sendOrder(String user_id, String sanitizer_name, String sanitizer_contact_man_number, String area_squar_feet, String quantity,  String expected_price, String full_order_name,
                          String pin_code, String order_address, String order_road, String city, String payment_mode,  String amount, String date_selected){
        pd.setMessage("Please wait.!");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        RetrofitClass.createAPI().sendOrder(user_id,sanitizer_name,sanitizer_contact_man_number,area_squar_feet,quantity,expected_price,full_order_name,pin_code,order_address,order_road,city,payment_mode,amount,date_selected).enqueue(new Callback<SendOrderResponsee>() {
            @Override
            public void onResponse(Call<SendOrderResponsee> call, Response<SendOrderResponsee> response) {
                SendOrderResponsee sendOrderResponsee=response.body();
                Log.e("Response",".............."+sendOrderResponsee);
                if(sendOrderResponsee != null) {
                    pd.dismiss();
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


                    // The cart is cleared only after the server has accepted the order.
                    DeleteProduct( savePrefrence.getUserId());
                }else {
                    pd.dismiss();
                    Toast.makeText(ConfirmOrderActivity.this, "Your order is not placed, please contact us.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SendOrderResponsee> call, Throwable t) {
                pd.dismiss();
                Log.e("onFailure",".............."+t.toString());
                Toast.makeText(ConfirmOrderActivity.this, "Your order is not placed, please contact us.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    /**
     * Same date format as the cart screen's getDateTime: two-digit day, full month name and
     * four-digit year, joined by hyphens.
     */
    public String getDateTime(){
        Calendar c = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
        String formattedDate = df.format(c.getTime());
        Log.e("DAte","........."+formattedDate);
        return formattedDate;
    }

    /**
     * Empties the server cart. On status "1" nothing more happens and the confirmation screen
     * stays up. Any other reply or a failure shows a toast, and the order still counts as placed.
     */
    public void DeleteProduct(String user_id){
        Log.e("In ","Delete product...");
        RetrofitClass.createAPI().getDeleteCartItem(user_id).enqueue(new Callback<CartList>() {
            @Override
            public void onResponse(Call<CartList> call, Response<CartList> response) {
                pd.dismiss();
                CartList cartList=response.body();
                if(cartList != null && cartList.getStatus().equalsIgnoreCase("1")){

                }else {
                    Toast.makeText(ConfirmOrderActivity.this, "Your order is placed, but your cart could not be emptied.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartList> call, Throwable t) {
                pd.dismiss();
                Log.e("onFailure",".............."+t.toString());
                Toast.makeText(ConfirmOrderActivity.this, "Your order is placed, but your cart could not be emptied.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
