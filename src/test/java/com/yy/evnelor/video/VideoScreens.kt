package com.yy.evnelor.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.evnelor.AppRule
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The texts the views under this one show (shown views only). */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** Whether one of the shown texts contains [part]. */
fun View.shows(part: String): Boolean = shownTexts().any { it.contains(part) }

/** The shown views under this one of type [T]. */
inline fun <reified T : View> View.shownViews(): List<T> = allShown(this).filterIsInstance<T>()

fun allShown(v: View): List<View> = when {
    !v.isShown -> emptyList()
    v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { allShown(v.getChildAt(it)) }
    else -> listOf(v)
}

/** The shown view with id [id] whose text or whose child's text contains [part]. */
fun View.shownWithText(id: Int, part: String): View =
    shownViews<View>().first { it.id == id && it.shows(part) }

/** Waits as [AppRule.waitUntil] does, letting the app's clock run too (delays, animations, frames). */
fun AppRule.runUntil(timeoutMs: Long = 10_000, done: () -> Boolean) = try {
    waitUntil(timeoutMs) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        done()
    }
} catch (e: AssertionError) {
    val logs = ShadowLog.getLogs().takeLast(60).joinToString("\n") { "${it.tag}: ${it.msg} ${it.throwable ?: ""}" }
    throw AssertionError("${e.message} on $currentFragment showing ${main.window.decorView.shownTexts()}\n$logs")
}

/** The list row (the RecyclerView's child) that holds this view. */
fun View.row(): View {
    var v = this
    while (v.parent !is androidx.recyclerview.widget.RecyclerView) {
        v = v.parent as View
    }
    return v
}
