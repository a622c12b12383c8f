/*
 * Adds no fields; carries only what BaseResponse itself declares.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

public class RecentSearchListResponse extends BaseResponse {
}
