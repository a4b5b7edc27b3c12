/*
 * Puts copies of a sample video into the album folder under the app's files directory, then drives
 * AlbumActivity through its list, its open action and its delete confirmation. The activity is
 * built twice: once over no videos to see the error message, and once after the files are written.
 * That second build is the one that lists them.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jaltenor.maker.app.lyricsmaker.AppTestBase;
import com.jaltenor.maker.app.lyricsmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest extends AppTestBase {

    @Test
    public void albumListsTheMadeVideosOpensOneAndDeletesOneAfterYes() throws Exception {
        AlbumActivity empty = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.errorMessage.getVisibility());

        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Lyrical Video Status Maker");
        List<String> made = new ArrayList<>();
        // The names video_01 to video_08 sort in creation order, so sorting gives a fixed expected
        // list.
        for (int i = 1; i <= 8; i++) {
            made.add(made(folder, "video_0" + i + ".mp4").getPath());
        }
        // neither an unfinished video (1 KB at most) nor another file is listed
        Files.write(new File(folder, "video_09.mp4").toPath(), new byte[100]);
        // This copy is full size but not an .mp4, so it is left out by its extension rather than
        // its size.
        Files.copy(new File(made.get(0)).toPath(), new File(folder, "notes.txt").toPath());

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // The activity's own order is not asserted; both sides are sorted before comparing.
        assertEquals(made, sorted(album.videoPaths));
        assertEquals(View.GONE, album.errorMessage.getVisibility());
        // one row each, opening its own video, and one ad row after the seventh
        List<String> opened = new ArrayList<>();
        // The click goes to the thumbnail's parent, which is the row view that takes the tap.
        for (View thumbnail : views(album.recyclerView, R.id.ivCreation)) {
            ((View) thumbnail.getParent()).performClick();
            Intent open = nextStarted();
            assertEquals(ShareVideoActivity.class.getName(), open.getComponent().getClassName());
            opened.add(open.getStringExtra("videourl"));
        }
        assertEquals(made, sorted(opened));
        assertEquals(1, views(album.recyclerView, R.id.fl_ads).size());

        List<View> deletes = views(album.recyclerView, R.id.ivDelete);
        // Only video rows hold ivDelete, so index 7 is the eighth video's button, and the ad row
        // does not shift it.
        deletes.get(7).performClick();
        Dialog confirm = album.deleteDialog;
        assertTrue(confirm.isShowing());
        assertEquals("Do you want to delete this video?", texts(confirm.getWindow().getDecorView(), R.id.tvMsg).get(0));
        confirm.findViewById(R.id.llNo).performClick();
        assertFalse(confirm.isShowing());
        // Tapping No leaves all eight paths in place.
        assertEquals(8, album.videoPaths.size());

        // Both opened and deletes were collected in layout order, so index 7 of each refers to the
        // same row.
        String deleted = opened.get(7);
        deletes.get(7).performClick();
        album.deleteDialog.findViewById(R.id.llYes).performClick();
        assertFalse(album.deleteDialog.isShowing());
        assertFalse(new File(deleted).exists());
        assertEquals(7, album.videoPaths.size());
        assertFalse(album.videoPaths.contains(deleted));
        // The redrawn list has one delete button fewer.
        assertEquals(7, views(album.recyclerView, R.id.ivDelete).size());
    }

    /**
     * Files.copy throws if the target already exists, so each name may be made only once per test.
     */
    private static File made(File folder, String name) throws Exception {
        File video = new File(folder, name);
        Files.copy(new File("stubs/data/files/videos/sample.mp4").toPath(), video.toPath());
        return video;
    }

    private static List<String> sorted(List<String> paths) {
        // The input is copied so the caller's list is not reordered; a null comparator sorts by
        // natural String order.
        List<String> copy = new ArrayList<>(paths);
        copy.sort(null);
        return copy;
    }
}
