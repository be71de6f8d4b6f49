package app.evnelor.text;

/**
 * Empty marker class.
 */
public final class CoreMarker {}
