/*
 * Lists the app's saved .mp4 videos from a private folder in a two-column staggered grid and lets
 * the user delete one. onCreate scans the folder into videoPaths and passes that list to
 * AlbumAdapter, with this activity as its click listener. A click on an ivDelete view stores the
 * int tag in deletePosition and opens a confirmation dialog whose buttons are handled by the
 * listener classes. onActivityResult removes the entry at deletePosition after an OK result with
 * request code 10000, so deletePosition must still point at the same row when that result arrives.
 */
package com.jaltenor.maker.app.lyricsmaker.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jaltenor.maker.app.lyricsmaker.R;

import common.utils.NetworkUtils;
import app.ui.listeners.AlbumDismissClickListener;
import app.ui.listeners.DeleteClickListener;
import app.ui.adapters.AlbumAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements View.OnClickListener {

    public ArrayList<String> videoPaths = new ArrayList<>();
    public RecyclerView recyclerView;
    public AlbumAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public TextView errorMessage;
    public ImageView backButton;

    /**
     * Kept in a field so onActivityResult can dismiss it after the deletion goes through.
     */
    public Dialog deleteDialog;
    public int deletePosition;
    public int adCounter = 0;

    /**
     * Finds the MediaStore video row whose DATA column equals filePath and builds a content URI
     * from its _ID; for example, ID 42 gives EXTERNAL_CONTENT_URI/42. Returns null when the query
     * gives no cursor or no row matches, and closes the cursor in both non-null cases.
     */
    public static Uri getVideoUriByPath(Context context, String filePath) {
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=?", new String[]{filePath}, null);

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            cursor.close();
            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id + "");
        } else if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK shows the error toast, whatever the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                if (deleteDialog != null)
                    if (deleteDialog.isShowing())
                        deleteDialog.dismiss();

                // The list and the adapter are updated at the same index so that the grid removes
                // exactly the row that was deleted.
                videoPaths.remove(deletePosition);
                adapter.notifyItemRemoved(deletePosition);

            }
        } else {
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivDelete:

                // The clicked view's tag must be an Integer; any other type makes this cast throw.
                deletePosition = (int) view.getTag();

                deleteDialog = new Dialog(this);
                deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable: the back key and taps outside the dialog do not close it.
                deleteDialog.setCancelable(false);
                deleteDialog.setContentView(R.layout.layout_app_dialog);

                ((TextView) deleteDialog.findViewById(R.id.tvTitle)).setText(R.string.lbl_delete);
                ((TextView) deleteDialog.findViewById(R.id.tvMsg)).setText(R.string.lbl_delete_msg);

                LinearLayout llNo = deleteDialog.findViewById(R.id.llNo);
                TextView tvNo = deleteDialog.findViewById(R.id.tvNo);
                LinearLayout llYes = deleteDialog.findViewById(R.id.llYes);
                TextView tvYes = deleteDialog.findViewById(R.id.tvYes);

                tvYes.setText(R.string.lbl_yes);
                tvNo.setText(R.string.lbl_no);

                llNo.setOnClickListener(new AlbumDismissClickListener(this));
                llYes.setOnClickListener(new DeleteClickListener(this));

                // The transparent window background drops the default dialog backdrop behind the
                // custom layout.
                deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                deleteDialog.show();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        backButton = findViewById(R.id.ivBack);
        recyclerView = findViewById(R.id.rvVideoList);
        errorMessage = findViewById(R.id.tvErrorMsg);

        videoPaths.clear();

        // Videos are read from <files dir>/<app name>. The folder is created if it is missing, so
        // a first launch finds it empty rather than absent.
        File direct = new File(getFilesDir().toString(), getResources().getString(R.string.app_name));

        if (!direct.exists()) {
            direct.mkdirs(); // directory is created;
        }

        String dirPath = direct.getPath();

        File f = new File(dirPath);
        if (!f.exists()) {
            f = new File(dirPath);
            f.mkdirs(); // directory is created;
        }

        // listFiles returns null on an I/O error, and the null check then treats the folder as
        // empty.
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {

                if (files[i].isFile()) {
                    System.out.println("File " + files[i].getName());
                    // A file counts when ".mp4" appears anywhere in its name and it is larger than
                    // 1024 bytes. For example, a 512-byte clip.mp4 is skipped, while clip.mp4.part
                    // of 2 KB is added.
                    if (files[i].getName().contains(".mp4")) {

                        File file = new File(files[i].getPath().toString());
                        if (file.length() > 1024)
                            videoPaths.add(files[i].getPath());
                    }
                } else if (files[i].isDirectory()) {
                    System.out.println("Directory " + files[i].getName());
                }
            }
        }

        // With no videos found, this whole block is skipped, so the grid and the error message
        // keep whatever visibility the layout gives them.
        if (videoPaths.size() > 0) {

            // Every seventh slot is left null for an ad
            List<String> newEachItem = new ArrayList<>();
            if (NetworkUtils.isNetworkAvailable(getApplicationContext()) && videoPaths.size() > 0) {
                for (int j = 0; j < videoPaths.size(); j++) {
                    adCounter++;
                    if (adCounter == 7) {
                        newEachItem.add(null);
                        adCounter = 0;
                    } else {
                        newEachItem.add(videoPaths.get(j));
                    }
                }

            }

            // The copy is not shown: AlbumAdapter puts its ad rows between the videos.

            if (videoPaths != null && videoPaths.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                errorMessage.setVisibility(View.GONE);
                // Passing this activity as the listener is how ivDelete clicks from the rows reach
                // onClick.
                adapter = new AlbumAdapter(this, videoPaths, this);
                layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                errorMessage.setVisibility(View.VISIBLE);
            }
        }

        backButton.setOnClickListener(this);

    }


}
