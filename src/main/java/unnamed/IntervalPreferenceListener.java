/*
 * Reacts to a change of the polling-interval list preference. It finds the chosen value among the
 * activity's interval values and shows the matching name as the summary. It saves the value under
 * the key "interval" in the app's preferences file. When the PushType string resource is "http",
 * it restarts CheckNewService by stopping and then starting it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3679244.CheckNewService;
import cn.zhui.client3679244.LocalSettingsActivity;
import cn.zhui.client3679244.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference intervalPreference;
	
	public IntervalPreferenceListener(LocalSettingsActivity localSettingsActivity, ListPreference intervalPreference) {
		this.activity = localSettingsActivity;
		this.intervalPreference = intervalPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		int i;
		// Only the first three interval values are searched; a match at index 1 shows
		// intervalNames[1]. With no match, the loop ends with i equal to 3.
		for (i = 0; i < 3; i++) {
			if (activity.intervalValues[i].equals(newValue)) {
				break;
			}
		}
		intervalPreference.setSummary(activity.intervalNames[i]);
		
		// Committed synchronously so the restarted service can read the new value.
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client3679244_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		
		// restart the polling service when http polling option is used
		if (activity.getString(R.string.PushType).equals("http")) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		
		// Returning true lets the preference also store the new value itself.
		return true;
	}

}
