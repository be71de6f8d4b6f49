/*
 * An AndroidX ViewModel subclass that holds no state and declares no methods.
 */
package com.solbevio.player.model

import androidx.lifecycle.ViewModel

class VideoCurrentStateViewModel : ViewModel() {

}
