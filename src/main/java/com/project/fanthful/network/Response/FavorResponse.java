package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

/**
 *      收藏的点赞解析类
 */

public class FavorResponse extends BaseResponse {
}
