/*
 * Contract for converting objects to JSON strings and for parsing JSON back into a given Type.
 */
package com.duowan.mobile.main.kinds

import java.lang.reflect.Type

interface SerializationService {
    fun object2Json(`object`: Any): String
    fun <T> parseObject(json: String, tClass: Type): T
}
