/*
 * Lets the user pick up to nine photos. pickerState holds two parallel lists, the grid's candidate
 * paths and whether each is ticked, at the same index. albumData is the strip of picked photos and
 * always ends with one type-0 placeholder entry, so the photo count is its size minus one and the
 * cap of nine is reached at size 10. tick keeps the grid and the strip in step, add serves both
 * grid taps and camera results, and showCount refreshes the "n/9" counter and the strip. Done
 * returns the strip's photos as file Uris under "SelectedPics" with result code 50000 and finishes
 * the activity.
 */
package cn.zhui.client3679244.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumPhoto;
import unnamed.AlbumViewHolder;

/**
 * The photo picker: the device's pictures to tick (at most 9), the strip of picked photos (a tap
 * removes one), the "n/9" counter, the camera, and Done, which returns "SelectedPics" (file Uris,
 * result code 50000).
 */
public class WeShopAlbumView extends LinearLayout
{
  /** The device's pictures and which are ticked. */
  public static class PickerState
  {
    /**
     * Index i of paths matches index i of checked; both lists are filled only in the constructor.
     */
    public final ArrayList<String> paths = new ArrayList<String>();
    public final ArrayList<Boolean> checked = new ArrayList<Boolean>();
  }

  private final BaseActivity activity;
  private final ArrayList<AlbumPhoto> albumData = new ArrayList<AlbumPhoto>();
  private final PickerState pickerState = new PickerState();
  private final BaseAdapter gridAdapter;
  private final AlbumAdapter fullAdapter;
  private final TextView imgNumView;
  private final TextView warningView;
  private final Animation warningAnimation = new AlphaAnimation(1f, 0f);
  /**
   * Number of picked photos, i.e. the strip's size less its placeholder.
   */
  private int photoCount;
  /**
   * Empty means no camera shot is pending, and a camera result is then ignored.
   */
  private String cameraPath = "";

  public WeShopAlbumView(BaseActivity activity, ArrayList<Uri> picked)
  {
    super(activity);
    ArrayList<String> selected = new ArrayList<String>();
    // A null picked list counts as empty; only each Uri's path is kept.
    for (int i = 0; picked != null && i < picked.size(); i++)
      selected.add(picked.get(i).getPath());
    this.activity = activity;
    setOrientation(VERTICAL);
    // Only files directly inside the public Pictures directory are read, not subfolders; a missing
    // directory or a failed listing gives no pictures.
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    File[] files = dir == null ? null : dir.listFiles();
    for (int i = 0; files != null && i < files.length; i++)
      if (files[i].getName().matches("(?i).*\\.(jpg|jpeg|png)"))
        pickerState.paths.add(files[i].getAbsolutePath());
    // A picked photo outside that directory is appended to the grid so it can show as ticked, and
    // each picked photo enters the strip in the given order.
    for (String p : selected)
    {
      if (!pickerState.paths.contains(p))
        pickerState.paths.add(p);
      albumData.add(new AlbumPhoto(1, p));
    }
    // Built only after every path is in the list, so each checked flag lines up with its path.
    for (String p : pickerState.paths)
      pickerState.checked.add(selected.contains(p));
    // The placeholder goes last; add always inserts in front of it.
    albumData.add(new AlbumPhoto(0, ""));
    warningView = new TextView(activity);
    warningView.setText(R.string.shop_album_full);
    warningView.setVisibility(INVISIBLE);
    // The warning fades from opaque to transparent over 1500 ms and is visible only while the
    // animation runs.
    warningAnimation.setDuration(1500);
    warningAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation a) { warningView.setVisibility(VISIBLE); }
      public void onAnimationEnd(Animation a) { warningView.setVisibility(INVISIBLE); }
      public void onAnimationRepeat(Animation a) {}
    });
    addView(warningView);
    GridView grid = new GridView(activity);
    grid.setNumColumns(4);
    gridAdapter = new BaseAdapter()
    {
      public int getCount() { return pickerState.paths.size(); }
      public Object getItem(int position) { return pickerState.paths.get(position); }
      public long getItemId(int position) { return position; }

      public View getView(final int position, View convertView, ViewGroup parent)
      {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        // A quarter of the screen width to match the four columns, e.g. 1080 px gives 270 px
        // cells.
        int size = WeShopAlbumView.this.activity.screenWidth / 4;
        image.setLayoutParams(new android.widget.AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Unticked pictures are drawn half transparent.
        image.setAlpha(pickerState.checked.get(position) ? 1f : 0.5f);
        WeShopAlbumView.this.activity.imageLoader.loadImage(getContext(), pickerState.paths.get(position), image, size, size, null, 5);
        image.setOnClickListener(new OnClickListener()
        {
          public void onClick(View v)
          {
            // position is captured when the cell is bound, so a reused cell taps its current
            // position.
            tick(position);
          }
        });
        return image;
      }
    };
    grid.setAdapter(gridAdapter);
    addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    GridView strip = new GridView(activity);
    strip.setNumColumns(5);
    fullAdapter = new AlbumAdapter(this);
    strip.setAdapter(fullAdapter);
    addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    LinearLayout bar = new LinearLayout(activity);
    Button camera = new Button(activity);
    camera.setText(R.string.shop_camera);
    new AlbumViewHolder(this, camera);
    bar.addView(camera);
    imgNumView = new TextView(activity);
    imgNumView.setPadding(20, 0, 20, 0);
    bar.addView(imgNumView);
    Button done = new Button(activity);
    done.setText(R.string.ok);
    done.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        ArrayList<Uri> picked = new ArrayList<Uri>();
        // Only type-1 entries are collected, so the placeholder is skipped and the strip's order
        // is kept.
        for (AlbumPhoto p : albumData)
          if (p.type == 1)
            picked.add(Uri.fromFile(new File(p.path)));
        WeShopAlbumView.this.activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
        WeShopAlbumView.this.activity.finish();
      }
    });
    bar.addView(done);
    addView(bar);
    activity.activityResultListener = new ActivityResultListener()
    {
      public void onActivityResult(int requestCode, int resultCode, Intent data)
      {
        // cameraPath must be set before the camera returns; a full strip makes add refuse and play
        // the warning, and the new photo is not added to the grid.
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK && cameraPath.length() > 0)
          add(cameraPath);
      }
    };
    showCount();
  }

  /** Ticks or unticks the device picture at position; past 9 photos the warning plays instead. */
  private void tick(int position)
  {
    String path = pickerState.paths.get(position);
    if (pickerState.checked.get(position))
    {
      pickerState.checked.set(position, false);
      // Removes every strip entry with this path; i-- rechecks the index that the next entry has
      // shifted into.
      for (int i = 0; i < albumData.size(); i++)
        if (albumData.get(i).type == 1 && albumData.get(i).path.equals(path))
          albumData.remove(i--);
      showCount();
    }
    else if (add(path))
      pickerState.checked.set(position, true);
    // Redraws the grid so the changed cell's transparency updates.
    gridAdapter.notifyDataSetChanged();
  }

  /** Adds a photo before the strip's end; false (and the warning) when 9 are picked. */
  private boolean add(String path)
  {
    // Size 10 means nine photos plus the placeholder, so a tenth is refused.
    if (albumData.size() >= 10)
    {
      warningView.startAnimation(warningAnimation);
      return false;
    }
    // Inserting at size - 1 puts the photo just before the placeholder, e.g. at index 2 when the
    // size is 3.
    albumData.add(albumData.size() - 1, new AlbumPhoto(1, path));
    showCount();
    return true;
  }

  private void showCount()
  {
    photoCount = albumData.size() - 1;
    imgNumView.setText(photoCount + "/9");
    fullAdapter.notifyDataSetChanged();
  }

  public static BaseActivity getActivity(WeShopAlbumView v) { return v.activity; }
  public static ArrayList<AlbumPhoto> getAlbumData(WeShopAlbumView v) { return v.albumData; }
  public static PickerState getPickerState(WeShopAlbumView v) { return v.pickerState; }
  public static BaseAdapter getGridAdapter(WeShopAlbumView v) { return v.gridAdapter; }
  public static AlbumAdapter getFullAdapter(WeShopAlbumView v) { return v.fullAdapter; }
  public static TextView getImgNumView(WeShopAlbumView v) { return v.imgNumView; }
  public static void setPhotoCount(WeShopAlbumView v, int n) { v.photoCount = n; }
  public static String getCameraPath(WeShopAlbumView v) { return v.cameraPath; }
  public static void setCameraPath(WeShopAlbumView v, String p) { v.cameraPath = p; }
  public static TextView getWarningView(WeShopAlbumView v) { return v.warningView; }
  public static Animation getWarningAnimation(WeShopAlbumView v) { return v.warningAnimation; }
}
