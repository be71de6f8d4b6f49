/*
 * Wraps the banner list and picks out banners by type code.
 */
package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class BannerListData(val banners: List<BannerItemData>) {
    /**
     * Returns the first banner whose type matches, or null if none does. Each getter call builds a
     * new BannerType and scans the list again.
     */
    private fun getItem(type: BannerItemData.BannerType): BannerItemData? {
        for (banner in banners) {
            if (banner.type == type.code) {
                return banner
            }
        }
        return null
    }

    val dailyQuiz: BannerItemData?
        get() = getItem(BannerItemData.BannerType.DailyQuizType())

    val mockExam: BannerItemData?
        get() = getItem(BannerItemData.BannerType.MockExamType())

    fun getSort(item: BannerItemData): Int {
        return item.sort
    }
}
