/*
 * Splits the converted text into parts, renders every formula part into a
 * FormulaSpannableStringBuilder, and announces itself through liveResult when rendering ends. Call
 * parse first: it fills parsedParts, then startLoad waits for the LaTeX init job and renders
 * either on LatexExecutor or on the calling thread. Renders are kept in formulaCache, keyed by
 * part, and read back with getFormulaResult after liveResult fires. Set wide and textSize before
 * parse, because each render copies them when it starts.
 */
package com.yy.evnelor.latex

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import f.o.f.latex.FormulaParserCache
import f.o.f.latex.FormulaTokenParser
import f.o.f.latex.LatexExecutor
import com.evnelor.letexmath.TextWithFormula

class FormulaAsyncParser(
    private val context: Context,
    val rawText: String,
    private val convertedText: String) {
    /**
     * Null until parse runs; holds both plain and TextWithFormula parts in parser order.
     */
    var parsedParts: List<Any>? = null
        private set
    var wide = false
    var textSize = 15
    private val parser = FormulaTokenParser()
    val liveResult = MutableLiveData<FormulaAsyncParser>()

    /**
     * Only successful renders are stored, so a part that failed twice returns null from
     * getFormulaResult.
     */
    private val formulaCache = mutableMapOf<TextWithFormula, FormulaSpannableStringBuilder>()

    fun getFormulaResult(part: TextWithFormula): FormulaSpannableStringBuilder? = formulaCache.get(part)

    fun startLoad(async: Boolean) {
        // Blocks until TeXFormula.init has finished, since rendering needs it.
        LaTeXtParserInitializer.join()

        val loadTask = object: ExecuteRunnable {
            override val priority = 1

            override fun run() {
                // If parsedParts is null nothing renders and liveResult never fires.
                parsedParts?.also {
                    it.forEach { part ->
                        if (part is TextWithFormula) {
                            val result = FormulaSpannableStringBuilder(context)
                            result.wide = wide
                            result.fontSize = textSize

                            try {
                                result.render(part)
                                formulaCache[part] = result
                            }catch (e: OutOfMemoryError) {
                                // Free cached formulas and retry once
                                LaTeXtParserInitializer.imageHandler.kLogE ("FormulaAsyncParser", e) { "parse OOM, latex Cnt = ${FormulaParserCache.size()}" }
                                // Clears the shared parser cache to free memory before a single
                                // retry; a second OutOfMemoryError leaves this part out of
                                // formulaCache.
                                FormulaParserCache.clear()
                                try {
                                    result.render(part)
                                    formulaCache[part] = result
                                }catch (e: OutOfMemoryError) {
                                    LaTeXtParserInitializer.imageHandler.kLogE("FormulaAsyncParser", e) { "parse OOM twice, ${e.message}" }
                                }
                            }
                        }
                    }

                    // LiveData.setValue is only allowed on the main thread, so other threads must
                    // use postValue.
                    if(Looper.getMainLooper() == Looper.myLooper()) {
                        liveResult.value = this@FormulaAsyncParser
                    } else {
                        liveResult.postValue(this@FormulaAsyncParser)
                    }
                    LaTeXtParserInitializer.imageHandler.KLog("FormulaAsyncParser") { "parse $convertedText finish: size={${formulaCache.size}}"  }
                }
            }
        }

        // When async, the render runs outside this object's lock and may still be running after
        // parse returns.
        if (async) {
            LatexExecutor.execute(loadTask)
        } else {
            loadTask.run()
        }
    }

    @Synchronized
    fun parse(async: Boolean)  {
        LaTeXtParserInitializer.imageHandler.KLog("FormulaAsyncParser") { "start parse: $convertedText" }
        // A non-empty result means parsing already happened; an empty list is parsed again on each
        // call.
        if (parsedParts?.isNotEmpty() == true) {
            return
        }
        parsedParts = parser.parse(convertedText)
        startLoad(async)
    }
}
