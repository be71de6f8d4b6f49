package app.evnelor.text;

/**
 * Holder of the nested marker class.
 */
public final class Holder {

  /**
   * Empty marker class.
   */
  public static final class Marker {}
}
