/*
 * Builds the task request: the constructor fills one TaskReq with category, index, id and exbase,
 * and writeBody writes that message as the body.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.proto.Category;
import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.TaskReq;

import java.io.OutputStream;

public final class TaskRequest extends Request {
	private TaskReq request;

	public TaskRequest(Category type, int index, long id, int exbase) {
		// The field is private and has no setter, so a request sends the values it was created
		// with.
		request = new TaskReq().setType(type).setIndex(index).setId(id).setExbase(exbase);
	}

	@Override
	public final short getMessageType() {
		return (short) MessageType.MSG_REQ_TASK.getNumber();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
