package evnelor.mistakes.holder

import app.mistakes.list.ui.MistakeListViewModel2
import com.yy.evnelor.mistakes.list.model.MistakeListRepository
import evnelor.config.ApiEndpoints

/**
 * List source of the note book: the same paging and parsing as the saved-question list, read from
 * the notes list endpoint.
 */
class MistakeListHolder : MistakeListViewModel2() {
    override var repository: MistakeListRepository = NoteListRepository()

    private class NoteListRepository : MistakeListRepository() {
        override val apiUrl = ApiEndpoints.instance.listNotesUrl
        override val tag = "NoteListRepository"
    }
}
