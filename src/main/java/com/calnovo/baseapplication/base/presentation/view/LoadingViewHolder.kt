/*
 * RecyclerView holder for a loading row; it adds no behaviour.
 */
package com.calnovo.baseapplication.base.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
