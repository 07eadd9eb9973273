/*
 * Binds the views of a club-information layout to fields of AboutClubFragment and later releases
 * them. The constructor looks each view up by id under source and stores it in the fragment's
 * matching field; unbind later sets every one of those fields back to null. The fragment's view
 * fields are only usable between construction and unbind, and unbind may run only once per binding
 * instance.
 */
package com.torrinia.android.clubs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class AboutClubFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private AboutClubFragment target;

  /**
   * source must contain every id below. Each lookup throws if its view is missing or has a
   * different class, so a layout lacking, for example, R.id.terms_wv fails here rather than at
   * first use; the quoted field name only labels that error.
   */
  public AboutClubFragment_ViewBinding(AboutClubFragment target, View source) {
    this.target = target;

    target.mLlAbout = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'mLlAbout'", LinearLayout.class);
    target.mLlTerms = Utils.findRequiredViewAsType(source, R.id.layout_terms, "field 'mLlTerms'", LinearLayout.class);
    target.mLlEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'mLlEmail'", LinearLayout.class);
    target.mLlWorkingHours = Utils.findRequiredViewAsType(source, R.id.layout_working_hours, "field 'mLlWorkingHours'", LinearLayout.class);
    target.mTwEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mTwEmail'", Text.class);
    target.mTwAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mTwAddress'", Text.class);
    target.mTwClubName = Utils.findRequiredViewAsType(source, R.id.club_name_card, "field 'mTwClubName'", Text.class);
    // The two separators are stored as plain View, so no class check is applied to them.
    target.mEmailSeparator = Utils.findRequiredView(source, R.id.email_separator, "field 'mEmailSeparator'");
    target.mWebsiteSeparator = Utils.findRequiredView(source, R.id.website_separator, "field 'mWebsiteSeparator'");
    target.mLlWebsite = Utils.findRequiredViewAsType(source, R.id.layout_website, "field 'mLlWebsite'", LinearLayout.class);
    target.mTwWebsite = Utils.findRequiredViewAsType(source, R.id.website, "field 'mTwWebsite'", Text.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mTwPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mTwPhone'", Text.class);
    target.mIwMap = Utils.findRequiredViewAsType(source, R.id.iw_map, "field 'mIwMap'", ImageView.class);
    target.mWvAbout = Utils.findRequiredViewAsType(source, R.id.about_wv, "field 'mWvAbout'", WebView.class);
    target.mWvTerms = Utils.findRequiredViewAsType(source, R.id.terms_wv, "field 'mWvTerms'", WebView.class);
    target.mLlInfrastructure = Utils.findRequiredViewAsType(source, R.id.ll_infrastructure, "field 'mLlInfrastructure'", LinearLayout.class);
    target.mTwWorkingHours = Utils.findRequiredViewAsType(source, R.id.working_hours, "field 'mTwWorkingHours'", Text.class);
    // Membership controls follow: the claim card, three action buttons, and the request and
    // verified layouts, each of which must exist in the layout.
    target.claimLayout = Utils.findRequiredViewAsType(source, R.id.claim_layout, "field 'claimLayout'", CardView.class);
    target.claimMembershipButton = Utils.findRequiredViewAsType(source, R.id.claim_button, "field 'claimMembershipButton'", TextView.class);
    target.getMembershipButton = Utils.findRequiredViewAsType(source, R.id.get_button, "field 'getMembershipButton'", TextView.class);
    target.cancelMembershipButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelMembershipButton'", TextView.class);
    target.getMemberLayout = Utils.findRequiredViewAsType(source, R.id.claim_request, "field 'getMemberLayout'", LinearLayout.class);
    target.cancelMemberLayout = Utils.findRequiredViewAsType(source, R.id.cancel_request, "field 'cancelMemberLayout'", LinearLayout.class);
    target.verifiedLayout = Utils.findRequiredViewAsType(source, R.id.verified_layout, "field 'verifiedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutClubFragment target = this.target;
    // A second unbind on the same binding fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes the check above trip on any later call.
    this.target = null;

    // Dropping each view reference means the fragment no longer holds these views; any access to
    // these fields after this point sees null.
    target.mLlAbout = null;
    target.mLlTerms = null;
    target.mLlEmail = null;
    target.mLlWorkingHours = null;
    target.mTwEmail = null;
    target.mTwAddress = null;
    target.mTwClubName = null;
    target.mEmailSeparator = null;
    target.mWebsiteSeparator = null;
    target.mLlWebsite = null;
    target.mTwWebsite = null;
    target.mLlPhone = null;
    target.mTwPhone = null;
    target.mIwMap = null;
    target.mWvAbout = null;
    target.mWvTerms = null;
    target.mLlInfrastructure = null;
    target.mTwWorkingHours = null;
    target.claimLayout = null;
    target.claimMembershipButton = null;
    target.getMembershipButton = null;
    target.cancelMembershipButton = null;
    target.getMemberLayout = null;
    target.cancelMemberLayout = null;
    target.verifiedLayout = null;
  }
}
