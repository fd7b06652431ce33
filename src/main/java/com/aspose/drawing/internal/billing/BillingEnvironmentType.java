package com.aspose.drawing.internal.billing;

/**
 * The billing environments that a metered key can be checked against, by ordinal.
 */
public enum BillingEnvironmentType {

    PRIMARY,
    SECONDARY,
    TERTIARY,
}
