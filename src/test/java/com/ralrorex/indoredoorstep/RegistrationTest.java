/*
 * Tests sign-up and login. signUpScreen() launches the app, runs the main looper 4 seconds past
 * the splash and returns the screen it opened. That screen is the registration screen when nothing
 * is saved, and Home after a login has been saved. Success is checked in two places: the saved
 * preferences and the server's own answer to Login or Registration. Refusals are checked as field
 * errors, a toast, an empty login value and no started activity.
 */
package com.ralrorex.indoredoorstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ralrorex.indoredoorstep.Activity.HomeActivity;
import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class RegistrationTest extends AppTestBase {
    private Activity signUpScreen() throws Exception {
        Activity splash = launch();
        // Moves the main looper 4 seconds ahead so the splash's delay passes and it starts the
        // next screen.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return next(splash);
    }

    @Test
    public void registeringSavesTheUserAndOpensHome() throws Exception {
        Activity registration = signUp("Asha", "9876543210", "secret");
        assertEquals(HomeActivity.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        SavePrefrence savePrefrence = new SavePrefrence(registration);
        assertEquals("Asha", savePrefrence.getUserName());
        assertEquals("9876543210", savePrefrence.getMobileNo());
        assertEquals("secret", savePrefrence.getUserPassword());
        assertEquals(RetrofitClass.createAPI().getLogin("9876543210", "secret").execute().body().getId(), savePrefrence.getUserId());
        // A new launch now skips sign-up and opens Home, because the registration saved a login.
        assertEquals(HomeActivity.class, signUpScreen().getClass());
    }

    @Test
    public void registeringATakenMobileNumberIsRefused() throws Exception {
        // Registers the number on the server first, so the sign-up below uses a number that is
        // already taken.
        RetrofitClass.createAPI().getRegistration("Asha", "9876543210", "secret").execute();
        Activity registration = signUpScreen();
        type(registration, R.id.user_name, "Ravi");
        type(registration, R.id.mobile, "9876543210");
        type(registration, R.id.password, "other");
        registration.findViewById(R.id.register).performClick();
        waitFor(() -> "Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // An empty login value means nothing was saved, so a later launch would show sign-up
        // again.
        assertEquals("", new SavePrefrence(registration).getLoginValue());
    }

    @Test
    public void anEmptyFieldOrAShortMobileNumberIsRefusedOnTheField() throws Exception {
        Activity registration = signUpScreen();
        type(registration, R.id.mobile, "9876543210");
        type(registration, R.id.password, "secret");
        registration.findViewById(R.id.register).performClick();
        assertNotNull(((EditText) registration.findViewById(R.id.user_name)).getError());
        type(registration, R.id.mobile, "98765");
        // The login button also checks its fields: a five-digit mobile number is flagged before
        // any request is made.
        registration.findViewById(R.id.login).performClick();
        assertNotNull(((EditText) registration.findViewById(R.id.mobile)).getError());
        type(registration, R.id.mobile, "9876543210");
        type(registration, R.id.password, "");
        registration.findViewById(R.id.login).performClick();
        assertNotNull(((EditText) registration.findViewById(R.id.password)).getError());
        // Runs pending work for a second and confirms the screen stays open, so no refused attempt
        // went on to Home.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(registration.isFinishing());
        // Status "0" from Login shows that none of the refused attempts registered the user.
        assertEquals("0", RetrofitClass.createAPI().getLogin("9876543210", "secret").execute().body().getStatus());
    }

    @Test
    public void loggingInWithTheRightPasswordOpensHomeAndAWrongOneSavesNothing() throws Exception {
        String id = RetrofitClass.createAPI().getRegistration("Asha", "9876543210", "secret").execute().body().getId();
        Activity registration = signUpScreen();
        type(registration, R.id.mobile, "9876543210");
        type(registration, R.id.password, "wrong");
        registration.findViewById(R.id.login).performClick();
        waitFor(() -> "Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        SavePrefrence savePrefrence = new SavePrefrence(registration);
        assertEquals("", savePrefrence.getLoginValue());
        // A wrong password starts no activity and saves nothing, so the same screen can be used
        // for the retry below.
        assertNull(shadowOf(registration).getNextStartedActivity());

        type(registration, R.id.password, "secret");
        registration.findViewById(R.id.login).performClick();
        waitFor(registration::isFinishing);
        assertEquals(HomeActivity.class, next(registration).getClass());
        // The id saved on login matches the one the server gave at registration.
        assertEquals(id, savePrefrence.getUserId());
        assertEquals("Asha", savePrefrence.getUserName());
    }
}
