/*
 * General listener for the map SDK that logs each reported error code with ApiClient and warns the
 * user with a long network-error toast. A network-state report always shows the toast. A
 * permission report shows it only for code 0, which also clears the application's
 * permissionGranted flag.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.R;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkErrorListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int iError) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + iError);
		if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
		}
	}
}
