/*
 * Crops the image to a circle at draw time by clipping the canvas.
 */
package cn.zhui.client3679244.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image drawn inside a circle (avatars). */
public class RoundImageView extends ImageView
{
  private final Path clip = new Path();

  public RoundImageView(Context context)
  {
    this(context, null);
  }

  public RoundImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setScaleType(ScaleType.CENTER_CROP);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    clip.reset();
    // The circle sits at the centre with half the shorter side as radius, e.g. 200 by 100 gives
    // radius 50 at (100, 50); it is rebuilt on each draw so size changes are followed.
    clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
    canvas.save();
    canvas.clipPath(clip);
    super.onDraw(canvas);
    // Restores the canvas so the clip does not reach later drawing.
    canvas.restore();
  }
}
