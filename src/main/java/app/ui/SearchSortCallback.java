package app.ui;

import com.solrenia.seach.activity.AbstractSearchActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Same shape as SearchUpdateCallback but routes to the activity's purchase-cancelled handler.
 */
public final class SearchSortCallback implements SweetAlertDialog.OnSweetClickListener {

    public final AbstractSearchActivity activity;


    public SearchSortCallback(AbstractSearchActivity paramAbstractSearchActivity) {

        this.activity = paramAbstractSearchActivity;
    }


    @Override

    public final void onClick(SweetAlertDialog codeTableHelper) {

        this.activity.onPurchaseCancelled(codeTableHelper);
    }
}
