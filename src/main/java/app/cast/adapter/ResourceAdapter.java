/*
 * Builds a page of resource sections from ResourceList entries, and each entry's flag picks its
 * row: photo grid, video grid, file list or title. Grid and list rows each hold a nested
 * RecyclerView. Its ImageAdapter or FileAdapter is created on the row's first bind and reused on
 * later binds with the section's current list. Item taps, section buttons and title taps from
 * every level all go to one ResourceActionListener. It is read at click time, so it can be set
 * after the adapter is attached.
 */
package app.cast.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevan.castscreen.R;
import lib.widget.GridDividerDecoration;
import com.wellevan.castscreen.datemodel.ResourceItem;
import com.wellevan.castscreen.datemodel.ResourceList;

import java.util.ArrayList;
import java.util.List;

public class ResourceAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference. Calling refreshAll after changing it rebinds every row, and each rebind
     * points that row's nested adapter at its section's list.
     */
    public List<ResourceList> resourceLists = new ArrayList<>();
    public ResourceActionListener listener;
    /**
     * These three point to the nested adapters most recently bound for view types 3, 2 and 1 in
     * that order, and stay null until such a row binds.
     */
    public FileAdapter fileListAdapter;
    public ImageAdapter videoGridAdapter;
    public ImageAdapter photoGridAdapter;

    public ResourceAdapter(Context context, List<ResourceList> resourceLists) {
        this.context = context;
        this.resourceLists = resourceLists;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only the outer rows are invalidated. Nested lists refresh when their rows rebind, through
     * each row's nested adapter.
     */
    public void refreshAll(){
        notifyDataSetChanged();
    }

    // View types: 1 and 2 are grid sections, 3 is a list section, 4 is the title row
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 4){
            return new TitleViewHolder(inflater.inflate(R.layout.item_record_title, parent, false));
        }else{
            if(viewType == 3){
                return new SectionViewHolder(inflater.inflate(R.layout.item_resource_line, parent, false));
            }else if(viewType == 1){
                return new SectionViewHolder(inflater.inflate(R.layout.item_resource_grid, parent, false));
            }else{
                // Type 2, and any flag other than 1, 3 or 4, gets the grid_4 layout.
                return new SectionViewHolder(inflater.inflate(R.layout.item_resource_grid_4, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResourceList resourceList = resourceLists.get(position);
        int viewType = getItemViewType(position);
        // Types 2, 1 and 3 take the same steps: show the empty text in place of the list when the
        // section has no items, then create or refresh the nested adapter.
        if(viewType == 2){
            SectionViewHolder gridHolder = (SectionViewHolder) holder;
            // getResList() must not return null here, because size() is called on it directly.
            if(resourceList.getResList().size() == 0){
                gridHolder.emptyText.setVisibility(View.VISIBLE);
                gridHolder.recyclerView.setVisibility(View.GONE);
            }else{
                gridHolder.emptyText.setVisibility(View.GONE);
                gridHolder.recyclerView.setVisibility(View.VISIBLE);
            }
            // A row's nested adapter is built on its first bind. Later binds of that row hand it
            // the section's current list and notify it.
            if(gridHolder.recyclerView.getAdapter() == null) {
                videoGridAdapter = createGridSection(gridHolder, resourceList);
            }else{
                // This cast holds because a type 2 holder gets its adapter only from
                // createGridSection, and RecyclerView reuses a holder only for the same view type.
                videoGridAdapter = (ImageAdapter) gridHolder.recyclerView.getAdapter();
                videoGridAdapter.items = resourceList.getResList();
                videoGridAdapter.notifyDataSetChanged();
            }
        }else if(viewType == 1){
            SectionViewHolder gridHolder = (SectionViewHolder) holder;
            if(resourceList.getResList().size() == 0){
                gridHolder.emptyText.setVisibility(View.VISIBLE);
                gridHolder.recyclerView.setVisibility(View.GONE);
            }else{
                gridHolder.emptyText.setVisibility(View.GONE);
                gridHolder.recyclerView.setVisibility(View.VISIBLE);
            }

            if(gridHolder.recyclerView.getAdapter() == null) {
                photoGridAdapter = createGridSection(gridHolder, resourceList);
            }else{
                photoGridAdapter = (ImageAdapter) gridHolder.recyclerView.getAdapter();
                photoGridAdapter.items = resourceList.getResList();
                photoGridAdapter.notifyDataSetChanged();
            }
        }else if(viewType == 3){
            SectionViewHolder lineHolder = (SectionViewHolder) holder;
            if(resourceList.getResList().size() == 0){
                lineHolder.emptyText.setVisibility(View.VISIBLE);
                lineHolder.recyclerView.setVisibility(View.GONE);
            }else{
                lineHolder.emptyText.setVisibility(View.GONE);
                lineHolder.recyclerView.setVisibility(View.VISIBLE);
            }

            if(lineHolder.recyclerView.getAdapter() == null) {
                fileListAdapter = createFileSection(lineHolder, resourceList);
            }else{
                // A type 3 holder gets its adapter only from createFileSection, so this cast to
                // FileAdapter matches.
                fileListAdapter = (FileAdapter) lineHolder.recyclerView.getAdapter();
                fileListAdapter.items = resourceList.getResList();
                fileListAdapter.notifyDataSetChanged();
            }
        }else if(viewType == 4){
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // The title click is set again on every bind. It carries no data, so reusing the
            // holder changes nothing.
            titleHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTitleClick();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The flag is also the view type. For example, flag 3 selects the file list layout and a
        // FileAdapter.
        return resourceLists.get(position).getFlag();
    }

    public final ImageAdapter createGridSection(SectionViewHolder gridHolder, ResourceList resourceList) {
        // Four columns with a 10 dp divider. This runs only on a row's first bind, so each nested
        // list gets the divider once.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridHolder.recyclerView.setLayoutManager(gridLayoutManager);
        GridDividerDecoration.builder(context).size(10, TypedValue.COMPLEX_UNIT_DIP).color(R.color.grid_divider).build().addTo(gridHolder.recyclerView);

        ImageAdapter imageAdapter = new ImageAdapter(context, resourceList.getResList());
        // The outer listener is looked up when a thumbnail is tapped, not when this nested adapter
        // is created.
        imageAdapter.setListener(new ImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ResourceItem item) {
                listener.onItemClick(item);
            }
        });
        gridHolder.recyclerView.setAdapter(imageAdapter);
        // Section buttons are wired only when the nested adapter is created, so once per row.
        bindSectionButtons(gridHolder, resourceList);
        return imageAdapter;
    }

    /**
     * Wires the six section controls to the outer listener. moreText reports the flag of the
     * section captured here. That flag stays right for a reused holder, because holders are reused
     * only within one view type and the flag equals the view type. For example, a photo grid
     * holder captures flag 1, and any later section bound to it also has flag 1.
     */
    public final void bindSectionButtons(SectionViewHolder sectionViewHolder, ResourceList resourceList) {
        sectionViewHolder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSectionClick(resourceList.getFlag());
            }
        });
        // Play, pause, stop, refresh and more pass no section data, so the listener is not told
        // which section's button was pressed.
        sectionViewHolder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.play();
            }
        });
        sectionViewHolder.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pause();
            }
        });
        sectionViewHolder.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.stop();
            }
        });
        sectionViewHolder.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefreshClick();
            }
        });
        sectionViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreClick();
            }
        });
    }

    /**
     * Same steps as createGridSection, but with a vertical linear layout and no divider. Taps on
     * file rows reach the same outer onItemClick.
     */
    public final FileAdapter createFileSection(SectionViewHolder lineHolder, ResourceList resourceList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        lineHolder.recyclerView.setLayoutManager(layoutManager);

        FileAdapter fileAdapter = new FileAdapter(context, resourceList.getResList());
        fileAdapter.setListener(new ImageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ResourceItem item) {
                listener.onItemClick(item);
            }
        });
        lineHolder.recyclerView.setAdapter(fileAdapter);
        bindSectionButtons(lineHolder, resourceList);
        return fileAdapter;
    }

    @Override
    public int getItemCount() {
        if(resourceLists != null){
            return resourceLists.size();
        }else{
            return 0;
        }
    }

    public void setListener(ResourceActionListener listener) {
        this.listener = listener;
    }

    /**
     * One holder type serves both grid and list rows. The layouts for types 1 to 3 must each
     * contain all of these ids, because the binders call each view with no null check.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView recyclerView;
        public TextView moreText;
        public ImageView stopButton;
        public ImageView playButton;
        public ImageView pauseButton;
        public ImageView refreshButton;
        public ImageView moreButton;
        public TextView emptyText;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            moreText = itemView.findViewById(R.id.text_more);
            stopButton = itemView.findViewById(R.id.btn_stop);
            playButton = itemView.findViewById(R.id.btn_play);
            pauseButton = itemView.findViewById(R.id.btn_pause);
            refreshButton = itemView.findViewById(R.id.btn_refresh);
            moreButton = itemView.findViewById(R.id.btn_more);
            emptyText = itemView.findViewById(R.id.text_empty);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text1);
        }
    }

    /**
     * Receives every user action on this page. onSectionClick gets the section flag (1, 2 or 3),
     * and the playback and menu controls get no arguments.
     */
    public interface ResourceActionListener {
        void onItemClick(ResourceItem item);
        void onSectionClick(int type);
        void stop();
        void play();
        void pause();
        void onRefreshClick();
        void onMoreClick();
        void onTitleClick();
    }
}
