package app.evnelor.text.screen

/**
 * How the user holds the phone on the camera screens, as last reported by the orientation
 * listener. Starts upright.
 */
object ScreenState {
    @Volatile
    var isPortrait: Boolean = true
}
