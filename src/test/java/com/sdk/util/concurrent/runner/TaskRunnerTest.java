/*
 * Checks two TaskRunner helpers: submit runs work off the main thread, and postToMainThread runs
 * its task on the main looper. It also checks that saveSampled writes the key under "gdt" in about
 * one call in twenty.
 */
package com.sdk.util.concurrent.runner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void runsWorkOffMainAndPostsToMain() throws Exception {
        assertNotSame(Looper.getMainLooper().getThread(), TaskRunner.submit(Thread::currentThread).get());
        AtomicReference<Looper> ran = new AtomicReference<>();
        TaskRunner.postToMainThread(() -> ran.set(Looper.myLooper()));
        // Robolectric's main looper is paused, so the posted runnable runs only when idle() drains
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ran.get());
    }

    @Test
    public void saveSampledStoresAboutOneCallInTwenty() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("cb_test", Context.MODE_PRIVATE);
        // A null context must be tolerated without throwing.
        TaskRunner.saveSampled("k", null);
        int stored = 0;
        for (int i = 0; i < 1000; i++) {
            TaskRunner.saveSampled("k" + i, context);
            stored += ("k" + i).equals(prefs.getString("gdt", null)) ? 1 : 0;
        }
        // About one in twenty of 1000 calls is near 50 stores; the wide bounds keep chance
        // variation from failing the test.
        assertTrue(stored > 10 && stored < 150);
    }
}
