package app.ui;

import com.solrenia.seach.activity.AbstractSearchActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback that passes its SweetAlertDialog instance to the activity's purchase-confirmed handler.
 */
public final class SearchUpdateCallback implements SweetAlertDialog.OnSweetClickListener {

    public final AbstractSearchActivity activity;


    public SearchUpdateCallback(AbstractSearchActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void onClick(SweetAlertDialog dialog) {

        this.activity.onPurchaseConfirmed(dialog);
    }
}
