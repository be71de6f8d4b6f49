/*
 * Declares an empty class in the extra package with no members.
 */
package app.evnelor.brand.extra

class BrandSlotThree
