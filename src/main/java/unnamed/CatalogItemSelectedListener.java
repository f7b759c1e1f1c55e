package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.ActionView;

import java.util.ArrayList;

/**
 * When the source spinner changes, reloads the options of the dependent catalog field from the
 * server. It fetches where it is called, so its caller runs it on a worker thread (ActionView's
 * CatalogLoad); the refill and the toasts go to the view's thread.
 */
public final class CatalogItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final ActionView actionView;
  private FormField catalog;
  private FormField source;

  public CatalogItemSelectedListener(ActionView actionView, FormField catalog, FormField source)
  {
    this.actionView = actionView;
    this.catalog = catalog;
    this.source = source;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id)
  {
    try
    {
      BaseActivity activity = ActionView.getActivity(this.actionView);
      int zid = ActionView.getActionItem(this.actionView).zid;
      int actionId = ActionView.getActionItem(this.actionView).actionId;
      String catalogId = this.catalog.item.catalogId;
      // position indexes source.options, so that list must stay in the same order as the spinner's
      // adapter.
      String value = this.source.options.get(position).value;
      String sourceId = ActionView.getActionItem(this.actionView).sourceId;
      String actionParam = ActionView.getActionItem(this.actionView).actionParam;
      ActionItem item = ActionView.getActionItem(this.actionView);
      // The query always carries ActionID, ZID, CataLogID and the common params. SourceID,
      // CataValue and the action parameter are added only when non-null.
      String url = UrlBuilder.getBaseUrl(activity, item.server) + "/action/Catalog." + UrlBuilder.extension + "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId + UrlBuilder.getCommonParams(activity);
      if (sourceId != null)
        url = url + "&SourceID=" + sourceId;
      if (value != null)
        url = url + "&CataValue=" + value;
      String fullUrl = actionParam != null ? url + actionParam : url;
      // The caching flag is set only when cacheTime is zero or more.
      CatalogResponse response = new CatalogResponse(HttpClient.request(activity, fullUrl, item.cacheTime, item.cacheTime >= 0, false));
      if (!response.status.success)
      {
        // Toasts go through the view's handler so they are shown on its thread.
        this.actionView.handler.post(new ToastMessageRunnable(this, response.status.message));
      }
      else if ((this.catalog.view instanceof Spinner))
      {
        // refill the dependent spinner with the options loaded for the new selection, on the view's
        // thread like the toasts
        this.actionView.handler.post(() ->
        {
          Spinner spinner = (Spinner)this.catalog.view;
          int size = response.options.size();
          ArrayList options = this.catalog.options;
          // The shared options list is refilled in the same order as the new adapter, so lookups by
          // position stay aligned.
          options.clear();
          ArrayList list = new ArrayList<>();
          for (int i = 0; i < size; i++)
          {
            options.add(response.options.get(i));
            list.add(response.options.get(i).text);
          }
          ArrayAdapter adapter = new ArrayAdapter<>(ActionView.getActivity(this.actionView), 2130903215, list.toArray(new String[0]));
          adapter.setDropDownViewResource(2130903215);
          spinner.setAdapter(adapter);
        });
      }
    }
    catch (Exception e)
    {
      // Any failure, whether network or parsing, is shown as a toast of the exception's message.
      this.actionView.handler.post(new ExceptionToastRunnable(this, e));
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
