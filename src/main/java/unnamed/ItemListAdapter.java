/*
 * List adapter for the image viewer's menu that shows one row per ActionItem, with an icon and a
 * title chosen by the item's action type. Rows are recycled through an ItemViewHolder stored as
 * the view tag. Type 100 rows open the main screen through MainNavigateClickListener, and type 105
 * rows start a viewer load through ExecuteTaskClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.ImageViewerActivity;
import cn.zhui.client3679244.R;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {

    /**
     * Package-visible so the row click listeners can reach the activity and the context.
     */
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ItemListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        // A view is reused only when its tag is an ItemViewHolder; a null view or any other tag
        // gets a newly inflated row.
        if((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ItemViewHolder))) {
            holder = new ItemViewHolder(this);
            convertView = inflater.inflate(R.layout.itemlist_viewer, null);
            holder.icon = ((ImageView)convertView.findViewById(R.id.icon));
            holder.title = ((TextView)convertView.findViewById(R.id.title));
            convertView.setTag(holder);
        }
        else {
            holder = (ItemViewHolder)convertView.getTag();
        }

        ActionItem action = (ActionItem)items.get(position);
        // Only types 100 and 105 set the icon, title and listener; any other type leaves the row
        // as inflated or as last bound.
        switch(action.actionType) {
            case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_home));
            holder.title.setText(activity.getResources().getString(R.string.app_home));
            // Each bind attaches a new listener, replacing the one from the row's previous item.
            convertView.setOnClickListener(new MainNavigateClickListener(this));
            break;
            case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_video));
            holder.title.setText(activity.getResources().getString(R.string.download_video));
            convertView.setOnClickListener(new ExecuteTaskClickListener(this));
        }

        return convertView;
    }
}
