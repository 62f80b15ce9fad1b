/*
 * Declares the callbacks shared by scan screens, page fragments and search screens, each with a
 * default that passes the host to a static RecoveryTaskHelper method. Only getHandler must be
 * implemented. The helpers often call back into the host, so one override changes every chain that
 * passes through it. For example, onScanComplete calls onShow, which calls stopScan and then
 * onRefresh, which calls refreshList.
 */
package app.recovery;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileFilter;

/**
 * A screen that runs recovery tasks: the scan activities, their page fragments and the search
 * activities. Each host overrides what it does itself; the rest goes to RecoveryTaskHelper.
 */
public interface RecoveryTaskHost {

    // shared

    default RecyclerView getRecyclerView() {
        return RecoveryTaskHelper.getRecyclerView(this);
    }

    default RecyclerView.Adapter getAdapter() {
        return RecoveryTaskHelper.getAdapter(this);
    }

    /**
     * Wraps acceptFile as a method reference, so a host that overrides acceptFile changes this
     * filter as well.
     */
    default FileFilter getFileFilter() {
        return RecoveryTaskHelper.getFileFilter(this);
    }

    /**
     * sendMessage, dispatchEvent and onDataEvent all post to the returned handler, so it must not
     * be null when they run.
     */
    Handler getHandler();

    default boolean acceptFile(File file) {
        return RecoveryTaskHelper.acceptFile(this, file);
    }

    default boolean isScanning() {
        return RecoveryTaskHelper.isScanning(this);
    }

    /**
     * By default only what 2 has any effect; every other message, including 1, is ignored unless a
     * host overrides this.
     */
    default void handleMessage(Message msg) {
        RecoveryTaskHelper.handleMessage(this, msg);
    }

    /**
     * Each host overrides getStartTime or getElapsedTime; the other one answers the same.
     */
    default long getStartTime() {
        // If a host overrides neither method, each default calls the other until a
        // StackOverflowError.
        return getElapsedTime();
    }

    default long getElapsedTime() {
        return getStartTime();
    }

    // scan activities

    default boolean hasItem(int position) {
        // False while no adapter is supplied. With 5 items, positions 0 to 4 are true and 5 or -1
        // are false.
        return RecoveryTaskHelper.hasItem(this, position);
    }

    default void onProgress(int count, int progress) {
        RecoveryTaskHelper.onProgress(this, count, progress);
    }

    default void onStateChanged(int state) {
        RecoveryTaskHelper.onStateChanged(this, state);
    }

    default void onFinished(boolean canceled) {
        // Calls stopScan whatever canceled is. With the defaults that reaches an empty helper, so
        // a host must override stopScan for anything to stop.
        RecoveryTaskHelper.onFinished(this, canceled);
    }

    default void onScanComplete() {
        // With no adapter, the chain through onShow, onRefresh and refreshList ends without
        // redrawing.
        RecoveryTaskHelper.onScanComplete(this);
    }

    default void stopScan() {
        RecoveryTaskHelper.cancelTasks(this);
    }

    default void onRefresh() {
        RecoveryTaskHelper.onRefresh(this);
    }

    default void onReset() {
        RecoveryTaskHelper.onReset(this);
    }

    default int getScanId() {
        // Falls back to getModuleType, which is itself 0, so hosts that override neither share id
        // 0.
        return RecoveryTaskHelper.getScanId(this);
    }

    default void sendMessage(int what, Object arg) {
        RecoveryTaskHelper.sendMessage(this, what, arg);
    }

    default void onPrepare() {
        RecoveryTaskHelper.onPrepare(this);
    }

    default void checkProgress() {
        RecoveryTaskHelper.checkProgress(this);
    }

    default void onShow() {
        RecoveryTaskHelper.onShow(this);
    }

    // page fragments

    default boolean isItemSelected(int type) {
        return RecoveryTaskHelper.isTypeSupported(this, type);
    }

    /**
     * This default and the other control defaults down to onRangeChanged, except refreshList and
     * dispatchEvent, reach helper methods that do nothing or return 0, so they have no effect
     * until overridden.
     */
    default void checkTimeout() {
        RecoveryTaskHelper.startScan(this);
    }

    default void pauseTasks() {
        RecoveryTaskHelper.cancelTasks(this);
    }

    default void tickProgress() {
        RecoveryTaskHelper.finishScan(this);
    }

    default void cancelTasks() {
        RecoveryTaskHelper.clearSelection(this);
    }

    default void finishScan() {
        RecoveryTaskHelper.pauseScan(this);
    }

    default int getSelectedCount() {
        return RecoveryTaskHelper.getCount(this);
    }

    /**
     * state is one of AbstractSection's SELECT_ALL, SELECT_SOME or SELECT_NONE.
     */
    default void setProgress(int state) {
        RecoveryTaskHelper.selectItem(this, state);
    }

    default void setSelectionMode(boolean enable) {
        RecoveryTaskHelper.setSelectionEnabled(this, enable);
    }

    default void refreshList() {
        // Redraws every item through notifyDataSetChanged when an adapter exists; this is where
        // onRefresh ends by default.
        RecoveryTaskHelper.refreshList(this);
    }

    default void onRecoveryDone() {
        RecoveryTaskHelper.resumeScan(this);
    }

    default void dispatchEvent(int what, Object msg) {
        // Posted to getHandler(), so the message is handled later on that handler's thread, not
        // inside this call.
        RecoveryTaskHelper.sendMessage(this, what, msg);
    }

    default void onRangeChanged(int sel, int total) {
        RecoveryTaskHelper.updateProgress(this, sel, total);
    }

    // search activities

    default boolean canSelectItem(int type) {
        return RecoveryTaskHelper.isTypeSupported(this, type);
    }

    default void updateScanProgress(int progress, int maxRange) {
        RecoveryTaskHelper.updateProgress(this, progress, maxRange);
    }

    default void setCurrentSelect(int pos) {
        RecoveryTaskHelper.selectItem(this, pos);
    }

    default boolean isFileVisible(File file) {
        return RecoveryTaskHelper.isFileVisible(this, file);
    }

    default void setRecoverEnabled(boolean enabled) {
        RecoveryTaskHelper.setSelectionEnabled(this, enabled);
    }

    default void onRecoveryFinished() {
        RecoveryTaskHelper.onRecoveryFinished(this);
    }

    default void onMessageReceived(Message msg) {
        RecoveryTaskHelper.onMessageReceived(this, msg);
    }

    default void onDataEvent(int eventId, Object eventData) {
        // Becomes a handler message with what = eventId and obj = eventData.
        RecoveryTaskHelper.onDataEvent(this, eventId, eventData);
    }

    default void onStartScan() {
        RecoveryTaskHelper.onStartScan(this);
    }

    default void onScanStopped() {
        RecoveryTaskHelper.onScanStopped(this);
    }

    default void onScanFinished() {
        RecoveryTaskHelper.onScanFinished(this);
    }

    default void onRefreshRequested() {
        RecoveryTaskHelper.onRefreshRequested(this);
    }

    default boolean hasStoragePermission() {
        // Casts the host to Context; a host that is not one throws ClassCastException.
        return RecoveryTaskHelper.hasStoragePermission(this);
    }

    default void requestStoragePermission() {
        // The host must be an Activity; the answer arrives with request code 1 in its
        // onRequestPermissionsResult.
        RecoveryTaskHelper.requestStoragePermission(this);
    }

    default int getModuleType() {
        return RecoveryTaskHelper.getModuleType(this);
    }

    default void onBillingSetupFinished() {
        RecoveryTaskHelper.onBillingSetupFinished(this);
    }

    /**
     * state is 1 (all selected), 2 (some) or 3 (none), as in setProgress.
     */
    default void setSelectState(int state) {
        RecoveryTaskHelper.selectItem(this, state);
    }
}
