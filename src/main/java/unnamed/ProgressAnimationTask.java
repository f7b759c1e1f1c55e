package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3679244.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask<Integer, Integer, Void> {

	private WeShopUserInfoView userInfoView;
	
	ProgressAnimationTask(WeShopUserInfoView weShopUserInfoView) {
		this.userInfoView = weShopUserInfoView;
	}
	
	// params: total distance, step size (signed), step number
	@Override
	protected final void onProgressUpdate(Integer[] params) {
		int l = params[2];
		int i = params[1];
		int j = params[0];
		// This is the distance left after this step. It is zero or negative only on the last step.
		int k = j- Math.abs(i) * l;
		if (i < 0)
		{
			if (k > 0)
			{
				i = params[1];
			}
			else
			{
				int m = -Math.abs(params[1]);
				int n = Math.abs(k);
				i = m + n;
			}
		}
		else if (k > 0)
		{
			i = params[1];
		}
		else
		{
			// The last step is shortened by the overshoot: distance 25, step 10, third update
			// gives k=-5, so it moves 5.
			i = Math.abs(params[1]) - Math.abs(k);
		}

		WeShopUserInfoView.applyScrollStep(this.userInfoView, i);
	}
	
	@Override
	protected final Void doInBackground(Integer[] params) {
		int i = params[0].intValue();
		// The step count rounds up, so 25/10 gives 3 updates. The step size must be nonzero.
		int j = i/Math.abs(params[1]);
		if (i % Math.abs(params[1]) != 0)
			j++;
		for (int k = 0; k < j; k++)
		{
			publishProgress(new Integer[] { params[0], params[1], k + 1 });
			try
			{
				// About 10 ms between updates paces the animation.
				Thread.sleep(10L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	protected final void onPreExecute() {
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
