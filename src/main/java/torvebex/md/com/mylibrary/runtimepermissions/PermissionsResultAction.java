package torvebex.md.com.mylibrary.runtimepermissions;

/**
 * 权限请求的结果回调
 */
public abstract class PermissionsResultAction {

    /**
     * 请求的权限都已经授予
     */
    public abstract void onGranted();

    /**
     * 有一个权限被拒绝，或者清单里没有声明它
     */
    public abstract void onDenied(String permission);
}
