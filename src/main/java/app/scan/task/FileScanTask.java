/*
 * Concrete DirectoryScanTask that adds no behaviour of its own and only passes its activity and
 * directory upward.
 */
package app.scan.task;

import com.solrenia.seach.activity.AbstractActivity;

import java.io.File;

public class FileScanTask extends DirectoryScanTask {

    public FileScanTask(AbstractActivity activity, File directory) {
        super(activity, directory);
    }
}
