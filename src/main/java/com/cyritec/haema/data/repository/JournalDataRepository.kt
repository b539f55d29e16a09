/*
 * Converts journals between the domain model and the database entity model, and passes each
 * repository call on to the local data source. Write methods turn each Journal and its images into
 * JournalEntity and JournalEntityImage records before storing them. Read methods and flows turn
 * entities back the same way. Dates are stored as epoch-day numbers and image URIs as strings. All
 * mapping in this class goes through the four private transform overloads, so changes to model or
 * schema fields belong there.
 */
package com.cyritec.haema.data.repository

import android.net.Uri
import com.cyritec.haema.data.database.model.JournalEntity
import com.cyritec.haema.data.database.model.JournalEntityImage
import com.cyritec.haema.data.source.JournalLocalDataSource
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.model.journal.Journal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate

class JournalDataRepository (
    private val localDataSource: JournalLocalDataSource
) : JournalRepository {

    override suspend fun add(journal: Journal) {
        localDataSource.add(transform(journal))
    }

    /**
     * Each journal in the batch is converted on its own, so their updatedAt readings can differ by
     * a few milliseconds.
     */
    override suspend fun addAll(journals: List<Journal>) {
        localDataSource.addAll(journals.map { transform(it) })
    }

    override suspend fun update(journal: Journal) {
        localDataSource.update(transform(journal))
    }

    override suspend fun deleteById(id: Long) {
        localDataSource.deleteById(id)
    }

    /**
     * distinctUntilChanged drops a mapped list that equals the last one emitted, so collectors are
     * not notified again when the source re-emits the same journals.
     */
    override fun getAllAsFlow(): Flow<List<Journal>> =
        localDataSource.fetchAll()
        .map { it.map { entity -> transform(entity) } } // Flow<List<JournalEntity>> -> Flow<List<Journal>>
        .distinctUntilChanged()

    override suspend fun getAll(): List<Journal> =
        localDataSource.getSnapshotAll().map { transform(it) } // List<JournalEntity> -> List<Journal>

    override suspend fun getAllDates(): List<LocalDate> =
        localDataSource.fetchAllDates().map { dateEpoch -> LocalDate.ofEpochDay(dateEpoch.toLong()) } // epoch days -> List<LocalDate>

    /**
     * Unlike getAllAsFlow, this flow passes repeated equal emissions through.
     */
    override fun getAsFlow(id: Long): Flow<Journal> = localDataSource.fetch(id).map { transform(it) }

    override suspend fun search(query: String): List<Journal> =
        localDataSource.search(query).map { transform(it) }

    /**
     * updatedAt is taken from the wall clock at conversion time, so add, addAll and update each
     * record when the write was prepared; createdAt is copied unchanged.
     */
    private fun transform(journal: Journal) =
        JournalEntity(
            id = journal.id,
            emotion = journal.emotion.value,
            date = journal.date.toEpochDay(),
            images = journal.images.map { transform(it) },
            imageRatio = journal.imageRatio,
            content = journal.content,
            createdAt = journal.createdAt,
            updatedAt = System.currentTimeMillis()
        )

    /**
     * Only the URI string and the scale and translation values of the saved state are stored; the
     * JournalEntityImage overload reverses this.
     */
    private fun transform(image: Image) = JournalEntityImage(
        uriString = image.uri.toString(),
        scaleX = image.savedState.scaleX,
        scaleY = image.savedState.scaleY,
        translationX = image.savedState.translationX,
        translationY = image.savedState.translationY
    )

    /**
     * Entities with null images or a null imageRatio read back as an empty image list and the
     * ratio "4:3". updatedAt is not carried into Journal.
     */
    private fun transform(entity: JournalEntity) =
        Journal(
            id = entity.id,
            emotion = Emotion.fromRawValue(entity.emotion),
            images = entity.images?.map { transform(it) } ?: emptyList(),
            imageRatio = entity.imageRatio ?: "4:3",
            content = entity.content,
            date = LocalDate.ofEpochDay(entity.date),
            createdAt = entity.createdAt
        )


    private fun transform(entityImage: JournalEntityImage) =
        Image(
            uri = Uri.parse(entityImage.uriString),
            savedState = ImageSavedState(
                scaleX = entityImage.scaleX,
                scaleY = entityImage.scaleY,
                translationX = entityImage.translationX,
                translationY = entityImage.translationY
            )
        )
}
