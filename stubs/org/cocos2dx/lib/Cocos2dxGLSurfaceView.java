/*
 * Stand-in for the game engine's GL view (org.cocos2dx.lib), which no registry serves and which is not rebuilt:
 * a plain GLSurfaceView with no renderer.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
