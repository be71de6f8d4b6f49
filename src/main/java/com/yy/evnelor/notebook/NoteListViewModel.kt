package com.yy.evnelor.notebook

import app.mistakes.list.ui.MistakeListViewModel2
import com.yy.evnelor.mistakes.list.MistakeListViewModel
import evnelor.mistakes.holder.MistakeListHolder

class NoteListViewModel : MistakeListViewModel() {
    /**
     * One holder per view model, returned unchanged by every getListManager call.
     */
    private var dataSource: MistakeListViewModel2 = MistakeListHolder()

    override fun getListManager(): MistakeListViewModel2 {
        return dataSource
    }
}
