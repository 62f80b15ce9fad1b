/*
 * Static helper whose attach method accepts a PurchaseCallback.
 */
package ads.callback;

public final class BillingHelper {

  public static void attach(PurchaseCallback act) {
  }
}
