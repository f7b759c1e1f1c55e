/*
 * List adapter over the activity's payItems list. It builds one row per item with an icon and a
 * label, plus a click listener bound to that row's position. Types 3, 4 and 5 map to the drawables
 * paylogo_1, paylogo_2 and paylogo_5; other types use paylogo_ followed by the type number.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter
{

    final WeShopPayActivity activity;
    ArrayList items;
    Context context;
    private LayoutInflater inflater;

    public PayItemAdapter(WeShopPayActivity weshoppayactivity, Context context1)
    {
        super();
        activity = weshoppayactivity;
        // This is the activity's own list object, so changes made there show here after
        // notifyDataSetChanged.
        items = weshoppayactivity.payItems;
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

    /**
     * The id is just the position.
     */
    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // The recycled view argument is not used, so each call inflates a new row.
        View view1 = inflater.inflate(2130903150, null);
        ImageView imageview = (ImageView)view1.findViewById(2131362041);
        TextView textview = (TextView)view1.findViewById(2131361826);
        // Example: type 1 resolves "paylogo_1", the same icon as type 3; getIdentifier returns 0
        // when no drawable has that name.
        if(((PayItem)items.get(i)).payType == 3)
            imageview.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
        else
        if(((PayItem)items.get(i)).payType == 4)
            imageview.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
        else
        if(((PayItem)items.get(i)).payType == 5)
            imageview.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
        else
            imageview.setImageResource(activity.getResources().getIdentifier((new StringBuilder()).append("paylogo_").append(((PayItem)items.get(i)).payType).toString(), "drawable", activity.getPackageName()));
        textview.setText(((PayItem)items.get(i)).label);
        // The listener reads the item by position at click time, so that item must still be in the
        // list then.
        view1.setOnClickListener(new PayItemClickListener(this, i));
        return view1;
    }
}
