/*
 * Shows an issue's stories in order, but only the first shownStories of them; every row repeats
 * the issue and publication names next to the story's section, title, excerpt and reading time.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.TocStoryRecyclerItemBinding
import com.calnovo.baseapplication.issue.domain.model.IssueTocList
import com.calnovo.baseapplication.issue.domain.model.IssueTocStory

/** The stories of an issue's table of contents; a click opens the story. */
class TocStoryAdapter(
    private val toc: IssueTocList,
    private val onStoryClick: (IssueTocStory) -> Unit
) : RecyclerView.Adapter<TocStoryAdapter.Holder>() {
    /**
     * Starts collapsed at up to three stories: 10 stories give 3, and 2 give 2. It must not exceed
     * the story count, since rows index straight into the list; the profile only raises it to the
     * full count.
     */
    var shownStories = minOf(COLLAPSED_STORIES, toc.stories.size)
        set(value) {
            field = value
            // Rebinds every row, since one change can add many rows at once.
            notifyDataSetChanged()
        }

    class Holder(val binding: TocStoryRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TocStoryRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = shownStories

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val story = toc.stories[position]
        holder.binding.run {
            storyPublicationName.text = toc.publicationName
            storyIssueName.text = toc.issueName
            storySection.text = story.section
            storyTitle.text = story.title
            storyExcerpt.text = story.excerpt
            storyReadingTime.text = story.readingTime
            articleCard.setOnClickListener { onStoryClick(story) }
        }
    }

    companion object {
        const val COLLAPSED_STORIES = 3
    }
}
