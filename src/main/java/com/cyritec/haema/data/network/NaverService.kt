package com.cyritec.haema.data.network

/**
 * Registered by networkModule; nothing calls it.
 */
interface NaverService
