/*
 * Dialog click listener bound to one AbstractSearchActivity. A click forwards the clicked
 * SweetAlertDialog to that activity's onPurchaseCancelled handler.
 */
package app.ui;

import com.solrenia.seach.activity.AbstractSearchActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SearchSortCallback implements SweetAlertDialog.OnSweetClickListener {

    public final AbstractSearchActivity activity;


    public SearchSortCallback(AbstractSearchActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void onClick(SweetAlertDialog dialog) {

        this.activity.onPurchaseCancelled(dialog);
    }
}
