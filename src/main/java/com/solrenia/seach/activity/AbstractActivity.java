/*
 * Base activity that runs a file-recovery scan and shows its results. onCreate sets up
 * preferences, the handler, the shared actor and task managers, the setting and the file filter,
 * then calls initView and registers the activity under its scan id. Scan work enters through
 * startScanAction and startFileAction, which record each ScanTask by id and send it to an actor
 * taken from the scan or file pool. refreshIdleState and tryFinishScan decide when the scan is
 * finished, and tryFinishScan then queues the date grouping and message 4 on the main actor.
 * onDestroy cancels the recorded tasks and stops the pooled actors, and most host callbacks are
 * passed to RecoveryTaskHelper.
 */
package com.solrenia.seach.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.fragment.AbstractFragment;
import com.solrenia.seach.model.AlbumBean;
import com.solrenia.seach.model.SettingBean;

import com.jaeger.library.StatusBarUtil;
import app.recovery.RecoveryTaskHelper;
import app.recovery.RecoveryTaskHost;
import app.recovery.RecoverManager;
import app.recovery.RecoverHandler;
import app.recovery.core.task.TaskActorIds;
import app.recovery.core.task.TaskExecutor;
import app.recovery.core.task.ActorManager;
import app.recovery.core.task.ActorRegistry;
import app.recovery.core.task.TaskActor;
import app.scan.task.DateGroupTask;
import app.scan.task.FileScanTask;
import app.scan.task.ScanTask;
import app.prefs.PreferenceStore;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractActivity<T extends SettingBean> extends AppCompatActivity implements RecoveryTaskHost {

    public static final int SCAN_ACTOR_TYPE = 2;
    public static final int FILE_ACTOR_TYPE = 2;

    private ActorManager actorManager;
    /**
     * Tasks keyed by ScanTask.id, so a new task with an existing id replaces the old entry;
     * onDestroy sets cancelled on every value still held here.
     */
    private Map<Integer, ScanTask> actions = new ConcurrentHashMap();
    public DateGroupTask mediaTask;
    /**
     * Pools that actorManager.obtainActor draws actors from; tryFinishScan checks the scan pool
     * for busy actors, and refreshIdleState checks the file pool.
     */
    public Map<Long, TaskActor> scanActors = new ConcurrentHashMap();
    public Map<Long, TaskActor> fileActors = new ConcurrentHashMap();
    public static final String TAG = AbstractActivity.class.getSimpleName();
    /**
     * Cleared by startScanAction and recomputed by refreshIdleState; tryFinishScan does nothing
     * until it is true.
     */
    public volatile boolean idle = false;
    /**
     * Gates both start methods and tryFinishScan; stopScan and onDestroy clear it, and isScanning
     * reports it.
     */
    public volatile boolean started = false;
    public volatile AtomicInteger pendingCount = new AtomicInteger();
    public PreferenceStore preferences;
    public volatile int state = 0;
    public volatile AtomicInteger loadedCount = new AtomicInteger();
    public volatile AtomicInteger scannedCount = new AtomicInteger();
    public volatile AtomicInteger filteredCount = new AtomicInteger();
    public volatile AtomicInteger doneCount = new AtomicInteger();
    public volatile AtomicInteger shownCount = new AtomicInteger();
    public Handler handler;
    public volatile boolean paused = false;
    /**
     * refreshIdleState acts only while this is true and clears it once no file actor is busy.
     */
    public volatile boolean checking = false;
    public RecoverManager taskManager;
    public long startTime;
    public T setting;
    public Map<Integer, List<AlbumBean>> albumsByPage = new ConcurrentHashMap();
    public FileFilter fileFilter;

    /**
     * Ignored unless started. The action is recorded by id, so a later action with the same id
     * replaces it in the cancel list.
     */
    public void startFileAction(ScanTask action) {
        if (!started) {
            return;
        }

        actions.put(action.id, action);
        // The task gets its actor id before it is sent, so it already knows which actor runs it;
        // startScanAction skips this step.
        TaskActor fileActor = actorManager.obtainActor(fileActors, FILE_ACTOR_TYPE, "fileActors");

        action.setActorId(fileActor.getId());
        fileActor.send(action);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return RecoveryTaskHelper.getRecyclerView(this);
    }

    /**
     * Clears idle so that tryFinishScan cannot finish while this action is outstanding. The action
     * is recorded by id so onDestroy can cancel it.
     */
    public void startScanAction(ScanTask action) {
        if (!started) {
            return;
        }
        // Clearing idle here blocks tryFinishScan until refreshIdleState finds every file actor
        // free again.
        idle = false;
        actions.put(action.id, action);

        TaskActor scanActor = actorManager.obtainActor(scanActors, SCAN_ACTOR_TYPE, "scanActors");
        scanActor.send(action);
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean hasItem(final int position) {
        return RecoveryTaskHelper.hasItem(this, position);
    }

    @Override
    public void onProgress(int count, final int progress) {
        RecoveryTaskHelper.onProgress(this, count, progress);
    }

    public void refreshIdleState() {

        // Outside a check pass, idle keeps whatever value it had, which may be the false set by
        // startScanAction.
        if (!checking) return;

        if (fileActors == null) return;
        boolean busy = false;
        for (TaskActor actor :
                fileActors.values()) {
            if (actor.isBusy()) {
                busy = true;
                break;
            }
        }
        if (!busy) {
            //检查完毕
            checking = false;
        }
        // Set on every pass during a check: for example, if one of three file actors is still
        // busy, idle stays false and checking stays true.
        this.idle = !busy;

    }

    public abstract boolean acceptAlbum(final AlbumBean album);

    @Override
    public void onStateChanged(int state) {
        RecoveryTaskHelper.onStateChanged(this, state);
    }

    @Override
    public FileFilter getFileFilter() {
        return RecoveryTaskHelper.getFileFilter(this);
    }

    @Override
    public void onFinished(final boolean canceled) {
        RecoveryTaskHelper.onFinished(this, canceled);
    }

    @Override
    public void onScanComplete() {
        RecoveryTaskHelper.onScanComplete(this);
    }

    /**
     * Returns true only when a scan actor is still busy; it returns false when not started, when
     * not idle, or after it has queued the final steps.
     */
    public boolean tryFinishScan() {

        if (!this.started) return false;

        if (!idle) return false;

        boolean busy = false;

        for (TaskActor actor :
                scanActors.values()) {
            if (actor.isBusy()) {
                busy = true;
                break;
            }
        }

        if (busy) return true;

        // mediaTask is sent before the executor that posts message 4, so the main actor receives
        // the date grouping first.
        taskManager.getMainActor().send(mediaTask);
        taskManager.getMainActor().send(new TaskExecutor() {
            @Override
            public void setActorId(long actorId) {
                TaskActorIds.record(this, actorId);
            }

            @Override
            public void execute() {
                sendMessage(4, null);
            }
        });

        return busy;
    }

    public abstract void initView(Bundle savedInstanceState);

    public ScanTask createFileAction(final File file) {
        return new FileScanTask(this, file);
    }

    @Override
    public boolean acceptFile(final File f) {
        return RecoveryTaskHelper.acceptFile(this, f);
    }

    @Override
    public void stopScan() {
        // onStopped runs only when started changes from true to false, so repeated calls invoke it
        // once.
        if (this.started) {
            this.started = false;
            onStopped();
        }
    }

    public abstract void onStopped();

    public abstract AbstractFragment getPageFragment(int position);

    /**
     * get setting.
     *
     * @return T setting.
     */
    public abstract T createSetting();

    /**
     * release resources.
     */
    public abstract void releaseResources();

    /**
     * get current albums.
     *
     * @return List<AlbumBean>
     */
    public abstract List<AlbumBean> getCurrentAlbums();

    /**
     * Returns null without changes when the activity has no support action bar. Setting only
     * DISPLAY_SHOW_CUSTOM clears the other display flags, and the next calls restore the
     * home-as-up arrow.
     */
    public ActionBar setupActionBar(int layoutId) {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(layoutId);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
        }
        return actionBar;
    }

    public String getStoragePath() {
        // The root of external storage; AbstractPagerActivity declares this method abstract again,
        // so its subclasses must supply their own path.
        return Environment.getExternalStorageDirectory().getPath();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onRefresh() {
        RecoveryTaskHelper.onRefresh(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return RecoveryTaskHelper.getAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.barColor));
        preferences = PreferenceStore.factory.getDefault(this);
        handler = new RecoverHandler(null, this);
        actorManager = ActorManager.getInstance();
        taskManager = RecoverManager.getInstance();
        startTime = System.currentTimeMillis();
        mediaTask = new DateGroupTask(this);
        // createSetting runs before initView, so subclass views can read setting during setup.
        setting = createSetting();
        // Delegates to acceptFile, so a subclass that overrides acceptFile also changes what this
        // filter accepts.
        fileFilter = new FileFilter() {
            @Override
            public boolean accept(File f) {
                return acceptFile(f);
            }
        };
        // initView runs after the handler, managers and filter exist, and registration comes last,
        // using the id from getScanId.
        initView(savedInstanceState);
        taskManager.registerActivity(this.getScanId(), this);
    }

    @Override
    public void onDestroy() {
        // Cleared first so that startScanAction and startFileAction ignore any task arriving
        // during teardown.
        this.started = false;
        for (ScanTask task :
                this.actions.values()) {
            // Only sets the flag; each task has to check cancelled itself in order to stop.
            task.cancelled = true;
        }
        for (TaskActor actor :
                this.fileActors.values()) {
            // Each stop is wrapped separately, so an exception from one actor does not keep the
            // others running or registered.
            try {
                actor.stop();
                ActorRegistry.remove(actor.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (TaskActor actor :
                this.scanActors.values()) {
            try {
                actor.stop();
                ActorRegistry.remove(actor.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Subclasses release their resources while the activity is still registered; unregistering
        // and super.onDestroy come after.
        releaseResources();
        this.taskManager.unregisterActivity(this.getScanId());
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action-bar home arrow enabled in setupActionBar closes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReset() {
        RecoveryTaskHelper.onReset(this);
    }

    @Override
    public boolean isScanning() {
        return this.started;
    }

    @Override
    public void handleMessage(final Message msg) {
        RecoveryTaskHelper.handleMessage(this, msg);
    }

    @Override
    public int getScanId() {
        return RecoveryTaskHelper.getScanId(this);
    }

    @Override
    public void sendMessage(final int what, final Object arg) {
        RecoveryTaskHelper.sendMessage(this, what, arg);
    }

    @Override
    public void onPrepare() {
        RecoveryTaskHelper.onPrepare(this);
    }

    @Override
    public void checkProgress() {
        RecoveryTaskHelper.checkProgress(this);
    }

    @Override
    public void onShow() {
        RecoveryTaskHelper.onShow(this);
    }
}
