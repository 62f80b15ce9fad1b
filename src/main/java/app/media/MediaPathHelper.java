package app.media;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.solrenia.seach.model.ControllerModel;

import java.io.File;

public class MediaPathHelper {

    /**
     * The root of the first removable storage (the SD card), taken from the app's files folder
     * on it; without one, the scan's usual start folder.
     */
    public static String resolvePath(Context context) {
        for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
            if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                String path = dir.getPath();
                return path.substring(0, path.indexOf("/Android/"));
            }
        }
        return ControllerModel.startScanFile;
    }
}
