/*
 * Two fixed answerer kinds, each with a numeric type: Teacher 1, User 0.
 */
package com.yy.evnelor.model.community

import java.io.Serializable

sealed class Answerer(val type: Int) : Serializable {
    object Teacher : Answerer(1)
    object User : Answerer(0)
}
