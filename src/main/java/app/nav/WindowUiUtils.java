/*
 * Static helpers that show, hide or toggle the soft keyboard and switch an activity's window
 * between fullscreen and normal. saveAndHideSystemUi stores the decor view's system UI visibility
 * in a shared static field, then hides the navigation bar and sets FLAG_FULLSCREEN.
 * restoreSystemUi later clears fullscreen and writes the saved value back, so it should follow a
 * save; a second save overwrites the first. Navigation-bar flags change only on devices without a
 * hardware menu or home key.
 */
package app.nav;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.evnelor.text.RuntimeContext;

public class WindowUiUtils {

    /**
     * One value shared by all activities, holding whatever the most recent saveAndHideSystemUi
     * read.
     */
    public static int savedUiVisibility;

    static {
        String[] forceFullscreenPhones = {"GT-N7100", "GT-9300", "GT-I9300"};
        (new String[1])[0] = "GT-N7100";
        String[] forceFullscreenManufacturers = {"Xiaomi", "Meizu"};
    }

    /**
     * display the virtual keyboard
     */
    public static void showSoftInput2(Activity activity, View view) {
        // With no view given, falls back to the focused view, and returns quietly if nothing has
        // focus.
        if (view == null) {
            view = activity.getCurrentFocus();
            if (view == null) {
                return;
            }
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * hide the virtual keyboard
     */
    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity, activity.getWindow().getDecorView());
    }

    public static void hideNavigationBar(Activity activity) {
        // Passing false asks for the hidden-navigation flags.
        applySystemUiFlags(activity.getWindow().getDecorView(), false);
    }

    public static void enableFullscreen(Activity activity) {
        // Does nothing if the window is already fullscreen; otherwise replaces
        // FORCE_NOT_FULLSCREEN with FULLSCREEN.
        if (!WindowUiUtils.isNotFullscreen(activity)) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Whether the state is non-fullscreen
     */
    public static boolean isNotFullscreen(Activity activity) {
        // Masks the window flags, so true means FLAG_FULLSCREEN is not set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void restoreSystemUi(Activity activity) {
        // Fullscreen is cleared on RuntimeContext.activity, while the saved visibility goes to the
        // given activity.
        WindowUiUtils.disableFullscreen(RuntimeContext.activity);
        activity.getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
    }

    /**
     * toggle the virtual keyboard
     */
    public static void toggleKeyboard(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * disable full screen
     */
    public static void disableFullscreen(Activity activity) {
        // Acts only when the window is currently fullscreen, reversing enableFullscreen's flag
        // swap.
        if (!WindowUiUtils.isNotFullscreen(activity)) {

            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * hide the virtual keyboard
     */
    public static void hideSoftInput(Context context, View anchor) {
        if (context == null || anchor == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method manager reports that it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
        }
    }

    public static void saveAndHideSystemUi(Activity activity) {
        // Saved before any change, so restore gets back the visibility from before the hiding.
        savedUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        hideNavigationBar(activity);
        enableFullscreen(activity);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void applySystemUiFlags(final View view, boolean show) {
        if (view == null || view.getRootView() == null) {
            return;
        }

        // Devices with a hardware menu or home key are left unchanged.
        if (!hasNoHardwareKeys(view.getContext())) {
            return;
        }

        // Before Jelly Bean the only choices are low-profile dimming or fully visible.
        if (isBeforeJellyBean()) {
            view.getRootView().setSystemUiVisibility(!show ? View.SYSTEM_UI_FLAG_LOW_PROFILE
                    : View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            // Showing keeps the layout as if the navigation bar were hidden but leaves the bar
            // visible. Hiding adds HIDE_NAVIGATION and, from KitKat, IMMERSIVE, which keeps the
            // bar hidden while the user interacts.
            int uiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            if (!show) {
                uiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uiVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE;
                }
            }
            view.getRootView().setSystemUiVisibility(uiVisibility);
        }
    }

    public static boolean hasNoHardwareKeys(Context context) {
        // A null context is treated as a device with no hardware keys.
        if (context == null) {
            return true;
        }
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasHomeKey;
        hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

        if (hasMenuKey || hasHomeKey) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isBeforeJellyBean() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }
}
