/*
 * Checks a cold start under Robolectric. The application object the runtime built must also be
 * what App.getInstance returns, with Hawk built and an image request ready. The package's launch
 * intent must then resolve to MainActivity, and building that activity from the same intent must
 * show every home-screen entry.
 */
package com.solrenia.seach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.game.humpbackwhale.recover.master.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way the launcher does: App, then the MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsAppAndHomeScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertTrue(Hawk.isBuilt());
        assertNotNull(app.getImageRequest());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the resolved launch intent rather than a literal. A change to the
        // manifest's launcher activity therefore fails the equality check below.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, launcher);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        int[] entries = {R.id.main_scan_photo, R.id.main_scan_video, R.id.main_album, R.id.main_recycle_bin,
                R.id.main_contacts, R.id.main_call_logs, R.id.main_sms, R.id.main_mine};
        for (int id : entries) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }
}
