package com.solrenia.seach.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * A thumbnail to load: the view, the file's path, and the request built for it.
 */
public class GlideDateBean {

    private final ImageView view;
    private final String url;
    public RequestBuilder<Bitmap> request;

    public GlideDateBean(ImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    public ImageView getView() {
        return view;
    }

    public String getUrl() {
        return url;
    }

    public void setRequest(RequestBuilder<Bitmap> request) {
        this.request = request;
    }
}
