/*
 * Plays one media file on a page built in code: a title, a loading text, a hidden time text, a
 * 0–100 seek bar, and play/pause and close buttons. The activity owns the player, a single-thread
 * scheduler and a main-looper handler. The listeners (prepared, seek, play/pause, close) reach
 * these through the static getters. The source is the "url" extra or, without it, the action's
 * requestUrl; it passes through ApiClient.getImageUrl and is then prepared asynchronously.
 * onDestroy stops the scheduler, clears the handler and releases the player, in that order.
 */
package cn.zhui.client3679244;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseClickListener;

/**
 * Plays the media file the action names (requestUrl, a URL or server path; or extra "url"), with
 * play/pause, a seek bar, the time "m:ss / m:ss" and close.
 */
public class MediaPlayerActivity extends BaseActivity
{
  private final MediaPlayer player = new MediaPlayer();
  private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private TextView loadingView;
  private TextView timeView;
  private TextView titleView;
  private ImageButton playPause;
  private SeekBar progressBar;

  public static MediaPlayer getPlayer(MediaPlayerActivity a) { return a.player; }
  public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) { return a.scheduler; }
  public static Handler getHandler(MediaPlayerActivity a) { return a.handler; }
  public static View getLoadingView(MediaPlayerActivity a) { return a.loadingView; }
  public static TextView getTimeView(MediaPlayerActivity a) { return a.timeView; }
  public static TextView getTitleView(MediaPlayerActivity a) { return a.titleView; }
  public static ImageView getPlayPauseButton(MediaPlayerActivity a) { return a.playPause; }
  public static SeekBar getProgressBar(MediaPlayerActivity a) { return a.progressBar; }

  /** Milliseconds as "m:ss". */
  public static String formatTime(int ms)
  {
    // Integer division truncates and hours are not split out: 125500 ms gives "2:05", 999 ms gives
    // "0:00" and 3723000 ms gives "62:03".
    int s = ms / 1000;
    return s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LinearLayout page = new LinearLayout(this);
    page.setOrientation(LinearLayout.VERTICAL);
    page.setPadding(24, 24, 24, 24);
    titleView = new TextView(this);
    titleView.setTextSize(18);
    loadingView = new TextView(this);
    loadingView.setText(R.string.loading);
    timeView = new TextView(this);
    timeView.setVisibility(View.GONE);
    progressBar = new SeekBar(this);
    // The seek bar runs from 0 to 100 rather than over the track length in milliseconds.
    progressBar.setMax(100);
    progressBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
    LinearLayout buttons = new LinearLayout(this);
    playPause = new ImageButton(this);
    playPause.setImageResource(R.drawable.pause);
    playPause.setOnClickListener(new PlayPauseClickListener(this));
    Button close = new Button(this);
    close.setText(R.string.s_0054);
    close.setOnClickListener(new CloseClickListener(this));
    buttons.addView(playPause);
    buttons.addView(close);
    page.addView(titleView);
    page.addView(loadingView);
    page.addView(timeView);
    page.addView(progressBar);
    page.addView(buttons);
    setPage(page);
    String url = getIntent().getStringExtra("url");
    // The extra wins; the action's requestUrl is only the fallback.
    if (url == null)
      url = actionItem.requestUrl;
    // The prepared listener is set before prepareAsync, so the prepared callback cannot be missed.
    player.setOnPreparedListener(new MediaPreparedListener(this));
    try
    {
      player.setDataSource(ApiClient.getImageUrl(this, url, 0, 0));
      // prepareAsync returns at once; readiness arrives only through the prepared listener, which
      // keeps the UI thread free during buffering.
      player.prepareAsync();
    }
    catch (Exception e)
    {
      ApiClient.logError("MediaPlayer", "cannot play " + url, e);
      // If setting the source or preparing throws, the player is left unprepared and only the
      // error text replaces the loading text.
      loadingView.setText(R.string.loading_error1);
    }
  }

  @Override
  protected void onDestroy()
  {
    // The scheduler and the handler queue are cleared before release, so queued work here does not
    // start against a released player.
    scheduler.shutdownNow();
    handler.removeCallbacksAndMessages(null);
    player.release();
    super.onDestroy();
  }
}
