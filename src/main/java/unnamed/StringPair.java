/*
 * Mutable pair of string key and value with public fields.
 */
package unnamed;

import cn.zhui.client3679244.view.ActionView;

public final class StringPair
{
  public String key;
  public String value;

  public StringPair(ActionView view, String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}
