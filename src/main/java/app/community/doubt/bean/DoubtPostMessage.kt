package app.community.doubt.bean

import tv.athena.core.sly.SlyMessage

/**
 * Every field has a default, so a bare instance is empty and editable. isShowToastDialog tells
 * whether title and content carry a prize toast, isRepeated marks a repeated answer and
 * needRefresh asks the receivers to reload.
 */
class DoubtPostMessage(val title: String = "", val content: String = "",
                       val isAnonymous: Boolean = false, val hasImage: Boolean = false, val canEdit: Boolean=true,
                       val isShowToastDialog: Boolean = false, val isRepeated: Boolean = false,
                       val needRefresh: Boolean = true): SlyMessage
