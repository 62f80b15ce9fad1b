package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.solrenia.seach.model.ControllerModel;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Lists files, tells photos and videos apart by their first bytes, and copies found files into
 * the recover folder.
 */
public class FileLister {

    /** File types known by their first bytes; the value is the usual extension. */
    public enum CodeTableHelper {
        JPG("jpg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp"),
        MP4("mp4"), MOV("mov"), THREE_GP("3gp"), AVI("avi"), MKV("mkv"), FLV("flv"), WMV("wmv"), MPG("mpg"),
        UNKNOWN("unknown");

        private final String value;

        CodeTableHelper(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        boolean isVideo() {
            return ordinal() >= MP4.ordinal() && this != UNKNOWN;
        }
    }

    /**
     * Every entry under dir that the filter accepts; with recursive, sub-folders are walked too,
     * whether or not the filter accepts the folder itself.
     */
    public static List<File> listFiles(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static List<File> listFiles(String dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static boolean isImage(File file) {
        return detect(file.getPath()).ordinal() < CodeTableHelper.MP4.ordinal();
    }

    public static boolean isVideo(File file) {
        return detect(file.getPath()).isVideo();
    }

    /** Reads the file's header; an unreadable or unknown file is UNKNOWN. */
    public static CodeTableHelper detect(String path) {
        byte[] head = new byte[16];
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            if (in.read(head) < 12) {
                return CodeTableHelper.UNKNOWN;
            }
        } catch (IOException e) {
            return CodeTableHelper.UNKNOWN;
        } finally {
            CloseUtils.closeIOQuietly(in);
        }
        String ascii = new String(head, java.nio.charset.StandardCharsets.ISO_8859_1);
        int b0 = head[0] & 0xFF, b1 = head[1] & 0xFF, b2 = head[2] & 0xFF, b3 = head[3] & 0xFF;
        if (b0 == 0xFF && b1 == 0xD8 && b2 == 0xFF) return CodeTableHelper.JPG;
        if (b0 == 0x89 && ascii.startsWith("PNG", 1)) return CodeTableHelper.PNG;
        if (ascii.startsWith("GIF8")) return CodeTableHelper.GIF;
        if (ascii.startsWith("BM")) return CodeTableHelper.BMP;
        if (ascii.startsWith("RIFF") && ascii.startsWith("WEBP", 8)) return CodeTableHelper.WEBP;
        if (ascii.startsWith("RIFF") && ascii.startsWith("AVI ", 8)) return CodeTableHelper.AVI;
        if (ascii.startsWith("ftyp", 4)) {
            if (ascii.startsWith("qt", 8)) return CodeTableHelper.MOV;
            if (ascii.startsWith("3g", 8)) return CodeTableHelper.THREE_GP;
            return CodeTableHelper.MP4;
        }
        if (b0 == 0x1A && b1 == 0x45 && b2 == 0xDF && b3 == 0xA3) return CodeTableHelper.MKV;
        if (ascii.startsWith("FLV")) return CodeTableHelper.FLV;
        if (b0 == 0x30 && b1 == 0x26 && b2 == 0xB2 && b3 == 0x75) return CodeTableHelper.WMV;
        if (b0 == 0 && b1 == 0 && b2 == 1 && (b3 == 0xBA || b3 == 0xB3)) return CodeTableHelper.MPG;
        return CodeTableHelper.UNKNOWN;
    }

    public static CodeTableHelper getMimeEntry(String path) {
        return detect(path);
    }

    /**
     * Copies the file into ControllerModel.recoverPath under its own name and returns the copy's
     * path; a failed copy throws, so the caller's fail callback runs.
     */
    public static String recoverFile(String path) {
        File target = new File(ControllerModel.recoverPath, new File(path).getName());
        if (!FileUtils.copy(new File(path), target)) {
            throw new IllegalStateException("Copy failed: " + path);
        }
        return target.getPath();
    }

    /** Like recoverFile, and the copy is handed to the media scanner so galleries show it. */
    public static String recoverPhoto(Context context, String path) {
        String target = recoverFile(path);
        MediaScannerConnection.scanFile(context, new String[]{target}, null, null);
        return target;
    }

    public static String recoverVideo(Context context, String path) {
        return recoverPhoto(context, path);
    }
}
