/*
 * Lists ad placements. Each constant carries an ad unit id, a lookup key and an integer type, and
 * placements sharing a type form a group numbered 1 to 4. Static and instance searches scan the
 * constants in declaration order to map an id or key back to its constant.
 */
package ads.unit;

public enum AdUnit {

    NATIVE_MAIN("AD_UNIT_ID_NATIVE_MAIN","NATIVE_MAIN", 1),
    NATIVE_SCAN_PHOTO("AD_UNIT_ID_NATIVE_SCAN_PHOTO", "NATIVE_SCAN_PHOTO", 1),
    NATIVE_SCAN_VIDEO("AD_UNIT_ID_NATIVE_SCAN_VIDEO","NATIVE_SCAN_VIDEO", 1),
    NATIVE_SCANNING("AD_UNIT_ID_NATIVE_SCANNING","NATIVE_SCANNING", 1),

    INTERSTITIAL_PHOTO("AD_UNIT_ID_INTERSTITIAL_PHOTO","INTERSTITIAL_PHOTO", 2),
    INTERSTITIAL_PHOTO_1("AD_UNIT_ID_INTERSTITIAL_PHOTO_1","INTERSTITIAL_PHOTO_1", 2),
    INTERSTITIAL_PHOTO_2("AD_UNIT_ID_INTERSTITIAL_PHOTO_2","INTERSTITIAL_PHOTO_2", 2),

    INTERSTITIAL_RESTORE("AD_UNIT_ID_INTERSTITIAL_RESTORE","INTERSTITIAL_RESTORE", 2),
    INTERSTITIAL_RESTORE_1("AD_UNIT_ID_INTERSTITIAL_RESTORE_1","INTERSTITIAL_RESTORE_1", 2),
    INTERSTITIAL_RESTORE_2("AD_UNIT_ID_INTERSTITIAL_RESTORE_2","INTERSTITIAL_RESTORE_2", 2),

    INTERSTITIAL_OPEN("AD_UNIT_ID_INTERSTITIAL_OPEN","INTERSTITIAL_OPEN", 2),
    INTERSTITIAL_OPEN_1("AD_UNIT_ID_INTERSTITIAL_OPEN_1","INTERSTITIAL_OPEN_1", 2),
    INTERSTITIAL_OPEN_2("AD_UNIT_ID_INTERSTITIAL_OPEN_2","INTERSTITIAL_OPEN_2", 2),

    INTERSTITIAL_OPEN_BIN("AD_UNIT_ID_INTERSTITIAL_OPEN_BIN","INTERSTITIAL_OPEN_BIN", 2),
    INTERSTITIAL_BIN_FILE("AD_UNIT_ID_INTERSTITIAL_BIN_FILE","INTERSTITIAL_BIN_FILE", 2),

    INTERSTITIAL_VIEW("AD_UNIT_ID_INTERSTITIAL_VIEW","INTERSTITIAL_VIEW", 2),
    INTERSTITIAL_VIEW_1("AD_UNIT_ID_INTERSTITIAL_VIEW_1","INTERSTITIAL_VIEW_1", 2),
    INTERSTITIAL_VIEW_2("AD_UNIT_ID_INTERSTITIAL_VIEW_2","INTERSTITIAL_VIEW_2", 2),


    OPEN_INTERSTITIAL("AD_UNIT_ID_OPEN_INTERSTITIAL","OPEN_INTERSTITIAL", 3),

    REWARDED_SPEED("AD_UNIT_ID_REWARDED_SPEED","REWARDED_SPEED",4),
    REWARDED_RESTORE("AD_UNIT_ID_REWARDED_RESTORE","REWARDED_RESTORE",4);

    /**
     * These fields can be changed through the setters. Because each enum constant exists only once
     * per process, a change is seen by every caller and by every later lookup.
     */
    private String adUnitId, key;


    private int type;

    AdUnit(String adUnitId, String key, int type) {
        this.adUnitId = adUnitId;
        this.key = key;
        this.type  = type;
    }

    /**
     * Returns the first constant whose current id equals the argument, or null when none matches,
     * so callers must check for null.
     */
    public static AdUnit getEnum(String adUnitId) {
        for(AdUnit adUnit : AdUnit.values()) {
            if(adUnit.adUnitId.equals(adUnitId)) {
                return adUnit;
            }
        }
        return null;
    }

    /**
     * Works the same way as getEnum but compares keys. For example, "NATIVE_MAIN" returns
     * NATIVE_MAIN and an unknown key returns null.
     */
    public static AdUnit getEnumForKey(String key) {
        for(AdUnit adUnit : AdUnit.values()) {
            if(adUnit.key.equals(key)) {
                return adUnit;
            }
        }
        return null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getKey() {
        return key;
    }

    /**
     * Ignores the receiving constant and searches all of them. It returns "" instead of null when
     * nothing matches, so a miss cannot be told apart from a key set to "".
     */
    public String getKeyForUnitId(String unitId) {
        for(AdUnit adUnit : AdUnit.values()) {
            if(adUnit.adUnitId.equals(unitId)) {
                return adUnit.key;
            }
        }
        return "";
    }

    public int getType() {
        return type;
    }

    /**
     * If another constant already has the same id, getEnum returns whichever of the two is
     * declared first.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
