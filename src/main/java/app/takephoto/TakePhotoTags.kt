/*
 * Holds the take-photo fragment tag, which Java reaches through TakePhotoTags.
 */
@file:JvmName("TakePhotoTags")

package app.takephoto

val fragmentTag = "TakePhotoFragment"
