/*
 * Drives the home screen's photo and video scan entries under Robolectric and checks what the scan
 * lists. Each test writes files under external storage, each beginning with a header from JPEG or
 * MP4. It taps an entry and starts the screen from the intent the tap recorded, then waits until
 * the scan's CustomDialog closes. It then reads the file paths from the photo_list adapter. Later
 * tests tap the back button and the dialogs shown after a scan. They check that the screen
 * finishes, that the Hawk "isUpload" flag turns true only after 30 simulated seconds, and that the
 * tip's OK button starts MainActivity.
 */
package com.solrenia.seach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;
import com.orhanobut.hawk.Hawk;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.adaper.ScanAdapter;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.model.ScanBean;

import app.dialog.callbacks.CustomDialog;
import app.media.FileScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.Clicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 2 and 3: a photo or video scan from the home screen, its exit dialog, and the repair dialogs after it. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Before
    public void enableClicks() {
        // Runs before each test, ahead of every performClick the tests make.
        Clicks.enable();
    }

    /**
     * Header bytes copied to the start of each file written by file(); the rest of the file is
     * zeros.
     */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0};
    static final byte[] MP4 = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    /** A file under external storage starting with the given header, padded to size bytes. */
    static File file(String path, byte[] head, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates missing folders such as DCIM or Movies; the mkdirs result is ignored, so a
        // folder that already exists is fine.
        file.getParentFile().mkdirs();
        // The buffer starts all zeros and the header overwrites its first bytes, so size must be
        // at least head.length or arraycopy throws; file("DCIM/tiny.jpg", JPEG, 512) gives 512
        // bytes, the first four taken from JPEG.
        byte[] bytes = new byte[size];
        System.arraycopy(head, 0, bytes, 0, head.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * Polls at most 2000 times, sleeping 10 ms and then running every queued main-looper task, so
     * results posted to the main thread by background work get delivered; after about 20 s the
     * final assertion fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Taps the home screen's scan entry and waits until the scan's progress dialog closes. */
    static ScanActivity scan(int entry) throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the start intent on the shadow, and the next screen is not
        // launched by itself, so it is built from that intent below.
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        Dialog progress = null;
        // Keeps the last CustomDialog among all dialogs shown so far as the progress dialog; if
        // none was shown, progress stays null and isShowing throws a NullPointerException inside
        // waitFor.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomDialog) {
                progress = dialog;
            }
        }
        // Copied into an effectively final local so the lambda can read it.
        Dialog progressDialog = progress;
        waitFor(() -> !progressDialog.isShowing());
        return activity;
    }

    /**
     * The adapter is cast to ScanAdapter, whose data list holds one ScanBean per found file.
     */
    static ScanAdapter grid(ScanActivity activity) {
        RecyclerView list = activity.findViewById(R.id.photo_list);
        return (ScanAdapter) list.getAdapter();
    }

    /**
     * File paths of the grid's items, in adapter order.
     */
    static List<String> paths(ScanActivity activity) {
        List<String> paths = new ArrayList<>();
        for (ScanBean bean : grid(activity).getData()) {
            paths.add(bean.getFilePath());
        }
        return paths;
    }

    @Test
    public void photoScanListsPhotosOnlyAndCloses() throws Exception {
        // Only this file is expected in the list: the video is another type, tiny.jpg has 512
        // bytes against 2048, and old.jpg lies in a folder named after the last segment of
        // ControllerModel.recoverPath.
        File photo = file("DCIM/a.jpg", JPEG, 2048);
        file("Movies/b.mp4", MP4, 2048);
        file("DCIM/tiny.jpg", JPEG, 512);
        file(new File(ControllerModel.recoverPath).getName() + "/old.jpg", JPEG, 2048);

        ScanActivity activity = scan(R.id.main_scan_photo);

        assertEquals(List.of(photo.getPath()), paths(activity));
        // The FileScanner singleton holds the same single result that the grid shows.
        assertEquals(1, FileScanner.getInstance().getScanResults().size());
    }

    @Test
    public void videoScanListsVideosAndEndsWithNone() throws Exception {
        // A photo alone gives the video scan nothing to list.
        file("DCIM/a.jpg", JPEG, 2048);
        ScanActivity empty = scan(R.id.main_scan_video);
        assertTrue(paths(empty).isEmpty());

        // A second scan, with a new home screen and scan screen, now finds the video; the photo
        // written earlier stays on disk.
        File video = file("Movies/b.mp4", MP4, 4096);
        assertEquals(List.of(video.getPath()), paths(scan(R.id.main_scan_video)));
    }

    @Test
    public void exitDialogYesFinishesScan() throws Exception {
        ScanActivity activity = scan(R.id.main_scan_photo);
        // Back opens a confirm dialog; its confirm button must finish the scan screen.
        activity.findViewById(R.id.scan_back).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repairTipYesLeadsThroughUploadToTipThatOpensHome() throws Exception {
        ScanActivity activity = scan(R.id.main_scan_photo);
        // Runs tasks posted after the scan, so the repair tip is the latest dialog when its yes
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fragment_yes).performClick();
        // Right after the tap the flag is still false; it turns true only once the looper clock
        // has moved 30 s ahead.
        assertFalse(Hawk.get("isUpload", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(Hawk.get("isUpload", false));
        // the home screen below shows the repair progress
        Dialog repair = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_repair_progress) != null)
                .findFirst().get();
        // once closed, the repair dialog no longer follows the progress
        TextView size = repair.findViewById(R.id.dialog_repair_progress_size);
        // Text shown before the dialog closes; a new RepairSize followed by an updateRepair
        // broadcast must leave it unchanged.
        CharSequence shown = size.getText();
        repair.findViewById(R.id.dialog_repair_no).performClick();
        Hawk.put("RepairSize", 300f);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("updateRepair"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, size.getText());
        // The tip dialog's OK button starts MainActivity, which the shadow records as the next
        // started activity.
        ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tip_ok) != null)
                .findFirst().get().findViewById(R.id.tip_ok).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
