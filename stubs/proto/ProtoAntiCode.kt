// Stand-in for the athena http SDK's anti-code marker: the tag a request carries when its caller names none.
package proto

enum class ProtoAntiCode {
    DEFAULT
}
