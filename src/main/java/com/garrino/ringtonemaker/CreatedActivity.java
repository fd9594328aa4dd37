/*
 * Shows the MP3 files found in one directory under external storage as a single-column list, with
 * a banner ad from whichever network the application object names. onCreate clears the shared
 * static path list, fills it by scanning the directory, sorts it into descending order and toggles
 * an empty-state view. Only after that is the list handed to RecyclerListAdapter for display.
 */
package com.garrino.ringtonemaker;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CreatedActivity extends AppCompatActivity {
    /**
     * Static, so it outlives each activity instance; onCreate clears it before every scan, so
     * reopening the screen does not duplicate paths.
     */
    public static ArrayList<String> arrayList = new ArrayList<>();
    public LinearLayout linearLayout;
    AdRequest adRequest1;
    AdView adView;
    ACProgressFlower dialog;
    GlobalClass globalVariable;
    RecyclerListAdapter recyclerListAdapter;
    RecyclerView recyclerView;
    private com.facebook.ads.AdView adView1;
    private InterstitialAd interstitialAd;
    private final String TAG = MainActivity.class.getSimpleName();

    private void listAudioFiles(File file) {

        // listFiles returns null when the path does not exist or is not a directory, which lands
        // in the else branch and leaves the list empty.
        File[] listFile = file.listFiles();


        if (listFile != null) {
            for (int i = listFile.length - 1; i >= 0; i--) {

                String filepath = listFile[i].toString();

                File file1 = new File(filepath);
                Log.d(file1.length() + "", file1.length() + "");
                long length = file1.length();

                // Files of 1024 bytes or less are skipped; only larger ones are checked for the
                // extension.
                if (length <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file1.toString().contains(".mp3") || file1.toString().contains(".MP3")) {
                    arrayList.add(filepath);
                }
                System.out.println(filepath);

            }

        } else {
            System.out.println("Empty Folder");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_created);
        setTitle("My Album");

        linearLayout = findViewById(R.id.noimage);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        arrayList.clear();


        String path = Environment.getExternalStorageDirectory().toString();
        String direc = path + "//My Name Ringtone/";
        File file = new File(direc);

        this.listAudioFiles(file);

        globalVariable = (GlobalClass) getApplicationContext();

        // The application object picks the ad network: "facebook" adds a 50dp-high banner to
        // banner_container, "admob" shows and loads the layout's ad_view, and any other value
        // loads no banner.
        if (globalVariable.getAds_id().equals("facebook")) {
            //Create interstitial ad
            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial));

            // Create the adView.
            adView1 = new com.facebook.ads.AdView(getApplicationContext(), getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

            // Add the adView to the layout.
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView1);

            // Listen for ad events, then request an ad.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback

                }
            });
            adView1.loadAd();

        } else if (globalVariable.getAds_id().equals("admob")) {
            //Admob
            adView = findViewById(R.id.ad_view);
            adRequest1 = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();

            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest1);


        }

        // Sorting then reversing gives descending string order of full paths, e.g. [".../a.mp3",
        // ".../c.mp3", ".../b.mp3"] becomes [".../c.mp3", ".../b.mp3", ".../a.mp3"].
        Collections.sort(arrayList);

        Collections.reverse(arrayList);

        // The noimage view is shown only when the scan found no matching file.
        if (arrayList.size() == 0) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        this.recyclerView = findViewById(R.id.rv_mycreation);
        this.recyclerView.setHasFixedSize(true);
        // One span, not reversed: a single-column list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        this.recyclerListAdapter = new RecyclerListAdapter(this, arrayList);
        this.recyclerView.setAdapter(this.recyclerListAdapter);

    }

    @Override
    protected void onDestroy() {
        // Only the Facebook banner is destroyed here; adView1 stays null when the AdMob branch
        // ran.
        if (adView1 != null) {
            adView1.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // After handling the up button the call still reaches super.onOptionsItemSelected,
                // as there is no break or early return.
                onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
