/*
 * Grid layout manager that sizes its RecyclerView to fit all items rather than a fixed viewport.
 * onMeasure measures every adapter item through getChildDimension. Along the orientation axis it
 * adds one item's extent per row or column, and across that axis it takes the largest extent. It
 * then adds padding and applies the incoming measure specs. When the content would overflow a
 * bounded spec, it hands measuring back to GridLayoutManager.
 */
package com.evlavik.business.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExpandedGridLayoutManager extends GridLayoutManager {
    /**
     * Reused on each loop pass; holds the latest item's {width, height} including margins, or null
     * after a failed measure.
     */
    private int[] measuredDimension=new int[2];

    public ExpandedGridLayoutManager(Context context,  int spanCount) {
        super(context,spanCount);
    }

    public ExpandedGridLayoutManager(Context context, int spanCount, int orientation,boolean reverseLayout){
        super(context,spanCount,orientation,reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int childCount = getItemCount();
        int spanCount=getSpanCount();

        // Sum the first item of each row/column along the scroll axis, take the max across it
        for (int i = 0; i < childCount; i++) {
            measuredDimension = getChildDimension(recycler, i);
            // Items that fail to measure are skipped instead of being counted as zero.
            if (measuredDimension==null){
                continue;
            }
            if (getOrientation() == HORIZONTAL) {
                // Only the first item of each row is added, so every row is taken to be the size
                // of its first item. For example, vertical with spanCount 3 and 7 items adds the
                // heights of items 0, 3 and 6, giving three rows.
                if (i%spanCount==0){
                    width = width + measuredDimension[0];
                }
                height = Math.max(height, measuredDimension[1]);
            } else {
                if (i%spanCount==0){
                    height=height+measuredDimension[1];
                }
                width = Math.max(width, measuredDimension[0]);
            }
        }

        height=height+getPaddingBottom()+getPaddingTop();
        width=width+getPaddingLeft()+getPaddingRight();


        // An EXACTLY spec replaces the measured content size; AT_MOST and UNSPECIFIED keep the
        // content size.
        switch (heightMode){
            case View.MeasureSpec.EXACTLY:
                height=heightSize;
                break;
            default:
                break;
        }
        switch (widthMode){
            case View.MeasureSpec.EXACTLY:
                width=widthSize;
                break;
            default:
                break;
        }

        // On overflow along the scroll axis, an UNSPECIFIED parent still gets the full content
        // size, while a bounded parent hands measuring back to the superclass. For example,
        // vertical with AT_MOST 500 sets 300 when content is 300, but calls super when content is
        // 800. An EXACTLY size never reaches super, because it was already set equal to the spec
        // size.
        if (getOrientation() == HORIZONTAL && width>widthSize) {
            if (widthMode==View.MeasureSpec.UNSPECIFIED){
                setMeasuredDimension(width, height);
            }else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        }else if (getOrientation() == VERTICAL && height>heightSize){
            if (heightMode==View.MeasureSpec.UNSPECIFIED){
                setMeasuredDimension(width, height);
            }else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        }else {
            setMeasuredDimension(width, height);
        }
    }


    /**
     * Gets the view for a position from the recycler, measures it with margins and decorations,
     * and returns {width, height}. Any exception is logged and returned as null.
     */
    private int[] getChildDimension(RecyclerView.Recycler recycler, int position) {
        try {
            int[] dimension = new int[2];
            View view = recycler.getViewForPosition(position);
            super.measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams recycleLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            dimension[0] = getDecoratedMeasuredWidth(view) + recycleLayoutParams.leftMargin + recycleLayoutParams.rightMargin;
            dimension[1] = getDecoratedMeasuredHeight(view) + recycleLayoutParams.bottomMargin + recycleLayoutParams.topMargin;
            return dimension;
        }catch (Exception e){
            Log.d("LayoutManager",e.toString());
            return null;
        }
    }


}
