/*
 * Tests the album screen in two ways. End to end, it writes media files with chosen sizes and
 * modification days into external storage, opens the album from home and reads what each pager
 * page lists per day. Directly, it feeds hand-built AlbumBean records to acceptAlbum under
 * different setting values. The helpers build files, turn a page's RecyclerView into an ordered
 * day-to-sizes map, and poll that map while idling the main looper until the scan ends.
 */
package com.solrenia.seach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.model.AlbumBean;
import com.solrenia.seach.model.VideoPhotoSettingBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.recovery.RecoverManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /**
     * Only these few header bytes are written; file pads the rest with zeros up to the requested
     * size.
     */
    private static final byte[] JPG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0};
    private static final byte[] PNG = {(byte) 0x89, 0x50, 0x4E, 0x47};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Fixing the hour at noon keeps the timestamp away from midnight, so day() formats the
     * calendar day counted back. For example, days = 3 gives noon three days before today.
     */
    private static long noonDaysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        return calendar.getTimeInMillis();
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /**
     * Arrays.copyOf pads header with zero bytes to exactly kb * 1024 bytes, e.g. kb = 20 gives
     * 20480 bytes. The modification time is set after the stream closes so the write itself cannot
     * move it.
     */
    private static File file(File file, byte[] header, int kb, long lastModified) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Arrays.copyOf(header, kb * 1024));
        }
        file.setLastModified(lastModified);
        return file;
    }

    // What a page shows: each day's header, then the sizes of its items.
    private static Map<String, List<String>> shown(AlbumActivity album, int page) {
        RecyclerView list = album.pagerAdapter.getItemFragment(page).getView().findViewById(R.id.photo_list);
        Map<String, List<String>> days = new LinkedHashMap<>();
        List<String> items = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The list interleaves plain TextView day headers and item rows. Each header starts a
            // new list, and each following row appends its size label to it, so the map keeps the
            // on-screen day order.
            if (child instanceof TextView) {
                items = new ArrayList<>();
                days.put(((TextView) child).getText().toString(), items);
            } else {
                items.add(((TextView) child.findViewById(R.id.image_size)).getText().toString());
            }
        }
        // Sizes are sorted within each day so row order under one header does not matter, while
        // LinkedHashMap keeps the order of the days themselves.
        for (List<String> sizes : days.values()) {
            Collections.sort(sizes);
        }
        return days;
    }

    private static Map<String, List<String>> awaitPage(AlbumActivity album, int page, int days) throws Exception {
        Map<String, List<String>> shown = Collections.emptyMap();
        // Polls at most 200 times, about 4 seconds of real sleep and 20 seconds of looper time. It
        // stops once scanning is over and at least the expected number of day headers show. On
        // timeout it returns the last map read, so the caller's assertEquals reports what was on
        // screen.
        for (int i = 0; i < 200 && (album.isScanning() || shown.size() < days); i++) {
            // The real sleep lets work on other threads progress; idling the main looper then
            // delivers whatever they posted to the list.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = shown(album, page);
        }
        return shown;
    }

    @Test
    public void albumEntryShowsPhotosAndVideosUnderTheirDayInTheirPage() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        long day1 = noonDaysAgo(3), day2 = noonDaysAgo(2), day3 = noonDaysAgo(1);
        // The expected maps below leave out small.jpg at 2 KB and notes.txt, and list each video
        // under its own day.
        file(new File(root, "DCIM/a.jpg"), JPG, 20, day1);
        file(new File(root, "DCIM/c.png"), PNG, 25, day1);
        file(new File(root, "DCIM/small.jpg"), JPG, 2, day1);
        file(new File(root, "Pictures/b.jpg"), JPG, 30, day2);
        // Videos get an empty header, so they are zero-filled files of the given size, shown as KB
        // labels, e.g. 40 becomes 40KB.
        file(new File(root, "Movies/v1.mp4"), new byte[0], 40, day1);
        file(new File(root, "Movies/v2.mp4"), new byte[0], 50, day3);
        file(new File(root, "notes.txt"), new byte[0], 60, day2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_album).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();

        // The newer day is put first, so the page is expected to order days from newest to oldest.
        Map<String, List<String>> photos = new LinkedHashMap<>();
        photos.put(day(day2), Arrays.asList("30KB"));
        photos.put(day(day1), Arrays.asList("20KB", "25KB"));
        assertEquals(photos, awaitPage(album, 0, 2));
        assertFalse(album.isScanning());

        // The second page is the video page here. Switching without a smooth scroll, before
        // polling, gives its fragment the chance to fill its list.
        album.viewPager.setCurrentItem(1, false);
        Map<String, List<String>> videos = new LinkedHashMap<>();
        videos.put(day(day3), Arrays.asList("50KB"));
        videos.put(day(day1), Arrays.asList("40KB"));
        assertEquals(videos, awaitPage(album, 1, 2));
    }

    @Test
    public void acceptAlbumFiltersBySizeInKbTypeDateAndAppFolder() throws Exception {
        // The activity is created but not set up, so no scan runs. The setting object assigned
        // here is the one whose fields acceptAlbum reads below.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).get();
        album.setting = album.createSetting();
        VideoPhotoSettingBean setting = album.setting;
        long now = System.currentTimeMillis();
        String jpg = file(tmp.newFile("a.jpg"), JPG, 1, now).getPath();
        String png = file(tmp.newFile("b.png"), PNG, 1, now).getPath();
        String mp4 = tmp.newFile("c.mp4").getPath();
        String mkv = tmp.newFile("d.mkv").getPath();
        // This file lies under RecoverManager.basePath, the folder the app switch excludes further
        // down.
        String own = file(new File(RecoverManager.basePath, "e.mp4"), new byte[0], 1, now).getPath();

        // size: below sizeKb only when counted in KB
        setting.sizeKb = 100;
        // The last AlbumBean argument is bytes. 50 * 1024 is 50 KB, below sizeKb = 100, and is
        // rejected. 102400 bytes is exactly 100 KB and passes, and 50 MB passes too, so the limit
        // is a lower bound.
        assertFalse(album.acceptAlbum(new AlbumBean(0, jpg, now, "jpg", 50 * 1024)));
        assertTrue(album.acceptAlbum(new AlbumBean(0, jpg, now, "jpg", 100 * 1024)));
        assertTrue(album.acceptAlbum(new AlbumBean(0, jpg, now, "jpg", 50 * 1024 * 1024)));
        setting.sizeKb = 0;

        // types: an empty set takes every type; a set takes the types it names, in any case
        assertTrue(album.acceptAlbum(new AlbumBean(1, mkv, now, "mkv", 1024)));
        // A bean whose first argument is 0 is judged by photoType, and one with 1 by videoType. So
        // the jpg photo fails while the mp4 video passes on its own set.
        setting.photoType = new HashSet<>(Arrays.asList("PNG"));
        setting.videoType = new HashSet<>(Arrays.asList("mp4"));
        assertTrue(album.acceptAlbum(new AlbumBean(0, png, now, "png", 1024)));
        assertFalse(album.acceptAlbum(new AlbumBean(0, jpg, now, "jpg", 1024)));
        assertTrue(album.acceptAlbum(new AlbumBean(1, mp4, now, "mp4", 1024)));
        assertFalse(album.acceptAlbum(new AlbumBean(1, mkv, now, "mkv", 1024)));

        // dates: only with onlyDisplay, both ends inclusive
        setting.timeStart = 1000;
        setting.timeEnd = 2000;
        // With timeStart 1000 and timeEnd 2000, time 999 passes while onlyDisplay is false and
        // fails once it is true. Then 1000 and 2000 pass and 2001 fails.
        assertTrue(album.acceptAlbum(new AlbumBean(0, png, 999, "png", 1024)));
        setting.onlyDisplay = true;
        assertFalse(album.acceptAlbum(new AlbumBean(0, png, 999, "png", 1024)));
        assertTrue(album.acceptAlbum(new AlbumBean(0, png, 1000, "png", 1024)));
        assertTrue(album.acceptAlbum(new AlbumBean(0, png, 2000, "png", 1024)));
        assertFalse(album.acceptAlbum(new AlbumBean(0, png, 2001, "png", 1024)));
        setting.onlyDisplay = false;

        // the app folder: left out only with the app switch on
        assertTrue(album.acceptAlbum(new AlbumBean(1, own, now, "mp4", 1024)));
        setting.appSwitch = true;
        assertFalse(album.acceptAlbum(new AlbumBean(1, own, now, "mp4", 1024)));
        // A file of the same type outside the app folder still passes, so the switch excludes by
        // location, not by type.
        assertTrue(album.acceptAlbum(new AlbumBean(1, mp4, now, "mp4", 1024)));
    }
}
