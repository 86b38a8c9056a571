package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.RankEntry;
import com.branelia.kf7.model.RankBoard;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranks of a player (CacheMgr.rankCache): RankEntry rows of rank.csv, keyed by value (the
 * rank id). Columns in this order: value, name, weight, min value.
 */
public final class RankTable extends CsvPropTable {

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((RankEntry) row).getValue());
	}

	@Override
	public final Object parseRow(String line) {
		RankEntry rank = new RankEntry();
		StringBuilder sb = new StringBuilder(line);
		rank.setValue(ArmyText.readInt(sb));
		rank.setName(ArmyText.readString(sb));
		rank.setWeight(ArmyText.readInt(sb));
		rank.setMinValue(ArmyText.readInt(sb));
		return rank;
	}

	@Override
	public final String getFileName() {
		return "rank.csv";
	}

	/**
	 * The rank of that id, or null.
	 */
	public final RankEntry search(int id) {
		return (RankEntry) dataMap.get(Integer.valueOf(id));
	}

	/** The leaderboards, the RankBoard rows of BOARDS_FILE. */
	private List boards = new ArrayList();

	/** The leaderboards' file. Columns in this order: type, name, title, first-place text, icon. */
	static final String BOARDS_FILE = "rank_board.csv";

	@Override
	public final synchronized void load() throws GameException {
		super.load();
		List rows = new ArrayList();
		for (Object line : readLines(readAsset(BOARDS_FILE))) {
			StringBuilder sb = new StringBuilder((String) line);
			RankBoard board = new RankBoard();
			board.setRankType(ArmyText.readInt(sb));
			board.setName(ArmyText.readString(sb));
			board.setTitle(ArmyText.readString(sb));
			board.setValue(ArmyText.readString(sb));
			board.setIcon(ArmyText.readString(sb));
			rows.add(board);
		}
		boards = rows;
	}

	/**
	 * The leaderboards the rank list shows (RankListPanel), in file order; the ranks themselves
	 * are looked up with search.
	 */
	@Override
	public final List getAll() {
		return new ArrayList(boards);
	}
}
