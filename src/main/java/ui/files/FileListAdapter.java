/*
 * Backs a list view of FileItem rows that mixes ordinary file rows with native ad rows, using two
 * view types so the list recycles each kind only into its own kind. getItemViewType marks
 * AdFileItem entries as type 1. getView then either builds a fresh NativeAdContainer for ad rows
 * or fills a recycled file row through a FileItemHolder cached in the view's tag. The caller's
 * list is stored as given, so later changes to it show up in getCount and getView.
 */
package ui.files;

import ads.nativead.NativeAdContainer;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import audio.editor.audio.cutter.videotomp3.free.R;

import app.nativeads.NativeAdLoader;
import app.nativeads.ObjectWrapper;

import items.FileItem;

import holders.FileItemHolder;

import appcontext.AppContextHolder;

import aditems.AdFileItem;

import java.util.Date;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

    public List<FileItem> items;
    public LayoutInflater inflater;
    /**
     * Inflated for every file row, so it must contain icon_view, name_view, date_view, size_view
     * and arrow_view, or the holder casts and setters fail.
     */
    public int layoutResId;
    public Context context;

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public FileListAdapter(List<FileItem> items, Context context, int layoutResId) {
        this.items = items;
        // The inflater comes from the context passed in, so row views take that context's theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    public FileItem itemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Ids are the positions themselves, so an item that moves in the list gets a new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getViewTypeCount() {
        // Type 0 is a file row and type 1 an ad row; getItemViewType must stay within these two
        // values.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            return (((items.get(position)) instanceof AdFileItem) ? 1 : 0);
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (getItemViewType(position) == 1) {
            // Native ad views are only built for positions 0 and 10; other ad rows get convertView back
            if (0 == position || 10 == position) {
                ObjectWrapper objectWrapper = ObjectWrapper.getInstance();
                NativeAdLoader nativeAdLoader = 0 == position ? objectWrapper.getSecondLoader() : objectWrapper.getFirstLoader();
                FileItem fileItem = items.get(position);
                NativeAdLoader adLoader = (fileItem instanceof AdFileItem) ? ((AdFileItem) fileItem).nativeAdLoader : nativeAdLoader;
                // A new container is built on every call, so ad rows never reuse convertView.
                NativeAdContainer nativeAdContainer = new NativeAdContainer(context);
                Resources resources = AppContextHolder.context.getResources();
                // Converts 120 dp to pixels, rounding to nearest: density 2.0 gives 240.5,
                // truncated to 240 px; density 1.5 gives 180 px.
                int heightPx = (int) (120 * resources.getDisplayMetrics().density + 0.5F);
                nativeAdContainer.setHeight(heightPx);
                nativeAdContainer.setNativeAdLoader(adLoader);
                try {
                    nativeAdContainer.loadAd();
                } catch (Exception exception) {
                    // ad loading failures are ignored
                }
                return nativeAdContainer;
            }
        } else {
            FileItem fileItem = items.get(position);
            // Only views of type 0 are recycled here, so an existing convertView already carries a
            // FileItemHolder tag.
            if (convertView == null) {
                convertView = inflater.inflate(layoutResId, null);
                FileItemHolder fileItemHolder = new FileItemHolder();
                fileItemHolder.iconView = (ImageView) convertView.findViewById(R.id.icon_view);
                fileItemHolder.nameView = (TextView) convertView.findViewById(R.id.name_view);
                fileItemHolder.dateView = (TextView) convertView.findViewById(R.id.date_view);
                fileItemHolder.sizeView = (TextView) convertView.findViewById(R.id.size_view);
                fileItemHolder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_view);
                convertView.setTag(fileItemHolder);
            }
            FileItemHolder holder = (FileItemHolder) convertView.getTag();
            holder.iconView.setImageDrawable(fileItem.icon);
            holder.nameView.setText(fileItem.getName());
            // Date and time follow the device's locale and 12/24-hour settings and are joined by a
            // single space.
            holder.dateView.setText(
                    DateFormat.getDateFormat(context).format(new Date(fileItem.file.lastModified())) + " " + DateFormat.getTimeFormat(context).format(new Date(fileItem.file.lastModified()))
            );
            // Directories show an empty size; files show a locale-formatted byte count.
            holder.sizeView.setText(fileItem.file.isDirectory() ? "" :
                    Formatter.formatFileSize(context, fileItem.file.length()));

            // GONE rather than INVISIBLE, so file rows give the arrow's space back to the other
            // views.
            holder.arrowView.setVisibility(fileItem.file.isDirectory() ? View.VISIBLE : View.GONE);
        }


        return convertView;
    }


}
