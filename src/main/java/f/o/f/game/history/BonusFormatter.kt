/*
 * Turns a bonus string into display text, showing "Missed " when empty.
 */
package f.o.f.game.history

fun formatBonus(bonus: String): String {
    return if (bonus.isEmpty()) {
        "Missed "
    } else {
        "\u20B9 $bonus"
    }
}
