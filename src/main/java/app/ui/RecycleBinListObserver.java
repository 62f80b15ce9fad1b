/*
 * LiveData observer that casts each emitted value to a raw List and passes it to
 * RecycleBinActivity.onFilesLoaded. A non-List value throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.solrenia.seach.activity.RecycleBinActivity;

import java.util.List;

public final class RecycleBinListObserver implements Observer {

    public final RecycleBinActivity activity;


    public RecycleBinListObserver(RecycleBinActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void onChanged(Object value) {

        this.activity.onFilesLoaded((List) value);
    }
}
