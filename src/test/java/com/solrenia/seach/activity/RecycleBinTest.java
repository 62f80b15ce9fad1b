/*
 * Tests the recycle bin by inserting protected copies and their rows through ProtectFileDao, then
 * driving RecycleBinActivity and RecycleBinItemActivity. Covered are listing, long-press
 * selection, select all, share, recover to the original path, delete, paging and the item preview.
 * A local ContentProvider registered under the MediaStore authority turns each insert into an
 * output stream on a real file, so recovered content can be read back from the original path. DAO
 * calls go through one executor thread, and waitFor polls a condition while idling the main
 * looper, because the activities change their data away from the test thread.
 */
package com.solrenia.seach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.adaper.DeleteFileAdapter;
import com.solrenia.seach.model.ControllerModel;
import com.tellalor.restore.database.FileDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.protect.model.ProtectFileEntity;
import core.restore.storage.db.ProtectFileDao;
import core.restore.storage.util.ProtectPathUtils;

/** The recycle bin: list, select, recover, delete, paging and the item screen. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    /** Stands in for the system MediaStore: an inserted entry writes to the file RELATIVE_PATH/DISPLAY_NAME. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Counts inserts so each returned URI gets a fresh id, starting at 1.
         */
        private int count;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            // A relative RELATIVE_PATH is resolved under external storage and an absolute one is
            // used as given, so both kinds of insert reach a real file.
            File parent = new File(dir).isAbsolute() ? new File(dir) : new File(Environment.getExternalStorageDirectory(), dir);
            File file = new File(parent, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            Uri item = ContentUris.withAppendedId(uri, ++count);
            // The file and its folders are only created when something asks the resolver for an
            // output stream on the returned URI.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                parent.mkdirs();
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    // The supplier cannot throw a checked exception, so a path that cannot be
                    // opened becomes an unchecked failure in the writer.
                    throw new IllegalStateException(e);
                }
            });
            return item;
        }

        /**
         * Only insert does work; queries return no cursor, and delete and update report zero rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * One static thread serves every test, so DAO calls run in submission order and off the main
     * thread.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private Application app;
    private ProtectFileDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registering the provider in each setup sends resolver calls for the MediaStore authority
        // to MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // FileProvider caches its roots statically, and the sandbox outlives a test: drop an earlier test's data dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        dao = FileDatabase.getInstance(app).getProtectFileDao();
        // The table is emptied first, so counts such as two rows or 45 rows below start from zero.
        io(() -> { dao.deleteAll(); return null; });
    }

    @Test
    public void homeOpensBinSelectAllSharesAndRecoversToOriginalPaths() throws Exception {
        // The annual flag lets the bin's actions run; the unpaid test below shows they open the
        // purchase page without it.
        ControllerModel.setSubsAnnual(true);
        // The later delete time is listed first, so a at 2000 is expected above b at 1000.
        ProtectFileEntity a = put("a.jpg", 2000, 1);
        ProtectFileEntity b = put("b.jpg", 1000, 1);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_recycle_bin).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RecycleBinActivity.class.getName(), intent.getComponent().getClassName());
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class, intent).setup().get();
        RecyclerView list = bin.findViewById(R.id.bin_recycler_view);
        waitFor(() -> data(list).size() == 2);
        assertEquals("a.jpg", ((TextView) row(list, 0).findViewById(R.id.item_bin_name)).getText().toString());
        assertEquals("b.jpg", ((TextView) row(list, 1).findViewById(R.id.item_bin_name)).getText().toString());

        // A long press enters selection on the first row, and select all extends it to both rows,
        // so the share carries two streams.
        row(list, 0).performLongClick();
        bin.findViewById(R.id.bin_select).performClick();
        bin.findViewById(R.id.bin_share).performClick();
        Intent send = shadowOf(bin).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        row(list, 0).performLongClick();
        bin.findViewById(R.id.bin_select).performClick();
        bin.findViewById(R.id.bin_recover).performClick();
        // Recovery finishes away from the click; the success dialog showing marks its end.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Restored 2 files.", ((TextView) dialog.findViewById(R.id.recover_success_content)).getText().toString());
        for (ProtectFileEntity e : new ProtectFileEntity[]{a, b}) {
            // Each original path must now hold what put wrote, the file name itself, and the
            // protected copy must be gone.
            assertEquals(e.getFileName(), read(new File(e.getOriginalPath())));
            assertFalse(new File(e.getProtectPath()).exists());
        }
        assertTrue(io(() -> dao.getPage(1, 20)).isEmpty());
        waitFor(() -> bin.findViewById(R.id.bin_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unpaidRecoverDeleteShareOpenPurchaseAndChangeNothing() throws Exception {
        ProtectFileEntity a = put("a.jpg", 1000, 1);
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        RecyclerView list = bin.findViewById(R.id.bin_recycler_view);
        waitFor(() -> data(list).size() == 1);
        row(list, 0).performLongClick();
        // Unpaid, each of the three actions only opens the purchase page. No dialog appears, the
        // protected copy stays, nothing reaches the original path and the row remains.
        for (int id : new int[]{R.id.bin_recover, R.id.bin_delete, R.id.bin_share}) {
            bin.findViewById(id).performClick();
            idle();
            assertEquals(PurchaseActivity.class.getName(),
                    shadowOf(bin).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(new File(a.getProtectPath()).exists());
        assertFalse(new File(a.getOriginalPath()).exists());
        assertEquals(1, io(() -> dao.getPage(1, 20)).size());
    }

    @Test
    public void deleteRemovesFileAndRow() throws Exception {
        ControllerModel.setSubsAnnual(true);
        ProtectFileEntity a = put("a.jpg", 2000, 1);
        ProtectFileEntity b = put("b.jpg", 1000, 1);
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        RecyclerView list = bin.findViewById(R.id.bin_recycler_view);
        waitFor(() -> data(list).size() == 2);
        row(list, 0).performLongClick();
        bin.findViewById(R.id.bin_delete).performClick();
        // Delete waits for confirmation; btn_ok removes the protected file and the row of the
        // selected first item, a, and leaves b.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> data(list).size() == 1);

        assertFalse(new File(a.getProtectPath()).exists());
        assertTrue(new File(b.getProtectPath()).exists());
        List<ProtectFileEntity> rows = io(() -> dao.getPage(1, 20));
        assertEquals(1, rows.size());
        assertEquals(b.getId(), rows.get(0).getId());
    }

    @Test
    public void pagesFollowEachOtherWithoutGaps() throws Exception {
        // The 45 rows get delete times 1000 to 1044, so 44.jpg is newest and leads the list, and
        // 0.jpg ends it.
        for (int i = 0; i < 45; i++) {
            put(i + ".jpg", 1000 + i, 1);
        }
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        RecyclerView list = bin.findViewById(R.id.bin_recycler_view);
        DeleteFileAdapter adapter = (DeleteFileAdapter) list.getAdapter();
        // Each pass waits for a load, scrolls to the last row and lays the list out so the next
        // load can begin. The expected sizes are 20, 40 and 45, that is pages of 20 and a last
        // page of 5.
        for (int expected : new int[]{20, 40, 45}) {
            waitFor(() -> data(list).size() == expected);
            list.scrollToPosition(adapter.getItemCount() - 1);
            layout(list);
        }
        List<String> names = new ArrayList<>();
        for (ProtectFileEntity e : adapter.getData()) {
            names.add(e.getFileName());
        }
        assertEquals("44.jpg", names.get(0));
        assertEquals("0.jpg", names.get(44));
        // 45 distinct names mean no row came twice, and with the first and last names checked, no
        // page was skipped.
        assertEquals(45, new HashSet<>(names).size());
    }

    @Test
    public void itemScreenShowsImageAndRecoversIt() throws Exception {
        ProtectFileEntity a = put("a.jpg", 1000, 1);
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        RecyclerView list = bin.findViewById(R.id.bin_recycler_view);
        waitFor(() -> data(list).size() == 1);
        row(list, 0).performClick();
        Intent intent = shadowOf(bin).getNextStartedActivity();
        assertEquals(RecycleBinItemActivity.class.getName(), intent.getComponent().getClassName());
        RecycleBinItemActivity item = Robolectric.buildActivity(RecycleBinItemActivity.class, intent).setup().get();
        ImageView image = item.findViewById(R.id.bin_item_image);
        // A jpg stored with file type 1 shows in the image view while the player stays hidden.
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.bin_item_player).getVisibility());
        waitFor(() -> image.getDrawable() != null);

        item.findViewById(R.id.bin_item_recover).performClick();
        // The item screen finishes as soon as recover is pressed; the success dialog shows up
        // later.
        assertTrue(item.isFinishing());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Restored 1 file.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.recover_success_content)).getText().toString());
        assertEquals("a.jpg", read(new File(a.getOriginalPath())));
        assertTrue(io(() -> dao.getPage(1, 20)).isEmpty());

        // Any other file type plays in the video player.
        ProtectFileEntity video = put("v.mp4", 2000, 2);
        // The video row uses file type 2 and is started through RecycleBinItemActivity.start with
        // the list's view model.
        RecycleBinItemActivity.start(bin, video, RecycleBinItemActivity.getViewModel());
        Intent videoIntent = shadowOf(bin).getNextStartedActivity();
        ActivityController<RecycleBinItemActivity> videoItem =
                Robolectric.buildActivity(RecycleBinItemActivity.class, videoIntent).setup();
        StyledPlayerView player = videoItem.get().findViewById(R.id.bin_item_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player must load the protected copy's file URI, not the original path.
        assertEquals(MediaItem.fromUri(Uri.fromFile(new File(video.getProtectPath()))), player.getPlayer().getCurrentMediaItem());
        // closing the screen releases its player: the playback thread ends
        Thread playback = ((ExoPlayer) player.getPlayer()).getPlaybackLooper().getThread();
        // Pause, stop and destroy follow the normal shutdown; the playback thread gets up to five
        // seconds to end.
        videoItem.pause().stop().destroy();
        playback.join(5000);
        assertFalse(playback.isAlive());

        // a new process brings the screen back from its intent alone; recover still works
        Field model = RecycleBinItemActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        // Clearing the static viewModel field leaves only the intent, as after the process is
        // recreated.
        model.set(null, null);
        Robolectric.buildActivity(RecycleBinItemActivity.class, videoIntent).setup().get()
                .findViewById(R.id.bin_item_recover).performClick();
        waitFor(() -> new File(video.getOriginalPath()).exists());
    }

    /** A protected copy of DCIM/name (content: the name) and its row, inserted through the DAO. */
    private ProtectFileEntity put(String name, long deleteTime, int fileType) throws Exception {
        // The copy's name is the delete time followed by getSuffix(name), which keeps copies with
        // different delete times apart.
        File copy = ProtectPathUtils.getProtectFile(app, deleteTime + ProtectPathUtils.getSuffix(name));
        Files.write(copy.toPath(), name.getBytes(StandardCharsets.UTF_8));
        ProtectFileEntity e = new ProtectFileEntity();
        e.setFileName(name);
        e.setOriginalPath(new File(Environment.getExternalStorageDirectory(), "DCIM/" + name).getPath());
        e.setProtectPath(copy.getPath());
        e.setFileType(fileType);
        e.setFileSize(copy.length());
        e.setDeleteTime(deleteTime);
        // The id the insert returns is kept so tests can compare rows by id, as
        // deleteRemovesFileAndRow does.
        e.setId(io(() -> dao.insert(e)));
        return e;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Room refuses the main thread: run DAO calls on another one. */
    private static <T> T io(Callable<T> call) throws Exception {
        // get() blocks until the call ends and rethrows any failure wrapped in ExecutionException.
        return IO.submit(call).get();
    }

    private static List<ProtectFileEntity> data(RecyclerView list) {
        return ((DeleteFileAdapter) list.getAdapter()).getData();
    }

    private static void layout(RecyclerView list) {
        // A fixed 480 by 800 layout binds the rows that fit. row needs this before
        // findViewHolderForAdapterPosition, and the paging test needs it to reach the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static View row(RecyclerView list, int pos) {
        layout(list);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void idle() {
        // Advancing the main looper by 50 ms runs posted work and any delayed tasks due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** FileViewModel works on Dispatchers.IO: poll while idling the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // After ten seconds the assertion fails with "timed out" instead of looping on.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
