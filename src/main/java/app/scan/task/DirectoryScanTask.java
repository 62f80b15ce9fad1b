/*
 * Lists the filtered files under one directory and hands them to a MediaLoadTask submitted to
 * RecoverManager's recent-task executor, then counts the directory as loaded on the host activity.
 * Each instance takes a fresh id from the shared ScanTask counter.
 */
package app.scan.task;

import com.solrenia.seach.activity.AbstractActivity;

import app.media.FileLister;
import app.recovery.RecoverManager;

import java.io.File;
import java.util.List;

public abstract class DirectoryScanTask extends ScanTask<AbstractActivity> {

    public File directory;

    public DirectoryScanTask(AbstractActivity activity, File directory) {
        this.activity = activity;
        this.directory = directory;
        this.id = ScanTask.nextId.incrementAndGet();
    }

    @Override
    public void execute() {
        if (this.cancelled) {
            return;
        }
        List<File> list = FileLister.listFiles(this.directory, this.activity.getFileFilter(), true);
        if (list != null) {
            MediaLoadTask task = new MediaLoadTask(this.activity, list);
            RecoverManager.getInstance().getRecentTask().submit(task);
        }

        // Cancellation is checked again after listing, so a task cancelled mid-scan is not counted
        // in loadedCount.
        if(!this.cancelled) {
            this.activity.loadedCount.incrementAndGet();
        }
    }
}
