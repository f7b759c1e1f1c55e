/*
 * List adapter over PaylistActivity's payItems. It inflates a fresh row per position, showing the
 * icon drawable named paylogo_ plus the pay type and the item's label. Each row gets a
 * PaylistItemClickListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.PaylistActivity;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter
{

    final PaylistActivity activity;
    ArrayList items;
    Context context;
    private LayoutInflater inflater;

    public PaylistAdapter(PaylistActivity paylistactivity, Context context1)
    {
        super();
        activity = paylistactivity;
        // This is the activity's own list object, not a copy.
        items = paylistactivity.payItems;
        context = context1;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // The recycled view argument is ignored, so scrolling inflates a new row each time.
        View view1 = inflater.inflate(2130903150, null);
        ImageView imageview = (ImageView)view1.findViewById(2131362041);
        TextView textview = (TextView)view1.findViewById(2131361826);
        // Example: pay type 2 looks up the drawable "paylogo_2"; an unknown name gives resource id
        // 0.
        imageview.setImageResource(activity.getResources().getIdentifier((new StringBuilder()).append("paylogo_").append(((PaylistItem)items.get(i)).payType).toString(), "drawable", activity.getPackageName()));
        textview.setText(((PaylistItem)items.get(i)).label);
        view1.setOnClickListener(new PaylistItemClickListener(this, i));
        return view1;
    }
}
