/*
 * Spaces a RecyclerView's cells by sizePx in getItemOffsets, splitting each row's inner gaps
 * across its columns and adding a top gap from the second row on; onDraw then fills the space
 * around every child's decorated bounds with the builder's colour.
 */
package lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for the grid divider library the app was built with (not served): draws dividers of
 * one size and colour between a grid's cells, none on the outer edges.
 * GridDividerDecoration.builder(context).size(10, TypedValue.COMPLEX_UNIT_DIP).color(colorRes)
 * .build().addTo(recyclerView)
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int sizePx;
    private final Paint paint = new Paint();

    private GridDividerDecoration(int sizePx, int color) {
        this.sizePx = sizePx;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
            spanCount = layoutManager.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // every cell gives up the same width, so the cells stay equal and only inner gaps show
        outRect.left = column * sizePx / spanCount;
        outRect.right = sizePx - (column + 1) * sizePx / spanCount;
        outRect.top = row > 0 ? sizePx : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            canvas.drawRect(bounds.left, bounds.top, left, bounds.bottom, paint);
            canvas.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            canvas.drawRect(left, bounds.top, right, top, paint);
            canvas.drawRect(left, bottom, right, bounds.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int sizePx;
        private int color;

        Builder(Context context) {
            this.context = context;
        }

        /** The divider's thickness: value in a TypedValue unit (COMPLEX_UNIT_DIP, _PX, ...). */
        public Builder size(float value, int unit) {
            sizePx = Math.round(TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()));
            return this;
        }

        public Builder color(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public GridDividerDecoration build() {
            return new GridDividerDecoration(sizePx, color);
        }
    }
}
