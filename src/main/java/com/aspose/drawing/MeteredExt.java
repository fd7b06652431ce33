package com.aspose.drawing;

import com.aspose.drawing.dynabic.metered.Metered;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.licensing.LicenseContext;
import com.aspose.drawing.internal.metering.ArrayFactory;
import com.aspose.drawing.internal.metering.MeteredService;
import com.aspose.drawing.internal.metering.MeteringManager;
import com.aspose.drawing.internal.uri.Decimal;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.FinalizationHelper;

import java.math.BigDecimal;

/**
 * Connects Bitmap events to metered billing. While the handlers are registered, creating a bitmap
 * reports both volume and credit, and saving one reports credit.
 */
public final class MeteredExt extends Metered implements Disposable
{

	/// <summary>
	/// The lock object of aquiring credits
	/// </summary>
	private static final Object lock = new Object();

	/// <summary>
	/// A <see cref="T:System.Boolean" /> value that indicates whether the object has been disposed.
	/// </summary>
	private boolean disposed = false;

	/// <summary>
	/// Gets the consumption Quantity from Metered API.
	/// </summary>
	public static BigDecimal getConsumptionQuantity()
	{
		return MeteredExt.readConsumptionQuantity();
	}

	/// <summary>
	/// Gets the consumption Quantity from Metered API.
	/// </summary>
	public static BigDecimal readConsumptionQuantity()
	{
		return Metered.getConsumptionQuantity();
	}

	/// <summary>
	/// Gets the consumption Credit from Metered API.
	/// </summary>
	public static BigDecimal getConsumptionCredit()
	{
		return MeteredExt.readConsumptionCredit();
	}

	/// <summary>
	/// Gets the consumption Credit from Metered API.
	/// </summary>
	public static BigDecimal readConsumptionCredit()
	{
		return Metered.getConsumptionCredit();
	}

	/// <summary>
	/// Metered instance to call the original Metered functions
	/// </summary>
	private final Metered innerMetered;

	/// <summary>
	/// Initializes a new instance of the <see cref="T:Aspose.Drawing.MeteredExt" /> class.
	/// </summary>
	public MeteredExt()
	{
		this.innerMetered = new Metered();
		registerHandlers();
		// These are static fields, so every new instance overwrites the license context for the
		// whole process.
		LicenseContext.productName = com.aspose.drawing.internal.geometry2.VersionInfo.PRODUCT_NAME;
		LicenseContext.licenseKey = "25.10";
	}

	/// <summary>
	/// Sets the Public and Private API Keys
	/// </summary>
	/// <param name="publicKey">The public key.</param>
	/// <param name="privateKey">The private key.</param>
	@Override
	public void setMeteredKey(String publicKey, String privateKey)
	{
		this.innerMetered.setMeteredKey(publicKey, privateKey);
	}

	/// <summary>
	/// Releases the resources used by this instance.
	/// </summary>
	@Override
	public void dispose()
	{
		if (this.disposed)
			return;

		// A second call returns at the flag check. The flag is set only after release and
		// unregistering both finish, so if either one throws, a later call runs them again.
		MeteringManager.getInstance().release();
		unregisterHandlers();
		this.disposed = true;
		// Take this object off the finalization queue and prevent finalization code for this object from executing a second time.
		FinalizationHelper.suppressFinalize(this);
	}

	private void registerHandlers()
	{
		synchronized (lock)
		{
			// Three handlers are added: two on initialization (volume and credit) and one on save
			// (credit only). A bitmap that is created and then saved is therefore charged credit
			// twice.
			Bitmap.onImageInitialized.add(new Bitmap.ImageInitializedHandler()
			{
				@Override
				public String getDelegateId()
				{
					// The id joins the identity hash of this MeteredExt with a fixed method label,
					// so unregisterHandlers removes it.
					return System.identityHashCode(MeteredExt.this) + "Aspose.Drawing.Metered.ProcessVolume(long)";
				}

				@Override
				public void invoke(long pixels)
				{
					processVolume(pixels);
				}
			});

			Bitmap.onImageInitialized.add(new Bitmap.ImageInitializedHandler()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(MeteredExt.this) + "Aspose.Drawing.Metered.ProcessCredit(long)";
				}

				@Override
				public void invoke(long pixels)
				{
					processCredit(pixels);
				}
			});

			Bitmap.onImageSaved.add(new Bitmap.ImageSavedHandler()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(MeteredExt.this) + "Aspose.Drawing.Metered.ProcessCredit(long)";
				}

				@Override
				public void invoke(long pixels)
				{
					processCredit(pixels);
				}
			});
		}
	}

	private void unregisterHandlers()
	{
		synchronized (lock)
		{
			// Each removal builds a fresh handler object with the same id as the one that was
			// registered.
			Bitmap.onImageInitialized.remove(new Bitmap.ImageInitializedHandler()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(MeteredExt.this) + "Aspose.Drawing.Metered.ProcessVolume(long)";
				}

				@Override
				public void invoke(long pixels)
				{
					processVolume(pixels);
				}
			});

			Bitmap.onImageInitialized.remove(new Bitmap.ImageInitializedHandler()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(MeteredExt.this) + "Aspose.Drawing.Metered.ProcessCredit(long)";
				}

				@Override
				public void invoke(long pixels)
				{
					processCredit(pixels);
				}
			});

			Bitmap.onImageSaved.remove(new Bitmap.ImageSavedHandler()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(MeteredExt.this) + "Aspose.Drawing.Metered.ProcessCredit(long)";
				}

				@Override
				public void invoke(long pixels)
				{
					processCredit(pixels);
				}
			});
		}
	}

	/// <summary>
	/// Processes the volume for the specified pixels.
	/// </summary>
	/// <param name="pixels">The pixels.</param>
	private void processVolume(long pixels)
	{
		// Volume is reported only in paid license mode. In any other mode this method does
		// nothing.
		if (MeteringManager.getLicenseMode() == ArrayFactory.PAID)
		{
			// Uses the shared static lock, so reports from all instances and threads are sent one
			// at a time.
			synchronized (lock)
			{
				// volume is counted in units of 1048576
				Decimal value =
					Decimal.divide(TypeHelper.toDecimal(Long.valueOf(pixels), 11), TypeHelper.toDecimal(Integer.valueOf(1048576), 9));
				// For example, 1920 × 1080 = 2,073,600 pixels gives about 1.98 volume units. In
				// paid mode with no service instance, the exception leaves through the Bitmap
				// event that triggered it.
				if (MeteredService.getInstance() != null)
				{
					MeteredService.getInstance().consumeVolume(value, true);
				}
				else
				{
					throw new com.aspose.drawing.internal.Exceptions.Exception("Metered service is not ready for use.");
				}
			}
		}
	}

	/// <summary>
	/// Processes the credit for the specified pixels.
	/// </summary>
	/// <param name="pixels">The pixels.</param>
	private void processCredit(long pixels)
	{
		// one credit plus one per 20 units of 1048576
		int value =
			1 +
			TypeHelper.toInt(Decimal.divide(
				Decimal.divide(TypeHelper.toDecimal(Long.valueOf(pixels), 11), TypeHelper.toDecimal(Integer.valueOf(1048576), 9)),
				TypeHelper.toDecimal(Integer.valueOf(20), 9)), 15);
		// The credit value is computed before the mode check, so the conversion runs even when
		// nothing is reported. For example, 0 pixels gives 1 credit, and 20,971,520 pixels (20 ×
		// 1048576) gives 1 + 1 = 2 credits.
		if (MeteringManager.getLicenseMode() == ArrayFactory.PAID)
		{
			synchronized (lock)
			{
				// In paid mode with no service instance, this throws out of the Bitmap
				// initialization or save event that called it.
				if (MeteredService.getInstance() != null)
				{
					MeteredService.getInstance().consumeCredit(value);
				}
				else
				{
					throw new com.aspose.drawing.internal.Exceptions.Exception("Metered service is not ready for use.");
				}
			}
		}
	}
}
