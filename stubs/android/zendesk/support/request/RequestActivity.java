// A stand-in for the Zendesk Support SDK's RequestActivity (zendesk.support.request); not the real SDK.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.R;

import zendesk.support.Support;

/** The "contact us" screen: a new support request with its subject as the title and a message field. */
public class RequestActivity extends Activity {
    private static final String EXTRA_SUBJECT = "zendesk.support.request.SUBJECT";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Support.INSTANCE.isInitialized()) {
            Logger.e("RequestActivity", "Support is not initialised");
            finish();
            return;
        }
        String subject = getIntent().getStringExtra(EXTRA_SUBJECT);
        if (subject != null) setTitle(subject);
        EditText message = new EditText(this);
        message.setHint(R.string.zendesk_request_message_hint);
        setContentView(message);
    }

    public static class Builder {
        private String subject;

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public void show(Context context) {
            context.startActivity(new Intent(context, RequestActivity.class).putExtra(EXTRA_SUBJECT, subject));
        }
    }
}
