// Stand-in for the statistics SDK core's session message.
package sdk.stat.core.util.data.message

class StatisMessage
