/*
 * Opens the audio file at one list position in another app: on click it takes the adapter's stored
 * path, wraps it in a content URI from the app's FileProvider and starts an ACTION_VIEW intent
 * typed as audio.
 */
package com.garrino.ringtonemaker;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

public class OpenRingtoneClickListener implements View.OnClickListener {
    final int position;
    final RecyclerListAdapter recyclerListAdapter;

    OpenRingtoneClickListener(RecyclerListAdapter recyclerListAdapter, int position) {
        this.recyclerListAdapter = recyclerListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The position is fixed when the listener is built, so it must still index the adapter's
        // list at click time.
        File file = new File(this.recyclerListAdapter.arrayList.get(this.position));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(this.recyclerListAdapter.context, "com.garrino.ringtonemaker.provider", file), "audio/*");
        this.recyclerListAdapter.context.startActivity(intent);
    }

}
