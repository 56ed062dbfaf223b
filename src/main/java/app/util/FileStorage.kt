/*
 * Stores and reads files under the app's cache directory: raw resource text, PDF response bodies
 * and copies of content URIs. Each path is built by getTempFile inside the app_temp_folder
 * subfolder of cacheDir. PDFs go one level deeper, into a pdf subfolder that ensurePdfDirectory
 * creates on demand. Network bodies are streamed to disk through okio, and URI content through an
 * 8192-byte buffer. Most failures are logged and turned into null, an Observable error or a no-op
 * rather than thrown. folderSize and deleteFolder walk a directory tree recursively for size
 * reporting and cleanup.
 */
package app.util

import android.content.Context
import android.net.Uri
import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileStorage {

    /**
     * load text resource file from given resource id
     */
    fun readRawText(context: Context, resId: Int): String? {
        // The reader is closed by use even when readText fails, and an IOException yields null
        // instead of propagating.
        return try {
            context.resources.openRawResource(resId)
                .bufferedReader()
                .use(BufferedReader::readText)
        } catch (e: IOException) {
            logError(FileStorage, "could not read text file from assets", e)
            null
        }
    }

    /**
     * find cached file
     *
     * @return file if found, or null if not found
     */
    fun findCachedFile(context: Context, filename: String): File? {
        try {
            val file = File(ensurePdfDirectory(context), filename)

            // A zero-length file counts as not cached, so an empty leftover file is reported as
            // missing.
            if (!file.exists() || file.length() <= 0) {
                return null
            }

            return file
        } catch (e: IOException) {
            // Also reached when the pdf directory cannot be created, which callers see as a cache
            // miss.
            return null
        }
    }

    /**
     * save response body into cache directory
     *
     * @param context application context
     * @param response response body
     * @param filename filename
     *
     * @return pdf file
     */
    fun savePdfResponse(context: Context, filename: String, response: BaseResponseWrapper<ResponseBody>): Observable<File> {
        // The write happens synchronously at call time; the returned Observable only carries the
        // finished File or the IOException, so subscribing does not repeat the write.
        return try {
            val pdfDir = ensurePdfDirectory(context)

            if (!pdfDir.exists() && !pdfDir.mkdir()) {
                throw IOException("Directory doesn't exist and cannot be created")
            }

            val pdfFile = File(pdfDir, filename)

            // sink() opens the file for overwriting, so an existing PDF with the same filename is
            // replaced by the new body.
            val sink = pdfFile.sink().buffer()
            sink.writeAll(response.body.source())
            sink.close()

            Observable.just(pdfFile)
        } catch (e: IOException) {
            Observable.error(e)
        }
    }

    /**
     * @param context application context
     */
    @Throws(IOException::class)
    private fun ensurePdfDirectory(context: Context): File {
        // Resolves to cacheDir/app_temp_folder/pdf; getTempFolder has already tried to create the
        // parent folder.
        val file = getTempFile(context, "pdf")

        if (!file.exists()) {
            if (!file.mkdir()) {
                throw IOException("Directory doesn't exist and cannot be created")
            }
        }
        return file
    }

    /**
     * copy uri to temp files
     *
     * @param context   context
     * @param uri       the uri to copy
     */
    fun copyUriToFile(context: Context, uri: Uri): File? {
        var inputStream: InputStream? = null
        return try {
            inputStream = context.contentResolver.openInputStream(uri)
            // The temp file is named after the URI's hash code, so copying the same URI again
            // overwrites the earlier copy.
            copyStreamToFile(context, uri.hashCode().toString(), inputStream)
        } catch (e: FileNotFoundException) {
            logError(this, "file not found $uri", e)
            null
        } catch (e: IOException) {
            logError(this, "IO exception with uri $uri", e)
            null
        } catch (e: Exception) {
            logError(this, "unknown error", e)
            null
        } finally {
            // This close covers paths where copyStream never took over the stream, such as an
            // exception thrown before the copy started.
            try {
                inputStream?.close()
            } catch (ex: IOException) {
                logError(this, "IO exception with uri $uri", ex)
            }
        }
    }

    fun getTempFile(context: Context, fileName: String): File {
        return File(getTempFolder(context), fileName)
    }

    fun getTempFolder(context: Context): File {
        val file = File(context.cacheDir, "app_temp_folder")

        // If creation fails the folder is still returned, so callers find out only when they try
        // to write inside it.
        if (!file.exists() && (!file.mkdir() && !file.mkdir())) {
            logError(this, "creating temp file failed")
        }
        return file
    }

    private fun copyStreamToFile(context: Context, fileName: String, inputStream: InputStream?): File? {
        // openInputStream can return null, which is passed on as a null result rather than an
        // error.
        if (inputStream == null) {
            return null
        }

        val destFile = getTempFile(context, fileName)

        copyStream(inputStream, destFile)

        return destFile
    }

    fun deleteFolder(file: File?) {
        try {
            if (file != null && file.isDirectory) {
                deleteRecursively(file)
            }
        } catch (e: Exception) {
            logError(this, "deleteFolder failed", e)
        }
    }

    /**
     * returns folder size in bytes. It goes through all files in directory
     * and calculates the sum of file lengths.
     *
     * @param folder is the folder that calculate
     *
     * @return size of the folder by bytes
     */
    fun folderSize(folder: File): Long {
        // listFiles returns null for a non-directory or an unreadable one, which counts as 0; for
        // example, a folder with a 100-byte file and a subfolder holding a 50-byte file sums to
        // 150.
        return folder.listFiles()?.map {
            if (it.isFile) {
                it.length()
            } else {
                // recursive size of files in subfolder
                folderSize(it)
            }
        }?.sum() ?: 0
    }

    private fun copyStream(inputStream: InputStream, destFile: File) {
        val parent = destFile.parentFile
        // Creates the missing folder chain and ignores the result; a failure shows up when
        // FileOutputStream opens the file.
        parent.mkdirs()

        try {
            inputStream.use { input ->
                FileOutputStream(destFile).use { output ->
                    val bytes = ByteArray(8192)
                    var read = input.read(bytes)
                    // read returns -1 at end of stream, and a zero-byte read keeps the loop going
                    // without writing anything.
                    while (read >= 0) {
                        output.write(bytes, 0, read)
                        read = input.read(bytes)
                    }
                }
            }
        } catch (e: IOException) {
            logError(this, "error during copy file", e)
            // Rethrown after logging, so copyUriToFile's IOException branch logs it again and
            // returns null.
            throw e
        }
    }

    private fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) {
            return true
        }
        if (fileOrDirectory.isDirectory) {
            // Stops at the first child that fails to delete and returns false, leaving the
            // remaining children in place; deleteFolder ignores this result.
            for (child in fileOrDirectory.list()) {
                if (!deleteRecursively(File(fileOrDirectory, child))) {
                    return false
                }
            }
        }

        // Plain files, and directories emptied by the loop above, are removed here after their
        // children.
        return fileOrDirectory.delete()
    }
}
