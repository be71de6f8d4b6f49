/*
 * Holds only the unread system message count.
 */
package com.yy.evnelor.message.repository.bean

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
class SystemMessageStatus(val unreadMessageNum: Int)
