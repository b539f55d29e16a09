/*
 * Holds only a person's also_known_as names, which Gson maps from the snake_case key.
 */
package com.cyritec.haema.data.api.model

import com.google.gson.annotations.SerializedName

data class TmdbPerson(
    @SerializedName("also_known_as")
    val alsoKnownAs: List<String>
)
