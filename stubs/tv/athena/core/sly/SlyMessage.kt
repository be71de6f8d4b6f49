// Stand-in for the athena SDK's message marker: a class implementing it is a message carried by the bus (module.core.event.bus.EventBus).
package tv.athena.core.sly

interface SlyMessage
