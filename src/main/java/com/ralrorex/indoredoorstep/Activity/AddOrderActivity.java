/*
 * Builds a one-product order screen that reads a product name from the launching intent and
 * recomputes prices as the area field and the plus/minus buttons change. Typing an area updates
 * finalamountNew, and the order button submits that value through Addtocart with the user id from
 * SavePrefrence, the area text and today's date. The plus and minus buttons keep a separate
 * quantity-scaled subtotal and finalamount that only feed the on-screen text. After a successful
 * reply, showDialog offers a way back to ProductCategory or on to AddtoCartActivity. Every
 * navigation in the file calls finish on this activity after starting the next one.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.AddToCartResponse;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for ordering one product by area. It takes an area, prices it at ratePerSquareFoot per
 * unit plus 18% tax, and submits the order via Retrofit.
 */
public class AddOrderActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout orderplace,book_more;
    TextView sentizerprice_text,quantity,amountvalue;
    EditText squrefit;
    ImageView add_cart;
    TextView senatizername,plus_button,minus_button;
    ImageView back;
    /**
     * Price per unit of area, set to 2 in onCreate; every price computation here multiplies the
     * parsed area by it.
     */
    int ratePerSquareFoot;
   String senatizernamevalue;
    /**
     * Taxed, quantity-scaled total from the plus/minus buttons; it is only displayed and never
     * submitted.
     */
    int finalamount=0;
    /**
     * Changed only by plus/minus; it cannot drop below zero because minus decrements only when it
     * is nonzero.
     */
    int quantitynumber=0;
    SavePrefrence savePrefrence;
    int subtotal;
    /**
     * Taxed price from the area text watcher, and the amount sent by the order button; it stays 0
     * until an area is typed.
     */
    int finalamountNew=0;
    /**
     * Untaxed area price computed by the text watcher, kept between edits.
     */
    int finalprise1;
    /**
     * Kept as a field so the button listeners inside showDialog can dismiss it.
     */
    Dialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addorderlayout);
        savePrefrence=new SavePrefrence(this);
        // getStringExtra returns null when the extra is absent; this value is both shown and sent
        // as the order name.
        senatizernamevalue=getIntent().getStringExtra("senatizername");
        orderplace=findViewById(R.id.orderplace);
        sentizerprice_text=findViewById(R.id.sentizerprice_text);
        quantity=findViewById(R.id.quantity);
        amountvalue=findViewById(R.id.amountvalue);
        squrefit=findViewById(R.id.squrefit);
        add_cart=findViewById(R.id.add_cart);
        book_more=findViewById(R.id.book_more);

        // Assigned before the text watcher is attached, so the first edit already prices with it.
        ratePerSquareFoot = 2;

        senatizername=findViewById(R.id.senatizername);
        plus_button=findViewById(R.id.plus_button);
        minus_button=findViewById(R.id.minus_button);
        senatizername.setText(senatizernamevalue);
        orderplace.setOnClickListener(this);
        plus_button.setOnClickListener(this);
        book_more.setOnClickListener(this);
        add_cart.setOnClickListener(this);
        minus_button.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(AddOrderActivity.this, R.anim.clickfile));
                startActivity(new Intent(AddOrderActivity.this, ProductCategory.class));
                finish();
            }
        });
        // Starts the display at zero quantity and a placeholder price.
        quantity.setText(""+quantitynumber);

        if (quantitynumber==0){
            sentizerprice_text.setText("00");
        }
        squrefit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("Text","............."+s);
                // Skipping empty text, such as after the field is cleared, avoids parseInt on an
                // empty string; the last shown price then stays in place.
                if (s.length()>0){

                    finalprise1 =  ratePerSquareFoot*Integer.parseInt(squrefit.getText().toString().trim());
                    // price including 18% tax
                    finalamountNew =  finalprise1+(finalprise1*18)/100;
                    sentizerprice_text.setText(String.valueOf(finalamountNew ));

                    // Both views get the same taxed value here, whereas plus/minus put the untaxed
                    // subtotal in sentizerprice_text.
                    amountvalue.setText(String.valueOf(finalamountNew ));
                }

            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.orderplace:

                if (squrefit.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(AddOrderActivity.this, "Please enter area ", Toast.LENGTH_SHORT).show();
                }else {
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.clickfile));

                    // Submits the watcher's finalamountNew, the area exactly as typed, and the
                    // date string from getDateTime.
                    Addtocart(savePrefrence.getUserId(),senatizernamevalue,String.valueOf(finalamountNew),squrefit.getText().toString(),getDateTime());
                }

                break;
            case R.id.plus_button:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.clickfile));
                if (!squrefit.getText().toString().equalsIgnoreCase("")){
                    // The unit price is recomputed from the current area on each tap, so an edited
                    // area takes effect immediately: area 50 with quantity 2 gives areaprice 100,
                    // subtotal 200, finalamount 236.
                    int areaprice =  ratePerSquareFoot*Integer.parseInt(squrefit.getText().toString().trim());

                    quantitynumber=quantitynumber+1;
                    quantity.setText(""+quantitynumber);
                    subtotal =  quantitynumber*areaprice;
                    sentizerprice_text.setText(""+subtotal);
                    finalamount = subtotal+(subtotal*18)/100;
                    amountvalue.setText(finalamount+" ₹");
                }else {
                    Toast.makeText(this, "Firstly enter square fit ", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.minus_button:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.clickfile));
                if (!squrefit.getText().toString().equalsIgnoreCase("")){
                     int areaprice =  ratePerSquareFoot*Integer.parseInt(squrefit.getText().toString().trim());

                    // At zero, the quantity and subtotal stay as they are; the lines after this
                    // branch refresh the views in both cases.
                    if (quantitynumber!=0){
                        quantitynumber=quantitynumber-1;
                        subtotal =  quantitynumber*areaprice;

                        finalamount = subtotal+(subtotal*18)/100;
                        amountvalue.setText(finalamount+" ₹");
                    }else
                        quantitynumber=0;

                    // Runs for both branches, so a tap at zero still redraws the current subtotal
                    // and quantity.
                    sentizerprice_text.setText(""+subtotal);
                    quantity.setText(""+quantitynumber);
                }else {
                    Toast.makeText(this, "Firstly enter square fit ", Toast.LENGTH_SHORT).show();
                }

                break;
                case R.id.add_cart:
                    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.clickfile));
                // Opens the cart directly without submitting anything.
                startActivity(new Intent(AddOrderActivity.this, AddtoCartActivity.class));
                    finish();
                break;
            case R.id.book_more:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.clickfile));
                startActivity(new Intent(AddOrderActivity.this, ProductCategory.class));
                    finish();
                break;
                default:break;
        }
    }
    /**
     * A progress dialog blocks the screen until a callback dismisses it on every path. Retrofit
     * delivers callbacks on the main thread, so the UI calls here are allowed. A null body, for
     * example from a non-2xx reply, is treated as failure. A network failure is logged and the
     * user is asked to try again.
     */
    public void Addtocart(String userId,String name,String prize,String area,String date) {
        ProgressDialog pd;
        pd = new ProgressDialog(AddOrderActivity.this);
        pd.setMessage("Please wait.!");
        pd.show();
        // enqueue runs the request asynchronously, so this method returns before either callback
        // fires and the dialog stays up meanwhile.
        Call<AddToCartResponse> call=RetrofitClass.createAPI().addOrderProduct(userId,name,prize,area,date);
        call.enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                AddToCartResponse getdata=response.body();

                Log.e("Response",".............."+getdata);
                if (getdata!=null){
                    pd.dismiss();
                    // The returned fields are only logged; nothing on screen uses them.
                    String senitizer_name=getdata.getSanitizer_name();
                    String area = getdata.getSanitizer_area();


                    String price=getdata.getSanitizer_price();

                    String date=getdata.getDate();
                    Log.e("senitizer_name",".............."+senitizer_name);
                    Log.e("area",".............."+area);
                    Log.e("price",".............."+price);
                    Log.e("date",".............."+date);


                    Toast.makeText(AddOrderActivity.this, "Product add successfully", Toast.LENGTH_SHORT).show();
                    // The choice dialog appears only after a non-null body.
                    showDialog();

                }else {
                    pd.dismiss();
                    Toast.makeText(AddOrderActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                pd.dismiss();
                // t.toString() logs the exception class and message for a network or conversion
                // failure.
                Log.e("onFailure",".............."+t.toString());
                Toast.makeText(AddOrderActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Returns today's date in the pattern dd-MM-yyyy, two-digit day and month then four-digit
     * year, using Calendar's default time zone.
     */
    public String getDateTime() {
        // Get the date today using Calendar object.
        String date;
        Calendar calendar = Calendar.getInstance();
        // SimpleDateFormat is created per call, so no instance is shared between calls.
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        date=dateFormat.format(calendar.getTime());
        Log.e("DAte","........."+date);
        return date;

    }
    /**
     * Touches outside the dialog do not close it, so the user leaves through one of its two
     * buttons, and each button leaves the activity.
     */
    public void showDialog() {
        dialog = new Dialog(AddOrderActivity.this);
        dialog.setContentView(R.layout.custom_dailog);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout countinue=dialog.findViewById(R.id.countinue);
        LinearLayout check_out=dialog.findViewById(R.id.check_out);
        dialog.show();
        countinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first closes the dialog window before the activity finishes.
                dialog.dismiss();
                view.startAnimation(AnimationUtils.loadAnimation(AddOrderActivity.this, R.anim.clickfile));
                startActivity(new Intent(AddOrderActivity.this, ProductCategory.class));
                finish();
            }
        });
        check_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                view.startAnimation(AnimationUtils.loadAnimation(AddOrderActivity.this, R.anim.clickfile));
                // The check-out button leads to the cart screen, the same destination as the
                // add_cart icon.
                startActivity(new Intent(AddOrderActivity.this, AddtoCartActivity.class));
                finish();
            }
        });
    }
}
