package app.core.stats.event.report

/**
 * A statistics event: the event id (module, e.g. "10024"), the label inside it (e.g. "0013") and
 * the key/value params. Values may be of any type and are sent as text; a null value is kept as null.
 */
class EventBuilder private constructor() {
    var eventId: String = ""
        private set
    var label: String = ""
        private set
    val params: MutableMap<String, String?> = LinkedHashMap()

    fun eventId(eventId: Any?) = apply { this.eventId = eventId?.toString().orEmpty() }

    fun label(label: Any?) = apply { this.label = label?.toString().orEmpty() }

    fun put(key: String, value: Any?) = apply { params[key] = value?.toString() }

    override fun toString() = "EventBuilder(eventId=$eventId, label=$label, params=$params)"

    companion object {
        @JvmStatic
        fun create() = EventBuilder()
    }
}
