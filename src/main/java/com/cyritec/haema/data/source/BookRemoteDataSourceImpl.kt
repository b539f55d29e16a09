/*
 * Searches books online by picking a web service from the language code, then mapping that
 * service's response into the shared BookSearchResult type. Korean goes to the Kakao service.
 * English and every other code go to the Google service.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.data.network.GoogleService
import com.cyritec.haema.data.network.KakaoService
import com.cyritec.haema.data.network.model.GoogleBook
import com.cyritec.haema.data.network.model.KakaoBookDocument
import com.cyritec.haema.model.book.BookSearchResult
import java.util.Locale

class BookRemoteDataSourceImpl(
    private val kakaoService: KakaoService,
    private val googleService: GoogleService
) : BookRemoteDataSource {

    override suspend fun searchBook(query: String?, language: String): List<BookSearchResult> {
        // The language is compared with the ISO 639 codes that Locale gives, such as "ko" and
        // "en".
        return when (language) {
            Locale.KOREAN.language -> {
                kakaoService.searchBook(query).documents.map { transform(it) }
            }
            Locale.ENGLISH.language -> {
                // Google can return no items list, so a missing list becomes an empty result
                // rather than null.
                googleService.searchBook(query).items?.map { transform(it) } ?: listOf()
            }
            else -> {
                googleService.searchBook(query).items?.map { transform(it) } ?: listOf()
            }
        }
    }

    private fun transform(book: GoogleBook): BookSearchResult {
        return BookSearchResult(
            imageUrl = book.volumeInfo.imageLinks?.thumbnail?.replace("http://", "https://").orEmpty(),
            title = book.volumeInfo.title,
            authors = book.volumeInfo.authors?.joinToString().orEmpty(),
            publisher = book.volumeInfo.publisher.orEmpty()
        )
    }

    /**
     * Kakao fields are copied as given; only the author list is joined into one comma-separated
     * string.
     */
    private fun transform(book: KakaoBookDocument): BookSearchResult {
        return BookSearchResult(
            imageUrl = book.thumbnail,
            title = book.title,
            authors = book.authors.joinToString(),
            publisher = book.publisher
        )
    }

}
