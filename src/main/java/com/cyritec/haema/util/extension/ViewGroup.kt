/*
 * Gives any ViewGroup a LayoutInflater created from its own context each time it is read.
 */
package com.cyritec.haema.util.extension

import android.view.LayoutInflater
import android.view.ViewGroup

val ViewGroup.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)
