package app.recovery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenia.seach.model.GlideDateBean;

import app.media.FileTypes;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * What a RecoveryTaskHost does unless it overrides it. Most hosts have nothing to do for most
 * calls, so many of these do nothing.
 */
public class RecoveryTaskHelper {

    public static RecyclerView getRecyclerView(RecoveryTaskHost host) {
        return null;
    }

    public static RecyclerView.Adapter getAdapter(RecoveryTaskHost host) {
        return null;
    }

    public static FileFilter getFileFilter(RecoveryTaskHost host) {
        return host::acceptFile;
    }

    /**
     * Photos and videos, as FileTypes knows them.
     */
    public static boolean acceptFile(RecoveryTaskHost host, File file) {
        return FileTypes.getFileType(file) != -1;
    }

    public static boolean isFileVisible(RecoveryTaskHost host, File file) {
        return host.acceptFile(file);
    }

    public static boolean isScanning(RecoveryTaskHost host) {
        return false;
    }

    /**
     * Message 2 carries {fragment, List<GlideDateBean>} from ThumbnailLoadTask: each request is
     * started into its view here, on the main thread.
     */
    public static void handleMessage(RecoveryTaskHost host, Message msg) {
        if (msg.what == 2) {
            for (GlideDateBean bean : (List<GlideDateBean>) ((Object[]) msg.obj)[1]) {
                bean.request.into(bean.getView());
            }
        }
    }

    public static boolean hasItem(RecoveryTaskHost host, int position) {
        RecyclerView.Adapter adapter = host.getAdapter();
        return adapter != null && position >= 0 && position < adapter.getItemCount();
    }

    public static void onProgress(RecoveryTaskHost host, int count, int progress) {
    }

    public static void onStateChanged(RecoveryTaskHost host, int state) {
    }

    public static void onFinished(RecoveryTaskHost host, boolean canceled) {
        host.stopScan();
    }

    public static void onScanComplete(RecoveryTaskHost host) {
        host.onShow();
    }

    /**
     * Shows what was found: the scan stops, then the host refreshes with everything it holds.
     */
    public static void onShow(RecoveryTaskHost host) {
        host.stopScan();
        host.onRefresh();
    }

    public static void onRefresh(RecoveryTaskHost host) {
        host.refreshList();
    }

    public static void refreshList(RecoveryTaskHost host) {
        RecyclerView.Adapter adapter = host.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static void onReset(RecoveryTaskHost host) {
    }

    /**
     * Hosts are registered with RecoverManager under their module type.
     */
    public static int getScanId(RecoveryTaskHost host) {
        return host.getModuleType();
    }

    public static int getModuleType(RecoveryTaskHost host) {
        return 0;
    }

    /**
     * Posts to the host's handler, so it is handled on the main thread.
     */
    public static void sendMessage(RecoveryTaskHost host, int what, Object arg) {
        host.getHandler().obtainMessage(what, arg).sendToTarget();
    }

    public static void onPrepare(RecoveryTaskHost host) {
    }

    public static void checkProgress(RecoveryTaskHost host) {
    }

    // Nothing is selectable by default (the album items hide their select box).
    public static boolean isTypeSupported(RecoveryTaskHost host, int type) {
        return false;
    }

    public static int getCount(RecoveryTaskHost host) {
        return 0;
    }

    public static void selectItem(RecoveryTaskHost host, int state) {
    }

    public static void setSelectionEnabled(RecoveryTaskHost host, boolean enable) {
    }

    public static void clearSelection(RecoveryTaskHost host) {
    }

    public static void startScan(RecoveryTaskHost host) {
    }

    public static void cancelTasks(RecoveryTaskHost host) {
    }

    public static void finishScan(RecoveryTaskHost host) {
    }

    public static void pauseScan(RecoveryTaskHost host) {
    }

    public static void resumeScan(RecoveryTaskHost host) {
    }

    public static void updateProgress(RecoveryTaskHost host, int sel, int total) {
    }

    public static void onRecoveryFinished(RecoveryTaskHost host) {
    }

    public static void onMessageReceived(RecoveryTaskHost host, Message msg) {
        host.handleMessage(msg);
    }

    public static void onDataEvent(RecoveryTaskHost host, int eventId, Object eventData) {
        sendMessage(host, eventId, eventData);
    }

    public static void onStartScan(RecoveryTaskHost host) {
    }

    public static void onScanStopped(RecoveryTaskHost host) {
    }

    public static void onScanFinished(RecoveryTaskHost host) {
    }

    public static void onRefreshRequested(RecoveryTaskHost host) {
        host.onRefresh();
    }

    public static boolean hasStoragePermission(RecoveryTaskHost host) {
        return hasPermission(host, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestStoragePermission(RecoveryTaskHost host) {
        requestPermission(host, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // The hosts that ask are activities; the search screens ask for the permission of their provider.
    public static boolean hasPermission(RecoveryTaskHost host, String permission) {
        return ContextCompat.checkSelfPermission((Context) host, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(RecoveryTaskHost host, String permission) {
        ActivityCompat.requestPermissions((Activity) host, new String[]{permission}, 1);
    }

    public static void onBillingSetupFinished(RecoveryTaskHost host) {
    }
}
