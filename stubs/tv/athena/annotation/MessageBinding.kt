// Stand-in for the athena SDK's annotation marking a method that receives bus messages.
package tv.athena.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MessageBinding
