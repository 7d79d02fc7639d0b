/*
 * Shows resource items as file-name rows, with a separate layout for selected items, and passes a
 * row tap to the ItemClickListener that ImageAdapter also uses. The list is held by reference, so
 * an owner can swap items and then notify to redraw.
 */
package app.cast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevan.castscreen.R;
import com.wellevan.castscreen.datemodel.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * Replaced by the constructor argument. A null list is reported by getItemCount as zero rows.
     */
    public List<ResourceItem> items = new ArrayList<>();
    public LayoutInflater inflater;
    public ImageAdapter.ItemClickListener listener;

    public FileAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 marks a selected item (see getItemViewType), and any other type gets the
        // plain layout.
        if(viewType == 1) {
            return new FileViewHolder(inflater.inflate(R.layout.item_resource_file_select, parent, false));
        }else{
            return new FileViewHolder(inflater.inflate(R.layout.item_resource_file, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResourceItem item = items.get(position);
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        fileViewHolder.nameText.setText(item.getFileName());
        fileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time and item is the one bound here, so a recycled
                // row always reports its current item.
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Selection decides the layout, so after an item's selected flag changes, its row must be
        // notified before it is recreated with the other layout.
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

    public void setListener(ImageAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_file_name);
        }
    }
}
