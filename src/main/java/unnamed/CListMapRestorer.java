/*
 * Restores saved instance state into the map view that CListMapView exposes statically. The
 * constructor argument is not stored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3679244.view.CListMapView;

public class CListMapRestorer {

    public CListMapRestorer(CListMapView cListMapView) {
    }

    public void restoreState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }

}
