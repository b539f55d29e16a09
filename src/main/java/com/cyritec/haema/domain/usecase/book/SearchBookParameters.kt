/*
 * Holds the query and language strings that SearchBookUseCase forwards to
 * BookRepository.searchBook.
 */
package com.cyritec.haema.domain.usecase.book

data class SearchBookParameters(val query: String, val language: String)
