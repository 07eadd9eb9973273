// A stand-in for the Zendesk Support SDK's HelpCenterActivity (zendesk.support.guide); not the real SDK.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.R;

import zendesk.support.Support;

/** The help centre screen; its articles live on the Zendesk server, which the stand-in does not reach. */
public class HelpCenterActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Support.INSTANCE.isInitialized()) {
            Logger.e("HelpCenterActivity", "Support is not initialised");
            finish();
            return;
        }
        setTitle(R.string.zendesk_help_center_title);
    }

    public static class Builder {
        public void show(Context context) {
            context.startActivity(new Intent(context, HelpCenterActivity.class));
        }
    }
}
