/*
 * Runs the game's Unity player screen and wires it into TeaAgent analytics and two plugin calls.
 * Before Unity's own setup in onCreate, the activity is handed to protocol.r, and then TeaAgent is
 * started with a config built from the fixed app name, the "tap" channel and app_id. onResume and
 * onPause report each foreground period to TeaAgent. onStart passes the activity to
 * ProtocolBase.postRequest before the superclass start. A helper checks whether a named activity
 * class is the root of a running task, and two helpers join arrays into delimited strings.
 */
package com.calveno.pts.jrtt;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.game.plugin.protocol;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfig;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

import utils.gamebox.req.ProtocolBase;

public class SplashPermissionActivity extends UnityPlayerActivity {
    private static final String TAG = "PermissionFragment";
    public static final String PERMISSION_NAMES = "PermissionNames";
    private static final String firstRequestTAG = "firstRequested";
    private static final int PERMISSIONS_REQUEST_CODE = 15887;

    private String gameActivityName = "com.unity3d.player.UnityPlayerActivity"; // mainActivity name;
    private String[] permissionNames = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private boolean isWaitForSettings = false;
    private boolean isRetry = false;
    private int app_id = 158515;
    private String app_name = "kick_off_ball";

    /**
     * The separator is added only once the builder already holds text, so {"a","b"} with "," gives
     * "a,b" and an empty array gives "". An item whose toString is empty adds no separator:
     * {"","b"} gives "b".
     */
    private String getStringFromArray(Object[] items, String splitStr){
        StringBuilder strBuilder = new StringBuilder();
        for(Object item : items) {
            if (strBuilder.length() > 0) {
                strBuilder.append(splitStr);
            }
            strBuilder.append(item.toString());
        }
        return strBuilder.toString();
    }
    /**
     * Same joining for primitive ints, for example {1,2} with ";" gives "1;2".
     */
    private String getStringFromArray(int[] items, String splitStr){
        StringBuilder strBuilder = new StringBuilder();
        for(int item : items) {
            if (strBuilder.length() > 0) {
                strBuilder.append(splitStr);
            }
            strBuilder.append(item);
        }
        return strBuilder.toString();
    }
    @Override
    public void onCreate(Bundle bundle) {
        // Called before super.onCreate, so it runs before Unity's own initialisation.
        protocol.r(this);
         super.onCreate(bundle);
        // The config must be built before TeaAgent.init, which needs it to tie events to app_name,
        // the channel and app_id.
        TeaConfig config = TeaConfigBuilder.create(this)
                .setAppName(app_name)
                .setChannel("tap")
                .setAid(app_id)
                .createTeaConfig();
        TeaAgent.init(config);
    }

    @Override
    public void onNewIntent(Intent intent) {

        // Storing the intent makes later getIntent calls return this newest intent instead of the
        // one that launched the activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TeaAgent.onResume(this);
        Log.i("JRTT", "OnResume =============================<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TeaAgent.onPause(this);
        Log.i("JRTT", "onPause ===============================>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

    }

    /**
     * Returns true only if the class loads, resolves to a component, and that component is the
     * base activity of one of at most ten running tasks. Any exception, such as an unknown class
     * name, is logged and yields false.
     */
    public boolean isExsitMianActivity(String className)
    {
        try {
            Intent intent =new Intent(this, Class.forName(className));

            ComponentName cmpName = intent.resolveActivity(getPackageManager());
            boolean flag = false;
            if (cmpName != null) {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                //++++++++++有可能需要在SDK>20之后获取最后一个task
                List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
                for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                    // Compares against the task's root activity, not the activity currently on
                    // top.
                    if (taskInfo.baseActivity.equals(cmpName)) {
                        flag = true;
                        break;
                    }
                }
            }
            return flag;
        } catch (Exception e) {
            Log.e("JRTT", e.getMessage());
        }
        return false;

    }

    @Override
    protected void onStart() {
        // Runs before super.onStart, so the request is posted before Unity's start handling.
        ProtocolBase.postRequest(this);
        super.onStart();
    }
}
