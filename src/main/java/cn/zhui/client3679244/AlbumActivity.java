package cn.zhui.client3679244;

import android.app.Activity;

/**
 * PLACEHOLDER written by the shop area so its pages compile before the picture album (issue 9) lands:
 * on merge, keep the other side's AlbumActivity and drop this file.
 */
public class AlbumActivity extends Activity
{
}
