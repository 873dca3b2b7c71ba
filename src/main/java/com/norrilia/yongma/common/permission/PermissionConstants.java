package com.norrilia.yongma.common.permission;

/**
 * <pre>
 * Description    : 需要先请求权限的一些功能的请求码
 * </pre>
 */
public class PermissionConstants {
    //录音
    public static final int RECORD_CODE = 0x01;
    //存储
    public static final int STORAGE_CODE = 0x02;
    //拍照
    public static final int CAMERA_CODE = 0x03;
    //通讯录
    public static final int CONTACT_CODE = 0x04;
}
