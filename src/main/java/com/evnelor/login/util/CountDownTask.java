/*
 * Counts down from a fixed number on the main thread, reporting each value to a weakly held
 * callback. start() reports the first value and posts the task to a shared main-looper handler;
 * each run() reports the next value and reposts itself until zero, then stops and signals finish.
 */
package com.evnelor.login.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CountDownTask implements Runnable {

	public interface Callback {
		/**
		 * 读秒回调
		 */
		void countDown(int seconds);

		/**
		 * 开始读秒回调
		 */
		void countDownStart();

		/**
		 * 读秒结束回调
		 */
		void countDownFinish();
	}

	public WeakReference<Callback> callbackRef;

	public int totalCount;
	public int remaining;
	public long intervalMillis;
	public long lastTickTime;

	/**
	 * Shared by all instances; removeCallbacks(this) cancels only this task's own posts.
	 */
	public static Handler mainHandler = new Handler(Looper.getMainLooper());

	public boolean running;

	public CountDownTask(int totalCount, long intervalMillis) {
		this.intervalMillis = intervalMillis;
		this.totalCount = totalCount;
		this.remaining = this.totalCount;
		this.running = false;
	}

	public CountDownTask setCallback(Callback callback) {
		this.callbackRef = new WeakReference<CountDownTask.Callback>(callback);
		return this;
	}

	public void clearCallback() {
		this.callbackRef.clear();
	}

	public CountDownTask reset() {
		this.remaining = totalCount;
		mainHandler.removeCallbacks(this);
		running = false;
		return this;
	}

	/**
	 * With totalCount 3 and a callback set, this reports 3 and leaves remaining at 2; later runs
	 * report 2, 1, then 0 followed by finish.
	 */
	public void start() {
		Message msg = Message.obtain(mainHandler, this);
		lastTickTime = System.currentTimeMillis();
		if (this.hasCallback()) {
			callbackRef.get().countDownStart();
			callbackRef.get().countDown(remaining);
			remaining--;
		}
		mainHandler.sendMessageDelayed(msg, intervalMillis);
		running = true;
	}

	public void stop() {
		mainHandler.removeCallbacks(this);
		running = false;
	}

	@Override
	public void run() {
		if (!running) {
			return;
		}

		final long now = System.currentTimeMillis();
		final long diff = now - lastTickTime;

		// When woken early, the task reposts itself for the rest of the interval without ticking.
		if (diff < intervalMillis) {
			// 安排下次在now + interval - diff运行
			final long next = intervalMillis - diff;
			mainHandler.sendMessageDelayed(Message.obtain(mainHandler, this),
					next);
			return;
		}
		if (remaining >= 0 && this.hasCallback()) {
			callbackRef.get().countDown(remaining);
		}

		if (remaining <= 0) {
			this.stop();
		} else {
			mainHandler.sendMessageDelayed(Message.obtain(mainHandler, this),
					this.intervalMillis);
		}

		if (remaining <= 0 && this.hasCallback()) {
			callbackRef.get().countDownFinish();
		}
		remaining--;

		// The next interval is measured from this tick's actual time.
		lastTickTime = now;
	}

	public final boolean hasCallback() {
		return this.callbackRef != null && this.callbackRef.get() != null;
	}
}
