/*
 * Lists cast history records with their name and formatted time, and gives each row two actions,
 * each confirmed in a dialog. The delete button removes the record from this adapter's list and
 * from CastRecordHistory, then redraws. Tapping the row posts the record on the event bus under
 * "TAG_SELECT_CAST_RECORD" for whatever subscribes to that tag.
 */
package app.cast.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import lib.utils.EventBusHelper;
import app.cast.history.CastRecordHistory;

import com.wellevan.castscreen.R;
import com.wellevan.castscreen.datemodel.CastRecord;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The list is held by reference, so removals in confirmDelete also change the list the caller
     * passed in.
     */
    public List<CastRecord> records = new ArrayList<>();

    public RecordAdapter(Context context, List<CastRecord> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(inflater.inflate(R.layout.item_cast_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        CastRecord record = records.get(position);
        recordViewHolder.nameText.setText(record.getName());
        // Formats the millisecond time value with a pattern that goes down to seconds.
        String timeStr = TimeUtils.millis2String(record.getTime(), "yyyy-MM-dd HH:mm:ss");
        recordViewHolder.timeText.setText(timeStr);
        recordViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            private void confirmDelete(CastRecord record, DialogInterface dialog, int which) {
                // Removes by object, not by position, so the right record goes even if rows
                // shifted while the dialog was open. notifyDataSetChanged is used because no
                // position is kept.
                records.remove(record);
                CastRecordHistory.removeRecord(record);
                notifyDataSetChanged();
            }

            @Override
            public void onClick(View v) {
                // The neutral button has no listener, so it only closes the dialog. Deletion runs
                // only from the positive button.
                new AlertDialog.Builder(context)
                        .setMessage("确认删除记录？")
                        .setNeutralButton("取消", null)
                        .setPositiveButton("删除", (dialog, which) -> confirmDelete(record, dialog, which))
                        .show();
            }
        });

        recordViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming posts the record itself as the event payload, and this adapter does
                // nothing else with the tap.
                new AlertDialog.Builder(context)
                        .setMessage("再次投屏到设备？")
                        .setNeutralButton("取消", null)
                        .setNegativeButton("确认", (dialog, which) -> EventBusHelper.post("TAG_SELECT_CAST_RECORD", record))
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        if(records != null){
            return records.size();
        }else{
            return 0;
        }
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public TextView timeText;
        public TextView deleteButton;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_name);
            timeText = itemView.findViewById(R.id.text_time);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }
}
