/*
 * Holds the vote dialog's visibility and the option whose vote has succeeded, both exposed as
 * read-only LiveData. selectAnswer submits through a new HomeVoteRepository. Only its success
 * callback publishes the option, and a failure shows an error toast and leaves the selection as it
 * was.
 */
package com.yy.evnelor.home.homepage.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.toast.NetworkToast
import com.yy.evnelor.home.homepage.model.HomeVoteRepository
import com.yy.evnelor.search.result.model.Option

class HomeVoteSelectViewModel : ViewModel() {

	// 选中选项数据
	private val selectedOptionData = MutableLiveData<Option?>()
	val selectedOption: LiveData<Option?> get() = selectedOptionData

	// 投票弹窗的显示状态
	private val voteVisibleData = MutableLiveData<Boolean>()
	val voteVisible: LiveData<Boolean> get() = voteVisibleData

	/**
	 * LiveData.value must be set on the main thread, so these calls belong there.
	 */
	fun showVoteDialog() {
		voteVisibleData.value = true
	}

	fun hideVoteDialog() {
		voteVisibleData.value = false
	}

	/**
	 * 请求投票接口，成功后更新选中选项
	 */
	fun selectAnswer(quesId: String, option: Option, allOptions: List<Option>, votePracticeId: String) {
		// Each call makes its own repository and request. If several succeed, the last success
		// callback to run sets the value.
		HomeVoteRepository().submitAnswer(quesId, option, allOptions, votePracticeId, {
			// 选中之后更改当前选中成功数据
			selectedOptionData.value = option
		}, {err -> NetworkToast.showErrorToast(err) })
	}

	/**
	 * Observers receive null, which they must handle as no selection.
	 */
	fun clearSelectedOption() {
		selectedOptionData.value = null
	}

}
