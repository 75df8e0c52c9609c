/*
 * Drives the order history tab and the contact form as a user would, against the ApiServer that
 * the base class starts for each test. Each test signs up, opens the resulting HomeActivity and
 * waits on the main looper for toasts, view visibility or finishing. api.fail with an endpoint
 * name comes before the steps that expect the app's error toast. api.fail with no argument comes
 * before the steps that expect a normal reply.
 */
package com.ralrorex.indoredoorstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.Activity.HomeActivity;
import com.ralrorex.indoredoorstep.Activity.ShowConfirmOrderDEtails;
import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class HistoryAndContactTest extends AppTestBase {
    @Test
    public void anEarlierOrderIsListedAndItsDetailsShown() throws Exception {
        // signUp returns the finished registration screen, and next opens the HomeActivity it
        // started.
        Activity home = next(signUp("Asha", "9876543210", "secret"));
        api.fail("Orderlist");
        home.findViewById(R.id.tab_orders).performClick();
        // A failing Orderlist call ends in the error toast, not the empty view.
        waitFor(() -> "Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        api.fail();
        home.findViewById(R.id.tab_orders).performClick();
        // With no orders stored yet, the tab shows no_data_found instead of rows.
        waitFor(() -> home.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);

        // Stores the order directly through the API. execute runs synchronously, so the tab's next
        // fetch finds it. The user id is the one signUp saved in SavePrefrence.
        RetrofitClass.createAPI().sendOrder(new SavePrefrence(home).getUserId(), "Home", "9876543210", "150", "", "354", "Asha Rao",
                "452001", "12 MG Road", "MG Road", "Indore", "Cash on delivery", "354", "01-January-2026").execute();
        home.findViewById(R.id.tab_orders).performClick();
        // Each tab click creates a new fragment that fetches again, so the test waits for the list
        // afresh.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.order_list)).getChildCount() == 1);
        RecyclerView orders = home.findViewById(R.id.order_list);
        // The row shows the process name with " Sanitizer" added, and the date after "Order on ".
        assertEquals("Home Sanitizer", text(orders.getChildAt(0), R.id.heading_text));
        assertEquals("Order on 01-January-2026", text(orders.getChildAt(0), R.id.date));

        // Tapping the card starts ShowConfirmOrderDEtails with the order's fields as extras.
        orders.getChildAt(0).findViewById(R.id.card).performClick();
        Activity details = next(home);
        assertEquals(ShowConfirmOrderDEtails.class, details.getClass());
        LinearLayout lines = details.findViewById(R.id.details);
        String shown = "";
        for (int i = 0; i < lines.getChildCount(); i++) {
            shown += ((TextView) lines.getChildAt(i)).getText() + "\n";
        }
        // Quantity was sent empty, so its line ends right after the colon. Every other value
        // matches what sendOrder stored.
        assertEquals("Sanitization process name: Home\nAmount: 354\nArea squar feet: 150\nQuantity: \nDate: 01-January-2026\n"
                + "User full name: Asha Rao\nMobile number: 9876543210\nFull address: 12 MG Road\nStreet: MG Road\nCity: Indore\n"
                + "Pin code: 452001\n", shown);
        details.findViewById(R.id.back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void theContactFormIsValidatedThenSentAndHomeOpens() throws Exception {
        Activity home = next(signUp("Asha", "9876543210", "secret"));
        home.findViewById(R.id.tab_contact).performClick();
        // Lets the queued fragment transaction commit so the contact form's views exist.
        ShadowLooper.idleMainLooper();
        type(home, R.id.username, "Asha");
        type(home, R.id.email, "asha@example.com");
        // A five-digit number is rejected before any request is made, so the mobile field carries
        // an error.
        type(home, R.id.mobile, "98765");
        type(home, R.id.query, "When can you come?");
        home.findViewById(R.id.submitbutton).performClick();
        assertNotNull(((EditText) home.findViewById(R.id.mobile)).getError());
        // Clearing the name gives that field an error as well.
        type(home, R.id.username, "");
        home.findViewById(R.id.submitbutton).performClick();
        assertNotNull(((EditText) home.findViewById(R.id.username)).getError());
        // Running the looper for a second shows that no request finished the screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(!home.isFinishing());

        type(home, R.id.username, "Asha");
        type(home, R.id.mobile, "9876543210");
        // A failing contact call shows the error toast and leaves the screen open.
        api.fail("contact");
        home.findViewById(R.id.submitbutton).performClick();
        waitFor(() -> "Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!home.isFinishing());
        api.fail();
        // All four fields are typed again before the submit that should succeed.
        String[] form = {"Asha", "asha@example.com", "9876543210", "When can you come?"};
        int[] fields = {R.id.username, R.id.email, R.id.mobile, R.id.query};
        for (int i = 0; i < fields.length; i++) {
            type(home, fields[i], form[i]);
        }
        home.findViewById(R.id.submitbutton).performClick();
        // On success the toast appears and this HomeActivity finishes after starting a new
        // HomeActivity, which next opens.
        waitFor(home::isFinishing);
        assertEquals("your query submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class, next(home).getClass());
    }
}
