/*
 * Holds the small and large notification icon ids, set together; both stay 0 until set.
 */
package com.yy.pushsvc.template;

/**
 * Icons the local notification templates use.
 */
public class TemplateConfig {
    private int smallIcon;
    private int largeIcon;

    public void setNofiticationIcon(int smallIcon, int largeIcon) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }
}
