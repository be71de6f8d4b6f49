/*
 * Reuses the mistake-list screen for notes by overriding its title and its view models with
 * notebook subclasses. It also replaces the bottom bar update with an empty body. On each resume
 * it logs the current total count under the key "me".
 */
package com.yy.evnelor.notebook

import androidx.fragment.app.viewModels
import app.mistakes.list.model.logReviewItem
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.mistakes.list.MistakeListFragment
import com.yy.evnelor.mistakes.list.MistakeListPresenter
import com.yy.evnelor.mistakes.list.MistakeListViewModel
import com.yy.evnelor.mistakes.list.MistakesTotalCountViewModel
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = MistakeListPresenter::class)
class NoteListFragment : MistakeListFragment() {
    override val title: String = "My Notes"
    /**
     * viewModels creates each view model lazily on first access and keeps it for the fragment's
     * lifetime. The base class then sees notebook subclasses through the mistake-list types.
     */
    override val listViewModel: MistakeListViewModel by viewModels<NoteListViewModel>()
    override val deleteViewModel: MistakeListDeleteViewModel by viewModels<NoteListDeleteViewModel>()
    override val totalCountViewModel: MistakesTotalCountViewModel by viewModels<NotesTotalCountViewModel>()

    /**
     * The empty body means no bottom bar change happens for any edit mode, including null.
     */
    override fun updateBottomBar(editMode: Boolean?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logReviewItem("me",totalCountViewModel.getTotalCount())
    }
}
