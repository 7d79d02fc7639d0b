/*
 * Displays the VIP offers in a RecyclerView. setItems replaces the whole list and redraws it. Each
 * bound row shows the title and formatted price and sets the view's selected state from the item's
 * flag. A tap hands the row's item to the listener. The adapter never changes the flags itself, so
 * new marks appear only after the items are set again.
 */
package shared.kit.core.feature.member.common.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevan.castscreen.R;

import java.util.ArrayList;
import java.util.List;

import shared.kit.core.feature.member.common.pay.vip.VipItem;

/**
 * One row per VIP item; the selected row is marked, and a tap reports its item.
 */
public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.Holder> {
    public interface Listener {
        void onItemClick(VipItem item);
    }

    private final Listener listener;
    private final List<VipItem> items = new ArrayList<>();

    public VipListAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<VipItem> newItems) {
        items.clear();
        // The items are copied into the adapter's own list, so later adds or removes on the
        // caller's list are not seen; the VipItem objects themselves are shared.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VipItem item = items.get(position);
        holder.title.setText(item.title);
        holder.price.setText(holder.itemView.getContext().getString(R.string.member_price, item.price));
        holder.itemView.setSelected(item.selected);
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vip_item_title);
            price = itemView.findViewById(R.id.vip_item_price);
        }
    }
}
