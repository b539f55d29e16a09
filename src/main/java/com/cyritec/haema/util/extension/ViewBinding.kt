/*
 * Obtains view bindings. Fragments get a delegate built from the fragment and a bind function,
 * activities get a lazily inflated binding, and any binding exposes its root view's context.
 */
package com.cyritec.haema.util.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cyritec.haema.util.viewbinding.FragmentViewBindingDelegate

inline val <VB : ViewBinding> VB.context: Context get() = root.context

inline fun <T : ViewBinding> Fragment.viewBinding(noinline viewBindingFactory: (View) -> T):
        FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * Inflation runs unsynchronized on first access, so read it from the main thread only.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) {
    bindingInflater.invoke(layoutInflater)
}
