/*
 * Holds a batch id and a raw List of items, written through setters only.
 */
package com.branelia.kf7.model;

import java.util.List;

public final class BatchPayload {

	private int batchId;
	private List items;

	public void setBatchId(int batchId) {
		this.batchId = batchId;
	}

	public void setItems(List items) {
		this.items = items;
	}

}
