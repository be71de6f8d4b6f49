// Stand-in for the athena SDK's annotation that marks a class for ProGuard to keep (names and members).
package tv.athena.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ProguardKeepClass
