/*
 * Contract for types that expose an integer priority value.
 */
package com.yy.evnelor.latex

interface Prioritized {
    val priority: Int
}
