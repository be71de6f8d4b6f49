package evnelor.feedback.upload

/**
 * Kind of file an upload carries.
 */
enum class UploadType {
    LOG,
    IMAGE,
    AUDIO
}
