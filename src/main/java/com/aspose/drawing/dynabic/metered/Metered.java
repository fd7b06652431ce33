package com.aspose.drawing.dynabic.metered;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.billing.BillingEnvironment;
import com.aspose.drawing.internal.billing.BillingEnvironmentType;
import com.aspose.drawing.internal.licensing.LicenseState;
import com.aspose.drawing.internal.licensing.LicenseStateManager;
import com.aspose.drawing.internal.metering.MeteredAuthenticator;
import com.aspose.drawing.internal.metering.MeteringState;

import java.math.BigDecimal;

/**
 * Allows applying a Metered license for different Billing Environments.
 */
public class Metered
{
    /**
     * Stays null until equals selects an environment, so setMeteredKey passes null to the
     * authenticator when none was chosen.
     */
    private BillingEnvironment billingEnvironment=null;

    /**
     * Public, static and not final, so any caller can change this value for every instance.
     */
    public static int defaultLimit = 5000;

    /**
     * Get the value of ConsumptionQuantity
     */
    public static BigDecimal getConsumptionQuantity(){ return MeteringState.getInstance().getConsumptionQuantity(); }

    /**
     * Get the value of ConsumptionCredits
     */
    public static BigDecimal getConsumptionCredit(){ return MeteringState.getInstance().getConsumptionCredit(); }

    /**
     * Applies the metered license using the provided public and private keys.
     *
     * @param publicKey    public key
     * @param privateKey   private key
     */
    public void setMeteredKey(String publicKey, String privateKey)
    {
        // An empty key is rejected the same as null, and before any authentication is attempted.
        if (publicKey == null || publicKey.isEmpty()) {
            throw new ArgumentNullException("publicKey");
        }

        if (privateKey == null || privateKey.isEmpty()) {
            throw new ArgumentNullException("privateKey");
        }

        MeteredAuthenticator obj = new MeteredAuthenticator(billingEnvironment) ;
        boolean checkResult = obj.authenticate(publicKey, privateKey);
        if (checkResult) {
           // The license state changes only on success; a failed check leaves it as it was and
           // throws.
           LicenseStateManager.getInstance().setState(LicenseState.Licensed);
        } else {
            throw  new InvalidOperationException("Authentication failed.");
        }
    }

    /**
     * @param obj Integer ordinal of a {@link BillingEnvironmentType}, or a {@link BillingEnvironmentType} itself
     * @return true if a billing environment was selected
     */
    @Override
    public boolean equals(Object obj) {
        // An Integer is taken as an index into BillingEnvironmentType.values(); a negative or
        // too-large index throws ArrayIndexOutOfBoundsException. The result says whether an
        // environment was selected, not whether two objects are equal.
        if(obj instanceof Integer) {
            return setBillingEnvironment(BillingEnvironmentType.values()[(Integer) obj]);
        }
        if(obj instanceof BillingEnvironmentType) {
            return setBillingEnvironment((BillingEnvironmentType)obj);
        }
        // Any other argument falls back to Object's identity comparison and selects nothing.
        return super.equals(obj);
    }


    boolean setBillingEnvironment(BillingEnvironmentType billingEnvironment){
        BillingEnvironment env=null;
        // A type that matches none of the three, including null, returns false and keeps the
        // previous selection.
        if(BillingEnvironment.SECONDARY.getType().equals(billingEnvironment))  env=BillingEnvironment.SECONDARY;
        else if (BillingEnvironment.PRIMARY.getType().equals(billingEnvironment)) env=BillingEnvironment.PRIMARY;
        else if(BillingEnvironment.TERTIARY.getType().equals(billingEnvironment)) env=BillingEnvironment.TERTIARY;
        if(env==null) return false;
        else this.billingEnvironment=env;
        return true;
    }
}
