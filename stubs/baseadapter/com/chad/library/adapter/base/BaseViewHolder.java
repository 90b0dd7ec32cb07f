// Stand-in for the unserved library BaseRecyclerViewAdapterHelper 2.x (com.chad.library):
// a row holder with chained setters and child-click registration.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            if (v != null) views.put(viewId, v);
        }
        return (T) v;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView v = getView(viewId);
        v.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView v = getView(viewId);
        v.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, int textColor) {
        TextView v = getView(viewId);
        v.setTextColor(textColor);
        return this;
    }

    /** VISIBLE or INVISIBLE (keeps its space). */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View v = getView(viewId);
        if (v instanceof Checkable) ((Checkable) v).setChecked(checked);
        return this;
    }

    /** Clicks on these child views go to the adapter's OnItemChildClickListener with the row position. */
    public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
        for (int id : viewIds) {
            View v = getView(id);
            if (v == null) continue;
            if (!v.isClickable()) v.setClickable(true);
            v.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (adapter != null && pos != RecyclerView.NO_POSITION) adapter.childClick(view, pos);
            });
        }
        return this;
    }
}
