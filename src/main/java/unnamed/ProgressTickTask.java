/*
 * Run every second by MediaPreparedListener's schedule; it only posts a ProgressUpdateTask to the
 * activity handler, where the views are updated.
 */
package unnamed;

import cn.zhui.client3679244.MediaPlayerActivity;

final class ProgressTickTask implements Runnable {

    final MediaPreparedListener preparedListener;

    ProgressTickTask(MediaPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(this.preparedListener.activity).post(new ProgressUpdateTask(this));
    }
}
