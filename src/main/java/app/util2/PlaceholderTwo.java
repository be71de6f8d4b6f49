/*
 * Declares an empty final class, which therefore cannot be subclassed.
 */
package app.util2;

public final class PlaceholderTwo {
}
