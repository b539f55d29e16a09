package com.cyritec.haema.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * テキストサイズを更新します。
 *
 * @param size 設定するテキストサイズ
 * @return DataStore の編集ロジック
 */
internal fun updateTextSizeEdit(size: Float): suspend (MutablePreferences) -> Unit {
    // Any Float is stored as given; no range check is made.
    return { preferences: MutablePreferences ->
        preferences[HaemaDataStore.TEXT_SIZE] = size
    }
}
