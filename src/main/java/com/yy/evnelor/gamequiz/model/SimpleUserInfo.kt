/*
 * Minimal user identity with id, nickname and avatar URL, all required.
 */
package com.yy.evnelor.gamequiz.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class SimpleUserInfo(
    var id: String,
    var nickName: String,
    var avatarUrl: String
)
