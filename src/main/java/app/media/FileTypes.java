package app.media;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FileTypes {

    private static final Set<String> PHOTOS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    private static final Set<String> VIDEOS = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v"));

    /**
     * 0 for a photo, 1 for a video (the album pages), -1 for anything else, by the extension.
     */
    public static int getFileType(File file) {
        String extension = FileUtils.getFileExtension(file).toLowerCase();
        if (PHOTOS.contains(extension)) {
            return 0;
        }
        if (VIDEOS.contains(extension)) {
            return 1;
        }
        return -1;
    }

    /**
     * The MIME type of the extension; null when there is none or it is unknown.
     */
    public static String getMimeType(File file) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase());
    }
}
