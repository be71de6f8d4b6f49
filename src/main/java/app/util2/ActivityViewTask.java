/*
 * Set both public fields before running; run passes them to ViewHelper.apply.
 */
package app.util2;

import android.app.Activity;
import android.view.View;

public final class ActivityViewTask implements Runnable {
    public Activity activity;
    public View view;

    @Override
    public void run() {
        ViewHelper.apply(activity, view);
    }
}
