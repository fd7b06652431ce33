package com.aspose.drawing.internal.billing;

/**
 * A billing environment and the address of its service. The address is a setting: the system
 * property drawing.billing.url, else the environment variable DRAWING_BILLING_URL, else a service
 * on this machine.
 */
public final class BillingEnvironment {

    public static final BillingEnvironment PRIMARY = new BillingEnvironment(BillingEnvironmentType.PRIMARY);
    public static final BillingEnvironment SECONDARY = new BillingEnvironment(BillingEnvironmentType.SECONDARY);
    public static final BillingEnvironment TERTIARY = new BillingEnvironment(BillingEnvironmentType.TERTIARY);

    private static final String DEFAULT_URL = "http://localhost:8787";

    private final BillingEnvironmentType type;

    private BillingEnvironment(BillingEnvironmentType type) {
        this.type = type;
    }

    public BillingEnvironmentType getType() {
        return type;
    }

    /**
     * The base address of this environment's billing service, without a trailing slash.
     */
    public String getUrl() {
        String url = System.getProperty("drawing.billing.url");
        if (url == null || url.isEmpty()) {
            url = System.getenv("DRAWING_BILLING_URL");
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_URL;
        }
        url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        return url + "/" + type.name().toLowerCase();
    }
}
