package com.yy.evnelor.abtest

/**
 * FriendsMode variant with code 2; NotShowFriendMode uses code 1.
 */
class ShowFriendMode : FriendsMode() {
    override fun getCode(): Int {
        return 2
    }

    override fun getName(): String {
        return "显示friends"
    }
}
