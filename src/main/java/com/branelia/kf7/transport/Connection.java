package com.branelia.kf7.transport;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.message.AccountMessageTypes;
import com.branelia.kf7.message.ErrorDetail;
import com.branelia.kf7.message.PacketHeader;
import com.branelia.kf7.message.Request;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ServerNotice;
import com.dyuproject.protostuff.ProtobufIOUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * The one socket to the game server; only net.GameServerClient uses it. The stand-in server in
 * stubs/ follows the same wire format, with this class's constants and the same proto classes:
 * <ul>
 * <li>TCP. Every frame is [int32 size][int16 type][body], big-endian (message.PacketHeader reads
 * the six header bytes). size counts the body only, 0 to MAX_BODY.</li>
 * <li>The body is one proto message as plain protobuf (ProtobufIOUtil; fields 10, 20, 30...). An
 * empty body is a message with every field absent.</li>
 * <li>A request frame carries its MessageType number. The server answers each request frame with
 * exactly one frame, in order: on success with the request's own type and the reply message; on
 * failure with type MSG_RSP_ERROR and a proto.ServerNotice body {10 code, 20 message, 30 type}.
 * The player sees the client's own text for code (GameException.getErrorText); message only goes
 * to ErrorDetail.getErrorText.</li>
 * <li>A request passed to send() (SaveLevelRequest) gets no answer at all.</li>
 * <li>exchange skips a reply whose type is neither its request's type nor MSG_RSP_ERROR: that is
 * the answer to a request that was only sent, which nobody reads.</li>
 * <li>Handshake, first on every new socket (GameServerClient.connect): leg 1 MSG_REQ_HANDSHAKE
 * with an empty body, answered by proto.Ticket {10 ticket}, the server's number for the session;
 * leg 2 MSG_REQ_SESSION_KEY with proto.FlaggedPayload {10 text = that ticket, 20 data = a new
 * 128-bit AES key, RSA-encrypted (util.RsaEncryptor) with the server's public key}, answered by
 * an empty body.</li>
 * <li>From then on the body of each request whose type is in message.AccountMessageTypes is
 * encrypted with that key (AES/ECB/PKCS5Padding); nothing else is encrypted or compressed.</li>
 * <li>Address: the setting ADDRESS_SETTING, a system property "host:port", read whenever the
 * socket opens; setAddress replaces the host and keeps the port.</li>
 * <li>Time-outs: CONNECT_TIMEOUT to connect; each reply must arrive within the setting
 * TIMEOUT_SETTING (milliseconds, default READ_TIMEOUT). A late reply fails the exchange with a
 * GameException whose cause is a SocketTimeoutException, and GameServerClient then runs the
 * handshake once more.</li>
 * <li>Any I/O failure closes the socket, so needsReconnect() turns true, and reaches the caller as
 * GameException(text, cause).</li>
 * </ul>
 */
public final class Connection {
	public static final String ADDRESS_SETTING = "kf7.server";
	public static final String TIMEOUT_SETTING = "kf7.server.timeout";
	public static final int MAX_BODY = 4 << 20;
	public static final int CONNECT_TIMEOUT = 10000;
	public static final int READ_TIMEOUT = 15000;
	/** How the account messages' bodies are encrypted with the session key. */
	public static final String CIPHER = "AES/ECB/PKCS5Padding";

	private static final short ERROR_TYPE = (short) MessageType.MSG_RSP_ERROR.getNumber();

	/**
	 * Set by setAddress; null means the host of the setting.
	 */
	private InetAddress address;
	private Socket socket;
	private DataInputStream in;
	private DataOutputStream out;
	/** The AES key this socket's handshake gave the server; null before it. */
	private SecretKey sessionKey;

	private Connection() {
	}

	public static Connection create() {
		return new Connection();
	}

	public synchronized boolean needsReconnect() {
		return socket == null;
	}

	/**
	 * Drops the old socket and opens a new one, which then needs the handshake.
	 */
	public synchronized void reset() throws GameException {
		disconnect();
		open();
	}

	public synchronized void setSessionKey(SecretKey key) {
		sessionKey = key;
	}

	public synchronized void setAddress(InetAddress address) {
		this.address = address;
	}

	public synchronized void disconnect() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
		socket = null;
		in = null;
		out = null;
		sessionKey = null;
	}

	/**
	 * Sends request and fills response with the reply, or throws the server's error.
	 */
	public synchronized void exchange(Request request, ErrorDetail response) throws GameException {
		if (socket == null) {
			open();
		}
		short type = request.getMessageType();
		PacketHeader header = new PacketHeader();
		byte[] body;
		try {
			write(request);
			do {
				byte[] head = new byte[PacketHeader.getHeaderSize()];
				in.readFully(head);
				header.parse(head);
				if (header.getSize() < 0 || header.getSize() > MAX_BODY) {
					throw new IOException("frame size " + header.getSize());
				}
				body = new byte[header.getSize()];
				in.readFully(body);
			} while (header.getType() != type && header.getType() != ERROR_TYPE);
		} catch (IOException e) {
			throw failure(e);
		}
		if (header.getType() == ERROR_TYPE) {
			ServerNotice notice = new ServerNotice();
			ProtobufIOUtil.mergeFrom(body, notice, notice);
			short code = (short) notice.getCode().intValue();
			response.setError(notice.getType(), code, notice.getMessage());
			throw new GameException(notice.getType(), code, response);
		}
		response.readBody(body);
	}

	/**
	 * Sends request and reads nothing. A failure only closes the socket; the next exchange opens a
	 * new one.
	 */
	public synchronized void send(Request request) {
		try {
			if (socket == null) {
				open();
			}
			write(request);
		} catch (GameException e) {
			// the socket is closed; the next getInstance() connects again
		} catch (IOException e) {
			disconnect();
		}
	}

	private void write(Request request) throws IOException {
		byte[] body = request.toBody();
		if (sessionKey != null && AccountMessageTypes.validMessageTypes.contains(request.getMessageType())) {
			try {
				Cipher cipher = Cipher.getInstance(CIPHER);
				cipher.init(Cipher.ENCRYPT_MODE, sessionKey);
				body = cipher.doFinal(body);
			} catch (GeneralSecurityException e) {
				throw new IOException(e);
			}
		}
		out.writeInt(body.length);
		out.writeShort(request.getMessageType());
		out.write(body);
		out.flush();
	}

	private void open() throws GameException {
		String setting = System.getProperty(ADDRESS_SETTING);
		if (setting == null || setting.lastIndexOf(':') < 0) {
			throw new GameException("未设置服务器地址 (" + ADDRESS_SETTING + "=host:port)");
		}
		int colon = setting.lastIndexOf(':');
		Socket s = new Socket();
		try {
			int port = Integer.parseInt(setting.substring(colon + 1).trim());
			s.connect(address != null ? new InetSocketAddress(address, port)
					: new InetSocketAddress(setting.substring(0, colon).trim(), port), CONNECT_TIMEOUT);
			s.setSoTimeout(Integer.getInteger(TIMEOUT_SETTING, READ_TIMEOUT));
			s.setTcpNoDelay(true);
			in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			socket = s;
		} catch (IOException | NumberFormatException e) {
			try {
				s.close();
			} catch (IOException ignored) {
				// nothing was open
			}
			throw new GameException("网络连接失败，请稍后重试", e);
		}
	}

	private GameException failure(IOException e) {
		disconnect();
		return new GameException("网络连接失败，请稍后重试", e);
	}
}
