/*
 * Files album entries into the host activity's albumsByPage map, keyed by file type, with one list
 * per type. Built from ready AlbumBeans, it appends them directly. Built from raw files, it
 * classifies each file, creates a bean only for paths not yet in RecoverManager.albumMap, and
 * records each new bean there so later runs skip that path.
 */
package app.scan.task;

import com.solrenia.seach.activity.AbstractActivity;
import com.solrenia.seach.model.AlbumBean;

import app.media.FileTypes;
import app.recovery.RecoverManager;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MediaLoadTask extends ScanTask<AbstractActivity<?>> {

    public Collection<AlbumBean> albums;
    public List<File> files;

    public MediaLoadTask(AbstractActivity activity, Collection<AlbumBean> albums) {
        this.albums = albums;
        this.activity = activity;
    }

    public MediaLoadTask(AbstractActivity activity, List<File> files) {
        this.files = files;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Only one of albums or files is set, depending on the constructor; this branch adds beans
        // even if their path is already in albumMap.
        if (albums != null) {
            for (AlbumBean albumBean : albums) {
                int type = albumBean.getFileType();
                List<AlbumBean> list = this.activity.albumsByPage.get(type);
                if (list == null) {
                    list = new ArrayList<>();
                    this.activity.albumsByPage.put(type, list);
                }
                list.add(albumBean);
            }
        } else {
            // build beans from raw files, skipping paths that are already known
            for (File file : files) {
                int type = FileTypes.getFileType(file);
                // Files that FileTypes cannot classify, reported as -1, are skipped entirely.
                if (type != -1) {
                    List<AlbumBean> list = this.activity.albumsByPage.get(type);
                    // The list for a type is created even when the file turns out to be known
                    // already, so a type can get an entry with no new beans.
                    if (list == null) {
                        list = new ArrayList<>();
                        this.activity.albumsByPage.put(type, list);
                    }
                    if (!RecoverManager.albumMap.containsKey(file.getPath())) {
                        // The bean captures the type, path, last-modified time, extension and
                        // length read at scan time.
                        AlbumBean bean = new AlbumBean(type, file.getPath(), file.lastModified(), FileUtils.getFileExtension(file), FileUtils.getLength(file));
                        list.add(bean);
                        RecoverManager.albumMap.put(bean.getPath(), bean);
                    }
                }
            }
        }

    }
}
