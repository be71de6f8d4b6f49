/*
 * Defines a closed set of two singleton variants, Primary and Secondary, for exhaustive matching.
 */
package app.util2

sealed class ChannelType {
    object Primary : ChannelType()
    object Secondary : ChannelType()
}
