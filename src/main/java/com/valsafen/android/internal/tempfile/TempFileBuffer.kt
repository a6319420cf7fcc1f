/*
 * Keeps streamed bytes in a temporary .mp3 file in the app cache directory, appended through one
 * handle and read at any position through a second read-only handle. Every operation locks the
 * file object, and all but clear also lock the instance. After clear, writes and seeks are
 * dropped, and reads and size return -1.
 */
package com.valsafen.android.internal.tempfile

import android.content.Context
import com.valsafen.android.internal.log.TheoLog
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

class TempFileBuffer(context: Context) {

    private val fileId = UUID.randomUUID().toString()
    private val file = File.createTempFile(fileId, ".mp3", context.cacheDir)

    /**
     * The "rwd" mode writes file content to the storage device synchronously on each write.
     */
    private val fileHandleWriter = RandomAccessFile(file, "rwd")

    /**
     * A separate reader, so readAt's seeks never move the position where put appends.
     */
    private val fileHandleReader = RandomAccessFile(file, "r")

    /**
     * Checked under the file lock before any handle is touched, because clear closes the handles.
     */
    private var isClosed = false

    @Synchronized
    fun put(data: ByteArray) {
        synchronized(file) {
            if (!isClosed) {
                fileHandleWriter.write(data)
            }
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        synchronized(file) {
            if (!isClosed) {
                fileHandleReader.seek(position)
                // Returns at most length bytes, or -1 at end of file; for example, 4096 requested
                // at position 1000 of a 3000-byte file gives up to 2000.
                return fileHandleReader.read(buffer, offset, length)
            }
            return -1
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun seek(position: Long) {
        synchronized(file) {
            if (!isClosed) {
                fileHandleWriter.seek(position)
            }
        }
    }

    @Synchronized
    fun size(): Long {
        synchronized(file) {
            if (!isClosed) {
                // This is the whole file length, not the write position, so seeking back does not
                // reduce it.
                return fileHandleWriter.length()
            } else {
                return -1
            }
        }
    }

    /**
     * Ends the buffer for good: it closes both handles and deletes the file, then logs whether the
     * delete succeeded.
     */
    fun clear() {
        synchronized(file) {
            isClosed = true
            fileHandleWriter.close()
            fileHandleReader.close()
            val deleted = file.delete()
            TheoLog.logDebug(TAG, "file $file deleted: $deleted")
        }
    }

    private companion object {
        const val TAG = "THEO_MediaDataSource"
    }
}
