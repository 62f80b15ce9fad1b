package app.recovery;

import com.bumptech.glide.request.RequestOptions;
import com.solrenia.seach.App;
import com.solrenia.seach.model.AlbumBean;
import com.solrenia.seach.model.ControllerModel;

import app.recovery.core.task.TaskActor;
import app.scan.task.ScanTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The recovery tasks' shared state: the recover folder, the main actor, the albums found so far
 * (by path) and the hosts that are open, by scan id.
 */
public class RecoverManager {

    private static final RecoverManager instance = new RecoverManager();

    /**
     * Every album found so far, by path, so a later scan skips the known ones.
     */
    public static Map<String, AlbumBean> albumMap = new ConcurrentHashMap<>();

    /**
     * The app's own folder (where recovered files go); the album view can leave it out.
     */
    public static String basePath = ControllerModel.recoverPath;

    private final TaskActor mainActor = new TaskActor("mainActor");
    private final Map<Integer, RecoveryTaskHost> activities = new ConcurrentHashMap<>();
    private final RecentTask recentTask = new RecentTask();
    // The actor that loads thumbnails (ThumbnailLoadTask); nothing assigns it, so it stays null.
    private TaskActor photoTask;

    public static RecoverManager getInstance() {
        return instance;
    }

    /**
     * The recover folder, created if missing.
     */
    public File getRecoverFile() {
        File file = new File(ControllerModel.recoverPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public RequestOptions getGlideOptions() {
        return App.getInstance().getImageRequest();
    }

    public TaskActor getMainActor() {
        return mainActor;
    }

    public TaskActor getPhotoTask() {
        return photoTask;
    }

    public RecentTask getRecentTask() {
        return recentTask;
    }

    public void registerActivity(int id, RecoveryTaskHost host) {
        activities.put(id, host);
    }

    public void unregisterActivity(int id) {
        activities.remove(id);
    }

    public RecoveryTaskHost getActivity(int id) {
        return activities.get(id);
    }

    /**
     * Takes the tasks that turn found files into albums. They run on the main actor, after the
     * tasks already there, so they never touch the page lists while a DateGroupTask does.
     */
    public class RecentTask {
        public void submit(ScanTask task) {
            mainActor.send(task);
        }
    }
}
