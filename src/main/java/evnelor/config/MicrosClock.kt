package evnelor.config

import java.util.concurrent.atomic.AtomicLong

/**
 * Wall-clock time in microseconds, used as the logId of each request. Readings never repeat and
 * never go back, so two requests made in the same microsecond still get distinct ids.
 */
class MicrosClock private constructor() {

    private val last = AtomicLong(0L)

    fun currentMicros(): Long {
        val now = System.currentTimeMillis() * 1000L + (System.nanoTime() / 1000L) % 1000L
        while (true) {
            val prev = last.get()
            val next = if (now > prev) now else prev + 1
            if (last.compareAndSet(prev, next)) {
                return next
            }
        }
    }

    companion object {
        val instance: MicrosClock by lazy { MicrosClock() }
    }
}
