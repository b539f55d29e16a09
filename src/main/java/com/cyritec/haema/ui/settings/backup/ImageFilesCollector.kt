/*
 * Builds the list of local image files a backup must include, taken from the journal images, movie
 * posters and book covers in the local data. Each of the three sources is mapped in its own async
 * job on the caller's scope. The results are awaited together and flattened in source order:
 * journals, then movies, then books. Every file is the last path segment of an image URI placed
 * under the context's image directory, and whether it exists is not checked here.
 */
package com.cyritec.haema.ui.settings.backup

import android.net.Uri
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.settings.backup.models.LocalData
import com.cyritec.haema.util.extensions.imageDirectory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ImageFilesCollector(
    private val localData: LocalData,
    private val fragment: BackupRestoreFragment
) {

    /**
     * The fragment must be attached, since requireContext throws otherwise; the image directory is
     * read once and shared by all three jobs.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<File> = fragment.requireContext()
        .imageDirectory
        .let { imageDirectory ->

            listOf(
                scope.async {
                    // Journal image names pass through a set, so an image used by two journals
                    // yields one file; posters and covers are not deduplicated.
                    localData.journals
                        .flatMap(Journal::images)
                        .mapNotNull { it.uri.lastPathSegment }
                        .toSet()
                        .map { fileName -> File(imageDirectory, fileName) }
                },
                scope.async {
                    // Posters loaded over https are not stored locally
                    localData.movies
                        .filter {
                            val posterUrl = it.posterUrl

                            posterUrl.isNotEmpty() && !posterUrl.startsWith("https")
                        }
                        .mapNotNull { Uri.parse(it.posterUrl).lastPathSegment }
                        .map { fileName -> File(imageDirectory, fileName) }
                },
                scope.async {
                    // Covers loaded over https are not stored locally
                    localData.books
                        .filter {
                            val imageUrl = it.imageUrl

                            // Empty URLs are skipped as well, since they name no file.
                            imageUrl.isNotEmpty() && !imageUrl.startsWith("https")
                        }
                        .mapNotNull { Uri.parse(it.imageUrl).lastPathSegment }
                        .map { fileName -> File(imageDirectory, fileName) }
                }
            ).awaitAll().flatten()
        }
}
