package com.yy.pushsvc;

/**
 * When a fake (in-app) notification shows: whether it is on, whether it waits for the screen to be unlocked, and
 * whether it shows in landscape.
 */
public class FakeNotificationConfig {
    private final boolean fakeNotificationEnble;
    private final boolean onlyUnlockShow;
    private final boolean landscapeEnable;

    public FakeNotificationConfig(boolean fakeNotificationEnble, boolean onlyUnlockShow, boolean landscapeEnable) {
        this.fakeNotificationEnble = fakeNotificationEnble;
        this.onlyUnlockShow = onlyUnlockShow;
        this.landscapeEnable = landscapeEnable;
    }

    /** On, shown at once when unlocked, not in landscape. */
    public static FakeNotificationConfig getDefault() {
        return new FakeNotificationConfig(true, false, false);
    }

    public boolean isFakeNotificationEnble() {
        return fakeNotificationEnble;
    }

    public boolean isOnlyUnlockShow() {
        return onlyUnlockShow;
    }

    public boolean isLandscapeEnable() {
        return landscapeEnable;
    }
}
