/*
 * Feeds a grid with up to MAX picked pictures, then one trailing cell. Each picture cell shows its
 * upload percentage. The trailing cell offers adding more only while fewer than MAX are picked.
 * getPic exposes each Pic so its progress can be changed in place.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.view.WeShopEvaluationView;

/** The pictures picked for a review (up to 9) with their upload progress, then an "add" cell. */
public class EvaluationPicAdapter extends BaseAdapter
{
  public static final int MAX = 9;
  private final WeShopEvaluationView view;
  private final ArrayList<Pic> pics = new ArrayList<Pic>();

  /** A picked picture and how much of it has been uploaded (100 = stored). */
  public static class Pic
  {
    public Parcelable source;
    public int progress;
  }

  public EvaluationPicAdapter(WeShopEvaluationView view, ArrayList<Parcelable> selected)
  {
    this.view = view;
    // Entries past the first MAX in selected are dropped.
    for (int i = 0; i < selected.size() && i < MAX; i++)
    {
      Pic p = new Pic();
      p.source = selected.get(i);
      pics.add(p);
    }
  }

  public Pic getPic(int n)
  {
    return pics.get(n);
  }

  public int getCount()
  {
    // One more than the pictures, for the trailing cell; with 9 pictures the count is 10.
    return pics.size() + 1;
  }

  public Object getItem(int position)
  {
    // The trailing position has no Pic and returns null.
    return position < pics.size() ? pics.get(position) : null;
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (position == pics.size())
    {
      TextView add = new TextView(parent.getContext());
      // At MAX the trailing cell is blank and gets no click listener, so nothing more can be
      // added.
      add.setText(pics.size() < MAX ? "+" : "");
      if (pics.size() < MAX)
        add.setOnClickListener(new PicSelectClickListener(view));
      return add;
    }
    // A new TextView is made on every call; convertView is not reused.
    TextView text = new TextView(parent.getContext());
    text.setText(pics.get(position).progress + "%");
    return text;
  }
}
