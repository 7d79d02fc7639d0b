/*
 * Shows sections of cast records, and each row holds its own vertical RecyclerView fed by a new
 * RecordAdapter. Each section's flag is its view type. For flags 1, 2 and 3, a field keeps the
 * latest adapter built for that flag, so notifyRecordAdapters can refresh every nested list at
 * once after its data changes elsewhere.
 */
package app.cast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevan.castscreen.R;
import com.wellevan.castscreen.datemodel.ResourceList;

import java.util.ArrayList;
import java.util.List;

public class RecordSectionAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ResourceList> sections = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Each of these three holds the adapter from the latest bind of a section with flag 1, 2 or 3.
     * It stays null until such a section is bound, and if two sections share a flag, only the one
     * bound later is kept.
     */
    public RecordAdapter firstRecordAdapter;
    public RecordAdapter secondRecordAdapter;
    public RecordAdapter thirdRecordAdapter;

    public RecordSectionAdapter(Context context, List<ResourceList> sections) {
        this.context = context;
        this.sections = sections;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Skips any flag whose adapter has not been built yet, so it can be called before the first
     * layout.
     */
    public void notifyRecordAdapters(){
        if(firstRecordAdapter != null) {
            firstRecordAdapter.notifyDataSetChanged();
        }
        if(secondRecordAdapter != null) {
            secondRecordAdapter.notifyDataSetChanged();
        }
        if(thirdRecordAdapter != null) {
            thirdRecordAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All flags share one layout. The view type only decides which field receives the nested
        // adapter.
        return new SectionViewHolder(inflater.inflate(R.layout.list_section_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        ResourceList resourceList = sections.get(position);
        int viewType = getItemViewType(position);
        // Every bind builds a new layout manager and adapter, even for a recycled holder, so the
        // nested list always starts from the section's current list. Flags outside 1 to 3 bind no
        // nested adapter.
        if(viewType == 1){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            sectionViewHolder.recyclerView.setLayoutManager(layoutManager);
            firstRecordAdapter = new RecordAdapter(context, resourceList.getResList());
            sectionViewHolder.recyclerView.setAdapter(firstRecordAdapter);
        }else if(viewType == 2){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            sectionViewHolder.recyclerView.setLayoutManager(layoutManager);
            secondRecordAdapter = new RecordAdapter(context, resourceList.getResList());
            sectionViewHolder.recyclerView.setAdapter(secondRecordAdapter);
        }else if(viewType == 3){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            sectionViewHolder.recyclerView.setLayoutManager(layoutManager);
            thirdRecordAdapter = new RecordAdapter(context, resourceList.getResList());
            sectionViewHolder.recyclerView.setAdapter(thirdRecordAdapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The section's flag is also its view type. For example, a section with flag 2 binds into
        // secondRecordAdapter.
        return sections.get(position).getFlag();
    }

    @Override
    public int getItemCount() {
        if(sections != null){
            return sections.size();
        }else{
            return 0;
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder{
        public RecyclerView recyclerView;
        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_record);
        }
    }
}
