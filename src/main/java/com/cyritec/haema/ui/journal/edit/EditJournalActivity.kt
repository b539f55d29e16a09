package com.cyritec.haema.ui.journal.edit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityEditJournalBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.ui.journal.add.AddJournalImageAdapter
import com.cyritec.haema.ui.journal.emotion.EmotionFragment
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayName
import com.cyritec.haema.util.extension.rawResId
import com.cyritec.haema.util.extension.updateAppWidget
import com.cyritec.haema.util.result.Result
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

/**
 * The journal editor filled with a saved journal (extra "journal_id"): its text and emotion can be
 * changed and saved; date and photos are shown as they are.
 */
class EditJournalActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditJournalBinding.inflate(layoutInflater) }
    private val viewModel: EditJournalViewModel by lifecycleScope.viewModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.load(intent.getLongExtra("journal_id", Long.MIN_VALUE))

        viewModel.journal.observe(this) { journal ->
            with(binding) {
                editJournalDateTextView.text = journal.date.getLocalizedDisplayName(applicationLocale)
                editJournalDayOfWeekTextView.text = journal.date.dayOfWeek.getLocalizedDisplayName(applicationLocale)
                if (editJournalEditText.text.isNullOrEmpty()) editJournalEditText.setText(journal.content)
                editJournalImageViewPager.isVisible = journal.images.isNotEmpty()
                editJournalImageViewPager.adapter = AddJournalImageAdapter(journal.images) { }
                editJournalImagesIndexTextView.isVisible = journal.images.size > 1
                editJournalImagesIndexTextView.text = "1/${journal.images.size}"
            }
        }
        viewModel.emotion.observe(this) { emotion ->
            binding.editJournalEmotionView.setAnimation(emotion.rawResId)
            binding.editJournalEmotionView.playAnimation()
        }
        binding.editJournalEmotionView.setOnClickListener {
            supportFragmentManager.commit {
                replace(
                    R.id.edit_journal_fragment_container,
                    EmotionFragment::class.java,
                    bundleOf(EmotionFragment.PREVIOUSLY_SELECTED_EMOTION to viewModel.emotion.value)
                )
            }
        }
        supportFragmentManager.setFragmentResultListener(EmotionFragment.REQUEST_KEY, this) { _, bundle ->
            (bundle.getSerializable(EmotionFragment.SELECTED_EMOTION_KEY) as? Emotion)?.let(viewModel::setEmotion)
            supportFragmentManager.findFragmentById(R.id.edit_journal_fragment_container)?.let {
                supportFragmentManager.commit { remove(it) }
            }
        }
        binding.editJournalComplete.setOnClickListener {
            viewModel.editJournal(binding.editJournalEditText.text?.toString().orEmpty())
        }
        viewModel.editJournalResult.observe(this) { result ->
            if (result is Result.Success) {
                updateAppWidget()
                finish()
            }
        }
    }
}
