/*
 * Adapter for the folder popup that reuses the platform's simple_list_item_1 rows and writes each
 * row as the folder name followed by its count.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;

import java.util.List;

/**
 * The rows of a selector's folder popup: each folder's name and how many items it holds. It shows
 * the list it is given, so a change to that list shows after notifyDataSetChanged.
 */
public class FolderListAdapter extends ArrayAdapter<LocalMediaFolder> {

    public FolderListAdapter(Context context, List<LocalMediaFolder> folders) {
        super(context, android.R.layout.simple_list_item_1, folders);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a single TextView, and super.getView reuses
        // convertView when it is given one.
        TextView view = (TextView) super.getView(position, convertView, parent);
        LocalMediaFolder folder = getItem(position);
        // For example, a folder named Camera with 12 images shows "Camera (12)".
        view.setText(folder.folderName + " (" + folder.imageCount + ")");
        return view;
    }
}
