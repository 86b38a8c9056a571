/*
 * Encrypts bytes with RSA and PKCS#1 v1.5 padding, splitting the input into chunks of at most
 * MAX_DECRYPT_BLOCK bytes and concatenating each chunk's ciphertext. 117 bytes is the largest such
 * plaintext for a 1024-bit key.
 */
package com.branelia.kf7.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaEncryptor {
	private static final int MAX_DECRYPT_BLOCK = 117;
    
	public static byte[] encrypt(Key publicKey, byte[] content) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);

		int srcOffset = 0;
		int srcLen = 0;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each chunk yields one full ciphertext block: 300 bytes with a 1024-bit key gives chunks
		// of 117, 117 and 66, for 384 bytes out. Empty input returns an empty array.
		while (srcOffset < content.length) {
			srcLen = Math.min(MAX_DECRYPT_BLOCK, content.length
					- srcOffset);
			// doFinal resets the cipher after each call, so every chunk is encrypted as an
			// independent block.
			byte[] buffer = cipher.doFinal(content, srcOffset, srcLen);
			out.write(buffer);
			srcOffset += MAX_DECRYPT_BLOCK;
		}
		
		byte[] data = out.toByteArray();
		return data;
	}
}
