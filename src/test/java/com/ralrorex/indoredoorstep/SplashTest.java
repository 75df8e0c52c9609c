/*
 * Checks where the splash leads: sign-up when no login value is saved, and Home once the login
 * value is "1". screenAfterSplash launches the app and runs the looper 4 seconds past the splash
 * delay. The second launch in the test only provides a context for saving the value before the
 * third launch reads it.
 */
package com.ralrorex.indoredoorstep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ralrorex.indoredoorstep.Activity.HomeActivity;
import com.ralrorex.indoredoorstep.Activity.RegistrationActivity;
import com.ralrorex.indoredoorstep.DataBase.SavePrefrence;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class SplashTest extends AppTestBase {
    private String screenAfterSplash() throws Exception {
        Activity splash = launch();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensSignUpWithoutLoginAndHomeWithOne() throws Exception {
        assertEquals(RegistrationActivity.class.getName(), screenAfterSplash());
        new SavePrefrence(launch()).saveLoginValue("1");
        assertEquals(HomeActivity.class.getName(), screenAfterSplash());
    }
}
