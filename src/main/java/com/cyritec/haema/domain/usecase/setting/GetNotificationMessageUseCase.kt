/*
 * Streams the saved notification message with null emissions dropped, so collectors get nothing
 * until a message exists and then only non-null strings.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import kotlinx.coroutines.flow.filterNotNull
import com.cyritec.haema.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetNotificationMessageUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, String>() {

    public override suspend fun execute(parameters: Unit): Flow<String> {
        return dataStore.notificationMessage.filterNotNull()
    }
}
