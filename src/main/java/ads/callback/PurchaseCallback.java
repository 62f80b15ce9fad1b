/*
 * Callback contract that reports either the updated Play Billing purchases or a cancelled purchase
 * flow.
 */
package ads.callback;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * 구매 결과 콜백 인터페이스.
 */
public interface PurchaseCallback {
  void onPurchasesUpdated(@NonNull List<Purchase> purchases);
  void onCancel();
}
