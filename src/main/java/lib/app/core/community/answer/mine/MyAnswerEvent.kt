package lib.app.core.community.answer.mine

import tv.athena.core.sly.SlyMessage

/**
 * Messages about the my-answers page, posted through the event bus.
 */
object MyAnswerEvent {

    /**
     * Asks the my-answers page to show a tab.
     */
    sealed class Tab : SlyMessage {
        class BestAnswer : Tab()
    }
}
