/*
 * Replaces ADSHelper's two native callbacks under Robolectric with methods that add one line per
 * callback to a static list. onNativeThread runs a bridge call on a thread named native while the
 * test thread keeps the main looper turning. received() waits for queued work to reach the list
 * before it copies the list. reset() must run before each test because the list is static.
 */
package com.ADS;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native side under Robolectric. It receives ADSHelper's two native
 * callbacks, recording each handle, state and the thread it arrived on, and calls into the bridge
 * from a thread of its own, as the game's C++ does.
 */
@Implements(ADSHelper.class)
public class ShadowADSHelper {

    /**
     * Synchronized because records arrive on the GL thread while the test thread copies the list.
     */
    private static final List<String> sReceived = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    protected static void nativeGoogleAdsCallBack(int index, int state) {
        record("google", index, state);
    }

    @Implementation
    protected static void nativeUnityAdsCallBack(int index, int state) {
        record("unity", index, state);
    }

    private static void record(String kind, int index, int state) {
        sReceived.add(kind + " " + index + " " + state + " on " + Thread.currentThread().getName());
    }

    public static void reset() {
        sReceived.clear();
    }

    /**
     * Runs the call on a native thread while the main looper runs, then lets the main looper
     * finish what the call posted.
     */
    public static <T> T onNativeThread(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task, "native").start();
        // The looper is idled again and again rather than once, so a call that waits on work it
        // posted to the main thread can still finish.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more pass runs anything the call posted just before it finished.
        shadowOf(Looper.getMainLooper()).idle();
        // An exception thrown by the call comes back wrapped in ExecutionException.
        return task.get();
    }

    public static void onNativeThread(Runnable call) throws Exception {
        onNativeThread(Executors.callable(call));
    }

    /** All received so far, once the main looper and then the GL thread have run their queues. */
    public static List<String> received() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch flushed = new CountDownLatch(1);
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(flushed::countDown);
        flushed.await();
        return new ArrayList<>(sReceived);
    }
}
