/*
 * Handler that logs and drops any Exception thrown while a message is dispatched; Errors still
 * propagate.
 */
package app.util2;

import android.os.Handler;
import android.os.Message;

import app.evnelor.text.util.log.Logger;

public class SafeHandler extends Handler {

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            Logger.warn(this, "dispatchMessage Exception happened: %s", e.toString());
        }
    }

}
