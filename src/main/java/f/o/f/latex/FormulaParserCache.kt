package f.o.f.latex

import android.content.Context
import android.util.LruCache
import com.yy.evnelor.latex.FormulaAsyncParser
import com.yy.evnelor.latex.TotalCacheCalculator

/**
 * Keeps the parsers of recent texts, so a text shown again reuses its rendered formulas. The
 * entry count follows the device memory.
 */
object FormulaParserCache {
    private val cache: LruCache<String, FormulaAsyncParser> by lazy {
        LruCache<String, FormulaAsyncParser>(TotalCacheCalculator.calcMaxCacheSize())
    }

    @Synchronized
    fun getParser(context: Context, text: String): FormulaAsyncParser {
        return cache.get(text) ?: FormulaAsyncParser(context.applicationContext, text, text).also {
            cache.put(text, it)
        }
    }

    @Synchronized
    fun size(): Int = cache.size()

    @Synchronized
    fun clear() {
        cache.evictAll()
    }
}
