/*
 * Saves the vibrate checkbox state and sets the summary to the on or off string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3679244.LocalSettingsActivity;
import cn.zhui.client3679244.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibrateChangeListener(LocalSettingsActivity a, CheckBoxPreference p) {
		activity = a;
		preference = p;
	}

	public final boolean onPreferenceChange(Preference p, Object o) {
		// The summary is chosen from the incoming value, because this callback runs before the
		// checkbox holds the new state.
		preference.setSummary((Boolean)o ? activity.getString(R.string.xx_switch_on) : activity.getString(R.string.xx_switch_off));

		SharedPreferences prefs = activity.getSharedPreferences("cn.zhui.client3679244_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The value is stored under "vibrate" in the shared settings file, and commit() writes
		// synchronously.
		editor.putBoolean("vibrate", (Boolean)o);
		editor.commit();

		return true;
	}
}
