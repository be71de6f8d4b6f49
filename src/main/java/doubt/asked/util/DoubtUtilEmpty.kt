/*
 * Declares DoubtUtil, a class with no members.
 */
package doubt.asked.util

class DoubtUtil
