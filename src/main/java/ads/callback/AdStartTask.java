/*
 * Holds a unit id and key, so that AdFlowManager.startAd can run later on whichever thread runs
 * this task.
 */
package ads.callback;

public final class AdStartTask implements Runnable {

    public final String key;
    public final String unitId;

    public AdStartTask(String unitId, String key) {
        this.unitId = unitId;
        this.key = key;
    }

    @Override
    public final void run() {
        AdFlowManager.startAd(unitId, key ) ;
    }
}
