/*
 * Shows a list of CategoryEntity items in a RecyclerView. Each row gets the category's image or a
 * placeholder, its name with an accessibility label, and a debounced tap handler that reports to
 * the callback given to the constructor. Callers replace the whole list through setDataSet, and
 * every row is then rebound. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * fills it from the item at that position.
 */
package com.calnovo.baseapplication.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.creative.machine.R
import com.calnovo.baseapplication.categories.presentation.adapter.viewholder.CategoryViewHolder
import com.calnovo.baseapplication.adapter.BaseRecyclerAdapter
import com.calnovo.baseapplication.common.presentation.extension.setClickListenerWithDebounce
import com.calnovo.baseapplication.model.data.category.CategoryEntity
import shared.core.ui.presentation.extension.asUri
import shared.core.ui.presentation.extension.loadImage

class CategoryAdapter(
    override val context: Context,
    private var onItemClickedListener: (csCategoryButton: View, categoryEntity: CategoryEntity) -> Unit
) : BaseRecyclerAdapter<CategoryViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setDataSet is called. The list is kept as
     * given, not copied.
     */
    private var dataSet: List<CategoryEntity> = arrayListOf()

    override fun getItemCount(): Int = dataSet.size

    fun setDataSet(dataset: List<CategoryEntity>) {
        this.dataSet = dataset
        // The list is replaced wholesale with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = dataSet[position]
        // The listener is set again on each bind so that it captures this position's item. A
        // recycled holder would otherwise report the item it showed before.
        holder.itemView.setClickListenerWithDebounce {
            // The view passed to the callback is the title TextView, not the whole row.
            onItemClickedListener(
                holder.itemView.findViewById(R.id.tv_category_title),
                item
            )
        }
        // Items without an image show the row's placeholder, so a recycled holder drops the
        // previous item's picture.
        item.image?.let { url: String ->
            holder.itemView.findViewById<ImageView>(R.id.iv_category_image).loadImage(url.asUri())
        } ?: holder.itemView.findViewById<ImageView>(R.id.iv_category_image).setImageResource(R.drawable.empty_state_search)
        holder.itemView.findViewById<TextView>(R.id.tv_category_title).apply {
            text = item.name
            // The name and the string resource are joined with no separator between them.
            contentDescription = "${item.name}${context.getString(R.string.a11y_category_button)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_recycler_item, parent, false)
        return CategoryViewHolder(view)
    }
}
