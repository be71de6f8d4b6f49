/*
 * Pairs a chosen ClassEntity with a click flag that defaults to false.
 */
package app.report.profile

import com.yy.evnelor.personinfo.model.ClassEntity

data class ChoiceClassViewEntity(val classEntity: ClassEntity, val isFromClickItem: Boolean = false)
