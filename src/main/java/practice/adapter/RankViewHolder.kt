/*
 * Keeps a row's root view so RankAdapter can look up its children.
 */
package practice.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RankViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView)
