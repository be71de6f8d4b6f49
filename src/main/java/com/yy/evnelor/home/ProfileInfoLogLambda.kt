/*
 * Builds a log message that embeds the entity's string form when invoked.
 */
package com.yy.evnelor.home

import com.yy.evnelor.my.model.ProfileEntity

internal class ProfileInfoLogLambda(private val entity: ProfileEntity) : () -> String {
    override fun invoke(): String = "mProfileInfo $entity"
}
