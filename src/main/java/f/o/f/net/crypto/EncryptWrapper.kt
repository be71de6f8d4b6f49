/*
 * Wraps Dc.encrypt and Dc.dcByte so that an Error they throw is logged and turned into null.
 * Exceptions are not caught and still propagate.
 */
package f.o.f.net.crypto

import app.evnelor.text.util.log.Logger
import com.yy.evnelor.qge.Dc

object EncryptWrapper {
    fun encrypt(str: String): String? {
        return try {
            Dc.encrypt(str)
        } catch (e: Error) {
            Logger.error("EncryptWrapper", e)
            null
        }
    }

    fun decryptBytes(str: String): ByteArray? {
        return try {
            Dc.dcByte(str)
        } catch (e: Error) {
            Logger.error("EncryptWrapper", e)
            null
        }
    }
}
