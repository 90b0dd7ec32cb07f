// Stand-in for the unserved library multi_picture_view (goyourfly): a square-cell grid of pictures with add/delete.
package com.goyourfly.multi_picture;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Child i (< list size) is a FrameLayout holding the picture's ImageView and a "×" delete control
 * (content description "delete"); the last child is the "+" add cell (content description "add").
 */
public class MultiPictureView extends ViewGroup {
    public interface ImageLoader {
        void loadImage(ImageView imageView, Uri uri);
    }

    public interface AddClickCallback {
        void onAddClick(View view);
    }

    public interface DeleteClickCallback {
        void onDeleted(View view, int index);
    }

    private static ImageLoader imageLoader;
    private final List<Uri> list = new ArrayList<>();
    private AddClickCallback addCallback;
    private DeleteClickCallback deleteCallback;
    private final int span = 3;
    private final int gap;

    public MultiPictureView(Context context) { this(context, null); }

    /**
     * This stub passes the AttributeSet only to the ViewGroup, so span stays 3, the gap stays 6dp
     * and the "+" cell is always last, with no limit on pictures. The library reads its span,
     * spacing and edit settings from XML.
     */
    public MultiPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * context.getResources().getDisplayMetrics().density);
        rebuild();
    }

    public static void setImageLoader(ImageLoader loader) { imageLoader = loader; }

    public void setAddClickCallback(AddClickCallback c) { addCallback = c; }

    public void setDeleteClickCallback(DeleteClickCallback c) { deleteCallback = c; }

    public void setList(List<Uri> uris) {
        list.clear();
        if (uris != null) list.addAll(uris);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        Context c = getContext();
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(c);
            final ImageView iv = new ImageView(c);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) imageLoader.loadImage(iv, list.get(i));
            TextView del = new TextView(c);
            del.setText("×");
            del.setTextColor(Color.WHITE);
            del.setBackgroundColor(0x88000000);
            del.setGravity(Gravity.CENTER);
            del.setContentDescription("delete");
            del.setOnClickListener(v -> {
                if (deleteCallback != null) deleteCallback.onDeleted(iv, index);
            });
            int s = gap * 4;
            cell.addView(del, new FrameLayout.LayoutParams(s, s, Gravity.TOP | Gravity.END));
            addView(cell);
        }
        TextView add = new TextView(c);
        add.setText("+");
        add.setTextSize(28);
        add.setTextColor(Color.GRAY);
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(0xffeeeeee);
        add.setContentDescription("add");
        add.setOnClickListener(v -> {
            if (addCallback != null) addCallback.onAddClick(this);
        });
        addView(add);
    }

    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (span - 1)) / span);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(w);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        int rows = (getChildCount() + span - 1) / span;
        int h = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(w, resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % span) * (cell + gap);
            int y = getPaddingTop() + (i / span) * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
