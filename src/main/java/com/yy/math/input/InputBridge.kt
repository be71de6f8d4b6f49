/*
 * Serves the web module named keyboard: invoke routes each recognized key to a handler that reads
 * the JSON result field. Returned LaTeX is cleaned by formatLatex and handed to the
 * GetLatexListener, edits tell the CanSendListener whether content is sendable, and scroll replies
 * update canScroll. Outgoing inputKey events go through liteWeb, which must be assigned first or
 * sends do nothing; each listener setter replaces the previous one.
 */
package com.yy.math.input

import android.os.Build
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.web.ILiteWeb
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS
import org.json.JSONObject

class InputBridge() : IModuleJS {
    override fun setCallBack(cb: IJsCallBack) {
    }

    var liteWeb: ILiteWeb? = null
    var canScroll = false
        private set
    private var getLatexListener: GetLatexListener? = null
    private var canSendListener: CanSendListener? = null

    override fun moduleName(): String {
        return "keyboard"
    }

    /**
     * Unknown or null keys return null; only getAndroidVersion yields a non-null reply, the SDK
     * level as text.
     */
    override fun invoke(key: String?, data: String?, reqId: String?): String? {
        when (key) {
            "dispatchLatexChange" -> return onDispatchLatexChange(data)
            "getAndroidVersion" -> return getAndroidVersion(data)
            "returnLatex" -> return onReturnLatex(data)
            "returnCanScroll" ->return onReturnCanScroll(data)
        }
        return null
    }

    /**
     * Null data leaves canScroll unchanged, and a missing result sets it to false; malformed JSON
     * makes JSONObject throw to the caller.
     */
    fun onReturnCanScroll(data: String?): Nothing? {
        data?.apply {
            canScroll = JSONObject(this).optBoolean("result", false)
            Logger.log(TAG){"returnCanScroll: $canScroll"}
        }
        return null
    }

    //返回Latex
    fun onReturnLatex(data: String?): Nothing? {
        data ?: return null
        val jsonObject = JSONObject(data)
        val latexOriginal = jsonObject.optString("result", "")
        Logger.log(TAG) { "returnLatex: $latexOriginal" }
        // For example, \mleft(x^2\mright) reaches the listener as (x^{2}).
        getLatexListener?.onGetLatex(formatLatex(latexOriginal))
        return null
    }

    fun formatLatex(original: String): String {
        var latex = original
        latex = stripMleftMright(latex)
        latex = wrapSuperSubscripts(latex)
        return latex
    }

    fun stripMleftMright(latex: String): String {
        return latex.replace("\\mleft", "").replace("\\mright", "")
    }

    // Wraps the single character or backslash command following ^ or _ in braces, e.g. x^2 -> x^{2}, x^\pi -> x^{\pi}
    fun wrapSuperSubscripts(latex: String): String {
        // Runs one pass for ^ and then one for _, each collecting pieces in latexParts before
        // rejoining; for example, a_1^2 becomes a_1^{2} and then a_{1}^{2}.
        var newLatex = latex
        val latexParts = mutableListOf<String>()
        for (char in listOf("^", "_")) {
            latexParts.clear()
            while (newLatex.contains(char)) {
                val indexSup = newLatex.indexOf(char)
                // A marker at the very end has nothing to wrap, so the loop stops and the
                // remainder is kept as is.
                if (indexSup + 1 < newLatex.length) {
                    val nextChar = newLatex[indexSup + 1]
                    if (nextChar != '{') {
                        val head = newLatex.substring(0, indexSup + 1)
                        // A backslash starts a command: its whole name (letters, or one other character) is the script.
                        val script = if (nextChar == '\\') Regex("\\\\([a-zA-Z]+|.?)").find(newLatex, indexSup + 1)!!.value else nextChar.toString()
                        latexParts.add(head)
                        latexParts.add("{")
                        latexParts.add(script)
                        latexParts.add("}")
                        // Scanning resumes after the wrapped script; for example, x^\pi+1 leaves
                        // +1 and yields x^{\pi}+1.
                        newLatex = newLatex.substring(indexSup + 1 + script.length)
                    } else {
                        // An already braced script stays intact; only the head is moved out, so
                        // the next search starts inside the braces.
                        val part = newLatex.substring(0, indexSup + 1)
                        latexParts.add(part)
                        newLatex = newLatex.substring(indexSup + 1)
                    }
                } else {
                    break
                }
            }
            latexParts.add(newLatex)
            newLatex = latexParts.joinToString("")
        }
        return newLatex
    }

    fun onDispatchLatexChange(data: String?): String? {
        data ?: return null
        val jsonObject = JSONObject(data)
        val latex = jsonObject.optString("result", "")
        Logger.log(TAG) { "dispatchLatexChange: $latex" }
        // True only if text remains after removing double backslashes and trimming, and no
        // placeholder is present; a lone \\ gives false.
        canSendListener?.onListenCanSend(
            latex.replace("\\\\", "").trim().length > 0 && !latex.contains("placeholder")
        )
        return null
    }

    fun getAndroidVersion(data: String?): String? {
        return Build.VERSION.SDK_INT.toString()
    }

    fun sendKeyValue(key: String, value: String?) {
        val eventBean = JSONObject()
        eventBean.put("type", "inputKey")
        eventBean.put("key", key)
        eventBean.put("value", value)
        sendToWeb(eventBean)
    }

    /**
     * Unlike sendKeyValue, this sends value as a nested object holding lineCnt and columnCnt.
     */
    fun sendKeyLineColumn(key: String, lineCnt: Int, columnCnt: Int) {
        val eventBean = JSONObject()
        eventBean.put("type", "inputKey")
        eventBean.put("key", key)

        val value = JSONObject()
        value.put("lineCnt", lineCnt)
        value.put("columnCnt", columnCnt)
        eventBean.put("value", value)
        sendToWeb(eventBean)
    }

    public fun setGetLatexListener(getListener: GetLatexListener) {
        getLatexListener = getListener
    }

    fun setCanSendListener(listener: CanSendListener) {
        canSendListener = listener
    }

    interface GetLatexListener {
        fun onGetLatex(latex: String?)
    }

    interface CanSendListener {
        fun onListenCanSend(canSend: Boolean)
    }

    fun sendToWeb(jsonObject: JSONObject) {
        liteWeb?.let {
            it.sendMessage(jsonObject)
        }
    }

    companion object {
        const val TAG = "InputBridge"
    }
}
