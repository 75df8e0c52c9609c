/*
 * Runs the ordering flow under Robolectric. An order screen prices the entered area or vehicle
 * type, and its order button adds an item to the user's cart and opens a dialog. The cart screen
 * then lists the items, totals them and places the order. Each test signs a user up first, because
 * cart and order calls are keyed by the user id saved in preferences, which userId() reads back so
 * the test can query the API directly. Screens that load asynchronously are checked with waitFor
 * on a toast, a list size or a text rather than with an immediate assert.
 */
package com.ralrorex.indoredoorstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.Activity.AddOrderActivity;
import com.ralrorex.indoredoorstep.Activity.AddtoCartActivity;
import com.ralrorex.indoredoorstep.Activity.ConfirmOrderActivity;
import com.ralrorex.indoredoorstep.Activity.HomeActivity;
import com.ralrorex.indoredoorstep.Activity.OrderAddressActivity;
import com.ralrorex.indoredoorstep.Activity.ProductCategory;
import com.ralrorex.indoredoorstep.Activity.VehicleSenitizerActivity;
import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.Retrofit.OrderListREsponse;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTestBase {


    /**
     * Signs up first so the screen has a saved user id, then opens the given order screen. The
     * name goes in the "senatizername" extra and picks the kind of item; for example "Home"
     * becomes the "Home Sanitizer" heading in the cart.
     */
    private Activity orderScreen(Class<? extends Activity> type, String name) throws Exception {
        signUp("Asha", "9876543210", "secret");
        return open(new Intent(RuntimeEnvironment.getApplication(), type).putExtra("senatizername", name));
    }

    /**
     * Reads back the id saved at sign-up; the tests pass it to the API calls to see the server's
     * own record of the cart and orders.
     */
    private String userId() {
        return new SavePrefrence(RuntimeEnvironment.getApplication()).getUserId();
    }

    /** Orders on the screen and takes the dialog's check out to the cart, once it has loaded. */
    private Activity orderAndCheckOut(Activity screen) throws Exception {
        screen.findViewById(R.id.orderplace).performClick();
        // The add to the cart completes asynchronously, so this waits for its toast before looking
        // for the dialog; the dialog is only checked after that toast.
        waitFor(() -> "Product add successfully".equals(ShadowToast.getTextOfLatestToast()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.check_out).performClick();
        Activity cart = next(screen);
        // The cart fills its list from the server after it opens, so the item texts are read only
        // once at least one row exists.
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.cart_item_list)).getChildCount() > 0);
        return cart;
    }

    @Test
    public void anAreaIsPricedWithTaxCountedAndAddedToTheCart() throws Exception {
        Activity screen = orderScreen(AddOrderActivity.class, "Home");
        screen.findViewById(R.id.orderplace).performClick();
        // With no area typed, the order button only shows this toast; the area is typed next.
        assertEquals("Please enter area ", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.squrefit, "150");
        // The price appears as soon as the area is typed, with no wait, so it is computed on the
        // screen.
        assertEquals("354", text(screen, R.id.sentizerprice_text));
        screen.findViewById(R.id.plus_button).performClick();
        screen.findViewById(R.id.plus_button).performClick();
        assertEquals("2", text(screen, R.id.quantity));
        // The amount is the price times the quantity: 2 × 354 = 708, and after one minus press 1 ×
        // 354 = 354.
        assertEquals("708 ₹", text(screen, R.id.amountvalue));
        screen.findViewById(R.id.minus_button).performClick();
        assertEquals("1", text(screen, R.id.quantity));
        assertEquals("354 ₹", text(screen, R.id.amountvalue));

        Activity cart = orderAndCheckOut(screen);
        assertEquals(AddtoCartActivity.class, cart.getClass());
        assertEquals("354", text(cart, R.id.amount_price));
        assertEquals("Cash on delivery", text(cart, R.id.method_text));
        RecyclerView items = cart.findViewById(R.id.cart_item_list);
        assertEquals("Home Sanitizer", text(items.getChildAt(0), R.id.heading_text));
        // Asks the server directly, to check that the typed area of 150 was stored with the cart
        // item and not only shown on screen.
        assertEquals("150", RetrofitClass.createAPI().getCartItemList(userId()).execute().body().getCartItemListREsponses().get(0).getSanitizer_area());
    }

    @Test
    public void continuingFromTheDialogOpensTheCategories() throws Exception {
        Activity screen = orderScreen(AddOrderActivity.class, "Work");
        type(screen, R.id.squrefit, "10");
        screen.findViewById(R.id.orderplace).performClick();
        // The dialog opens after an asynchronous add, so this waits until it exists and has its
        // continue button before clicking it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.countinue) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.countinue).performClick();
        assertEquals(ProductCategory.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVehicleTypeSetsTheMinimumAndThePriceOfTheCartItem() throws Exception {
        Activity screen = orderScreen(VehicleSenitizerActivity.class, "Car");
        // The vehicle screen fills its price after opening, so nothing is compared until the price
        // text is non-empty.
        waitFor(() -> !text(screen, R.id.sentizerprice_text).isEmpty());
        assertEquals("Minimum 12 number of vehicle", text(screen, R.id.min_no_required));
        assertEquals("1132", text(screen, R.id.sentizerprice_text));
        ((android.widget.Spinner) screen.findViewById(R.id.spinner_vehicle)).setSelection(2);
        waitFor(() -> text(screen, R.id.sentizerprice_text).equals("1239"));
        assertEquals("Minimum 7 number of vehicle", text(screen, R.id.min_no_required));

        Activity cart = orderAndCheckOut(screen);
        assertEquals("1239", text(cart, R.id.amount_price));
        assertEquals("Car Sanitizer", text(((RecyclerView) cart.findViewById(R.id.cart_item_list)).getChildAt(0), R.id.heading_text));
    }

    @Test
    public void deletingItemsUpdatesTheTotalAndEmptiesTheCart() throws Exception {
        signUp("Asha", "9876543210", "secret");
        // Puts two items straight into the server cart, so the cart screen loads them without
        // going through an order screen.
        RetrofitClass.createAPI().addOrderProduct(userId(), "Home", "1000", "100", "01-01-2026").execute();
        RetrofitClass.createAPI().addOrderProduct(userId(), "Other", "2500", "200", "01-01-2026").execute();
        Activity cart = open(new Intent(RuntimeEnvironment.getApplication(), AddtoCartActivity.class));
        RecyclerView items = cart.findViewById(R.id.cart_item_list);
        waitFor(() -> items.getChildCount() == 2);
        assertEquals("3500", text(cart, R.id.amount_price));
        // The payment method label follows the total: at 3500 it reads PayUMoney, and after the
        // 2500 item is deleted the 1000 total reads Cash on delivery.
        assertEquals("PayUMoney", text(cart, R.id.method_text));
        items.getChildAt(1).findViewById(R.id.delete_item).performClick();
        waitFor(() -> text(cart, R.id.amount_price).equals("1000"));
        assertEquals("Cash on delivery", text(cart, R.id.method_text));
        waitFor(() -> items.getChildCount() == 1);
        items.getChildAt(0).findViewById(R.id.delete_item).performClick();
        waitFor(() -> cart.findViewById(R.id.empty_cart).getVisibility() == View.VISIBLE);
        // Reopening the cart checks that the server cart is empty too, not just the list on the
        // first screen.
        Activity reopened = open(new Intent(RuntimeEnvironment.getApplication(), AddtoCartActivity.class));
        waitFor(() -> reopened.findViewById(R.id.empty_cart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reopened.findViewById(R.id.list_view).getVisibility());
    }

    @Test
    public void cashOnDeliveryNeedsAnAddressThenSendsTheOrderAndEmptiesTheCart() throws Exception {
        Activity screen = orderScreen(AddOrderActivity.class, "Home");
        type(screen, R.id.squrefit, "150");
        Activity cart = orderAndCheckOut(screen);
        cart.findViewById(R.id.place_order).performClick();
        // No address has been saved yet, so placing the order only shows this toast and keeps the
        // cart open.
        assertEquals("Please enter your address", ShadowToast.getTextOfLatestToast());

        cart.findViewById(R.id.change_address_layout).performClick();
        Activity address = next(cart);
        assertEquals(OrderAddressActivity.class, address.getClass());
        int[] fields = {R.id.full_name, R.id.mobile_number, R.id.email, R.id.address, R.id.road, R.id.city, R.id.pin_code};
        String[] values = {"Asha Rao", "9876543210", "asha@example.com", "12 MG Road", "MG Road", "Indore", "452001"};
        // Each save press flags the first empty field and keeps the screen open, and that field is
        // filled only afterwards. So the fields must be listed in the order the screen checks
        // them, or the error assert fails.
        for (int i = 0; i < fields.length; i++) {
            address.findViewById(R.id.save).performClick();
            assertNotNull(((EditText) address.findViewById(fields[i])).getError());
            assertTrue(!address.isFinishing());
            type(address, fields[i], values[i]);
        }
        address.findViewById(R.id.save).performClick();
        assertTrue(address.isFinishing());
        // The saved address and name show on the cart only after control returns to it.
        returnTo(cart);
        assertEquals("12 MG Road", text(cart, R.id.address));
        assertEquals("Asha Rao", text(cart, R.id.user_name));

        cart.findViewById(R.id.place_order).performClick();
        waitFor(cart::isFinishing);
        Activity confirm = next(cart);
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
        // The server answers status "0" for an empty list, so this proves placing the order
        // emptied the user's cart.
        assertEquals("0", RetrofitClass.createAPI().getCartItemList(userId()).execute().body().getStatus());
        OrderListREsponse order = RetrofitClass.createAPI().getOrderList(userId()).execute().body().getOrderListREsponses().get(0);
        assertEquals("354", order.getTotal_amount());
        assertEquals("Indore", order.getCity());
        confirm.findViewById(R.id.orderplace).performClick();
        assertEquals(HomeActivity.class, next(confirm).getClass());
    }

    @Test
    public void aCartThatCanNotBeEmptiedOrLoadedIsToldAndKeptOpen() throws Exception {
        signUp("Asha", "9876543210", "secret");
        // Saves an address directly, so placing the order skips the address screen.
        new SavePrefrence(RuntimeEnvironment.getApplication()).saveOrderAddress("12 MG Road");
        RetrofitClass.createAPI().addOrderProduct(userId(), "Home", "1000", "100", "01-01-2026").execute();
        Activity cart = open(new Intent(RuntimeEnvironment.getApplication(), AddtoCartActivity.class));
        waitFor(() -> text(cart, R.id.amount_price).equals("1000"));
        // From here on the call that empties a user's cart fails, while the order call still
        // succeeds.
        api.fail("Remove2");
        cart.findViewById(R.id.place_order).performClick();
        waitFor(() -> "Your order is placed, but your cart could not be emptied.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!cart.isFinishing());
        // Status "1" shows the order was stored even though the cart could not be emptied, which
        // is what the toast tells the user.
        assertEquals("1", RetrofitClass.createAPI().getOrderList(userId()).execute().body().getStatus());

        // Now the cart listing fails, so a newly opened cart can only show the retry toast.
        api.fail("CartListing");
        open(new Intent(RuntimeEnvironment.getApplication(), AddtoCartActivity.class));
        waitFor(() -> "Please try again.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
