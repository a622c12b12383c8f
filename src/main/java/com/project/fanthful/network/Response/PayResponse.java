/*
 * Adds nothing to BaseResponse, so a pay reply exposes only BaseResponse's own members.
 */
package com.project.fanthful.network.Response;

import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

public class PayResponse extends BaseResponse {
}
