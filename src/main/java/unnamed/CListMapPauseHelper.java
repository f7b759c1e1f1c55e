/*
 * Pauses the map view held statically by CListMapView. The constructor argument is not kept.
 */
package unnamed;

import cn.zhui.client3679244.view.CListMapView;

public class CListMapPauseHelper {

    public CListMapPauseHelper(CListMapView cListMapView) {
    }

    public void pause() {
        CListMapView.getMapView().onPause();
    }

}
