/*
 * Any showFriendsMode value other than 1 counts as control.
 */
package mypost.state

import com.yy.evnelor.community.FriendABTest

object FriendAbTestGate {

    fun isControlGroup() = FriendABTest.showFriendsMode != 1
}
