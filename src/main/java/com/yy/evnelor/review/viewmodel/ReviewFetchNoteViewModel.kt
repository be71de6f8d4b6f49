package com.yy.evnelor.review.viewmodel

import androidx.lifecycle.ViewModel
import com.yy.evnelor.search.result.model.QAItem

class ReviewFetchNoteViewModel : ViewModel() {
  /**
   * Null means no item is held, so callers of getQaItem must handle null.
   */
  private var qaItem: QAItem? = null

  fun getQaItem(): QAItem? {
    return qaItem
  }

  /**
   * The question the review shows, set whenever the shown page changes.
   */
  fun setQaItem(item: QAItem?) {
    qaItem = item
  }

}
