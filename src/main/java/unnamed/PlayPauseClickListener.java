/*
 * Click listener that toggles playback: while playing it shows the play icon and pauses, otherwise
 * it shows the pause icon and starts. It reads isPlaying at click time, so the toggle follows the
 * player's real state.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MediaPlayerActivity;
import cn.zhui.client3679244.R;

public final class PlayPauseClickListener implements android.view.View.OnClickListener {

   private MediaPlayerActivity activity;

   public PlayPauseClickListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      if(MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
         MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.play);
         MediaPlayerActivity.getPlayer(this.activity).pause();
         return;
      }

      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.pause);
      MediaPlayerActivity.getPlayer(this.activity).start();
   }
}
