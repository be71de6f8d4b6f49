/*
 * An empty object with no members, holding no state or code.
 */
package app.camera.init

object CameraInitHolder {

}
