/*
 * LiveData observer that casts each emitted value to Integer and passes it to
 * RecycleBinActivity.onRecoverSuccess. A non-Integer value throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.solrenia.seach.activity.RecycleBinActivity;

public final class RecycleBinCountObserver implements Observer {

    public final RecycleBinActivity activity;


    public RecycleBinCountObserver(RecycleBinActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void onChanged(Object value) {

        this.activity.onRecoverSuccess((Integer) value);
    }
}
