/*
 * Declares an empty class that has no members.
 */
package friends.placeholder

class FriendsPlaceholder
