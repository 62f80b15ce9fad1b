/*
 * Copies a recovered file back to its original location and registers it with the MediaStore. It
 * also offers a buffered stream copy with optional percent progress. recoverFile prepares the
 * target entry by Android version: from Android 10 it inserts a pending entry by relative path,
 * and below that it finds a free file name through findMediaUri and inserts by absolute path. It
 * then copies the bytes into the entry, or straight to the file when the insert fails. Finally it
 * publishes the entry or asks for a media scan, and deletes the source after a full copy.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileRecoverUtil {


    private static final String TAG = "FileRecoverUtil";

    /**
     * Each read in copyStreamWithProgress takes up to 512 KiB (524,288 bytes).
     */
    private static final int BUFFER_SIZE = 512 * 1024;

    public static boolean copyStream(InputStream in, OutputStream out) {
        return copyStreamWithProgress(in, out, null);
    }

    /**
     * The finally block closes both streams whatever happens, so callers must not reuse them.
     * Returns true on reaching the end of input. Returns false on a null stream, in which case
     * nothing is closed, or on an IOException.
     */
    public static boolean copyStreamWithProgress(InputStream in, OutputStream out, @Nullable ProgressListener progressListener) {
        if (in == null || out == null) {
            return false;
        }

        final byte[] buffer = new byte[BUFFER_SIZE];
        try {
            int len = 0;
            if (progressListener == null) {
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    // Without a listener, each chunk is flushed right after it is written.
                    out.flush();
                }
            } else {
                long readTotal = 0;
                // available() reports what can be read without blocking. Example: a 1,048,576-byte
                // file reports its full size here, so the first 524,288-byte chunk reports 50.
                long size = in.available();
                progressListener.onProgress(0);
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    readTotal += len;
                    // Percent of the size available() gave at the start; 0 when it gave none.
                    progressListener.onProgress(size > 0 ? readTotal * 100 / size : 0);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public interface ProgressListener {

        void onProgress(long progress);
    }

    // Looks up an existing image entry for the path; always null on Android 10 and above.
    private static Uri findMediaUri(ContentResolver resolver, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }

        File targetFile = new File(path);
        // A readable file already on disk counts as taken even without a media entry, so the
        // caller's name loop also skips it.
        if (targetFile.canRead() && targetFile.exists()) {
            return Uri.fromFile(targetFile);
        }

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor;
        // This matches rows whose stored path equals the given path exactly.
        cursor = resolver.query(
                uri,
                new String[]{MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA},
                MediaStore.Images.ImageColumns.DATA + "== ?",
                new String[]{path}, null);

        if (null != cursor && cursor.moveToNext()) {
            int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            long id = cursor.getLong(idIndex);
            uri = ContentUris.withAppendedId(uri, id);
            cursor.close();
            return uri;
        }
        if (cursor != null) {
            cursor.close();
        }

        return null;
    }

    public static boolean recoverFile(Context context, String curPath, String originPath) {
        ContentValues values = new ContentValues();
        File curFile = new File(curPath);
        File origFile = new File(originPath);
        String origDir = origFile.getParent();
        if (origDir == null) {
            return false;
        }
        String origName = origFile.getName();
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, DateUtil.nowSeconds());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, origName);
        ContentResolver resolver = context.getContentResolver();
        Uri contentUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The relative path is the directory below primary storage; for example,
            // /storage/emulated/0/DCIM/Camera becomes DCIM/Camera.
            String path = origDir.replace("/storage/emulated/0/", "");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
            // IS_PENDING 1 keeps the new entry hidden from other apps until the flag is cleared
            // after the copy.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            contentUri = MediaStore.Files.getContentUri("external_primary");
        } else {
            File parentDir = new File(origDir);
            if (!parentDir.exists()) {
                if (!parentDir.mkdirs()) {
                    return false;
                }
            }

            File targetFile = new File(parentDir, origName);
            String name = FilesKt.getNameWithoutExtension(targetFile);
            String ext = FilesKt.getExtension(targetFile);

            int count = 1;
            Uri uri = findMediaUri(resolver, targetFile.getAbsolutePath());

            // Append "(n)" until the name is not taken by an existing media entry.
            while (null != uri) {
                // Example: if photo.jpg is taken, photo(1).jpg is tried next, then photo(2).jpg,
                // and so on.
                targetFile = new File(parentDir, name + "(" + count + ")" + "." + ext);
                uri = findMediaUri(resolver, targetFile.getAbsolutePath());
                count++;
            }
            // The copy and the scan go to the free name, also when no entry is inserted.
            origFile = targetFile;

            values.put(MediaStore.MediaColumns.DISPLAY_NAME, targetFile.getName());
            values.put(MediaStore.MediaColumns.DATA, targetFile.getAbsolutePath());
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        OutputStream outputStream = null;
        FileInputStream inputStream = null;
        Uri uri = null;
        try {
            // An insert failure leaves uri null, and the copy then goes straight to origFile (the
            // free name below Android 10).
            uri = resolver.insert(contentUri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (uri == null) {
                outputStream = new FileOutputStream(origFile);
            } else {
                outputStream = resolver.openOutputStream(uri);
            }
            inputStream = new FileInputStream(curFile);
            // copyTo uses an 8192-byte buffer and returns the number of bytes it copied.
            long copied = ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
            // values is reused for the follow-up update, so the insert fields are cleared first.
            values.clear();

            // From Android 10, a successful insert is published by clearing IS_PENDING. In every
            // other case the size is recorded and a scan broadcast asks the media scanner to index
            // the written file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            } else {
                values.put(MediaStore.MediaColumns.SIZE, curFile.length());
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(origFile)));
            }
            if (uri != null) {
                resolver.update(uri, values, null, null);
            }
            // The source is removed only when every byte was copied.
            if (copied == curFile.length()) {
                // The return value is the result of deleting the source. A copy that succeeded but
                // left a source that could not be deleted therefore still reports false.
                return curFile.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The inserted entry would stay behind empty (and pending on Android 10 and above).
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
        } finally {
            CloseUtils.closeIOQuietly(outputStream);
            CloseUtils.closeIOQuietly(inputStream);
        }

        // This is reached after a short copy or a FileNotFoundException.
        return false;
    }

}
