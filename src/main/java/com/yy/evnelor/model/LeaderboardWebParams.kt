/*
 * Extends WebParams with a time string that defaults to empty.
 */
package com.yy.evnelor.model

class LeaderboardWebParams : WebParams() {
    var time: String? = ""
}
