// Stand-in for the Cocos2d-x engine's activity, a host that is not part of this project: only the
// members the app calls. There is no GL thread and no native library here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.WindowManager;

public class Cocos2dxActivity extends Activity {

    /** Runs the task at once: without the engine there is no GL thread to queue it on. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    public void setKeepScreenOn(boolean value) {
        if (value) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
