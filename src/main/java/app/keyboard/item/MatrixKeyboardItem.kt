/*
 * Represents a keyboard item with mutable text, weight and background; equality, hashing and
 * toString use only those three, so changing any of them alters hashCode while the item sits in a
 * hash-based collection.
 */
package app.keyboard.item

class MatrixKeyboardItem protected constructor() : KeyboardItem("", emptyList(), 0F, 0, false, 0, null) {

    var text = ""
    override var weight = 0F
    override var backgroundRes = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatrixKeyboardItem) return false
        return text == other.text && weight.compareTo(other.weight) == 0 && backgroundRes == other.backgroundRes
    }

    override fun hashCode(): Int = (text.hashCode() * 31 + weight.hashCode()) * 31 + backgroundRes.hashCode()

    override fun toString(): String =
        "MatrixKeyboardItem(text=$text, weight=$weight, backgroundRes=$backgroundRes)"

    companion object
}
