/*
 * Stores the end time chosen in a list preference and shows it in the preference summary.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3679244.LocalSettingsActivity;
import cn.zhui.client3679244.R;

public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimeChangeListener(LocalSettingsActivity a, ListPreference p) {
		activity = a;
		preference = p;
	}

	public final boolean onPreferenceChange(Preference p, Object o) {
		// The new value arrives as the selected String. It is shown followed by a suffix string
		// from resources.
		preference.setSummary((String)o + activity.getString(R.string.xx_watching));

		SharedPreferences prefs = activity.getSharedPreferences("cn.zhui.client3679244_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The value is saved under "endtime" in the shared settings file, and commit() writes
		// synchronously. Returning true lets the preference keep the value too.
		editor.putString("endtime", (String)o);
		editor.commit();

		return true;
	}
}
