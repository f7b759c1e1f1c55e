package cn.zhui.client3679244;

import android.app.Activity;

/**
 * PLACEHOLDER written by the shop area so its pages compile before sharing (issue 5) lands:
 * on merge, keep the other side's ShareActivity and drop this file.
 */
public class ShareActivity extends Activity
{
}
