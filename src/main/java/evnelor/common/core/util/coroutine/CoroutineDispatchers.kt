package evnelor.common.core.util.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers request callbacks are delivered on.
 */
object CoroutineDispatchers {
    val main: CoroutineDispatcher get() = Dispatchers.Main

    val io: CoroutineDispatcher get() = Dispatchers.IO
}
