/*
 * Posts the app's notifications from one process-wide instance: a foreground-service notice, a
 * push prompt that opens the scan screen, and a file-deleted notice that opens the recycle bin.
 * The constructor prepares both PendingIntents and two reusable builders. createChannels registers
 * the low-importance service channel and the max-importance media channel, which on Android 8 and
 * later must exist before anything posts to them. Push and delete notices share one id and replace
 * each other; the service notice has its own id.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.activity.RecycleBinActivity;
import com.solrenia.seach.activity.ScanActivity;

import app.media.DateUtil;
import app.media.PendingIntentFlags;
import com.bumptech.glide.Glide;

public class RestoreNotificationHelper {

    public final static String SERVICE_CHANNEL_ID = "restore_service_channel";
    public final static String MEDIA_CHANNEL_ID = "restore_media_channel";
    /**
     * Created on the first getInstance call and reused; context arguments to later calls are
     * ignored.
     */
    private static RestoreNotificationHelper instance;

    private final Context context;
    private final NotificationManager notificationManager;

    private PendingIntent scanIntent;
    private PendingIntent recycleBinIntent;
    private NotificationCompat.Builder mediaBuilder;
    private NotificationCompat.Builder serviceBuilder;

    public static RestoreNotificationHelper getInstance(Context context) {
        if (instance == null)
            instance = new RestoreNotificationHelper(context);
        return instance;
    }

    private RestoreNotificationHelper(Context context) {
        // Keeps the application context, because the static instance outlives any Activity that
        // first requested it.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        setupNotifications();
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private void setupNotifications() {
        Intent recycleBinIntent = new Intent(context, RecycleBinActivity.class);
        // NEW_TASK is required to start an activity from a non-Activity context; CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance at the top of the stack.
        recycleBinIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Both PendingIntents use the same request code but target different activities, so their
        // intents do not match and stay separate; FLAG_UPDATE_CURRENT refreshes extras when a
        // matching one already exists.
        this.recycleBinIntent = PendingIntent.getActivity(
                context,
                R.id.nf_restore_protect,
                recycleBinIntent,
                PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );

        Intent scanIntent = new Intent(context, ScanActivity.class);
        scanIntent.putExtra("scan_type", "photo");
        scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.scanIntent = PendingIntent.getActivity(
                context,
                R.id.nf_restore_protect,
                scanIntent,
                PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );

        // This builder is reused by every showDeleteNotification call, which replaces its custom
        // views each time; its tap target is the recycle bin.
        mediaBuilder = new NotificationCompat.Builder(context, MEDIA_CHANNEL_ID).setSmallIcon(R.drawable.ic_notify_gray)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(this.recycleBinIntent).setAutoCancel(true)
                .setOngoing(false).setOnlyAlertOnce(false)
                .setShowWhen(false);

        // Ongoing and alert-once, so updating the foreground notice's title makes no repeated
        // sound or vibration.
        serviceBuilder = new NotificationCompat.Builder(context, SERVICE_CHANNEL_ID).setSmallIcon(R.drawable.ic_notify_gray)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setContentIntent(this.recycleBinIntent);
    }

    /**
     * Returns this so creation can be chained with a show call.
     */
    public RestoreNotificationHelper createChannels() {
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(SERVICE_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(context.getText(R.string.notification_protect_service)).build()
        );
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(MEDIA_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_MAX)
                        .setName(context.getText(R.string.notification_protect_push_channel)).build()
        );
        return this;
    }

    /**
     * Both the btn_open button and the notification body open the scan screen with the photo
     * extra.
     */
    public void showPushNotification() {
        RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.view_notify_small);
        smallView.setOnClickPendingIntent(R.id.btn_open, scanIntent);
        smallView.setImageViewResource(R.id.icon, R.drawable.ic_notify_blue);
        smallView.setTextViewText(R.id.notify_title, context.getString(R.string.app_name));
        smallView.setTextViewText(R.id.notify_time, DateUtil.getNowFormatted("HH:mm"));
        smallView.setTextViewText(R.id.notify_content, context.getString(R.string.notification_push_text));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MEDIA_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify_gray).setOngoing(false)
                .setOnlyAlertOnce(false).setShowWhen(false).setContentIntent(scanIntent)
                .setCustomContentView(smallView)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true);
        // The comparison is strict, so API 31 itself gets the plain custom view without the system
        // decoration.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
        // Cancelling first makes the notice post again from scratch rather than silently update
        // the previous one.
        notificationManager.cancel(R.id.nf_restore_protect);
        notificationManager.notify(R.id.nf_restore_protect, builder.build());
    }

    public void showDeleteNotification(String filePath, int fileType) {
        // A preview image is only loaded for file types 1 and 2 above Android 8.0
        boolean canLoadImage = Build.VERSION.SDK_INT > Build.VERSION_CODES.O &&
                (fileType == 1 || fileType == 2);
        RemoteViews bigView;
        if (canLoadImage) {
            bigView = new RemoteViews(context.getPackageName(), R.layout.view_notify);
            try {
                // submit().get() waits for the decode synchronously, so callers must be off the
                // main thread; any failure, including Glide refusing a main-thread wait, falls
                // into the catch.
                Bitmap bitmap = Glide.with(context).asBitmap().load(filePath).submit().get();
                bigView.setImageViewBitmap(R.id.delete_file_img, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed load hides only the preview image; the rest of the expanded layout is
                // still filled in below.
                bigView.setViewVisibility(R.id.delete_file_img, View.GONE);
            }
        } else {
            // Without a preview, the expanded view uses the small layout, so expanded and
            // collapsed notices look alike.
            bigView = new RemoteViews(context.getPackageName(), R.layout.view_notify_small);
        }
        RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.view_notify_small);

        // The big and small views get identical text, icon and tap target, whichever layout the
        // big view uses.
        bigView.setOnClickPendingIntent(R.id.btn_open, recycleBinIntent);
        bigView.setImageViewResource(R.id.icon, R.drawable.ic_notify_blue);
        bigView.setTextViewText(R.id.notify_title, context.getString(R.string.app_name));
        bigView.setTextViewText(R.id.notify_time, DateUtil.getNowFormatted("HH:mm"));
        bigView.setTextViewText(R.id.notify_content, context.getString(R.string.notification_delete_msg_text));

        smallView.setOnClickPendingIntent(R.id.btn_open, recycleBinIntent);
        smallView.setImageViewResource(R.id.icon, R.drawable.ic_notify_blue);
        smallView.setTextViewText(R.id.notify_title, context.getString(R.string.app_name));
        smallView.setTextViewText(R.id.notify_time, DateUtil.getNowFormatted("HH:mm"));
        smallView.setTextViewText(R.id.notify_content, context.getString(R.string.notification_delete_msg_text));

        Notification build = mediaBuilder.setCustomContentView(smallView)
                .setCustomBigContentView(bigView).build();
        notificationManager.cancel(R.id.nf_restore_protect);
        notificationManager.notify(R.id.nf_restore_protect, build);
    }

    public void startForegroundNotification(Service service, CharSequence text) {
        // Uses a separate id, so push and delete notices never replace the service notice; each
        // call overwrites the title on the shared builder.
        service.startForeground(R.id.nf_restore_protect_service, serviceBuilder.setContentTitle(text).build());
    }
}
