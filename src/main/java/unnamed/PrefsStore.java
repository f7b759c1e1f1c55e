/*
 * Wraps SharedPreferences so that each put writes at once through commit, which blocks the caller
 * until the write is done; reads go straight to the preferences.
 */
package unnamed;

import android.content.SharedPreferences;

/** SharedPreferences that save on each put. */
public class PrefsStore
{
  private SharedPreferences prefs;

  public PrefsStore(SharedPreferences prefs)
  {
    this.prefs = prefs;
  }

  public String getString(String key, String def)
  {
    return prefs.getString(key, def);
  }

  public void putString(String key, String value)
  {
    prefs.edit().putString(key, value).commit();
  }

  public void putBoolean(String key, boolean value)
  {
    prefs.edit().putBoolean(key, value).commit();
  }
}
