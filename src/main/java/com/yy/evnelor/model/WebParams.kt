/*
 * Open, serializable page settings; by default login is not required and refresh is enabled.
 */
package com.yy.evnelor.model

import java.io.Serializable

open class WebParams : Serializable {
    var title: String? = null
    var url: String? = null
    var mustLogin = false
    var enableRefresh: Boolean? = true
}
