/*
 * Home screen of a ringtone app: four image buttons each open a ringtone screen, sometimes after a
 * full-screen ad. The application object (GlobalClass) picks the ad network ("facebook" or
 * "admob"), holds the shared AdMob interstitial, and holds a timer flag that allows one
 * interstitial attempt per ten seconds across all buttons. Each click stores its target screen in
 * the field i, and the ad callbacks start that intent once the ad closes or fails. Pressing back
 * twice within two seconds either shows a rating dialog or closes the app, depending on three
 * flags read from the "MyPref" preferences into static fields.
 */
package com.garrino.ringtonemaker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Built and loaded only in the "admob" branch of onCreate; null otherwise.
     */
    AdRequest adRequest1;
    AdView adView;
    /**
     * Application context cast to GlobalClass in onCreate; it supplies getAds_id,
     * getTimer/setTimer and mInterstitialAd1, so state here outlives this activity.
     */
    GlobalClass globalVariable;
    Animation animBlink;
    SharedPreferences sharedPreferences;
    /**
     * Static copies of the "rate", "true" and "no" preference values; they are only refreshed in
     * onCreate and stay null until the matching key exists, and onBackPressed compares them with
     * literal strings to choose between the rating dialog and exiting.
     */
    public static String rateThisApp;
    public static String latterThisApp;
    public static String noThisApp;

    ImageView name, custom, funny, created;
    EditText ed1;
    /**
     * Pending destination shared by all buttons and ad callbacks: each click overwrites it, and
     * whichever callback fires later starts the intent it holds at that moment.
     */
    Intent i;
    /**
     * True only during the two seconds after a first back press; see onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    String toSpeak;

    /**
     * Created only when the network is "facebook"; showInterstitial is only called in that case,
     * so it is non-null whenever it is used.
     */
    private InterstitialAd interstitialAd;
    ACProgressFlower dialog;

    private com.facebook.ads.AdView adView1;

    private final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flag is set before setContentView so the layout is drawn without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        name = findViewById(R.id.name);
        custom = findViewById(R.id.custom);
        funny = findViewById(R.id.funny);
        created = findViewById(R.id.created);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);

        // Spinner shown while the Facebook interstitial loads; dismissed by that ad's dismiss or
        // error callbacks.
        dialog = new ACProgressFlower.Builder(this)
                .direction(100)
                .themeColor(Color.WHITE)
                .text("Loading Ads..")
                .fadeColor(Color.DKGRAY).build();

        globalVariable = (GlobalClass) getApplicationContext();

        // The ad network string chooses the banner source; any value other than "facebook" or
        // "admob" loads no banner, and the click handlers then open screens directly.
        if (globalVariable.getAds_id().equals("facebook")) {
            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial));
            adView1 = new com.facebook.ads.AdView(getApplicationContext(), getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            // The Facebook banner is created in code and added to the container, unlike the AdMob
            // banner, which is taken from the layout.
            adContainer.addView(adView1);
            // All banner callbacks are empty, so a failed banner load is silently ignored.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            adView1.loadAd();
        }else if (globalVariable.getAds_id().equals("admob")){
            adView = findViewById(R.id.ad_view);
            adRequest1 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            // The AdMob banner view is made visible only in this branch.
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest1);
        }

        // Each flag is read only if its key exists; otherwise the static keeps its earlier value,
        // which is null on the first run of the process.
        sharedPreferences = getSharedPreferences("MyPref", MainActivity.MODE_PRIVATE);
        if (sharedPreferences.contains("rate")) {
            rateThisApp = sharedPreferences.getString("rate", null);
            Log.d("check sharedPref1", String.valueOf(rateThisApp));
        }

        if (sharedPreferences.contains("true")) {
            latterThisApp = sharedPreferences.getString("true", null);
            Log.d("check sharedPref2", String.valueOf(latterThisApp));
        }

        if (sharedPreferences.contains("no")) {
            noThisApp = sharedPreferences.getString("no", null);
            Log.d("check sharedPref2", String.valueOf(noThisApp));
        }

        if (!("rateThisApp".equals(rateThisApp))) {
            if (!("latterThisApp".equals(latterThisApp))) {
                if (!("noThisApp".equals(noThisApp))) {
                }
            }
        }

        // Runs on every launch: asks for the write-settings grant and storage permissions before
        // any button is used.
        DevicesPrimession();

        // Example trace with network "admob", timer "true" and a loaded ad: the timer becomes
        // "false", time1 schedules its reset, the ad shows, and onAdClosed later opens
        // NameRingtoneActivity. A second tap within ten seconds finds the timer "false" and opens
        // the screen at once.
        name.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                name.startAnimation(animBlink);
                if (globalVariable.getTimer().equals("true")){

                    globalVariable.setTimer("false");
                    time1();
                    if (globalVariable.getAds_id().equals("facebook")) {
                        // Facebook path: the spinner shows while showInterstitial loads a fresh
                        // ad; navigation happens in that ad's callbacks, not here.
                        dialog.show();
                        i = new Intent(MainActivity.this, NameRingtoneActivity.class);
                        showInterstitial();
                    }else if(globalVariable.getAds_id().equals("admob")){
                        dialog.dismiss();
                        // If the shared AdMob ad has not finished loading, no ad is shown and the
                        // screen opens immediately.
                        if (globalVariable.mInterstitialAd1.isLoaded()) {
                            globalVariable.mInterstitialAd1.show();
                        } else {
                            i = new Intent(MainActivity.this, NameRingtoneActivity.class);
                            startActivity(i);
                        }
                    } else{
                        i = new Intent(MainActivity.this, NameRingtoneActivity.class);
                        startActivity(i);
                    }

                }else{
                    i = new Intent(MainActivity.this, NameRingtoneActivity.class);
                    startActivity(i);
                }

                // The listener is replaced on every tap, even when no ad was shown, so the shared
                // interstitial always routes to the screen of the last button tapped. Closing it
                // requests a new ad before navigating, so the next eligible tap has one ready.
                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                        i = new Intent(MainActivity.this, NameRingtoneActivity.class);
                        startActivity(i);
                    }
                });
            }
        });

        // Same flow as the name button, with CustomRingtoneActivity as the destination.
        custom.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                custom.startAnimation(animBlink);
                if (globalVariable.getTimer().equals("true")){

                    globalVariable.setTimer("false");
                    time1();
                    if (globalVariable.getAds_id().equals("facebook")) {
                        dialog.show();
                        i = new Intent(MainActivity.this, CustomRingtoneActivity.class);
                        showInterstitial();
                    }else if(globalVariable.getAds_id().equals("admob")){
                        dialog.dismiss();
                        if (globalVariable.mInterstitialAd1.isLoaded()) {
                            globalVariable.mInterstitialAd1.show();
                        } else {
                            i = new Intent(MainActivity.this, CustomRingtoneActivity.class);
                            startActivity(i);
                        }
                    } else{
                        i = new Intent(MainActivity.this, CustomRingtoneActivity.class);
                        startActivity(i);
                    }
                }else{
                    i = new Intent(MainActivity.this, CustomRingtoneActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                        i = new Intent(MainActivity.this, CustomRingtoneActivity.class);
                        startActivity(i);
                    }
                });
            }
        });


        // Same flow as the name button, with FunnyRingtoneActivity as the destination.
        funny.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                funny.startAnimation(animBlink);

                if (globalVariable.getTimer().equals("true")){
                    globalVariable.setTimer("false");
                    time1();
                    if (globalVariable.getAds_id().equals("facebook")) {
                        dialog.show();
                        i = new Intent(MainActivity.this, FunnyRingtoneActivity.class);
                        showInterstitial();
                    } else if(globalVariable.getAds_id().equals("admob")){
                        dialog.dismiss();
                        if (globalVariable.mInterstitialAd1.isLoaded()) {
                            globalVariable.mInterstitialAd1.show();
                        } else {
                            i = new Intent(MainActivity.this, FunnyRingtoneActivity.class);
                            startActivity(i);
                        }
                    } else{
                        i = new Intent(MainActivity.this, FunnyRingtoneActivity.class);
                        startActivity(i);
                    }
                }else{
                    i = new Intent(MainActivity.this, FunnyRingtoneActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                        i = new Intent(MainActivity.this, FunnyRingtoneActivity.class);
                        startActivity(i);
                    }
                });
            }
        });


        // Same flow as the name button, with CreatedActivity as the destination.
        created.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                created.startAnimation(animBlink);
                if (globalVariable.getTimer().equals("true")){

                    globalVariable.setTimer("false");
                    time1();
                    if (globalVariable.getAds_id().equals("facebook")) {
                        dialog.show();
                        i = new Intent(MainActivity.this, CreatedActivity.class);
                        showInterstitial();
                    } else if(globalVariable.getAds_id().equals("admob")){
                        dialog.dismiss();
                        if (globalVariable.mInterstitialAd1.isLoaded()) {
                            globalVariable.mInterstitialAd1.show();
                        } else {
                            i = new Intent(MainActivity.this, CreatedActivity.class);
                            startActivity(i);
                        }
                    } else{
                        i = new Intent(MainActivity.this, CreatedActivity.class);
                        startActivity(i);
                    }

                }else{
                    i = new Intent(MainActivity.this, CreatedActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest);
                        i = new Intent(MainActivity.this, CreatedActivity.class);
                        startActivity(i);
                    }
                });
            }
        });


    }

    /**
     * Loads a new Facebook interstitial on each call and shows it as soon as it loads. Both
     * dismissal and load error close the spinner and start the pending intent i, so the user
     * reaches the chosen screen whether or not the ad appears.
     */
    private void showInterstitial() {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onInterstitialDismissed(Ad ad) {
                dialog.dismiss();
                startActivity(i);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(Ad ad, AdError adError) {
                dialog.dismiss();
                startActivity(i);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        // Loading starts only after the listener is attached, so onAdLoaded and onError reach this
        // listener.
        interstitialAd.loadAd();
    }


    /**
     * On API 23 and above, if the app cannot modify system settings, the system screen for
     * granting that is opened for this package with request code 200. The three runtime
     * permissions are then requested through Dexter, whose callbacks are empty, so neither a grant
     * nor a denial changes anything here.
     */
    public void DevicesPrimession() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(!Settings.System.canWrite(getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,Uri.parse("package:"+getPackageName()));
                startActivityForResult(intent,200);
            }
        }
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MEDIA_CONTENT_CONTROL
                ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            }
                        }).check();
    }

    /**
     * Returns false at the first permission that is not granted. It returns true when context or
     * permissions is null, or when the array is empty; for example, an array with one granted and
     * one denied permission returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the custom rating dialog from layout abc with three exits: a star rating of three or
     * more, "rate now", or "later". Each exit ends with finishAffinity, so the app closes after
     * any choice.
     */
    public void rateUs() {
        LayoutInflater layoutInflater = LayoutInflater.from(MainActivity.this);
        View promptView = layoutInflater.inflate(R.layout.abc, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setView(promptView);
        final AlertDialog alertD = alertDialogBuilder.create();

        LinearLayout tvLater = promptView.findViewById(R.id.tvLater);
        LinearLayout tvRateNow = promptView.findViewById(R.id.tvRateNow);
        RatingBar ratingBar = promptView.findViewById(R.id.ratUs);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Ratings below 3 do nothing and leave the dialog open; for example, 2.5 stars has
                // no effect, while 3.0 stores the flags and opens the store.
                if (rating >= 3) {
                    SharedPreferences.Editor editRate = sharedPreferences.edit();
                    editRate.putString("rate", "rateThisApp");
                    editRate.putString("no", "noThisApp");
                    // Passing null to putString removes the key, so "true" is absent on the next
                    // launch and latterThisApp is not reloaded from it.
                    editRate.putString("true", null);
                    editRate.commit();

                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    // The market: URI fails with ActivityNotFoundException when no app store is
                    // installed; the web store page is opened instead.
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    // Closes this activity and the ones below it in the same task.
                    finishAffinity();
                }
            }
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // "Later" only removes the "true" key and exits; "rate" and "no" stay unset, so
                // the dialog appears again on the next double back press.
                SharedPreferences.Editor editLater1 = sharedPreferences.edit();
                editLater1.putString("true", null);
                editLater1.commit();
                finishAffinity();
            }
        });

        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Stores the same flags as a high star rating, so later launches exit on double
                // back without asking again.
                SharedPreferences.Editor dont = sharedPreferences.edit();
                dont.putString("rate", "rateThisApp");
                dont.putString("no", "noThisApp");
                dont.putString("true", null);
                dont.commit();
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                finishAffinity();
            }
        });

        // A transparent window background lets the inflated layout's own shape and colours show
        // instead of the default dialog frame.
        alertD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertD.show();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {

        // Second press within the window. With no flags stored (for example on first use) the
        // dialog is shown. Once "rate" holds "rateThisApp" or "no" holds "noThisApp" (set by
        // rating, and read back on a later launch), the app exits at once.
        if (doubleBackToExitPressedOnce) {
            if (!("rateThisApp".equals(rateThisApp)) && !("laterThisApp".equals(latterThisApp)) && !("noThisApp".equals(noThisApp))) {
                rateUs();
            } else if ("laterThisApp".equals(latterThisApp)) {
                rateUs();
            } else if ("noThisApp".equals(noThisApp) || "rateThisApp".equals(rateThisApp)) {
                finishAffinity();
            }
            // Returning here skips re-arming the flag, so further presses inside the window repeat
            // the exit or prompt logic.
            return;
        }
        // The first press arms the flag and shows a hint; the posted runnable disarms it after
        // 2000 ms, so two presses more than two seconds apart each count as a first press.
        this.doubleBackToExitPressedOnce = true;
        FancyToast.makeText(getApplicationContext(), "Please Click Again", FancyToast.LENGTH_SHORT, FancyToast.CONFUSING, false).show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Facebook ad objects exist only when that network was chosen, so each is checked for null
        // before it is released.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sets the shared timer back to "true" after 10 000 ms. Because the flag lives in the
     * application object, at most one interstitial attempt is made per ten seconds across all four
     * buttons, even if this activity is gone by then.
     */
    protected void time1() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                globalVariable.setTimer("true");
            }
        }, 1000 * 10);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow goes through onBackPressed, so it counts toward the double-press
        // exit.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
