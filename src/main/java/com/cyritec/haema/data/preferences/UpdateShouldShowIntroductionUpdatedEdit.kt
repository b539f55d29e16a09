/*
 * Builds an edit lambda for DataStore that, when run, writes the given flag under the
 * SHOULD_SHOW_INTRODUCTION_UPDATED key. Nothing is stored until the caller applies the lambda.
 */
package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * 更新内容の紹介を表示するかどうかを更新します。
 *
 * @param shouldShowIntroductionUpdated 更新内容の紹介を表示するかのフラグ
 * @return DataStore の編集ロジック
 */
internal fun updateShouldShowIntroductionUpdatedEdit(
    shouldShowIntroductionUpdated: Boolean,
): suspend (MutablePreferences) -> Unit {
    return { preferences: MutablePreferences ->
        preferences[HaemaDataStore.SHOULD_SHOW_INTRODUCTION_UPDATED] = shouldShowIntroductionUpdated
    }
}
