/*
 * Wraps the private SharedPreferences file named "local" as typed string getters and setters, one
 * pair per key. Each getter returns an empty string when its key has never been saved. Each setter
 * opens its own editor and commits only that key. Any SavePrefrence created in the same process on
 * any Context reads the same file. Writes made through one instance are therefore visible to the
 * others, so screens can hand values to each other by saving and later reading the same key.
 */
package com.ralrorex.indoredoorstep.DataBase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no cached values; every getter reads the preference file again, so it always reflects the
 * latest commit.
 */
public class SavePrefrence {

    SharedPreferences local;
    Context context;

    public SavePrefrence(Context con) {
        context = con;
        // MODE_PRIVATE limits the file to this app. Android keeps one SharedPreferences object per
        // file name within a process, so every instance shares this object.
        local = context.getSharedPreferences("local", Context.MODE_PRIVATE);
    }

    /**
     * Callers cannot tell an unsaved key from one saved as "", because both return the empty
     * string.
     */
    public String getLoginValue() {
        return local.getString("LoginValue", "");
    }
    public void saveLoginValue(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("LoginValue", value);
        // commit() writes to disk on the calling thread and returns whether the write succeeded.
        // That boolean is ignored here, so a failed write goes unnoticed by the caller.
        edit.commit();
    }
    public String getUserName() {
        return local.getString("UserName", "");
    }
    public void saveUserName(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("UserName", value);
        edit.commit();
    }
    public String getMobileNo() {
        return local.getString("MobileNo", "");
    }
    public void saveMobileNo(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("MobileNo", value);
        edit.commit();
    }

    public String getUserPassword() {
        return local.getString("UserPassword", "");
    }
    public void saveUserPassword(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("UserPassword", value);
        edit.commit();
    }

    /**
     * Other screens send this value to the server as the user id. Before any login has been saved
     * it is "", and that empty string is what gets sent.
     */
    public String getUserId() {
        return local.getString("UserId", "");
    }
    public void saveUserId(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("UserId", value);
        edit.commit();
    }

    public String getOrderAddress() {
        return local.getString("OrderAddress", "");
    }
    public void saveOrderAddress(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("OrderAddress", value);
        edit.commit();
    }

    public String getOrderFulllName() {
        return local.getString("OrderFulllName", "");
    }
    public void saveOrderFulllName(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("OrderFulllName", value);
        edit.commit();
    }


    public String getOrderMobileNo() {
        return local.getString("OrderMobileNo", "");
    }
    public void saveOrderMobileNo(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("OrderMobileNo", value);
        edit.commit();
    }

    public String getOrderCity() {
        return local.getString("OrderCity", "");
    }
    public void saveOrderCity(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("OrderCity", value);
        edit.commit();
    }

    public String getOrderRoad() {
        return local.getString("OrderRoad", "");
    }
    public void saveOrderRoad(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("OrderRoad", value);
        edit.commit();
    }

    /**
     * The getter name repeats "Order", but it reads the key "OrderPinCode", the same key that
     * saveOrderPinCode writes, so the two stay paired.
     */
    public String getOrderOrderPinCode() {
        return local.getString("OrderPinCode", "");
    }
    /**
     * The setters are independent of each other. Saving a full order address updates only its own
     * key and leaves OrderCity, OrderRoad and the pin code as they were.
     */
    public void saveOrderPinCode(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("OrderPinCode", value);
        edit.commit();
    }

    public String getOrderFullAddress() {
        return local.getString("OrderFullAddress", "");
    }
    public void saveOrderFullAddress(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("OrderFullAddress", value);
        edit.commit();
    }


    /**
     * The AllProduct keys each hold a single string. Any joining or splitting of several products
     * into that string is up to the caller.
     */
    public String getAllProductName() {
        return local.getString("AllProductName", "");
    }
    public void saveAllProductName(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("AllProductName", value);
        edit.commit();
    }

    public String getAllProductPrice() {
        return local.getString("AllProductPrice", "");
    }
    public void saveAllProductPrice(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("AllProductPrice", value);
        edit.commit();
    }

    public String getAllProductArea() {
        return local.getString("AllProductArea", "");
    }
    public void saveAllProductArea(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("AllProductArea", value);
        edit.commit();
    }

    public String getAllProductPaymentType() {
        return local.getString("AllProductPaymentType", "");
    }
    public void saveAllProductPaymentType(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("AllProductPaymentType", value);
        edit.commit();
    }

    public String getAllProductAmount() {
        return local.getString("AllProductAmount", "");
    }
    public void saveAllProductAmount(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("AllProductAmount", value);
        edit.commit();
    }

    public String getOrderEmailAddress() {
        return local.getString("OrderEmailAddress", "");
    }
    public void saveOrderEmailAddress(String value) {
        SharedPreferences.Editor edit = local.edit();
        edit.putString("OrderEmailAddress", value);
        edit.commit();
    }
}
