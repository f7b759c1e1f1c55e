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

/**
 * Lists viewer actions; only types 100 and 105 get an icon, a title and a click action.
 */
public final class ItemListAdapter extends BaseAdapter {

    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ItemListAdapter(ImageViewerActivity paramImageViewer, Context paramContext, ArrayList paramArrayList) {
        this.activity = paramImageViewer;
        context = paramContext;
        items = paramArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The item id is just the position.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ItemViewHolder holder;

        // A recycled row is reused only if its tag is an ItemViewHolder; otherwise a fresh row is
        // inflated.
        if((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof ItemViewHolder))) {
            holder = new ItemViewHolder(this);
            paramView = inflater.inflate(R.layout.itemlist_viewer, null);
            holder.icon = ((ImageView)paramView.findViewById(R.id.icon));
            holder.title = ((TextView)paramView.findViewById(R.id.title));
            paramView.setTag(holder);
        }
        else {
            holder = (ItemViewHolder)paramView.getTag();
        }

        ActionItem action = (ActionItem)items.get(paramInt);
        // Type 100 goes to the main screen and type 105 runs the viewer load task. Other types
        // keep whatever a recycled row last showed.
        switch(action.actionType) {
            case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_home));
            holder.title.setText(activity.getResources().getString(R.string.app_home));
            paramView.setOnClickListener(new MainNavigateClickListener(this));
            break;
            case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_video));
            holder.title.setText(activity.getResources().getString(R.string.download_video));
            paramView.setOnClickListener(new ExecuteTaskClickListener(this));
        }

        return paramView;
    }
}
