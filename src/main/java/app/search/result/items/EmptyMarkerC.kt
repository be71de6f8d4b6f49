/*
 * Declares an empty class with no members, fields or behaviour of its own.
 */
package app.search.result.items

@Suppress("unused")
class EmptyMarkerC
