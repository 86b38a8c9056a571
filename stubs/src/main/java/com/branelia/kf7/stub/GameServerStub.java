// STAND-IN: the stand-in game server (not the game's server); see the class comment and README.md.
package com.branelia.kf7.stub;

import com.branelia.kf7.message.AccountMessageTypes;
import com.branelia.kf7.message.PacketHeader;
import com.branelia.kf7.proto.FlaggedPayload;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.transport.Connection;
import com.dyuproject.protostuff.ProtobufIOUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the game server, which is not rebuilt. It listens
 * on 127.0.0.1 only, speaks the wire format of transport.Connection with the project's own
 * PacketHeader, MessageType and proto classes, and answers every request frame from its Seed, the
 * world of one player in stubs/game-seed.txt; it keeps no game rules. It holds the key pair of the
 * handshake (KEY_FILE) and decrypts the session key and the account messages. A send-only request
 * (MSG_REQ_SAVE_LEVEL, which the client passes to Connection.send) gets no answer.
 * Start (after mvn compile): mvn -q exec:java -Dexec.mainClass=com.branelia.kf7.stub.GameServerStub
 * [-Dexec.args="PORT [SEED]"]; then run the client with -Dkf7.server=127.0.0.1:PORT.
 */
public final class GameServerStub implements Closeable {
	public static final String SEED_FILE = "stubs/game-seed.txt";
	public static final int DEFAULT_PORT = 7070;
	/** The private half of the key pair whose public half the client ships (assets/server_key.der). */
	public static final String KEY_FILE = "stubs/server-key.der";
	private static final int SESSION_KEY = MessageType.MSG_REQ_SESSION_KEY.getNumber();
	private static final int SEND_ONLY = MessageType.MSG_REQ_SAVE_LEVEL.getNumber();
	private static final short ERROR_TYPE = (short) MessageType.MSG_RSP_ERROR.getNumber();
	private static final int MAX_CLIENTS = 16;

	private final Seed seed;
	private final PrivateKey key;
	private final ServerSocket server;
	private final Thread acceptor;
	private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
	/** Every request type in the order it came; null for a number MessageType lacks. */
	private final List<MessageType> received = new CopyOnWriteArrayList<>();
	/** One line per frame when set; null keeps quiet. */
	private final PrintStream log;

	/**
	 * Starts listening on 127.0.0.1:port (0 = any free port) at once.
	 */
	public GameServerStub(int port, Seed seed, PrintStream log) throws IOException {
		this.seed = seed;
		this.log = log;
		try {
			key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get(KEY_FILE))));
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		acceptor = new Thread(this::accept, "stand-in game server " + getPort());
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/**
	 * The value of the client's setting Connection.ADDRESS_SETTING that leads to this server.
	 */
	public String getAddress() {
		return "127.0.0.1:" + getPort();
	}

	public List<MessageType> getReceived() {
		return new ArrayList<>(received);
	}

	@Override
	public void close() {
		try {
			server.close();
		} catch (IOException e) {
			// closed already
		}
		for (Socket s : clients) {
			try {
				s.close();
			} catch (IOException e) {
				// closed already
			}
		}
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				if (clients.size() >= MAX_CLIENTS) {
					s.close();
					continue;
				}
				clients.add(s);
				Thread t = new Thread(() -> serve(s), "stand-in client " + s.getPort());
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/**
	 * Answers the frames of one client in order until it closes.
	 */
	private void serve(Socket socket) {
		try (Socket s = socket) {
			s.setTcpNoDelay(true);
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
			byte[] head = new byte[PacketHeader.getHeaderSize()];
			PacketHeader header = new PacketHeader();
			// the AES key of this client's handshake (leg 2), which the account messages use
			SecretKey sessionKey = null;
			// the latest request body of each type, for the seed's rules that look back (after)
			Map<Integer, byte[]> earlier = new HashMap<>();
			while (true) {
				in.readFully(head);
				header.parse(head);
				if (header.getSize() < 0 || header.getSize() > Connection.MAX_BODY) {
					note("frame size " + header.getSize() + ": closed");
					return;
				}
				byte[] body = new byte[header.getSize()];
				in.readFully(body);
				MessageType type = MessageType.fromNumber(header.getType());
				received.add(type);
				String name = type != null ? type.name() : "type " + header.getType();
				if (header.getType() == SEND_ONLY) {
					note(name + " " + body.length + " bytes, send-only: no reply");
					continue;
				}
				if (header.getType() == SESSION_KEY) {
					sessionKey = new SecretKeySpec(decrypt(body), "AES");
				} else if (AccountMessageTypes.validMessageTypes.contains(header.getType())) {
					body = decrypt(sessionKey, body);
				}
				if (type == MessageType.MSG_REQ_LOGIN) {
					// a login starts the account's session anew: the requests of the one before it
					// are forgotten, all but the account's own (AUTH, REFRESH)
					earlier.keySet().retainAll(java.util.Arrays.asList(MessageType.MSG_REQ_AUTH.getNumber(),
							MessageType.MSG_REQ_REFRESH.getNumber()));
				}
				Seed.Reply reply = seed.reply(header.getType(), body, earlier);
				earlier.put(Integer.valueOf(header.getType()), body);
				if (reply.delay > 0) {
					Thread.sleep(reply.delay);
				}
				out.writeInt(reply.body.length);
				out.writeShort(reply.error ? ERROR_TYPE : header.getType());
				out.write(reply.body);
				out.flush();
				note(name + " " + body.length + " bytes -> " + (reply.error ? "error, " : "") + reply.body.length + " bytes");
			}
		} catch (EOFException e) {
			// the client closed the socket
		} catch (IOException | RuntimeException e) {
			if (!server.isClosed()) {
				note("connection ended: " + e);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			clients.remove(socket);
		}
	}

	/**
	 * The session key of a leg 2 (proto.FlaggedPayload), decrypted with the private key.
	 */
	private byte[] decrypt(byte[] sessionKeyBody) throws IOException {
		FlaggedPayload payload = new FlaggedPayload();
		ProtobufIOUtil.mergeFrom(sessionKeyBody, payload, payload);
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher.doFinal(payload.getData().toByteArray());
		} catch (GeneralSecurityException | RuntimeException e) {
			throw new IOException("leg 2 without a session key: " + e);
		}
	}

	/**
	 * An account message's body, decrypted with the session key.
	 */
	private static byte[] decrypt(SecretKey sessionKey, byte[] body) throws IOException {
		try {
			Cipher cipher = Cipher.getInstance(Connection.CIPHER);
			cipher.init(Cipher.DECRYPT_MODE, sessionKey);
			return cipher.doFinal(body);
		} catch (GeneralSecurityException | RuntimeException e) {
			throw new IOException("an account message not encrypted with the session key: " + e);
		}
	}

	private void note(String line) {
		if (log != null) {
			log.println(line);
		}
	}

	/**
	 * Arguments: [PORT [SEED]], default 7070 and stubs/game-seed.txt (from the project root).
	 */
	public static void main(String[] args) throws IOException, InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		Path seedFile = Paths.get(args.length > 1 ? args[1] : SEED_FILE);
		GameServerStub stub = new GameServerStub(port, Seed.load(seedFile), System.out);
		System.out.println("stand-in game server on " + stub.getAddress() + ", seed " + seedFile
				+ "; start the client with -D" + Connection.ADDRESS_SETTING + "=" + stub.getAddress());
		stub.acceptor.join();
	}
}
