package com.torrinia.android.api;

import androidapp.torrinia.com.torrinia.models.api.responses.BaseResponse;

/**
 * Base of the API's responses: the older app's BaseResponse (responseCode) under the current name.
 */
public class DefaultResponse extends BaseResponse {
}
