// Stand-in for the unserved library BaseRecyclerViewAdapterHelper 2.x (com.chad.library): rows from
// one layout bound through convert(), row/child click listeners, an empty view and load-more paging.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int EMPTY_VIEW = 0x00000555;

    private final int layoutResId;
    protected List<T> mData;
    private View emptyView;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean loadEnd;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
        // Emptied data (a refresh clears the list) re-arms load more after loadMoreEnd.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (mData.isEmpty()) {
                    loading = false;
                    loadEnd = false;
                }
            }
        });
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Clears the held list in place and fills it from the collection (the list instance stays). */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = new ArrayList<T>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /** Tells the list that this row went and the rows after it moved up, so each row keeps its own holder. */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    // ---- empty view ----

    /** Shown as the only row while the data is empty. */
    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    private boolean emptyShown() {
        return emptyView != null && mData.isEmpty();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return emptyShown() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return emptyShown() ? EMPTY_VIEW : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW || emptyShown()) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            box.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // adapter stays null: marks the empty-view holder.
            BaseViewHolder h = new BaseViewHolder(box);
            h.setIsRecyclable(false);
            return (K) h;
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        K holder = createBaseViewHolder(row);
        holder.adapter = this;
        row.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, v, pos);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.adapter == null || position >= mData.size()) return;
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) autoLoadMore();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        if (recyclerView == null) recyclerView = rv;
    }

    void childClick(View v, int position) {
        if (itemChildClickListener != null) itemChildClickListener.onItemChildClick(this, v, position);
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnabled = true;
        loading = false;
        loadEnd = false;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        if (enable) loadEnd = false;
        loading = false;
    }

    private boolean isLoadMoreEnable() {
        return loadMoreEnabled && loadMoreListener != null;
    }

    /** This page arrived; the next bind of the last row may request another. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** No more pages: nothing is requested until load more is re-enabled or the data is emptied/replaced. */
    public void loadMoreEnd() {
        loading = false;
        loadEnd = true;
    }

    private void autoLoadMore() {
        if (!isLoadMoreEnable() || loading || loadEnd) return;
        loading = true;
        final RequestLoadMoreListener l = loadMoreListener;
        // Posted: the listener may change the data, which is not allowed during layout.
        if (recyclerView != null) recyclerView.post(l::onLoadMoreRequested);
        else l.onLoadMoreRequested();
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
