/*
 * Feeds the album list held by WeShopAlbumView into an adapter-backed widget, one cell per entry
 * except the last list entry. Each cell reuses its inflated view through a tag that holds its
 * ImageView. The photo image is loaded only for entries of type 1. Each cell gets a click listener
 * bound to its position, and tapping the cell removes that entry from the shared list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3679244.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter
{
    final WeShopAlbumView albumView;

    public AlbumAdapter(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    @Override
    public final Object getItem(int position)
    {
        return WeShopAlbumView.getAlbumData(albumView).get(position);
    }

    @Override
    public final int getCount()
    {
        // Reports one less than the album list size, so the final list entry never gets a cell:
        // with 4 entries the widget shows positions 0 to 2, and an empty list gives -1.
        return -1 + WeShopAlbumView.getAlbumData(albumView).size();
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	AlbumPhoto photo = WeShopAlbumView.getAlbumData(albumView).get(position);
        // A null entry skips all setup, and convertView is returned as it was passed in.
        if (photo != null)
        {
        	ImageView img;
        	// The tag caches the ImageView so recycled views skip findViewById; a recycled view
        	// without a tag is treated as new and inflated again.
        	if (convertView == null || convertView.getTag() == null)
	    	{
        		// new Image view and set tag
	    		convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(2130903213, null);
	    		img = (ImageView)convertView.findViewById(2131361890);
	    		convertView.setTag(img);
	    	}
            else 
            {
            	img = (ImageView) convertView.getTag();
            }
        	
            if (photo.type == 1)
            {
            	// Concatenating an empty string turns the path into a String for the loader call.
            	WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), photo.path + "", img, null, 0, 0, null, 5);            
            }
            // A fresh listener is set on every call because a recycled view can now stand for a
            // different position.
            convertView.setOnClickListener(new AlbumItemClickListener(this, position));                	
        }        
        return convertView;
    }
}
