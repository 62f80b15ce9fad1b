// Stand-in for okhttputils' StringCallback (com.zhy.http.okhttp.callback), which no registry here serves: only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/** Receives a request's body as text, or the failure; both on the main thread. */
public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
