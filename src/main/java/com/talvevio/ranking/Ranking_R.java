/*
 * Holds integer leaderboard ids for three modes, each with four d-levels. The ids come in two sets
 * of names whose values match one for one.
 */
package com.talvevio.ranking;

/** 积分排行榜 R类 */
public class Ranking_R 
{
	/** 积分排行榜ID */
	public static final int leaderboard_id_modeT_d1 = 79;
	public static final int leaderboard_id_modeT_d2 = 15;
	public static final int leaderboard_id_modeT_d3 = 16;
	public static final int leaderboard_id_modeT_d4 = 17;
	
	public static final int leaderboard_id_modeL_d1 = 80;
	public static final int leaderboard_id_modeL_d2 = 18;
	public static final int leaderboard_id_modeL_d3 = 19;
	public static final int leaderboard_id_modeL_d4 = 20;

	public static final int leaderboard_id_modeI_d1 = 81;
	public static final int leaderboard_id_modeI_d2 = 21;
	public static final int leaderboard_id_modeI_d3 = 22;
	public static final int leaderboard_id_modeI_d4 = 23;
	
	
	/**
	 * These mirror the leaderboard_id_ constants value for value, for example both modeT_d1 names
	 * are 79, so a change to one set needs the same change in the other.
	 */
	public static final int lb_id_modeT_d1 = 79;
	public static final int lb_id_modeT_d2 = 15;
	public static final int lb_id_modeT_d3 = 16;
	public static final int lb_id_modeT_d4 = 17;
	
	public static final int lb_id_modeL_d1 = 80;
	public static final int lb_id_modeL_d2 = 18;
	public static final int lb_id_modeL_d3 = 19;
	public static final int lb_id_modeL_d4 = 20;

	public static final int lb_id_modeI_d1 = 81;
	public static final int lb_id_modeI_d2 = 21;
	public static final int lb_id_modeI_d3 = 22;
	public static final int lb_id_modeI_d4 = 23;
}
