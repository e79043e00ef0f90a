/*
 * Feeds the full-screen preview pager. Each page inflates a layout, decodes the image at its path
 * scaled down to about screen size, and adds it to the container. The page's root view is the key
 * object handed to ViewPager, and isViewFromObject and destroyItem compare and remove that same
 * view. getItemPosition keeps the base behaviour, so changing the path list does not rebuild pages
 * that already exist; the preview installs a new adapter instead.
 */
package com.norsalix.photoeditorlite.my_photo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norsalix.photoeditorlite.R;

import java.util.ArrayList;

public class MyphotosPagerAdapter extends PagerAdapter {
    
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * This is the caller's list itself, so removing from it changes getCount immediately.
     */
    ArrayList<String> filepath;

    public MyphotosPagerAdapter(Context context, ArrayList<String> filepath) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.filepath = filepath;
    }

    @Override
    public int getCount() {
        Log.i("", "" + filepath.size());
        return filepath.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The casts here and in destroyItem require the root of gallery_image_preview to be a
        // RelativeLayout, otherwise a ClassCastException is thrown.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.gallery_image_preview, container,
                false);
        
        ImageView imageView = (ImageView) itemView
                .findViewById(R.id.img_view);
        // A camera photo may not fit in memory at full size, so it is decoded at the largest
        // power-of-two fraction that still covers the screen.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(filepath.get(position), options);
        DisplayMetrics screen = mContext.getResources().getDisplayMetrics();
        options.inSampleSize = 1;
        // Take a 4000x3000 photo on a 1000x700 screen: 2000x1500 and 1000x750 both still cover the
        // screen, but 500x375 would not, so inSampleSize ends at 4. The loop stops as soon as
        // either side would fall below the screen size.
        while (options.outWidth / (options.inSampleSize * 2) >= screen.widthPixels
                && options.outHeight / (options.inSampleSize * 2) >= screen.heightPixels) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels; for an unreadable file decodeFile returns null and
        // the page stays blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(filepath.get(position), options));
        
        // The page must be attached to the container here, and destroyItem detaches it again.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {

        return super.getItemPosition(object);
    }
}
