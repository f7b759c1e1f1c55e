/*
 * Shows a loaded module on ModulePageView in one of two ways. Non-empty HTML goes into the web
 * view, and the native content layout is hidden. Otherwise the web view is hidden and the content
 * layout gets its colour, a background image loaded asynchronously, and the module renderer's
 * output. Both branches end with a page refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleContentUpdater implements Runnable
{
    private ModulePageView view;
    
    public ModuleContentUpdater(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
         if (!ModulePageView.getModuleData(view).html.equals("")) {
        	 ModulePageView.getContentLayout(view).setVisibility(View.GONE);
        	 ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
        	 // The base URL lets relative links in the HTML resolve; the loading flag stays set in
        	 // this branch and is cleared by ModuleWebViewClient when the page finishes.
        	 ModulePageView.getWebView(view).loadDataWithBaseURL(UrlBuilder.getBaseUrl(ModulePageView.getActivity(view), ""), ModulePageView.getModuleData(view).html,"text/html", "utf-8", "");
         } else {
	        ModulePageView.getWebView(view).setVisibility(View.GONE);
	        ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);
	        // A colour value of 0 is treated as unset and leaves the current background.
	        if (ModulePageView.getModuleData(view).backgroundColor != 0)
        		ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getModuleData(view).backgroundColor);
	        if (ModulePageView.getModuleData(view).backgroundImage != null && !ModulePageView.getModuleData(view).backgroundImage.equals(""))
	            new ContentAsyncTask(ModulePageView.getActivity(view), ModulePageView.getContentLayout(view), ModulePageView.getModuleData(view).backgroundImage).execute();
	        ModulePageView.getModuleRenderer(view).render(ModulePageView.getModuleData(view), ModulePageView.getActivity(view));
	        // Rendering here is synchronous, so loading is cleared right after it.
	        ModulePageView.setLoading(view, false);
         }
         ModulePageView.refresh(view);
    }
}
