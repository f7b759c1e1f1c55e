/*
 * Lets the user pick a file, starting at the external storage root. show fills two parallel lists,
 * the File objects and their labels, so a click position indexes both. A click on a folder
 * refreshes the list in place. A click on a file finishes the activity with its file URI as the
 * result.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Picks a file from storage: folders open, a file is handed back as the result's data. */
public class FileListActivity extends Activity
{
  private ListView list;
  private File dir;
  private final ArrayList<File> files = new ArrayList<File>();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    list = new ListView(this);
    setContentView(list);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // The position maps straight into files because it was filled in the same order as names.
        File f = files.get(position);
        if (f.isDirectory())
          show(f);
        else
        {
          setResult(RESULT_OK, new Intent().setData(Uri.fromFile(f)));
          finish();
        }
      }
    });
    show(Environment.getExternalStorageDirectory());
  }

  private void show(File folder)
  {
    dir = folder;
    setTitle(folder.getPath());
    files.clear();
    ArrayList<String> names = new ArrayList<String>();
    // A parent entry labeled ".." comes first when the folder has one; the root has none.
    if (folder.getParentFile() != null)
    {
      files.add(folder.getParentFile());
      names.add("..");
    }
    // listFiles returns null for a folder that cannot be read, which leaves only "..".
    File[] children = folder.listFiles();
    if (children != null)
    {
      // Sorted by path name, as File's natural ordering compares paths.
      Arrays.sort(children);
      for (File f : children)
      {
        files.add(f);
        // A trailing "/" marks folders in the list.
        names.add(f.getName() + (f.isDirectory() ? "/" : ""));
      }
    }
    list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
  }
}
