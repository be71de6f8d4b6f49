package app.answercard

import com.yy.evnelor.search.result.model.Option

object AnswerComparator {


    /**
     * Compares the chosen options with the right ones.
     * @return 1 if every chosen option is right and every right option was chosen, otherwise -1
     */
    fun compareOptions(rightList: List<Option>?, answerList: List<Option>?): Int {
        // A missing list counts as wrong.
        if (answerList == null || rightList == null) {
            return -1
        }

        for (option in answerList) {
            if (!option.right) {
                return -1
            }
        }

        // contains relies on Option equality; an empty answer list passes only when no option is
        // right.
        for (currentOption in rightList) {
            if (currentOption.right && !answerList.contains(currentOption)) {
                return -1
            }
        }

        return 1
    }
}
