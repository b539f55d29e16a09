package com.cyritec.haema.ui.backup

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer

/**
 * This is a requestInitializer for Drive service.
 * It also disables the connect and read timeouts for Google Drive requests.
 */
private class DriveRequestInitializer(private val credential: GoogleAccountCredential) : HttpRequestInitializer {
    override fun initialize(request: HttpRequest) {
        // Zero means no limit, so slow Drive transfers wait instead of failing on a timeout.
        request.connectTimeout = 0
        request.readTimeout = 0
        // Attaches the signed-in account's credentials to this request.
        credential.initialize(request)
    }
}
