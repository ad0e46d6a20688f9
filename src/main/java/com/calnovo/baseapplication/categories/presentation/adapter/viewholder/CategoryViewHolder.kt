package com.calnovo.baseapplication.categories.presentation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
