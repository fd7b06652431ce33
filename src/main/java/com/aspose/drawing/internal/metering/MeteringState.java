/*
 * Keeps running totals of the volume and credits reported in one process-wide instance;
 * MeteredService adds to them only after the billing service accepts a report, because a refused
 * report throws first.
 */
package com.aspose.drawing.internal.metering;

import java.math.BigDecimal;

/**
 * The consumption that this process has reported to the billing service.
 */
public final class MeteringState {

    private static final MeteringState instance = new MeteringState();

    private BigDecimal consumptionQuantity = BigDecimal.ZERO;

    private BigDecimal consumptionCredit = BigDecimal.ZERO;

    private MeteringState() {
    }

    public static MeteringState getInstance() {
        return instance;
    }

    public synchronized BigDecimal getConsumptionQuantity() {
        return consumptionQuantity;
    }

    public synchronized BigDecimal getConsumptionCredit() {
        return consumptionCredit;
    }

    /**
     * Synchronized with the getters so concurrent reports lose no addition; BigDecimal is
     * immutable, so a returned total stays fixed.
     */
    synchronized void addQuantity(BigDecimal value) {
        consumptionQuantity = consumptionQuantity.add(value);
    }

    synchronized void addCredit(BigDecimal value) {
        consumptionCredit = consumptionCredit.add(value);
    }
}
