/*
 * Shows one level of the region picker as a list, filled by a CityListAdapter from the cities in
 * the cityListInfo extra. The constructor reads the level and the path already picked from the
 * intent, creates a progress dialog, and hands this view and the host activity to the adapter. The
 * activity's result listener is replaced with SelectCityResultListener, which reaches the level,
 * path and dialog through the static getters.
 */
package cn.zhui.client3679244.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the region picker (action 200005, extras cityListInfo, level, preCity). Rows before index
 * level are the path picked so far (back rows); a pick at level 2 returns 10000 with preCity.
 */
public class WeShopSelectCityView extends ListView
{
  private final BaseActivity activity;
  private final int level;
  private final ArrayList preCities;
  private final Dialog progressDialog;

  public WeShopSelectCityView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    Intent in = activity.getIntent();
    // Defaults to 0 when the extra is absent.
    level = in.getIntExtra("level", 0);
    ArrayList pre = in.getParcelableArrayListExtra("preCity");
    // A missing preCity extra becomes an empty list, so getPreCities never returns null.
    preCities = pre == null ? new ArrayList() : pre;
    progressDialog = LoadingDialog.create(activity);
    CityListResponse list = (CityListResponse) in.getSerializableExtra("cityListInfo");
    // A missing cityListInfo extra gives the adapter an empty list, so the screen shows no rows
    // instead of failing.
    setAdapter(new CityListAdapter(this, activity, list == null ? new ArrayList() : list.cities));
    activity.activityResultListener = new SelectCityResultListener(this);
  }

  public static BaseActivity getActivity(WeShopSelectCityView v)
  {
    return v.activity;
  }

  public static int getLevel(WeShopSelectCityView v)
  {
    return v.level;
  }

  public static ArrayList getPreCities(WeShopSelectCityView v)
  {
    return v.preCities;
  }

  public static Dialog getProgressDialog(WeShopSelectCityView v)
  {
    return v.progressDialog;
  }
}
