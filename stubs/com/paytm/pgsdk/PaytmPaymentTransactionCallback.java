// Stand-in for the payment SDK's transaction callback; the payment SDK is a billing host and isn't rebuilt.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void clientAuthenticationFailed(String errorMessage);

    void someUIErrorOccurred(String reason);

    void onErrorLoadingWebPage(int iError, String errorMessage, String failingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String errorMessage, Bundle inResponse);

    void onErrorProceed(String s);
}
