/*
 * Tests the photo grid and its full-screen preview under Robolectric, using files placed in the
 * app folder on a mounted external storage. startGrid must run first in any test that needs
 * photos, because it fills both fields and starts the grid on those files. open turns a grid tap
 * into a started preview. shared presses Share and returns the Uri inside the wrapped send intent,
 * so each test can check which photo the preview currently targets.
 */
package com.norsalix.photoeditorlite.my_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalix.photoeditorlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MyphotosTest {
    private ActivityController<Myphotos> grid;
    private File[] photos;

    /** Three photos, a.jpg the oldest and b.jpg the newest, then the grid started on them. */
    private void startGrid() throws Exception {
        // Without a mounted state the grid finds no folder and shows the empty case checked in
        // gridWithoutStorageIsEmptyAndSaysSo.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Editor");
        folder.mkdirs();
        photos = new File[] {new File(folder, "b.jpg"), new File(folder, "c.jpg"), new File(folder, "a.jpg")};
        for (int i = 0; i < photos.length; i++) {
            photos[i].createNewFile();
            // Times step back a minute per index: b.jpg gets 1e12 ms, c.jpg 1e12 − 60000 and a.jpg
            // 1e12 − 120000. Newest first is then b, c, a, which differs from name order, so only
            // a sort by time passes.
            photos[i].setLastModified(1_000_000_000_000L - i * 60_000);
        }
        // setup() runs create, start and resume, so the folder is read here; the files must
        // already exist.
        grid = Robolectric.buildActivity(Myphotos.class).setup();
    }

    private String[] shownNames() {
        GridView view = grid.get().findViewById(R.id.grid_gallary);
        String[] names = new String[view.getCount()];
        for (int i = 0; i < names.length; i++) {
            // A null convertView makes the adapter build a fresh cell for each position, so every
            // name is read whether or not its cell is laid out.
            names[i] = ((TextView) view.getAdapter().getView(i, null, view)
                    .findViewById(R.id.text)).getText().toString();
        }
        return names;
    }

    /** Taps a cell of the grid and starts the preview with the intent the tap sends. */
    private MyPhotos_Preview open(int cell) {
        GridView view = grid.get().findViewById(R.id.grid_gallary);
        // No view is passed; the position and the id are both the cell index.
        view.performItemClick(null, cell, cell);
        // Robolectric records the intent instead of launching it, and building the preview from it
        // carries over whatever extras the grid set.
        Intent sent = shadowOf(grid.get()).getNextStartedActivity();
        assertEquals(MyPhotos_Preview.class.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(MyPhotos_Preview.class, sent).setup().get();
    }

    private Uri shared(MyPhotos_Preview preview) {
        shadowOf(preview).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, and the photo's Uri is in that
        // inner intent's EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void gridListsThePhotosNewestFirst() throws Exception {
        startGrid();
        assertEquals(Arrays.asList("b.jpg", "c.jpg", "a.jpg"), Arrays.asList(shownNames()));
    }

    @Test
    public void gridWithoutStorageIsEmptyAndSaysSo() {
        // startGrid is skipped here, so storage is never marked mounted and no files exist.
        grid = Robolectric.buildActivity(Myphotos.class).setup();
        assertEquals(0, shownNames().length);
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapOpensThePreviewOnThatPhoto() throws Exception {
        // The native graphics mode set on this test lets the real JPEG below be decoded, and it
        // replaces the empty c.jpg.
        startGrid();
        // A camera-sized photo: its page holds a smaller bitmap than the full 4000 x 3000.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_BYTE_GRAY), "jpg", photos[1]);
        MyPhotos_Preview preview = open(1);
        ViewPager pager = preview.findViewById(R.id.viewpager_preview);
        // Tapping cell 1 must open the pager on page 1, the same c.jpg.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Uri.fromFile(photos[1]), shared(preview));
        Bitmap shown = null;
        // The pager keeps neighbouring pages as children, and the loop keeps the last non-null
        // bitmap. Pages for the empty files are expected to hold none, so this should be c.jpg's
        // page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            BitmapDrawable page = (BitmapDrawable) ((ImageView) pager.getChildAt(i).findViewById(R.id.img_view)).getDrawable();
            if (page.getBitmap() != null) {
                shown = page.getBitmap();
            }
        }
        // A width under 4000 shows that the image was decoded scaled down, not at full size.
        assertTrue(shown.getWidth() < 4000);
    }

    @Test
    public void swipeMovesShareAndDeleteToTheShownPhoto() throws Exception {
        startGrid();
        MyPhotos_Preview preview = open(0);
        ((ViewPager) preview.findViewById(R.id.viewpager_preview)).setCurrentItem(2);
        assertEquals(Uri.fromFile(photos[2]), shared(preview));
        shadowOf(preview).clickMenuItem(R.id.action_delete);
        assertFalse(photos[2].exists());
        // b.jpg, the photo first opened, must survive the delete.
        assertTrue(photos[0].exists());
    }

    @Test
    public void deleteOfTheFirstPhotoLeavesShareAndDeleteOnTheNext() throws Exception {
        startGrid();
        MyPhotos_Preview preview = open(0);
        ViewPager pager = preview.findViewById(R.id.viewpager_preview);
        shadowOf(preview).clickMenuItem(R.id.action_delete);
        assertFalse(photos[0].exists());
        // 3 pages drop to 2 and the index stays 0, which now holds c.jpg.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Uri.fromFile(photos[1]), shared(preview));
        shadowOf(preview).clickMenuItem(R.id.action_delete);
        assertFalse(photos[1].exists());
        // The grid is expected to re-read the folder on resume, so after two deletes only a.jpg is
        // listed.
        grid.pause().resume();
        assertEquals(Arrays.asList("a.jpg"), Arrays.asList(shownNames()));
        // The last photo deleted: nothing is left to share or delete, so the preview closes.
        shadowOf(preview).clickMenuItem(R.id.action_delete);
        assertFalse(photos[2].exists());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void failedDeleteChangesNothing() throws Exception {
        startGrid();
        MyPhotos_Preview preview = open(0);
        ViewPager pager = preview.findViewById(R.id.viewpager_preview);
        MyphotosPagerAdapter pages = (MyphotosPagerAdapter) pager.getAdapter();
        // The file is removed behind the preview's back, so its delete fails.
        photos[0].delete();
        shadowOf(preview).clickMenuItem(R.id.action_delete);
        // After a failed delete the adapter is not replaced, keeps all 3 pages, and no other photo
        // is deleted in its place.
        assertSame(pages, pager.getAdapter());
        assertEquals(3, pages.getCount());
        assertTrue(photos[1].exists());
    }

    @Test
    public void upClosesThePreviewAndTheGrid() throws Exception {
        startGrid();
        MyPhotos_Preview preview = open(0);
        // android.R.id.home is the toolbar's Up item.
        shadowOf(preview).clickMenuItem(android.R.id.home);
        assertTrue(preview.isFinishing());
        shadowOf(grid.get()).clickMenuItem(android.R.id.home);
        assertTrue(grid.get().isFinishing());
    }
}
