package app.ui;

import com.solrenia.seach.activity.AbstractSearchActivity;

import c.a.a.d_2;

/**
 * Same shape as SearchUpdateCallback but routes to the activity's purchase-cancelled handler.
 */
public final class SearchSortCallback implements d_2.c_2 {

    public final AbstractSearchActivity activity;


    public SearchSortCallback(AbstractSearchActivity paramAbstractSearchActivity) {

        this.activity = paramAbstractSearchActivity;
    }


    @Override

    public final void a(d_2 codeTableHelper) {

        this.activity.onPurchaseCancelled(codeTableHelper);
    }
}
