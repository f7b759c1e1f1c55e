/*
 * Animates a scroll by calling WeShopUserInfoView.applyScrollStep once per step. doInBackground
 * works out how many steps cover the distance and publishes one progress update every 10 ms.
 * onProgressUpdate then turns each update into a pixel step and shortens the last one so the total
 * equals the distance.
 */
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
		int stepNumber = params[2];
		int step = params[1];
		int distance = params[0];
		// Distance still left after this step; it is zero or negative only on the last step.
		int remaining = distance- Math.abs(step) * stepNumber;
		if (step < 0)
		{
			if (remaining > 0)
			{
				step = params[1];
			}
			else
			{
				// A negative step is shortened the same way: distance 25, step -10, third update
				// gives remaining=-5, so the step is -10+5=-5.
				step = -Math.abs(params[1]) + Math.abs(remaining);
			}
		}
		else if (remaining > 0)
		{
			step = params[1];
		}
		else
		{
			// The last step is shortened by the overshoot: distance 25, step 10, third update
			// gives remaining=-5, so it moves 5.
			step = Math.abs(params[1]) - Math.abs(remaining);
		}

		WeShopUserInfoView.applyScrollStep(this.userInfoView, step);
	}
	
	@Override
	protected final Void doInBackground(Integer[] params) {
		int distance = params[0].intValue();
		// Ceiling division: distance 25 with step 10 gives 2, and the remainder of 5 adds a third
		// step. A step of zero would divide by zero here.
		int steps = distance/Math.abs(params[1]);
		if (distance % Math.abs(params[1]) != 0)
			steps++;
		for (int k = 0; k < steps; k++)
		{
			publishProgress(new Integer[] { params[0], params[1], k + 1 });
			try
			{
				Thread.sleep(10L);
			}
			catch (InterruptedException e)
			{
				// An interrupt only skips the rest of that pause; the loop still publishes every
				// step.
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	protected final void onPreExecute() {
		// onPreExecute runs on the thread that calls execute(), normally the UI thread, so this
		// priority applies there and not to the background worker.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
