package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

/**
 * Server response for the home page. Each getter picks entries out of result by their numeric type
 * code.
 */
@ProguardKeepClass
data class HomeOrderDataList(val result: List<HomeOrderDataItem>) {
    fun getQuickEntrance(): HomeOrderDataItem? = getItem(OrderType.QuickEntrance())
    fun getExample(): HomeOrderDataItem? = getItem(OrderType.Example())
    fun getDailyQuiz(): HomeOrderDataItem? = getItem(OrderType.DailyQuiz())
    fun getPrevPaper(): HomeOrderDataItem? = getItem(OrderType.PrevPaper())
    /**
     * Tips videos and albums may appear more than once, so these return every match.
     */
    fun getTipsVideoList(): List<HomeOrderDataItem> = getItemList(OrderType.TipsVideo())
    fun getShareItem(): HomeOrderDataItem? = getItem(OrderType.ShareItem())
    fun getAlbumList(): List<HomeOrderDataItem> = getItemList(OrderType.Album())
    fun getGame(): HomeOrderDataItem? = getItem(OrderType.Game())
    fun getBanner(): HomeOrderDataItem? = getItem(OrderType.Banner())
    fun getVote(): HomeOrderDataItem? = getItem(OrderType.Vote())

    /**
     * Type codes shared with the server. Only the int is compared, so a fresh instance per call is
     * fine.
     */
    sealed class OrderType(val type: Int) {
        class QuickEntrance : OrderType(1)
        class Example : OrderType(2)
        class DailyQuiz : OrderType(3)
        class TipsVideo : OrderType(4)
        class PrevPaper : OrderType(5)
        class ShareItem : OrderType(6)
        class Album : OrderType(7)
        class Game : OrderType(8)
        class Banner : OrderType(9)
        class Vote : OrderType(10)
    }

    /**
     * Returns the first entry with this code. Later duplicates are ignored. Null when none match
     * or result is empty.
     */
    private fun getItem(orderType: OrderType): HomeOrderDataItem? {
        for (entity in result) {
            if (entity.type == orderType.type) {
                return entity
            }
        }
        return null
    }

    /**
     * All entries with this code, in server order. Empty list when none match.
     */
    private fun getItemList(orderType: OrderType): List<HomeOrderDataItem> {
        val list = mutableListOf<HomeOrderDataItem>()
        for (entity in result) {
            if (entity.type == orderType.type) {
                list.add(entity)
            }
        }
        return list
    }
}
