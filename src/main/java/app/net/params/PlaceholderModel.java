/*
 * Declares an empty class with no fields or methods.
 */
package app.net.params;

public class PlaceholderModel {
}
