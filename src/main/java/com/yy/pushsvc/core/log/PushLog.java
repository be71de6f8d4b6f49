/*
 * Queues log messages from any thread and hands them one at a time to a single ILogHandler on a
 * background loop. Callers use the singleton from inst. init sets the handler and starts the loop
 * on PushThreadPool. After that, log tags each message with the process and thread ids, appends it
 * to a shared deque and signals a condition. The loop waits on that condition while the deque is
 * empty, then takes a message and dispatches it to the handler while holding the instance monitor.
 */
package com.yy.pushsvc.core.log;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.yy.pushsvc.core.executor.PushThreadPool;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PushLog {

    private final static String TAG = "PushLog";

    /**
     * Static and unbounded, so messages logged before init stay here until the loop starts
     * draining them.
     */
    public final static BlockingDeque<String> deque = new LinkedBlockingDeque<>();
    public final Lock mLock;
    public final Condition mCondition;

    private PushLog(){
        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
    }

    public static ILogHandler logHandler;

    public static PushLog inst(){
        return Holder.log;
    }

    public ILogHandler getLogHandler(){
        return logHandler;
    }

    public void init(Context context, ILogHandler logHandler){
        if(logHandler != null){
            PushLog.logHandler = logHandler;
        } else {
            // With no handler given, output goes to a LogcatHandler built from the default config.
            PushLog.logHandler = new LogcatHandler(context, LogConfig.getDefault(context));
        }
        watchDog();
        Log.e(TAG, "init finish");
    }

    /**
     * If formatting throws, for example on a bad format specifier, the error goes to Logcat and
     * the message is dropped.
     */
    public void log(String fmt, Object...args){
        try{
            log(String.format(fmt, args));
        } catch (Throwable e){
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    public void log(String msg){
        try{
            // Produces text such as "[1234:5678]connected", with the process id before the colon
            // and the thread id after it.
            String taggedMsg = "[" + android.os.Process.myPid() + ":" + android.os.Process.myTid() + "]" + msg;
            deque.add(taggedMsg);
            // The drain loop holds the lock only briefly, so callers wait very little here. The
            // message is already queued, and take() removes it later.
            mLock.lock();
            try {
                mCondition.signal();
            } finally {
                mLock.unlock();
            }
        } catch (Throwable th){
            Log.e(TAG, Log.getStackTraceString(th));
        }
    }

    /**
     * Synchronized so that calls into the handler never overlap.
     */
    private synchronized void logDispatch(String msg){
        if(logHandler != null) {
            logHandler.i(msg);
        } else {
            Log.e(TAG, "logDispatch logHandler is Null");
        }
    }

    private void watchDog(){
        Log.d(TAG, "logflush:curThread="+Thread.currentThread().getId()+",mainThread="+ Looper.getMainLooper().getThread().getId());
        Runnable task = new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try{
                        mLock.lock();
                        try {
                            // The emptiness check is made under the lock. A signal from log needs
                            // that lock, which await releases, so a message added after the check
                            // still wakes the loop.
                            if(deque.isEmpty())
                                mCondition.await();
                        } catch (Throwable th) {
                            Log.w(TAG, "await exception:"+Log.getStackTraceString(th));
                        } finally {
                            mLock.unlock();
                        }
                        // take blocks if the deque is still empty after an await that ended early,
                        // so the loop does not spin.
                        String log = deque.take();
                        logDispatch(log);
                    }catch (Throwable th){
                        Log.w(TAG, "watchDog exception:"+Log.getStackTraceString(th));
                    }
                }
            }
        };
        // The loop never returns, so it permanently occupies one worker of the pool, for example
        // one of the five fixed threads.
        PushThreadPool.getPool().execute(task);
    }

    /**
     * The JVM initializes this holder on the first call to inst, which creates the singleton
     * lazily and only once without explicit locking.
     */
    public static class Holder{
        public static PushLog log = new PushLog();
    }
}
