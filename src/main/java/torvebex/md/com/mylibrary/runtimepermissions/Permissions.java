/*
 * Package-private enum with three constants, GRANTED, DENIED and NOT_FOUND, usable only inside
 * this package.
 */
package torvebex.md.com.mylibrary.runtimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
