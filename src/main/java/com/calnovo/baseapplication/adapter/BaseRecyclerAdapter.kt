/*
 * Base RecyclerView adapter whose subclasses must provide the Context they work with.
 */
package com.calnovo.baseapplication.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    protected abstract val context: Context
}
