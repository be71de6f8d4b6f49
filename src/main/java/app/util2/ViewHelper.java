package app.util2;

import android.app.Activity;
import android.view.View;

public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Shows the view as the activity's content; an activity that is finishing is left alone.
     */
    public static void apply(Activity activity, View view) {
        if (activity == null || view == null || activity.isFinishing()) {
            return;
        }
        activity.setContentView(view);
    }
}
