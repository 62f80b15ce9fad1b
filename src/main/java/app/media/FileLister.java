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
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Lists files, tells photos and videos apart by their first bytes, and copies found files into
 * the recover folder.
 */
public class FileLister {

    private static final List<String> PHOTO_TYPES = Arrays.asList("jpg", "png", "gif", "bmp", "webp");

    /**
     * The files under dir that the filter accepts; with recursive set, sub-folders are searched
     * whether or not the filter accepts them.
     */
    public static List<File> listFiles(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static List<File> listFiles(String dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static boolean isImage(File file) {
        String type = sniff(file.getPath());
        return type != null && PHOTO_TYPES.contains(type);
    }

    public static boolean isVideo(File file) {
        String type = sniff(file.getPath());
        return type != null && !PHOTO_TYPES.contains(type);
    }

    /**
     * The type read from the file's first bytes; for content it does not know, the extension;
     * null without one.
     */
    public static FileType detect(String path) {
        String type = sniff(path);
        if (type == null) {
            type = FileUtils.getFileExtension(path).toLowerCase();
        }
        return type.isEmpty() ? null : new FileType(type);
    }

    /** The usual extension of a photo or video known by its header; null for anything else. */
    private static String sniff(String path) {
        byte[] head = new byte[12];
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            if (in.read(head) < head.length) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            CloseUtils.closeIOQuietly(in);
        }
        String ascii = new String(head, StandardCharsets.ISO_8859_1);
        int b0 = head[0] & 0xFF, b1 = head[1] & 0xFF, b2 = head[2] & 0xFF, b3 = head[3] & 0xFF;
        if (b0 == 0xFF && b1 == 0xD8 && b2 == 0xFF) return "jpg";
        if (b0 == 0x89 && ascii.startsWith("PNG", 1)) return "png";
        if (ascii.startsWith("GIF8")) return "gif";
        if (ascii.startsWith("BM")) return "bmp";
        if (ascii.startsWith("RIFF") && ascii.startsWith("WEBP", 8)) return "webp";
        if (ascii.startsWith("RIFF") && ascii.startsWith("AVI ", 8)) return "avi";
        if (ascii.startsWith("ftyp", 4)) {
            return ascii.startsWith("qt", 8) ? "mov" : ascii.startsWith("3g", 8) ? "3gp" : "mp4";
        }
        if (b0 == 0x1A && b1 == 0x45 && b2 == 0xDF && b3 == 0xA3) return "mkv";
        if (ascii.startsWith("FLV")) return "flv";
        if (b0 == 0x30 && b1 == 0x26 && b2 == 0xB2 && b3 == 0x75) return "wmv";
        if (b0 == 0 && b1 == 0 && b2 == 1 && (b3 == 0xBA || b3 == 0xB3)) return "mpg";
        return null;
    }

    /**
     * Copies the file into ControllerModel.recoverPath under its own name, or "name(1).ext",
     * "name(2).ext"... when that is taken, and returns the copy's path; a failed copy throws, so
     * the caller's fail callback runs.
     */
    public static String recoverFile(String path) {
        File source = new File(path);
        File target = new File(ControllerModel.recoverPath, source.getName());
        String ext = FileUtils.getFileExtension(source);
        for (int count = 1; target.exists(); count++) {
            target = new File(ControllerModel.recoverPath, FileUtils.getFileNameNoExtension(source)
                    + "(" + count + ")" + (ext.isEmpty() ? "" : "." + ext));
        }
        if (!FileUtils.copy(source, target)) {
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

    public static class FileType {
        private final String value;

        FileType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
