/*
 * Stand-in for the game engine's activity (org.cocos2dx.lib), which no registry serves and which is not rebuilt:
 * it shows the subclass's GL view and runs GL-thread tasks on the UI thread, as there is no GL thread here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
