/*
 * Stores GameContext's AES key and its time value in a private file for each player and reads them
 * back. saveKey writes the key bytes and then the time, clearKey empties the file, and loadKey
 * restores both fields from the file. All three methods build the file name from
 * GameSession.player, so a player must be set before any call. I/O errors are only logged.
 */
package com.branelia.kf7.cache;

import android.util.Log;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;

import javax.crypto.spec.SecretKeySpec;

public final class AesKeyCache implements Serializable {
	
	public static void saveKey(){
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// With a null key or a zero time nothing goes into bos, so the file ends up empty,
			// just as after clearKey.
			if(GameContext.aesKey!=null && GameContext.aesKeyTime!=0){
				bos.write(GameContext.aesKey.getEncoded());
				ImageUtil.writeLong(bos, GameContext.aesKeyTime);
			}			
			FileOutputStream resFile = GameContext.getInstance().getContext()
					.openFileOutput("aeskey" + GameSession.player.getKeySuffix(), 0);
			resFile.write(bos.toByteArray());
			resFile.close();
		} catch (Exception e) {
			Log.e("AESKeyCache", e.getMessage(), e);
		}
	}

	public static void clearKey(){
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			FileOutputStream resFile = GameContext.getInstance().getContext()
					.openFileOutput("aeskey" + GameSession.player.getKeySuffix(), 0);
			resFile.write(bos.toByteArray());
			resFile.close();
		} catch (Exception e) {
			Log.e("AESKeyCache", e.getMessage(), e);
		}
	}
	
	public static void loadKey(){
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try{
			FileInputStream rf = GameContext.getInstance().getContext()
				.openFileInput("aeskey" + GameSession.player.getKeySuffix());
			byte[] b = new byte[1024];
			int n;
			while ((n = rf.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			rf.close();
		} catch (Exception e) {
			Log.e("AESKeyCache", e.getMessage(), e);
		}
		byte[] bytes = bos.toByteArray();
		// 16 key bytes followed by an 8 byte time value
		if(bytes.length >= 24){
			byte[] n = ImageUtil.subBytes(bytes, 0, 16);
			GameContext.aesKey = new SecretKeySpec(n, "AES");
			long tick = ImageUtil.readLong(bytes);
			GameContext.aesKeyTime = tick;
		}
	}
	
}
