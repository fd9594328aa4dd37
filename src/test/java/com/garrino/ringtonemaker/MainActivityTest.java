/*
 * Tests MainActivity's screen buttons through the ad gate in GlobalClass, the write-settings
 * request, hasPermissions, and the back-press rating dialog. Each start sets the ad provider on
 * the shared GlobalClass before the activity is built and then finishes the Dexter permission
 * screen the activity launches. Timer state in GlobalClass carries from one start to the next
 * within a test, so the test idles 10 s between providers.
 */
package com.garrino.ringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private GlobalClass app;

    @Before
    public void setUp() {
        // The cast holds because Robolectric builds the application class that the manifest names.
        app = (GlobalClass) RuntimeEnvironment.getApplication();
        // These static fields are cleared so no earlier test's rating answers reach this one.
        MainActivity.rateThisApp = null;
        MainActivity.latterThisApp = null;
        MainActivity.noThisApp = null;
    }

    private MainActivity start(String adsId) {
        // Set before setup() so the activity sees this provider from its first lifecycle call.
        app.setAds_id(adsId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        finishDexter();
        return activity;
    }

    // Runs Dexter's screen, which asks the system, to its end as Android would, so that the next
    // start can ask again.
    private void finishDexter() {
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        Robolectric.buildActivity(DexterActivity.class, dexter).setup().destroy();
        shadowOf(app).clearNextStartedActivities();
    }

    private String nextScreen() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Reading the next started intent removes it, so each call sees the following start; null
        // means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreenThroughTheAdGate() {
        MainActivity activity = start("facebook");
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
        activity.name.performClick();
        // With facebook, a tap first shows the dialog and opens nothing; idling the main looper
        // runs the stub interstitial's posted load, display and dismiss events, after which the
        // dialog is gone and the screen opens.
        assertTrue(activity.dialog.isShowing());
        assertNull(nextScreen());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.dialog.isShowing());
        assertEquals(NameRingtoneActivity.class.getName(), nextScreen());

        // Inside the 10 s after an ad, a tap opens its screen at once.
        activity.custom.performClick();
        assertFalse(activity.dialog.isShowing());
        assertEquals(CustomRingtoneActivity.class.getName(), nextScreen());
        // Idling 10 s lets the gate's delayed reset run; the later starts in this test depend on
        // it.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("true", app.getTimer());

        activity = start("admob");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());
        // The shared AdMob interstitial that GlobalClass loads in onCreate is expected ready
        // before the tap and again after the screen opens.
        assertTrue(app.mInterstitialAd1.isLoaded());
        activity.funny.performClick();
        assertNull(nextScreen());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FunnyRingtoneActivity.class.getName(), nextScreen());
        assertTrue(app.mInterstitialAd1.isLoaded());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        activity = start("none");
        activity.created.performClick();
        // With no provider the screen opens at once, yet the gate is still expected to close, with
        // timer "false".
        assertEquals(CreatedActivity.class.getName(), nextScreen());
        assertEquals("false", app.getTimer());

        NameRingtoneActivity screen = Robolectric.buildActivity(NameRingtoneActivity.class).setup().get();
        // The home item reaches onSupportNavigateUp, which finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startAsksForWriteSettingsOnlyWhenNotGranted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first result request is Dexter's; with write settings at its default mode no second
        // request follows.
        assertEquals(DexterActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        finishDexter();

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Denying the app op makes a second request follow Dexter: the settings screen for this
        // package, with request code 200.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(DexterActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        assertEquals("package:com.garrino.ringtonemaker", request.intent.getDataString());
        assertEquals(200, request.requestCode);
        finishDexter();
    }

    @Test
    public void hasPermissionsAnswersForEveryPermission() {
        // A null context counts as granted; otherwise every listed permission must be granted, so
        // one missing one gives false.
        assertTrue(MainActivity.hasPermissions(null, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertFalse(MainActivity.hasPermissions(app, Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(MainActivity.hasPermissions(app, Manifest.permission.READ_EXTERNAL_STORAGE));
        assertFalse(MainActivity.hasPermissions(app, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void secondBackPressAsksForARating() {
        MainActivity activity = start("none");
        activity.onBackPressed();
        assertEquals("Please Click Again", ShadowToast.getTextOfLatestToast());
        // Waiting 2 s lets the first press lapse, so this press only counts as a first again; the
        // next press, straight after, shows the dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        RatingBar ratingBar = dialog.findViewById(R.id.ratUs);
        SharedPreferences preferences = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // A rating of 2 saves nothing and keeps the dialog; 4 saves both answers, opens the store
        // page and finishes.
        ratingBar.setRating(2);
        assertFalse(preferences.contains("rate"));
        assertTrue(dialog.isShowing());

        ratingBar.setRating(4);
        assertEquals("rateThisApp", preferences.getString("rate", null));
        assertEquals("noThisApp", preferences.getString("no", null));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.garrino.ringtonemaker", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondBackPressEndsTheTaskOnceAnswered() {
        // commit() writes at once, so the stored answer is there when the activity starts; then
        // two presses finish it with no dialog.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("no", "noThisApp").commit();
        MainActivity activity = start("none");
        activity.onBackPressed();
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
