/*
 * Builds the rows of OptionListActivity's menu from OptionItem entries. Each row shows the item's
 * text and an icon looked up by name from its position. Each row gets a click listener chosen by
 * the item's type, and a touch listener bound to its position. The item type also serves as the
 * row id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    /**
     * Package-visible so the row listeners can reach back to the activity.
     */
    final OptionListActivity activity;
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        // Context.LAYOUT_INFLATER_SERVICE gives the same
        // inflater as LayoutInflater.from(context).
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Returns the item's type rather than the position, so two items of the same type share an
        // id.
        return ((OptionItem) this.items.get(position)).type;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        OptionItemHolder optionItemHolder;
        OptionItem optionItem = (OptionItem) this.items.get(position);
        // A null entry skips binding and returns the given view unchanged.
        if (optionItem == null) {
            return view;
        }
        // Only one layout is used here, so any tagged view is reused without checking the holder's
        // class.
        if (view == null || view.getTag() == null) {
            optionItemHolder = new OptionItemHolder(this);
            view = this.inflater.inflate(2130903148, null);
            optionItemHolder.text = (TextView) view.findViewById(2131361877);
            optionItemHolder.icon = (ImageView) view.findViewById(2131361868);
            view.setTag(optionItemHolder);
        } else {
            optionItemHolder = (OptionItemHolder) view.getTag();
        }
        optionItemHolder.text.setText(optionItem.text);
        // In shifted mode, row 0 keeps icon_menu0 and rows 1 to 5 use icon_menu2 to icon_menu6, so
        // icon_menu1 is not used; otherwise row n uses icon_menu followed by n.
        if (this.activity.useShiftedIcons) {
            // from the second row on, the icon index skips one
            switch (position) {
                case 0:
                    optionItemHolder.icon.setImageResource(NetworkUtils.getDrawableId(this.activity, "icon_menu" + position));
                    break;
                case 1:
                    optionItemHolder.icon.setImageResource(NetworkUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                case 2:
                    optionItemHolder.icon.setImageResource(NetworkUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                case 3:
                    optionItemHolder.icon.setImageResource(NetworkUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                case 4:
                    optionItemHolder.icon.setImageResource(NetworkUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
                case 5:
                    optionItemHolder.icon.setImageResource(NetworkUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
                    break;
            }
        } else {
            optionItemHolder.icon.setImageResource(NetworkUtils.getDrawableId(this.activity, "icon_menu" + position));
        }
        // Types outside 1 to 7 set no click listener here.
        switch (optionItem.type) {
            case 1:
                view.setOnClickListener(new OpenAccountClickListener(this));
                break;
            case 2:
                view.setOnClickListener(new OpenSettingsClickListener(this));
                break;
            case 3:
                view.setOnClickListener(new CheckUpdateClickListener(this));
                break;
            case 4:
                view.setOnClickListener(new LogoutOptionClickListener(this));
                break;
            case 5:
                view.setOnClickListener(new OpenLoginClickListener(this));
                break;
            case 6:
                view.setOnClickListener(new OpenRegisterClickListener(this));
                break;
            case 7:
                view.setOnClickListener(new ExitAppClickListener(this));
                break;
        }
        // A new touch listener is attached on every bind, so it carries the row's current
        // position.
        view.setOnTouchListener(new OptionItemTouchListener(this, position));
        // The list background is set again on every getView call, not just once per list.
        this.activity.listView.setBackgroundResource(2130837825);
        return view;
    }
}
