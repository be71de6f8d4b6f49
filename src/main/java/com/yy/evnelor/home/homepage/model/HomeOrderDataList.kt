/*
 * Wraps a server-sent list of home items and finds each module by matching the item's integer type
 * against a fixed code from OrderType. Single-item accessors return the first match or null. List
 * accessors gather every match in list order, and give an empty list when none match.
 */
package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class HomeOrderDataList(val result: List<HomeOrderDataItem>) {
    val quickEntrance: HomeOrderDataItem? get() = getItem(OrderType.QuickEntrance())
    val example: HomeOrderDataItem? get() = getItem(OrderType.Example())
    val dailyQuiz: HomeOrderDataItem? get() = getItem(OrderType.DailyQuiz())
    val prevPaper: HomeOrderDataItem? get() = getItem(OrderType.PrevPaper())
    val tipsVideoList: List<HomeOrderDataItem> get() = getItemList(OrderType.TipsVideo())
    val shareItem: HomeOrderDataItem? get() = getItem(OrderType.ShareItem())
    val albumList: List<HomeOrderDataItem> get() = getItemList(OrderType.Album())
    val game: HomeOrderDataItem? get() = getItem(OrderType.Game())
    val banner: HomeOrderDataItem? get() = getItem(OrderType.Banner())
    val vote: HomeOrderDataItem? get() = getItem(OrderType.Vote())

    /**
     * Each subclass carries only its type code, so only that code is ever compared; each accessor
     * call builds a new instance.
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
     * This is a linear scan, so later duplicates are ignored: for codes [3, 1, 3], dailyQuiz
     * returns the first item.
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
     * Builds a new list on each call, so tipsVideoList and albumList rescan result every time they
     * are read.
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
