package com.aspose.drawing.internal.type1.crypto;

/** 
 <summary>
 Type1 cipher.
 </summary>
*/
public class Type1Cipher 
{
	/** 
	 <summary>
	 Cipher mode.
	 </summary>
	*/
	public static final class CipherMode extends com.aspose.drawing.system.Enum
	{
		static
		{
			com.aspose.drawing.system.Enum.register(new com.aspose.drawing.internal.type1.crypto.Type1Cipher.CipherMode.CipherModeRegistration());
		}
		/** 
		 <summary>
		 EEXEC cipher mode.
		 </summary>
		*/
		public static final int EEXEC = 0;
		/** 
		 <summary>
		 Charstring cipher mode.
		 </summary>
		*/
		public static final int CHARSTRING = 1;
		private static final class CipherModeRegistration extends com.aspose.drawing.system.Enum.SimpleEnum
		{
			CipherModeRegistration()
			{
				super(com.aspose.drawing.internal.type1.crypto.Type1Cipher.CipherMode.class, Integer.class);
				addConstant("Eexec", EEXEC);
				addConstant("Charstring", CHARSTRING);
			}
		}

		private CipherMode()
		{
		}
	}
	/**
	 * Together with ADDEND this advances the 16-bit key after every byte.
	 */
	private static final int MULTIPLIER = 52845;

	private static final int ADDEND = 22719;

	/** 
	 <summary>
	 Current state.
	 </summary>
	*/
	private int state;

	/** 
	 <summary>
	 Initializes a new instance of the <see cref="Type1Cipher"/> class.
	 </summary>
	 <param name="keyKind">Cipher mode.</param>
	*/
	public Type1Cipher(int keyKind)
	{
		// Any other mode leaves the state at 0.
		switch (keyKind)
		{
			case CipherMode.EEXEC:
				state = 55665;
				break;

			case CipherMode.CHARSTRING:
				state = 4330;
				break;
		}
	}

	/** 
	 <summary>
	 Decrypts byte.
	 </summary>
	 <param name="cipher">Cipher byte.</param>
	 <returns>Plain byte.</returns>
	*/
	public final byte decrypt(byte cipher)
	{
		// Only the high byte of the state masks the data. With the eexec key 55665 (0xD971), the
		// first byte is XORed with 0xD9.
		final byte plain = (byte)((cipher & 0xFF) ^ ((byte)((state >> 8) & 0xFF)));
		// The key advances from the cipher byte, not the plain one. The product can pass int range
		// (65790 × 52845), but only the low 16 bits are kept, and int wraparound leaves those
		// correct.
		state = (int)(((int)((cipher & 0xFF) + state)) * MULTIPLIER + ADDEND & 0xFFFF);
		return plain;
	}

	/** 
	 <summary>
	 Encrypts byte.
	 </summary>
	 <param name="plain">Plain byte.</param>
	 <returns>Cipher byte.</returns>
	*/
	public final byte encrypt(byte plain)
	{
		final byte cipher = (byte)((plain & 0xFF) ^ ((byte)((state >> 8) & 0xFF)));
		// Same update as decrypt, fed the output cipher byte, so encrypting and decrypting stay in
		// step.
		state = (int)(((int)((cipher & 0xFF) + state)) * MULTIPLIER + ADDEND & 0xFFFF);
		return cipher;
	}
}
