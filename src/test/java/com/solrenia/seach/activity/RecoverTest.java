/*
 * Tests previewing and restoring files a scan found, and the screen listing restored files. It
 * reuses ScanActivityTest's helpers to write media, start a scan from a home entry, read the
 * result grid and poll until a condition holds. Whether a restore copies anything depends on the
 * paid flags set through ControllerModel, and copies land in ControllerModel.recoverPath, which
 * recovered() resolves. tap lays a RecyclerView out at a fixed size first, because
 * findViewHolderForAdapterPosition only finds rows that have been laid out.
 */
package com.solrenia.seach.activity;

import static com.solrenia.seach.activity.ScanActivityTest.JPEG;
import static com.solrenia.seach.activity.ScanActivityTest.MP4;
import static com.solrenia.seach.activity.ScanActivityTest.file;
import static com.solrenia.seach.activity.ScanActivityTest.grid;
import static com.solrenia.seach.activity.ScanActivityTest.scan;
import static com.solrenia.seach.activity.ScanActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.model.ControllerModel;

import java.io.File;

import butterknife.internal.Clicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4 and 5: preview a found file, restore it (paid) or get the unlock sheet, then browse the recover folder. */
@RunWith(RobolectricTestRunner.class)
public class RecoverTest {

    @Before
    public void enableClicks() {
        // Several taps follow each other without delay here, so the click debounce is reset before
        // each test.
        Clicks.enable();
    }

    /** Lays the list out and taps its first row. */
    static void tapFirst(RecyclerView list) {
        tap(list, 0);
    }

    static void tap(RecyclerView list, int position) {
        // An exact 1000 by 2000 size gives the list room to bind its first rows, so position must
        // be one of the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static File recovered(String name) {
        return new File(ControllerModel.recoverPath, name);
    }

    @Test
    public void unpaidRestoreOpensUnlockSheetAndCopiesNothing() throws Exception {
        file("DCIM/a.jpg", JPEG, 2048);
        ScanActivity activity = scan(R.id.main_scan_photo);
        tapFirst(activity.findViewById(R.id.photo_list));
        // With no paid flag set, the viewer dialog's restore button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.viewer_restore).performClick();

        // The unlock sheet is recognized by its restore_pay view, and nothing may have been copied
        // to the recover folder.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.restore_pay));
        assertFalse(recovered("a.jpg").exists());
    }

    @Test
    public void paidRestoreCopiesPhotoAndVideoAndTicksThem() throws Exception {
        ControllerModel.setInAppData(true);
        File photo = file("DCIM/a.jpg", JPEG, 2048);
        // A second a.jpg in another folder tests name clashes. The copies are expected as a.jpg
        // and a(1).jpg, whose sizes add up to 2048 + 1024 = 3072 bytes.
        File samePhotoName = file("Pictures/a.jpg", JPEG, 1024);
        ScanActivity photos = scan(R.id.main_scan_photo);
        for (int i = 0; i < 2; i++) {
            tap(photos.findViewById(R.id.photo_list), i);
            ShadowDialog.getLatestDialog().findViewById(R.id.viewer_restore).performClick();
        }
        // Both grid entries must report isRecovery before the files are checked, since the copy
        // finishes outside the tap.
        waitFor(() -> grid(photos).getData().get(0).isRecovery() && grid(photos).getData().get(1).isRecovery());
        assertEquals(3072, recovered("a.jpg").length() + recovered("a(1).jpg").length());

        // The photo sources are removed and the photo flag turned off, so the next scan and
        // restore rest only on the video file and the video flag.
        photo.delete();
        samePhotoName.delete();
        ControllerModel.setInAppData(false);
        ControllerModel.setInAppVideo(true);
        file("Movies/b.mp4", MP4, 4096);
        ScanActivity videos = scan(R.id.main_scan_video);
        tapFirst(videos.findViewById(R.id.photo_list));
        // Videos open ViewerActivity for a result rather than a dialog. The test builds it from
        // that intent, waits for RESULT_OK after restore, then hands the result back to the scan
        // screen, which must mark the entry recovered.
        ShadowActivity.IntentForResult started = shadowOf(videos).getNextStartedActivityForResult();
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, started.intent).setup().get();
        viewer.findViewById(R.id.viewer_restore).performClick();
        waitFor(() -> shadowOf(viewer).getResultCode() == Activity.RESULT_OK);
        assertTrue(recovered("b.mp4").exists());
        shadowOf(videos).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        assertTrue(grid(videos).getData().get(0).isRecovery());
    }

    @Test
    public void restoreScreenListsRecoveredFilesOrEmptyStateAndOpensThroughFileProvider() throws Exception {
        ScanActivity scan = scan(R.id.main_scan_video);
        scan.findViewById(R.id.scan_restore).performClick();
        // No file has been restored in this test, so the restore screen is expected to reach its
        // empty layout.
        RestoreActivity empty = Robolectric.buildActivity(RestoreActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        waitFor(() -> empty.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);

        File root = new File(ControllerModel.recoverPath);
        // The two files go under the recover folder's name relative to external storage. Of one
        // photo and one video, the photo list must show a single row.
        file(root.getName() + "/a.jpg", JPEG, 2048);
        file(root.getName() + "/b.mp4", MP4, 2048);
        RestoreActivity.start(scan, "photo");
        RestoreActivity list = Robolectric.buildActivity(RestoreActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getVisibility() == View.VISIBLE);
        assertEquals(1, recycler.getAdapter().getItemCount());

        tapFirst(recycler);
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The row opens its file through a content URI of the app's FileProvider authority, with
        // read permission granted on the intent.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.game.humpbackwhale.recover.master.fileProvider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
