package com.cyritec.haema.model

/**
 *  모든 이미지를 보여주는 앨범
 */
val IMAGE_ALBUM_ALL = ImageAlbum(0L, "전체보기")
