package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A built form field: its view, its item and (for a catalog) the options in the spinner's order. */
public class FormField
{
  public View view;
  public FieldItem item;
  public ArrayList<CatalogOption> options;

  public FormField(View view, FieldItem item, ArrayList<CatalogOption> options)
  {
    this.view = view;
    this.item = item;
    this.options = options;
  }
}
