/*
 * Starts the shake detector that belongs to the given shake view.
 */
package unnamed;

import cn.zhui.client3679244.view.CShakeView;

public class ShakeViewStarter {

    public final CShakeView shakeView;

    public ShakeViewStarter(CShakeView cShakeView) {
        shakeView = cShakeView;

    }

    public void start() {
        CShakeView.getShakeDetector(shakeView).start();
    }

}
