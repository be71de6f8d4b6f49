/*
 * Keeps a process-wide stack of TrackData, one entry per pushed fragment, so tracking values can
 * be stored on the current fragment and read back from an earlier one. Callers push on entry and
 * pop, replace or remove on exit, and the newest entry is the head of the deque. Every lookup
 * through getValueFor first logs the class names in the stack.
 */
package com.yy.evnelor.wellato

import androidx.fragment.app.Fragment
import java.util.Deque
import java.util.LinkedList
import tv.athena.klog.api.KLog

object WellatoTracker {

    private const val TAG = "WellatoTracker"

    private val stack: Deque<TrackData> = LinkedList()

    fun push(fragment: Fragment) {
        stack.push(TrackData(fragment::class.java as Class<Fragment>))
    }

    fun removeFragment(fragment: Fragment) {
        if (stack.isEmpty()) return
        // descendingIterator walks from the oldest entry, so the bottom-most entry of the class is
        // removed rather than the most recent one.
        val iterator = stack.descendingIterator()
        while (iterator.hasNext()) {
            if (iterator.next().clazz == fragment::class.java) {
                iterator.remove()
                break
            }
        }
    }

    fun pop() {
        if (stack.isEmpty()) return
        stack.pop()
    }

    fun printStack() {
        KLog.d(TAG) {
            val sb = StringBuilder()
            stack.forEach {
                sb.append(it.clazz.simpleName + ", ")
            }
            sb.toString()
        }
    }

    fun dropTop() {
        pop()
    }

    fun replaceFragment(fragment: Fragment) {
        pop()
        push(fragment)
    }

    fun getPreviousValue(key: String): String {
        val previous = getPreviousFragmentClass() ?: return ""
        return getValueFor(previous, key)
    }

    fun getPreviousFragmentClass(): Class<Fragment>? {
        for (trackData in stack) {
            // TrackData does not override equals, so this compares by reference: it returns the
            // second entry's class, or null when there are fewer than two entries.
            if (trackData != getTop()) return trackData.clazz
        }
        return null
    }

    fun putValue(key: String, value: String) {
        getTop()?.putData(key, value)
    }

    fun getValue(key: String): String {
        return getValueFor(null, key)
    }

    fun getValueFor(fragmentClass: Class<Fragment>?, key: String): String {
        printStack()
        if (fragmentClass != null) {
            var index = 0
            for (trackData in stack) {
                // index > 0 skips the top entry, so the lookup finds the newest older entry of
                // that class.
                if (index > 0 && trackData.clazz == fragmentClass) {
                    return trackData.getData(key)
                }
                index++
            }
        } else {
            getTop()?.let {
                return it.getData(key)
            }
        }
        return ""
    }

    fun getTop(): TrackData? {
        return stack.peek()
    }

    fun getCurrentFragmentClass(): Class<Fragment>? {
        return if (stack.size < 1) {
            null
        } else {
            getTop()?.clazz
        }
    }
}
