// Stand-ins for Crashlytics' FileStore and CrashlyticsReportPersistence: report directories and their deletion.
package reportstore

import java.io.File

class FileStore(@JvmField val rootDir: File) {
    /**
     * Crashlytics' FileStore creates its report folders when it is built; this stub never creates
     * them.
     */
    @JvmField
    val reportsDir = File(rootDir, "reports")

    @JvmField
    val priorityReportsDir = File(rootDir, "priority-reports")

    @JvmField
    val nativeReportsDir = File(rootDir, "native-reports")

    companion object {
        @JvmStatic
        fun safeList(files: Array<File>?): List<File> = files?.asList() ?: emptyList()
    }
}

class ReportPersistence(@JvmField val fileStore: FileStore) {
    companion object {
        @JvmStatic
        fun deleteFiles(files: List<File>) {
            for (file in files) file.delete()
        }
    }
}
