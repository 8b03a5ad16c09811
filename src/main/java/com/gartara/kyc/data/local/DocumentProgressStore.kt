package com.gartara.kyc.data.local

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

internal class DocumentProgressStore {

    private var _progressPool: MutableMap<String, Flow<Float>> = mutableMapOf()

    // Counts the pool's changes, so that it emits on every change (a flow registered again for the
    // same file too) and progress observers re-resolve their flow
    private val _notificator: MutableStateFlow<Int> = MutableStateFlow(0)

    fun getProgress(file: Uri): Flow<Float> {
        // Each change to the pool re-resolves the flow for this file, so observers switch to a
        // flow registered after they subscribed.
        return _notificator.flatMapLatest {
            // Files with no registered progress report 0.0 rather than an empty flow.
            _progressPool[file.toString()] ?: flow { emit(0.0f) }
        }
    }

    fun register(uri: Uri, progress: Flow<Float>) {
        _progressPool[uri.toString()] = progress
        // StateFlow skips equal values, so a count rather than the pool's size, which replacing an
        // existing key keeps unchanged.
        _notificator.value = _notificator.value + 1
    }

    fun unregister(uri: Uri) {
        if (_progressPool.containsKey(uri.toString())) {
            _progressPool.remove(uri.toString())
        }
        _notificator.value = _notificator.value + 1
    }
}
