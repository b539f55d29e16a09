package com.cyritec.haema.data.database.model
