/*
 * LiveData observer that casts each emitted value to Boolean and passes it to
 * RecycleBinActivity.onBinFileAdded. A non-Boolean value throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.solrenia.seach.activity.RecycleBinActivity;

public final class RecycleBinFlagObserver implements Observer {

    public final RecycleBinActivity activity;


    public RecycleBinFlagObserver(RecycleBinActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void onChanged(Object value) {

        this.activity.onBinFileAdded((Boolean) value);
    }
}
