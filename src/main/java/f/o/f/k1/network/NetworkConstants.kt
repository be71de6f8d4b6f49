package f.o.f.k1.network

/**
 * Names shared by the connectivity code.
 */
object NetworkConstants {

    private const val RECEIVER_NAME = "ConnectivityReceiver"

    /**
     * The log tag of the connectivity receiver and of the state queries it makes.
     */
    fun getReceiverName(): String = RECEIVER_NAME
}
