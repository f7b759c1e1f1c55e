/*
 * Runnable that clears the application's running flag by calling MyApplication.setRunning with
 * false each time it runs.
 */
package unnamed;

import cn.zhui.client3679244.MyApplication;

public final class AppFlagResetTask implements Runnable {
    private MyApplication application;

    public AppFlagResetTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setRunning(this.application, false);
    }
}
