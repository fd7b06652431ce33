package com.aspose.drawing.internal.metering;

import com.aspose.drawing.internal.billing.BillingEnvironment;
import com.aspose.drawing.internal.uri.Decimal;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Reports consumption to the billing service that accepted the metered keys. There is no
 * instance until a key is accepted, and none after the metering manager releases it.
 */
public final class MeteredService {

    private static volatile MeteredService instance;

    private final BillingEnvironment environment;

    private final String publicKey;

    private MeteredService(BillingEnvironment environment, String publicKey) {
        this.environment = environment;
        this.publicKey = publicKey;
    }

    public static MeteredService getInstance() {
        return instance;
    }

    static void start(BillingEnvironment environment, String publicKey) {
        instance = new MeteredService(environment, publicKey);
    }

    static void stop() {
        instance = null;
    }

    /**
     * Reports a volume, in units of 1048576 pixels.
     */
    public void consumeVolume(Decimal value, boolean isVolume) {
        BigDecimal quantity = new BigDecimal(value.toString());
        report("quantity=" + quantity.toPlainString() + "&volume=" + isVolume);
        MeteringState.getInstance().addQuantity(quantity);
    }

    /**
     * Reports a number of credits.
     */
    public void consumeCredit(int value) {
        report("credit=" + value);
        MeteringState.getInstance().addCredit(BigDecimal.valueOf(value));
    }

    private void report(String form) {
        String body = "publicKey=" + URLEncoder.encode(publicKey, StandardCharsets.UTF_8) + "&" + form;
        if (!MeteredAuthenticator.post(environment.getUrl() + "/consumption", body)) {
            throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException(
                    "The billing service did not accept the consumption report.");
        }
    }
}
