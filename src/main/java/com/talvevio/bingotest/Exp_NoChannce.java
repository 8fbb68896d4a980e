/*
 * Thrown by Bingo.bingo once two draws have been counted.
 */
package com.talvevio.bingotest;

public class Exp_NoChannce extends Exception {
	private static final long serialVersionUID = 333163051478732068L;

}
