package app.community.doubt.bean

import tv.athena.core.sly.SlyMessage

/**
 * Every field has a default, so a bare instance is empty and editable.
 */
class DoubtPostMessage(val title: String = "", val content: String = "",
                       val isAnonymous: Boolean = false, val hasImage: Boolean = false, val canEdit: Boolean=true): SlyMessage
