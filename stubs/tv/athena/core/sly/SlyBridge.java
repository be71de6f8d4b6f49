// Stand-in for the athena SDK's message bridge: the spec and handler types that the generated *$$SlyBinder classes implement; module.core.event.bus.EventBus creates the binders and delivers to them.
package tv.athena.core.sly;

import android.os.Message;

import java.util.ArrayList;

public class SlyBridge {

    /** What a binder subscribes to: the message class, the thread it wants and a delay. */
    public static class a {
        public final Class<?> messageType;
        /** Deliver on the main thread (at once when posted there); otherwise on the posting thread. */
        public final boolean mainThread;
        /** Deliver on the posting thread before post returns, whatever mainThread says. */
        public final boolean sync;
        public final long delayMillis;

        public a(Class<?> messageType, boolean mainThread, boolean sync, long delayMillis) {
            this.messageType = messageType;
            this.mainThread = mainThread;
            this.sync = sync;
            this.delayMillis = delayMillis;
        }
    }

    /** A generated binder: gets each message (in {@code msg.obj}) whose class one of {@link #messages()} names. */
    public interface IMessageHandler {
        void handlerMessage(Message msg);

        ArrayList<a> messages();
    }
}
