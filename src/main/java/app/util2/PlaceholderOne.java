/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.util2;

public class PlaceholderOne {
}
