/*
 * Creates a fresh WebParams and applies the caller's configuration block to it before returning
 * it.
 */
package app.web2

import com.yy.evnelor.model.WebParams

object WebParamsFactory{
    fun buildWebParams(init: WebParams.() -> Unit): WebParams{
        val webParams = WebParams()
        webParams.init()
        return webParams
    }
}
