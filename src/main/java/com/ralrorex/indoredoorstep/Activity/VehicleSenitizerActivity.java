/*
 * Lets the user pick a vehicle category for a sanitizer order, shows its price plus 18 percent,
 * and posts the order to the server as a cart item. Choosing a spinner entry fills shared fields
 * with the category label, unit price and vehicle count. The price display and the order button
 * both read those fields. The order button recomputes the total and sends it with the stored user
 * id, the sanitizer name from the launching intent and today's date. A successful reply opens a
 * dialog that leads either back to the category list or to the cart.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.AddToCartResponse;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleSenitizerActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Sanitizer name passed in the launching intent under the key "senatizername". It is shown in
     * the header and sent as the order's name.
     */
    String senatizernamevalue;
    TextView senatizername;
    Spinner spinner_vehicle;
    ImageView add_cart;
    Dialog dialog;
    /**
     * Label of the current spinner choice, sent as the order's area field. It stays empty until a
     * selection is made.
     */
    String getVehicalType="";
    LinearLayout book_more;
    LinearLayout orderplace;
    SavePrefrence savePrefrence;
    /**
     * Total including 18 percent, recalculated both by TotalAmount and by the order button.
     */
    int finalamountNew=0;
    TextView min_no_required;
    /**
     * Vehicle count fixed by the chosen category in onItemSelected; the user does not enter it.
     */
    int numberOfVehicles;
    int finalprise1;
    /**
     * Unit price of the chosen category. It stays zero until a category is selected, and the order
     * button refuses to send while it is zero.
     */
    int vehiclePrice=0;
    TextView sentizerprice_text;
    /**
     * Spinner entries. onItemSelected matches these exact strings case-insensitively, so renaming
     * an entry here needs the same change there.
     */
    String[] vehicleTypes = {"Two Wheelers", "Three Wheelers","Car Sedan & Hatch Back", "Card SUV / 7 Seater",
             "BUS/Truck 6-8 Tyres","Bus Volvo/ Truck 10-12 Tyres","Aircraft"
            };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_senitizer);
        savePrefrence=new SavePrefrence(this);
        senatizernamevalue=getIntent().getStringExtra("senatizername");


        min_no_required=findViewById(R.id.min_no_required);
        sentizerprice_text=findViewById(R.id.sentizerprice_text);
        senatizername=findViewById(R.id.senatizername);
        senatizername.setText(senatizernamevalue);

        spinner_vehicle=findViewById(R.id.spinner_vehicle);
        orderplace=findViewById(R.id.orderplace);
        book_more = findViewById(R.id.book_more);
        add_cart =findViewById(R.id.add_cart);
        // The listener is attached before the adapter, so selection events, including the
        // spinner's initial one, reach onItemSelected and set the price fields.
        spinner_vehicle.setOnItemSelectedListener(this);

        //Creating the Array adapter for the dropdown
        ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,vehicleTypes);
        //setting the view of array adapter to dropdown style.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the Adapter
        spinner_vehicle.setAdapter(adapter);



        // Leaves for the category list and finishes this screen, so Back does not return here.
        book_more.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             view.startAnimation(AnimationUtils.loadAnimation(VehicleSenitizerActivity.this,
                                                     R.anim.clickfile));
                                             startActivity(new Intent(VehicleSenitizerActivity.this, ProductCategory.class));
                                             finish();
                                         }
                                     }
        );

        // Opens the cart directly without placing an order, then finishes this screen.
        add_cart.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 view.startAnimation(AnimationUtils.loadAnimation(VehicleSenitizerActivity.this,
                                                         R.anim.clickfile));
                                                 startActivity(new Intent(VehicleSenitizerActivity.this, AddtoCartActivity.class));
                                                 finish();
                                             }
                                         }
        );

        orderplace.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                view.startAnimation(AnimationUtils.loadAnimation(VehicleSenitizerActivity.this,
                                                        R.anim.clickfile));

                                                // Guards against ordering before a category has set
                                                // a nonzero unit price.
                                                if (vehiclePrice!=0){
                                                    Log.e("numberOfVehicles","..."+numberOfVehicles);
                                                    Log.e("vehiclePrice","..."+vehiclePrice);
                                                    // Same arithmetic as TotalAmount, redone here from
                                                    // the current fields. For Two Wheelers, 12*80=960,
                                                    // then 960*18/100=172 after integer division, giving
                                                    // 1132.
                                                    finalprise1=numberOfVehicles*vehiclePrice;
                                                    finalamountNew=finalprise1+((finalprise1*18)/100);
                                                    Log.e("finalamountNew","....."+finalamountNew);

                                                    // The total is sent as a string, the vehicle
                                                    // category goes in the area parameter, and the date
                                                    // is formatted by getDateTime.
                                                    Addtocart(savePrefrence.getUserId(),senatizernamevalue,String.valueOf(finalamountNew),getVehicalType,getDateTime());

                                                }
                                            }
                                        }
        );

    }


    /**
     * Posts one order line through Retrofit's asynchronous call and shows a progress dialog until
     * a reply or failure arrives. On Android, Retrofit runs the callbacks on the main thread, so
     * toasts and the dialog can be shown from them.
     */
    public void Addtocart(String user_id,String sanitizer_name,String sanitizer_price,String sanitizer_area,String date) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait.!");
        pd.show();

        Call<AddToCartResponse> call = RetrofitClass.createAPI().addOrderProduct(user_id,sanitizer_name,sanitizer_price,sanitizer_area,date);
        call.enqueue(new Callback<AddToCartResponse>() {
            @Override
            public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                AddToCartResponse dto = response.body();
                Log.e("Response", ".............." + dto);

                // A missing body, as with a non-success HTTP status, is treated like a failure and
                // only shows a retry toast.
                if (dto != null) {
                    pd.dismiss();

                    String senitizer_name =dto.getSanitizer_name();
                    String area =dto.getSanitizer_area();
                    String price = dto.getSanitizer_price();
                    String date =dto.getDate();
                    Log.e("senitizer_name", ".............." + senitizer_name);
                    Log.e("area", ".............." + area);
                    Log.e("price", ".............." + price);
                    Log.e("date", ".............." + date);
                  Toast.makeText(VehicleSenitizerActivity.this, "Product add successfully", Toast.LENGTH_SHORT).show();

                  // Success leads to the continue-or-checkout choice instead of leaving the screen
                  // at once.
                  showDialog();

                } else {
                    pd.dismiss();

                    Toast.makeText(VehicleSenitizerActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                pd.dismiss();
                Log.e("onFailure", ".............." + t.toString());
                Toast.makeText(VehicleSenitizerActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Maps the chosen entry to a label, a unit price and a fixed vehicle count, then refreshes the
     * shown total. The count, not the hint text, is what the price uses.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (vehicleTypes[position].equalsIgnoreCase("Two Wheelers")){
            min_no_required.setText("Minimum 12 number of vehicle");
            getVehicalType="Two Wheelers";
            vehiclePrice=80;
            numberOfVehicles= 12;
            TotalAmount(numberOfVehicles,vehiclePrice);
        }else if(vehicleTypes[position].equalsIgnoreCase("Three Wheelers")){
            min_no_required.setText("Minimum 10 number of vehicle");
            getVehicalType="Three Wheelers";
            vehiclePrice=100;
            numberOfVehicles= 10;
            TotalAmount(numberOfVehicles,vehiclePrice);

        }else if(vehicleTypes[position].equalsIgnoreCase("Car Sedan & Hatch Back")){
            min_no_required.setText("Minimum 7 number of vehicle");
            getVehicalType="Car Sedan & Hatch Back";
            vehiclePrice=150;
            numberOfVehicles=7;
            TotalAmount(numberOfVehicles,vehiclePrice);

        }else if(vehicleTypes[position].equalsIgnoreCase("Card SUV / 7 Seater")){
            min_no_required.setText("Minimum 5 number of vehicle");
            getVehicalType="Card SUV / 7 Seater";
            vehiclePrice=199;
            numberOfVehicles=5;
            TotalAmount(numberOfVehicles,vehiclePrice);

        }else if(vehicleTypes[position].equalsIgnoreCase("BUS/Truck 6-8 Tyres")){
            min_no_required.setText("Minimum 5 number of vehicle");
            getVehicalType="BUS/Truck 6-8 Tyres";
            vehiclePrice=349;
            numberOfVehicles=3;
            TotalAmount(numberOfVehicles,vehiclePrice);

        }else if(vehicleTypes[position].equalsIgnoreCase("Bus Volvo/ Truck 10-12 Tyres")){
            min_no_required.setText("Minimum 5 number of vehicle");
            getVehicalType="Bus Volvo/ Truck 10-12 Tyres";
            vehiclePrice=499;
            numberOfVehicles=3;
            TotalAmount(numberOfVehicles,vehiclePrice);

        }else if(vehicleTypes[position].equalsIgnoreCase("Aircraft")){
            // Aircraft shows no minimum hint and uses a count of one: 89999*18/100=16199, so the
            // total is 106198.
            min_no_required.setText("");
            getVehicalType="Aircraft";
            vehiclePrice= 89999;
            numberOfVehicles=1;
            TotalAmount(numberOfVehicles,vehiclePrice);

        }
    }

    /**
     * Multiplies the count by the unit price and adds 18 percent using integer division, so
     * fractions are dropped. For example, an SUV gives 5*199=995 and 995*18/100=179, so 1174 is
     * shown.
     */
    public void TotalAmount(int no,int prise){
        finalprise1=no*prise;
        finalamountNew=finalprise1+((finalprise1*18)/100);
        Log.e("finalamountNew","....."+finalamountNew);
        sentizerprice_text.setText(String.valueOf(finalamountNew));

    }
    /**
     * Leaves the last chosen category and price unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }




    /**
     * Formats the current date as day-month-year with dashes, using the device's default time zone
     * and locale.
     */
    public String getDateTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());
        Log.e("DAte","........."+formattedDate);
        return formattedDate;
    }

    /**
     * Builds the dialog shown after a successful order. Both buttons dismiss it and finish this
     * activity, one returning to the category list and the other opening the cart.
     */
    public void showDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dailog);
        // Tapping outside cannot close the dialog, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout countinue=dialog.findViewById(R.id.countinue);
        LinearLayout check_out=dialog.findViewById(R.id.check_out);

        dialog.show();

        countinue.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                view.startAnimation(AnimationUtils.loadAnimation(VehicleSenitizerActivity.this,
                        R.anim.clickfile));
                startActivity(new Intent(VehicleSenitizerActivity.this, ProductCategory.class));
                finish();
            }
        });

        check_out.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                view.startAnimation(AnimationUtils.loadAnimation(VehicleSenitizerActivity.this,
                        R.anim.clickfile));
                startActivity(new Intent(VehicleSenitizerActivity.this, AddtoCartActivity.class));
                finish();
            }
        });

    }
}
