package app.home.render

import com.yy.evnelor.home.homepage.model.HomeVideoItemData

/**
 * Holds the shared study data. selected goes straight to SelectableRenderItem.
 */
abstract class HomeVideoItemBase(
    val videoItem: HomeVideoItemData,
    selected: Boolean
) : SelectableRenderItem(selected)
