/*
 * Animates a scroll in fixed-size steps. doInBackground splits a total distance into steps and
 * publishes one progress update per step. Each update computes that step's signed offset and
 * passes it to BaseActivity.scrollStep. The activity's animating flag is set before the run and
 * cleared after it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3679244.BaseActivity;

public final class BatchProgressTask extends AsyncTask {
	private BaseActivity activity;

	public BatchProgressTask(BaseActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] args) {
		Integer[] o = (Integer[])args;

		// args[0] is the total distance and args[1] the signed step size, and the step count
		// rounds up. For example, total 250 and step -100 give 2 full steps plus 1 for the
		// remainder of 50, so 3. A step of zero throws ArithmeticException.
		int count = o[0].intValue() / Math.abs(o[1].intValue());
		int r = o[0].intValue() % Math.abs(o[1].intValue());
		if (r != 0) count++;

		for (int i = 0; i < count; ++i) {
			Integer[] result = new Integer[3];
			result[0] = o[0];
			result[1] = o[1];
			result[2] = i+1;

			publishProgress(result);
		}

		return null;
	}

	protected final void onPostExecute(Object result) {
		Void r = (Void)result;

		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(r);
	}

	protected final void onProgressUpdate(Object[] values) {
		Integer[] result = (Integer[])values;

		// Full steps move by the step itself, and the last step moves only what is left. With 250
		// and -100: step 1 has rd 150 and moves -100, step 2 has rd 50 and moves -100, and step 3
		// has rd -50 and moves -(100-50) = -50, for a total of -250.
		int d = Math.abs(result[1].intValue()) * result[2].intValue();
		int rd = result[0].intValue() - d;

		int to = 0;
		if (result[1].intValue() < 0) {
			if (rd > 0) to = result[1].intValue();
			else        to = -(Math.abs(result[1].intValue()) - Math.abs(rd));

		} else {
			if (rd > 0) to = result[1].intValue();
			else        to = Math.abs(result[1].intValue()) - Math.abs(rd);
		}

		BaseActivity.scrollStep(activity, to);
	}

	protected final void onPreExecute() {
		BaseActivity.setAnimating(activity, true);

		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
