package com.norsalix.photoeditorlite.my_photo;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import com.norsalix.photoeditorlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyphotosTest {
    private ActivityController<Myphotos> grid;
    private File[] photos;

    /** Three photos, a.jpg the oldest and b.jpg the newest, then the grid started on them. */
    private void startGrid() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Editor");
        folder.mkdirs();
        photos = new File[] {new File(folder, "b.jpg"), new File(folder, "c.jpg"), new File(folder, "a.jpg")};
        for (int i = 0; i < photos.length; i++) {
            photos[i].createNewFile();
            photos[i].setLastModified(1_000_000_000_000L - i * 60_000);
        }
        grid = Robolectric.buildActivity(Myphotos.class).setup();
    }

    private String[] shownNames() {
        GridView view = grid.get().findViewById(R.id.grid_gallary);
        String[] names = new String[view.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) view.getAdapter().getView(i, null, view)
                    .findViewById(R.id.text)).getText().toString();
        }
        return names;
    }

    @Test
    public void gridListsThePhotosNewestFirst() throws Exception {
        startGrid();
        assertEquals(Arrays.asList("b.jpg", "c.jpg", "a.jpg"), Arrays.asList(shownNames()));
    }

    @Test
    public void gridWithoutStorageIsEmptyAndSaysSo() {
        grid = Robolectric.buildActivity(Myphotos.class).setup();
        assertEquals(0, shownNames().length);
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }
}
