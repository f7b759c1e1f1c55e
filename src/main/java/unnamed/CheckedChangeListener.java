package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3679244.view.ActionView;

/**
 * Keeps one entry per field name holding a comma-terminated list of checked option values, such as
 * "a,b,".
 */
public final class CheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  private ActionView view;
  private FieldItem item;

  public CheckedChangeListener(ActionView view, FieldItem item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked)
  {
    CatalogOption tag = (CatalogOption)button.getTag();
    if (checked)
    {
      boolean found = false;
      if ((ActionView.getCheckedValues(this.view) != null) && (ActionView.getCheckedValues(this.view).size() > 0))
      {
        for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++)
        {
          found |= ((StringPair)ActionView.getCheckedValues(this.view).get(i)).key.equals(this.item.name);
          // A value is appended only when it is not already one of the list's values.
          if ((((StringPair)ActionView.getCheckedValues(this.view).get(i)).key.equals(this.item.name)) && (("," + ((StringPair)ActionView.getCheckedValues(this.view).get(i)).value).indexOf("," + tag.value + ",") < 0))
          {
            StringPair pair = (StringPair)ActionView.getCheckedValues(this.view).get(i);
            pair.value = (pair.value + tag.value + ",");
          }
        }
      }
      if (!found)
      {
        // With no entry for this field yet, the field gets a new entry holding just this value.
        ActionView.getCheckedValues(this.view).add(new StringPair(this.view, this.item.name, tag.value + ","));
      }
    }
    else
    {
      for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++)
      {
        if ((((StringPair)ActionView.getCheckedValues(this.view).get(i)).key.equals(this.item.name)) && (((StringPair)ActionView.getCheckedValues(this.view).get(i)).value.indexOf(tag.value) >= 0))
        {
          StringPair pair = (StringPair)ActionView.getCheckedValues(this.view).get(i);
          // Unchecking removes that whole value together with its trailing comma, so "a,b," becomes
          // "a," and "ab,b," becomes "ab,".
          pair.value = ("," + pair.value).replace("," + tag.value + ",", ",").substring(1);
        }
      }
    }
  }
}
