/*
 * Converts a backup between its local and remote forms by mapping each list item by item, and
 * checks whether a snapshot has no entries. Converting from remote to local needs a Context, which
 * is passed to each item's toLocalSnapshot.
 */
@file:JvmName("DataSnapshotKt")

package com.cyritec.haema.ui.settings.backup.deprecated

import android.content.Context

fun DataSnapshot.isEmpty(): Boolean {
    // No else branch is needed because DataSnapshot is sealed and has only these two subclasses.
    return when (this) {
        is DataSnapshot.LocalDataSnapshot -> {
            journals.isEmpty() && movies.isEmpty() && books.isEmpty()
        }
        is DataSnapshot.RemoteDataSnapshot -> {
            journals.isEmpty() && movies.isEmpty() && books.isEmpty()
        }
    }
}

fun DataSnapshot.LocalDataSnapshot.Companion.empty(): DataSnapshot.LocalDataSnapshot {
    return DataSnapshot.LocalDataSnapshot(emptyList(), emptyList(), emptyList())
}

fun DataSnapshot.LocalDataSnapshot.toRemoteDataSnapshot(): DataSnapshot.RemoteDataSnapshot {
    return DataSnapshot.RemoteDataSnapshot(
        journals = this.journals.map { it.toRemoteSnapshot() },
        movies = this.movies.map { it.toRemoteSnapshot() },
        books = this.books.map { it.toRemoteSnapshot() }
    )
}

/**
 * Each list keeps its order and size, so the result has one local item for every remote item.
 */
fun DataSnapshot.RemoteDataSnapshot.toLocalDataSnapshot(context: Context): DataSnapshot.LocalDataSnapshot {
    return DataSnapshot.LocalDataSnapshot(
        journals = this.journals.map {  journalRemoteSnapshot ->
             journalRemoteSnapshot.toLocalSnapshot(context)
        },
        movies = this.movies.map { it.toLocalSnapshot(context) },
        books = this.books.map { it.toLocalSnapshot(context) }
    )
}
