/*
 * Shows the category views with a price list fetched from the server below them. onCreate attaches
 * onClick to each direct child of R.id.categories, then shows a progress dialog and requests the
 * price list asynchronously. The callback dismisses the dialog in both outcomes, and fills the
 * RecyclerView only when the reply's status is "1". A category tap reads the name from the view's
 * tag, opens the matching order screen and finishes this one.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.Adapter.PrefixAmountAdapter;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.PrefixSenitizer;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The categories and the price list. Car opens VehicleSenitizerActivity, every other category
 * AddOrderActivity, each with the category's name in "senatizername".
 */
public class ProductCategory extends AppCompatActivity implements View.OnClickListener {
    RecyclerView price_list;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);
        price_list = findViewById(R.id.price_list);
        ViewGroup categories = findViewById(R.id.categories);
        // Only direct children of the categories layout get the listener. Each must carry a String
        // tag holding the category name, because onClick casts and compares it.
        for (int i = 0; i < categories.getChildCount(); i++) {
            categories.getChildAt(i).setOnClickListener(this);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(ProductCategory.this, R.anim.clickfile));
                finish();
            }
        });

        // The dialog stays up until one of the two callback methods runs.
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait.!");
        pd.show();
        RetrofitClass.createAPI().getSenitizerdetails().enqueue(new Callback<PrefixSenitizer>() {
            @Override
            public void onResponse(Call<PrefixSenitizer> call, Response<PrefixSenitizer> response) {
                pd.dismiss();
                PrefixSenitizer prefixSenitizer = response.body();
                // A null body or any status other than "1" leaves the list without an adapter, and
                // the user sees no message.
                if (prefixSenitizer != null && prefixSenitizer.getStatus().equalsIgnoreCase("1")) {
                    price_list.setLayoutManager(new LinearLayoutManager(ProductCategory.this));
                    price_list.setAdapter(new PrefixAmountAdapter(ProductCategory.this, prefixSenitizer.getPrefixSenitizerDetails()));
                }
            }

            @Override
            public void onFailure(Call<PrefixSenitizer> call, Throwable t) {
                pd.dismiss();
                // Network and parsing failures are only logged.
                Log.e("onFailure", ".............." + t.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.clickfile));
        // The tag is the category name, such as "Car" or "Warehouse". equals is case-sensitive, so
        // only exactly "Car" goes to VehicleSenitizerActivity.
        String name = (String) view.getTag();
        Intent intent = new Intent(this, name.equals("Car") ? VehicleSenitizerActivity.class : AddOrderActivity.class);
        intent.putExtra("senatizername", name);
        startActivity(intent);
        // Finishing here means Back from the order screen does not return to the category list.
        finish();
    }
}
