/*
 * Writes files into a "My Name Ringtone" folder under Robolectric's external storage and checks
 * what CreatedActivity lists from it, the text and order of its rows, the noimage view, the intent
 * a tap starts, and that a destroyed activity can be garbage collected.
 */
package com.garrino.ringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreatedActivityTest {

    private File folder;

    @Before
    public void setUp() throws IOException {
        folder = new File(Environment.getExternalStorageDirectory(), "My Name Ringtone");
        folder.mkdirs();
        // Of the four files only b.mp3 and a.mp3 are expected in the list: short.mp3 is half their
        // size and notes.txt is not an mp3.
        write("a.mp3", 2048);
        write("b.mp3", 2048);
        write("short.mp3", 1024);
        write("notes.txt", 2048);
    }

    private void write(String name, int length) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(new byte[length]);
        }
    }

    @Test
    public void listsTheRingtonesInDescendingOrder() {
        CreatedActivity activity = Robolectric.buildActivity(CreatedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_mycreation);
        // arrayList is static; File's toString gives its path, so folder + "/b.mp3" is the full
        // path string expected.
        assertEquals(Arrays.asList(folder + "/b.mp3", folder + "/a.mp3"), CreatedActivity.arrayList);
        assertEquals(2, list.getChildCount());
        assertEquals("b.mp3", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.noimage).getVisibility());

        // With the folder emptied, a new activity is expected to show noimage.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        activity = Robolectric.buildActivity(CreatedActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noimage).getVisibility());
    }

    @Test
    public void aTapPlaysTheRingtone() {
        CreatedActivity activity = Robolectric.buildActivity(CreatedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_mycreation);
        // Child 1 is a.mp3, as rows run b.mp3 then a.mp3.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("audio/*", intent.getType());
        assertEquals("content://com.garrino.ringtonemaker.provider/ringtones/a.mp3", intent.getDataString());
        // The read grant lets the opening app read the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aClosedScreenIsNotHeld() {
        ActivityController<CreatedActivity> controller = Robolectric.buildActivity(CreatedActivity.class).setup();
        WeakReference<CreatedActivity> closed = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        controller = null;
        // Garbage collection is only requested, so it is retried up to 20 times; any static field
        // or lasting reference still reaching the activity keeps it alive and fails the assert.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());
    }
}
