/*
 * Stand-in for AndroidAutoSize's AutoSizeConfig (not served): the configuration singleton. The
 * stand-in adapts no screen density; it keeps the setting. Only the members the app calls.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
