package ads.callback;

import android.app.Activity;

import d.a.a.c.h_2;
import d.a.a.c.q_2;

import java.util.List;

// Forwards the library's response for the given activity to AdFlowManager.
public final class ActivityAdCallback implements q_2 {

    public final Activity activity;

    public ActivityAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final h_2 result, List list) {
        // The call is static, so the stored activity is the only context passed along.
        AdFlowManager.onActivityQueryResult( activity, result, list);
    }

}
