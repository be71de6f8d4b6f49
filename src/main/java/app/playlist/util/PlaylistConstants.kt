/*
 * Declares an empty class with no fields or methods.
 */
package app.playlist.util

class PlaylistConstants {
}
