/*
 * Holds the answer header's result and pending flags, written through the setters and observed
 * through read-only LiveData views.
 */
package com.yy.evnelor.review.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReviewAnswerHeaderViewModel: ViewModel() {
  val resultState = MutableLiveData<Boolean>()
  val pendingState = MutableLiveData<Boolean?>()
  val pending: LiveData<Boolean?>
    get() = pendingState
  val result: LiveData<Boolean>
    get() = resultState

  fun isResultTrue(): Boolean {
    return resultState.value ?: false
  }

  fun clearPending() {
    pendingState.value = null
  }

  fun setPending(pending: Boolean?) {
    pendingState.value = pending
  }

  fun setResult(result: Boolean?) {
    // Writes when the stored value is null or differs, so setResult(true) over true is skipped,
    // while null over null still notifies observers.
    if (resultState.value == null || result != resultState.value) {
      resultState.value = result
    }
  }
}
