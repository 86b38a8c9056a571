package com.branelia.kf7.message;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.proto.RecordSyncMsg;

import java.util.List;

/**
 * The fief records asked for: their siege cards (SiegeEntryMsg) and the records themselves as
 * changes of kind 0..3, as the user data's map section carries them.
 */
public final class RecordSyncResponse extends ErrorDetail {
	private List records;
	private MergeEntry[] changes = new MergeEntry[0];

	public final List getRecords() {
		return this.records;
	}

	public final MergeEntry[] getChanges() {
		return this.changes;
	}

	@Override
	protected final void parseBody(byte[] buffer) throws GameException {
		RecordSyncMsg message = new RecordSyncMsg();
		ProtobufIOUtil.mergeFrom(buffer, message, message);
		this.records = message.getRecords();
		SlotGroup holder = new SlotGroup();
		ProtoConverter.fillMapList(message.getMaps(), holder);
		if (holder.slotsF != null) {
			this.changes = holder.slotsF;
		}
	}
}
