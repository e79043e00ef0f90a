/*
 * Shows the photos whose paths arrive in the launching Intent as a swipeable full-screen pager,
 * and lets the user share or delete the photo on screen. The "array" extra supplies the path list
 * and "pos" the starting index. path and current follow the visible page: main sets them first,
 * then onPageSelected updates them, and the share and delete actions read them. Deleting removes
 * the file, drops its entry from the list the pager adapter holds, and installs a new adapter.
 * Banner and interstitial ads are loaded in onCreate before main runs.
 */
package com.norsalix.photoeditorlite.my_photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norsalix.photoeditorlite.R;

import java.io.File;
import java.util.ArrayList;

public class MyPhotos_Preview extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * The pager adapter holds this same list, so removing an entry here changes the adapter's
     * count at once.
     */
    private ArrayList<String> FilePath_myphotos;
    MyphotosPagerAdapter mCustomPagerAdapter;
    int pos;
    ViewPager pager;
    String path;
    InterstitialAd mInterstitialAd1;
    /**
     * Index of the shown page in FilePath_myphotos; delete removes the entry at this index, so it
     * has to stay in step with path.
     */
    int current;

    /**
     * Looks up the pager, so setContentView must have run first; onCreate calls this last.
     */
    private void main() {
        pager = (ViewPager) findViewById(R.id.viewpager_preview);
        FilePath_myphotos = getIntent().getStringArrayListExtra("array");
        // Defaults to 0 when the extra is absent; a value outside the list throws at the get just
        // below.
        pos = getIntent().getIntExtra("pos", 0);
        mCustomPagerAdapter = new MyphotosPagerAdapter(MyPhotos_Preview.this, FilePath_myphotos);
        pager.setAdapter(mCustomPagerAdapter);
        // Set by hand because the listener is attached only after setCurrentItem, so the first
        // page never reaches onPageSelected.
        path = FilePath_myphotos.get(pos);
        Log.i("", path + "    " + pos);
        current = pos;
        pager.setCurrentItem(pos);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the share and delete target to the page the user swiped to.
                path = FilePath_myphotos.get(position);
                Log.i("", path + "    " + position);
                current = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the interstitial is still loading or has failed, back works without showing an ad.
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_photos__preview);

        toolbar = (Toolbar) findViewById(R.id.gal_preview_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("My Photos");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdView adView = (AdView) findViewById(R.id.adView_banner);
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);

        // The banner becomes visible only once an ad has actually arrived.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        // Loaded here so it may be ready by the time the user leaves through back or the up arrow.
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.fullScreenID));

        AdRequest ad1Request=new  AdRequest.Builder()

                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mInterstitialAd1.loadAd(ad1Request);
        main();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gallary_image_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow goes through onBackPressed, so it also offers the interstitial.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "#Download " + getString(R.string.app_name) + " From google play store And Edite Your Beautiful And Memorable Image with\n" + getString(R.string.app_name) + " \n https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("image/JPEG");
            // Attaches the file of the page shown now, together with the text extra above.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share image using"));
        }
        if (id == R.id.action_delete) {

            File file = new File(path);
            // When the delete fails, the list and the pager are left unchanged.
            boolean deleted = file.delete();
            if (deleted) {
                Log.i("1", current + "  " + FilePath_myphotos.size());
                // Removing the entry before the adapter is rebuilt keeps the deleted file out of
                // the new count. For example, with 3 photos and current 1, the size drops to 2 and
                // index 1 now holds the photo that came after the deleted one.
                FilePath_myphotos.remove(current);
                Log.i("2", current + "  " + FilePath_myphotos.size());
                // Every branch installs a fresh adapter because the base getItemPosition keeps
                // existing pages, so notifyDataSetChanged alone would not rebuild them. The
                // branches differ only in the page they select: after the 3-photo example above,
                // current 1 equals size-1, so page 1 is shown.
                if (current == FilePath_myphotos.size() - 1) {
                    mCustomPagerAdapter = new MyphotosPagerAdapter(MyPhotos_Preview.this, FilePath_myphotos);
                    pager.setAdapter(mCustomPagerAdapter);
                    mCustomPagerAdapter.notifyDataSetChanged();
                    pager.setCurrentItem(FilePath_myphotos.size() - 1);
                } else if (current == 0) {
                    mCustomPagerAdapter = new MyphotosPagerAdapter(MyPhotos_Preview.this, FilePath_myphotos);
                    pager.setAdapter(mCustomPagerAdapter);
                    mCustomPagerAdapter.notifyDataSetChanged();
                    pager.setCurrentItem(0);
                } else {
                    mCustomPagerAdapter = new MyphotosPagerAdapter(MyPhotos_Preview.this, FilePath_myphotos);
                    pager.setAdapter(mCustomPagerAdapter);
                    mCustomPagerAdapter.notifyDataSetChanged();
                    pager.setCurrentItem(current);
                }
                // setAdapter put the pager back on page 0, so setCurrentItem(0) fires no
                // onPageSelected: path follows the page shown here. With no page left, nothing
                // is left to share or delete, so the preview closes.
                if (current < FilePath_myphotos.size()) {
                    path = FilePath_myphotos.get(current);
                } else {
                    finish();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
