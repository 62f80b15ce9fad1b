/*
 * Groups the host activity's current albums by the local calendar day of each album's date and
 * posts the grouping back to the activity as message code 1. execute returns early when the task
 * is cancelled or the activity is paused. Nothing is sent when the album list is null or empty.
 */
package app.scan.task;

import com.solrenia.seach.activity.AbstractActivity;
import com.solrenia.seach.model.AlbumBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class DateGroupTask extends ScanTask<AbstractActivity> {

    public DateGroupTask(AbstractActivity activity) {
        this.activity = activity;
    }

    /**
     * Truncates a millisecond timestamp to midnight in the default time zone, e.g. a time of
     * 15:42:10.500 becomes 00:00:00.000 of the same day, so all times on one day share a key.
     */
    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void execute() {
        if (this.cancelled || this.activity.paused) {
            return;
        }

        List<AlbumBean> albumBeans = this.activity.getCurrentAlbums();
        if (albumBeans != null && !albumBeans.isEmpty()) {
            // group the beans by the day they were taken
            HashMap<Long, ArrayList<AlbumBean>> temp = new HashMap<>();
            for (AlbumBean bean : albumBeans) {
                long date = startOfDay(bean.getDate());

                ArrayList<AlbumBean> value = temp.get(date);
                if (value == null) {
                    value = new ArrayList<>();
                    temp.put(date, value);
                }
                value.add(bean);
            }
            if (!temp.isEmpty()) {
                // Sends a fresh map keyed by start-of-day millis; the copy is shallow, so its
                // lists are the ones built in temp.
                activity.sendMessage(1, new HashMap<>(temp));
            }
        }
    }
}
