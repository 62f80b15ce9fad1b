package core.restore.storage.util;

import android.content.Context;

import java.io.File;

/**
 * Where the recycle bin keeps its copies: the "protect" folder of the app's own files.
 */
public final class ProtectPathUtils {

    public static File getProtectDirectory(Context context) {
        File dir = new File(context.getFilesDir(), "protect");
        dir.mkdirs();
        return dir;
    }

    public static File getProtectFile(Context context, String name) {
        return new File(getProtectDirectory(context), name);
    }

    /**
     * The extension with its dot (".jpg"), or "" when the name has none.
     */
    public static String getSuffix(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }
}
