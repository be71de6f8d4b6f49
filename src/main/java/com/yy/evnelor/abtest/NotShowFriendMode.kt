package com.yy.evnelor.abtest

/**
 * FriendsMode variant with code 1; ShowFriendMode uses code 2.
 */
class NotShowFriendMode : FriendsMode() {
    override fun getCode(): Int {
        return 1
    }

    override fun getName(): String {
        return "不显示friends"
    }

}
