/*
 * Builds the settings screen in code: two checkboxes and three lists, each seeded from the shared
 * preferences file and given its own change listener, which receives the activity and the
 * preference. Each key passed to setKey is also the name under which the preference stores its
 * value. The interval names and values are loaded into public fields before any preference is
 * built. The hour lists use one generated array for both their names and their values.
 */
package cn.zhui.client3679244;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings (preferences file cn.zhui.client3679244_preferences): background notification,
 * vibrate, quiet hours start and end ("HH:00"), poll interval in minutes.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
  public String[] intervalValues;
  public String[] intervalNames;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The two arrays must line up by position: the name at index i labels the value at index i.
    intervalValues = getResources().getStringArray(R.array.acc_interval_values);
    intervalNames = getResources().getStringArray(R.array.acc_interval_names);
    SharedPreferences prefs = getSharedPreferences("cn.zhui.client3679244_preferences", MODE_PRIVATE);
    PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

    CheckBoxPreference bg = check(screen, prefs, "bgnotification", R.string.acc_bgnotification);
    bg.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, bg));
    CheckBoxPreference vibrate = check(screen, prefs, "vibrate", R.string.acc_vibrate);
    vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));

    String[] hours = new String[24];
    // Zero-pads single digits: i = 7 gives "07:00", i = 13 gives "13:00", for 24 entries from
    // "00:00" to "23:00".
    for (int i = 0; i < 24; i++)
      hours[i] = (i < 10 ? "0" : "") + i + ":00";
    // The same array serves as names and values, so the stored value is the "HH:00" text itself.
    ListPreference start = list(screen, prefs, "starttime", R.string.acc_starttime, hours, hours);
    start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
    ListPreference end = list(screen, prefs, "endtime", R.string.acc_endtime, hours, hours);
    end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
    ListPreference interval = list(screen, prefs, "interval", R.string.acc_interval, intervalNames, intervalValues);
    interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
    setPreferenceScreen(screen);
  }

  private CheckBoxPreference check(PreferenceScreen screen, SharedPreferences prefs, String key, int title)
  {
    CheckBoxPreference p = new CheckBoxPreference(this);
    p.setKey(key);
    p.setTitle(title);
    screen.addPreference(p);
    // A missing key reads as false, so a fresh install starts unchecked; the summary is then
    // picked from that state.
    p.setChecked(prefs.getBoolean(key, false));
    p.setSummary(p.isChecked() ? R.string.xx_switch_on : R.string.xx_switch_off);
    return p;
  }

  private ListPreference list(PreferenceScreen screen, SharedPreferences prefs, String key, int title, String[] names,
      String[] values)
  {
    ListPreference p = new ListPreference(this);
    p.setKey(key);
    p.setTitle(title);
    p.setDialogTitle(title);
    p.setEntries(names);
    p.setEntryValues(values);
    screen.addPreference(p);
    // With nothing stored, the list keeps no summary at all.
    String value = prefs.getString(key, null);
    if (value != null)
      p.setSummary(key.equals("interval") ? p.getEntry() : value + getString(R.string.xx_watching));
    return p;
  }
}
