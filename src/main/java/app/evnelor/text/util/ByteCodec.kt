package app.evnelor.text.util

import java.math.BigInteger

/**
 * Writes bytes as one number in the given radix and reads them back. A marker byte leads the
 * number, so leading zero bytes survive the round trip.
 */
object ByteCodec {
    private const val MARKER: Byte = 1

    fun encode(bytes: ByteArray, radix: Int): String {
        return BigInteger(1, byteArrayOf(MARKER) + bytes).toString(radix)
    }

    fun decode(text: String, radix: Int): ByteArray {
        val number = BigInteger(text, radix).toByteArray()
        // toByteArray() may add a zero sign byte before the marker.
        val start = number.indexOfFirst { it != 0.toByte() }
        return number.copyOfRange(start + 1, number.size)
    }
}
