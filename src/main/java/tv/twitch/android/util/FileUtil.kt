package tv.twitch.android.util

import android.content.Context
import android.content.res.Resources
import android.os.Environment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.util.Scanner

object FileUtil {
    private const val EXTERNAL_STORAGE_SYS_ENV_KEY = "EXTERNAL_STORAGE"
    private const val TWITCH_DEBUG_DIR = "twitch_debug"

    @Throws(IOException::class)
    fun readRawResourceToString(resources: Resources, resId: Int): String {
        return String(readRawResourceToBytes(resources, resId))
    }

    @Throws(IOException::class)
    fun readRawResourceToBytes(resources: Resources, resId: Int): ByteArray {
        resources.openRawResource(resId).use { stream ->
            val bytes = ByteArray(stream.available())
            val dis = DataInputStream(stream)
            dis.readFully(bytes)
            return bytes
        }
    }

    /**
     * Loads a text file with the given name. A random UUID will be written into the file
     * if it haven't been found.
     * @return The text string
     */
    fun randomUUIDFromFile(context: Context, fileName: String): String? {
        // The file sits in the app's private files dir, so once it is written every later call
        // with the same name returns the same value.
        val file = File(context.filesDir, fileName)
        val content: String?
        try {
            // Only the first call generates a value, a 32-character hex string. Later calls return
            // whatever the file holds, unchanged.
            if (!file.exists()) {
                content = RandomUtil.generateRandomHexadecimal32Characters()
                writeContentToFile(file, content)
            } else {
                content = readContentsFromFile(file)
            }
        } catch (e: IOException) {
            // A read or write failure returns null instead of throwing, so callers must handle
            // null.
            return null
        }

        return content
    }

    /**
     * Read a file's content and return a String
     * @param file the file object to read
     * @return the file's content
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun readContentsFromFile(file: File): String {
        val raf = RandomAccessFile(file, "r")
        val bytes = ByteArray(raf.length().toInt())
        raf.readFully(bytes)
        raf.close()
        // This and writeContentToFile both use Kotlin's default UTF-8, so stored content reads
        // back unchanged.
        return String(bytes)
    }

    /**
     * Write some content to a file. This overwrites the original content.
     * @param filePath a File object to write
     * @param content the content to write to the file
     * @throws IOException
     */
    @Throws(IOException::class)
    fun writeContentToFile(filePath: File, content: String): String {
        // Without an append flag, FileOutputStream truncates the file, so earlier content is
        // replaced.
        val stream = FileOutputStream(filePath)
        stream.write(content.toByteArray())
        stream.close()
        return content
    }

    /**
     * Append the content as a new line at the end of a file
     * @param file file object
     * @param content content to append
     * @throws IOException
     */
    @Throws(IOException::class)
    fun appendContentToFileInNewLine(file: File, content: String) {
        // FileWriter(file, true) keeps the existing content. println adds the platform line
        // separator after the content.
        val out = PrintWriter(BufferedWriter(FileWriter(file, true)))
        out.println(content)
        // Closing flushes the buffered writer. Without it the appended line may never reach the
        // file.
        out.close()
    }

    /**
     * Given a resource file, read its complete content into an string.
     * @param resourceName The resource file name.
     * @return the file's content.
     */
    @JvmStatic
    fun readResourceFile(resourceName: String): String {
        val classLoader = FileUtil::class.java.classLoader
        val url = classLoader?.getResource(resourceName)

        // A missing resource, a null class loader or an unreadable path all end as "" rather than
        // null.
        return readFile(url?.path) ?: ""
    }

    /**
     * read file contents
     * @param filePath the path to read
     * @return the file contents
     */
    @JvmStatic
    fun readFile(filePath: String?): String? {
        if (filePath == null) {
            return null
        }

        val file = File(filePath)
        return readFile(file)
    }

    /**
     * read file contents
     * @param file the file to read
     * @return the entire file contents or null if a failure occurred
     */
    @JvmStatic
    fun readFile(file: File): String? {
        try {
            // The byte length is only a capacity hint for the builder.
            val fileContents = StringBuilder(file.length().toInt())
            val NL = System.getProperty("line.separator")
            Scanner(file).use { scanner ->
                while (scanner.hasNextLine()) {
                    // Every line gets the system separator, including the last. "a\r\nb" comes
                    // back as "a" + NL + "b" + NL.
                    fileContents.append(scanner.nextLine() + NL)
                }
            }
            return fileContents.toString()
        } catch (e: Exception) {
            // Any exception, including a missing file, returns null.
            return null
        }

    }

    /**
     * Get or create directory in the parent given its name.
     * The new directory name will be appended to the end of the current path.
     * @param parent the parent to get the directory from or create it under.
     * @param dirName the name of the new directory.
     * @return the existing or newly created directory object.
     */
    @JvmStatic
    fun getOrCreateDirectory(parent: File, dirName: String): File {
        val file = File(parent, dirName)
        if (!file.exists()) {
            // mkdir creates only the last path element and its result is ignored. The returned
            // File may not exist if the parent is missing.
            file.mkdir()
        }

        return file
    }

    /**
     * Reads the whole stream line by line, ending every line with '\n'.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.readToString(): String {
        // The reader is not closed here, so the caller still owns and must close the stream.
        val reader = BufferedReader(InputStreamReader(this))
        val total = StringBuilder()
        while (true) {
            val line = reader.readLine() ?: break
            total.append(line)
            // '\n' is appended whatever the original ending was, so "a\r\nb" becomes "a\nb\n".
            total.append('\n')
        }
        return total.toString()
    }

    /**
     * Gets or creates the debug data dir with the given name under the twitch_debug dir.
     * The directory structure is:
     *
     * <External Storage>
     * ├── Download
     * |   ├-- twitch_debug
     * |   |   ├-- <dirName>
     *
     * @return the debug dir, or null if the external storage dir isn't available.
     */
    fun getOrCreateDirInExternalDebugDataFolder(dirName: String): File? {
        // The path comes from the EXTERNAL_STORAGE environment variable. It is null when the
        // variable is unset.
        val externalStorage = System.getenv(EXTERNAL_STORAGE_SYS_ENV_KEY)
        if (externalStorage != null) {
            val externalDirFile = File(externalStorage, Environment.DIRECTORY_DOWNLOADS)
            // Each level is created only if absent, so repeated calls return the same directory.
            val debugDir = getOrCreateDirectory(externalDirFile, TWITCH_DEBUG_DIR)
            return getOrCreateDirectory(debugDir, dirName)
        } else {
            Logger.e("Not able to get external storage dir!")
        }

        return null
    }
}
