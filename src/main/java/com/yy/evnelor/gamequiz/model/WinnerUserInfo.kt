/*
 * Holds one winner's user info, bonus text and score.
 */
package com.yy.evnelor.gamequiz.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class WinnerUserInfo(var userInfo: SimpleUserInfo,
                          var bonus: String,
                          var score: Int)
