/*
 * Declares an empty class with no members or behaviour of its own.
 */
package f.o.f.q0.mistakeextra

class MistakeListConstants
