/*
 * Declares a member-less class that holds no state and no behaviour.
 */
package app.util2

class ReservedSlot {}
