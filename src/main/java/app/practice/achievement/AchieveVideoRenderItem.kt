/*
 * Pairs one video's info with the achievement data it belongs to and builds its view holder. It
 * keeps the holder it created most recently, so the page holder can ask that holder to report a
 * show. Equality and the hash use only data and achieveData, so the cached holder never affects
 * comparisons.
 */
package app.practice.achievement

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.practice.achivement.model.AchievementData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AchieveVideoRenderItem(
    val data: VideoItemInfo,
    val achieveData: AchievementData
) : CommonRenderItem {
    /**
     * Set only by createView and null until then; if createView runs again, it points to the
     * newest holder.
     */
    private var _videoVH: AchieveVideoItemVH? = null
    val videoVH: AchieveVideoItemVH?
        get() = _videoVH

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AchieveVideoItemVH(parent).also {
            this._videoVH = it
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchieveVideoRenderItem) return false

        if (data != other.data) return false
        if (achieveData != other.achieveData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, using the usual multiplier of 31, so
        // equal items give equal hashes.
        var result = data.hashCode()
        result = 31 * result + achieveData.hashCode()
        return result
    }

    override fun toString(): String {
        return "AchieveVideoRenderItem(data=$data, achieveData=$achieveData)"
    }
}
