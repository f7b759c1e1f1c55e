/*
 * Runs once the media player is ready. It swaps the loading view for the time view, sets the title
 * text, starts playback and schedules a ProgressTickTask on the activity's scheduler every second,
 * the first run one second later.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3679244.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        player.start();
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTickTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
