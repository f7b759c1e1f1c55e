/*
 * Opens or shuts a panel on the detail page by changing its height in small steps from a
 * background thread. animate() splits the total distance into ticks and publishes one progress
 * update per tick. onProgressUpdate turns each tick into a height change on the UI thread, sizing
 * the last one so the changes add up to the total exactly. onPreExecute and onPostExecute set and
 * clear the page's animating flag, and onPostExecute flips the collapsed flag when the motion
 * ends.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

/**
 * 滑入滑出动画
 */
public final class ExpandAnimationTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopDetailPageView pageView;

    ExpandAnimationTask(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * 执行动画
     */
    protected final Void doInBackground(Integer[] params) {
        // Runs on the animation's worker thread, so this sets that thread's priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        return animate(params);
    }

    protected final void onPostExecute(Void result) {
        // A panel that was open has just finished shrinking, so it is hidden before the flag is
        // flipped to collapsed.
        if (!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()) {
            WeShopDetailPageView.getExpandView(this.pageView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.pageView).booleanValue()));
        WeShopDetailPageView.setAnimating(this.pageView, false);
        super.onPostExecute(result);
    }

    /**
     * 更新进度
     */
    @Override
    protected final void onProgressUpdate(Integer[] values) {
        // values holds [total, step, tick]. The distance covered is |step| * tick and the remainder is
        // total minus that.
        int covered = Math.abs(values[1].intValue()) * values[2].intValue();
        // The last tick overshoots: with total 100 and step 15, tick 7 covers 105 and leaves -5,
        // and the else branch below yields 15 - 5 = 10, so the seven changes sum to 100.
        int remaining = values[0].intValue() - covered;
        int delta = values[1].intValue();
        if (values[1].intValue() < 0) {
            if (remaining > 0) {
                delta = values[1].intValue();
            } else {
                // Negative steps keep their sign: with total 100 and step -22, the fifth tick
                // gives -(22 - 10) = -12, for -100 overall.
                delta = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
            }
        } else if (remaining > 0) {
            delta = values[1].intValue();
        } else {
            delta = Math.abs(values[1].intValue()) - Math.abs(remaining);
        }
        WeShopDetailPageView.adjustExpandHeight(this.pageView, delta);
    }

    /**
     * 开始动画
     */
    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(this.pageView, true);
        super.onPreExecute();
    }

    /**
     * 执行动画
     */
    private Void animate(Integer... params) {
        int num;
        int circle;
        // With any other parameter count nothing is published, yet onPostExecute still flips the
        // collapsed flag.
        if (params.length == 2) {
            // The tick count is the total divided by the step size, rounded up.
            num = params[0].intValue() / Math.abs(params[1].intValue());
            if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
                num++;
            }
            int i = 0;
            while (i < num) {
                publishProgress(new Integer[]{params[0], params[1], Integer.valueOf(i+1)});
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            // Only opening steps get the rebound: it pulls back a tenth of the total in quarter
            // steps, then pushes the same amount back out.
            if (params[1].intValue() > 0) {
                int bounce = params[0].intValue() * 10 / 100;
                // With total 100 and step 15 the rebound is 10 in steps of 3, taking 4 ticks per
                // leg (3, 3, 3, then 1), so the height ends where the rebound began.
                int bounceTicks = bounce / Math.abs(params[1].intValue() / 4);
                if (bounce % Math.abs(params[1].intValue() / 4) != 0) {
                    bounceTicks++;
                }
                circle = 0;
                while (circle < bounceTicks) {
                    publishProgress(new Integer[]{Integer.valueOf(bounce), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(circle + 1)});
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    circle++;
                }
                circle = 0;
                while (circle < bounceTicks) {
                    publishProgress(new Integer[]{Integer.valueOf(bounce), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(circle + 1)});
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    circle++;
                }
            }
        }
        return null;
    }
}
