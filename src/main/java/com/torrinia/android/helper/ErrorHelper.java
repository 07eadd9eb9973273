package com.torrinia.android.helper;

import android.content.Context;

import androidapp.torrinia.com.torrinia.errors.ErrorMessages;
import androidapp.torrinia.com.torrinia.models.api.responses.BaseResponse;

import com.google.gson.Gson;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.api.NoNetworkException;
import com.torrinia.torrinia.R;

import retrofit2.HttpException;

public class ErrorHelper {
    /**
     * Handles the errors every screen treats alike: a 401 (the session could not be renewed) logs
     * the user out. Returns false for any other error, which the caller then shows.
     */
    public static boolean processError(Throwable t) {
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            TorriNiaApplication.Companion.logOut(TorriNiaApplication.Companion.getAppContext());
            return true;
        }
        return false;
    }

    /**
     * The text for an error: no network, or the message of the backend's responseCode, else
     * "unknown". Reads (and so uses up) the error body of an HTTP error.
     */
    public static String resolveErrorMessage(Throwable t) {
        Context context = TorriNiaApplication.Companion.getAppContext();
        if (t instanceof NoNetworkException) {
            return context.getString(R.string.check_internet_connection);
        }
        try {
            BaseResponse body = new Gson().fromJson(((HttpException) t).response().errorBody().string(), BaseResponse.class);
            return ErrorMessages.getMessage(context, body.responseCode);
        } catch (Exception e) {
            return context.getString(R.string.unknown);
        }
    }
}
