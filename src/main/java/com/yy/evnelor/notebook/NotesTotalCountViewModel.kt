/*
 * Binds the shared total-count logic to the singleton note count repository, so every instance
 * shares one count.
 */
package com.yy.evnelor.notebook

import com.yy.evnelor.mistakes.list.MistakesTotalCountViewModel
import com.yy.evnelor.mistakes.list.model.ITotalCountRepository
import com.yy.evnelor.notebook.list.model.NoteListTotalCountRepository

class NotesTotalCountViewModel : MistakesTotalCountViewModel() {
    override val repository: ITotalCountRepository = NoteListTotalCountRepository
}
