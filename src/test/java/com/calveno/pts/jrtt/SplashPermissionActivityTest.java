/*
 * Launches SplashPermissionActivity under Robolectric through the package's launcher intent and
 * checks its side effects by reading captured log messages per tag, since the plugin, analytics
 * and request classes it calls only log. Every test starts from launch(), which also asserts that
 * the manifest makes this activity the launcher. The tests cover the startup calls, the pause and
 * resume reports, new-intent handling and the running-task lookup in isExsitMianActivity.
 */
package com.calveno.pts.jrtt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashPermissionActivityTest {
    /**
     * Fully qualified class name, compared against both log messages and task component class
     * names.
     */
    private static final String NAME = SplashPermissionActivity.class.getName();

    /**
     * The assertEquals fails if another activity is the launcher; setup() drives create, start,
     * resume and visible, so every startup log exists on return.
     */
    private static ActivityController<SplashPermissionActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calveno.pts.jrtt");
        assertEquals(NAME, intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashPermissionActivity.class, intent).setup();
    }

    private static List<String> logs(String tag) {
        // Gives only the message texts for the tag, in logging order, counting every log since the
        // last clear; equals against List.of compares order and content.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void launchHooksPostsSetsUpAnalyticsAndResumes() {
        launch();
        assertEquals(List.of("r " + NAME), logs("protocol"));
        assertEquals(List.of("postRequest com.calveno.pts.jrtt"), logs("ProtocolBase"));
        // The init line is TeaAgent.init's format (appName, channel, aid), so the activity must
        // configure "kick_off_ball", "tap" and 158515, and init must run before the first
        // onResume.
        assertEquals(List.of("init kick_off_ball tap 158515", "onResume " + NAME), logs("TeaAgent"));
    }

    @Test
    public void eachVisiblePeriodIsReported() {
        ActivityController<SplashPermissionActivity> controller = launch();
        // Drops the startup logs so that only the pause and resume that follow are counted.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals(List.of("onPause " + NAME, "onResume " + NAME), logs("TeaAgent"));
        // JRTT message texts are not checked; only one line per pause and one per resume is
        // expected.
        assertEquals(2, logs("JRTT").size());
    }

    @Test
    public void newIntentReplacesStoredIntent() {
        Intent intent = new Intent("next");
        // getIntent must return the very object passed to newIntent, not the launch intent.
        assertSame(intent, launch().newIntent(intent).get().getIntent());
    }

    @Test
    public void mainActivityExistsOnlyAsBaseOfARunningTask() {
        SplashPermissionActivity activity = launch().get();
        // No tasks are set on the shadow ActivityManager yet, so the lookup finds nothing.
        assertFalse(activity.isExsitMianActivity(NAME));
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        // A task whose base is another activity must not count, and the search must go on past it
        // to the matching task.
        other.baseActivity = new ComponentName(activity, "com.unity3d.player.UnityPlayerActivity");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(activity, NAME);
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(List.of(other, task));
        assertTrue(activity.isExsitMianActivity(NAME));
        // Only an exact base-activity class name matches; another class in the same package gives
        // false.
        assertFalse(activity.isExsitMianActivity("com.calveno.pts.jrtt.SplashActivity"));
    }
}
