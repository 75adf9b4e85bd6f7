/*
 * Shows the break-in photos whose file paths the caller keeps in imagePaths, and hands each
 * deletion back to the caller through OnDeleteListener instead of changing the list itself. After
 * the caller edits the list it signals dataObserver, whose only observer forwards to
 * notifyDataSetChanged so the whole grid rebinds.
 */
package adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevio.privatevault.R;

import java.util.ArrayList;

/**
 * Grid of break-in photos. The delete icon of a photo asks the listener to delete it; whoever
 * changes the list then calls dataObserver.notifyChanged() and the grid redraws.
 */
public class ThiefImageAdapter extends RecyclerView.Adapter<ThiefImageAdapter.ViewHolder> {
    public Context context;
    public OnDeleteListener listener;
    public ArrayList<String> imagePaths;
    public DataSetObservable dataObserver = new DataSetObservable();

    public ThiefImageAdapter(Context context, OnDeleteListener listener, ArrayList<String> imagePaths) {
        this.context = context;
        this.listener = listener;
        this.imagePaths = imagePaths;
        // This observer stays registered for the adapter's lifetime, so notifyChanged on
        // dataObserver reaches RecyclerView as a full data-set change.
        dataObserver.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_thief_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and height, one sixteenth of the
        // pixels, which is enough for a grid cell.
        options.inSampleSize = 4;
        holder.imgThief.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position), options));
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is clicked, not captured at bind time, so it
                // stays right after earlier rows have been removed.
                listener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgThief;
        public ImageView imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            imgThief = itemView.findViewById(R.id.img_thief);
            imgDelete = itemView.findViewById(R.id.img_thief_delete);
        }
    }
}
