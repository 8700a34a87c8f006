package com.belvoro.xsteacher.runtimepermissions;

/**
 * 校验权限时单个权限的详细校验结果
 */
enum Permissions {

    /**
     * Permission is granted by user.
     */
    GRANTED,

    /**
     * Permission is denied by user.
     */
    DENIED,

    /**
     * Permission is not exists in AndroidManifest.xml
     */
    NOT_FOUND
}
