/*
 * Wraps an OkHttp request body so upload progress, as a percentage from 0 to 100, can be observed
 * through a StateFlow. writeTo streams the delegate through a CountingSink, whose write adds each
 * chunk's byte count and divides the running total by contentLength. With ignoreFirstWrite set,
 * the first writeTo call writes nothing, so only later calls are counted.
 */
package com.gartara.kyc.core.network.requests

import com.gartara.kyc.LibManager
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class CountingRequestBody(
    private val delegate: RequestBody, private val ignoreFirstWrite: Boolean = true,
) : RequestBody() {
    private var _numberOfWrites = 0
    private val _progressSubject = MutableStateFlow(0f)

    val progressSubject: StateFlow<Float> = _progressSubject

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source = source, byteCount = byteCount)

            bytesWritten += byteCount
            // An unknown length of -1 would make the percentage negative, e.g. 500 bytes gives
            // -50000, so progress is only published for a known length.
            val length = contentLength()
            // For example, 250 bytes written of 1000 gives 25.0.
            if (length > 0) _progressSubject.value = (bytesWritten.toFloat() / length) * 100
            LibManager.Log.d("Writing progress ${_progressSubject.value}")
        }
    }

    override fun contentType(): MediaType? = delegate.contentType()

    /**
     * An IOException from the delegate is reported as an unknown length of -1, which skips
     * progress updates.
     */
    override fun contentLength() = try {
        delegate.contentLength()
    } catch (e: IOException) {
        -1L
    }

    override fun writeTo(sink: BufferedSink) {
        _numberOfWrites += 1
        // The counter is never reset, so only the very first call on this instance is skipped.
        if (ignoreFirstWrite && _numberOfWrites == 1) return
        CountingSink(delegate = sink).buffer().apply {
            delegate.writeTo(this)
            // Flushing pushes the bytes still held in the buffer through CountingSink, so the last
            // chunk is counted and progress reaches 100.
            flush()
        }
    }
}
