package com.belvoro.xsteacher.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps the pending permission requests and settles them when an activity forwards
 * onRequestPermissionsResult through notifyPermissionsChange.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;
    private final List<Pending> pendings = new ArrayList<>();

    public static PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Calls result.onGranted() now if every permission is held, else asks for the missing ones.
     */
    public void requestPermissions(Activity activity, String[] permissions,
                                   PermissionUtils.OnPermissionResult result) {
        Set<String> missing = new HashSet<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onGranted();
            return;
        }
        pendings.add(new Pending(missing, result));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void notifyPermissionsChange(String[] permissions, int[] results) {
        // Callbacks run after the loop, so they may start new requests.
        List<PermissionUtils.OnPermissionResult> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            Permissions state = results[i] == PackageManager.PERMISSION_GRANTED
                    ? Permissions.GRANTED : Permissions.DENIED;
            Iterator<Pending> it = pendings.iterator();
            while (it.hasNext()) {
                Pending pending = it.next();
                if (pending.onResult(permissions[i], state)) {
                    it.remove();
                    if (pending.waiting.isEmpty()) {
                        granted.add(pending.result);
                    }
                }
            }
        }
        for (PermissionUtils.OnPermissionResult result : granted) {
            result.onGranted();
        }
    }

    /** One request: the permissions still awaited and the callback to run once all are granted. */
    private static class Pending {
        private final Set<String> waiting;
        private final PermissionUtils.OnPermissionResult result;

        Pending(Set<String> waiting, PermissionUtils.OnPermissionResult result) {
            this.waiting = waiting;
            this.result = result;
        }

        /** True when this request is settled: every permission granted, or one refused. */
        boolean onResult(String permission, Permissions state) {
            if (!waiting.contains(permission)) {
                return false;
            }
            if (state != Permissions.GRANTED) {
                return true;
            }
            waiting.remove(permission);
            return waiting.isEmpty();
        }
    }
}
