/*
 * Creates a new NotificationDialogFragment whenever Koin invokes this definition, reading nothing
 * from the scope or parameters, so the dialog gets no injected arguments.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.notification.NotificationDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationDialogFragmentDefinition :
    Function2<Scope, DefinitionParameters, NotificationDialogFragment> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationDialogFragment =
        NotificationDialogFragment()
}
