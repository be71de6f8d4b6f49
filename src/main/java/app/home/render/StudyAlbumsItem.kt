/*
 * Selectable render item that carries a HomeVideoAlbumsData and gives the adapter a VideoAlbumVH
 * built from the parent group.
 */
package app.home.render

import android.view.ViewGroup
import com.yy.evnelor.home.homepage.ui.HomeVideoAlbumsData
import app.toast.footer.FooterHolder

class StudyAlbumsItem(val albums: HomeVideoAlbumsData, selected:Boolean = false) : SelectableRenderItem(selected) {
	override fun createView(parent: ViewGroup): FooterHolder<*> {
		return VideoAlbumVH(parent)
	}
}
