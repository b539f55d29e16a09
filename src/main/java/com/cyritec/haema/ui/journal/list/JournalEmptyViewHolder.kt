/*
 * Holds the single placeholder row that the journal list shows when there are no journals.
 */
package com.cyritec.haema.ui.journal.list

import androidx.recyclerview.widget.RecyclerView

import com.cyritec.haema.databinding.ItemJournalEmptyBinding

class JournalEmptyViewHolder(binding: ItemJournalEmptyBinding) : RecyclerView.ViewHolder(binding.root)
