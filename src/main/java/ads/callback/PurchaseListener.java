/*
 * Base billing listener whose methods all have defaults, so a subclass overrides only the events
 * it needs. Most callbacks also receive an isSelf flag from the caller. The two decision hooks
 * default to not consuming a purchase and to acknowledging it. The pendingToken field starts out
 * null.
 */
package ads.callback;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public class PurchaseListener {

    public String pendingToken = null;

  public void onConsumed(@NonNull String purchaseToken, boolean isSelf) {}

  public void onPurchaseHistory(@NonNull BillingManager.ResponseTag tag, boolean isSelf) {}
  public void onResponse(@NonNull BillingManager.ResponseTag tag, int responseCode, boolean isSelf) {}
  public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<ProductDetails> list, boolean isSelf) {}
  /**
   * Returns false by default, so a subclass must opt in to consuming a purchase for a given sku
   * type.
   */
  public boolean shouldConsume(@NonNull String skuType, @NonNull Purchase purchase, boolean isSelf) {
    return false;
  }
  public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean isSelf) {
    return true;
  }
  public void onStart(boolean isSelf) {}
  public void onStop() {}
  public void onHistoryRecords(@NonNull List<PurchaseHistoryRecord> purchaseList) {}
  public void onRestore(boolean isSelf) {}
}
