/*
 * Describes one answer choice and builds it from a JSON object. parse reads the text fields and
 * collects image URLs. It then picks the display type from whether text and images exist. Any
 * exception is logged and produces null.
 */
package com.yy.evnelor.search.result.model

import app.evnelor.text.util.log.Logger
import m.a.x.text.StringUtils
import org.json.JSONObject

/**
 * 选项数据结构
 */
class Option {
    var choiceId: String? = null
    var choice: String? = null
    var imageUrls = ArrayList<String>()
    var label: String? = null
    var description: String? = null
    var rightFlag: Boolean? = null

    /**
     * Read from "isRight". optBoolean yields false when the key is missing or not a boolean.
     */
    var right = false // 是否是正确答案
    var type = OptionType.TEXT

    override fun toString(): String {
        return "Option(choiceId=$choiceId, choice=$choice, imageUrls=$imageUrls, label=$label, isRight=$right)"
    }

    companion object {
        fun parse(jsonObject: JSONObject): Option? {
            try {
                val option = Option().apply {
                    // optString returns "" for missing keys, so these fields end up as "" rather
                    // than null.
                    choiceId = jsonObject.optString("choice_id")
                    choice = jsonObject.optString("choice")
                    label = jsonObject.optString("label")
                    if (jsonObject.has("image")) {
                        val urls = jsonObject.optJSONArray("image")
                        urls?.apply {
                            val length = this.length()
                            for (i in 0 until length) {
                                val imgSrc = this.optString(i)
                                imageUrls.add(imgSrc)
                            }
                        }
                    }
                    right = jsonObject.optBoolean("isRight")
                    // The branches are checked in order: text "A" with 2 images gives
                    // TEXT_AND_IMG, text alone gives TEXT, and images alone give IMG. With
                    // neither, no branch matches and type keeps its TEXT default.
                    when {
                        !StringUtils.isEmpty(choice) && imageUrls.size > 0 -> {
                            type = OptionType.TEXT_AND_IMG
                        }
                        !StringUtils.isEmpty(choice) -> {
                            type = OptionType.TEXT
                        }
                        imageUrls.size > 0 -> {
                            type = OptionType.IMG
                        }
                    }
                }
                return option
            } catch (e: Exception) {
                Logger.debug("OCRResult option") { e.message }
                e.printStackTrace()
            }
            return null
        }
    }
}
