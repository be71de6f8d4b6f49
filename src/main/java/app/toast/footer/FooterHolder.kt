/*
 * A base view holder that exposes its root view and an optional fragment; subclasses fill in the
 * row in bind.
 */
package app.toast.footer

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class FooterHolder<T : CommonRenderItem>(val rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    open var fragment: Fragment? = null

    val view: View
        get() = rootView

    abstract fun bind(item: T)

}
