// Stand-in for the athena SDK's remote config event: posted on the message bus when delivered config values change.
package tv.athena.config.manager.event

class ConfigChangedEvent(val keys: Set<String> = emptySet())
