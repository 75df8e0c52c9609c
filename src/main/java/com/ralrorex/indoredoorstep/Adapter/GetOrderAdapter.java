/*
 * Shows cart items in a RecyclerView and deletes them through the server. The item list and
 * running totals are static, so they are shared by every instance and readable without an adapter
 * reference. A delete tap sends the item's user id and id. On a reply with status "1" it removes
 * the row by index from AddtoCartActivity's list, refreshes that activity's adapter, recomputes
 * the summed price and reports the new size to an optional listener.
 */
package com.ralrorex.indoredoorstep.Adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.Activity.AddtoCartActivity;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.AddToCartResponse;
import com.ralrorex.indoredoorstep.Retrofit.CartList;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrderAdapter extends RecyclerView.Adapter<GetOrderAdapter.MyViewHolder> {
    Context context;
    /**
     * Static and replaced by each constructor call, so it refers to the list handed to the most
     * recently created adapter.
     */
    public static ArrayList<AddToCartResponse> itemList;
    /**
     * getTotalAmount holds the last sum from getTotalAdapterCost. getchangePrice is set to 1 after
     * each successful delete.
     */
    public static int getTotalAmount,getchangePrice;
    /**
     * Null until setOnDataChangeListener is called; until then, deletions skip the size
     * notification.
     */
    OnDataChangeListener mOnDataChangeListener;

    public GetOrderAdapter(Context ctx, ArrayList<AddToCartResponse> item){
       this.context=ctx;
        GetOrderAdapter.itemList =item;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_layout, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Log.e("position",".."+position+"..");


        holder.heading_text.setText(itemList.get(position).getSanitizer_name()+" Sanitizer");

        holder.price.setText(itemList.get(position).getSanitizer_price());
        holder.date.setText(itemList.get(position).getDate());
        // Picks an image from the sanitizer name. Names outside these five leave whatever image
        // the recycled row view already held.
        if (itemList.get(position).getSanitizer_name().equalsIgnoreCase("Car")) {
            holder.image.setImageResource(R.drawable.fourthd);
        } else if (itemList.get(position).getSanitizer_name().equalsIgnoreCase("Home")) {
            holder.image.setImageResource(R.drawable.seconj);
        } else  if (itemList.get(position).getSanitizer_name().equalsIgnoreCase("Warehouse")) {
            holder.image.setImageResource(R.drawable.thieddg);
        }else  if (itemList.get(position).getSanitizer_name().equalsIgnoreCase("Work")) {
            holder.image.setImageResource(R.drawable.firstvieiw);
        }else  if (itemList.get(position).getSanitizer_name().equalsIgnoreCase("Other")) {
            holder.image.setImageResource(R.drawable.bottels_img);
        }


           holder.delete_item.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       view.startAnimation(AnimationUtils.loadAnimation(context,
                               R.anim.clickfile));
                       // Uses the position captured when this row was last bound, both for the
                       // request and for the removal after it succeeds.
                       getCartItem(itemList.get(position).getUser_id(),itemList.get(position).getId(),position);

                   }
               }
           );

    }

    @Override
    public int getItemCount() {
        Log.e("itemList",".."+itemList.size()+"..");
        return itemList.size();
    }

    /**
     * Looks up the row's views once, so binding does not repeat the lookups. delete_item is the
     * tap target for removal.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView price,date,heading_text;
        ImageView image,delete_item;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Before binding there is no adapter position, so this log reports -1.
            Log.e("myViewHolder",".."+getAdapterPosition()+"..");
            price =itemView.findViewById(R.id.price);
            delete_item =itemView.findViewById(R.id.delete_item);
            date =itemView.findViewById(R.id.date);
            heading_text =itemView.findViewById(R.id.heading_text);
            image =itemView.findViewById(R.id.image);


        }
    }


    /**
     * Sends a delete request for one cart entry, identified by user id and item id, and keeps a
     * progress dialog up until the reply or failure.
     */
    public void getCartItem(String user_id, String login_id, int position) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Please wait.!");
        pd.show();

        Call<CartList> call = RetrofitClass.createAPI().getDeleteItem(user_id, login_id);
        call.enqueue(new Callback<CartList>() {
            @Override
            public void onResponse(Call<CartList> call, Response<CartList> response) {
                pd.dismiss();
                CartList dto = response.body();
                Log.e("Response", ".............." + dto);


                // Only a non-null body whose status equals "1" counts as success; anything else
                // shows a retry toast.
                if (dto != null && dto.getStatus().equalsIgnoreCase("1")) {


                    // The row is animated out first. The entry at the same index is then removed
                    // from the activity's list and that activity's adapter is fully refreshed.
                    notifyItemRemoved(position);
                    AddtoCartActivity.getAllData.remove(position);
                    AddtoCartActivity.adapter.notifyDataSetChanged();
                    getchangePrice=1;

                    // Recomputes getTotalAmount from the items that remain in the static list.
                    getTotalAdapterCost();


                    if (mOnDataChangeListener != null) {
                  mOnDataChangeListener.onDataChanged(itemList.size());
               }

                    Log.e("Amount..","*****************"+getTotalAdapterCost());
                    Toast.makeText(context, "Item delete successfully", Toast.LENGTH_SHORT).show();

                } else {
                    pd.dismiss();

                    Toast.makeText(context, "Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CartList> call, Throwable t) {
                pd.dismiss();
                Log.e("onFailure", ".............." + t.toString());
                Toast.makeText(context, "Please try again.", Toast.LENGTH_SHORT).show();

            }
        });
    }



    /**
     * Parses each item's price as an integer and sums them over the static list, storing the
     * result in getTotalAmount. An empty list gives zero, and a price that is not a plain integer
     * throws NumberFormatException. For example, items priced 1132 and 1174 give 2306.
     */
    public static int getTotalAdapterCost() {
        int cost = 0;
        for (AddToCartResponse item : GetOrderAdapter.itemList) {
            cost += Integer.parseInt(item.getSanitizer_price());
        }
        getTotalAmount = cost;
        return cost;
    }


    /**
     * Receives the item count after a successful delete.
     */
    public interface OnDataChangeListener {
        public void onDataChanged(int size);
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }
}
