/*
 * Koin definition building a new CategoryDatePickerFragment on each call, with no injected
 * dependencies.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.common.datepicker.CategoryDatePickerFragment
import org.koin.core.definition.Definition

private val CategoryDatePickerFragmentDefinition: Definition<CategoryDatePickerFragment> = {
    CategoryDatePickerFragment()
}
