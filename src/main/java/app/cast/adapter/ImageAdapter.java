/*
 * Shows resource items as image thumbnails that Glide loads from each item's file URI, with a
 * different layout for selected items. A tap on a row's container is passed to an
 * ItemClickListener as the bound item. FileAdapter and ResourceAdapter use the same interface for
 * their clicks.
 */
package app.cast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellevan.castscreen.R;
import com.wellevan.castscreen.datemodel.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public List<ResourceItem> items = new ArrayList<>();
    public ItemClickListener listener;

    public ImageAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for a selected item, and every other type uses the unselected
        // layout.
        if(viewType == 1) {
            return new ImageViewHolder(inflater.inflate(R.layout.item_resource_image_select, parent, false));
        }else{
            return new ImageViewHolder(inflater.inflate(R.layout.item_resource_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ResourceItem item = items.get(position);
        // Glide.with(context) ties the request to that context's lifecycle. Loading into a
        // recycled ImageView replaces any load still pending for its previous item.
        Glide.with(context)
                .load(item.getFileUri())
                .into(imageViewHolder.imageView);

        // Only the container view gets the click listener, not the whole item view.
        imageViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Same selection rule as FileAdapter: 1 for selected, 2 otherwise, so a changed selection
        // needs a notify to swap layouts.
        if(items.get(position).isSelected()){
            return 1;
        }else{
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        if(items != null){
            return items.size();
        }else{
            return 0;
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder{
        public ViewGroup container;
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    /**
     * A single callback that carries the tapped item. Both thumbnail rows and file rows report
     * through it.
     */
    public interface ItemClickListener {
        void onItemClick(ResourceItem item);
    }
}
