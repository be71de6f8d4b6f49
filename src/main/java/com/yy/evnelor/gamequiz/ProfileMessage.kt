/*
 * Each call formats the given profile entity's string form into a labelled text.
 */
package com.yy.evnelor.gamequiz

import com.yy.evnelor.my.model.ProfileEntity

class ProfileMessage(private val entity: ProfileEntity) : () -> String {
    override fun invoke(): String {
        return "profile:$entity"
    }
}
