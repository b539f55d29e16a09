package com.cyritec.haema.util.event

import androidx.lifecycle.Observer

/**
 * 핸들되지 않은 이벤트에 대해서만 이벤트 전달함.
 */
class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        // Only content that getContentIfNotHandled returns non-null reaches the callback.
        event.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
