// Stand-in for the UMS pay app's entry activity (started for result with extras xml and istest), which
// cannot be had here. A billing stand-in: it pays nothing and returns at once cancelled (pay_result
// "cancel"); the pay screen then asks the server, which has the order unpaid.
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Initialize extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setResult(RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
    finish();
  }
}
