package friends.list

import com.yy.evnelor.community.friends.list.model.Post
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * Base for list items that carry a Post.
 */
abstract class PostRenderItem(val post: Post) : CommonRenderItem
