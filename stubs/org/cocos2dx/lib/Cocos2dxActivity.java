// Stand-in for the cocos2d-x engine's Java activity: only what the ads bridge calls. The engine's
// GL thread is stood in for by one background thread that runs queued tasks in order.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {

    private static Cocos2dxActivity sContext;

    protected ResizeLayout mFrameLayout;

    private final ExecutorService mGLThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new ResizeLayout(this);
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(Runnable pRunnable) {
        mGLThread.execute(pRunnable);
    }
}
