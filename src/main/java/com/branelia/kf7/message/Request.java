package com.branelia.kf7.message;

import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.ProtobufIOUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * One request frame: its type and its body. transport.Connection sends it with getMessageType()
 * in the header and the bytes of toBody() after it.
 */
public abstract class Request {

	public Request() {
	}

	public abstract short getMessageType();

	/**
	 * Writes the body; a request with no parameters writes nothing.
	 */
	protected abstract void writeBody(OutputStream out);

	/**
	 * Writes one proto message as plain protobuf.
	 */
	protected final void writeMessage(Message message, OutputStream out) {
		try {
			ProtobufIOUtil.writeTo(out, message, message.cachedSchema(), LinkedBuffer.allocate(512));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public final byte[] toBody() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeBody(out);
		return out.toByteArray();
	}
}
