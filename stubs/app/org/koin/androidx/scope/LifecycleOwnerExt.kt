// A stand-in for Koin 2.1's LifecycleOwner.lifecycleScope, which the app uses for its activity and
// fragment scopes. Koin 2.1 is not on Maven Central, and the served Koin 2.2.3 keeps the name only
// as a function that throws, so libs/unpack-aars.sh leaves that class out and this one takes its
// place: one scope per owner, named after the owner's class, with the owner as its source, closed
// when the owner is destroyed.
package org.koin.androidx.scope

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

val LifecycleOwner.lifecycleScope: Scope
    get() {
        val koin = GlobalContext.get()
        val scopeId = "${this::class.java.name}@${System.identityHashCode(this)}"
        return koin.getScopeOrNull(scopeId)
            ?: koin.createScope(scopeId, TypeQualifier(this::class), this).also { scope ->
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        scope.close()
                    }
                })
            }
    }
