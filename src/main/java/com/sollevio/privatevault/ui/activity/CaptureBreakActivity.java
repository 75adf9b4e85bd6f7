/*
 * Lists the captured images kept under the thief subfolder of the inherited vaultDirectory in a
 * two-column grid, and deletes one once the user confirms. onCreate fills the static imagePaths
 * list and hands that same list to the adapter. onDelete, called by the adapter, edits that list
 * and then notifies the adapter, so the grid and the list stay aligned by position.
 */
package com.sollevio.privatevault.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sollevio.privatevault.R;

import adapter.ThiefImageAdapter;
import anim.ListItemAnimator;
import app.listeners.VaultHomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CaptureBreakActivity extends VaultHomeActivity implements ThiefImageAdapter.OnDeleteListener {

    /**
     * Static, so it is shared by all instances; onCreate clears it before refilling.
     */
    public static ArrayList<String> imagePaths = new ArrayList<String>();

    public RecyclerView mThiefImageList;
    public AppCompatImageView mImgBack;

    public LinearLayout adContainer;

    public ThiefImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_capture);
        // Must run before mImgBack is used, because the binding class assigns that field and the
        // other two views.
        ButterKnife.bind(this);

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imagePaths.clear();
        File directory = new File(vaultDirectory + File.separator + getString(R.string.thief_directory));
        // listFiles returns null when the folder is missing or is not a directory; that case
        // leaves the list empty.
        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File file = new File(path);

                Log.d(util.StringHelper.newBuilder("").append(file.length()).toString(), util.StringHelper.newBuilder("").append(file.length()).toString());
                // Files of 1 KB or less are not treated as valid images
                if (file.length() <= (1024)) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imagePaths.add(path);
                    // Sorting after each add keeps the list in ascending name order, whatever
                    // order the reverse loop visits files in.
                    Collections.sort(imagePaths);
                }
                System.out.println(path);


            }
        } else {
            System.out.println("Empty Folder");
        }
        mThiefImageList.setItemAnimator(new ListItemAnimator());
        mThiefImageList.setHasFixedSize(true);
        mThiefImageList.setLayoutManager(new GridLayoutManager(CaptureBreakActivity.this, 2));
        // Flips to descending name order; for example a.jpg, b.png, c.jpg becomes c.jpg, b.png,
        // a.jpg.
        Collections.reverse(imagePaths);
        adapter = new ThiefImageAdapter(CaptureBreakActivity.this, CaptureBreakActivity.this, imagePaths);
        mThiefImageList.setAdapter(adapter);
    }

    /**
     * position is an index into imagePaths, as given by the adapter. Nothing changes until YES is
     * pressed.
     */
    @Override
    public void onDelete(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CaptureBreakActivity.this);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want delete this?");
        builder.setIcon(R.drawable.delete);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(imagePaths.get(position));
                if (file.exists())
                    file.delete();
                // The entry is removed even if the file was already gone, so the grid drops it in
                // both cases.
                imagePaths.remove(position);
                adapter.dataObserver.notifyChanged();
            }
        });
        builder.setNegativeButton("NO", new CancelClickListener());
        builder.show();
    }

    /**
     * Handles the NO button: it cancels the dialog and leaves the file and list untouched.
     */
    public class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
