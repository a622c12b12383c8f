/*
 * Holds fields for an OSS upload: a client, an endpoint, an access key pair, upload path and
 * object names, and a bucket name. It declares no methods.
 */
package com.project.fanthful.utils.uploadpic;

import com.alibaba.sdk.android.oss.OSS;

public class UploadPicUtils {
    private OSS oss;
    private String endpoint = "后台给你的上传地址";
    private String accessKeyId = "你自己阿里云的accessKeyId ";
    private String accessKeySecret = "你自己阿里云的accessKeySecret ";
    String img;
    private String text;
    private String uploadFilePath;
    private String uploadObject;
    private static final String testBucket = "后台给你的目录名";

}
