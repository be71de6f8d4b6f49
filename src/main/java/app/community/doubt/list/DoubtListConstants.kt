/*
 * Declares a class with no members, fields or methods.
 */
package app.community.doubt.list

class DoubtListConstants
