// Stand-in for the athena SDK's log file order: newest first (last modified, then name).
package sdk.base.log.file.compare

import java.io.File

class LogFileComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int {
        val byTime = b.lastModified().compareTo(a.lastModified())
        return if (byTime != 0) byTime else b.name.compareTo(a.name)
    }
}
