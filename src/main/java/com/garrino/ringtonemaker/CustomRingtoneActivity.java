package com.garrino.ringtonemaker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Its title comes from the manifest; its up arrow goes back to the main screen.
 */
public class CustomRingtoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
