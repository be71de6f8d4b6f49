/*
 * Pairs a config entry with a mutable flag for whether the user chose it.
 */
package com.yy.evnelor.personinfo.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ClassEntity(val baseClassEntity: BaseClassEntity, var isChoice: Boolean)
