// A stand-in for the Facebook SDK's sign-in screen, FacebookActivity (com.facebook:facebook-common); not the real SDK.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The Facebook sign-in screen that LoginManager starts for its result: it asks for the account's first and last name
 * and e-mail (an empty one is refused), gets Facebook's access token for them (POST oauth/access_token) and returns it;
 * back cancels.
 */
public class FacebookActivity extends Activity {
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.ACCESS_TOKEN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Log in with Facebook");
        EditText first = new EditText(this);
        first.setId(android.R.id.text1);
        first.setHint("First name");
        EditText last = new EditText(this);
        last.setId(android.R.id.text2);
        last.setHint("Last name");
        EditText email = new EditText(this);
        email.setId(android.R.id.edit);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button next = new Button(this);
        next.setText("Continue");
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(first);
        column.addView(last);
        column.addView(email);
        column.addView(next);
        setContentView(column);
        next.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            String firstName = first.getText().toString().trim();
            String lastName = last.getText().toString().trim();
            if (firstName.isEmpty()) {
                first.setError("Enter your first name");
                return;
            }
            if (lastName.isEmpty()) {
                last.setError("Enter your last name");
                return;
            }
            if (address.isEmpty()) {
                email.setError("Enter your e-mail");
                return;
            }
            next.setEnabled(false);
            // Unlike the SDK's FacebookActivity, which hosts Facebook's own login through the
            // Facebook app or a web dialog, this screen gets its token from one form POST of the
            // typed names and e-mail, with no password asked.
            GraphRequest.call("POST", "oauth/access_token", "email=" + Uri.encode(address)
                    + "&first_name=" + Uri.encode(firstName) + "&last_name=" + Uri.encode(lastName), (object, error) -> {
                next.setEnabled(true);
                if (error != null) {
                    email.setError(error.getMessage());
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, object.optString("access_token")));
                    finish();
                }
            });
        });
    }
}
