package com.welratec.couponcode.ui.update;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径
 */
public class PathConstants {

    /**
     * 安装包下载目录
     */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "couponcode" + File.separator + "download";
}
