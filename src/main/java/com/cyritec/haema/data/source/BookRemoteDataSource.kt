/*
 * Declares a remote book search that takes a free-text query, which may be null, and a language
 * code.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.model.book.BookSearchResult

interface BookRemoteDataSource {

    suspend fun searchBook(query: String?, language: String): List<BookSearchResult>

}
