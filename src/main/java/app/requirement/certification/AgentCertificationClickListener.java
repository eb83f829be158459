/*
 * On click, logs an identity verification guide event, then navigates from the requirement screen
 * to the certification screen with arguments for the agent certification step.
 */
package app.requirement.certification;

import android.view.View;

import app.analytics.category.IdentityVerificationGuideScreen;
import app.analytics.log.EventLog2;
import app.cert.CertArgs;
import app.cert.CertificationStep;

import net.fenvinex.lastmile.riderplus.R;

import util.ViewUtils;

public final class AgentCertificationClickListener implements View.OnClickListener {
    public final CertGuideFragment fragment;

    public AgentCertificationClickListener(CertGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventLog2.EventLogBuilder builder = IdentityVerificationGuideScreen.INSTANCE.createEvent("클릭");
        builder.setLabel("본인인증_진행하기_버튼");
        builder.show();
        // ViewUtils.toBundle turns CertArgs into a Bundle that travels with the navigation action.
        // The step and the 1000 value are the same on every click.
        ViewUtils.navigateTo(this.fragment, R.id.action_requirementFragment_to_certFragment, ViewUtils.toBundle(new CertArgs(CertificationStep.AGENT_CERTIFICATION, 1000)));
    }

}
