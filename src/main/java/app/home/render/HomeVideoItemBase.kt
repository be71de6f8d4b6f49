package app.home.render

import com.yy.evnelor.home.homepage.model.HomeVideoItemData

/**
 * Holds the shared study data. enableLine goes straight to SelectableRenderItem.
 */
abstract class HomeVideoItemBase(
    val videoItem: HomeVideoItemData,
    enableLine: Boolean
) : SelectableRenderItem(enableLine)
