package com.yy.evnelor.notebook

import app.mistakes.list.ui.MistakeListViewModel2
import com.yy.evnelor.mistakes.list.MistakeListViewModel
import evnelor.mistakes.holder.MistakeListHolder

class NoteListViewModel : MistakeListViewModel() {
    /**
     * One holder per view model, used for every list request of the note book.
     */
    override var listManager: MistakeListViewModel2 = MistakeListHolder()
}
