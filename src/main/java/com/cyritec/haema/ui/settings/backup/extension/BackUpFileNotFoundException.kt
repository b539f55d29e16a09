/*
 * One shared exception instance with no message or cause, reused by every throw.
 */
package com.cyritec.haema.ui.settings.backup.extension

object BackUpFileNotFoundException : Exception()
