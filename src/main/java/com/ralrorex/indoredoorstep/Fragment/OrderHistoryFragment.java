/*
 * Order history fragment. It fetches the saved user's orders through Retrofit and lists them with
 * OrderHistoryAdapter. A progress dialog opens in onCreateView and stays up until the callback
 * dismisses it. A status of "1" rebuilds getAllData from the reply and hides the empty-state view.
 * Any other status shows the empty-state view instead, and a missing body or a network failure
 * only shows a retry toast. The pd field is shared between onCreateView and the callback.
 */
package com.ralrorex.indoredoorstep.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.Adapter.OrderHistoryAdapter;
import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.R;
import com.ralrorex.indoredoorstep.Retrofit.OrderList;
import com.ralrorex.indoredoorstep.Retrofit.OrderListREsponse;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryFragment extends Fragment {
    RecyclerView order_list_recycler;
    /**
     * Replaced wholesale by the list from each successful reply, so the empty list it starts with
     * is only a placeholder.
     */
    ArrayList<OrderListREsponse> getLoginData = new ArrayList<>();
    /**
     * Holds the copies the adapter displays. It is cleared before each refill so repeated loads do
     * not duplicate rows.
     */
    ArrayList<OrderListREsponse> getAllData = new ArrayList<>();
    LinearLayout no_data_found;
    SavePrefrence savePrefrence;
    ProgressDialog pd;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is notification_fragment, which holds both the order_list recycler and the
        // no_data_found view.
        View view = inflater.inflate(R.layout.notification_fragment,container,false);
        try {

            order_list_recycler = view.findViewById(R.id.order_list);
            no_data_found = view.findViewById(R.id.no_data_found);
            savePrefrence = new SavePrefrence(getContext());
            pd = new ProgressDialog(getContext());
            pd.setMessage("Please wait.!");
            // Taps outside the dialog do not dismiss it while the list loads.
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            // The user id is "" if none has been saved, and that empty id is still sent.
            getOrderList(savePrefrence.getUserId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void getOrderList(String userId) {
        RetrofitClass.createAPI().getOrderList(userId).enqueue(new Callback<OrderList>() {
            @Override
            public void onResponse(Call<OrderList> call, Response<OrderList> response) {
                pd.dismiss();
                OrderList orderList = response.body();
                Log.e("Response", ".............." + orderList);
                // A null body shows a toast but leaves both views' visibility as it was.
                if (orderList == null){
                    Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_SHORT).show();
                } else if (orderList.getStatus().equalsIgnoreCase("1")){
                    no_data_found.setVisibility(View.GONE);
                    order_list_recycler.setVisibility(View.VISIBLE);
                    getLoginData = orderList.getOrderListREsponses();
                    getAllData.clear();
                    // Each order is copied field by field into a new OrderListREsponse. Only the
                    // fields listed here carry over to the adapter's list.
                    for(int i=0; i <getLoginData.size(); i++){
                        OrderListREsponse orderResponse =new OrderListREsponse();
                        orderResponse.setId(getLoginData.get(i).getId());
                        orderResponse.setUser_id(getLoginData.get(i).getUser_id());
                        orderResponse.setSanitization_process_name(getLoginData.get(i).getSanitization_process_name());
                        orderResponse.setArea_squar_feet(getLoginData.get(i).getArea_squar_feet());
                        orderResponse.setQuantity(getLoginData.get(i).getQuantity());
                        orderResponse.setAmount(getLoginData.get(i).getAmount());

                        orderResponse.setUser_full_name(getLoginData.get(i).getUser_full_name());
                        orderResponse.setMobile_number(getLoginData.get(i).getMobile_number());
                        orderResponse.setPin_code(getLoginData.get(i).getPin_code());
                        orderResponse.setFull_address(getLoginData.get(i).getFull_address());
                        orderResponse.setStreet(getLoginData.get(i).getStreet());
                        orderResponse.setCity(getLoginData.get(i).getCity());
                        orderResponse.setDate(getLoginData.get(i).getDate());
                        orderResponse.setTotal_amount(getLoginData.get(i).getTotal_amount());

                        getAllData.add(orderResponse);
                        if (getLoginData.get(i).getSanitization_process_name() != null){
                            // Logs the first space-separated word of the process name; for
                            // example, "Full Home Sanitization" logs "Full". The null check avoids
                            // calling split on a missing name.
                            Log.e("String",""+getLoginData.get(i).getSanitization_process_name().split(" ")[0]);
                        }

                    }

                    // A new adapter and layout manager are built on every successful reply instead
                    // of reusing the previous ones.
                    OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(getContext(),getAllData);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                    order_list_recycler.setLayoutManager(mLayoutManager);
                    order_list_recycler.setItemAnimator(new DefaultItemAnimator());
                    order_list_recycler.setAdapter(orderHistoryAdapter);

                }else {
                    // A reply whose status is not "1" is treated as having no orders, so the
                    // empty-state view is shown in place of the list.
                    no_data_found.setVisibility(View.VISIBLE);
                    order_list_recycler.setVisibility(View.GONE);
                    pd.dismiss();

                }
            }

            @Override
            public void onFailure(Call<OrderList> call, Throwable t) {
                // On failure the views keep their current visibility and only the retry toast
                // appears.
                pd.dismiss();
                Log.e("onFailure", ".............." + t.toString());
                Toast.makeText(getContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
