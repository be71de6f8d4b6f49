/*
 * Reuses the mistake-list delete view model for the notebook, supplying a MistakeListDeleter as
 * its repository.
 */
package com.yy.evnelor.notebook

import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.mistakes.list.model.MistakeListDeleteRepository
import evnelor.mistakes.list.MistakeListDeleter

class NoteListDeleteViewModel : MistakeListDeleteViewModel() {
    override val repository: MistakeListDeleteRepository = MistakeListDeleter()
}
