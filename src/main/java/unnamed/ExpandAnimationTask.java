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
    protected final Void doInBackground(Integer[] arg0) {
        // Runs on the animation's worker thread, so this sets that thread's priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        return animate(arg0);
    }

    protected final void onPostExecute(Void result) {
        // isCollapsed still holds the pre-animation state here. After collapsing, the view is
        // hidden before the flag flips.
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
    protected final void onProgressUpdate(Integer[] t) {
        // t holds [total, step, tick]. The distance covered is |step| * tick and the remainder is
        // total minus that.
        int i = Math.abs(t[1].intValue()) * t[2].intValue();
        int j = t[0].intValue() - i;
        int k = t[1].intValue();
        // Full steps are used until the last tick, which moves only what is left. Total 100 with
        // step 15: six ticks of 15, then 10. With step -22: four ticks of -22, then -12.
        if (t[1].intValue() < 0) {
            if (j > 0) {
                k = t[1].intValue();
            } else {
                k = -(Math.abs(t[1].intValue()) - Math.abs(j));
            }
        } else if (j > 0) {
            k = t[1].intValue();
        } else {
            k = Math.abs(t[1].intValue()) - Math.abs(j);
        }
        WeShopDetailPageView.adjustExpandHeight(this.pageView, k);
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
        // Anything other than 2 parameters does nothing. The step must be non-zero or the division
        // throws.
        int num;
        int circle;
        if (params.length == 2) {
            // Tick count is the ceiling of total / |step|. For example, 100 / 15 gives 7.
            num = params[0].intValue() / Math.abs(params[1].intValue());
            if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
                num++;
            }
            int i = 0;
            while (i < num) {
                publishProgress(new Integer[]{params[0], params[1], Integer.valueOf(i+1)});
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException localInterruptedException) {
                    localInterruptedException.printStackTrace();
                }
                i++;
            }
            // Expansion only: a bounce of 10% of the height, pulled back at step/4 and then pushed
            // out again, for a net change of zero. Height 200 with step 15 gives 20 px in ticks of
            // 3, 3, 3, 3, 3, 3, 2. |step| must be at least 4.
            if (params[1].intValue() > 0) {
                int j = params[0].intValue() * 10 / 100;
                int k = j / Math.abs(params[1].intValue() / 4);
                if (j % Math.abs(params[1].intValue() / 4) != 0) {
                    k++;
                }
                circle = 0;
                while (circle < k) {
                    publishProgress(new Integer[]{Integer.valueOf(j), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(circle + 1)});
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException localInterruptedException1) {
                        localInterruptedException1.printStackTrace();
                    }
                    circle++;
                }
                circle = 0;
                while (circle < k) {
                    publishProgress(new Integer[]{Integer.valueOf(j), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(circle + 1)});
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException localInterruptedException2) {
                        localInterruptedException2.printStackTrace();
                    }
                    circle++;
                }
            }
        }
        return null;
    }
}
