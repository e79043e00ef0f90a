/*
 * Backs the photo grid: each cell shows a file name and a thumbnail that Picasso loads
 * asynchronously from the file path, with a placeholder until the image arrives. Paths and names
 * are parallel and index-matched, and the adapter keeps the caller's list rather than a copy.
 */
package com.norsalix.photoeditorlite.my_photo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.norsalix.photoeditorlite.R;

import java.util.ArrayList;

public class MyphotosAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> filepath;
    /**
     * Static, so all instances share it and each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;
    private String[] filename;

    public MyphotosAdapter(Activity activity, ArrayList<String> filepath,
                         String[] filename) {

        this.activity = activity;
        this.filepath = filepath;
        this.filename = filename;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        // A null path list throws here and is counted as zero cells.
        try {
            return filepath.size();
        } catch (Exception e) {

            return 0;
        }
    }

    @Override
    public Object getItem(int position) {

        // Returns the index itself, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Reuses a recycled cell when the grid offers one and inflates a new one only otherwise.
        if (convertView == null)
            vi = inflater.inflate(R.layout.gridview_item, null);

        TextView _Filename = (TextView) vi.findViewById(R.id.text);
        ImageView _Image = (ImageView) vi.findViewById(R.id.image);


        _Filename.setText(filename[position]);
        Log.i("path",filepath.get(position));
        Log.i("path_new",filepath.get(position));
        Picasso.with(activity).load("file:///" + filepath.get(position)).placeholder(R.drawable.ic_placeholders).into(_Image);

        return vi;
    }
}
