// Stand-in for the KIS card-terminal app, another app on the rider's device (not rebuilt here).
// The rider app starts it with an intent of action "com.kismobile.pay"; the terminal answers with a
// broadcast of action android.intent.action.MAIN whose "result" extra is a HashMap<String, String>.
// This stand-in computes that answer from the request: an approval of the requested amount, a
// cancel of the given approval, a cash receipt for the typed number; the cancelled-receipt view is
// answered with the approval it showed. It refuses the next request when told to. It moves no money.
package stubs.kis;

import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class KisTerminal {
    public static final String ACTION = "com.kismobile.pay";
    public static final String PACKAGE = "com.kismobile.pay";
    public static final String APPROVED = "0000";

    private int lastApprovalNo = 30000000;
    private String refusalCode;
    private String refusalMessage;

    /** Answers the next request with this reply code and message instead of approving it. */
    public void refuseNext(String replyCode, String displayMessage) {
        refusalCode = replyCode;
        refusalMessage = displayMessage;
    }

    /** Handles a request the rider app started: sends the reply broadcast back to it. */
    public void handle(Context context, Intent request) {
        context.sendBroadcast(reply(request));
    }

    /** The reply broadcast for a request, as the terminal computes it. */
    public Intent reply(Intent request) {
        if (!ACTION.equals(request.getAction())) throw new IllegalArgumentException("Not a KIS request: " + request);
        HashMap<String, String> result = new HashMap<>();
        result.put("uuid", request.getStringExtra("uuid"));
        String today = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date());
        if (refusalCode != null) {
            result.put("outReplyCode", refusalCode);
            result.put("outDisplayMsg", refusalMessage);
            refusalCode = null;
            refusalMessage = null;
            return new Intent(Intent.ACTION_MAIN).putExtra("result", result);
        }
        String type = request.getStringExtra("type");
        String mode = request.getStringExtra("mode");
        int amount = request.getIntExtra("amount", 0);
        result.put("outReplyCode", APPROVED);
        result.put("outAuthDate", today);
        if ("cash".equals(type)) {
            result.put("outDisplayMsg", "현금영수증 " + amount + "원 발급");
            result.put("outAuthNo", String.valueOf(++lastApprovalNo));
            result.put("outMerchantRegNo", request.getStringExtra("bizNo"));
            result.put("outCashReceiptNo", request.getStringExtra("cashReceiptNo"));
            return new Intent(Intent.ACTION_MAIN).putExtra("result", result);
        }
        if ("cancel".equals(mode)) {
            result.put("outDisplayMsg", "카드 " + amount + "원 취소");
            result.put("outAuthNo", request.getStringExtra("approvalNo"));
            result.put("outMerchantRegNo", request.getStringExtra("bizNo"));
        } else {
            result.put("outDisplayMsg", "카드 " + amount + "원 승인");
            result.put("outAuthNo", String.valueOf(++lastApprovalNo));
        }
        result.put("outAccepterCode", "01");
        result.put("outAccepterName", "KIS");
        result.put("outIssuerCode", "01");
        result.put("outIssuerName", "KIS");
        result.put("outReplyMsg1", "****-****-****-0000");
        return new Intent(Intent.ACTION_MAIN).putExtra("result", result);
    }
}
