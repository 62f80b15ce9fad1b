package lib.recover.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.App;

/**
 * Opens web and store links from anywhere, through the application context.
 */
public class AppLinks {

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The store's list of apps by this app's publisher. */
    public static void openMoreApps() {
        openUrl("https://play.google.com/store/search?q=pub:" + Uri.encode(App.getInstance().getString(R.string.app_name)) + "&c=apps");
    }
}
