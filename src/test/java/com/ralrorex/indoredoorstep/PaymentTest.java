/*
 * Runs the online payment path. pay() builds a 4000 cart with a saved address and name, then opens
 * the payment screen through the cart's "Proceed to pay". The static PayUMoney answer decides what
 * follows: unpaid goes back to the cart, while paid goes on to the confirmation screen, which
 * stores the order and empties the cart.
 */
package com.ralrorex.indoredoorstep;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.ralrorex.indoredoorstep.Activity.AddtoCartActivity;
import com.ralrorex.indoredoorstep.Activity.ConfirmOrderActivity;
import com.ralrorex.indoredoorstep.Activity.PayUMoneyActivity;
import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.Retrofit.OrderListREsponse;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.payumoney.PayUMoney;

public class PaymentTest extends AppTestBase {
    /**
     * Set by pay() and read by cartStatus() and the assertions, so pay() must run first in each
     * test.
     */
    private String userId;

    @After
    public void answerUnpaid() {
        // PayUMoney keeps its answer in a static field that outlives a test, so it is reset here
        // to the unpaid default.
        PayUMoney.answerPaid(false);
    }

    /** A cart of 4000 with a delivery address, whose Proceed to pay opens the payment screen. */
    private Activity pay() throws Exception {
        signUp("Asha", "9876543210", "secret");
        SavePrefrence savePrefrence = new SavePrefrence(RuntimeEnvironment.getApplication());
        userId = savePrefrence.getUserId();
        savePrefrence.saveOrderAddress("12 MG Road");
        savePrefrence.saveOrderFulllName("Asha Rao");
        RetrofitClass.createAPI().addOrderProduct(userId, "Warehouse", "4000", "1695", "01-01-2026").execute();
        Activity cart = open(new Intent(RuntimeEnvironment.getApplication(), AddtoCartActivity.class));
        // The cart loads its total asynchronously; this label appears once the 4000 total has
        // loaded, and only then does place order lead to the payment screen.
        waitFor(() -> text(cart, R.id.placeorder_text).equals("Proceed to pay"));
        cart.findViewById(R.id.place_order).performClick();
        Activity payment = next(cart);
        assertEquals(PayUMoneyActivity.class, payment.getClass());
        return payment;
    }

    @Test
    public void anUnpaidPaymentReturnsToTheCartWithItsItems() throws Exception {
        Activity payment = pay();
        // The failure toast is already there when pay() returns, so the payment is answered as the
        // screen opens.
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        Activity cart = next(payment);
        assertEquals(AddtoCartActivity.class, cart.getClass());
        waitFor(() -> text(cart, R.id.amount_price).equals("4000"));
        // Status "0" means no order list for the user, so an unpaid payment stores no order.
        assertEquals("0", RetrofitClass.createAPI().getOrderList(userId).execute().body().getStatus());
    }

    @Test
    public void aPaidPaymentSendsTheOrderAndEmptiesTheCart() throws Exception {
        // This must be set before pay(), because the payment is answered as soon as the payment
        // screen opens.
        PayUMoney.answerPaid(true);
        Activity confirm = next(pay());
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
        waitFor(() -> "0".equals(cartStatus()));
        OrderListREsponse order = RetrofitClass.createAPI().getOrderList(userId).execute().body().getOrderListREsponses().get(0);
        assertEquals("4000", order.getTotal_amount());
        assertEquals("12 MG Road", order.getFull_address());

        // Recreating the confirmation screen must not store the order again, which the single
        // order in the list below checks.
        recreate(confirm);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, RetrofitClass.createAPI().getOrderList(userId).execute().body().getOrderListREsponses().size());
    }

    @Test
    public void aPaidOrderThatIsNotSavedOrLeavesTheCartFullIsTold() throws Exception {
        PayUMoney.answerPaid(true);
        api.fail("Remove2");
        Activity confirm = next(pay());
        waitFor(() -> "Your order is placed, but your cart could not be emptied.".equals(ShadowToast.getTextOfLatestToast()));

        api.fail("orders");
        // Opens the confirmation screen directly with the online-payment extra while the orders
        // call fails, so it toasts and finishes.
        Activity again = open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("onlinePay", "payumoney"));
        waitFor(again::isFinishing);
        assertEquals("Your order is not placed, please contact us.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Turns the checked IOException into an AssertionError, so this can run inside the waitFor
     * lambda and a network failure fails the test.
     */
    private String cartStatus() {
        try {
            return RetrofitClass.createAPI().getCartItemList(userId).execute().body().getStatus();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
