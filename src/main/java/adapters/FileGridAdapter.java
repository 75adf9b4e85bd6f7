/*
 * Backs a GridView of the files in one folder. getView builds each cell's thumbnail according to
 * mediaType, falls back to an icon when no bitmap comes out, and colours the cell by whether its
 * position is selected. The selection in selectedItems is keyed by position, so a key always names
 * whatever file sits at that index in files.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevio.privatevault.R;

import java.io.File;

/**
 * Grid of the files in a vault folder: a thumbnail (the picture, a video frame, or the type's
 * icon) and the name. Selected positions are kept in selectedItems and drawn highlighted.
 */
public class FileGridAdapter extends BaseAdapter {
    public Context context;
    public File[] files;
    public String mediaType;
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public FileGridAdapter(Context context, File[] files, String mediaType) {
        this.context = context;
        this.files = files;
        this.mediaType = mediaType;
    }

    public void toggleSelection(int position) {
        // Only true entries are ever stored, and untoggling deletes the key, so size() counts
        // exactly the selected cells: toggling 2, then 5, then 2 again leaves one selection.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        // Redraws the grid so the toggled cell's background colour changes at once.
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.length;
    }

    @Override
    public Object getItem(int position) {
        return files[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file_grid, parent, false);
        }
        ImageView thumb = convertView.findViewById(R.id.img_thumb);
        TextView name = convertView.findViewById(R.id.txt_file_name);
        File file = files[position];
        name.setText(file.getName());
        Bitmap bitmap = null;
        // mediaType is matched ignoring case, so "Image" and "image" both decode. A sample size of
        // 4 keeps each thumbnail to a sixteenth of the image's pixels.
        if (mediaType.equalsIgnoreCase("image")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } else if (mediaType.equalsIgnoreCase("video")) {
            bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        }
        // No bitmap means a failed decode, no video frame, or a type with no preview. The icon
        // then follows mediaType: "audio" gives the music icon, and any unlisted type gives the
        // book icon.
        if (bitmap != null) {
            thumb.setImageBitmap(bitmap);
        } else if (mediaType.equalsIgnoreCase("audio")) {
            thumb.setImageResource(R.drawable.ic_library_music_black_24dp);
        } else if (mediaType.equalsIgnoreCase("video")) {
            thumb.setImageResource(R.drawable.ic_video_library_black_24dp);
        } else if (mediaType.equalsIgnoreCase("image")) {
            thumb.setImageResource(R.drawable.ic_photo_black_24dp);
        } else {
            thumb.setImageResource(R.drawable.ic_book_black_24dp);
        }
        convertView.setBackgroundColor(context.getResources().getColor(
                selectedItems.get(position, false) ? R.color.h5_tile_selected : R.color.h5_tile));
        return convertView;
    }
}
