package com.cyritec.haema.util.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread until the owner is destroyed.
 */
fun LifecycleOwner.launchOnLifecycleScope(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)
