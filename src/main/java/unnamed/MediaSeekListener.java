/*
 * Seeks the media player when the user drags the seek bar. Progress changes made by code are
 * ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3679244.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;

	public MediaSeekListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		if (fromUser) {
			// Progress is scaled to the track length. With max 1000, progress 250 and a duration
			// of 200000 ms, playback seeks to 50000.
			double seek = ((double)progress)/bar.getMax();
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(seek * MediaPlayerActivity.getPlayer(activity).getDuration()));
			bar.setProgress(progress);
		}
	}

	public final void onStartTrackingTouch(SeekBar bar) {
	}

	public final void onStopTrackingTouch(SeekBar bar) {
	}
}
