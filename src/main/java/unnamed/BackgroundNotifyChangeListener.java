/*
 * Turns background notifications on or off when the settings checkbox changes. A string resource
 * picks the mechanism: "http" means a polling service and "socket" means a push service. The
 * matching service is started or stopped, and then the checkbox summary and the stored flag are
 * updated. Any other resource value starts or stops no service, but the summary and flag are still
 * updated.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3679244.CheckNewService;
import cn.zhui.client3679244.LocalSettingsActivity;
import cn.zhui.client3679244.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotifyChangeListener(LocalSettingsActivity a, CheckBoxPreference p) {
		activity = a;
		preference = p;
	}

	public final boolean onPreferenceChange(Preference p, Object o) {
		// This is the same preferences file that the start-time, end-time and vibrate listeners
		// write. commit() writes synchronously before returning.
		SharedPreferences prefs = activity.getSharedPreferences("cn.zhui.client3679244_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// The new checkbox state arrives as a Boolean. True means the user has just enabled
		// background notifications.
		if((Boolean)o) {
			if(activity.getString(R.string.xx_system_notification_type).equals("http")) {
				activity.startService(new Intent(activity, CheckNewService.class));
			}

			// The two checks are independent, so a service is affected only when the resource
			// equals "http" or "socket".
			if(activity.getString(R.string.xx_system_notification_type).equals("socket")) {
				activity.startService(new Intent(activity, TuisongService.class));
			}

			preference.setSummary(activity.getString(R.string.xx_switch_on));
			editor.putBoolean("bgnotification", true);
			editor.commit();

		} else {
			if(activity.getString(R.string.xx_system_notification_type).equals("http")) {
				activity.stopService(new Intent(activity, CheckNewService.class));
			}

			if(activity.getString(R.string.xx_system_notification_type).equals("socket")) {
				activity.stopService(new Intent(activity, TuisongService.class));
			}

			preference.setSummary(activity.getString(R.string.xx_switch_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}

		// Returning true lets the preference accept the new value as well.
		return true;
	}
}
