/*
 * Mutable holder of a gold flag, nullable amount text and explanation.
 */
package app.community.doubt.bean

data class Gold(var hasGold: Boolean = false, var goldNum: String? = "",var goldExplain: String?="")
