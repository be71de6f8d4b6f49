/*
 * Declares an empty TakePhotoPlaceholder class that has no members.
 */
package app.takephoto.view

class TakePhotoPlaceholder {

}
