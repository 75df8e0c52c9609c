package com.ralrorex.indoredoorstep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.ralrorex.indoredoorstep.Activity.RegistrationActivity;
import com.ralrorex.indoredoorstep.Retrofit.RetrofitClass;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/** Runs each test against a new API stand-in, with the helpers that drive screens as a user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    protected ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = new ApiServer(0);
        System.setProperty(RetrofitClass.BASE_URL_PROPERTY, api.baseUrl());
    }

    @After
    public void stopApi() {
        api.stop();
        controllers.clear();
    }

    /** Runs the main looper, where Retrofit's callbacks arrive, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** Opens the activity as the launcher opens it, from the manifest. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Brings the activity back to the front, as when the screen above it finishes. */
    public static void returnTo(Activity activity) {
        controllers.get(activity).pause().resume();
    }

    /** Rebuilds the activity from its saved state, as on a screen rotation. */
    public static void recreate(Activity activity) {
        controllers.get(activity).recreate();
    }

    /** Opens the activity that this one started last, as the system would. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return open(intent);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Signs up on the registration screen and waits for the home screen to be started. */
    protected Activity signUp(String name, String mobile, String password) throws Exception {
        Activity registration = open(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        type(registration, R.id.user_name, name);
        type(registration, R.id.mobile, mobile);
        type(registration, R.id.password, password);
        registration.findViewById(R.id.register).performClick();
        waitFor(registration::isFinishing);
        return registration;
    }
}
