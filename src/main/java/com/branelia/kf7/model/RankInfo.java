/*
 * Plain holder of a rank entry's title, description, rank and score, each written by its setter
 * and read by its getter. Nothing is checked or derived, and unset fields stay null or 0.
 */
package com.branelia.kf7.model;

public final class RankInfo {

	private String title;

	private String description;

	private int rank;

	private int score;

	public final int getScore() {
		return this.score;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final void setTitle(String name) {
		this.title = name;
	}

	public final int getRank() {
		return this.rank;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getDescription() {
		return this.description;
	}
}
