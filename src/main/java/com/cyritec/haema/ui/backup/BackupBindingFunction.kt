/*
 * Exposes FragmentBackupBinding::bind as a shared function value, so callers bind an inflated
 * fragment view without naming the generated class.
 */
package com.cyritec.haema.ui.backup

import android.view.View
import com.cyritec.haema.databinding.FragmentBackupBinding

// View から FragmentBackupBinding を生成する
internal typealias BackupBindingFunction = (View) -> FragmentBackupBinding

internal val backupBindingFunction: BackupBindingFunction = FragmentBackupBinding::bind
