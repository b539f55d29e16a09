/*
 * Collects the local image files a backup should carry, from journal images, movie posters and
 * book images. The three sources run as separate async jobs inside coroutineScope, so the call
 * suspends until all of them finish, and the results are flattened in the order journals, movies,
 * books. Each name is resolved against the one image directory without checking that the file
 * exists.
 */
package com.cyritec.haema.ui.settings.backup

import android.net.Uri
import com.cyritec.haema.ui.settings.backup.models.LocalData
import com.cyritec.haema.util.extensions.getImageDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * バックアップ対象の画像ファイル群を非同期に収集する。
 *
 * 各 URI の `lastPathSegment` を [getImageDirectory] 配下のファイル名として扱う。
 * `https` で始まる（外部の）画像や空の URL は対象外。
 */
private suspend fun BackupFragment.imageFiles(localData: LocalData): List<File> {
    val context = requireContext()
    val directory = context.getImageDirectory()
    return coroutineScope {
        listOf(
            async {
                localData.journals.flatMap {
                    it.images
                }
                    .mapNotNull {
                        // A URI with no path segment yields null and is dropped.
                        it.uri.lastPathSegment
                    }
                    .distinct()
                    .map {
                        File(directory, it)
                    }
            },
            async {
                localData.movies.filter {
                    (it.posterUrl.isNotEmpty()) && (!it.posterUrl.startsWith("https"))
                }
                    .mapNotNull {
                        Uri.parse(it.posterUrl).lastPathSegment
                    }
                    .map {
                        File(directory, it)
                    }
            },
            async {
                localData.books.filter {
                    (it.imageUrl.isNotEmpty()) && (!it.imageUrl.startsWith("https"))
                }
                    .mapNotNull {
                        Uri.parse(it.imageUrl).lastPathSegment
                    }
                    .map {
                        File(directory, it)
                    }
            }
        ).awaitAll().flatten()
    }
}
