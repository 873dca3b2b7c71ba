/*
 * Three distinct integer codes labelling record, storage and camera permission requests.
 */
package com.norrilia.common.permission;

/**
 * 适配Android M需要动态申请的权限类型.
 */
public class PermissionConstants {
    public static final int RECORD_CODE = 1;
    public static final int STORAGE_CODE = 2;
    public static final int CAMERA_CODE = 3;
}
