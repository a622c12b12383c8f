/*
 * Checks runtime permissions against both their grant state and the list requested in the app's
 * manifest, then asks the system only for those still missing. Both request methods go through
 * requestPermissionsIfNecessaryForResult, which reads the manifest list again on each call. The
 * shared instance holds no state.
 */
package torvebex.md.com.mylibrary.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限：检查，并向系统申请尚未授予的权限。只能申请清单里声明过的权限。
 */
public class PermissionsManager {

    /**
     * The system reports the dialog's outcome to the activity's onRequestPermissionsResult with
     * this code; the action passed in is not kept, so it is not called for that outcome.
     */
    private static final int REQUEST_CODE = 1;

    private static PermissionsManager instance;

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    private PermissionsManager() {
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请清单里声明的全部权限中还没有授予的那些
     */
    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        requestPermissionsIfNecessaryForResult(activity, getManifestPermissions(activity), action);
    }

    /**
     * 已经全部授予时马上回调 onGranted；清单里没有的权限回调 onDenied；其余的交给系统弹框申请。
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> manifestPermissions = Arrays.asList(getManifestPermissions(activity));
        List<String> needed = new ArrayList<>();
        // The first permission missing from the manifest ends the method with onDenied, and then
        // nothing is requested, even for permissions already found to be missing.
        for (String permission : permissions) {
            Permissions state = !manifestPermissions.contains(permission) ? Permissions.NOT_FOUND
                    : hasPermission(activity, permission) ? Permissions.GRANTED : Permissions.DENIED;
            if (state == Permissions.NOT_FOUND) {
                if (action != null) {
                    action.onDenied(permission);
                }
                return;
            }
            if (state == Permissions.DENIED) {
                needed.add(permission);
            }
        }
        // An empty permissions array also lands here and counts as granted.
        if (needed.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(activity, needed.toArray(new String[needed.size()]), REQUEST_CODE);
        }
    }

    private String[] getManifestPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            // A null list or an unknown package yields an empty array, which makes every
            // permission count as not declared.
            if (info.requestedPermissions != null) {
                return info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[0];
    }
}
