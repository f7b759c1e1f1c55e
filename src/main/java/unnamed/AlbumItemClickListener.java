/*
 * Handles a tap on an album cell by removing that entry from the shared album list. For type 1
 * entries it first clears the picker's checked flag wherever the picker path matches, so the
 * picker grid agrees with the album. It then updates the stored photo count, the count label and
 * the full adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener
{
    private AlbumAdapter adapter;
    private int position;
    
    AlbumItemClickListener(AlbumAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        if (WeShopAlbumView.getAlbumData(adapter.albumView).get(this.position).type == 1)
        {
            // paths and checked are parallel lists read at the same index, and every matching
            // index is cleared, not only the first.
            for (int i = 0; i < WeShopAlbumView.getPickerState(adapter.albumView).paths.size(); i++)
            if ((WeShopAlbumView.getPickerState(adapter.albumView).paths.get(i) + "").equals(WeShopAlbumView.getAlbumData(adapter.albumView).get(this.position).path))
                WeShopAlbumView.getPickerState(adapter.albumView).checked.set(i, false);
            WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
        }
        // The count is read after removal, so with 5 list entries a tap leaves 4, getCount gives 3
        // and the label reads 3/9.
        WeShopAlbumView.getAlbumData(adapter.albumView).remove(this.position);
        WeShopAlbumView.setPhotoCount(adapter.albumView, adapter.getCount());
        WeShopAlbumView.getImgNumView(adapter.albumView).setText(adapter.getCount() + "/9");
        WeShopAlbumView.getFullAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
