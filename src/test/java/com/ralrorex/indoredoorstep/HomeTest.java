/*
 * Checks the home screen after sign-up: the looping video, each tab's fragment and the add button.
 * It then checks the category screen's price list and the category taps that lead to the vehicle
 * and area order screens. Screens are opened with next, which follows the intent each one started,
 * and asynchronous results are awaited with waitFor.
 */
package com.ralrorex.indoredoorstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrorex.indoredoorstep.Activity.AddOrderActivity;
import com.ralrorex.indoredoorstep.Activity.ProductCategory;
import com.ralrorex.indoredoorstep.Activity.VehicleSenitizerActivity;
import com.ralrorex.indoredoorstep.Fragment.ContactUs_Fragemnt;
import com.ralrorex.indoredoorstep.Fragment.FriendRequest_Fragment;
import com.ralrorex.indoredoorstep.Fragment.HomeFragment;
import com.ralrorex.indoredoorstep.Fragment.Inbox_Fragment;
import com.ralrorex.indoredoorstep.Fragment.OrderHistoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

public class HomeTest extends AppTestBase {
    /**
     * Idles the main looper first, because showFragment uses commit, which only queues the
     * transaction, and then reads whatever sits in R.id.container.
     */
    private Class<?> shownFragment(Activity home) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    @Test
    public void homeLoopsTheVideoAndEachTabShowsItsFragment() throws Exception {
        Activity home = next(signUp("Asha", "9876543210", "secret"));
        assertEquals(HomeFragment.class, shownFragment(home));
        // The shadow records the URI and prepared-listener that HomeFragment set on the VideoView.
        ShadowVideoView video = shadowOf((VideoView) home.findViewById(R.id.videoView));
        assertEquals("android.resource://com.ralrorex.indoredoorstep/" + R.raw.adstation, video.getVideoURIString());
        // A MediaPlayer is handed to the captured listener, which must switch looping on.
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        // Tabs and expected fragments are parallel arrays. tab_home comes last so that switching
        // back from another fragment is also checked.
        int[] tabs = {R.id.tab_orders, R.id.tab_contact, R.id.tab_friends, R.id.tab_inbox, R.id.tab_home};
        Class<?>[] fragments = {OrderHistoryFragment.class, ContactUs_Fragemnt.class, FriendRequest_Fragment.class, Inbox_Fragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(fragments[i], shownFragment(home));
        }
        home.findViewById(R.id.addbutton).performClick();
        assertEquals(ProductCategory.class, next(home).getClass());
    }

    @Test
    public void categoriesListThePricesAndOpenTheirOrderScreen() throws Exception {
        Activity home = next(signUp("Asha", "9876543210", "secret"));
        home.findViewById(R.id.addbutton).performClick();
        Activity categories = next(home);
        RecyclerView prices = categories.findViewById(R.id.price_list);
        // The price list arrives asynchronously. Waiting on both the adapter and laid-out rows
        // avoids reading rows before the callback fills the list.
        waitFor(() -> prices.getAdapter() != null && prices.getChildCount() > 0);
        // The server's list holds eleven entries, and the first row reads "Home Sanitizer" at "2 /
        // sq ft".
        assertEquals(11, prices.getAdapter().getItemCount());
        assertEquals("Home Sanitizer", text(prices.getChildAt(0), R.id.senitizer_name));
        assertEquals("2 / sq ft", text(prices.getChildAt(0), R.id.prize));

        // Categories are found by their String tag, which ProductCategory.onClick passes on in
        // "senatizername".
        categories.getWindow().getDecorView().findViewWithTag("Car").performClick();
        Activity vehicle = next(categories);
        assertEquals(VehicleSenitizerActivity.class, vehicle.getClass());
        // The vehicle screen displays the category name it received.
        assertEquals("Car", text(vehicle, R.id.senatizername));
        // book_more leads back to a category screen, where a tag other than "Car" opens
        // AddOrderActivity.
        vehicle.findViewById(R.id.book_more).performClick();
        Activity again = next(vehicle);
        again.getWindow().getDecorView().findViewWithTag("Warehouse").performClick();
        Activity area = next(again);
        assertEquals(AddOrderActivity.class, area.getClass());
        assertEquals("Warehouse", text(area, R.id.senatizername));
    }
}
