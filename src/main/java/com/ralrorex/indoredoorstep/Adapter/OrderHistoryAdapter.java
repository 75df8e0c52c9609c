/*
 * Lists past orders in a RecyclerView, each row showing the process name, the order date and an
 * image chosen from the name. Tapping a row's card opens ShowConfirmOrderDEtails and passes every
 * field of that order as an intent extra under a fixed key. The adapter keeps the caller's list by
 * reference and only reads from it.
 */
package com.ralrorex.indoredoorstep.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.Activity.ShowConfirmOrderDEtails;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.OrderListREsponse;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.MyViewHolder> {
    Context context;
    /**
     * The caller's list, which the adapter never modifies.
     */
    ArrayList<OrderListREsponse> itemList;


    public OrderHistoryAdapter(Context ctx, ArrayList<OrderListREsponse> item){
        this.context=ctx;
        this.itemList =item;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_layout, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Log.e("position",".."+position+"..");


        // A null process name prints here as "null Sanitizer", because string concatenation turns
        // null into text.
        holder.heading_text.setText(itemList.get(position).getSanitization_process_name()+" Sanitizer");

        holder.date.setText("Order on "+itemList.get(position).getDate());
        Log.e("Name",".."+itemList.get(position).getSanitization_process_name()+"..");

        // The null check covers only the image choice. Names other than these five keep whatever
        // image the recycled row view already had.
        if (itemList.get(position).getSanitization_process_name()!=null) {
            if (itemList.get(position).getSanitization_process_name().equalsIgnoreCase("Car")) {
                holder.image.setImageResource(R.drawable.fourthd);
            } else if (itemList.get(position).getSanitization_process_name().equalsIgnoreCase("Home")) {
                holder.image.setImageResource(R.drawable.seconj);
            } else if (itemList.get(position).getSanitization_process_name().equalsIgnoreCase("Warehouse")) {
                holder.image.setImageResource(R.drawable.thieddg);
            } else if (itemList.get(position).getSanitization_process_name().equalsIgnoreCase("Work")) {
                holder.image.setImageResource(R.drawable.firstvieiw);
            } else if (itemList.get(position).getSanitization_process_name().equalsIgnoreCase("Other")) {
                holder.image.setImageResource(R.drawable.bottels_img);
            }
        }

        // The listener picks the order using the position captured at bind time.
        holder.card.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View view) {
                                                      Intent intent=new Intent(context, ShowConfirmOrderDEtails.class);
                                                             // Each extra uses a fixed string key, so a receiving
                                                             // screen must read back exactly these keys. The
                                                             // total amount travels under "Amount".
                                                             intent.putExtra("Id",itemList.get(position).getId());
                                                             intent.putExtra("Amount",itemList.get(position).getTotal_amount());
                                                             intent.putExtra("Area_squar_feet",itemList.get(position).getArea_squar_feet());
                                                             intent.putExtra("City",itemList.get(position).getCity());
                                                             intent.putExtra("Date",itemList.get(position).getDate());
                                                             intent.putExtra("Full_address",itemList.get(position).getFull_address());
                                                             intent.putExtra("Mobile_number",itemList.get(position).getMobile_number());
                                                             intent.putExtra("Pin_code",itemList.get(position).getPin_code());
                                                             intent.putExtra("Quantity",itemList.get(position).getQuantity());
                                                             intent.putExtra("Sanitization_process_name",itemList.get(position).getSanitization_process_name());
                                                             intent.putExtra("Street",itemList.get(position).getStreet());
                                                             intent.putExtra("User_full_name",itemList.get(position).getUser_full_name());
                                                             intent.putExtra("User_id",itemList.get(position).getUser_id());
                                                             // Started from the context passed to the
                                                             // constructor, not from the view's own context.
                                                             context.startActivity(intent);
                                                     }
                                                 }
        );

    }

    /**
     * The row count is the list size, which is logged on every call.
     */
    @Override
    public int getItemCount() {
        Log.e("itemList",".."+itemList.size()+"..");
        return itemList.size();
    }

    /**
     * Looks up the row's views once. card is the clickable container that opens the order details.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView date,heading_text;
        ImageView image;
        LinearLayout card;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder is not yet bound to a row here, so this logs -1.
            Log.e("myViewHolder",".."+getAdapterPosition()+"..");
            heading_text =itemView.findViewById(R.id.heading_text);
            date =itemView.findViewById(R.id.date);
            card =itemView.findViewById(R.id.card);
            image =itemView.findViewById(R.id.image);


        }
    }
}
