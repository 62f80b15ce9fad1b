/*
 * Logs every content change it observes and calls the registered listener only when the changed
 * URI's text contains "images"; a null URI or an unset listener forwards nothing. The Handler
 * passed in decides which thread onChange runs on.
 */
package app.media.observer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;

public class MediaStoreObserver extends ContentObserver {

    public MediaStoreObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        LogUtils.e("图库有改变：Uri = " + uri);
        if (uri != null && uri.toString().contains("images")) {
            if (listener != null) {
                listener.onChange();
            }
        }
    }

    private MediaChangeListener listener;

    public void setOnChangeListener(MediaChangeListener onChangeListener) {
        listener = onChangeListener;
    }

    public interface MediaChangeListener {
        void onChange();
    }
}
