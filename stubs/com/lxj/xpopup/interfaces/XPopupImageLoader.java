// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces), which no registry here serves: the one call ImageViewerPopupView makes.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface XPopupImageLoader {
    /** Loads uri (a path, Uri, File, ...) into imageView; position is the image's index. */
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);
}
