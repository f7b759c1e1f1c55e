/*
 * Refreshes the time label and the progress bar from the player, but only while it plays, so a
 * paused player leaves the last values shown.
 */
package unnamed;

import cn.zhui.client3679244.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {

    private ProgressTickTask ticker;

    ProgressUpdateTask(ProgressTickTask ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void run() {
        if(MediaPlayerActivity.getPlayer(ticker.preparedListener.activity).isPlaying()) {
            float currentPos = MediaPlayerActivity.getPlayer(ticker.preparedListener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(ticker.preparedListener.activity).getDuration();
            MediaPlayerActivity.getTimeView(ticker.preparedListener.activity).setText(MediaPlayerActivity.formatTime((int)currentPos) + " / " + MediaPlayerActivity.formatTime(duration));
            // The position is a float, so the division keeps its fraction: 30000 of 120000 ms with
            // max 100 sets the bar to 25, where integer division would give 0.
            MediaPlayerActivity.getProgressBar(ticker.preparedListener.activity).setProgress((int)(currentPos / duration * MediaPlayerActivity.getProgressBar(ticker.preparedListener.activity).getMax()));
        }
    }
}
