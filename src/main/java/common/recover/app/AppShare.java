package common.recover.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.App;

/**
 * Shares the app's store link through a chooser, the way SettingActivity's share does.
 */
public class AppShare {

    public static void shareApp() {
        App app = App.getInstance();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + app.getPackageName());
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, app.getString(R.string.setting_share));
        // Started from the application context, so it needs a new task.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            app.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
