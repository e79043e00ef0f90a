/*
 * Lists the files in a folder named after the app on external storage as a grid, newest first, and
 * opens the pager preview at the tapped cell. main scans the folder, fills the path list and a
 * matching name array, and installs a new grid adapter with a click listener. main runs from
 * onCreate and again from onPostResume, so files added or removed elsewhere appear each time the
 * screen returns. Ads are set up in onCreate before the first scan, and the interstitial is
 * offered when leaving through back or the up arrow.
 */
package com.norsalix.photoeditorlite.my_photo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norsalix.photoeditorlite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Myphotos extends AppCompatActivity implements Animation.AnimationListener {

    GridView GridView_myphotos;
    File _file;
    Toolbar Tool_myphotos;
    private File[] _Myphotos;
    /**
     * Parallel to FilePath_myphotos: entry i is the name of the file at path i, and both are
     * filled in the same loop.
     */
    private String[] FileName_myphotos;
    private ArrayList<String> FilePath_myphotos;
    MyphotosAdapter adapter;

    InterstitialAd mInterstitialAd1;
    @Override
    public void onBackPressed() {
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }

        super.onBackPressed();
    }

    /**
     * Looks up the grid, so the layout must already be set.
     */
    private void main() {
        GridView_myphotos = (GridView) findViewById(R.id.grid_gallary);
        String sdState = android.os.Environment.getExternalStorageState();

        // When storage is not mounted, _file keeps its previous value. On a first run it stays
        // null, no list is built, and the adapter counts zero cells.
        if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {

            _file = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/");
            // Creates the folder on first use so that the listing below finds a directory even
            // before any photo is saved.
            _file.mkdirs();

        }

        if (_file != null && _file.isDirectory()) {
            // listFiles returns null on an I/O error; the null checks below then leave the path
            // list empty.
            _Myphotos = _file.listFiles();
            if (_Myphotos != null) {
                // Newest files first
                Arrays.sort(_Myphotos, new Comparator<File>() {
                    // Compares timestamps instead of subtracting them, so no long-to-int overflow
                    // can occur. Ties return 0 and keep the listing order, because sorting an
                    // object array is stable.
                    public int compare(File object1, File object2) {
                        if (object1.lastModified() > object2.lastModified()) {
                            return -1;
                        } else if (object1.lastModified() < object2.lastModified()) {
                            return +1;
                        } else {
                            return 0;
                        }
                    }
                });
            }
            // A fresh list is made on each scan; an adapter built earlier keeps its own old list.
            FilePath_myphotos = new ArrayList<String>();

            if (_Myphotos != null) {
                FileName_myphotos = new String[_Myphotos.length];
                for (int i = 0; i <= _Myphotos.length - 1; i++) {
                    FilePath_myphotos.add(_Myphotos[i].getAbsolutePath());
                    FileName_myphotos[i] = _Myphotos[i].getName();
                }
            }
        }

        // When the listing fails, FileName_myphotos is null or left from an earlier scan while the
        // path list is empty, so getView never reads it.
        adapter = new MyphotosAdapter(Myphotos.this, FilePath_myphotos, FileName_myphotos);
        GridView_myphotos.setAdapter(adapter);

        GridView_myphotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent in = new Intent(Myphotos.this, MyPhotos_Preview.class);
                // The preview indexes the same ordered path list with this position, so the swipe
                // order matches the grid's newest-first order.
                in.putExtra("pos", position);
                in.putStringArrayListExtra("array", FilePath_myphotos);
                startActivity(in);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myphotos);
        Tool_myphotos = (Toolbar) findViewById(R.id.gallary_toolbar);

        if (Tool_myphotos != null) {
            Tool_myphotos.setTitle("My Photos");
            setSupportActionBar(Tool_myphotos);

        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdView adView = (AdView) findViewById(R.id.adView_banner);
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.fullScreenID));

        AdRequest ad1Request=new  AdRequest.Builder()

                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mInterstitialAd1.loadAd(ad1Request);
        main();

    }

    /**
     * These are required by Animation.AnimationListener; the callbacks do nothing.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, including the interstitial.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after every resume, including the first one right after onCreate, so the folder is
     * scanned twice on launch. Returning from the preview after a delete rescans the folder and
     * drops the removed file from the grid.
     */
    @Override
    protected void onPostResume() {
        //refresh your UI
        main();

        super.onPostResume();
    }
}
