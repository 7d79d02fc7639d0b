/*
 * A ViewHolder that caches child views by id in a SparseArray, so adapters can look up and fill
 * views in convert without calling findViewById on every bind.
 */
package app.cast.media;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class CastViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    public static CastViewHolder create(Context context, View itemView) {
        return new CastViewHolder(context, itemView);
    }

    private SparseArray<View> views;

    public CastViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>(8);
    }

    public <T extends View> T findView(@IdRes int resId) {
        // A null result is stored but reads as a miss, so an id with no view is searched again on
        // each call.
        View v = views.get(resId);
        if (v == null) {
            v = itemView.findViewById(resId);
            views.put(resId, v);
        }
        // The cast is unchecked: the caller's T must match the view's class, or a
        // ClassCastException appears at the call site.
        return (T) v;
    }

    public void setClickListener(@IdRes int resId, View.OnClickListener clickListener) {
        View v = findView(resId);
        v.setOnClickListener(clickListener);
    }

    public CastViewHolder setText(int resId, String text) {
        TextView v = findView(resId);
        v.setText(text);
        // Returns the holder so calls can be chained.
        return this;
    }

}
