package evnelor.core.flags;

/*
 * Empty marker class.
 */
public final class FlagsMarker {
}
