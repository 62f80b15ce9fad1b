/*
 * Robolectric tests for the recycle-bin path, the worker service's budget reply and the paging of
 * the DAO. The first test binds a W00 worker and starts MainActivity. It then adds three photos to
 * DCIM/Camera, waits until they are held open, deletes them, and checks the protect_file rows, the
 * copies in the protect folder, and how notifications follow the Settings switch. The second test
 * sends a budget request twice with different reply targets, and the third checks paging against
 * an in-memory database.
 */
package app.media.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import androidx.room.Room;

import app.notify.RestoreNotificationHelper;
import app.protect.model.ProtectFileEntity;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.model.ControllerModel;
import com.tellalor.restore.database.FileDatabase;
import com.tellalor.restore.handler.FileBridge;
import com.tellalor.restore.handler.wfservice.W00;

import core.restore.storage.db.ProtectFileDao;
import core.restore.storage.util.ProtectPathUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinCaptureTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetEarlierApplication() throws Exception {
        // the notification helper keeps the first application it saw; each test has a new one
        Field instance = RestoreNotificationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void deletedPhotoIsKeptInTheRecycleBin() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The assertion requires the folder to be newly created, so the Camera folder starts
        // empty.
        assertTrue(camera.mkdirs());
        // Robolectric runs the worker in-process: tell it which service answers the bind
        Intent intent = new Intent(app, W00.class);
        W00 worker = Robolectric.buildService(W00.class, intent).create().get();
        // Any bind with this intent receives the worker's own binder, so the binds made from
        // MainActivity reach the service built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, W00.class), worker.onBind(intent));
        // setup() takes the activity through create, start and resume before any photo arrives.
        Robolectric.buildActivity(MainActivity.class).setup();

        // the photos arrive whole, as a camera renames its finished file into place
        byte[] bytes = "not really a jpeg".getBytes();
        // photo and second have identical bytes, while third has different ones.
        File photo = arrive(camera, "IMG_1.jpg", bytes);
        File second = arrive(camera, "IMG_2.jpg", bytes);
        File third = arrive(camera, "IMG_3.jpg", "another".getBytes());
        // Blocks until a descriptor of this process points at each of the three photos; the lambda
        // returns null to keep waiting.
        waitFor(() -> isHeldOpen(photo) && isHeldOpen(second) && isHeldOpen(third) ? true : null);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // with the Settings switch off, the copy is kept but nothing is posted
        ControllerModel.setSetNotify(false);
        assertTrue(second.delete());
        ProtectFileDao dao = FileDatabase.getInstance(app).getProtectFileDao();
        // Waits for the first row, created for second; rows() performs the read away from the main
        // thread.
        waitFor(() -> rows(dao).isEmpty() ? null : true);
        // With notifications turned off, no recycle-bin notification is posted, yet the worker's
        // foreground notification still uses nf_restore_protect_service.
        assertNull(shadowOf(notifications).getNotification(R.id.nf_restore_protect));
        assertEquals(R.id.nf_restore_protect_service, shadowOf(worker).getLastForegroundNotificationId());

        ControllerModel.setSetNotify(true);
        long before = System.currentTimeMillis();
        // deleted together, as a gallery's "delete selected" does: each keeps its own copy
        assertTrue(third.delete() && photo.delete());
        // Waits until three rows exist: the one for second, then the ones for third and photo.
        List<ProtectFileEntity> rows = waitFor(() -> rows(dao).size() < 3 ? null : rows(dao));
        // There is one copy file per deleted photo, including separate copies for the two photos
        // with identical bytes.
        assertEquals(3, ProtectPathUtils.getProtectDirectory(app).list().length);
        // Rows are sorted by newest deletion, so row 0 is expected to be photo, the last file
        // deleted.
        ProtectFileEntity row = rows.get(0);
        assertEquals(photo.getPath(), row.getOriginalPath());
        assertEquals("IMG_1.jpg", row.getFileName());
        assertEquals(bytes.length, row.getFileSize());
        assertEquals(1, row.getFileType());
        // The delete time must lie between before and now, in System.currentTimeMillis
        // milliseconds.
        assertTrue(row.getDeleteTime() >= before && row.getDeleteTime() <= System.currentTimeMillis());
        File copy = new File(row.getProtectPath());
        assertEquals(ProtectPathUtils.getProtectDirectory(app), copy.getParentFile());
        // The copy is named after the delete time plus the original suffix; a delete time of 12345
        // gives 12345.jpg.
        assertEquals(row.getDeleteTime() + ".jpg", copy.getName());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        // With the switch on, the recycle-bin notification must appear before the wait times out.
        waitFor(() -> shadowOf(notifications).getNotification(R.id.nf_restore_protect));
    }

    /**
     * Writes the bytes in the cache folder first and then moves the file into place, so the target
     * name only appears once the file is complete.
     */
    private File arrive(File folder, String name, byte[] bytes) throws IOException {
        File written = new File(app.getCacheDir(), name);
        Files.write(written.toPath(), bytes);
        File file = new File(folder, name);
        Files.move(written.toPath(), file.toPath());
        return file;
    }

    private static List<ProtectFileEntity> rows(ProtectFileDao dao) throws Exception {
        // Each call starts a new single-thread executor and blocks on its future, which keeps the
        // Room read off the main thread the test runs on.
        return Executors.newSingleThreadExecutor().submit(() -> dao.getPage(1, 10)).get();
    }

    @Test
    public void budgetRequestIsAnswered() throws Exception {
        // Built without a bind; the loop below calls onBind directly to get its binder.
        W00 worker = Robolectric.buildService(W00.class).create().get();
        // a client that comes back after a restart asks with a new reply target, and is answered there
        for (int client = 0; client < 2; client++) {
            List<Message> replies = new ArrayList<>();
            Message request = Message.obtain(null, MessageKeys.MSG_RES_LIMIT);
            // A handler on the main looper collects the replies, and each pass creates a new
            // Messenger, so each request has a new reply target.
            request.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Copies the message, because the looper recycles the original once
                    // handleMessage returns.
                    replies.add(Message.obtain(msg));
                }
            });
            new Messenger(worker.onBind(new Intent())).send(request);
            // Runs the queued main-looper work, so the request is handled and the reply delivered
            // before the assertions run.
            ShadowLooper.idleMainLooper();

            assertEquals(MessageKeys.MSG_REPLY_OK, replies.get(0).what);
            long budget = replies.get(0).getData().getLong(MessageKeys.KEY_PROCESS_RES_LIMIT_COUNT);
            // The budget must be positive and at most 90% of FileBridge.getReslimit(); with a
            // limit of 1000, the most it can be is 900.
            assertTrue(budget > 0 && budget <= FileBridge.getReslimit() * 0.9);
        }
    }

    @Test
    public void recycleBinPagesNewestFirst() {
        // An in-memory database that allows main-thread queries, so the DAO can be called directly
        // in this test.
        FileDatabase database = Room.inMemoryDatabaseBuilder(app, FileDatabase.class).allowMainThreadQueries().build();
        ProtectFileDao dao = database.getProtectFileDao();
        // Rows are inserted out of order, and only the delete time is set on each.
        for (long deleteTime : new long[]{1000, 3000, 2000}) {
            ProtectFileEntity entity = new ProtectFileEntity();
            entity.setDeleteTime(deleteTime);
            dao.insert(entity);
        }
        // Page 1 with a size of 2 takes the two newest rows, 3000 and 2000. Page 2 has OFFSET 2,
        // so only 1000 is left.
        assertEquals(List.of(3000L, 2000L), deleteTimes(dao.getPage(1, 2)));
        assertEquals(List.of(1000L), deleteTimes(dao.getPage(2, 2)));
        database.close();
    }

    private static List<Long> deleteTimes(List<ProtectFileEntity> rows) {
        List<Long> times = new ArrayList<>();
        for (ProtectFileEntity row : rows) {
            times.add(row.getDeleteTime());
        }
        return times;
    }

    /** The file is held open when a descriptor of this process points at it. */
    private static boolean isHeldOpen(File file) {
        // Each entry in /proc/self/fd is a symbolic link to whatever that descriptor has open; a
        // null listing is treated as no entries.
        File[] fds = new File("/proc/self/fd").listFiles();
        for (File fd : fds == null ? new File[0] : fds) {
            try {
                // The link target is compared against the file's absolute path.
                if (Files.readSymbolicLink(fd.toPath()).toString().equals(file.getAbsolutePath())) {
                    return true;
                }
            } catch (IOException ignored) {
                // the descriptor closed while listing
            }
        }
        return false;
    }

    /** Idles the main looper until the check answers non-null (10 s at most). */
    private static <T> T waitFor(Callable<T> check) throws Exception {
        // The deadline is 10 s after the first check, and the assertion fails once it has passed.
        long deadline = System.currentTimeMillis() + 10_000;
        T result;
        while ((result = check.call()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            // The 20 ms pause gives other threads time to make progress between checks.
            Thread.sleep(20);
        }
        return result;
    }
}
