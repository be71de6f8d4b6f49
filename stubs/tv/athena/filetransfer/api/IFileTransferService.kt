// Stand-in for the athena SDK's file transfer service.
package tv.athena.filetransfer.api

interface IFileTransferService {
    fun downloadFile(info: DownloadInfo, callback: IFileTransferCallback)
}
