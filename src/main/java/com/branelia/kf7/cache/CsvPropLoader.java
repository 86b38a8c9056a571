package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A game data table whose rows come in groups: the CSV file getFileName() in the assets, one row
 * per line. rows holds every row in file order; dataMap holds, under each getKey(row), the list of
 * that group's rows ordered by getOrder(row). init() (re)reads the file.
 */
public abstract class CsvPropLoader {

	protected List rows = new ArrayList();
	protected HashMap dataMap = new HashMap();

	public abstract String getFileName();

	public abstract Object parseRow(String line);

	public abstract long getKey(Object row);

	public abstract long getOrder(Object row);

	public synchronized void init() throws GameException {
		load();
	}

	public synchronized void load() throws GameException {
		rows = new ArrayList();
		dataMap = new HashMap();
		for (Object line : CsvPropTable.readLines(CsvPropTable.readAsset(getFileName()))) {
			expandRows((String) line);
		}
		Comparator byOrder = new Comparator() {
			public int compare(Object a, Object b) {
				long x = getOrder(a);
				long y = getOrder(b);
				return x < y ? -1 : (x == y ? 0 : 1);
			}
		};
		for (Iterator it = dataMap.values().iterator(); it.hasNext();) {
			Collections.sort((List) it.next(), byOrder);
		}
	}

	/**
	 * Turns one line of the file into rows; a table whose lines hold several rows overrides it.
	 */
	protected void expandRows(String line) {
		addRow(parseRow(line));
	}

	protected void addRow(Object row) {
		rows.add(row);
		Long key = Long.valueOf(getKey(row));
		List group = (List) dataMap.get(key);
		if (group == null) {
			group = new ArrayList();
			dataMap.put(key, group);
		}
		group.add(row);
	}

	/**
	 * Every row, in file order.
	 */
	public List getAll() {
		return new ArrayList(rows);
	}

	/**
	 * The rows stored under key, ordered by getOrder; an empty list when there are none.
	 */
	public List getGroup(long key) {
		List group = (List) dataMap.get(Long.valueOf(key));
		return group == null ? new ArrayList() : group;
	}

	/**
	 * The row of group key whose order is order, or null.
	 */
	public Object find(long key, long order) {
		for (Iterator it = getGroup(key).iterator(); it.hasNext();) {
			Object row = it.next();
			if (getOrder(row) == order) {
				return row;
			}
		}
		return null;
	}
}
