/*
 * A generic RecyclerView adapter that binds a list of T into one item layout. It has an optional
 * header row that shows only while the list is empty and an optional footer row that follows a
 * non-empty list. Subclasses fill rows in convert and react to taps in onItemClick, while add and
 * remove keep the list and the RecyclerView notifications in step. The adapter keeps the
 * RecyclerView it is attached to, so click handlers can turn a tapped view back into its adapter
 * position.
 */
package app.cast.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CastViewHolder> {

    private List<T> data;
    private LayoutInflater inflater;
    @LayoutRes
    private int layoutRes;

    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;//Item里的普通数据类型
    private final int TYPE_FOOTER = 2;

    @LayoutRes
    private int headerLayoutRes;
    @Nullable
    private View headerView;

    @LayoutRes
    private int footerLayoutRes;
    @Nullable
    private View footerView;

    protected Context context;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutRes) {
        this.context = context;
        // A null list becomes an empty ArrayList, so later calls need no null check; a non-null
        // list is held by reference, so changes made through the caller's reference show here.
        this.data = data != null ? data : new ArrayList<>();
        this.layoutRes = layoutRes;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // While detached this is null, and the click handlers then skip the listener call.
        this.recyclerView = null;
    }

    private RecyclerView recyclerView;

    public abstract void convert(CastViewHolder holder, T data, int itemPosition);

    public void add(T item) {
        data.add(item);
        // For example, adding to a list of 3 makes it 4 long and notifies position 3.
        notifyItemInserted(data.size() - 1);
        // The first item replaces the header row, so everything is rebound.
        refreshIfSize(1);
    }


    /**
     * Rebinds everything only when the current size equals count.
     */
    private void refreshIfSize(int count) {
        int size = null == data ? 0 : data.size();
        if (size == count) {
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        if (data == null || data.isEmpty()
                || !(data.size() > position && position >= 0)) {
            return null;
        }

        return data.get(position);
    }

    @Override
    public int getItemCount() {
        if (data != null && !data.isEmpty()) {
            // For example, 3 items plus a footer count as 4, and no items with a header count as 1
            // (0 without one). The header is never counted together with data.
            return (hasFooter() ? 1 : 0) + data.size();
        } else {
            return hasHeader() ? 1 : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header applies only to an empty list, where it is the single row at position 0.
        if (hasHeader() && data.isEmpty()) return TYPE_HEADER;
        // With data present the footer is the last position: 3 items plus a footer put it at
        // position 3.
        if (hasFooter() && getItemCount() - 1 == position) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_HEADER:
                // A set headerView takes priority over an inflated headerLayoutRes; the footer
                // below follows the same rule.
                view = headerLayoutRes != 0 ? inflater.inflate(headerLayoutRes, viewGroup, false) : null;
                if (headerView != null) {
                    view = headerView;
                }
                break;
            case TYPE_FOOTER:
                view = footerLayoutRes != 0 ? inflater.inflate(footerLayoutRes, viewGroup, false) : null;
                if (footerView != null) {
                    view = footerView;
                }
                break;
            case TYPE_ITEM:
                view = inflater.inflate(layoutRes, viewGroup, false);
                break;
        }
        return CastViewHolder.create(context, view);
    }

    @Override
    public void onBindViewHolder(CastViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);

        // Header and footer rows get no click listeners and no convert call.
        if (viewType == TYPE_HEADER) return;
        if (viewType == TYPE_FOOTER) return;

        //点击监听事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && v != null && null != recyclerView) {
                    // The position is read at click time, so it reflects inserts or removals made
                    // after the row was bound.
                    final int position = recyclerView.getChildAdapterPosition(v);
                    onItemClickListener.onItemClick(recyclerView, viewHolder, position);
                }

                // onItemClick also receives the row's live position, read at click time.
                onItemClick(recyclerView, viewHolder, viewHolder.getBindingAdapterPosition());
            }
        });

        if (onItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null && v != null && null != recyclerView) {
                        final int position = recyclerView.getChildAdapterPosition(v);
                        onItemLongClickListener.onItemLongClick(recyclerView, viewHolder.itemView, position);
                        // Returning true consumes the long click only when the listener ran;
                        // otherwise false lets the event continue.
                        return true;
                    }
                    return false;
                }
            });
        }

        // For item rows the adapter position equals the data index, because the header never
        // appears alongside data and the footer comes after the last item.
        convert(viewHolder, data.get(position), position);

        if (bindCallback != null) {
            bindCallback.onBind(viewHolder, position);
        }
    }

    //得到数据
    public List<T> getData() {
        return data;
    }

    public boolean hasHeader() {
        return headerLayoutRes != 0 || headerView != null;
    }

    public boolean hasFooter() {
        return footerLayoutRes != 0 || footerView != null;
    }

    public abstract void onItemClick(RecyclerView recyclerView, CastViewHolder viewHolder, int position);

    public void remove(T item) {
        // indexOf matches by equals and removes only the first match; an item not in the list
        // changes nothing.
        int pos = data.indexOf(item);
        if (pos != -1) {
            data.remove(pos);
            notifyItemRemoved(pos);
            // Removing the last item rebinds everything so the header row can take its place.
            refreshIfSize(0);
        }
    }


    //定义点击事件响应方法
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, CastViewHolder viewHolder, int position);
    }

    //定义长按事件响应方法
    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnBindCallback bindCallback;

    public interface OnBindCallback {
        void onBind(CastViewHolder holder, int position);
    }

}
