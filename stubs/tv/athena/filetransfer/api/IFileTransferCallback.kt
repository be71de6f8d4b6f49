// Stand-in for the athena SDK's file transfer listener.
package tv.athena.filetransfer.api

interface IFileTransferCallback {
    fun onPaused()
    fun onCanceled()
    /** Gets the path of the finished file. */
    fun onComplete(jsonString: String)
    fun onFailure(errorCode: Int, errorInfo: String)
    fun onProgressChange(progress: Int)
}
