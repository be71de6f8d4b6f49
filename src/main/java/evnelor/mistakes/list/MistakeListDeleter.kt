package evnelor.mistakes.list

import com.yy.evnelor.mistakes.list.model.ITotalCountRepository
import com.yy.evnelor.mistakes.list.model.MistakeListDeleteRepository
import com.yy.evnelor.notebook.list.model.NoteListTotalCountRepository

/**
 * Deletes a question from the note book; a successful delete lowers the note count instead of the
 * saved-question count.
 */
class MistakeListDeleter : MistakeListDeleteRepository() {
    override val totalCountRepository: ITotalCountRepository = NoteListTotalCountRepository
}
