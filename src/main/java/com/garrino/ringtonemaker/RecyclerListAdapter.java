/*
 * Binds a list of file path strings to rows inflated from row_ringtone, setting each row's text to
 * the last name part of its path and a fresh click listener that gets this adapter and the row's
 * position.
 */
package com.garrino.ringtonemaker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * One row a file path, showing the file's name; a tap plays it.
 */
public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final ArrayList<String> arrayList;

    public RecyclerListAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; onBindViewHolder casts the
        // inflated root to TextView, so the layout's root must be one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_ringtone, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(new File(arrayList.get(position)).getName());
        holder.itemView.setOnClickListener(new OpenRingtoneClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
