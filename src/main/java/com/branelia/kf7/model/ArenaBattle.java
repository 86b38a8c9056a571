package com.branelia.kf7.model;

/**
 * One battle of the arena log: the owner that model.RankComparator is made for. Its data and
 * rules come with the arena job.
 */
public final class ArenaBattle {
}
