package com.aspose.drawing.internal.metering;

import com.aspose.drawing.internal.billing.BillingEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Checks a pair of metered keys against the billing service of an environment.
 */
public final class MeteredAuthenticator {

    private final BillingEnvironment environment;

    /**
     * @param environment The environment to ask; null asks the primary one.
     */
    public MeteredAuthenticator(BillingEnvironment environment) {
        this.environment = environment != null ? environment : BillingEnvironment.PRIMARY;
    }

    /**
     * Asks the billing service whether it accepts the keys. A refusal, or a service that can't be
     * reached, gives false; acceptance starts the metered service on this environment.
     */
    public boolean authenticate(String publicKey, String privateKey) {
        String body = "publicKey=" + URLEncoder.encode(publicKey, StandardCharsets.UTF_8)
                + "&privateKey=" + URLEncoder.encode(privateKey, StandardCharsets.UTF_8);
        if (!post(environment.getUrl() + "/authenticate", body)) {
            return false;
        }
        MeteredService.start(environment, publicKey);
        return true;
    }

    /**
     * Posts a form to the billing service; true only when it answers 200.
     */
    static boolean post(String address, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
