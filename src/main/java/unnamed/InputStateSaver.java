/*
 * Saves the form's current input into a Bundle, keyed by each field's item name. EditText fields
 * store their text and Spinner fields store their selected position; other field views are
 * skipped. If two fields share a name, the later one overwrites the earlier.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3679244.view.ActionView;

public final class InputStateSaver
  implements BundleSaver
{
  private ActionView view;

  public InputStateSaver(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void saveState(Bundle bundle)
  {
    for (FormField field : ActionView.getFormFields(this.view))
    {
      if ((field.view instanceof EditText))
        bundle.putString(field.item.name, ((EditText)field.view).getText().toString());
      else if ((field.view instanceof Spinner))
        bundle.putInt(field.item.name, ((Spinner)field.view).getSelectedItemPosition());
    }
  }
}
