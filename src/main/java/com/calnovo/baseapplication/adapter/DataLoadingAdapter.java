/*
 * Adapts a list of items for a RecyclerView and can append one loading footer row after them.
 * Subclasses create and bind the data rows through onCreateDataViewHolder and
 * onBindDataViewHolder. The final onCreateViewHolder and onBindViewHolder route each position by
 * its view type. The loading flag and the list reference are shared by the counting, typing and
 * binding methods, so the footer sits at index data.size() and shows only while the flag is set
 * and the list is non-empty.
 */
package com.calnovo.baseapplication.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.creative.machine.R;
import com.calnovo.baseapplication.base.presentation.view.LoadingViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataLoadingAdapter<T, H extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    protected static final int DATA_ITEM = 1000;
    protected static final int LOADING_ITEM = DATA_ITEM + 1;
    /**
     * Created with no looper argument, so posted work runs on the looper of the thread that
     * constructs the adapter.
     */
    private final Handler handler = new Handler();
    private AtomicBoolean isLoading = new AtomicBoolean();

    private Context context;
    private List<T> data;

    public DataLoadingAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    private void bindLoadingView(LoadingViewHolder holder) {
        if (isLoading.get()) {
            holder.itemView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public void clearDataSet() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    protected Context getContext() {
        return context;

    }

    public abstract void onBindDataViewHolder(H holder, int position);

    public int getIndexOf(T publication) {
        return data.contains(publication) ? data.indexOf(publication) : -1;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // With 3 items and loading set this gives 4, the extra row being the footer; an empty or
        // null list gives 0 even while loading.
        return data != null && !data.isEmpty() ? data.size() + (isLoading.get() ? 1 : 0) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the last item is the footer, which with the footer present can
        // only be data.size(); a null list maps every position to DATA_ITEM.
        return data == null
                ? DATA_ITEM
                : position >= data.size()
                ? LOADING_ITEM
                : DATA_ITEM;
    }

    public boolean isLoading() {
        return isLoading.get();
    }

    public boolean isLoadingFooter(int position) {
        return getItemViewType(position) == LOADING_ITEM;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == LOADING_ITEM) {
            bindLoadingView((LoadingViewHolder) holder);
        } else {
            onBindDataViewHolder((H) holder, position);
        }
    }

    public abstract H onCreateDataViewHolder(ViewGroup parent, int viewType);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == LOADING_ITEM ? new LoadingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loading_recycler_item, parent, false)) : onCreateDataViewHolder(parent, viewType);
    }

    /**
     * The adapter keeps this list object itself, so a later clearDataSet empties the caller's
     * list.
     */
    public void setDataSet(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        boolean wasLoading = isLoading.get();
        // The flag is set only when it currently holds the opposite value, so repeating the same
        // value changes nothing and posts no notification.
        isLoading.compareAndSet(!loading, loading);
        if (isLoading.get() != wasLoading && getItemCount() > 0) {
            // The footer row at data.size() is announced as inserted or removed, posted to the
            // handler rather than run during this call, and only when the flag actually changed
            // while the list holds items.
            int footer = data.size();
            handler.post(() -> {
                if (loading) notifyItemInserted(footer);
                else notifyItemRemoved(footer);
            });
        }
    }
}
