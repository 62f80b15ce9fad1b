/*
 * Builds share intents for one file, several files or plain text, and shows each through a system
 * chooser titled with the app_share string. File shares turn paths into content URIs through a
 * FileProvider on API 24 and above and into file URIs below that, and grant readers read
 * permission. When no activity can handle the chooser, the exception is printed and the call
 * returns normally.
 */
package app.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.game.humpbackwhale.recover.master.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    public static void shareFile(Context context, File file, String mimeType) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileProvider, so it must match this app's
            // provider declaration, and getUriForFile throws for a file outside the paths that
            // provider shares.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        String type = TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType(type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", uri);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.app_share));
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void shareFileAnyType(Context context, String filePath) {
        shareFile(context, new File(filePath), "*/*");
    }

    public static void shareFileWithMime(Context context, String filePath, String mimeType) {
        shareFile(context, new File(filePath), mimeType);
    }

    public static void shareFiles(Context context, List<File> list) {
        // A null list also returns here, before any URI or intent is built.
        if (list == null || list.size() == 0) {
            // loop nothing when empty file list.
            return;
        }
        ArrayList<Uri> uriList = new ArrayList<>();
        for (File file : list) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uriList.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file));
            } else {
                uriList.add(Uri.fromFile(file));
            }
        }
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is added only in the multi-file share, so it can be started from a non-activity
        // context; the single-file and text shares do not set it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uriList);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.app_share));
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void shareFilePaths(Context context, List<String> list) {
        ArrayList<File> fileList = new ArrayList<>();
        for (String path : list) {
            // Null and empty paths are skipped; if every path is skipped, shareFiles gets an empty
            // list and returns without sharing.
            if (!TextUtils.isEmpty(path)) {
                fileList.add(new File(path));
            }
        }
        shareFiles(context, fileList);
    }

    public static void shareText(Context context, String shareContent) {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", shareContent);
        shareIntent.setType("text/plain");
        // The chooser wraps the text intent, so startActivity launches the chooser and the picked
        // app receives the text.
        shareIntent = Intent.createChooser(shareIntent, context.getString(R.string.app_share));
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
