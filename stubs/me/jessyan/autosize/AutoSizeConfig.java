// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), which no registry here serves: only the members this app calls.
package me.jessyan.autosize;

/** A plain settings holder; nothing here rescales layouts. */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
