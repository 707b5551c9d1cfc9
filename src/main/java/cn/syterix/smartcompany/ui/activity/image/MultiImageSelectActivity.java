/*
 * onCreate reads the limit, fills images from the media store, and then shows them in a grid whose
 * check boxes mirror the selected list. Tapping a cell toggles its path in selected, and additions
 * are refused once the limit is reached. The done button's text shows how many pictures are picked
 * out of the limit. Done returns selected as the result with RESULT_OK and closes the screen.
 */
package cn.syterix.smartcompany.ui.activity.image;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import cn.common.library.imageloader.view.AsyncImageView;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the pictures on the device's storage, newest first. The user ticks up to "max_count" of
 * them; the done button returns their paths under "data".
 */
public class MultiImageSelectActivity extends BaseActivity {
    @FindViewById(R.id.multi_image_grid)
    private GridView gridView;
    @FindViewById(R.id.multi_image_done)
    private Button doneBtn;

    /**
     * Paths in the order the query returned them, filled once before the adapter is made.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Ticked paths in the order they were ticked. Lookups compare strings, so a path listed twice
     * in images ticks both of its cells.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_select);
        ViewInjecter.inject(this);
        // Without the extra, the limit is 100.
        maxCount = getIntent().getIntExtra("max_count", 100);
        loadImages();
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell keeps its previous picture and check state, so both are set
                // again on every call.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_multi_image, parent, false);
                }
                String path = images.get(position);
                ((AsyncImageView) convertView.findViewById(R.id.multi_image_item_image)).loadImage(path, "");
                ((CheckBox) convertView.findViewById(R.id.multi_image_item_check)).setChecked(selected.contains(path));
                return convertView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // Removing a path is always allowed, even at the limit; adding is refused with a
                // toast. Example: with a limit of 3 and 3 ticked, a fourth tap only shows the
                // toast.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= maxCount) {
                    showToast(getString(R.string.image_select_max, maxCount));
                    return;
                } else {
                    selected.add(path);
                }
                adapter.notifyDataSetChanged();
                showSelectedCount();
            }
        });
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // selected is returned even when it is empty, so the caller gets an empty list
                // rather than a missing extra.
                data.putStringArrayListExtra("data", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        showSelectedCount();
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            images.add(cursor.getString(0));
        }
        cursor.close();
    }

    private void showSelectedCount() {
        // Formats the selected count and the limit into the button text, for example 2 and 9.
        doneBtn.setText(getString(R.string.image_select_done, selected.size(), maxCount));
    }
}
