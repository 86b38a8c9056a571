package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.Ticket;
import com.branelia.kf7.util.RsaEncryptor;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyGenerator;

/**
 * Reply to leg 1 of the handshake. It carries the server's ticket for the session, from which
 * getRequest builds leg 2.
 */
public final class HandshakeResponse extends ErrorDetail {
	/** The server's public key (X.509), shipped with the client. */
	public static final String SERVER_KEY = "server_key.der";

	private int ticket;

	/**
	 * Leg 2: the ticket sent back with a new AES session key (GameContext.aesKey), encrypted with
	 * the server's public key; transport.Connection encrypts the account messages with it.
	 */
	public final Request getRequest() throws GameException {
		try (InputStream in = GameContext.getContext().getAssets().open(SERVER_KEY)) {
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(128);
			GameContext.aesKey = generator.generateKey();
			GameContext.aesKeyTime = System.currentTimeMillis();
			return new SessionKeyRequest(ticket, RsaEncryptor.encrypt(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(in.readAllBytes())), GameContext.aesKey.getEncoded()));
		} catch (IOException | GeneralSecurityException e) {
			throw new GameException("网络连接失败，请稍后重试", e);
		}
	}

	/**
	 * The reply to leg 2 has no body.
	 */
	public final ErrorDetail getResponse() {
		return new EmptyResponse();
	}

	@Override
	protected final void parseBody(byte[] buffer) {
		Ticket message = new Ticket();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.ticket = message.getTicket();
		GameContext.sid = String.valueOf(this.ticket);
	}
}
