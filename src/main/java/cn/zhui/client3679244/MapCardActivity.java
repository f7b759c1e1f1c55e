/*
 * Shows one place's card. onCreate keeps the base class's default image as a placeholder and hands
 * the page to MapCardHeaderView. The views that the header view builds are stored and read back
 * through the static setters and getters. startLoading fetches the card on a new thread and posts
 * the result to the main-looper handler: on success it stores the card and runs MapCardInitTask,
 * and on failure it shows an alert.
 */
package cn.zhui.client3679244;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.MapCardHeaderView;
import unnamed.MapCardInitTask;
import unnamed.MediaReply;

/** A place's card (loaded by the action's source id): picture, title, address, phone to dial, unit, map. */
public class MapCardActivity extends BaseActivity
{
  public Bitmap placeholder;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Starts as an empty card, so getCard never returns null before a load finishes.
   */
  private MediaReply.MapCard card = new MediaReply.MapCard();
  private ImageView cardImage;
  private TextView titleView, addressView, telView, unitView;

  public static MediaReply.MapCard getCard(MapCardActivity a) { return a.card; }
  public static int getImageWidth(MapCardActivity a) { return a.screenWidth; }
  /**
   * Half the screen width gives a 2:1 picture area, e.g. a width of 720 gives a height of 360.
   */
  public static int getImageHeight(MapCardActivity a) { return a.screenWidth / 2; }
  public static ImageView getCardImageView(MapCardActivity a) { return a.cardImage; }
  public static TextView getTitleView(MapCardActivity a) { return a.titleView; }
  public static TextView getAddressView(MapCardActivity a) { return a.addressView; }
  public static TextView getTelView(MapCardActivity a) { return a.telView; }
  public static TextView getUnitView(MapCardActivity a) { return a.unitView; }
  /** The phone number is the dial button. */
  public static View getDialButton(MapCardActivity a) { return a.telView; }
  public static void setCardImage(MapCardActivity a, ImageView v) { a.cardImage = v; }
  public static void setTitleView(MapCardActivity a, TextView v) { a.titleView = v; }
  public static void setAddressView(MapCardActivity a, TextView v) { a.addressView = v; }
  public static void setTelView(MapCardActivity a, TextView v) { a.telView = v; }
  public static void setUnitView(MapCardActivity a, TextView v) { a.unitView = v; }

  /** The map area gets a map view. */
  public static void setMapLayout(MapCardActivity a, RelativeLayout v)
  {
    // The map view fills the whole layout it is placed in.
    v.addView(new MapView(a), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  /** Loads the card, then fills the views. */
  public static void startLoading(final MapCardActivity a)
  {
    // The request runs off the main thread; each outcome is posted back to the handler, because
    // views may only be touched on the main thread.
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final MediaReply reply = ApiClient.loadMedia(a, "/map/MapCard", a.actionItem.sourceId);
          if (reply.status.success)
          {
            // The card is stored before MapCardInitTask is posted, so the task finds the new card
            // through getCard.
            a.card = reply.card;
            a.handler.post(new MapCardInitTask(a));
          }
          else
            a.handler.post(new Runnable()
            {
              public void run()
              {
                // A server-side failure shows the server's own message together with its status.
                ActionDispatcher.showAlert(a, reply.status.message, reply.status);
              }
            });
        }
        catch (final Exception e)
        {
          // Any exception ends here, including a reply without a status, and the user sees the
          // generic network error string.
          a.handler.post(new Runnable()
          {
            public void run()
            {
              ActionDispatcher.showAlert(a, a.getString(R.string.network_error), null);
            }
          });
        }
      }
    }).start();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Set before setPage, so the placeholder is already in place while MapCardHeaderView is built.
    placeholder = defaultImage;
    setPage(new MapCardHeaderView(this, this));
  }
}
