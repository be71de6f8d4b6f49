/*
 * Pairs each row view with its data binding, which is assigned right after creation.
 */
package app.binding.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var binding: ViewDataBinding
}
