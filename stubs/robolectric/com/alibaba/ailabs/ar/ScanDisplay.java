// Stand-in for the GL drawing thread of the AR scan's GLSurfaceView, which Robolectric never starts
// (the view gets no surface there): it runs the scan's renderer as that thread does on a phone.
package com.alibaba.ailabs.ar;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.aheading.news.langzhong.R;

import org.robolectric.util.ReflectionHelpers;

/**
 * The display of the AR scan under Robolectric: its GLSurfaceView (R.id.camera_view) never gets a
 * surface there, so no GL thread draws. draw() does what that thread does on a phone: the first
 * call creates the surface at the view's size, each call draws one frame with the scan's renderer.
 */
public class ScanDisplay {
    private final GLSurfaceView.Renderer renderer;
    private final View view;
    private boolean created;

    public ScanDisplay(Activity scan) {
        view = scan.findViewById(R.id.camera_view);
        renderer = ReflectionHelpers.getField(view, "mRenderer");
    }

    public void draw() {
        if (!created) {
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
            created = true;
        }
        renderer.onDrawFrame(null);
    }
}
