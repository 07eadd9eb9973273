/*
 * Maps a server code to a localized string resource and falls back to R.string.unknown when no
 * resource matches.
 */
package androidapp.torrinia.com.torrinia.errors;

import android.content.Context;

import com.torrinia.torrinia.R;

public abstract class ErrorMessages {
    public static String getMessage(Context ctx, String code){
        // Drops the first two characters, so "xx42" looks up response_42; a code shorter than two
        // characters throws.
        code = "response_" + code.substring(2);
        String unknown = ctx.getString(R.string.unknown);
        int id = ctx.getResources().getIdentifier(code, "string", ctx.getPackageName());
        if(id != 0){
            return ctx.getString(id);
        }
        return unknown;
    }
}
