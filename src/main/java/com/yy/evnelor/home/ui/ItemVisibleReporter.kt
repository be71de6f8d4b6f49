/*
 * Forwards each visible-item event to holders that are ReportShowVH, and ignores null or other
 * holder types.
 */
package com.yy.evnelor.home.ui

import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper
import com.yy.evnelor.home.homepage.ui.ReportShowVH

class ItemVisibleReporter: WellatoRecyclerViewHelper.OnItemVisible {
  override fun onItemVisible(holder: RecyclerView.ViewHolder?) {
    if (holder is ReportShowVH) {
      holder.reportShow()
    }
  }
}
