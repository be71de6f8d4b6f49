// Stand-in for the athena SDK's download request: where from, and the folder and name to save to.
package tv.athena.filetransfer.api

data class DownloadInfo(val url: String, val path: String, val fileName: String)
