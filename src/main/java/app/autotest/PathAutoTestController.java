/*
 * Runs an endless automated test on the main thread, but only in internal or debug builds.
 * startAutoTest reads a start-page preference and, 10 seconds later, runAutoTest starts four loops
 * that each reschedule themselves on the main-looper handler. runSteps runs every weighted
 * PathTestStep in the shared static list every 120 seconds. postRandomTouch sends a random tap or
 * swipe to whichever activity reflection reports as not paused, relaunchMain brings MainActivity
 * back every 10 seconds for non-VIP users, and keepAlive calls reset every 5 seconds. Steps must
 * be added through addStep so their weight ranges stay contiguous; getSteps builds the list once
 * and then reuses it.
 */
package app.autotest;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.yy.evnelor.MainActivity;
import com.yy.evnelor.manager.EvneLorManager;
import com.yy.evnelor.utils.ToastUtils;

import app.evnelor.text.RuntimeContext;
import app.util2.ScreenMetrics;
import app.util2.SharedPrefsManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * 路径自动测试
 */
public class PathAutoTestController {
    /**
     * Receives the injected touches and is the context for relaunching MainActivity;
     * findCurrentActivity replaces it before each gesture is scheduled.
     */
    public Activity activity;

    /**
     * Static and built only once by getSteps, so every controller instance shares the same steps
     * and run counts.
     */
    public static ArrayList<PathTestStep> steps;
    /**
     * Running sum of step weights; each step claims the inclusive range from its startWeight to
     * its endWeight within this total.
     */
    public static int totalWeight;
    /**
     * Set by runAutoTest; nothing in this class ever clears it.
     */
    public static boolean running = false;
    /**
     * Read from preferences in startAutoTest; only 0 produces the home step, and a negative value
     * cancels the test.
     */
    public int startPage;

    /**
     * Timestamp of synthesized MotionEvents in uptime milliseconds; seeded from uptimeMillis on
     * first use and advanced by eventInterval after each DOWN, so later events in a gesture carry
     * later times.
     */
    public long eventTime;
    /**
     * Both the delay between gestures and the gap between event timestamps; raised to at least 200
     * ms.
     */
    public long eventInterval;

    /**
     * Bound to the main looper so every loop and every injected event runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public PathAutoTestController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Re-resolves the foreground activity, then after eventInterval sends one random gesture to
     * its decor view and calls itself again.
     */
    public final void postRandomTouch() {
        if (eventTime <= 0) {
            eventTime = SystemClock.uptimeMillis();
        }
        if (eventInterval < 200) {
            eventInterval = 200;
        }
        findCurrentActivity();
        handler.postDelayed(() -> {
            // Uptime residues 3 to 9 (7 of 10) give a tap; residues 0 to 2 give a swipe.
            final boolean normalClick = SystemClock.uptimeMillis() % 10 >= 3;
            if (normalClick) {
                // single tap at a random point
                int x = (ScreenMetrics.getInstance().getShortSide() / 100) * (int) (System.currentTimeMillis() % 99 + 1);
                // x and y are whole percentages 1 to 99 of the short and long sides. With a 1080
                // px short side, x is 10 × (ms % 99 + 1), so it ranges from 10 to 990 px.
                int y = (ScreenMetrics.getInstance().getLongSide() / 100) * (int) ((System.currentTimeMillis() + SystemClock.uptimeMillis()) % 99 + 1);
                MotionEvent down = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
                eventTime += eventInterval;
                MotionEvent up = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_UP, x, y, 0);
                // The events are recycled below even when no activity is known, so they go back to
                // the pool either way.
                if (activity != null) {
                    activity.getWindow().getDecorView().dispatchTouchEvent(down);
                    activity.getWindow().getDecorView().dispatchTouchEvent(up);
                }
                down.recycle();
                up.recycle();
            } else {
                // swipe from a random point in one of four directions
                int time = (int) (SystemClock.uptimeMillis() % 10);
                // A fresh uptime residue picks the direction: 0–1 down, 2–5 up, 6–7 left, 8–9
                // right.
                boolean swipeDown = time < 2;
                boolean swipeUp = time >= 2 && time <= 5;
                boolean swipeLeft = time > 5 && time <= 7;
                boolean swipeRight = time > 7 && time <= 9;
                int x = (ScreenMetrics.getInstance().getShortSide() / 100) * (int) (System.currentTimeMillis() % 99 + 1);
                int y = (ScreenMetrics.getInstance().getLongSide() / 100) * (int) ((System.currentTimeMillis() + SystemClock.uptimeMillis()) % 99 + 1);
                MotionEvent down = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
                int preX = -1, preY = -1;
                int nowX = -1, nowY = -1;
                int endXValue = -1, endYValue = -1;
                // Each direction moves the pointer 10, 20 and then 40 dp from the start along one
                // axis; negative dp values move up or left.
                if (swipeDown) {
                    preX = x;
                    preY = y + app.util2.ScreenMetrics.getInstance().dpToPx(10);
                    nowX = x;
                    nowY = y + app.util2.ScreenMetrics.getInstance().dpToPx(20);
                    endXValue = x;
                    endYValue = y + ScreenMetrics.getInstance().dpToPx(40);
                } else if (swipeUp) {
                    preX = x;
                    preY = y + app.util2.ScreenMetrics.getInstance().dpToPx(-10);
                    nowX = x;
                    nowY = y + app.util2.ScreenMetrics.getInstance().dpToPx(-20);
                    endXValue = x;
                    endYValue = y + ScreenMetrics.getInstance().dpToPx(-40);
                } else if (swipeLeft) {
                    preX = x + app.util2.ScreenMetrics.getInstance().dpToPx(-10);
                    preY = y;
                    nowX = x + app.util2.ScreenMetrics.getInstance().dpToPx(-20);
                    nowY = y;
                    endXValue = x + ScreenMetrics.getInstance().dpToPx(-40);
                    endYValue = y;
                } else if (swipeRight) {
                    preX = x + app.util2.ScreenMetrics.getInstance().dpToPx(10);
                    preY = y;
                    nowX = x + app.util2.ScreenMetrics.getInstance().dpToPx(20);
                    nowY = y;
                    endXValue = x + ScreenMetrics.getInstance().dpToPx(40);
                    endYValue = y;
                }
                // Each of the five swipe events is stamped one eventInterval after the previous
                // one, so a swipe spans four intervals.
                eventTime += eventInterval;
                MotionEvent move1 = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_MOVE, preX, preY, 0);
                eventTime += eventInterval;
                MotionEvent move2 = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_MOVE, nowX, nowY, 0);
                eventTime += eventInterval;
                MotionEvent move3 = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_MOVE, endXValue, endYValue, 0);
                eventTime += eventInterval;
                MotionEvent up = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_UP, endXValue, endYValue, 0);
                if (activity != null) {
                    activity.getWindow().getDecorView().dispatchTouchEvent(down);
                    activity.getWindow().getDecorView().dispatchTouchEvent(move1);
                    activity.getWindow().getDecorView().dispatchTouchEvent(move2);
                    activity.getWindow().getDecorView().dispatchTouchEvent(move3);
                    activity.getWindow().getDecorView().dispatchTouchEvent(up);
                }
                down.recycle();
                move1.recycle();
                move2.recycle();
                move3.recycle();
                up.recycle();
            }
            // Reschedules without checking running, so this loop has no stop condition.
            postRandomTouch();
        }, eventInterval);
    }

    /**
     * For non-VIP users, restarts MainActivity with CLEAR_TOP and NEW_TASK so the test returns to
     * the main screen. The 10-second loop keeps rescheduling for VIP users too.
     */
    public final void relaunchMain() {
        if (!RuntimeContext.INSTANCE.isVip()) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        handler.postDelayed(() -> {
            relaunchMain();
        }, 10 * 1000);
    }

    /**
     * Calls reset immediately and then every 5 seconds, with no exit.
     */
    public final void keepAlive() {
        reset();
        handler.postDelayed(() -> {
            keepAlive();
        }, 5 * 1000);
    }

    public final void reset() {

    }

    /**
     * Builds the list only on the first call; later calls return the cached static list even if
     * startPage has changed. With startPage 0, the home step (weight 3) gets range 0..3 and
     * totalWeight is then bumped to 4. With any other startPage the list stays empty and
     * totalWeight ends at 1.
     */
    public final ArrayList<PathTestStep> getSteps() {
        if (steps != null) {
            return steps;
        }
        totalWeight = 0;
        steps = new ArrayList<>();
        PathTestStep homeStep = createHomeStep();
        addStep(homeStep);
        totalWeight++;
        return steps;
    }

    /**
     * Reads ActivityThread's hidden mActivities map by reflection and keeps the activity of the
     * last record, in map iteration order, whose paused flag is false. If no record is unpaused,
     * or any reflective lookup throws, the previous activity is kept; on a throw the stack trace
     * is printed.
     */
    public final void findCurrentActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);
            Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map<Object, Object> mActivities = (Map) mActivitiesField.get(currentActivityThread);
            for (Object activityRecord : mActivities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    this.activity = (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless startPage is 0; addStep ignores null, so the list then has no home step.
     */
    public final PathTestStep createHomeStep() {
        if (startPage != 0) {
            return null;
        }
        return new PathTestStep() {
            @Override
            public void execute() {
                // Navigates home through the navigation service; weight 3 gives this step a range
                // three times as wide as a default step's.
                EvneLorManager.INSTANCE.getNavService().startHome(true);
            }

            @Override
            public int getWeight() {
                return 3;
            }
        };
    }

    /**
     * Runs every step synchronously in list order on the calling thread and counts and logs each
     * run. It then repeats after 120 seconds, calling reset first.
     */
    public final void runSteps() {
        getSteps();
        for (PathTestStep step : steps) {
            step.run();
            step.runCount++;
            Log.i("PathAutoTestController", step.toString() + " run times:" + step.runCount);
        }
        handler.postDelayed(() -> {
            reset();
            runSteps();
        }, 120 * 1000);
    }

    /**
     * 测试前的准备工作，需要等待若干秒
     */
    public void startAutoTest() {
        // Only internal or debug builds may run the test.
        if (!RuntimeContext.INSTANCE.isInternalOrDebug()) {
            return;
        }
        startPage = SharedPrefsManager.INSTANCE.getDefaultPrefs().getInt("pre_key_auto_test_page", 0);
        // A negative page turns the test off, while 0 selects the home step.
        if (startPage < 0) {
            return;
        }
        ToastUtils.INSTANCE.showToast(activity, "10秒后开始自动化测试", Toast.LENGTH_SHORT);
        // runAutoTest fires 10 seconds after the toast announces it.
        handler.postDelayed(() -> {
            runAutoTest();
        }, 10 * 1000);
    }

    /**
     * 开始测试路径
     */
    public final void runAutoTest() {
        running = true;
        // 必须切换到UI线程
        handler.post(() -> {
            // Each call does its first run now and schedules its own repeat on the same handler,
            // so from then on the four loops run independently.
            runSteps();
            postRandomTouch();
            relaunchMain();
            keepAlive();
        });
    }

    /**
     * Gives the step the next contiguous weight range: the first step starts at 0, later ones at
     * totalWeight + 1, and endWeight is the new total. For example, weights 3 then 1 give 0..3 and
     * 4..4. A null step is ignored and leaves the totals unchanged.
     */
    public final void addStep(PathTestStep step) {
        if (step == null) {
            return;
        }
        int weight = step.getWeight();
        step.startWeight = totalWeight == 0 ? 0 : totalWeight + 1;
        totalWeight += weight;
        step.endWeight = totalWeight;
        steps.add(step);
    }

    /**
     * A non-static inner class, so each instance needs an enclosing controller; run delegates to
     * execute, which lets a step be posted or called as a Runnable.
     */
    public abstract class PathTestStep implements Runnable {

        public int startWeight;
        public int endWeight;

        public int runCount = 0;

        public abstract void execute();

        @Override
        public void run() {
            execute();
        }

        /**
         * Default weight of 1; override it to widen a step's range.
         */
        public int getWeight() {
            return 1;
        }
    }

}
