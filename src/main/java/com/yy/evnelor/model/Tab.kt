/*
 * Three tab identifiers, told apart only by name and declaration order.
 */
package com.yy.evnelor.model

enum class Tab {
    MY,
    TAKEPHOTO,
    HISTORY
}
