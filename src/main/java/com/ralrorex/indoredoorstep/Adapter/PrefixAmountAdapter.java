/*
 * RecyclerView adapter that shows one row per PefixSenitizerDetails item, using the list handed to
 * its constructor and inflating perfix_amaunt_layout for each holder. Binding writes the item's
 * sanitization name followed by " Sanitizer", and its amount, into the row's two text views. The
 * adapter keeps the caller's list reference rather than a copy, so changes the caller makes show
 * up only after the adapter is notified.
 */
package com.ralrorex.indoredoorstep.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.PefixSenitizerDetails;

import java.util.ArrayList;

public class PrefixAmountAdapter extends RecyclerView.Adapter<PrefixAmountAdapter.MyViewHolder> {
    Context context;
    ArrayList<PefixSenitizerDetails> itemList;

    public PrefixAmountAdapter(Context context, ArrayList<PefixSenitizerDetails> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.perfix_amaunt_layout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Log.e("position",".."+position+"..");
        // A name of "Home" shows as "Home Sanitizer". A null name shows as "null Sanitizer"
        // through string concatenation.
        holder.senitizer_name .setText(itemList.get(position).getSanitization_name()+" Sanitizer");
        holder.prize.setText(itemList.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // getItemCount is called often by RecyclerView, so this log fires far more often than once
        // per row.
        Log.e("itemList",".."+itemList.size()+"..");
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView prize;
        public TextView senitizer_name;
        ImageView image;
        LinearLayout card;

        public MyViewHolder(View view) {
            super(view);
            // The holder is not yet bound when it is built, so the position logged here is
            // RecyclerView.NO_POSITION (-1).
            Log.e("myViewHolder",".."+getAdapterPosition()+"..");
            prize = itemView.findViewById(R.id.prize);
            card = itemView.findViewById(R.id.card);
            senitizer_name = itemView.findViewById(R.id.senitizer_name);
        }
    }
}
