/*
 * Lazily creates one shared manager whose constructor puts DelayIntercepter at the front of the
 * push message dispatcher. Its init registers a connectivity receiver and a screen-change receiver
 * on the given context and starts a PushDelayMsgWatcher, only on the first call. revertTime
 * forwards to that watcher and calls init first if it has not run yet.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.delaypush.DelayIntercepter;
import com.yy.pushsvc.delaypush.NetworkChangeReceiver;
import com.yy.pushsvc.delaypush.PushDelayMsgWatcher;
import com.yy.pushsvc.delaypush.PushScreenChangedReceiver;

public class DelayShowManager {
    public static volatile DelayShowManager instance;
  public boolean   isInit  =false;
    public PushDelayMsgWatcher watcher;
    public DelayShowManager(){
        YYPushMsgDispacher.getInstance().addFirst(DelayIntercepter.getInstance());
    }
    public static DelayShowManager getInstance(){
        if(instance==null){
            synchronized (DelayShowManager.class){
                if(instance==null){
                    // The volatile field plus the second null check inside the lock keep two
                    // threads from both constructing, which would add the interceptor twice.
                    instance = new DelayShowManager();
                }
            }
        }
        return instance;
    }

   public synchronized DelayShowManager  init(Context context){
       if(isInit){
          return this;
       }
       // The flag is set before registering, and both methods are synchronized, so repeated or
       // concurrent init calls never register the receivers or start a watcher twice.
       isInit=true;
       context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
       context.registerReceiver(new PushScreenChangedReceiver(context), PushScreenChangedReceiver.getIntentFilter());
       watcher = new PushDelayMsgWatcher(context);
       watcher.onStart();
       return this;
   }

   public synchronized void  revertTime(Context context){
       if(!isInit){
           // Running init here ensures the watcher exists before revertTime is forwarded to it.
           init(context);
       }
       if(watcher!=null){
           watcher.revertTime();
       }
   }
}
