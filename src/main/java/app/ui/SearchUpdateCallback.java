package app.ui;

import com.solrenia.seach.activity.AbstractSearchActivity;

import c.a.a.d_2;

/**
 * Dialog callback that passes its d_2 instance to the activity's purchase-confirmed handler.
 */
public final class SearchUpdateCallback implements d_2.c_2 {

    public final AbstractSearchActivity activity;


    public SearchUpdateCallback(AbstractSearchActivity paramAbstractSearchActivity) {

        this.activity = paramAbstractSearchActivity;
    }


    @Override

    public final void a(d_2 codeTableHelper) {

        this.activity.onPurchaseConfirmed(codeTableHelper);
    }
}
