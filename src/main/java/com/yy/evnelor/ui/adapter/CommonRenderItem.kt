/*
 * Lets a list item build the view holder that displays it.
 */
package com.yy.evnelor.ui.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder

interface CommonRenderItem {
    fun createView(parent: ViewGroup): FooterHolder<*>
}
