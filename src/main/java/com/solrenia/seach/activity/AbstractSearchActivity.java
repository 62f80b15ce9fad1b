package com.solrenia.seach.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.Purchase;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.model.ControllerModel;

import app.recovery.RecoverManager;
import app.recovery.RecoveryTaskHelper;
import app.recovery.RecoveryTaskHost;
import app.search.section.SectionSearchBase;
import app.media.AnalyticsLogger;
import ads.callback.AdFlowManager;
import ads.callback.GoogleBillingListener;

import com.jaeger.library.StatusBarUtil;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;

/**
 * Base activity for search-related screens in the application.
 *
 * @param <T> The type of presenter associated with this activity.
 */
public abstract class AbstractSearchActivity<T extends SectionSearchBase> extends AppCompatActivity implements RecoveryTaskHost, GoogleBillingListener.PurchaseCallback {


    /**
     * Progress bar that shows scan progress.
     */
    @BindView(R.id.scan_progress_bar)
    public NumberProgressBar progressBar;

    /**
     * TextView for displaying scanning status.
     */
    @BindView(R.id.scanning)
    public TextView scanning;

    /**
     * TextView for displaying detailed scanning information.
     */
    @BindView(R.id.scanning_detailed)
    public TextView scanningDetailed;

    /**
     * RelativeLayout representing the 'Recover' section.
     */
    @BindView(R.id.recove)
    public RelativeLayout reRecove;

    /**
     * TextView for displaying the bar text.
     */
    @BindView(R.id.bar_text)
    public TextView bar_text;

    /**
     * TextView displayed when no items are available.
     */
    @BindView(R.id.tv_noting)
    public TextView tv_noting;

    /**
     * RecyclerView for displaying the list of items.
     */
    @BindView(R.id.rc_list)
    public RecyclerView rc_list;

    /**
     * RecyclerView for displaying the list of items.
     */
    public RecyclerView recyclerView;

    /**
     * Adapter for the sectioned recycler view which holds the presented content.
     */
    public SectionedRecyclerViewAdapter adapter;

    /**
     * Presenter instance responsible for handling user actions and providing content.
     */
    public T presenter;

    /**
     * Handler that passes found items to the presenter.
     */
    public Handler handler = new Handler() {
        // Only messages with what == 1 are handled, and their obj must be a String or the cast
        // throws ClassCastException. Every other code is dropped.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The handler exists from construction, before createPresenter runs in onCreate,
                // so a message can arrive while presenter is still null.
                if (presenter != null) {
                    presenter.onItemFound(adapter, (String) msg.obj);
                }
            }
        }
    };

    /**
     * Billing manager used for purchases.
     */
    private AdFlowManager viewModel;

    /**
     * Class name of the screen that last showed the purchase dialog.
     */
    private String pendingClassName;

    /**
     * Time at which the activity was created.
     */
    public long startTime;

    /**
     * Returns the layout resource ID for the activity.
     *
     * @return The layout resource ID.
     */
    public abstract int getLayoutId();

    /**
     * Returns the time at which the activity was created.
     *
     * @return The creation time in milliseconds.
     */
    @Override
    public long getStartTime() {
        return startTime;
    }

    /**
     * Creates a new presenter instance.
     */
    public abstract void createPresenter();

    /**
     * Sets up the presenter by loading data and refreshing the UI.
     */
    private void setupPresenter() {
        // presenter must already be set by createPresenter. load runs before refresh fills the
        // adapter.
        presenter.load();
        presenter.refresh(adapter);
    }

    /**
     * Gets the adapter for the recycler view.
     *
     * @return The sectioned recycler view adapter.
     */
    @Override
    public SectionedRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Gets the recycler view associated with the activity.
     *
     * @return The recycler view.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Sets up the recycler view for displaying content.
     *
     * @param adapter The adapter for the recycler view.
     * @param rid     The resource ID of the recycler view.
     * @param count   The number of columns for the layout.
     * @return The configured recycler view.
     */
    public RecyclerView setupRecyclerView(SectionedRecyclerViewAdapter adapter, int rid, int count) {
        // rid must name a RecyclerView in the current content view, so this can only run after
        // setContentView.
        recyclerView = findViewById(rid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public boolean canSelectItem(int layoutId) {
        return RecoveryTaskHelper.isTypeSupported(this, layoutId);
    }

    /**
     * Updates the scan progress bar and text.
     *
     * @param progress Current progress.
     * @param maxRange Maximum range of the progress.
     */
    @Override
    public void updateScanProgress(int progress, int maxRange) {
        // Float division keeps the fraction from truncating to 0. For example, progress 3 of
        // maxRange 8 gives 0.375, times 100 is 37.5, cast to 37. With maxRange 0 the result is NaN
        // or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        final int completionPercent = (int) ((progress / (1.0f * maxRange)) * 100);
        progressBar.setProgress(completionPercent);

        // The complete text shows only on exact equality, so a progress above maxRange keeps the
        // scanning text.
        if (progress == maxRange) {
            scanning.setText(R.string.scan_complete);
        } else {
            // replaceAll swaps every "0" in the resource string for the percent, not just the
            // first one.
            String scanningDetail = getString(R.string.scanning).replaceAll("0", "" + completionPercent);
            scanning.setText(scanningDetail);
        }

        // Only the literal "0 file" is replaced, and it takes the raw item count rather than the
        // percent.
        String detailText = getString(R.string.scanning_detailed).replaceAll("0 file", progress + " item");
        scanningDetailed.setText(detailText);
    }

    /**
     * Checks if in-app data is allowed.
     *
     * @return True if in-app data is allowed, otherwise false.
     */
    public boolean isAppDataOnly() {
        return ControllerModel.isInAppData();
    }


    /**
     * Sets up the action bar with a custom layout and home button enabled.
     *
     * @param layoutId The resource ID of the action bar layout.
     * @return The configured ActionBar instance.
     */
    public ActionBar setupActionBar(int layoutId) {
        ActionBar actionBar = getSupportActionBar();
        // This is null when the theme has no action bar, and the caller then gets null back.
        if (actionBar != null) {
            // This flag set replaces all other display options, hiding the title. The two calls
            // below turn the up arrow back on.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(layoutId);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
        }
        return actionBar;
    }

    public void observeData() {
        // This must run before any purchase and before onDestroy, because both use viewModel.
        viewModel = AdFlowManager.getInstance();
        viewModel.connect(this, new GoogleBillingListener(this));
    }

    @Override
    public void setCurrentSelect(int pos) {
        // Requires createPresenter to have run.
        presenter.currentSelect = pos;
    }

    @Override
    public FileFilter getFileFilter() {
        return RecoveryTaskHelper.getFileFilter(this);
    }

    @Override
    public boolean isFileVisible(File file) {
        return RecoveryTaskHelper.isFileVisible(this, file);
    }

    /**
     * Updates the UI state depending on whether items are selected.
     *
     * @param enabled Boolean indicating whether an item is selected.
     */
    @Override
    public void setRecoverEnabled(boolean enabled) {
        // Only the opacity changes. The view still receives clicks either way.
        if (enabled) {
            reRecove.setAlpha(1.0f);
        } else {
            reRecove.setAlpha(0.1f);
        }
    }

    @Override
    public void onRecoveryFinished() {
        RecoveryTaskHelper.onRecoveryFinished(this);
    }

    /**
     * Called when a message is received from the handler.
     *
     * @param msg The received message.
     */
    @Override
    public void onMessageReceived(Message msg) {
        RecoveryTaskHelper.onMessageReceived(this, msg);
    }

    /**
     * Called when a data event occurs.
     *
     * @param eventId    The ID of the event that occurred.
     * @param eventData  Additional data associated with the event.
     */
    @Override
    public void onDataEvent(int eventId, Object eventData) {
        RecoveryTaskHelper.onDataEvent(this, eventId, eventData);
    }

    @Override
    public void onStartScan() {
        RecoveryTaskHelper.onStartScan(this);
    }

    @Override
    public void onScanStopped() {
        RecoveryTaskHelper.onScanStopped(this);
    }

    @Override
    public void onScanFinished() {
        RecoveryTaskHelper.onScanFinished(this);
    }

    @Override
    public void onRefreshRequested() {
        RecoveryTaskHelper.onRefreshRequested(this);
    }

    /**
     * Checks if the app has been granted storage permission.
     *
     * @return True if permission is granted, otherwise false.
     */
    @Override
    public boolean hasStoragePermission() {
        return RecoveryTaskHelper.hasStoragePermission(this);
    }

    @Override
    public void requestStoragePermission() {
        RecoveryTaskHelper.requestStoragePermission(this);
    }

    /**
     * Gets the module type associated with this activity.
     *
     * @return The module type constant.
     */
    @Override
    public int getModuleType() {
        return RecoveryTaskHelper.getModuleType(this);
    }

    /**
     * Updates the UI state based on whether there are items or not.
     * @param noData Indicates if there is no data to display.
     * @param size The number of items.
     */
    public void updateEmptyState(boolean noData, int size) {
        if (noData) {
            tv_noting.setVisibility(View.VISIBLE);
            rc_list.setVisibility(View.INVISIBLE);
        } else {
            tv_noting.setVisibility(View.INVISIBLE);
            rc_list.setVisibility(View.VISIBLE);
        }
        if (!noData && presenter.foundCount == size) {
            // The resource's "0 file" takes the count: with foundCount 12, "12 files found".
            String detailedText = getString(R.string.scanning_detailed).replaceAll("0 file", presenter.foundCount + " file");
            scanningDetailed.setText(detailedText);
        } else {
            String detailedText = getString(R.string.scanning_detailed).replaceAll("0 file", presenter.foundCount + " file");
            scanningDetailed.setText(detailedText);
        }
    }

    /**
     * Get the handler associated with this activity.
     *
     * @return The Handler instance.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onBillingSetupFinished() {
        RecoveryTaskHelper.onBillingSetupFinished(this);
    }

    /**
     * Callback for handling billing errors.
     *
     * @param i The error code.
     */
    @Override
    public void onError(int i) {
        new HashMap().put("responseCode", "" + i);
    }

    /**
     * Callback for successful purchase events.
     *
     * @param purchase The Purchase object representing the successful purchase.
     */
    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        // The event name is the prefix followed directly by the full class name, with no
        // separator.
        AnalyticsLogger.logEvent(this, new StringBuilder("PV_video_pur_success").append(getClass().getName()).toString());
        // Every row is redrawn once a purchase succeeds.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Called when the purchase dialog is cancelled.
     *
     * @param dialog The purchase dialog.
     */
    public void onPurchaseCancelled(SweetAlertDialog dialog) {
        cancelPurchase(dialog);
    }

    /**
     * Called when a purchase is confirmed in the dialog.
     *
     * @param dialog The purchase dialog.
     */
    public void onPurchaseConfirmed(SweetAlertDialog dialog) {
        restorePurchaseRecord(dialog);
    }

    /**
     * Cancels the purchase operation and logs the event.
     *
     * @param dialog The dialog currently open.
     */
    private void cancelPurchase(SweetAlertDialog dialog) {
        dialog.cancel();
        // The event name gets the class name appended with no separator, so each subclass logs its
        // own event.
        AnalyticsLogger.logEvent(this, "PV_pur_cancelreturn" + getClass().getName());
    }

    /**
     * Starts the purchase and logs the event.
     *
     * @param dialog The dialog currently open.
     */
    private void restorePurchaseRecord(SweetAlertDialog dialog) {
        // The dialog closes before the billing flow starts. viewModel is set only in observeData,
        // so onCreate must have finished.
        dialog.dismiss();
        viewModel.purchase(this, "restore_data");
        AnalyticsLogger.logEvent(this, "PV_pur_buy" + getClass().getName());
    }

    /**
     * Called when a type is selected; does nothing by default.
     *
     * @param typeId The ID of the type that is selected.
     */
    public void onTypeSelected(int typeId) {}

    /**
     * Displays a purchase dialog based on the specified type.
     *
     * @param type The type of purchase description to display.
     */
    public void showPurchaseDialog(int type) {
        String res;
        // Types 1, 2 and 3 pick the SMS, contacts and call texts. Any other value, including 0,
        // falls back to the picture text.
        switch (type) {
            case 1:
                res = getResources().getString(R.string.showPurSMSDialog);
                break;
            case 2:
                res = getResources().getString(R.string.showPurContactsDialog);
                break;
            case 3:
                res = getResources().getString(R.string.showPurCallDialog);
                break;
            default:
                res = getResources().getString(R.string.showPurPicDialog);
                break;
        }

        pendingClassName = getClass().getName();
        SweetAlertDialog localPurchaseDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        localPurchaseDialog.setTitleText(getResources().getString(R.string.message))
                .setContentText(res)
                .setCancelText(getResources().getString(R.string.PurPic_dialog_no))
                .setConfirmText(getResources().getString(R.string.purchase))
                .showCancelButton(true)
                .setCancelClickListener(this::onPurchaseCancelled)
                .setConfirmClickListener(this::onPurchaseConfirmed)
                .show();
    }

    /**
     * Called when the activity starts.
     * Initializes the scanning process and sets up necessary components.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is taken before the layout is inflated, so getStartTime covers the whole setup.
        startTime = System.currentTimeMillis();
        setContentView(getLayoutId());
        // The activity is registered under getModuleType so that detail screens can reach it
        // through getActivity. onDestroy must unregister it with the same type.
        RecoverManager.getInstance().registerActivity(getModuleType(), this);
        setupActionBar(R.layout.sms_actionbar_layout);
        // Binding has to follow setContentView, because the ids are looked up in the content view.
        // initViews below relies on the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.barColor));

        initViews();
        adapter = new SectionedRecyclerViewAdapter();
        recyclerView = setupRecyclerView(adapter, R.id.rc_list, 1);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // createPresenter must assign presenter before setupPresenter dereferences it.
        createPresenter();
        // The presenter reads a provider behind a runtime permission: ask for it first.
        if (hasStoragePermission()) {
            setupPresenter();
        } else {
            requestStoragePermission();
        }

        observeData();
    }

    /**
     * Loads once the permission is granted; refused, the list stays empty and says so.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasStoragePermission()) {
            setupPresenter();
        } else {
            presenter.refresh(adapter);
        }
    }

    /**
     * Called when the activity is being destroyed.
     * Cleans up resources and unregisters observers.
     */
    @Override
    public void onDestroy() {
        // The billing listener and the registration are released before super.onDestroy, mirroring
        // onCreate.
        viewModel.release(this);
        RecoverManager.getInstance().unregisterActivity(getModuleType());
        super.onDestroy();
    }

    /**
     * Handles when an options menu item is selected.
     * Specifically, it checks for the home action to close the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes this screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Initializes views. This method should be overridden to set up specific views.
     */
    public abstract void initViews();
}
